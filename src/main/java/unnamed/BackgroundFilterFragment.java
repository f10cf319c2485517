/*
 * Shows a list of background filters, plus portrait-only controls that switch between the filter
 * list and an intensity panel driven by a ruler picker. onCreateView looks up the views,
 * onViewCreated wires the listeners and builds a FilterAdapter over the shared filters list, and
 * updateFilterView and scrollToSelectedFilter re-sync the list with the selection id kept in the
 * static TextStyleDefaults.defaultColorId, where null or -1 means nothing is selected. Whenever
 * this page becomes visible, the parent BackgroundMenuFragment is asked to refresh, and
 * onDestroyView drops the list, the adapter and several view references.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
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
import java.util.List;

public class BackgroundFilterFragment extends BaseFragment implements View.OnClickListener, SelectionCallback2 {
    public static final int DEFAULT_VALUE = 0;
    public RulerValuePicker sizePicker;
    public ImageView cancelButton, intensityLeftButton, intensityRightButton;
    public RecyclerView filterList;
    public LinearLayout opacityLayout;
    public CardView backCard;
    public TextView valueText;
    public FilterAdapter filterAdapter;
    public TextView filtersButton, blendIntensityButton;
    /**
     * Walked by index in scrollToSelectedFilter to find the row whose id equals
     * TextStyleDefaults.defaultColorId; onViewCreated hands this same list object, not a copy, to
     * the adapter.
     */
    public List<FilterCatalog.FilterItem> filters = new ArrayList<>();
    public FilterCatalog.FilterItem selectedFilter = null;

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // The engine is built with the host activity, but the instance is not stored anywhere in
        // this class.
        new CustomFilterEngine(this.activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.background_filter_fragment, container, false);
        sizePicker = view.findViewById(R.id.rulerPickerSize);
        TextView txtFilterName = view.findViewById(R.id.txtFilterName);
        ImageView imgStickerThumb = view.findViewById(R.id.stickerThumb);
        backCard = view.findViewById(R.id.cardBack);
        filterList = view.findViewById(R.id.listAllBg);
        opacityLayout = view.findViewById(R.id.layOpacity);
        valueText = view.findViewById(R.id.txtValue);

        // The intensity buttons, the two tab buttons and the cancel button are looked up only in
        // portrait, so in landscape these fields are not set here and every later use checks them
        // for null.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            intensityLeftButton = view.findViewById(R.id.btnIntensityControlLeft);
            intensityRightButton = view.findViewById(R.id.btnIntensityControlRight);
            filtersButton = view.findViewById(R.id.btnBgFilters);
            blendIntensityButton = view.findViewById(R.id.btnBgBlendIntensity);
            cancelButton = view.findViewById(R.id.btnCancel);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (backCard != null) {
            backCard.setOnClickListener(this);
        }
        if (filtersButton != null) {
            filtersButton.setText(getString(R.string.btnFilters));
        }
        // Listeners are attached only in portrait, matching the lookups in onCreateView; the ruler
        // picker then reports its changes through onItemChanged.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            if (intensityRightButton != null && intensityLeftButton != null) {
                intensityRightButton.setOnClickListener(this);
                intensityLeftButton.setOnClickListener(this);
            }
            if (sizePicker != null) {
                sizePicker.setValuePickerListener(this);
            }
            if (filtersButton != null && blendIntensityButton != null) {
                filtersButton.setOnClickListener(this);
                blendIntensityButton.setOnClickListener(this);
            }
            if (cancelButton != null) {
                cancelButton.setOnClickListener(this);
            }
        }

        Context context = this.activity;
        AppStateManager appStateManager = new AppStateManager(context.getApplicationContext());
        List<FilterCatalog.FilterItem> items = filters;
        FilterAdapter adapter = new FilterAdapter();
        // Both positions start at -1, the same value that updateFilterView passes to setSelectedId
        // when no filter is chosen.
        adapter.selectedPosition = -1;
        adapter.lastSelectedPosition = -1;
        adapter.context = context;
        adapter.appStateManager = appStateManager;
        adapter.items = items;
        items.size();
        this.filterAdapter = adapter;
        // The click listener holds this fragment, which is why onDestroyView clears it again.
        adapter.itemClickListener = new FilterItemClickListener(this);
        adapter.itemSelectHandler = new ItemSelectHandler();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Portrait shows the filters as a horizontal strip and landscape as a vertical column.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        } else {
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        }
        if (this.filterList != null && this.filterAdapter != null) {
            this.filterList.setLayoutManager(linearLayoutManager);
            // A stored selection is applied and scrolled to before the adapter is attached; with
            // no stored id the list opens at its first row.
            Integer num = TextStyleDefaults.defaultColorId;
            if (num != null) {
                this.filterAdapter.setSelectedId(num);
                this.scrollToSelectedFilter();
            }
            this.filterList.setAdapter(this.filterAdapter);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Release the list, its adapter and the view references
        RecyclerView list = this.filterList;
        if (list != null) {
            // Detaching the adapter first lets the RecyclerView recycle its view holders before
            // the child views are removed.
            list.setAdapter(null);
            this.filterList.removeAllViews();
            this.filterList = null;
        }
        FilterAdapter adapter = this.filterAdapter;
        if (adapter != null) {
            // Clearing the listener removes the adapter's path back to this fragment in case the
            // adapter outlives the view.
            adapter.itemClickListener = null;
            this.filterAdapter = null;
        }
        if (opacityLayout != null) {
            opacityLayout = null;
        }
        if (valueText != null) {
            valueText = null;
        }
        if (intensityRightButton != null) {
            intensityRightButton = null;
        }
        if (intensityLeftButton != null) {
            intensityLeftButton = null;
        }
        if (cancelButton != null) {
            cancelButton = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This runs on every visibility change, which can come before the view exists, so
        // updateFilterView checks each view for null.
        updateFilterView();
        if (isVisibleToUser) {
            // The parent must be a BackgroundMenuFragment or null; any other parent type makes
            // this cast throw ClassCastException.
            BackgroundMenuFragment parent = (BackgroundMenuFragment) this.getParentFragment();
            if (parent != null) {
                parent.refreshFragments(true);
            }
        }
    }

    /**
     * Re-applies the stored selection to the adapter and keeps exactly one of the opacity panel
     * and the filter list visible: if the panel is already visible it stays and the list is
     * hidden, otherwise the panel is hidden and the list is shown. Any exception is printed and
     * swallowed, so callers never see a failure.
     */
    public final void updateFilterView() {
        try {
            if (AppUtils.isContextValid(this.activity)) {
                this.isAdded();
            }
            FilterAdapter adapter = this.filterAdapter;
            if (adapter != null && this.filterList != null) {
                Integer num = TextStyleDefaults.defaultColorId;
                // Null and -1 both mean that no filter is chosen, so the highlight is cleared and
                // the list returns to its first row.
                if (num == null || num.intValue() == -1) {
                    this.filterAdapter.setSelectedId(-1);
                    this.filterAdapter.notifyDataSetChanged();
                    this.filterList.scrollToPosition(0);
                } else {
                    this.filterAdapter.setSelectedId(TextStyleDefaults.defaultColorId);
                    this.filterAdapter.notifyDataSetChanged();
                    scrollToSelectedFilter();
                }
            }
            LinearLayout linearLayout = opacityLayout;
            if (linearLayout != null && filterList != null) {
                if (linearLayout.getVisibility() == View.VISIBLE) {
                    opacityLayout.setVisibility(View.VISIBLE);
                    filterList.setVisibility(View.GONE);
                } else {
                    opacityLayout.setVisibility(View.GONE);
                    filterList.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }

    }

    /**
     * Scans filters for the first entry whose id equals TextStyleDefaults.defaultColorId, scrolls
     * there and returns. Example: ids 5, 8, 12 with a stored id of 8 skip index 0 and scroll to
     * index 1. A null entry or a null stored id scrolls to 0 and the scan goes on. With no match
     * and no nulls, the list is not moved. With an empty list the loop body never runs, so the tab
     * color below is not updated either.
     */
    public final void scrollToSelectedFilter() {
        if (this.filterList != null) {
            for (int i = 0; i < filters.size(); i++) {
                Integer num = TextStyleDefaults.defaultColorId;
                // The blend-intensity tab text takes the active color only when nothing is
                // selected and the dimmed color otherwise; the result is the same on every pass of
                // the loop.
                if (num == null || num.intValue() == -1) {
                    TextView textView = this.blendIntensityButton;
                    if (textView != null) {
                        textView.setTextColor(getResources().getColor(R.color.editorTabTextColor));
                    }
                } else {
                    TextView textView2 = this.blendIntensityButton;
                    if (textView2 != null) {
                        textView2.setTextColor(getResources().getColor(R.color.subTabDisSelected));
                    }
                }
                Integer num2;
                if (filters.get(i) != null && (num2 = TextStyleDefaults.defaultColorId) != null) {
                    // Integer.equals compares values, so boxed ids outside the small Integer cache
                    // still match.
                    if (num2.equals(filters.get(i).getId())) {
                        filterList.scrollToPosition(i);
                        return;
                    }
                } else {
                    filterList.scrollToPosition(0);
                }
            }
        }
    }

    @Override
    public final void onItemSelected(int selectedValue) {

    }

    @Override
    public final void onItemChanged(int itemValue, boolean fromRuler) {
        TextView textView = this.valueText;
        if (textView != null) {
            textView.setText(String.valueOf(itemValue));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.btnBgFilters) {
            if (id != R.id.btnCancel) {
                if (id == R.id.cardBack && AppUtils.isContextValid(this.activity)) {
                    this.isAdded();
                }
            } else if (!this.isAdded() || this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                try {
                    FragmentManager fragmentManager = this.getFragmentManager();
                    if (fragmentManager == null || fragmentManager.getBackStackEntryCount() <= 0) {
                        this.getChildFragmentManager().getBackStackEntryCount();
                    } else {
                        fragmentManager.popBackStack();
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        } else if (AppUtils.isContextValid(this.activity)) {
            this.isAdded();
        }
    }
}
