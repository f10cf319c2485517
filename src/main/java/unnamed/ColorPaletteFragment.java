/*
 * Loads color palettes from a bundled JSON asset into the shared static SvgChartUtils.cache and
 * shows that list in a two-column grid, with the palette matching TemplateState.paletteId
 * preselected. The asset is parsed only while the cache is empty, so a later instance reuses the
 * converted entries. Parsing turns each palette's fill and text hex strings into int color lists.
 * The context comes from onAttach. releaseResources clears the context, gson, handler and
 * refreshTask on both detach and destroy. If parsing throws, the stack trace is printed and the
 * grid shows whatever entries were added before the failure.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.infographicmaker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that shows the available color palettes in a grid.
 */
public class ColorPaletteFragment extends Fragment implements View.OnClickListener {

    public static final int INITIAL_INDEX = 0;

    /**
     * Set in onAttach and nulled by releaseResources; onViewCreated builds the grid only when
     * AppUtils.isContextValid accepts this value.
     */
    public Context context;
    public RecyclerView recyclerView;
    public EditorListener2 adapter;

    public Handler handler;
    /**
     * Created at the end of onViewCreated; releaseResources removes it from the handler's queue
     * before dropping both.
     */
    public SwitchRunnable refreshTask;
    public Gson gson;

    /**
     * @param savedInstanceState Is the saved instance state to restore the fragment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onViewCreated recreates this if releaseResources has nulled it in the meantime.
        gson = new Gson();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.color_palette_fragment, container, false);
        recyclerView = view.findViewById(R.id.rvColorPalette);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PageTouchListener pageTouchListener = new PageTouchListener(2);
        recyclerView.addOnItemTouchListener(pageTouchListener);
        recyclerView.setNestedScrollingEnabled(false);

        if (AppUtils.isContextValid(context)) {

            // The cache is static, so this branch reads the asset only once while the cache stays
            // filled.
            if ((SvgChartUtils.cache).isEmpty()) {
                try {

                    if (gson == null) {
                        gson = new Gson();
                    }

                    String string = AssetUtils.readAssetText(context, "Infographic_color_palette.json");
                    // The token supplies the full generic list type, which Gson cannot recover
                    // from a raw class because of type erasure.
                    java.lang.reflect.Type type = new PaletteCategoryListToken().getType();
                    ArrayList<PaletteCategory> list = gson.fromJson(string, type);
                    // The categories are flattened into a header item built from the category
                    // name, followed by that category's palettes. For example, categories with 3
                    // and 2 palettes give 7 entries in the order H,P,P,P,H,P,P.
                    for (PaletteCategory category : list) {
                        SvgChartUtils.cache.add(new TemplateItem(category.getName()));
                        SvgChartUtils.cache.addAll(category.getPalettes());
                    }

                    for (TemplateItem template : (ArrayList<TemplateItem>) SvgChartUtils.cache) {
                        List<String> fill = template.getFill();
                        if (fill != null) {
                            int length = fill.size();
                            // Five fill colors are parsed one-to-one. Two to four colors are first
                            // expanded by expandColors using the template's mode. Other lengths
                            // get no int fill. If Color.parseColor throws on a bad string, the
                            // whole loop exits into the catch and later templates stay
                            // unconverted.
                            if (length == 5) {
                                ArrayList<Integer> color_pallate_arr1 = new ArrayList<>();
                                for (String fillColor : fill) {
                                    int color = Color.parseColor(fillColor);
                                    color_pallate_arr1.add(color);
                                }
                                template.setFillIntColor(color_pallate_arr1);
                            } else if (length == 2 || length == 3 || length == 4) {
                                ArrayList<String> arr = ColorPaletteAdapter.expandColors(template.getMode(), fill);
                                ArrayList<Integer> num = new ArrayList<>();
                                for (String fillColor : arr) {
                                    int color = Color.parseColor(fillColor);
                                    num.add(color);
                                }
                                template.setFillIntColor(num);
                            } else {
                                fill.size();
                                template.getId();
                            }
                        }
                        List<String> textColors = template.getText();
                        if (textColors != null) {
                            int length = textColors.size();
                            // This case is checked before the general 2–4 branch. One color, or
                            // two that are equal ignoring case, is repeated five times. For
                            // example, ["#FFFFFF","#ffffff"] yields five copies of white.
                            if (length == 1 || (length == 2 && textColors.get(0).equalsIgnoreCase(textColors.get(1)))) {
                                ArrayList<Integer> color_pallate_arr1 = new ArrayList<>();
                                color_pallate_arr1.add(Color.parseColor(textColors.get(0)));
                                color_pallate_arr1.add(Color.parseColor(textColors.get(0)));
                                color_pallate_arr1.add(Color.parseColor(textColors.get(0)));
                                color_pallate_arr1.add(Color.parseColor(textColors.get(0)));
                                color_pallate_arr1.add(Color.parseColor(textColors.get(0)));
                                template.setTextIntColor(color_pallate_arr1);
                            } else if (length == 2 || length == 3 || length == 4) {
                                ArrayList<String> arr = ColorPaletteAdapter.expandColors(template.getMode(), textColors);
                                ArrayList<Integer> num = new ArrayList<>();
                                for (String fillColor : arr) {
                                    int color = Color.parseColor(fillColor);
                                    num.add(color);
                                }
                                template.setTextIntColor(num);
                            } else if (length == 5) {
                                ArrayList<Integer> color_pallate_arr1 = new ArrayList<>();
                                for (String fillColor : textColors) {
                                    int color = Color.parseColor(fillColor);
                                    color_pallate_arr1.add(color);
                                }
                                template.setTextIntColor(color_pallate_arr1);
                            } else {
                                textColors.size();
                                template.getId();
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            // The adapter gets the static cache list itself, so it sees the same entries as every
            // other user. -1 means nothing is selected unless the loop below finds a match.
            ColorPaletteAdapter adapter = new ColorPaletteAdapter();
            adapter.selectedPosition = -1;
            adapter.context = context;
            adapter.items = SvgChartUtils.cache;
            new Handler();
            int selectedId = TemplateState.paletteId;
            // preselect the palette whose id matches the current one
            for (int i = 0; i < adapter.items.size(); i++) {
                TemplateItem item = (TemplateItem) adapter.items.get(i);
                if (item.getId() != null && selectedId == item.getId().intValue()) {
                    adapter.selectedPosition = i;
                    break;
                }
            }
            adapter.dispatcher = new CallbackDispatcher(this, 1);

            // Two spans, orientation 1 (vertical), not reversed.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2, 1, false);
            layoutManager.setSpanSizeLookup(new ColorGridSpanSizeLookup(1));
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // This brings the preselected palette into view.
            recyclerView.scrollToPosition(adapter.selectedPosition);
        }

        // These are created even when the context check failed and no grid was built.
        handler = new Handler();
        refreshTask = new SwitchRunnable(this, 4);
    }


    /**
     * This method is used to release all reference and allocated objects.
     */
    public void releaseResources() {
        // This runs from both onDetach and onDestroy. The null checks make the second call do
        // nothing. handler and refreshTask are cleared only when both are non-null.
        if (context != null) {
            context = null;
        }
        if (gson != null) {
            gson = null;
        }
        if (handler != null) {
            if (refreshTask != null) {
                handler.removeCallbacks(refreshTask);
                handler = null;
                refreshTask = null;
            }
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onDetach() {
        super.onDetach();

        releaseResources();

    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference avoids holding the destroyed view hierarchy.
        if (recyclerView != null) {
            recyclerView = null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

}
