package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * State of a background image grid whose cell taps run MultiClickListener kind 27: the images
 * (ImageListResponse.ImageItem) and the listener told the tapped image's id and compressed image.
 */
public abstract class GridAdapter extends RecyclerView.Adapter {
    public ArrayList bgList;
    public ItemClickListener2 bg;
}
