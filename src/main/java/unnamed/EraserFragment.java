/*
 * Eraser settings panel: the seek bar and the switch write their values into this fragment and
 * push them straight into the host DrawingFragment's drawing view. eraserSize, objectWise and
 * orientation must be set before onCreateView to be shown, and the view fields exist only between
 * onCreateView and onDestroyView. The host is reached by casting eraserListener, so it has to be a
 * DrawingFragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.infographicmaker.R;

/**
 * Drawing panel of the eraser: its size (0 to 100), and whether a touch erases whole strokes
 * instead of pixels. With orientation 1 there is no cancel button.
 */
public class EraserFragment extends DrawingBaseFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener {
    public AdCallback eraserListener;
    public boolean objectWise;
    public int eraserSize = 15;
    /**
     * Only 1 hides the cancel button; -1 and any other value wire the button to onClick.
     */
    public int orientation = -1;
    public SeekBar seekBar;
    public TextView valueText;
    public SwitchCompat objectWiseSwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ob_drawing_eraser_fragment, container, false);
        ImageView cancelButton = view.findViewById(R.id.btnCancel);
        if (orientation == 1) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setOnClickListener(this);
        }
        seekBar = view.findViewById(R.id.seekBar);
        valueText = view.findViewById(R.id.txtValue);
        objectWiseSwitch = view.findViewById(R.id.switchObjectWise);
        seekBar.setMax(100);
        // Progress is set before the listener is attached, so this starting value is not sent back
        // to the host.
        seekBar.setProgress(eraserSize);
        valueText.setText(String.valueOf(eraserSize));
        objectWiseSwitch.setChecked(objectWise);
        seekBar.setOnSeekBarChangeListener(this);
        objectWiseSwitch.setOnCheckedChangeListener(this);
        return view;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        valueText.setText(String.valueOf(progress));
        // Changes made in code only update the label; only user drags change the size and reach
        // the host.
        if (!fromUser) {
            return;
        }
        eraserSize = progress;
        DrawingFragment host = (DrawingFragment) eraserListener;
        if (host != null && host.drawingView != null) {
            host.drawingView.setEraserBrushSize(progress);
            // The host stores the size as read back from the drawing view, truncated to an int,
            // not the raw progress.
            host.eraserSize = (int) host.drawingView.getEraserBrushSize();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        objectWise = checked;
        DrawingFragment host = (DrawingFragment) eraserListener;
        if (host != null && host.drawingView != null) {
            host.drawingView.setObjectWiseRemove(checked);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the cancel button is registered with this listener, so any click closes the host's
        // top overlay.
        if (eraserListener != null) {
            ((DrawingFragment) eraserListener).closeTopOverlay();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are dropped so the fragment does not keep the destroyed layout; onCreateView
        // finds them again.
        seekBar = null;
        valueText = null;
        objectWiseSwitch = null;
    }
}
