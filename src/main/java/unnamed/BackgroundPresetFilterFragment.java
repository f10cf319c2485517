/*
 * Shows the background filter panel: a list of preset filters built from string and drawable
 * resources, and an opacity panel with a ruler picker, with two tab buttons switching between
 * them. The selected filter name comes from the shared TextStyleDefaults.textColorName, which
 * drives the adapter's selection, the scroll position and the tab colors, while committed ruler
 * values go to the EditorListener2. The tab buttons, arrows and cancel button are looked up and
 * wired only in portrait (orientation value 1), and every use checks them for null. refreshView
 * and setUserVisibleHint rebuild the visible state whenever the page's visibility changes.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;
import com.ui.view.rulerpicker.RulerValuePicker;

import java.util.ArrayList;

public class BackgroundPresetFilterFragment extends BaseFragment implements View.OnClickListener, SelectionCallback2 {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Index 0 holds null as the "no filter" slot, so filterNames[i] sits at index i + 1. It is
     * cleared in onDestroy, onDetach and before onViewCreated fills it.
     */
    public final ArrayList items = new ArrayList<>();
    public RulerValuePicker sizePicker;
    public TextView filterNameText;
    public ImageView thumbnailImage;
    public CardView backCard;
    public RecyclerView filterList;
    public LinearLayout opacityLayout;
    public TextView valueText;
    public ImageView intensityLeftButton;
    public ImageView intensityRightButton;
    public TextView filtersButton;
    public TextView blendIntensityButton;
    public ImageView cancelButton;
    public EditorListener2 listener;
    public FilterAdapter adapter;
    public String[] filterNames;
    public String[] filterNamesNew;
    public int[] filterIcons;
    public String pendingFilter = "";
    /**
     * Sent to the listener with each committed ruler value; reset to empty in onDestroy and
     * onDetach.
     */
    public String selectedFilter = "";

    @Override
    public final void onItemChanged(int value, boolean fromUser) {
        if (this.valueText != null) {
            this.valueText.setText(String.valueOf(value));
        }

    }

    @Override
    public final void onItemSelected(int value) {
        if (this.listener != null) {
            this.listener.onNamedFlagChanged(value, this.selectedFilter, true);
        }

    }

    /**
     * Example with the name matching the item at index 5: index 0 holds null and scrolls to 0,
     * indexes 1 to 4 do nothing because the outer condition holds but the names differ, and index
     * 5 scrolls there and returns. With no name set, every index scrolls to 0; with an empty list
     * nothing happens.
     */
    public final void scrollToSelectedFilter() {
        if (this.filterList != null) {
            for (int i = 0; i < this.items.size(); ++i) {
                // The blend tab is recolored on every pass, always to the same color, since the
                // choice depends only on the shared name.
                if (TextStyleDefaults.textColorName != null && !TextStyleDefaults.textColorName.isEmpty()) {
                    if (this.blendIntensityButton != null) {
                        this.blendIntensityButton.setTextColor(this.getResources().getColor(R.color.subTabDisSelected));
                    }
                } else if (this.blendIntensityButton != null) {
                    this.blendIntensityButton.setTextColor(this.getResources().getColor(R.color.editorTabTextColor));
                }

                if (this.items.get(i) != null && TextStyleDefaults.textColorName != null && !TextStyleDefaults.textColorName.isEmpty()) {
                    if (TextStyleDefaults.textColorName.equals(((FilterItem) this.items.get(i)).getFilterName())) {
                        this.filterList.scrollToPosition(i);
                        return;
                    }
                } else {
                    this.filterList.scrollToPosition(0);
                }
            }
        }

    }

    public final void refreshView() {
        // Any exception is printed and swallowed, so a failed refresh never propagates to the
        // caller.
        try {
            boolean opacityShown = this.opacityLayout != null && this.opacityLayout.getVisibility() == View.VISIBLE;
            this.showFilters();
            if (this.adapter != null) {
                // Copies the current shared filter name into the adapter before redrawing and
                // scrolling to it.
                this.adapter.selectedFilter = TextStyleDefaults.textColorName;
                this.adapter.notifyDataSetChanged();
                this.adapter.notifyDataSetChanged();
                this.scrollToSelectedFilter();
            }

            // The restore runs only when all three views exist, which is not the case after
            // onDestroyView has nulled them.
            if (this.opacityLayout != null && this.filterList != null && this.valueText != null) {
                // opacityShown holds the visibility from before showFilters hid opacityLayout.
                if (opacityShown) {
                    this.opacityLayout.setVisibility(View.VISIBLE);
                    this.filterList.setVisibility(View.GONE);
                    this.valueText.setText(String.valueOf(TextStyleDefaults.opacity));
                } else {
                    this.opacityLayout.setVisibility(View.GONE);
                    this.filterList.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Switches to the filter tab; it does nothing unless the activity context is valid and the
     * fragment is added, and it skips the switch when any of the four controls is null.
     */
    public final void showFilters() {
        if (AppUtils.isContextValid(this.activity) && this.isAdded()) {
            if (this.opacityLayout != null && this.filterList != null && this.blendIntensityButton != null && this.filtersButton != null) {
                this.opacityLayout.setVisibility(View.GONE);
                this.filterList.setVisibility(View.VISIBLE);

                // The blend tab is dimmed while a filter name is set and shown in the normal tab
                // color otherwise.
                if (TextStyleDefaults.textColorName != null && !TextStyleDefaults.textColorName.isEmpty()) {
                    if (this.blendIntensityButton != null) {
                        this.blendIntensityButton.setTextColor(this.getResources().getColor(R.color.subTabDisSelected));
                    }
                } else if (this.blendIntensityButton != null) {
                    this.blendIntensityButton.setTextColor(this.getResources().getColor(R.color.editorTabTextColor));
                }

                this.filtersButton.setTextColor(ContextCompat.getColor(this.activity, R.color.subTabSelected));
                this.filtersButton.setText(this.getString(R.string.btnEffects));
            }

        }
    }

    /**
     * Switches to the opacity tab under the same guards as showFilters, highlighting the blend tab
     * instead of the filter tab.
     */
    public final void showBlendIntensity() {
        if (AppUtils.isContextValid(this.activity) && this.isAdded()) {
            if (this.opacityLayout != null && this.filterList != null && this.blendIntensityButton != null && this.filtersButton != null) {
                this.opacityLayout.setVisibility(View.VISIBLE);
                this.filterList.setVisibility(View.GONE);
                this.filtersButton.setTextColor(this.getResources().getColor(R.color.subTabDisSelected));
                this.filtersButton.setText(this.getString(R.string.btnEffects));
                this.blendIntensityButton.setTextColor(ContextCompat.getColor(this.activity, R.color.subTabSelected));
            }

        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnBgFilters) {
            this.showFilters();
        } else if (id == R.id.btnBgBlendIntensity) {
            this.showBlendIntensity();
        } else if (id == R.id.btnIntensityControlLeft || id == R.id.btnIntensityControlRight) {
            // The arrows step the ruler by one and report the value as a release of the ruler does.
            if (this.sizePicker != null) {
                // For example, at a value of 40 the left arrow requests 39; the value passed on is
                // read back from the picker, not computed here.
                this.sizePicker.selectValue(this.sizePicker.getCurrentValue() + (id == R.id.btnIntensityControlLeft ? -1 : 1));
                this.onItemSelected(this.sizePicker.getCurrentValue());
            }
        } else if (id == R.id.btnCancel) {
            // In portrait, cancel asks the listener to close the panel; otherwise the fragment
            // pops the parent manager's back stack, and only when that stack has entries.
            if (this.isAdded() && this.getResources().getConfiguration().orientation == 1) {
                if (this.listener != null) {
                    this.listener.onClosePanel();
                }
            } else {
                try {
                    FragmentManager parentManager = this.getFragmentManager();
                    if (parentManager != null && parentManager.getBackStackEntryCount() > 0) {
                        parentManager.popBackStack();
                    } else {
                        this.getChildFragmentManager().getBackStackEntryCount();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else if (id == R.id.cardBack) {
            // The back card returns to the filter tab.
            this.showFilters();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.background_filter_fragment, container, false);
        this.sizePicker = view.findViewById(R.id.rulerPickerSize);
        this.filterNameText = view.findViewById(R.id.txtFilterName);
        this.thumbnailImage = view.findViewById(R.id.stickerThumb);
        this.backCard = view.findViewById(R.id.cardBack);
        this.filterList = view.findViewById(R.id.listAllBg);
        this.opacityLayout = view.findViewById(R.id.layOpacity);
        this.valueText = view.findViewById(R.id.txtValue);
        // The list, opacity panel, label and thumbnail are looked up in every orientation; the tab
        // buttons, arrows and cancel button only in portrait.
        if (this.isAdded() && this.getResources().getConfiguration().orientation == 1) {
            this.intensityLeftButton = view.findViewById(R.id.btnIntensityControlLeft);
            this.intensityRightButton = view.findViewById(R.id.btnIntensityControlRight);
            this.filtersButton = view.findViewById(R.id.btnBgFilters);
            this.blendIntensityButton = view.findViewById(R.id.btnBgBlendIntensity);
            this.cancelButton = view.findViewById(R.id.btnCancel);
        }

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The same reset of the list and both filter strings is repeated in onDetach.
        if (this.items != null) {
            this.items.clear();
        }

        this.selectedFilter = "";
        this.pendingFilter = "";
    }

    @Override
    public final void onDestroyView() {
        // Detaches the adapter, its selection callback and the click listeners, and drops these
        // references to the destroyed view hierarchy.
        super.onDestroyView();
        if (this.filterList != null) {
            this.filterList.setAdapter(null);
            this.filterList = null;
        }

        if (this.adapter != null) {
            this.adapter.onItemSelected = null;
            this.adapter = null;
        }

        if (this.opacityLayout != null) {
            this.opacityLayout.removeAllViews();
            this.opacityLayout = null;
        }

        if (this.valueText != null) {
            this.valueText = null;
        }

        if (this.intensityRightButton != null) {
            this.intensityRightButton.setOnClickListener(null);
            this.intensityRightButton = null;
        }

        if (this.intensityLeftButton != null) {
            this.intensityLeftButton.setOnClickListener(null);
            this.intensityLeftButton = null;
        }

        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(null);
            this.cancelButton = null;
        }

    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.items != null) {
            this.items.clear();
        }

        this.selectedFilter = "";
        this.pendingFilter = "";
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both name arrays are reloaded each time a view is created; filterNames sets how many
        // items the list gets, while filterNamesNew is only handed to the adapter.
        this.filterNames = this.getResources().getStringArray(R.array.FilterName);
        this.filterNamesNew = this.getResources().getStringArray(R.array.FilterNameNEW);
        if (this.filtersButton != null) {
            this.filtersButton.setText(this.getString(R.string.btnEffects));
        }

        this.filterIcons = new int[]{R.drawable.filter_boxblur, R.drawable.filter_crosshatch, R.drawable.filter_dilation, R.drawable.filter_dissolveblend, R.drawable.filter_emboss, R.drawable.filter_exposure, R.drawable.filter_falsecolor, R.drawable.filter_gamma, R.drawable.filter_gaussiamblur, R.drawable.filter_hazw, R.drawable.filter_hue, R.drawable.filter_kuwahara, R.drawable.filter_lookup, R.drawable.filter_luminance, R.drawable.filter_posterise, R.drawable.filter_rgbdilation, R.drawable.filter_rgb, R.drawable.filter_sepiatone, R.drawable.filter_sobeledge, R.drawable.filter_thresholdedge, R.drawable.filter_solarize, R.drawable.filter_swiri, R.drawable.filter_thresholdedge, R.drawable.filter_toon, R.drawable.filter_vibrance, R.drawable.filter_vignette, R.drawable.filter_whitebalance, R.drawable.filter_zoomblur};
        // First entry is the "no filter" slot
        this.items.clear();
        this.items.add(null);
        if (this.backCard != null) {
            this.backCard.setOnClickListener(this);
        }

        // Click and ruler listeners are attached only in portrait, matching the lookups in
        // onCreateView.
        if (this.getResources().getConfiguration().orientation == 1) {
            if (this.intensityLeftButton != null && this.intensityRightButton != null) {
                this.intensityRightButton.setOnClickListener(this);
                this.intensityLeftButton.setOnClickListener(this);
            }

            if (this.sizePicker != null) {
                this.sizePicker.setValuePickerListener(this);
            }

            if (this.filtersButton != null && this.blendIntensityButton != null) {
                this.filtersButton.setOnClickListener(this);
                this.blendIntensityButton.setOnClickListener(this);
            }

            if (this.cancelButton != null) {
                this.cancelButton.setOnClickListener(this);
            }
        }

        for (int i = 0; i < this.filterNames.length; ++i) {
            FilterItem item = new FilterItem();
            item.setFilterName(this.filterNames[i]);
            // Icons are paired with names by index, so the FilterName array may hold at most the
            // 28 icons listed above or this loop throws ArrayIndexOutOfBoundsException. Each item
            // lands at index i + 1 because of the leading null.
            item.setImgId(this.filterIcons[i]);
            this.items.add(item);
        }

        // The adapter is built around the items list and the newer names, and both of its
        // callbacks are given this fragment.
        this.adapter = new FilterAdapter(this.activity, new AppStateManager(this.activity.getApplicationContext()), this.items, this.filterNamesNew);
        this.adapter.onItemSelected = new ClickDispatcher2(this, 0);
        this.adapter.onFilterSelect = new FilterSelectAction(this);
        this.adapter.selectedFilter = TextStyleDefaults.textColorName;
        this.adapter.notifyDataSetChanged();
        // The scroll is requested again below, once the layout manager and adapter are attached to
        // the list.
        this.scrollToSelectedFilter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Portrait lays the filters out horizontally, other orientations vertically.
        if (this.getResources().getConfiguration().orientation == 1) {
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        } else {
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }

        if (this.filterList != null && this.adapter != null) {
            this.filterList.setLayoutManager(layoutManager);
            this.filterList.setAdapter(this.adapter);
            this.scrollToSelectedFilter();
        }

    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every visibility change, whether the page is becoming visible or hidden.
        this.refreshView();
        if (isVisibleToUser && this.isAdded() && this.getResources().getConfiguration().orientation == 1) {
            // The parent must be a BackgroundMenuFragment here or the cast throws
            // ClassCastException; a null parent is skipped.
            BackgroundMenuFragment parentFragment = (BackgroundMenuFragment) this.getParentFragment();
            if (parentFragment != null) {
                parentFragment.refreshFragments(true);
            }
        }

    }
}
