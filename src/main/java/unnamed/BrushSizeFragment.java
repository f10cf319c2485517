/*
 * Lets the user set a drawing brush's size or spacing with a ruler picker, horizontal in portrait
 * and vertical in landscape. Ruler positions are inverted as 101 minus the position, and in size
 * mode are then passed through AssetUtils.toBrushSize, before being written to the DrawingView of
 * the DrawingFragment held in brushHost. Views are bound in onCreateView and wired in
 * onViewCreated, which also applies the starting value; onDestroyView releases them. brushHost is
 * cleared on detach and destroy, so no brush is changed afterwards. The caller must set mode and
 * brushHost before values arrive.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.infographicmaker.R;
import com.talrono.obdrawing.ui.view.rulerpicker.ObDrawingRulerValuePicker;
import com.talrono.obdrawing.ui.view.rulerpicker.ObDrawingVerticalRulerValuePicker;
import com.talrono.obdrawing.ui.view.rulerpicker.RulerView;
import com.talrono.obdrawing.ui.view.rulerpicker.VerticalRulerView;

/**
 * Fragment to adjust the brush size or spacing using ruler pickers.
 * Supports zoom in/out and cancel.
 */
public class BrushSizeFragment extends DrawingBaseFragment implements View.OnClickListener, PickerListener {

    /**
     * Receiver of brush changes; every use casts it to DrawingFragment, and while it is null,
     * value changes only move the picker or the label.
     */
    public AdCallback brushHost;

    public ImageView zoomInButton;
    public ImageView zoomOutButton;
    public ImageView cancelButton;

    public ObDrawingRulerValuePicker horizontalPicker;
    public ObDrawingVerticalRulerValuePicker verticalPicker;

    public TextView valueText;

    /**
     * Mode determines what this picker controls:
     * 1 for brush spacing, 3 for brush size, -1 when unset
     */
    public int mode = -1;

    // Ruler value the picker starts at
    public int defaultValue;

    /**
     * The starting position is 101 - 15 = 86, which the inversion maps back to 15.
     */
    public BrushSizeFragment() {
        float brushSize = DrawingDefaults.brushSize;
        defaultValue = 101 - (int) 15.0F;
    }

