/*
 * Shows a 0-100 seek bar with minus and plus buttons and keeps one shared style value in step with
 * it, chosen by the parent fragment: the shadow radius inside TextShadowFragment, the background
 * blur otherwise. refreshState reads the shared value into the bar when the view is built, and
 * every user drag or button step writes it back and tells the listener.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.infographicmaker.R;

/**
 * Blur tab of the background panel (TextStyleDefaults.lineSpacing, sent through
 * listener.onBlurChanged) and of the text shadow panel (the shadow radius TextStyleDefaults.lineHeight,
 * sent through listener.onShadowBlurChanged): a 0-100 bar with one-step buttons. The parent panel
 * decides which.
 */
public class BlurFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    /**
     * Gets the new value and the close request; each call is skipped while it is null.
     */
    public EditorListener2 listener;
    public AppCompatSeekBar seekBar;
    public TextView valueText;
    public ImageView btnCancel, btnLess, btnMore;

    /** True inside the text shadow panel. */
    public final boolean isShadowBlur() {
        // Checked on every change, so the same class serves whichever panel it is attached to.
        return getParentFragment() instanceof TextShadowFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_control_fragment, container, false);
        seekBar = view.findViewById(R.id.sbControl);
        valueText = view.findViewById(R.id.txtValue);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnLess = view.findViewById(R.id.btnControlLeft);
        btnMore = view.findViewById(R.id.btnControlRight);
        seekBar.setMax(100);
        refreshState();
        seekBar.setOnSeekBarChangeListener(this);
        btnCancel.setOnClickListener(this);
        btnLess.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        return view;
    }

    public final void refreshState() {
        // The shadow radius is a float and is truncated to the bar's integer steps, e.g. 12.7
        // shows as 12.
        int value = isShadowBlur() ? (int) TextStyleDefaults.lineHeight : TextStyleDefaults.lineSpacing;
        if (seekBar != null) {
            seekBar.setProgress(value);
        }
        if (valueText != null) {
            valueText.setText(String.valueOf(value));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnCancel) {
            if (listener != null) {
                listener.onClosePanel();
            }
        } else if (id == R.id.btnControlLeft) {
            // setProgress reports fromUser as false, so the step is committed here; the bar clamps
            // to 0-100, so at 0 the minus button sends 0 again.
            seekBar.setProgress(seekBar.getProgress() - 1);
            onStopTrackingTouch(seekBar);
        } else if (id == R.id.btnControlRight) {
            seekBar.setProgress(seekBar.getProgress() + 1);
            onStopTrackingTouch(seekBar);
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Runs for programmatic changes too, so refreshState and the buttons keep the label in
        // step.
        valueText.setText(String.valueOf(progress));
        // Only drags commit here; button steps commit themselves and refreshState must not write
        // back.
        if (fromUser) {
            onStopTrackingTouch(bar);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        if (isShadowBlur()) {
            TextStyleDefaults.lineHeight = bar.getProgress();
            if (listener != null) listener.onShadowBlurChanged(bar.getProgress());
        } else {
            TextStyleDefaults.lineSpacing = bar.getProgress();
            if (listener != null) listener.onBlurChanged(bar.getProgress());
        }
    }
}
