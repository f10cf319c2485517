/*
 * Shows a palette of colors read from the colors.json asset and highlights
 * TextStyleDefaults.textColor in it. onCreateView finds the list and the cancel button.
 * onViewCreated fills colors, builds a ColorPickerAdapter over that same list and selects the
 * current color, and setUserVisibleHint repeats the selection. selectCurrentColor edits the shared
 * list in place and then notifies the adapter. listener becomes the adapter's callback and is told
 * to close on cancel.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StickerColorFragment extends BaseFragment implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public RecyclerView fontList;
    public ColorPickerAdapter colorAdapter;
    public EditorListener2 listener;
    public ImageView cancelButton;
    /**
     * After loading, index 0 holds null and the parsed colors start at index 1; selectCurrentColor
     * never touches index 0.
     */
    public final ArrayList<Integer> colors = new ArrayList<>();

    public StickerColorFragment() {
        this.colorAdapter = null;
    }

    /**
     * Needs the list, adapter and RecyclerView, so it does nothing before onViewCreated or after
     * onDestroyView. A color already in the list is selected and scrolled to at its own index.
     */
    public final void selectCurrentColor() {
        if (this.colors != null && this.colorAdapter != null && this.fontList != null) {
            for(int i = 0; i < this.colors.size(); ++i) {
                if (this.colors.get(i) != null && TextStyleDefaults.textColor == (Integer)this.colors.get(i)) {
                    this.colorAdapter.resolveSelection(TextStyleDefaults.textColor);
                    this.fontList.scrollToPosition(i);
                    this.colorAdapter.notifyDataSetChanged();
                    return;
                }
            }

            // An unlisted color goes to slot 1. At exactly maxColorCount entries it is inserted,
            // growing the list by one; above that it overwrites slot 1, so only one custom color
            // is kept. With a limit of 3, [null, A, B] plus custom C gives [null, C, A, B], and a
            // later D gives [null, D, A, B]. Shorter lists are left alone and nothing is selected.
            int size = this.colors.size();
            colors.size();
            if (size > ApiConstants.maxColorCount) {
                this.colors.remove(1);
                this.colors.add(1, TextStyleDefaults.textColor);
                this.colorAdapter.resolveSelection(TextStyleDefaults.textColor);
                this.fontList.scrollToPosition(1);
                this.colorAdapter.notifyDataSetChanged();
            } else if (this.colors.size() == ApiConstants.maxColorCount) {
                this.colors.add(1, TextStyleDefaults.textColor);
                this.colorAdapter.resolveSelection(TextStyleDefaults.textColor);
                this.fontList.scrollToPosition(1);
                this.colorAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public final void onClick(View v) {
        // Cancel first notifies the listener, then pops the enclosing back stack if it has
        // entries; errors are printed, not thrown.
        if (v.getId() == R.id.btnCancel) {
            try {
                if (this.listener != null) {
                    this.listener.onCloseRequested();
                }

                androidx.fragment.app.FragmentManager fragmentManager = this.getFragmentManager();
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                    return;
                }

                this.getChildFragmentManager().getBackStackEntryCount();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.sticker_color_fragment, container, false);

        try {
            this.fontList = (RecyclerView) view.findViewById(R.id.listAllFont);
            // Orientation 2 is landscape, the only case where the button stays visible;
            // onViewCreated uses the same test to attach the click listener.
            if (this.getResources().getConfiguration().orientation == 2) {
                this.cancelButton = (ImageView) view.findViewById(R.id.btnCancel);
            } else {
                this.cancelButton = (ImageView) view.findViewById(R.id.btnCancel);
                if (this.cancelButton != null) {
                    this.cancelButton.setVisibility(View.GONE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter and nulling the views drops the hold on the destroyed hierarchy;
        // until onViewCreated runs again, selectCurrentColor returns at once.
        if (this.fontList != null) {
            this.fontList.setAdapter(null);
            this.fontList = null;
        }

        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(null);
            this.cancelButton = null;
        }

        if (this.colorAdapter != null) {
            this.colorAdapter = null;
        }

    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rows are rebound only when AppStateManager reports ad-free and an adapter exists.
        if (AppStateManager.getPendingList().isAdFree() && this.colorAdapter != null) {
            this.colorAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.getResources().getConfiguration().orientation == 2 && this.cancelButton != null) {
            this.cancelButton.setOnClickListener(this);
        }

        final ArrayList<Integer> colors = this.colors;
        if (ActivityUtils.isContextValid(this.activity)) {
            try {
                String json = AssetUtils.readAssetText(this.activity, "colors.json");
                JSONObject obj = new JSONObject(json);
                JSONArray colorArray = obj.getJSONArray("colors");

                // The list is rebuilt on every view creation, so entries are never duplicated. A
                // malformed entry makes the JSON calls or Color.parseColor throw; the catch prints
                // it and keeps the colors parsed so far.
                this.colors.clear();
                this.colors.add(null);
                if (colorArray != null) {
                    for(int i = 0; i < colorArray.length(); ++i) {
                        String colorHex = colorArray.getJSONObject(i).getString("rgb");
                        this.colors.add(Color.parseColor(colorHex));
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            EditorHolder callback = new EditorHolder(this, 14);
            ContextCompat.getColor(this.activity, android.R.color.transparent);
            ContextCompat.getColor(this.activity, R.color.color_dark);
            // The adapter starts with no selected position (-1), reads the colors list that was
            // just filled, and gets the current text color's selection before it is attached.
            this.colorAdapter = new ColorPickerAdapter(9);
            new ArrayList<>();
            this.colorAdapter.selectedPosition = -1;
            this.colorAdapter.context = callback;
            this.colorAdapter.items = colors;
            this.colorAdapter.resolveSelection(TextStyleDefaults.textColor);
            this.colorAdapter.callback = this.listener;

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            // Orientation 1 is portrait, where the palette scrolls horizontally; any other
            // orientation lays it out vertically.
            if (this.getResources().getConfiguration().orientation == 1) {
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            } else {
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            }

            if (this.fontList != null && this.colorAdapter != null) {
                this.fontList.setLayoutManager(layoutManager);
                this.fontList.setAdapter(this.colorAdapter);
            }

            this.selectCurrentColor();
        }
    }

    /**
     * May run before the view exists; the guard in selectCurrentColor then makes it a no-op, and
     * any error is printed.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        try {
            this.selectCurrentColor();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
