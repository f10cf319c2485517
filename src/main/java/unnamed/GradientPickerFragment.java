/*
 * Shows a scrolling list of gradients read from an asset file and keeps its highlight in step with
 * the shared outline gradient in TextStyleDefaults. onViewCreated fills the list, gives that same
 * list object to the adapter, then calls refreshSelection, which also runs on each visibility
 * change. After loading, index 0 holds null, and index 1 may hold one extra gradient when the
 * selection is not in the list. Cancel is wired only in landscape.
 */
package unnamed;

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
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class GradientPickerFragment extends BaseFragment implements View.OnClickListener {
    public EditorListener2 callback;
    public static final int DEFAULT_POSITION = 0;
    public GradientListAdapter adapter;
    public RecyclerView recyclerView;
    public ImageView cancelButton;
    /**
     * Belongs to the fragment and outlives each view. The adapter reads this same list object, so
     * inserts and removals here appear in the adapter after notifyDataSetChanged.
     */
    public final ArrayList gradients;

    public GradientPickerFragment() {
        gradients = new ArrayList();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_gradient_fragment, container, false);
        try {
            recyclerView = (RecyclerView) view.findViewById(R.id.listAllFont);
            // Orientation 2 is landscape, where the cancel button stays visible; in portrait it is
            // hidden and never gets a listener. A failure here is logged, and the view is still
            // returned.
            if (getResources().getConfiguration().orientation == 2) {
                cancelButton = (ImageView) view.findViewById(R.id.btnCancel);
            }
            else {
                cancelButton = (ImageView) view.findViewById(R.id.btnCancel);
                if (cancelButton != null) {
                    cancelButton.setVisibility(View.GONE);
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getResources().getConfiguration().orientation == 2) {
            if (cancelButton != null) {
                cancelButton.setOnClickListener(this);
            }
        }
        try {
            String jsonString = AssetUtils.readAssetText(context, "obColorPickerGradientColors.json");
            JSONArray jsonArray = new JSONObject(jsonString).getJSONArray("gradient_colors");
            // Clearing first keeps a recreated view from appending a second copy of the gradients;
            // the null added next becomes the fixed first entry.
            gradients.clear();
            gradients.add(null);

            // One malformed entry or color aborts the whole loop through the catch below, leaving
            // the gradients parsed before it in the list.
            for (int index = 0; index < jsonArray.length(); ++index) {
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                int gradientType = jsonObject.getInt("gradientType");
                int isFree = jsonObject.getInt("isFree");
                JSONArray colors = jsonObject.getJSONArray("colors");
                ArrayList colorList = new ArrayList();

                for (int colorIndex = 0; colorIndex < colors.length(); ++colorIndex) {
                    String color = colors.get(colorIndex).toString();
                    // Color.parseColor throws on text it cannot parse; the parsed ints are turned
                    // back into strings for the gradient below.
                    color = AppUtils.normalizeHexColor(color);
                    int parsedColor = Color.parseColor(color);
                    Integer colorValue = parsedColor | 0;
                    colorList.add(colorValue);
                }

                GradientColor gradientColor = new GradientColor();
                gradientColor.setGradientType(gradientType);
                gradientColor.setIsFree(isFree);
                // Angle and radius are not read from the file, so every loaded gradient starts
                // with angle 0 and radius 100.
                gradientColor.setAngle(0.0F);
                gradientColor.setGradientRadius(100.0F);
                int[] colorArray = new int[colorList.size()];

                for (int i = 0; i < colorArray.length; ++i) {
                    colorArray[i] = ((Integer) colorList.get(i)).intValue();
                }

                String[] hexColors = AppUtils.colorsToStrings(colorArray);
                gradientColor.setColorList(hexColors);
                gradients.add(gradientColor);
            }

            gradients.size();

        } catch (Throwable e) {
            e.printStackTrace();
        }
        adapter = new GradientListAdapter(2);
        GradientListAdapter adapter = this.adapter;
        // The fresh list is replaced at once, so the adapter ends up holding the fragment's own
        // gradients list, not a copy.
        adapter.gradients = new ArrayList();
        adapter = this.adapter;
        adapter.gradients = gradients;
        this.adapter.listener = new ClickDispatcher2(this, 13);
        GradientColor outlineColor = TextStyleDefaults.outlineBrush;
        if (outlineColor != null) {
            adapter.setSelectedGradient(outlineColor);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        if (getResources().getConfiguration().orientation == 1) {
            // Portrait lays the list out horizontally (0), and landscape lays it out vertically
            // (1).
            layoutManager.setOrientation(0);
        }
        else {
            layoutManager.setOrientation(1);
        }
        if (recyclerView != null && adapter != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
        refreshSelection();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if (recyclerView != null) {
            // Detaching the adapter and nulling both fields makes later refreshSelection calls
            // return without work until a new view is built.
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (adapter != null) {
            adapter = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    public final void refreshSelection() {
        // Returns at once before the view is built or after onDestroyView has cleared the adapter
        // and list view.
        if (gradients == null || adapter == null || recyclerView == null) {
            return;
        }

        GradientColor selectedGradient = TextStyleDefaults.outlineBrush;
        if (selectedGradient != null) {
            gradients.size();
            boolean found = false;

            // The loop does not stop at a match, so if several entries match, each one scrolls and
            // refreshes, and the last match sets the final scroll position.
            for (int index = 0; index < gradients.size(); ++index) {
                GradientColor gradient = (GradientColor) gradients.get(index);
                if (adapter.isSameGradient(selectedGradient, gradient)) {
                    found = true;
                    adapter.setSelectedGradient(selectedGradient);
                    recyclerView.scrollToPosition(index);
                    adapter.notifyDataSetChanged();
                }
            }

            // A size of 51 is taken as the list without an inserted entry. For example, with 51
            // entries an unmatched selection is inserted at index 1, making 52. A later unmatched
            // selection replaces index 1 and keeps 52. Below 51, nothing is inserted or scrolled.
            if (!found) {
                int size = gradients.size();
                if (size <= 51) {
                    if (size == 51) {
                        gradients.add(1, selectedGradient);
                        adapter.setSelectedGradient(selectedGradient);
                        recyclerView.scrollToPosition(1);
                        adapter.notifyDataSetChanged();
                    }
                }
                else {
                    gradients.remove(1);
                    gradients.add(1, selectedGradient);
                    adapter.setSelectedGradient(selectedGradient);
                    recyclerView.scrollToPosition(1);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        else if (gradients.size() > 51) {
            gradients.remove(1);
            adapter.setSelectedGradient(null);
            adapter.notifyDataSetChanged();
        }
        else {
            adapter.setSelectedGradient(null);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppStateManager appState = AppStateManager.getPendingList();
        // Redraws rows only when isAdFree reports true and the adapter still exists.
        if (appState.isAdFree() && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every visibility change, shown or hidden, and may arrive before the view exists,
        // hence the adapter check; errors are logged, not thrown.
        try {
            GradientColor selectedGradient = TextStyleDefaults.outlineBrush;
            Objects.toString(selectedGradient);
            if (adapter != null) {
                refreshSelection();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onClick(View view) {
        // The callback is told first, then the parent back stack is popped only when it has at
        // least one entry.
        if (view.getId() == R.id.btnCancel) {
            try {
                EditorListener2 callback = this.callback;
                if (callback != null) {
                    callback.onCancel();
                }

                FragmentManager fm = getFragmentManager();
                if (fm != null && fm.getBackStackEntryCount() > 0) {
                    fm.popBackStack();
                }
                else {
                    FragmentManager childFm = getChildFragmentManager();
                    childFm.getBackStackEntryCount();
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
