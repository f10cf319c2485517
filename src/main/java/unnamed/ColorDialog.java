/*
 * Edits a two-stop gradient. The stop views choose which entry of colors the spectrum picker
 * writes to, the type buttons set mode, and the rotate button steps angle by 45 degrees while
 * turning the preview. Colour and type changes go through updateDisplay, which redraws the stops,
 * the preview and the selected stop's RGB and hex values. OK packs a copy of colors together with
 * mode and angle into GradientData for both listeners. Setters such as setColors and setMode may
 * run before the dialog is shown.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.infographicmaker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Gradient dialog: two colour stops edited on a spectrum, type (1 linear, 2 radial, 3 sweep) and
 * angle; OK hands the gradient to colorListener and dismissListener.
 */
public class ColorDialog extends Dialog implements ColorSelectionListener {
    public static final int REQUEST_CODE = 1;
    public static final int DIALOG_TYPE_GRADIENT = 1;
    public static int defaultColor = Color.WHITE;

    public final Activity activity;
    public DismissListener colorListener;
    public DismissListener dismissListener;
    public ColorViewHolder colorHolder;
    public String hexCode;
    public int redValue;
    public int greenValue;
    public int blueValue;
    public int cornerRadius = 8;
    public ShapeDrawable shapeDrawable;
    public int[] colors;
    public int[] currentColors;
    public int selectedStop;
    public int selectedPosition = -1;
    public ColorItem selectedItem;
    public ColorAdapter adapter;
    public ColorAdapter colorAdapter;
    public List items = new ArrayList();
    public boolean suppressUpdates;
    public boolean resetPending;
    /**
     * Gradient type 1 to 3; OK sends it as mode - 1, so 0 to 2.
     */
    public int mode = 1;
    /**
     * angle runs from 0 to 315 in steps of 45, and rotation is kept equal to 360 - angle.
     */
    public int angle;
    public int rotation = 360;
    public View previewView;
    public View[] stopViews;
    public ColorSpectrumView colorPicker;
    public TextView hexLabel;
    public TextView redValueView;
    public TextView greenValueView;
    public TextView blueValueView;
    public TextView angleText;
    public EditText hexInput;

    public ColorDialog(Activity activity, int color) {
        super(activity, ColorPickerDialog.THEME_RES);
        this.activity = activity;
        // Both stops start as the given colour, so the first preview is flat.
        this.colors = new int[]{color, color};
    }

    public static ColorDialog newInstance(Activity activity, int color) {
        // Returns null for a missing or finishing activity, so callers must check before showing.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return new ColorDialog(activity, color);
    }

