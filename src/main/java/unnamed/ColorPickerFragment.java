/*
 * Shows a scrollable list of colours loaded from the colors.json asset and highlights the one that
 * matches the shared text style in TextStyleDefaults. onCreateView finds the list and, outside
 * portrait, the cancel button. onViewCreated fills the shared colours list with a null entry
 * followed by the parsed colours, builds the adapter on that same list and calls
 * scrollToSelectedColor. Whenever the visibility hint changes, refreshColorState re-applies the
 * selection. A shadow colour that is not yet listed is inserted at index 1. With no shadow colour,
 * the adapter gets the value -2 or -3, depending on whether any background brush, glow or border
 * name is set. onDestroyView drops the view and adapter references, after which both selection
 * methods return early.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.app.Activity;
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

public class ColorPickerFragment extends BaseFragment implements View.OnClickListener {
    public ImageView cancelButton;
    public ColorPickerAdapter colorAdapter = null;
    public RecyclerView colorList;
    /**
     * Index 0 always holds null; the adapter is built on this same list, so inserts made here show
     * up after notifyDataSetChanged.
     */
    public final ArrayList colors = new ArrayList();
    public EditorListener2 listener;

    /**
     * A non-empty shadow colour is found by a linear scan or else inserted; otherwise the
     * selection falls through to the -2/-3 values below and the list returns to the top.
     */
    public final void scrollToSelectedColor() {
        ArrayList<Integer> colorValues = this.colors;
        if (colorValues == null || this.colorAdapter == null || this.colorList == null) {
            return;
        }
        String shadowColorName = TextStyleDefaults.shadowColorName;
        if (shadowColorName != null && !shadowColorName.isEmpty()) {
            if (!TextStyleDefaults.shadowColorName.isEmpty()) {
                int position = 0;
                while (true) {
                    if (position >= colorValues.size()) {
                        // Not in the list yet: put it at the first slot after the "none" entry
                        if (colorValues.size() > ApiConstants.MAX_RECENT_COLORS) {
                            // Above the limit, the entry at index 1 is replaced so the size stays
                            // the same. At or below the limit the color is inserted, growing the
                            // list by one.
                            colorValues.remove(1);
                            colorValues.add(1, Integer.valueOf(Color.parseColor(AppUtils.normalizeHexColor(TextStyleDefaults.shadowColorName))));
                            // The selection and the scroll target both use index 1, where the
                            // colour now sits.
                            this.colorAdapter.resolveSelection(Color.parseColor(AppUtils.normalizeHexColor(TextStyleDefaults.shadowColorName)));
                            this.colorList.scrollToPosition(1);
                            this.colorAdapter.notifyDataSetChanged();
                            return;
                        }
                        if (colorValues.size() <= ApiConstants.MAX_RECENT_COLORS) {
                            colorValues.add(1, Integer.valueOf(Color.parseColor(AppUtils.normalizeHexColor(TextStyleDefaults.shadowColorName))));
                            this.colorAdapter.resolveSelection(Color.parseColor(AppUtils.normalizeHexColor(TextStyleDefaults.shadowColorName)));
                            this.colorList.scrollToPosition(1);
                            this.colorAdapter.notifyDataSetChanged();
                            return;
                        }
                        return;
                    }
                    // The null check skips the entry at index 0, which would throw when unboxed;
                    // the shadow name is re-parsed for every comparison.
                    if (colorValues.get(position) != null && Color.parseColor(AppUtils.normalizeHexColor(TextStyleDefaults.shadowColorName)) == colorValues.get(position).intValue()) {
                        this.colorAdapter.resolveSelection(Color.parseColor(AppUtils.normalizeHexColor(TextStyleDefaults.shadowColorName)));
                        this.colorList.scrollToPosition(position);
                        this.colorAdapter.notifyDataSetChanged();
                        return;
                    }
                    position++;
                }
            } else {
                this.colorList.scrollToPosition(0);
                this.colorAdapter.notifyDataSetChanged();
                return;
            }
        }
        // -2 is used only when the background brush, glow name and border name are all unset; if
        // any one of them is set, the value is -3.
        if (TextStyleDefaults.backgroundBrush == null) {
            String glowColorName = TextStyleDefaults.glowColorName;
            if (glowColorName == null || glowColorName.isEmpty()) {
                String borderName = TextStyleDefaults.borderName;
                if (borderName == null || borderName.isEmpty()) {
                    this.colorAdapter.resolveSelection(-2);
                } else {
                    this.colorAdapter.resolveSelection(-3);
                }
            } else {
                this.colorAdapter.resolveSelection(-3);
            }
        } else {
            this.colorAdapter.resolveSelection(-3);
        }
        this.colorList.scrollToPosition(0);
        this.colorAdapter.notifyDataSetChanged();
    }

    /**
     * Returns early when the adapter or list is null, for example before onViewCreated or after
     * onDestroyView; otherwise it applies the same selection rules as scrollToSelectedColor, and
     * any exception is printed rather than thrown.
     */
    public final void refreshColorState() {
        try {
            String shadowColorName = TextStyleDefaults.shadowColorName;
            if (this.colorAdapter == null || this.colorList == null) {
                return;
            }
            if (shadowColorName != null && !shadowColorName.isEmpty()) {
                scrollToSelectedColor();
            } else if (TextStyleDefaults.backgroundBrush == null) {
                String glowColorName = TextStyleDefaults.glowColorName;
                if (glowColorName == null || glowColorName.isEmpty()) {
                    String borderName = TextStyleDefaults.borderName;
                    if (borderName == null || borderName.isEmpty()) {
                        this.colorAdapter.resolveSelection(-2);
                        this.colorList.scrollToPosition(0);
                    } else {
                        this.colorAdapter.resolveSelection(-3);
                        this.colorList.scrollToPosition(0);
                    }
                } else {
                    this.colorAdapter.resolveSelection(-3);
                    this.colorList.scrollToPosition(0);
                }
            } else {
                this.colorAdapter.resolveSelection(-3);
                this.colorList.scrollToPosition(0);
            }
            this.colorAdapter.notifyDataSetChanged();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only the cancel button reacts; the listener is told to close before the parent fragment
        // manager's back stack is popped, and with no entries on that stack nothing is popped.
        if (view.getId() == R.id.btnCancel) {
            EditorListener2 editorListener = this.listener;
            if (editorListener != null) {
                editorListener.onCloseRequested();
            }
            try {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.sticker_mask_color_fragment, container, false);
        try {
            this.colorList = (RecyclerView) view.findViewById(R.id.listAllFont);
            // Orientation 1 is portrait; in portrait the cancel button is not looked up, so it
            // stays null and never gets a click listener.
            if (getResources().getConfiguration().orientation != 1) {
                this.cancelButton = (ImageView) view.findViewById(R.id.btnCancel);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter and clearing these fields drops the view references; with the
        // adapter null, later refresh calls return early.
        RecyclerView recyclerView = this.colorList;
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            this.colorList = null;
        }
        ImageView imageView = this.cancelButton;
        if (imageView != null) {
            imageView.setOnClickListener(null);
            this.cancelButton = null;
        }
        if (this.colorAdapter != null) {
            this.colorAdapter = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        super.onDetach();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // Re-binds every row only when AppStateManager's pending list reports isAdFree.
        if (AppStateManager.getPendingList().isAdFree()) {
            RecyclerView.Adapter adapter = this.colorAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (getResources().getConfiguration().orientation != 1) {
            ImageView imageView = this.cancelButton;
            if (imageView != null) {
                imageView.setOnClickListener(this);
            }
        }
        ArrayList colorValues = this.colors;
        try {
            // If reading or parsing the asset fails before the list is cleared, the list keeps its
            // previous content; a bad entry later on leaves the null entry and the colours parsed
            // before it.
            JSONArray jsonArray = new JSONObject(AssetUtils.readAssetText(this.activity, "colors.json")).getJSONArray("colors");
            colorValues.clear();
            colorValues.add(null);
            if (jsonArray != null) {
                for (int position = 0; position < jsonArray.length(); position++) {
                    colorValues.add(Integer.valueOf(Color.parseColor(AppUtils.normalizeHexColor(jsonArray.getJSONObject(position).getString("rgb")))));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Without a valid activity no adapter is created, so the selection methods stay no-ops.
        if (AppUtils.isContextValid(this.activity)) {
            Activity activity = this.activity;
            ClickHandler4 clickHandler4 = new ClickHandler4(this, 8);
            ContextCompat.getColor(activity, android.R.color.transparent);
            ContextCompat.getColor(this.activity, R.color.color_dark);
            this.colorAdapter = new ColorPickerAdapter(colorValues, clickHandler4);
            String shadowColorName = TextStyleDefaults.shadowColorName;
            if (shadowColorName != null && !shadowColorName.isEmpty()) {
                // The current shadow colour is preselected before the adapter is attached.
                this.colorAdapter.resolveSelection(Color.parseColor(AppUtils.normalizeHexColor(TextStyleDefaults.shadowColorName)));
            }
            this.colorAdapter.callback = this.listener;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // Portrait lays the colours out horizontally (orientation 0), and other orientations
            // lay them out vertically (1).
            if (getResources().getConfiguration().orientation == 1) {
                linearLayoutManager.setOrientation(0);
            } else {
                linearLayoutManager.setOrientation(1);
            }
            this.colorList.setLayoutManager(linearLayoutManager);
            this.colorList.setAdapter(this.colorAdapter);
            // Runs after setAdapter, so the found or inserted position exists when the list
            // scrolls to it.
            scrollToSelectedColor();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-applies the selection each time the visibility hint changes.
        refreshColorState();
    }
}
