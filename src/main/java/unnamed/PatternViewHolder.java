package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

/**
 * One pattern of the shape-crop pattern list: its image, the loading progress, the two borders
 * that mark the selection and the check icon.
 */
public final class PatternViewHolder extends RecyclerView.ViewHolder {
    public final PatternAdapter adapter;
    public final RelativeLayout itemLayout;
    public final RelativeLayout outerBorder;
    public final RelativeLayout innerBorder;
    public final ImageView patternImage;
    public final ImageView selectedIcon;
    public final ProgressBar progressView;

    public PatternViewHolder(PatternAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.itemLayout = view.findViewById(R.id.layPattern);
        this.outerBorder = view.findViewById(R.id.laySelectBorder);
        this.innerBorder = view.findViewById(R.id.layColor);
        this.patternImage = view.findViewById(R.id.imgPattern);
        this.selectedIcon = view.findViewById(R.id.imgSelectRight);
        this.progressView = view.findViewById(R.id.progressBar);
    }
}
