package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;

/**
 * Image tab of the background panel: a strip of the options row (colour picker and None card), the
 * page's background image (TextStyleDefaults.alignName) and the get-more row. Picking the image
 * reaches the listener through ClickHandler kind 1, the rows through BackgroundOptionClickListener.
 */
public class BackgroundImageFragment extends BaseFragment {
    public EditorListener2 listener;
    public RecyclerView recyclerView;
    public BackgroundAdapter adapter;
    public final ArrayList images = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.background_image_fragment, container, false);
        recyclerView = view.findViewById(R.id.listAllImg);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new BackgroundAdapter(activity, images, new CodedOutput(this, 0));
        adapter.imageManager = listener;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        refreshImage();
    }

    /** Rebuilds the strip around the current background image and marks the selection. */
    public final void refreshImage() {
        if (adapter == null) return;
        images.clear();
        images.add(null);
        String current = TextStyleDefaults.alignName;
        if (current != null && !current.isEmpty() && !current.startsWith("#")) {
            images.add(current);
        }
        images.add(null);
        adapter.indexOfItem(current);
        adapter.notifyDataSetChanged();
    }
}
