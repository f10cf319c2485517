/*
 * Shows a list of background colors loaded from the colors.json asset and keeps its highlighted
 * entry matched to the shared color string TextStyleDefaults.textAlignName. onViewCreated fills
 * colorValues, gives that same list to a MultiTypeAdapter3 and calls refreshSelection, which runs
 * again whenever the fragment becomes visible. selectCurrentColor looks for the current color in
 * the list. If it is missing, it pushes it into slot 1, then selects and scrolls to it. The cancel
 * button first reports to the EditorListener2, then either closes the panel in portrait or pops
 * the parent back stack otherwise.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BackgroundColorFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Receives the close callbacks and is handed to the adapter as its host; it may be null, so
     * each use is guarded.
     */
    public EditorListener2 listener;
    public RecyclerView colorList;
    public ImageView cancelButton;
    public MultiTypeAdapter3 adapter = null;
    /**
     * Parsed color ints, with a null placeholder at index 0 so that real colors start at index 1;
     * the adapter reads this same list object, so any insert or replace here changes its rows.
     */
    public final ArrayList colorValues = new ArrayList();


    /**
     * Does nothing unless both adapter and colorList exist. Selection codes passed to selectItem
     * are -2 for none and -3 for transparent; any other value is the parsed color int itself, not
     * a list index.
     */
    public final void selectCurrentColor() {


        if (colorValues == null || TextStyleDefaults.textAlignName == null || TextStyleDefaults.textAlignName.isEmpty()) {
            if (adapter != null && colorList != null) {
                // -2: no color selected
                adapter.selectItem(-2);
                colorList.scrollToPosition(0);

                adapter.notifyDataSetChanged();
            }
        } else {
            if (adapter != null && colorList != null) {
                if (TextStyleDefaults.textAlignName.equals("#00000000")) {
                    // -3: fully transparent color
                    adapter.selectItem(-3);
                    adapter.notifyDataSetChanged();
                    colorList.scrollToPosition(0);

                } else {

                    for (int i = 0; i < colorValues.size(); i++) {

                        // Compares parsed ints, so two differently written strings for the same
                        // color still match; the null at index 0 is skipped, and an unparseable
                        // string throws IllegalArgumentException out of this method.
                        if (colorValues.get(i) != null && Color.parseColor(AppUtils.normalizeHexColor(TextStyleDefaults.textAlignName)) == ((Integer) colorValues.get(i)).intValue()) {
                            adapter.selectItem(Color.parseColor(AppUtils.normalizeHexColor(TextStyleDefaults.textAlignName)));
                            colorList.scrollToPosition(i);
                            adapter.notifyDataSetChanged();

                            return;
                        }
                    }
                    // Handles a color that is not in the list by using slot 1 for it. With
                    // MAX_COLORS = N, a list of size N gets the color inserted at 1 and grows to
                    // N+1; a later unlisted color then sees a size above N and replaces slot 1
                    // instead of growing the list again. Below size N the list and selection are
                    // left unchanged.
                    if (colorValues.size() > ApiConstants.MAX_COLORS) {
                        colorValues.remove(1);
                        colorValues.add(1, Color.parseColor(AppUtils.normalizeHexColor(TextStyleDefaults.textAlignName)));
                        adapter.selectItem(Color.parseColor(AppUtils.normalizeHexColor(TextStyleDefaults.textAlignName)));

                        colorList.scrollToPosition(1);
                        adapter.notifyDataSetChanged();

                    } else if (colorValues.size() == ApiConstants.MAX_COLORS) {
                        colorValues.add(1, Color.parseColor(AppUtils.normalizeHexColor(TextStyleDefaults.textAlignName)));
                        adapter.selectItem(Color.parseColor(AppUtils.normalizeHexColor(TextStyleDefaults.textAlignName)));
                        colorList.scrollToPosition(1);
                        adapter.notifyDataSetChanged();

                    }
                }
            }
        }


    }

    /**
     * Entry point for re-syncing the highlight; any Throwable, such as a parse failure raised
     * inside selectCurrentColor, is printed instead of reaching the lifecycle caller.
     */
    public final void refreshSelection() {


        try {
            if (adapter != null && colorList != null) {
                if (TextStyleDefaults.textAlignName == null || TextStyleDefaults.textAlignName.isEmpty()) {
                    adapter.selectItem(-2);
                    colorList.scrollToPosition(0);
                } else {
                    selectCurrentColor();
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }


    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btnCancel) {

            if (listener != null) {
                listener.onCloseRequested();
            }
            // isAdded is checked first because getResources on a detached fragment throws; a
            // detached fragment falls through to the back-stack branch.
            if (isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                if (listener != null) {
                    listener.onClosePanel();
                }
            } else {

                try {
                    FragmentManager fragmentManager = getFragmentManager();
                    // Pops only when the parent manager has entries, so an empty back stack is
                    // left as it is.
                    if (fragmentManager == null || fragmentManager.getBackStackEntryCount() <= 0) {
                        getChildFragmentManager().getBackStackEntryCount();
                    } else {
                        fragmentManager.popBackStack();
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // root itself.
        View root = inflater.inflate(R.layout.background_color_fragment, container, false);
        try {

            colorList = root.findViewById(R.id.listAllFont);
            cancelButton = root.findViewById(R.id.btnCancel);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the adapter and view references when the view goes away so the old hierarchy is
        // not kept alive; onViewCreated builds a new adapter for the next view.
        if (colorList != null) {
            colorList.setAdapter(null);
            colorList = null;
        }
        if (adapter != null) {

            adapter = null;
        }
        if (cancelButton != null) {
            cancelButton = null;
        }

    }

    @Override
    public final void onDetach() {
        super.onDetach();

    }

    @Override
    public final void onResume() {
        super.onResume();
        // When AppStateManager reports the ad-free flag, every row is rebound.
        if (AppStateManager.getPendingList().isAdFree() && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
        try {
            // Expects an object whose "colors" array holds entries with an "rgb" string; each
            // string is normalized and parsed into an int.
            String loadJSONFromAsset = AssetUtils.readAssetText(context, "colors.json");
            JSONObject jsonObject = new JSONObject(loadJSONFromAsset);
            JSONArray jsonArray = jsonObject.getJSONArray("colors");
            // Clearing first keeps a recreated view from duplicating entries; if parsing throws
            // midway, the list keeps the placeholder plus the colors parsed before the failure.
            colorValues.clear();
            colorValues.add(null);

            if (jsonArray != null) {
                int i = 0;
                while (i < jsonArray.length()) {
                    colorValues.add(Color.parseColor(AppUtils.normalizeHexColor(jsonArray.getJSONObject(i).getString("rgb"))));
                    i++;
                }
            }


        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (AppUtils.isContextValid(context)) {
            ContextCompat.getColor(context, android.R.color.transparent);
            ContextCompat.getColor(context, R.color.color_dark);
            MultiTypeAdapter3 multiTypeAdapter = new MultiTypeAdapter3(0);
            new ArrayList<>();
            adapter = multiTypeAdapter;
            // Starts with no selection (-2); refreshSelection below sets the real one once the
            // list is attached.
            multiTypeAdapter.selectedPosition = -2;
            multiTypeAdapter.items = colorValues;
            multiTypeAdapter.host = listener;
            final LinearLayoutManager layoutManager = new LinearLayoutManager(context);

            // Portrait lays the colors out as a horizontal strip, landscape as a vertical column.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            } else {
                layoutManager.setOrientation(RecyclerView.VERTICAL);
            }
            if (colorList != null) {
                colorList.setLayoutManager(layoutManager);
                colorList.setAdapter(multiTypeAdapter);
            }
            refreshSelection();

        }

    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        if (z) {
            refreshSelection();
        }
    }
}
