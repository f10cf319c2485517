/*
 * Lets the user choose a blend colour from a list read from colors.json and then set an intensity
 * for it, reporting each intensity change to an EditorListener2. Two panels share the view:
 * mainLayout holds the colour list and opacityLayout holds the seek bar with its step buttons, and
 * switchToColorTab and switchToIntensityTab swap them and recolour the tabs. Current state lives
 * in TextStyleDefaults, where fontName is parsed as the chosen colour's hex string (empty meaning
 * none) and maxCharCount is the intensity. Views are found in onCreateView, wired and given their
 * adapter in onViewCreated, and released in onDestroyView. The tabs, seek bar and buttons are
 * looked up only in portrait, so in other orientations those fields stay null.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BackgroundBlendFragment extends BaseFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public static final int                 NONE = 0;
    public        ColorPickerAdapter        colorAdapter = null;
    public        RelativeLayout            colorLayout;
    public        LinearLayout              opacityLayout;
    public        LinearLayout              mainLayout;
    public        RecyclerView              colorRecycler;
    public        EditorListener2           listener;
    public        TextView                  valueText;
    public        SeekBar                   intensitySeekBar;
    public        ImageView intensityLeftButton, intensityRightButton;
    public        ImageView                 colorPickerView;
    public        TextView                  colorTab, intensityTab;

    /**
     * After onViewCreated, index 0 holds a null placeholder followed by the colours from
     * colors.json; a custom colour from selectColorInList goes in at index 1.
     */
    public final ArrayList<Integer>         colors = new ArrayList<>();
    /**
     * Colour passed to openIntensityControl; each later onRangeChanged report carries it.
     */
    public        int                       selectedColor;
    public ImageView cancelButton,infoButton;

    public BackgroundBlendFragment() {
    }

    /**
     * Highlights the current colour in the list. With a non-empty fontName it parses the hex
     * string and looks for an equal entry; the first hit is selected and scrolled to, and the
     * method returns. With no hit, the colour is inserted at index 1 only once the list has
     * reached ApiConstants.COLOR_LIST_LIMIT entries. For a limit L: with exactly L entries it is
     * added, giving L + 1. With more than L, the old entry at index 1 is removed first, so a
     * second unmatched colour replaces the first and the size stays L + 1. Below L nothing is
     * inserted or selected.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void selectColorInList() {
        if (TextStyleDefaults.fontName != null && !TextStyleDefaults.fontName.isEmpty() && colors != null) {
            if (colorAdapter != null && colorRecycler != null) {
                for (int i = 0; i < colors.size(); i++) {
                    // Skips the null placeholder, which would throw when unboxed for the
                    // comparison below.
                    if (colors.get(i) != null) {
                        if (Color.parseColor(AppUtils.normalizeHexColor(TextStyleDefaults.fontName)) == colors.get(i)) {
                            colorAdapter.resolveSelection(Color.parseColor(AppUtils.normalizeHexColor(TextStyleDefaults.fontName)));
                            colorRecycler.scrollToPosition(i);
                            colorAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
                updateIntensityTabColor();
                if (colors.size() > ApiConstants.COLOR_LIST_LIMIT) {
                    colors.remove(1);
                    colors.add(1, Color.parseColor(AppUtils.normalizeHexColor(TextStyleDefaults.fontName)));
                    colorAdapter.resolveSelection(Color.parseColor(AppUtils.normalizeHexColor(TextStyleDefaults.fontName)));
                    colorRecycler.scrollToPosition(1);
                    colorAdapter.notifyDataSetChanged();
                } else if (colors.size() == ApiConstants.COLOR_LIST_LIMIT) {
                    colors.add(1, Color.parseColor(AppUtils.normalizeHexColor(TextStyleDefaults.fontName)));
                    colorAdapter.resolveSelection(Color.parseColor(AppUtils.normalizeHexColor(TextStyleDefaults.fontName)));
                    colorRecycler.scrollToPosition(1);
                    colorAdapter.notifyDataSetChanged();
                }
            }
        } else if (TextStyleDefaults.fontName != null && TextStyleDefaults.fontName.isEmpty()) {
            if (colorAdapter != null && colorRecycler != null) {
                updateIntensityTabColor();
                colorAdapter.resolveSelection(-2);
                colorRecycler.scrollToPosition(0);
                colorAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Resets the panel to the colour tab and re-syncs the list selection; any Throwable, such as
     * getString failing on a detached fragment, is caught and printed instead of propagating.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void refreshPanel() {
        try {
            switchToColorTab();
            // switchToColorTab has already hidden opacityLayout whenever the activity is valid and
            // the fragment added, so the intensity branch below is taken only when that call did
            // nothing.
            if (mainLayout != null && opacityLayout != null && valueText != null) {
                if (opacityLayout.getVisibility() == View.VISIBLE) {
                    opacityLayout.setVisibility(View.VISIBLE);
                    mainLayout.setVisibility(View.GONE);
                    // The label is the string resource plus the stored value, e.g. the label
                    // followed by " : 40" for an intensity of 40.
                    valueText.setText(getString(R.string.btnBgBlendIntensity) + " : " + TextStyleDefaults.maxCharCount);
                    if (intensitySeekBar != null) {
                        intensitySeekBar.setProgress(TextStyleDefaults.maxCharCount);
                    }
                } else {
                    opacityLayout.setVisibility(View.GONE);
                    mainLayout.setVisibility(View.VISIBLE);
                }
            }
            selectColorInList();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the colour panel and marks the colour tab selected. The guard is needed because
     * getResources requires an attached fragment. The intensity tab's colour is taken from
     * updateIntensityTabColor, so it reflects whether a colour is chosen.
     */
    public void switchToColorTab() {
        if (AppUtils.isContextValid(activity) && isAdded()) {
            if (opacityLayout != null && mainLayout != null) {
                opacityLayout.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
            }
            updateIntensityTabColor();
            if (colorTab != null)
                colorTab.setTextColor(getResources().getColor(R.color.subTabSelected));
        }
    }

    /**
     * Tells the listener onCloseRequested first, then swaps to the intensity panel and swaps the
     * tab colours; if any of the four views is null, only the notification happens.
     */
    public void switchToIntensityTab() {
        if (AppUtils.isContextValid(activity) && isAdded()) {
            if (listener != null)
                listener.onCloseRequested();
            if (opacityLayout != null && mainLayout != null && colorTab != null && intensityTab != null) {
                opacityLayout.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
                colorTab.setTextColor(getResources().getColor(R.color.subTabDisSelected));
                intensityTab.setTextColor(getResources().getColor(R.color.subTabSelected));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.background_blend_fragment, container, false);
        try {
            mainLayout = view.findViewById(R.id.tintColorMain);
            colorRecycler = view.findViewById(R.id.listAllFont);
            opacityLayout =  view.findViewById(R.id.layOpacity);
            valueText = view.findViewById(R.id.txtValue);
            colorLayout =  view.findViewById(R.id.layColor);
            // The tab buttons, seek bar, step buttons, colour preview and header buttons are
            // looked up only in portrait; other orientations leave these fields null.
            if (isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                colorTab =  view.findViewById(R.id.btnBgBlendColor);
                intensityTab =  view.findViewById(R.id.btnBgBlendIntensity);
                intensitySeekBar =  view.findViewById(R.id.sbControl);
                intensityLeftButton =  view.findViewById(R.id.btnIntensityControlLeft);
                intensityRightButton =  view.findViewById(R.id.btnIntensityControlRight);
                colorPickerView =  view.findViewById(R.id.color_picker_view);
                infoButton=view.findViewById(R.id.btnInfo);
                cancelButton = view.findViewById(R.id.btnCancel);
                if (intensitySeekBar != null && AppUtils.isContextValid(activity) && isAdded()) {
                    // Set a thumb
                    intensitySeekBar.setThumb(ContextCompat.getDrawable(activity,R.drawable.ic_bkg_option_thumb));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Nulls all view fields and the adapter so the fragment instance, which can outlive its view,
     * does not hold the destroyed hierarchy. setAdapter(null) comes first so the RecyclerView lets
     * go of the adapter. When the view is created again, onViewCreated reloads the colours and
     * builds a new adapter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (colorRecycler != null) {
            colorRecycler.setAdapter(null);
            colorRecycler = null;
        }
        if (mainLayout != null) {
            mainLayout.removeAllViews();
            mainLayout = null;
        }

        if (colorAdapter != null) {
            colorAdapter = null;
        }

        if (opacityLayout != null) {
            opacityLayout.removeAllViews();
            opacityLayout = null;
        }
        if (valueText != null)
            valueText = null;
        if (intensityLeftButton != null)
            intensityLeftButton = null;
        if (intensityRightButton != null)
            intensityRightButton = null;
        colorTab = null;
        intensityTab = null;
        intensitySeekBar = null;
        colorPickerView = null;
        cancelButton = null;
        infoButton = null;
        colorLayout = null;

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Dispatches the panel's clicks by view id; ids not listed have no effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layColor:
            case R.id.btnBgBlendColor:
                switchToColorTab();
                break;
            case R.id.btnBgBlendIntensity:
                // Intensity needs a chosen colour. With one, its parsed value opens the control;
                // otherwise the select_blend_color_msg toast is shown.
                if (TextStyleDefaults.fontName != null && !TextStyleDefaults.fontName.isEmpty()) {
                    openIntensityControl(Color.parseColor(AppUtils.normalizeHexColor(TextStyleDefaults.fontName)));
                } else {
                    if (AppUtils.isContextValid(activity)) {
                        Toast.makeText(activity, getString(R.string.select_blend_color_msg), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.btnCancel:
                // In portrait, the listener closes the whole panel. In other orientations, the
                // fragment is popped from its manager's back stack when that stack has entries,
                // and only then is the listener told through onCloseRequested.
                if (isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (listener != null) {
                        listener.onClosePanel();
                    }
                } else {
                    //pop back current fragment
                    try {
                        androidx.fragment.app.FragmentManager fragmentManager = getFragmentManager();
                        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                            fragmentManager.popBackStack();
                            if(listener!=null){listener.onCloseRequested();}

                        } else {
                            getChildFragmentManager().getBackStackEntryCount();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                break;

            // The listener gets onPause2 before onCloseRequested.
            case R.id.btnInfo:
                if (listener!=null){
                    listener.onPause2();
                    listener.onCloseRequested();
                }
                break;
            // The step buttons move progress by one and then call onStopTrackingTouch themselves.
            // setProgress from code fires onProgressChanged but not the tracking callbacks that
            // report to the listener. SeekBar clamps progress to its range, so pressing left at 0
            // keeps 0 but still reports 0.
            case R.id.btnIntensityControlLeft:
                if (intensitySeekBar != null) {
                    intensitySeekBar.setProgress(intensitySeekBar.getProgress() - 1);
                    onStopTrackingTouch(intensitySeekBar);
                }
                break;
            case R.id.btnIntensityControlRight:
                if (intensitySeekBar != null) {
                    intensitySeekBar.setProgress(intensitySeekBar.getProgress() + 1);
                    onStopTrackingTouch(intensitySeekBar);
                }
                break;
        }
    }

    /**
     * Opens the intensity panel for color. It syncs the seek bar and label to the stored
     * intensity, remembers the colour for later reports and paints colorPickerView with it.
     */
    @SuppressLint("SetTextI18n")
    public void openIntensityControl(int color) {
        try {
            // Read before switchToIntensityTab makes the panel visible, so the slide-in animation
            // below is applied only when the panel was hidden on entry.
            boolean wasVisible = opacityLayout != null && opacityLayout.getVisibility() == View.VISIBLE;
            switchToIntensityTab();
            // Shows the bare number, unlike refreshPanel's labelled form; onProgressChanged keeps
            // it in step afterwards.
            if (valueText != null)
                valueText.setText(String.valueOf(TextStyleDefaults.maxCharCount));
            if (intensitySeekBar != null) {
                intensitySeekBar.setProgress(TextStyleDefaults.maxCharCount);
                intensitySeekBar.setOnSeekBarChangeListener(this);
            }
            this.selectedColor = color;
            String selected = AppUtils.intToHex(selectedColor);
            colorPickerView.setBackgroundColor(selectedColor);
            if (mainLayout != null && opacityLayout != null && AppUtils.isContextValid(activity)) {
                if (!wasVisible) {

                    Animation mopenMenu = AnimationUtils.loadAnimation(activity, R.anim.bottom_to_top_enter_anim);
                    opacityLayout.setAnimation(mopenMenu);
                    opacityLayout.setVisibility(View.VISIBLE);
                    mainLayout.setVisibility(View.GONE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (valueText != null) {
            valueText.setText(String.valueOf(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onRangeChanged(selectedColor, seekBar.getProgress(), TextStyleDefaults.isBold);
        }
    }

    /**
     * Colours the intensity tab with subTabDisSelected when a colour is chosen, and with
     * editorTabTextColor when fontName is null or empty. Nothing changes unless the activity is
     * valid, the fragment is added and the tab was looked up.
     */
    public void updateIntensityTabColor() {
        if (TextStyleDefaults.fontName != null && !TextStyleDefaults.fontName.isEmpty()) {
            if (AppUtils.isContextValid(activity) && isAdded()) {
                if (intensityTab != null)
                    intensityTab.setTextColor(getResources().getColor(R.color.subTabDisSelected));
            }
        } else {
            if (AppUtils.isContextValid(activity) && isAdded()) {
                if (intensityTab != null)
                    intensityTab.setTextColor(getResources().getColor(R.color.editorTabTextColor));
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResume() {
        super.onResume();
         // When AppStateManager's pending list reports ad-free, the adapter rebinds all rows on
         // resume.
         if (AppStateManager.getPendingList().isAdFree()) {
            if (colorAdapter != null)
                colorAdapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached only in portrait, matching where onCreateView looked these views
        // up; colorLayout is found in every orientation but is also only wired here.
        if (isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (intensityLeftButton != null && intensityRightButton != null) {

                intensityRightButton.setOnClickListener(this);
                intensityLeftButton.setOnClickListener(this);
            }

            // The seek bar and both tabs are wired only if all three were found.
            if (intensitySeekBar != null && intensityTab != null && colorTab != null) {
                intensitySeekBar.setOnSeekBarChangeListener(this);
                colorTab.setOnClickListener(this);
                intensityTab.setOnClickListener(this);
            }
            if (cancelButton != null)
                cancelButton.setOnClickListener(this);
            if (infoButton != null)
                infoButton.setOnClickListener(this);
            if (colorLayout != null)
                colorLayout.setOnClickListener(this);
        }

        if (AppUtils.isContextValid(activity)) {
            try {
                // Expects an object whose "colors" array holds objects with an "rgb" hex string.
                // The list is cleared before refilling so a view recreated on the same instance
                // does not duplicate entries. If an entry fails to parse, the exception is
                // printed, the colours read before it are kept, and the adapter is still built
                // from them.
                String mString = AssetUtils.readAssetText(activity, "colors.json");
                JSONObject m_jArry = new JSONObject(mString);
                JSONArray m_jArry_inner = m_jArry.getJSONArray("colors");

                colors.clear();
                colors.add(null);
                if (m_jArry_inner != null) {
                    for (int i = 0; i < m_jArry_inner.length(); i++) {
                        JSONObject jo_inside = m_jArry_inner.getJSONObject(i);
                        String rgb = jo_inside.getString("rgb");
                        colors.add(Color.parseColor(AppUtils.normalizeHexColor(rgb)));
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            colorAdapter = new ColorPickerAdapter(colors, new MultiTypeHandler(this, 9));
            int colorSelected = ContextCompat.getColor(activity, android.R.color.transparent);
            int unSelectedColor = ContextCompat.getColor(activity, R.color.color_dark);
            colorAdapter.callback = listener;
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            // Horizontal strip in portrait, vertical list otherwise.
            if (isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            } else {
                layoutManager.setOrientation(RecyclerView.VERTICAL);
            }
            if (colorRecycler != null) {
                colorRecycler.setLayoutManager(layoutManager);
                colorRecycler.setAdapter(colorAdapter);
            }
            // Runs after the adapter is attached, so the current colour is highlighted, or
            // inserted at index 1, in the freshly loaded list.
            selectColorInList();
        }

    }

    /**
     * Re-syncs the panel on every visibility change; on becoming visible it also asks the parent
     * to refresh its fragments. The parent must be a BackgroundMenuFragment or absent, otherwise
     * the cast throws.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        refreshPanel();
        if (isVisibleToUser) {
            BackgroundMenuFragment parentFragment = (BackgroundMenuFragment) getParentFragment();
            if (parentFragment != null) {
                parentFragment.refreshFragments(true);
            }
        }
    }
}