    public static ColorDialog getInstance(Activity activity, int dialogType) {
        return newInstance(activity, defaultColor);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ob_color_gradient_dialog);
        previewView = findViewById(R.id.gradientPreview);
        stopViews = new View[]{findViewById(R.id.colorStart), findViewById(R.id.colorEnd)};
        colorPicker = findViewById(R.id.colorPicker);
        hexLabel = findViewById(R.id.hexLabel);
        redValueView = findViewById(R.id.redValue);
        greenValueView = findViewById(R.id.greenValue);
        blueValueView = findViewById(R.id.blueValue);
        angleText = findViewById(R.id.angleText);
        hexInput = findViewById(R.id.hexInput);
        colorPicker.setOnColorSelectedListener(this);
        for (int i = 0; i < stopViews.length; i++) {
            // Each listener captures its own copy of i, so each stop view selects its own index.
            final int stop = i;
            stopViews[i].setOnClickListener(v -> {
                selectedStop = stop;
                colorPicker.setColor(colors[stop]);
                updateDisplay();
            });
        }
        findViewById(R.id.btnLinear).setOnClickListener(v -> setMode(1));
        findViewById(R.id.btnRadial).setOnClickListener(v -> setMode(2));
        findViewById(R.id.btnSweep).setOnClickListener(v -> setMode(3));
        findViewById(R.id.btnRotate).setOnClickListener(v -> {
            // Worked example: angle 0 to 45 makes rotation 315 and turns the preview by 360 - 315
            // = 45. From angle 315 back to 0, rotation goes from 45 to 360, a turn of -315, which
            // lands on the same heading as +45.
            int old = rotation;
            angle = (angle + 45) % 360;
            rotation = 360 - angle;
            rotate(this, old - rotation);
            angleText.setText(angle + "\u00b0");
        });
        findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btnOk).setOnClickListener(v -> {
            // computeColors hands over a copy, so the receiver's array is not shared with colors.
            GradientData data = new GradientData(computeColors(), mode - 1, (float) angle, 0f, 1);
            if (colorListener != null) {
                colorListener.onGradientChosen(data, 1);
            }
            if (dismissListener != null) {
                dismissListener.onGradientChosen(data, 1);
            }
            dismiss();
        });
        // Syncs the spectrum to the selected stop before the first redraw.
        colorPicker.setColor(colors[selectedStop]);
        angleText.setText(angle + "\u00b0");
        updateDisplay();
    }

    /** Turns the preview by degrees; the preview's own rotation holds the angle. */
    public static void rotate(ColorDialog dialog, int degrees) {
        if (dialog.previewView != null) {
            dialog.previewView.setRotation(dialog.previewView.getRotation() + degrees);
        }
    }

    public int[] computeColors() {
        // A clone, so callers never hold the live colors array.
        return colors.clone();
    }

    public void setColors(int[] newColors) {
        // Only the first and last entries are kept: for example, {red, green, blue} gives {red,
        // blue}. Null or one-entry arrays leave colors as it was.
        if (newColors != null && newColors.length >= 2) {
            colors = new int[]{newColors[0], newColors[newColors.length - 1]};
        }
        currentColors = computeColors();
    }

    public void setGradientColors(int[] newColors) {
        setColors(newColors);
    }

    public void setMode(int mode) {
        this.mode = mode;
        updateDisplay();
    }

    public void setGradientType(int type) {
        setMode(type);
    }

    /**
     * Only fields change here; nothing is redrawn until updateDisplay runs.
     */
    public void resetColors() {
        colors = new int[]{defaultColor, defaultColor};
        selectedStop = 0;
        selectedPosition = -1;
        selectedItem = null;
        angle = 0;
        rotation = 360;
    }

    /** The preset list is not shown in this dialog; the current colours stand as the only entry. */
    public void setupColorList() {
        currentColors = computeColors();
    }

    /** Redraws the stops, the gradient preview and the colour values of the selected stop. */
    public void updateDisplay() {
        // The views exist only after onCreate, so calls made before showing just keep their field
        // values.
        if (previewView == null) {
            return;
        }
        for (int i = 0; i < stopViews.length; i++) {
            stopViews[i].setBackgroundColor(colors[i]);
            // Full opacity marks the stop the picker is editing.
            stopViews[i].setAlpha(i == selectedStop ? 1f : 0.6f);
        }
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        drawable.setGradientType(mode == 2 ? GradientDrawable.RADIAL_GRADIENT
                : mode == 3 ? GradientDrawable.SWEEP_GRADIENT : GradientDrawable.LINEAR_GRADIENT);
        // Before layout the width is 0, so a fixed 200 px radius is used.
        drawable.setGradientRadius(previewView.getWidth() > 0 ? previewView.getWidth() / 2f : 200f);
        previewView.setBackground(drawable);
        int color = colors[selectedStop];
        redValue = Color.red(color);
        greenValue = Color.green(color);
        blueValue = Color.blue(color);
        // Alpha is masked off: 0xFF336699 gives #336699, and the input field gets it without the
        // #.
        hexCode = String.format("#%06X", color & 0xFFFFFF);
        hexLabel.setText(hexCode);
        redValueView.setText(String.valueOf(redValue));
        greenValueView.setText(String.valueOf(greenValue));
        blueValueView.setText(String.valueOf(blueValue));
        // While suppressUpdates is set, hexInput keeps whatever it holds.
        if (!suppressUpdates) {
            hexInput.setText(hexCode.substring(1));
        }
    }

    @Override
    public void onColorSelected(int color) {
        // The picked colour's alpha is dropped, so each stop is stored fully opaque.
        colors[selectedStop] = Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
        currentColors = computeColors();
        updateDisplay();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }
}
