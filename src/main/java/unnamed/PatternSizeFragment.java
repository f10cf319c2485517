/*
 * Inflates a panel with a RangeSeekBar and a back button and keeps the bar in step with the static
 * TextStyleDefaults state. onViewCreated and refreshRange post a DelayedAction carrying the
 * current rowCount to the bar, then install a DispatchHelper built with hintText as its range
 * listener. setUserVisibleHint calls refreshRange on every visibility change, whether shown or
 * hidden. onDestroyView drops the bar, so later refreshes skip it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.infographicmaker.R;
import com.jaygoo.widget.RangeSeekBar;

public class PatternSizeFragment extends BaseFragment implements View.OnClickListener {

    public ImageView backButton;
    public EditorListener2 listener;
    public RangeSeekBar rangeSeekBar;

    public PatternSizeFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onClick(View view) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_fragment_pattern_size, container, false);
        this.rangeSeekBar = (RangeSeekBar) view.findViewById(R.id.patternSeekbar);
        this.backButton = (ImageView) view.findViewById(R.id.btnBackFromPattern);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Once the bar is null, refreshRange skips it until onCreateView finds a new one.
        if (this.rangeSeekBar != null) {
            this.rangeSeekBar.setOnClickListener((View.OnClickListener) null);
            this.rangeSeekBar = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    /**
     * The null checks matter because setUserVisibleHint can run before onCreateView or after
     * onDestroyView, when rangeSeekBar is null. The last post reads rowCount again, so if it
     * changed after the first read, the newer value is queued last. Any Throwable is printed and
     * swallowed.
     */
    public final void refreshRange() {
        try {
            String hint = TextStyleDefaults.hintText;
            int rows = TextStyleDefaults.rowCount;
            if (rangeSeekBar != null) {
                rangeSeekBar.post(new DelayedAction(this, rows, 29));
            }
            if (rangeSeekBar != null) {
                rangeSeekBar.setOnRangeChangedListener(new DispatchHelper(13, this, hint));
            }
            if (rangeSeekBar != null) {
                int currentRows = TextStyleDefaults.rowCount;
                rangeSeekBar.post(new DelayedAction(this, currentRows, 29));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String hint = TextStyleDefaults.hintText;
        int rows = TextStyleDefaults.rowCount;
        if (rangeSeekBar != null) {
            rangeSeekBar.post(new DelayedAction(this, rows, 29));
        }
        if (rangeSeekBar != null) {
            rangeSeekBar.setOnRangeChangedListener(new DispatchHelper(13, this, hint));
        }
        if (backButton != null) {
            backButton.setOnClickListener(new ViewClickDispatcher(this, 13));
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.refreshRange();
    }

    public static final int DEFAULT_VALUE = 0;
}
