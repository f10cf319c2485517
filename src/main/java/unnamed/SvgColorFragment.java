/*
 * Pairs a list of SvgColor entries, copied from TextStyleDefaults.max_alpha into a
 * ProFeatureAdapter, with a palette from the colors.json asset shown by a MultiTypeAdapter3.
 * mainColorLayout and pickerLayout are toggled so one is visible: showColorPicker opens the picker
 * for selectedItem, and layColor returns to the list. onCreateView binds views, onViewCreated
 * builds both adapters, and setUserVisibleHint re-syncs through reloadItems. With exactly one
 * entry the list is skipped and its picker opens directly.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class SvgColorFragment extends BaseFragment implements View.OnClickListener{
    public RecyclerView mainColorList;
    public RecyclerView colorList;
    public MultiTypeAdapter3 colorAdapter;
    public ProFeatureAdapter mainAdapter;
    public LinearLayout pickerLayout, mainColorLayout;
    public CardView pickerCardView;
    public TextView pageNumText;
    public RelativeLayout colorButtonLayout;
    public SvgColor selectedItem = null;
    /**
     * The main adapter reads this list object, so it is cleared and refilled, never replaced.
     */
    public final ArrayList<SvgColor> items = new ArrayList<>();
    /**
     * null at index 0, then the parsed asset colors.
     */
    public final ArrayList<Integer> colors = new ArrayList<>();
    public EditorListener2 listener;


    /**
     * Needs the palette list, adapter and RecyclerView. With no entries the adapter gets -2 and
     * the list scrolls to the start. Otherwise TextStyleDefaults.min_alpha is looked up: a match
     * is scrolled to at its index, and a color not in the palette is still selected while the list
     * scrolls to index 0.
     */
    public final void selectCurrentColor() {
        if (this.colors != null && this.colorAdapter != null && this.colorList != null) {
            if (!TextStyleDefaults.max_alpha.isEmpty()) {
                if (TextStyleDefaults.max_alpha.isEmpty()) {
                    this.colorList.scrollToPosition(0);
                    this.colorAdapter.notifyDataSetChanged();
                    return;
                }

                for (int i = 0; i < this.colors.size(); ++i) {
                    if (this.colors.get(i) != null && TextStyleDefaults.min_alpha == (Integer)this.colors.get(i)) {
                        this.colorAdapter.selectItem(TextStyleDefaults.min_alpha);
                        this.colorList.scrollToPosition(i);
                        this.colorAdapter.notifyDataSetChanged();
                        return;
                    }
                }

                this.colorAdapter.selectItem(TextStyleDefaults.min_alpha);
                this.colorList.scrollToPosition(0);
                this.colorAdapter.notifyDataSetChanged();
            } else {
                this.colorAdapter.selectItem(-2);
                this.colorList.scrollToPosition(0);
                this.colorAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Refreshes items, both adapters and the visible layout; any exception is printed and the
     * remaining steps are skipped.
     */
    public final void reloadItems() {
        try {
            Objects.toString(TextStyleDefaults.max_alpha);
            if (TextStyleDefaults.max_alpha != null) {
                items.clear();
                this.items.addAll(TextStyleDefaults.max_alpha);
            }

            if (mainAdapter != null && mainColorList != null) {
                mainAdapter.notifyDataSetChanged();
            }
            if (this.colorAdapter != null && this.colorList != null) {
                if (!TextStyleDefaults.max_alpha.isEmpty()) {
                    selectCurrentColor();
                } else {
                    this.colorAdapter.selectItem(-2);
                    this.colorList.scrollToPosition(0);
                }

                this.colorAdapter.notifyDataSetChanged();
            }
            // A single entry opens only when listener is set: the page text becomes 1, the entry
            // becomes selectedItem, the listener gets onCloseRequested then onShapeSelected, and
            // the picker shows. Other counts return to the main list.
            if (items.size() == 1) {
                if (this.listener != null) {
                    this.listener.onCloseRequested();
                    this.pageNumText.setText(String.valueOf(1));
                    this.selectedItem = items.get(0);
                    this.listener.onShapeSelected(this.selectedItem);
                    this.showColorPicker();
                }
            } else if (this.mainColorLayout != null && this.pickerLayout != null) {
                this.mainColorLayout.setVisibility(View.VISIBLE);
                this.pickerLayout.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }


    }

    /**
     * Switches to the picker, then colors the preview card with the selected entry's color from
     * ActivityUtils.toColorInt and selects that int in the palette, but only when the adapter,
     * selectedItem and card all exist.
     */
    public final void showColorPicker() {
        if (this.mainColorLayout != null && this.pickerLayout != null) {
            this.mainColorLayout.setVisibility(View.GONE);
            this.pickerLayout.setVisibility(View.VISIBLE);
        }

        if (this.colorAdapter != null && this.selectedItem != null) {
            if (this.pickerCardView != null) {
                this.pickerCardView.setCardBackgroundColor(ActivityUtils.toColorInt(this.selectedItem.getColor()));
                this.colorAdapter.selectItem(ActivityUtils.toColorInt(this.selectedItem.getColor()));
                this.colorList.scrollToPosition(0);
                this.colorAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onClick(View v) {
        int i = v.getId();
        // btnCancel tells the listener to close and pops the enclosing back stack if it has
        // entries. layColor also tells it to close, then shows the main list instead of the
        // picker.
        if (i == R.id.btnCancel) {
            if (this.listener != null) {
                this.listener.onCloseRequested();
            }

            try {
                androidx.fragment.app.FragmentManager fragmentManager = this.getFragmentManager();
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                    return;
                }
                this.getChildFragmentManager().getBackStackEntryCount();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (i == R.id.layColor) {
            if (this.listener != null) {
                this.listener.onCloseRequested();
            }
            if (this.mainColorLayout != null && this.pickerLayout != null) {
                this.mainColorLayout.setVisibility(View.VISIBLE);
                this.pickerLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onViewCreated uses colorButtonLayout and colorList without null checks, so the layout
        // must contain layColor and recycleSvgColor.
        View view = inflater.inflate(R.layout.svg_color_fragment, container, false);
        mainColorList = (RecyclerView) view.findViewById(R.id.recycleSvgMainColor);
        colorList = (RecyclerView) view.findViewById(R.id.recycleSvgColor);
        pickerLayout = (LinearLayout) view.findViewById(R.id.layColorPicker);
        mainColorLayout = (LinearLayout) view.findViewById(R.id.laySvgMainColor);
        colorButtonLayout = (RelativeLayout) view.findViewById(R.id.layColor);
        pickerCardView = (CardView) view.findViewById(R.id.color_picker_view);
        ImageView backButton = (ImageView) view.findViewById(R.id.imgBack);
        pageNumText = (TextView) view.findViewById(R.id.txtPageNum);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (AppStateManager.getPendingList().isAdFree() && this.colorAdapter != null) {
            this.colorAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        colorButtonLayout.setOnClickListener(this);
        // Copied before the adapter is built so its first bind sees the entries.
        if (TextStyleDefaults.max_alpha != null) {
            items.clear();
            this.items.addAll(TextStyleDefaults.max_alpha);
        }

        if (ActivityUtils.isContextValid(this.activity)) {
            CallbackRouter clickListener = new CallbackRouter(this, 1);
            ProFeatureAdapter adapter = new ProFeatureAdapter(1);
            new ArrayList<>();
            adapter.items = items;
            adapter.router = clickListener;
            mainAdapter = adapter;
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            // Orientation 1 is portrait: the entry list scrolls horizontally there and vertically
            // otherwise, while the palette is always horizontal.
            if (this.getResources().getConfiguration().orientation == 1) {
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            } else {
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            }

            if (this.mainColorList != null && mainAdapter != null) {
                this.mainColorList.setLayoutManager(layoutManager);
                this.mainColorList.setAdapter(mainAdapter);
            }
        }

        // Each color goes through ActivityUtils.normalizeHexColor before Color.parseColor; a bad
        // entry throws, and the catch keeps what was parsed so far.
        try {
            String json = AssetUtils.readAssetText(this.activity, "colors.json");
            JSONObject obj = new JSONObject(json);
            JSONArray colorArray = obj.getJSONArray("colors");
            this.colors.clear();
            this.colors.add(null);
            if (colorArray != null) {
                for(int i = 0; i < colorArray.length(); ++i) {
                    String colorHex = colorArray.getJSONObject(i).getString("rgb");
                    this.colors.add(Color.parseColor(ActivityUtils.normalizeHexColor(colorHex)));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (ActivityUtils.isContextValid(this.activity)) {
            EditorHolder callback = new EditorHolder(this, 9);
            ContextCompat.getColor(this.activity, android.R.color.transparent);
            ContextCompat.getColor(this.activity, R.color.color_dark);
            colorAdapter = new MultiTypeAdapter3(this.colors, callback);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.colorList.setLayoutManager(layoutManager);
            this.colorList.setAdapter(this.colorAdapter);
            this.selectCurrentColor();
        }

        // The main list shows first; the single-entry case below then switches to the picker.
        if (this.mainColorLayout != null && this.pickerLayout != null) {
            this.mainColorLayout.setVisibility(View.VISIBLE);
            this.pickerLayout.setVisibility(View.GONE);
        }

        if (items.size() == 1 && this.listener != null) {
            this.listener.onCloseRequested();
            this.pageNumText.setText(String.valueOf(1));
            this.selectedItem = items.get(0);
            this.listener.onShapeSelected(this.selectedItem);
            this.showColorPicker();
        }

    }

    /**
     * reloadItems may run before the view exists; its null checks and catch keep that from
     * failing.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.reloadItems();
    }
}
