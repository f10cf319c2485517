/*
 * A reusable single-value slider panel. The tag chosen at construction decides which shared
 * TextStyleDefaults field fills the bar and is written back on each change, and which
 * EditorListener2 method is called next. Changes flow one way, from the bar through
 * onStopTrackingTouch into the static field and the listener, and both the buttons and user drags
 * end there. restoreState only copies the stored value back into the views.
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
 * One text value on a bar 0..max with one-step buttons; the tag names the tab and picks the value and the listener call:
 * "Size" the text size, from 6 (TextStyleDefaults.curveRadius, onSizeChanged), "Letter Space" the letter spacing
 * (rotationX, onSpacingChanged(float)), "Opacity" the opacity (letterSpacingMax, onOpacityChanged), "Angle" the
 * shadow's direction (shadowDx, onAngleChanged), "Stroke" the outline width (strokeAlpha, onStrokeChanged).
 */
public class StrokeFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public EditorListener2 listener;
    public AppCompatSeekBar seekBar;
    public TextView valueText;
    public ImageView btnCancel, btnLess, btnMore;
    /**
     * With the no-argument constructor the panel is the Stroke tab, with a bar from 0 to 50.
     */
    public String tag = "Stroke";
    public int max = 50;

    public StrokeFragment() {
    }

    public StrokeFragment(String tag, int max) {
        this.tag = tag;
        this.max = max;
    }

    /**
     * Any tag other than the four named ones, Stroke included, reads strokeAlpha. value() and
     * onStopTrackingTouch must keep the same mapping, or the bar would show one field and write
     * another.
     */
    public float value() {
        switch (tag) {
            case "Size": return TextStyleDefaults.curveRadius;
            case "Letter Space": return TextStyleDefaults.rotationX;
            case "Opacity": return TextStyleDefaults.letterSpacingMax;
            case "Angle": return TextStyleDefaults.shadowDx;
            default: return TextStyleDefaults.strokeAlpha;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_control_fragment, container, false);
        seekBar = view.findViewById(R.id.sbControl);
        valueText = view.findViewById(R.id.txtValue);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnLess = view.findViewById(R.id.btnControlLeft);
        btnMore = view.findViewById(R.id.btnControlRight);
        // The maximum is set before restoreState, so the stored value is clamped to this panel's
        // range and not to the bar's earlier one.
        seekBar.setMax(max);
        restoreState();
        // The listener is attached after restoreState, so filling the bar from the stored value
        // never reaches onProgressChanged or the editor.
        seekBar.setOnSeekBarChangeListener(this);
        btnCancel.setOnClickListener(this);
        btnLess.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        return view;
    }

    public final void restoreState() {
        if (seekBar != null) {
            // The float is cut toward zero, so a stored 12.7 shows as 12.
            seekBar.setProgress((int) value());
        }
        if (valueText != null) {
            valueText.setText(String.valueOf((int) value()));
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
            // Progress set in code reports fromUser as false, so onStopTrackingTouch is called by
            // hand to store and send the value. At either end of the bar the value stays the same
            // and is sent again.
            seekBar.setProgress(seekBar.getProgress() - 1);
            onStopTrackingTouch(seekBar);
        } else if (id == R.id.btnControlRight) {
            seekBar.setProgress(seekBar.getProgress() + 1);
            onStopTrackingTouch(seekBar);
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // The size bar stops at 6, the smallest size the text panel keeps (TextMainFragment).
        if (tag.equals("Size") && progress < 6) {
            // Setting the progress re-enters this method with 6 and fromUser false, so the text
            // shows 6 and nothing is sent. A drag down to 3 on the Size bar therefore sends 6 only
            // when the touch ends.
            bar.setProgress(6);
            return;
        }
        valueText.setText(String.valueOf(progress));
        if (fromUser) {
            // During a drag each intermediate value is sent at once, and the release calls
            // onStopTrackingTouch again with the final value.
            onStopTrackingTouch(bar);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        int progress = bar.getProgress();
        switch (tag) {
            case "Size": TextStyleDefaults.curveRadius = progress; break;
            case "Letter Space": TextStyleDefaults.rotationX = progress; break;
            case "Opacity": TextStyleDefaults.letterSpacingMax = progress; break;
            case "Angle": TextStyleDefaults.shadowDx = progress; break;
            default: TextStyleDefaults.strokeAlpha = progress;
        }
        // The shared field is written even without a listener, so a panel opened later restores
        // this value.
        if (listener == null) {
            return;
        }
        switch (tag) {
            case "Size": listener.onSizeChanged(progress); break;
            // Letter spacing is the only value sent as a float; the others go as the integer
            // progress.
            case "Letter Space": listener.onSpacingChanged((float) progress); break;
            case "Opacity": listener.onOpacityChanged(progress); break;
            case "Angle": listener.onAngleChanged(progress); break;
            default: listener.onStrokeChanged(progress);
        }
    }
}
