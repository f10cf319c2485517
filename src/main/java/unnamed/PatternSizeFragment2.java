/*
 * Fragment holding a RangeSeekBar. On view creation, and again on each visibility hint through
 * updateSeekBar, it posts a DelayedAction with the current TextStyleDefaults.glowRadius and the
 * code 26. It also installs a ConsentCallback carrying the glow colour name as the range listener.
 * Every use of seekBar is null-checked, because hints can arrive while no view exists.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.infographicmaker.R;
import com.jaygoo.widget.RangeSeekBar;

/**
 * Seek bar panel for the glow radius kept in TextStyleDefaults. Clicks are ignored.
 */
public class PatternSizeFragment2 extends BaseFragment implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    public RangeSeekBar seekBar;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, so the fragment framework
        // adds it.
        View view = inflater.inflate(R.layout.text_fragment_pattern_size, container, false);
        seekBar = view.findViewById(R.id.patternSeekbar);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String glowName = TextStyleDefaults.glowColorName;
        int blurValue = TextStyleDefaults.glowRadius;
        if (seekBar != null) {
            // View.post defers the action to the UI thread, so it runs after the bar is attached
            // instead of during creation.
            seekBar.post(new DelayedAction(this, blurValue, 26));
        }
        if (seekBar != null) {
            seekBar.setOnRangeChangedListener(new ConsentCallback(this, glowName));
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints can come before onCreateView or after onDestroyView, and the null checks in
        // updateSeekBar make those calls do nothing.
        updateSeekBar();
    }

    public final void updateSeekBar() {

        try {
            String glowName = TextStyleDefaults.glowColorName;
            int blurValue = TextStyleDefaults.glowRadius;
            if (seekBar != null) {
                seekBar.post(new DelayedAction(this, blurValue, 26));
            }
            if (seekBar != null) {
                seekBar.setOnRangeChangedListener(new ConsentCallback(this, glowName));
            }
            if (seekBar != null) {
                int currentBlurValue = TextStyleDefaults.glowRadius;
                seekBar.post(new DelayedAction(this, currentBlurValue, 26));
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing seekBar here turns later updateSeekBar calls into no-ops.
        if (seekBar != null) {
            seekBar.setOnClickListener(null);
            seekBar = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onClick(View view) {
    }
}
