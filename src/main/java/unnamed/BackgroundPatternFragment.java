/*
 * A fragment with two panes for picking a background pattern: a RecyclerView strip of texture
 * URLs, and an options layout with a seek bar for the chosen pattern. onViewCreated fills
 * textureList from the texture.json asset and hands that same list to an OptionAdapter. It then
 * scrolls to the entry that matches the shared static TextStyleDefaults.shapeName.
 * highlightSelectedTexture, the tab clicks and setUserVisibleHint keep the adapter's selection,
 * the tab colours and the indicators in step with that shared value. The listener receives the
 * path returned through onActivityResult and the close request from the cancel button.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;
import com.jaygoo.widget.RangeSeekBar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BackgroundPatternFragment extends BaseFragment implements View.OnClickListener {

    public static final int DEFAULT_POSITION = 0;
    /**
     * The adapter displays this same list object, so additions and removals here show up after
     * notifyDataSetChanged. Once onViewCreated has filled it, index 0 and the last index hold null
     * placeholders.
     */
    public final ArrayList<String> textureList = new ArrayList<>();
    public ImageView backButton;
    public ImageView cancelButton;
    public Activity activity;
    public OptionAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout textureOptionLayout;
    /**
     * onCreateView looks up seekBar, both tabs, both indicators and cancelButton only in portrait
     * orientation. In landscape they stay null, and the null guards below skip the work that needs
     * them.
     */
    public RangeSeekBar seekBar;
    public TextView patternTab;
    public TextView patternSizeTab;
    public View patternIndicator;
    public View patternIndicatorSize;
    public EditorListener2 listener;
    public long timestamp = 0;
    /**
     * Holds the path of the pattern last opened in the options pane, as set by showPatternOptions.
     */
    public String pendingPath = "";

    public BackgroundPatternFragment() {
    }

    /**
     * Highlight the selected texture option
     */
    public final void highlightSelectedTexture() {
        // When nothing is selected or the views are gone, an empty path clears the adapter's
        // selection so no stale highlight is left.
        if (textureList == null || TextStyleDefaults.shapeName == null || TextStyleDefaults.shapeName.isEmpty() || adapter == null || recyclerView == null) {
            if (adapter != null) {
                OptionAdapter optionAdapter = adapter;
                optionAdapter.indexOfItem("");
                adapter.notifyDataSetChanged();
            }
            return;
        }

        updateTabColors();

        int selectedPosition = -1;
        // Looks for the selected path among the loaded entries. On a match it selects the entry,
        // scrolls to it, refreshes and stops.
        for (int i = 0; i < textureList.size(); i++) {

            if (textureList.get(i)!= null && TextStyleDefaults.shapeName.equals(textureList.get(i))) {
                selectedPosition = i;

                String path = TextStyleDefaults.shapeName;
                adapter.indexOfItem(path);
                recyclerView.scrollToPosition(selectedPosition);


                adapter.notifyDataSetChanged();
                return;
            }
        }

        textureList.size();
        // A selected path that is not in the list is placed at index 1, right after the leading
        // null. Above MAX_ITEM_COUNT entries, slot 1 is overwritten and the size stays the same.
        // At exactly MAX_ITEM_COUNT the path is inserted, so the list grows by one and the next
        // miss overwrites instead. Below that count, neither the list nor the selection changes.
        if (textureList.size() > ApiConstants.MAX_ITEM_COUNT) {
            textureList.remove(1);
            textureList.add(1, TextStyleDefaults.shapeName);
            String path = TextStyleDefaults.shapeName;
            adapter.indexOfItem(path);
            recyclerView.scrollToPosition(1);
            adapter.notifyDataSetChanged();

        } else if (textureList.size() == ApiConstants.MAX_ITEM_COUNT) {
            String selectedTexture = TextStyleDefaults.shapeName;
            textureList.add(1, selectedTexture);
            adapter.indexOfItem(selectedTexture);
            recyclerView.scrollToPosition(1);
            adapter.notifyDataSetChanged();
    }
    }



    /**
     * Show texture grid view
     */
    public final void showTextureGrid() {
        // Needs every view to exist. In landscape the tabs and indicators are null, so the call
        // does nothing there.
        if (!AppUtils.isContextValid(context) || !isAdded() ||
                textureOptionLayout == null || recyclerView == null ||
                patternSizeTab == null || patternTab == null ||
                patternIndicator == null || patternIndicatorSize == null) {
            return;
        }

        textureOptionLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        patternIndicator.setVisibility(View.VISIBLE);
        patternIndicatorSize.setVisibility(View.INVISIBLE);

        // Runs after the options layout is hidden, because updateTabColors only recolours while
        // that layout is GONE. The pattern tab is then forced to the selected colour.
        updateTabColors();

        patternTab.setTextColor(getResources().getColor(R.color.subTabSelected));

    }

    /**
     * Show pattern options view
     */
    public final void showPatternOptions(final String path) {
        // The seek bar update is posted even if the view checks below fail. It uses the
        // letterSpacing value read at the time of the call.
        final int letterSpacing = TextStyleDefaults.letterSpacing;
        if (this.seekBar != null) {
            seekBar.post(new DelayedAction(this, letterSpacing, 2));
        }

        if (AppUtils.isContextValid(context) && isAdded() &&
                textureOptionLayout != null && recyclerView != null &&
                patternSizeTab != null && patternTab != null &&
                patternIndicator != null && patternIndicatorSize != null) {

            textureOptionLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            patternIndicator.setVisibility(View.INVISIBLE);
            patternIndicatorSize.setVisibility(View.VISIBLE);

            patternTab.setTextColor(getResources().getColor(R.color.subTabDisSelected));
            patternSizeTab.setTextColor(getResources().getColor(R.color.subTabSelected));
        }

        if (seekBar != null) {
            // The range listener is attached on every call, not once.
            seekBar.setOnRangeChangedListener(new MultiHolder2(this, 11));
        }

        pendingPath = path;
    }


    /**
     * Recolours the size tab only while the texture strip is shown, meaning the options layout is
     * GONE. It uses the regular tab colour when no pattern is selected and the unselected colour
     * otherwise.
     */
    public final void updateTabColors() {
        if (TextStyleDefaults.shapeName == null || TextStyleDefaults.shapeName.isEmpty()) {
            if (!AppUtils.isContextValid(context) || !isAdded() ||
                    patternSizeTab == null || textureOptionLayout.getVisibility() != View.GONE) {
                return;
            }
            patternSizeTab.setTextColor(getResources().getColor(R.color.editorTabTextColor));

        } else {
            if (!AppUtils.isContextValid(context) || !isAdded() ||
                    patternSizeTab == null || textureOptionLayout.getVisibility() != View.GONE) {
                return;
            }
            patternSizeTab.setTextColor(getResources().getColor(R.color.subTabDisSelected));
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Acts only on request code 2712 with RESULT_OK (-1) and a non-null intent. Every other
        // result only reaches the superclass.
        if (i == 2712 && i2 == -1 && intent != null) {
            String stringExtra = intent.getStringExtra("pattern_img_path");
            int i3 = 0;
            // Removes the first http or https entry before the newly picked image is reported.
            // onViewCreated inserts such an entry when the current selection is remote.
            while (true) {
                if (i3 >= textureList.size()) {
                    break;
                }
                else if (textureList.get(i3) != null && (textureList.get(i3).startsWith("http://") || textureList.get(i3).startsWith("https://"))) {
                    String str2 = textureList.get(i3);
                    textureList.remove(str2);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
                i3++;
            }
            // letterSpacing is set to 3 before the listener is told about the path under index 3.
            TextStyleDefaults.letterSpacing = 3;
            EditorListener2 editorListener = this.listener;
            if (editorListener != null && stringExtra != null) {
                editorListener.onNamedIndex(3, stringExtra);
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Casts the inherited context field, not the argument. If that field holds a non-Activity
        // context, this throws ClassCastException.
        this.activity = (Activity) this.context;
    }



    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBackFromPattern:
                showTextureGrid();
                return;
            case R.id.btnCancel:
                // In portrait, cancel asks the listener to close the panel. In other orientations
                // it pops the fragment back stack when that stack has entries, and any failure is
                // only printed.
                if (isAdded() && getResources().getConfiguration().orientation == 1) {
                    EditorListener2 editorListener = this.listener;
                    if (editorListener != null) {
                        editorListener.onClosePanel();
                        return;
                    }
                    return;
                }
                try {
                    FragmentManager fragmentManager = getFragmentManager();
                    if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                        return;
                    }
                    getChildFragmentManager().getBackStackEntryCount();
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case R.id.btnPattern:
                showTextureGrid();
                return;
            case R.id.btnPatternSize:
                // The size pane opens only when a pattern is selected. Otherwise a toast asks the
                // user to pick one first, provided the context is still valid.
                if (patternSizeTab != null) {
                    if (!(TextStyleDefaults.shapeName == null || TextStyleDefaults.shapeName.isEmpty())) {
                        showPatternOptions(TextStyleDefaults.shapeName);
                        return;
                    } else if (AppUtils.isContextValid(context)) {
                        Toast.makeText(context, getString(R.string.select_pattern_msg), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }



    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The strip, the options layout and the back button are looked up in every orientation;
        // the remaining views only in portrait.
        View inflate = layoutInflater.inflate(R.layout.background_pattern_opt_fragment, viewGroup, false);
        this.recyclerView = inflate.findViewById(R.id.listAllTexture);
        this.textureOptionLayout = inflate.findViewById(R.id.layTextureOption);
        this.backButton = inflate.findViewById(R.id.btnBackFromPattern);
        if (getResources().getConfiguration().orientation == 1) {
            this.seekBar = inflate.findViewById(R.id.patternSeekbar);
            this.patternTab = inflate.findViewById(R.id.btnPattern);
            this.patternSizeTab = inflate.findViewById(R.id.btnPatternSize);
            this.patternIndicator = inflate.findViewById(R.id.viewPattern);
            this.patternIndicatorSize = inflate.findViewById(R.id.viewPatternSize);
            this.cancelButton = inflate.findViewById(R.id.btnCancel);
        }
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaches the adapter and nulls both fields. Later calls such as highlightSelectedTexture
        // then fall into their null guards instead of touching a destroyed view.
        if (this.recyclerView != null) {
            recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
        if (this.adapter != null) {
            this.adapter = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }


    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Click listeners are wired only in portrait, matching where onCreateView looks these
        // views up.
        if (getResources().getConfiguration().orientation == 1) {
            View view2 = this.patternTab;
            if (view2 != null) {
                view2.setOnClickListener(this);
            }
            View view3 = this.patternSizeTab;
            if (view3 != null) {
                view3.setOnClickListener(this);
            }
            View view4 = this.cancelButton;
            if (view4 != null) {
                view4.setOnClickListener(this);
            }
            View view5 = this.backButton;
            if (view5 != null) {
                view5.setOnClickListener(this);
            }
        }
        final ArrayList<String> arrayList = textureList;
        if (AppUtils.isContextValid(activity) && isAdded()) {
            try {

                // Rebuilds the list from scratch in this order: a leading null, the current
                // selection if it is an http(s) URL, every "url" in the asset's "texture" array,
                // then a trailing null. A read or parse failure is printed and keeps whatever had
                // been added so far.
                arrayList.clear();
                String jSONObject = AssetUtils.readAssetText(activity, "texture.json");
                JSONArray jSONArray = new JSONObject(jSONObject).getJSONArray("texture");
                arrayList.add(null);
                if (!(TextStyleDefaults.shapeName == null || TextStyleDefaults.shapeName.isEmpty()) && (TextStyleDefaults.shapeName.startsWith("https://") || TextStyleDefaults.shapeName.startsWith("http://"))) {
                    arrayList.add(TextStyleDefaults.shapeName);
                }
                if (jSONArray != null) {
                    for (int i = 0; i < jSONArray.length(); i++) {
                        arrayList.add(jSONArray.getJSONObject(i).getString("url"));
                    }
                }
                arrayList.add(null);
            } catch (Throwable th) {
                th.printStackTrace();
            }
            Activity activity2 = activity;
            MultiTypeHandler multiTypeHandler=new MultiTypeHandler(this, 10);
            ContextCompat.getColor(activity2, android.R.color.transparent);
            ContextCompat.getColor(activity, R.color.color_dark);
            adapter= new OptionAdapter(activity2,arrayList, multiTypeHandler);


            // The adapter's selection starts at the shared shapeName before the list is shown.
            adapter.indexOfItem(TextStyleDefaults.shapeName);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // In portrait the strip scrolls horizontally; in any other orientation it scrolls
            // vertically.
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                linearLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
            } else {
                linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
            }
            this.recyclerView.setLayoutManager(linearLayoutManager);
            this.recyclerView.setAdapter(adapter);

            // Index 0 is null, so the loop first scrolls to 0 and then keeps looking. A matching
            // entry scrolls there and ends the loop. With no selection, every entry resets the
            // scroll to 0.
            for (int i = 0; i < arrayList.size(); i++) {
                if (!(arrayList.get(i) == null || TextStyleDefaults.shapeName == null || TextStyleDefaults.shapeName.isEmpty())) {
                    if (TextStyleDefaults.shapeName.equals(arrayList.get(i))) {
                        recyclerView.scrollToPosition(i);
                        break;
                    }
                } else {
                    recyclerView.scrollToPosition(0);
                }
            }
            // Ends by placing a selection that is missing from the list and recolouring the tabs.
            highlightSelectedTexture();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // Each time the fragment becomes visible, the highlight and the posted seek bar value are
        // refreshed from the shared defaults. Errors are printed, not rethrown.
        if (z) {
            try {

                highlightSelectedTexture();

                if (this.seekBar != null) {
                    int i = TextStyleDefaults.letterSpacing;
                    seekBar.post(new DelayedAction(this, i, 2));
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }
}
