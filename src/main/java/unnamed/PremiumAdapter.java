package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.List;

/**
 * The premium screen's feature cards (images from assets). Once the fragment asks for it, the list
 * repeats five times so the auto-scroll can keep going.
 */
public class PremiumAdapter extends RecyclerView.Adapter<PremiumAdapter.CardHolder> {
    public final PremiumFragment fragment;
    public final AppStateManager imageLoader;
    public final List<String> cards;

    public PremiumAdapter(PremiumFragment fragment, AppStateManager imageLoader, List<String> cards) {
        this.fragment = fragment;
        this.imageLoader = imageLoader;
        this.cards = cards;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_premium_feature, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        // Positions past the list wrap around: with 4 cards and the five-fold count of 20,
        // position 9 shows card 9 % 4 = 1.
        String path = cards.get(position % cards.size());
        imageLoader.loadImageNoResize(holder.image, "file:///android_asset/" + path, null);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows; an empty list also gives 0, so binding never runs and the
        // modulo never divides by zero.
        if (cards == null) {
            return 0;
        }
        return fragment.showItemCountSizeIntoFiveList ? cards.size() * 5 : cards.size();
    }

    public static class CardHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public CardHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imgPremiumCard);
        }
    }
}
