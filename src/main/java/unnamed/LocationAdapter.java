/*
 * Feeds a RecyclerView from one list in which a null entry shows a current-location row and every
 * other entry, expected to be a PlaceItem, shows a place row. getItemViewType picks the row type
 * from nullness, and onCreateViewHolder inflates the matching layout and caches its views.
 * onBindViewHolder fills place rows with name, address and icon and attaches a click listener that
 * carries this adapter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;

public final class LocationAdapter extends RecyclerView.Adapter {
    public static final int CURRENT_LOCATION_TYPE = 0;
    public static final int PLACE_TYPE = 1;
    public CallbackDispatcher4 listener;
    public LocationItemListener itemListener;

    /**
     * Null entries are allowed and mark current-location rows; any non-null entry must be a
     * PlaceItem or binding throws ClassCastException.
     */
    public ArrayList locations;

    public LocationAdapter(ArrayList locations, CallbackDispatcher4 listener, LocationItemListener itemListener) {
        this.locations = locations;
        this.listener = listener;
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (locations.get(position) == null)
            return CURRENT_LOCATION_TYPE;
        return PLACE_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Runs for every position. Casting a null entry succeeds, and the null placeItem is only
        // reached in the current-location branch, which never reads it.
        PlaceItem placeItem = (PlaceItem) locations.get(position);

        if (holder instanceof SeriesViewHolder) {
            SeriesViewHolder locationHolder = (SeriesViewHolder) holder;
            locationHolder.titleView.setText(placeItem.getName());
            String address = placeItem.getLocation().getAddress();
            locationHolder.subtitleView.setText(address);
            locationHolder.iconView.setImageResource(R.drawable.ic_location);
            // Listeners are replaced on each bind, so a recycled row always points at the item it
            // now shows.
            holder.itemView.setOnClickListener(new MultiClickListener(8, this, placeItem));

        } else if (holder instanceof CurrentLocationViewHolder) {
            holder.itemView.setOnClickListener(new AdapterClickListener(this, 7));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == CURRENT_LOCATION_TYPE) {
            View row = MiscUtils.inflateLayoutAttach(parent, R.layout.item_current_location, parent, false);
            return new CurrentLocationViewHolder(row);
        } else if (viewType == PLACE_TYPE) {
            View row = MiscUtils.inflateLayoutAttach(parent, R.layout.item_location_place, parent, false);
            SeriesViewHolder locationViewHolder = new SeriesViewHolder(row);
            // Views are looked up once per holder here, so binding does not search the row again.
            locationViewHolder.titleView = row.findViewById(R.id.txt_place_name);
            locationViewHolder.subtitleView = row.findViewById(R.id.txt_address);
            locationViewHolder.iconView = row.findViewById(R.id.imgSocialIcon);
            return locationViewHolder;
        }

        // Reached only for a view type other than the two that getItemViewType returns.
        return null;
    }


}