    //region view lifecycle
    /**
     * Loads the fragment layout and binds UI elements.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.ob_drawing_brush_size_fragment,
                container,
                false
        );

        // A failed lookup is only printed and leaves its field null; the null checks in
        // onViewCreated then skip whatever was not found.
        try {
            zoomInButton = rootView.findViewById(R.id.btnZoomIn);
            zoomOutButton = rootView.findViewById(R.id.btnZoomOut);
            valueText = rootView.findViewById(R.id.txtValue);

            // Only one of the two pickers is bound, and setPickerValue picks the active ruler by
            // which one is non-null; when the fragment is not added, the vertical picker is used.
            if (isAdded() && getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_PORTRAIT) {

                horizontalPicker = rootView.findViewById(R.id.rulerPickerSize);
                cancelButton = rootView.findViewById(R.id.btnCancel);

            } else {
                cancelButton = rootView.findViewById(R.id.btnCancel);
                verticalPicker = rootView.findViewById(R.id.verticalRulerPickerSize);
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }

        return rootView;
    }

    /**
     * Called after the view is created.
     * Registers click listeners and configures the ruler indicator sizes.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (zoomInButton != null && zoomOutButton != null) {
            zoomInButton.setOnClickListener(this);
            zoomOutButton.setOnClickListener(this);
        }

        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }

        if (isAdded() && getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {

            if (horizontalPicker != null) {
                horizontalPicker.setValuePickerListener(this);
                // The ratios and the derived lengths are both set directly, so the lengths are
                // recomputed here from the ruler's size; a size of 50 gives lengths of 40 and 20,
                // and invalidate redraws the marks.
                RulerView ruler = horizontalPicker.rulerView;
                ruler.longMarkRatio = 0.8f;
                ruler.shortMarkRatio = 0.4f;
                float size = ruler.size;
                ruler.longMarkLength = (int) (0.8f * size);
                ruler.shortMarkLength = (int) (size * 0.4f);
                ruler.invalidate();
            }

            if (cancelButton != null) {
                cancelButton.setOnClickListener(this);
            }

        } else {
            if (verticalPicker != null) {
                verticalPicker.setValuePickerListener(this);
                VerticalRulerView ruler = verticalPicker.rulerView;
                ruler.longMarkRatio = 0.8f;
                ruler.shortMarkRatio = 0.4f;
                float size = ruler.size;
                ruler.longMarkLength = (int) (0.8f * size);
                ruler.shortMarkLength = (int) (size * 0.4f);
                ruler.invalidate();
            }

            if (cancelButton != null) {
                cancelButton.setOnClickListener(this);
            }
        }

        // Set default ruler value
        setPickerValue(defaultValue);
    }
    //endregion

    public final void setPickerValue(int value) {
        // Updates the underlying ruler picker view with the given value.

        if (horizontalPicker != null) {
            // fromUser false marks the coming scroll as programmatic; the scroll is posted with a
            // 50 ms delay instead of running now, and the horizontal picker wins if both are set.
            horizontalPicker.fromUser = false;
            horizontalPicker.scrollView.postDelayed(new DeferredTask(horizontalPicker, value, 12), 50L);
        } else if (verticalPicker != null) {
            verticalPicker.fromUser = false;
            verticalPicker.scrollView.postDelayed(new DeferredTask(verticalPicker, value, 13), 50L);
        }

        // Update corresponding DrawingView brush setting
        if (brushHost != null) {
            // Mode 3 sets size, mode 1 sets spacing, and any other mode, including the unset -1,
            // changes nothing; for example, position 86 becomes 15, which size mode converts and
            // stores in both the fragment and the view, but only when the view exists.
            switch (mode) {
                case 3: {
                    int brushSize = AssetUtils.toBrushSize(101 - value);
                    DrawingFragment controller = (DrawingFragment) brushHost;
                    DrawingView drawingView = controller.drawingView;
                    if (drawingView != null) {
                        controller.brushSize = brushSize;
                        drawingView.setCurrentBrushSize(brushSize);
                    }
                    break;
                }

                case 1: {
                    int finalValue = 101 - value;
                    DrawingView drawingView = ((DrawingFragment) brushHost).drawingView;
                    if (drawingView != null) {
                        drawingView.setCurrentBrushSpacing(finalValue);
                    }
                    break;
                }
            }
        }

        // Hide brush cursor while resizing
        if (brushHost != null) {
            DrawingView drawingView = ((DrawingFragment) brushHost).drawingView;
            // Invalidating only when the cursor was showing avoids a redraw when it is already
            // hidden.
            if (drawingView != null && drawingView.showCursor) {
                drawingView.showCursor = false;
                drawingView.invalidate();
            }
        }
    }

    //region click handlers
    /**
     * Handles all click events for zoom and cancel.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btnZoomOut) {
            // Increase picker value
            ErrorMessages.logEvent("draw_menu_size");

            if (isAdded() && getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_PORTRAIT) {

                // Adding 1 to the position lowers the applied value by 1 through the inversion: 86
                // becomes 87, which is applied as 14.
                setPickerValue(horizontalPicker.getCurrentValue() + 1);
            } else {
                setPickerValue(verticalPicker.getCurrentValue() + 1);
            }
        }

        else if (id == R.id.btnZoomIn) {
            // Decrease picker value
            ErrorMessages.logEvent("draw_menu_size");

            if (isAdded() && getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_PORTRAIT) {

                // Subtracting 1 raises the applied value: 86 becomes 85, which is applied as 16.
                setPickerValue(horizontalPicker.getCurrentValue() - 1);
            } else {
                setPickerValue(verticalPicker.getCurrentValue() - 1);
            }
        }

        else if (id == R.id.btnCancel) {
            // Close this fragment on cancel tap
            try {
                FragmentManager fm = getFragmentManager();
                if (fm != null) {
                    int entryCount = fm.getBackStackEntryCount();
                    // With an entry on the back stack, it is popped at once and the method
                    // returns; otherwise nothing is closed, and any exception is only printed.
                    if (entryCount > 0) {
                        fm.popBackStackImmediate();
                        return;
                    }
                }
                getChildFragmentManager().getBackStackEntryCount();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
    //endregion

    //region callbacks from picker
    @Override
    public final void onValueChange(int value) {
        // Applies the picked value to the brush
        int pickedValue = 101 - value;
        // Unlike setPickerValue, this neither moves the picker nor hides the cursor, and only size
        // mode logs the event.
        if (brushHost != null) {
            switch (mode) {
                case 1: {
                    DrawingView drawingView = ((DrawingFragment) brushHost).drawingView;
                    if (drawingView != null) {
                        drawingView.setCurrentBrushSpacing(pickedValue);
                    }
                    break;
                }

                case 3: {
                    int brushSize = AssetUtils.toBrushSize(pickedValue);
                    DrawingFragment controller = (DrawingFragment) brushHost;
                    DrawingView drawingView = controller.drawingView;
                    if (drawingView != null) {
                        controller.brushSize = brushSize;
                        drawingView.setCurrentBrushSize(brushSize);
                    }
                    ErrorMessages.logEvent("draw_menu_size");
                    break;
                }
            }
        }
    }

    @Override
    public final void onIntermediateValueChange(int value, boolean fromUser) {
        // Shows the value while the picker moves
        int displayValue = 101 - value;
        // Only the label changes here, and the brush itself is updated by onValueChange; fromUser
        // is not consulted, so programmatic scrolls update the label too.
        if (valueText != null) {
            switch (mode) {
                case 1:
                    valueText.setText(String.valueOf(displayValue));
                    break;

                case 3:
                    // Size mode shows the converted brush size and spacing mode shows the raw
                    // inverted value, so position 86 shows 15 in spacing mode.
                    valueText.setText(String.valueOf(AssetUtils.toBrushSize(displayValue)));
                    break;
            }
        }
    }
    //endregion

    //region lifecycle cleanup
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ColorConfig colorConfig = AppState.getInstance().colorConfig;
    }

    /**
     * Clearing brushHost on both detach and destroy stops any later picker callback from changing
     * the brush.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        brushHost = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        brushHost = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The button listeners are removed before their references are dropped, so those views no
        // longer point back at this fragment.
        valueText = null;

        if (zoomOutButton != null) {
            zoomOutButton.setOnClickListener(null);
            zoomOutButton = null;
        }

        if (zoomInButton != null) {
            zoomInButton.setOnClickListener(null);
            zoomInButton = null;
        }

        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }
    }
    //endregion
}
