/*
 * Shows each preset gradient as a card. onBindViewHolder casts the entry to GradientColor, draws
 * it into the card's gradient view through GradientBuilder, and sets a ClickHandler carrying the
 * gradient and its position. A null list counts as empty, so the adapter can be built before the
 * gradients are loaded.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;

/**
 * The preset gradients of the background picker (linear or radial, from bg_gradient_colors.json).
 * A tap goes through ClickHandler kind 3 to listener.onItemClick(position, gradient).
 */
public final class GradientAdapter extends RecyclerView.Adapter<GradientHolder> {
    public final Activity activity;
    public final ArrayList gradients;
    public ItemClickListener2 listener;

    public GradientAdapter(Activity activity, ArrayList gradients) {
        this.activity = activity;
        this.gradients = gradients;
    }

    @Override
    public int getItemCount() {
        return gradients == null ? 0 : gradients.size();
    }

    @Override
    public GradientHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GradientHolder(MiscUtils.inflateLayout(parent, R.layout.card_gradient, null));
    }

    @Override
    public void onBindViewHolder(GradientHolder holder, int position) {
        GradientColor gradientColor = (GradientColor) gradients.get(position);
        // Type 1 is drawn radial. Every other type, sweep (2) included, is drawn as linear.
        if (gradientColor.getGradientType() == 1) {
            GradientBuilder radial = GradientBuilder.radial(gradientColor.getGradientRadius());
            // The stored colour strings become ints through AppUtils.parseColorArray. The radius
            // is passed on as stored.
            radial.setColors(AppUtils.parseColorArray(gradientColor.getColorList()));
            radial.applyTo(holder.gradientView);
        } else {
            GradientBuilder linear = GradientBuilder.linear();
            MiscUtils.copyAngleAndColors(gradientColor, linear);
            linear.applyTo(holder.gradientView);
        }
        // A new listener is set on every bind so that it carries this row's gradient and position,
        // not those of the row the holder showed before.
        holder.itemView.setOnClickListener(new ClickHandler(this, gradientColor, position, 3));
    }
}
