package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Selection state of a colour list whose swatch taps run MultiClickListener kind 26: the list, the
 * selected position and view, and the presenter told the picked colour.
 */
public abstract class AdapterState extends RecyclerView.Adapter {
    public RecyclerView recyclerView;
    public ArrayList items;
    public int selectedPosition = -1;
    public View selectedView;
    public PresenterHelper presenter;
}
