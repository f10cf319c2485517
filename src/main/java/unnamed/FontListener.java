package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;

/**
 * Font tab over the fonts bundled in assets/fonts: TaskRunner kind 20 loads them off the main
 * thread into fontItems and marks the one at selectedFontPath (the text's font), then kind 19 lays
 * out the grid and selects it in the adapter's font mode.
 */
public class FontListener extends BaseFragment {
    public RecyclerView recyclerView;
    public OptionAdapter2 adapter;
    public final ArrayList fontItems = new ArrayList();
    public String selectedFontPath = "";
    /** Told the font picked in the grid. */
    public EditorListener2 listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_font_fragment, container, false);
        recyclerView = view.findViewById(R.id.listAllFont);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new OptionAdapter2(this, activity, fontItems);
        recyclerView.setAdapter(adapter);
        restoreState();
    }

    /** Reloads the bundled fonts and selects the current text's font. */
    public final void restoreState() {
        if (adapter == null) return;
        selectedFontPath = TextStyleDefaults.fontFamily != null ? TextStyleDefaults.fontFamily : "";
        fontItems.clear();
        new Thread(new TaskRunner(this, 20)).start();
    }
}
