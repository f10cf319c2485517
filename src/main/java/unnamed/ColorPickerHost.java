/*
 * Builds the gradient list when the view is created. Index 0 is a null slot, and each gradient
 * from the asset follows it. The list is handed to a GradientListAdapter whose clicks go to
 * ClickDispatcher2. refreshColors then marks the page's current gradient. The asset and the layout
 * manager use the base class's context, and hostActivity is not read here.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Gradient tab of the background panel: the gradients of obColorPickerGradientColors.json after a
 * null slot (the custom-gradient card, which opens ColorDialog for ad-free users through
 * ClickDispatcher2 kind 1). A picked gradient goes to callback.onGradientSelected; the page's
 * gradient (TextStyleDefaults.gradientBrush) is shown selected.
 */
public class ColorPickerHost extends BaseFragment {
    public EditorListener2 callback;
    public Activity hostActivity;
    public GradientListAdapter gradientAdapter;
    public RecyclerView recyclerView;
    public final ArrayList gradients = new ArrayList();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_gradient_fragment, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.listAllFont);
        View cancelButton = view.findViewById(R.id.btnCancel);
        // The layout's cancel button is hidden, because this page is a tab and does not close
        // anything.
        if (cancelButton != null) {
            cancelButton.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clearing first keeps a recreated view from doubling the list. The null slot is added
        // even if the asset fails to load.
        gradients.clear();
        gradients.add(null);
        try {
            JSONArray jsonArray = new JSONObject(AssetUtils.readAssetText(context, "obColorPickerGradientColors.json")).getJSONArray("gradient_colors");
            for (int index = 0; index < jsonArray.length(); ++index) {
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                JSONArray colors = jsonObject.getJSONArray("colors");
                int[] colorArray = new int[colors.length()];
                for (int i = 0; i < colorArray.length; ++i) {
                    // Every value passes through normalizeHexColor before parseColor. A value that
                    // still does not parse throws and ends loading, keeping the gradients added
                    // before it.
                    colorArray[i] = Color.parseColor(AppUtils.normalizeHexColor(colors.get(i).toString()));
                }
                GradientColor gradientColor = new GradientColor();
                gradientColor.setGradientType(jsonObject.getInt("gradientType"));
                gradientColor.setIsFree(jsonObject.getInt("isFree"));
                // Angle and radius are the same for every preset. Only type and isFree come from
                // the file.
                gradientColor.setAngle(0.0F);
                gradientColor.setGradientRadius(100.0F);
                gradientColor.setColorList(AppUtils.colorsToStrings(colorArray));
                gradients.add(gradientColor);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        gradientAdapter = new GradientListAdapter(GradientListAdapter.DEFAULT_TYPE);
        gradientAdapter.gradients = gradients;
        gradientAdapter.listener = new ClickDispatcher2(this, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(gradientAdapter);
        refreshColors();
    }

    /** Marks the page's gradient and scrolls to it; none is marked when it is not in the list. */
    public final void refreshColors() {
        if (gradientAdapter == null || recyclerView == null) {
            return;
        }
        GradientColor selected = TextStyleDefaults.gradientBrush;
        // Clearing first means a gradient no longer in the list leaves no stale mark.
        gradientAdapter.setSelectedGradient(null);
        // Starts at 1 to skip the null slot, and does not run when the page has no gradient. The
        // first match wins, and the page's own object, not the list entry, is marked.
        for (int index = 1; selected != null && index < gradients.size(); ++index) {
            if (gradientAdapter.isSameGradient(selected, (GradientColor) gradients.get(index))) {
                gradientAdapter.setSelectedGradient(selected);
                recyclerView.scrollToPosition(index);
                break;
            }
        }
        // Runs even without a match, so the cleared mark is redrawn.
        gradientAdapter.notifyDataSetChanged();
    }
}
