/*
 * Shows an opacity slider whose user moves go straight to the host's drawing view and are then
 * read back into the host's own brushOpacity. The field brushOpacity here starts at 100 and is
 * what refreshSelection shows, so a caller can change it and call refreshSelection to move the
 * slider. Before the view exists that call does nothing, and onCreateView applies the value later.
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
 * Drawing panel of the brush opacity, 0 to 100 percent, applied to the drawing screen as the
 * slider moves. With orientation 1 (the tab sheet) there is no cancel button.
 */
public class BrushOpacityFragment extends DrawingBaseFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public AdCallback brushListener;
    public int brushOpacity = 100;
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
        seekBar.setMax(100);
        // The slider is filled before the listener is attached, so this setProgress does not reach
        // onProgressChanged.
        refreshSelection();
        seekBar.setOnSeekBarChangeListener(this);
        return view;
    }

    /** Shows brushOpacity on the slider, once the view exists. */
    public void refreshSelection() {
        if (seekBar != null) {
            seekBar.setProgress(brushOpacity);
            valueText.setText(String.valueOf(brushOpacity));
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        valueText.setText(String.valueOf(progress));
        // Changes made in code, such as by refreshSelection, update only the label and are not
        // sent back to the drawing view.
        if (!fromUser) {
            return;
        }
        brushOpacity = progress;
        DrawingFragment host = (DrawingFragment) brushListener;
        if (host != null && host.drawingView != null) {
            host.drawingView.setBrushOpacity(progress);
            // The host stores the value the drawing view reports, so it holds what the view
            // accepted rather than the raw progress.
            host.brushOpacity = host.drawingView.getBrushOpacity();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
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
        // brushOpacity is kept when the view is recreated; only the view references are cleared.
        seekBar = null;
        valueText = null;
    }
}
