/*
 * Texture picker list. onViewCreated fills textures from the "texture" array in the texture.json
 * asset, with a null at each end. When TextStyleDefaults.glowColorName is an http or https URL,
 * that URL goes just after the leading null, and the list is bound to an OptionAdapter with a
 * ClickHandler4 callback. refreshSelection runs after binding and on every setUserVisibleHint
 * call; it marks glowColorName in the adapter and scrolls to it, adding it at index 1 when absent.
 * A result for request 2712 drops the first URL entry and sets glowRadius. The list runs
 * horizontally in portrait, where the cancel button is hidden, and vertically otherwise.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public class TextureFragment extends BaseFragment implements View.OnClickListener {

    public static final int defaultIndex = 0;
    /**
     * Holds texture URL strings plus the two null padding entries; the list is raw-typed, so reads
     * cast to String.
     */
    public final ArrayList textures = new ArrayList<>();

    public RecyclerView recycler;
    public ImageView cancelButton;
    public OptionAdapter adapter;
    public Activity activity;
    public EditorListener2 listener;
    public long lastClickTime;

    /**
     * Needs textures, a non-empty glowColorName, adapter and recycler. Any unmet check falls
     * through to the end, which clears the adapter's selection with an empty name when an adapter
     * exists.
     */
    public final void refreshSelection()
    {
        if (textures != null) {
            if (TextStyleDefaults.glowColorName != null) {
                if (!TextStyleDefaults.glowColorName.isEmpty()) {
                    if (adapter != null) {
                        if (recycler != null) {
                            textures.size();
                            for (int i = 0; i < textures.size(); i++) {
                                if (textures.get(i) != null) {
                                    // An existing equal entry is marked in place, so a match at
                                    // index 4 scrolls to 4.
                                    if (TextStyleDefaults.glowColorName.equals(textures.get(i))) {
                                        adapter.indexOfItem(TextStyleDefaults.glowColorName);
                                        recycler.scrollToPosition(i);
                                        adapter.notifyDataSetChanged();
                                        return;
                                    }
                                }
                            }
                            textures.size();
                            // When there is no match and the list holds more than
                            // ApiConstants.baseListSize entries, the entry at index 1 is replaced
                            // by glowColorName. With exactly baseListSize entries, glowColorName
                            // is inserted at index 1 and the list grows by one. Both cases scroll
                            // to 1.
                            if (textures.size() > ApiConstants.baseListSize) {
                                textures.remove(1);
                                textures.add(1, TextStyleDefaults.glowColorName);
                                adapter.indexOfItem(TextStyleDefaults.glowColorName);
                                recycler.scrollToPosition(1);
                                adapter.notifyDataSetChanged();
                                return;
                            }

                            if (textures.size() == ApiConstants.baseListSize) {
                                textures.add(1, TextStyleDefaults.glowColorName);
                                adapter.indexOfItem(TextStyleDefaults.glowColorName);
                                recycler.scrollToPosition(1);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                            // A list shorter than baseListSize is left alone, and the adapter's
                            // selection is not touched.
                            return;
                        }
                    }
                }
            }
        }
        if (adapter != null) {
            adapter.indexOfItem("");
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. The loop skips nulls and non-URL entries and removes only the
        // first http or https entry. glowRadius becomes 3 even when nothing was removed.
        if (requestCode == 2712 && resultCode == -1 && data != null) {
            data.getStringExtra("pattern_img_path");
            int i = 0;
            while (i < textures.size()) {
                if (textures.get(i) == null || !(((String) textures.get(i)).startsWith("http://") || ((String) textures.get(i)).startsWith("https://"))) {
                    i++;
                } else {
                    // remove(Object) deletes the first equal element, which is this one, because
                    // every earlier entry was null or not a URL.
                    textures.remove(textures.get(i));
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
            TextStyleDefaults.glowRadius = 3;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // activity is taken from baseActivity here; onViewCreated uses it for the asset read, the
        // colour lookups and the adapter.
        activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btnCancel) {
            try {
                FragmentManager fragmentManager = getFragmentManager();
                // Pops the enclosing back stack only when it has entries; otherwise the click has
                // no effect.
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.background_texture_fragment, viewGroup, false);
        this.recycler = (RecyclerView) inflate.findViewById(R.id.listAllTexture);
        this.cancelButton = inflate.findViewById(R.id.btnCancel);
        // Orientation 1 is portrait; there the button is hidden (8 is View.GONE) and gets no click
        // listener.
        if (getResources().getConfiguration().orientation == 1) {
            if (this.cancelButton != null) {
                this.cancelButton.setVisibility(8);
            }
        } else if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(this);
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
        if (recycler != null) {
            recycler.setAdapter(null);
            recycler = null;
        }
        if (adapter != null) {
            adapter = null;
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        try {
            // Clearing first keeps entries from doubling when the view is created again after
            // onDestroyView.
            textures.clear();
            String json = AssetUtils.readAssetText(activity, "texture.json");
            JSONArray textureArray = new JSONObject(json).getJSONArray("texture");
            // null entries pad the start and the end of the list
            textures.add(null);
            if (TextStyleDefaults.glowColorName != null) {
                if (!TextStyleDefaults.glowColorName.isEmpty()) {
                    // Example: an https glowColorName gives [null, that URL, built-in URLs...,
                    // null]; a name that is not a URL is not added here.
                    if (TextStyleDefaults.glowColorName.startsWith("https://") || TextStyleDefaults.glowColorName.startsWith("http://")) {
                        textures.add(TextStyleDefaults.glowColorName);
                    }
                }
            }
            if (textureArray != null) {
                for (int i = 0; i < textureArray.length(); i++) {
                    textures.add(textureArray.getJSONObject(i).getString("url"));
                }
            }
            textures.add(null);
        } catch (Throwable e2) {
            e2.printStackTrace();
        }

        ClickHandler4 callback = new ClickHandler4(this, 9);

        ContextCompat.getColor(activity, android.R.color.transparent);
        ContextCompat.getColor(activity, R.color.color_dark);
        adapter = new OptionAdapter( activity ,textures, callback );
        adapter.indexOfItem(TextStyleDefaults.glowColorName);
        adapter.indexOfItem(TextStyleDefaults.glowColorName);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // LinearLayoutManager orientation 0 is HORIZONTAL and 1 is VERTICAL.
        if (activity.getResources().getConfiguration().orientation == 1) {
            linearLayoutManager.setOrientation(0);
        } else {
            linearLayoutManager.setOrientation(1);
        }
        if (recycler != null && adapter != null) {
            recycler.setLayoutManager(linearLayoutManager);
            recycler.setAdapter(adapter);
        }
        refreshSelection();
    }

    @Override
    public final void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            refreshSelection();
        } catch (final Throwable e) {
            e.printStackTrace();
        }
    }
}
