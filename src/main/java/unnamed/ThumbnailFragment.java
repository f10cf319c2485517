package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.infographicmaker.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Color tab of the text panel: a strip of the colours in colors.json. Picking one stores it in
 * TextStyleDefaults.colorIndex (the text colour) and reports it through listener.onColorChanged; the
 * picked swatch is shown selected.
 */
public class ThumbnailFragment extends BaseFragment implements View.OnClickListener {

    public EditorListener2 listener;
    /** Runs this panel's delayed work (a sub-panel's return, ViewClickDispatcher kind 14). */
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    public ImageView btnCancel;
    public LinearLayout colorStrip;

    /** Marks the swatch of the current TextStyleDefaults.colorIndex. */
    public androidx.recyclerview.widget.RecyclerView recyclerView;

    /** Shows a sub-panel of the colour tab (texture, gradient …) in place of the colour strip. */
    public final void showFragment(androidx.fragment.app.Fragment fragment) {
        if (isAdded()) {
            getChildFragmentManager().beginTransaction().replace(R.id.layColors, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
        }
    }

    /** A sub-panel is done: the tab goes back to its colour strip, with the page's choice marked. */
    public final void selectPage(int pageId) {
        if (isAdded()) {
            for (androidx.fragment.app.Fragment child : getChildFragmentManager().getFragments()) {
                getChildFragmentManager().beginTransaction().remove(child).commitAllowingStateLoss();
            }
        }
        restoreState();
    }

    public final void restoreState() {
        if (colorStrip == null) return;
        for (int i = 0; i < colorStrip.getChildCount(); i++) {
            View swatch = colorStrip.getChildAt(i);
            swatch.setSelected(swatch.getTag() instanceof Integer && (Integer) swatch.getTag() == TextStyleDefaults.colorIndex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frame_sticker_color_fragment, container, false);
        btnCancel = view.findViewById(R.id.btnCancel);
        colorStrip = view.findViewById(R.id.layColors);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnCancel.setOnClickListener(this);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        try {
            JSONArray colorArray = new JSONObject(AssetUtils.readAssetText(getActivity(), "colors.json")).getJSONArray("colors");
            for (int i = 0; i < colorArray.length(); i++) {
                int color = Color.parseColor(colorArray.getJSONObject(i).getString("rgb"));
                View swatch = new View(getActivity());
                swatch.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                swatch.setBackgroundColor(color);
                swatch.setTag(color);
                swatch.setOnClickListener(this);
                colorStrip.addView(swatch);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        restoreState();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) restoreState();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnCancel) {
            if (listener != null) listener.onClosePanel();
        } else if (v.getTag() instanceof Integer) {
            TextStyleDefaults.colorIndex = (Integer) v.getTag();
            restoreState();
            if (listener != null) listener.onColorChanged(TextStyleDefaults.colorIndex);
        }
    }
}
