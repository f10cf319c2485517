package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.infographicmaker.R;

/**
 * The add-your-own card of the gradient list, with its pro label.
 */
public final class CustomGradientHolder extends RecyclerView.ViewHolder {
    public final ImageView plusView;

    public CustomGradientHolder(View view) {
        super(view);
        this.plusView = view.findViewById(R.id.proLabel);
    }
}
