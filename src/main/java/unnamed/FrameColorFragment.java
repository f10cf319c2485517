/*
 * Builds a row of square 40 dp swatches from the "colors" array in the colors.json asset, tagging
 * each view with its parsed colour int. Clicking a swatch stores the colour in the static
 * Constant.colorNegative, re-marks the selection and passes the colour to the listener. The cancel
 * button asks the listener to close the panel. The mark is recomputed from Constant.colorNegative
 * each time the tab is shown, so it follows that shared value.
 */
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
 * Colour tab of the frame sticker panel: a strip of the colours in colors.json. Picking one stores
 * it in Constant.colorNegative and reports it through listener.onBottomChanged; the picked swatch
 * is shown selected.
 */
public class FrameColorFragment extends BaseFragment implements View.OnClickListener {

    public EditorListener2 listener;
    public ImageView btnCancel;
    public LinearLayout colorStrip;

    /** Marks the swatch of the current Constant.colorNegative. */
    public final void refreshColor() {
        // setUserVisibleHint can run before onCreateView, so this returns until the strip exists.
        if (colorStrip == null) return;
        for (int i = 0; i < colorStrip.getChildCount(); i++) {
            View swatch = colorStrip.getChildAt(i);
            // Only children tagged with an Integer can match, and the unboxed compare needs the
            // exact ARGB value, so at most the swatches of that one colour show as selected.
            swatch.setSelected(swatch.getTag() instanceof Integer && (Integer) swatch.getTag() == Constant.colorNegative);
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
        // 40 dp in pixels: density 2.0 gives 80 px.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        try {
            // A missing asset or a bad entry stops the loop there; swatches added before it stay,
            // and refreshColor still runs.
            JSONArray colorArray = new JSONObject(AssetUtils.readAssetText(getActivity(), "colors.json")).getJSONArray("colors");
            for (int i = 0; i < colorArray.length(); i++) {
                int color = Color.parseColor(colorArray.getJSONObject(i).getString("rgb"));
                View swatch = new View(getActivity());
                swatch.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                swatch.setBackgroundColor(color);
                // The tag carries the colour to onClick and refreshColor.
                swatch.setTag(color);
                swatch.setOnClickListener(this);
                colorStrip.addView(swatch);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        refreshColor();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) refreshColor();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnCancel) {
            if (listener != null) listener.onClosePanel();
        } else if (v.getTag() instanceof Integer) {
            // Any other clicked view with an Integer tag is a swatch; the colour is stored before
            // the strip is re-marked and the listener is told.
            Constant.colorNegative = (Integer) v.getTag();
            refreshColor();
            if (listener != null) listener.onBottomChanged(Constant.colorNegative);
        }
    }
}
