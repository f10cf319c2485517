package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.infographicmaker.R;

/**
 * Views of one colour palette card (color_palette_item): the card and the strip its colours fill.
 */
public final class ItemBinding {
    public final CardView card;
    public final LinearLayout colorStrip;

    public ItemBinding(CardView card, LinearLayout colorStrip) {
        this.card = card;
        this.colorStrip = colorStrip;
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        CardView card = (CardView) inflater.inflate(R.layout.color_palette_item, parent, false);
        return new ItemBinding(card, card.findViewById(R.id.layColors));
    }
}
