/*
 * Shows a slider for the stamp angle and hands the value to the host drawing screen. The host is
 * reached by casting brushListener to DrawingFragment, so whatever is set there must be that
 * fragment. brushAngle must be set before the view is created, since onCreateView reads it into
 * the slider and label.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.infographicmaker.R;

/**
 * Drawing panel of the angle (0 to 360 degrees) the stamp brushes are turned by. With orientation
 * 1 there is no cancel button.
 */
public class BrushAngleFragment extends DrawingBaseFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public AdCallback brushListener;
    public int brushAngle;
    /**
     * -1 is the default; only 1 hides the cancel button.
     */
    public int orientation = -1;
    public SeekBar seekBar;
    public TextView valueText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ob_drawing_slider_fragment, container, false);
        ImageView cancelButton = view.findViewById(R.id.btnCancel);
        if (orientation == 1) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setOnClickListener(this);
        }
        seekBar = view.findViewById(R.id.seekBar);
        valueText = view.findViewById(R.id.txtValue);
        // The maximum is raised before setProgress, so an angle above the default maximum of 100,
        // for example 270, is not clamped to 100.
        seekBar.setMax(360);
        seekBar.setProgress(brushAngle);
        valueText.setText(String.valueOf(brushAngle));
        seekBar.setOnSeekBarChangeListener(this);
        return view;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // The label follows every move, while the angle is applied only on release.
        valueText.setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    /** The stamps are rebuilt for the new angle once the slider is let go. */
    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        brushAngle = bar.getProgress();
        DrawingFragment host = (DrawingFragment) brushListener;
        // With no host or drawing view, the new angle stays only in brushAngle.
        if (host != null && host.drawingView != null) {
            host.drawingView.setCurrentBrushAngle(brushAngle);
        }
    }

    @Override
    public void onClick(View view) {
        if (brushListener != null) {
            ((DrawingFragment) brushListener).closeTopOverlay();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the views are dropped; brushAngle survives and seeds the slider in the next
        // onCreateView.
        seekBar = null;
        valueText = null;
    }
}
