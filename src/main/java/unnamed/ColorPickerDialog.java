/*
 * Shows a colour spectrum, a horizontal row of preset colours read from an asset, and an opacity
 * bar. Spectrum touches come in through onColorSelected, and every selection path ends in
 * applyColor, which strips alpha, stores selectedColor and its hex form, paints the preview and
 * can move the spectrum's mark. Opacity is kept apart from the colour, in the bar's progress, and
 * OK sends both to listener. selectedColor must be set before the dialog is first shown, because
 * onCreate copies it into initialColor and the opacity bar.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.json.JSONArray;
import org.json.JSONObject;
import com.infographicmaker.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Dialog with a colour spectrum and an opacity bar; OK hands the colour and opacity to listener.
 */
public class ColorPickerDialog extends Dialog implements ColorSelectionListener {
    public static final int THEME_RES = android.R.style.Theme_DeviceDefault_Light_Dialog;
    // selectedColor starts here: the first preset colour, if any, is shown instead.
    public static final int UNSET_COLOR = 9999;
    public static int colorMode;
    public static int stateFlag;

    public final Activity activity;
    public ColorChangeListener listener;
    public int selectedColor = UNSET_COLOR;
    /**
     * Target of Reset, fixed once onCreate has run.
     */
    public int initialColor = UNSET_COLOR;
    public int pendingColor = UNSET_COLOR;
    public boolean shouldSave;
    public boolean layoutPending = true;
    public boolean ignoreAlpha = true;
    public String colorValue;
    public String hexValue;
    public String selectedHexColor;
    public Object colorField;
    public int selectedPosition = -1;
    public int selectedPresetIndex = -1;
    public ColorSpectrumView colorPicker;
    public View previewView;
    public SeekBar opacityBar;
    public RecyclerView colorRecyclerView;
    public RecyclerView presetRecyclerView;
    public PresetColorAdapter presetAdapter;
    public ArrayList<String> presetColors;

    public ColorPickerDialog(Activity activity, int themeRes) {
        super(activity, themeRes);
        this.activity = activity;
    }

    /**
     * Returns null for a null or finishing activity, so callers such as
     * ColorGridFragment.showPurchaseDialog must check the result before using it.
     */
    public static ColorPickerDialog create(Activity activity, int themeRes) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return new ColorPickerDialog(activity, themeRes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ob_color_picker_dialog);
        colorPicker = findViewById(R.id.colorPicker);
        previewView = findViewById(R.id.colorPreview);
        opacityBar = findViewById(R.id.opacityBar);
        presetRecyclerView = findViewById(R.id.presetList);
        // Both fields point at the same list view.
        colorRecyclerView = presetRecyclerView;
        presetColors = loadPresetColors();
        presetRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        presetAdapter = new PresetColorAdapter(this, presetColors);
        presetRecyclerView.setAdapter(presetAdapter);
        // A colour set before show becomes the Reset target, and later selections do not move it.
        initialColor = selectedColor;
        colorValue = Integer.toHexString(selectedColor);
        if (selectedColor != UNSET_COLOR) {
            // Color.alpha gives 0 to 255, so 0x80FF0000 sets progress 128. With no colour set, the
            // bar keeps its layout default.
            opacityBar.setProgress(Color.alpha(selectedColor));
        }
        colorPicker.setOnColorSelectedListener(this);
        colorPicker.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutAction(this, 7));
        // notify is false, so Reset only updates the preview. If initialColor is UNSET_COLOR,
        // selectColor does nothing.
        findViewById(R.id.btnReset).setOnClickListener(v -> selectColor(initialColor, false));
        findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btnOk).setOnClickListener(v -> {
            // With no colour chosen, OK just closes and reports nothing.
            if (listener != null && selectedColor != UNSET_COLOR) {
                listener.onColorChanged(selectedColor, opacityBar.getProgress());
            }
            dismiss();
        });
    }

    /** The "rgb" values of assets/obColorPickerColors.json, upper case; none when it can't be read. */
    private ArrayList<String> loadPresetColors() {
        ArrayList<String> list = new ArrayList<>();
        try (InputStream in = activity.getAssets().open("obColorPickerColors.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // The loop stops when read returns -1 at end of stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            JSONArray array = new JSONObject(out.toString("UTF-8")).getJSONArray("colors");
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getJSONObject(i).getString("rgb").toUpperCase());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /** Shows the colour; with notify the listener hears of it at once. */
    public void selectColor(int color, boolean notify) {
        // Ignoring the sentinel stops Reset from painting the marker value as a real colour.
        if (color == UNSET_COLOR) {
            return;
        }
        applyColor(color, true, false);
        if (notify && listener != null) {
            listener.onColorChanged(selectedColor, opacityBar.getProgress());
        }
    }

    public void applyColor(int color) {
        applyColor(color, true, false);
    }

    /** Makes color the selected one; updatePicker moves the spectrum's mark, presetSelected keeps the preset selection. */
    public void applyColor(int color, boolean updatePicker, boolean presetSelected) {
        // Alpha is dropped, so 0x80FF0000 is stored as 0xFFFF0000. Opacity lives only in
        // opacityBar.
        selectedColor = Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
        hexValue = Integer.toHexString(selectedColor);
        // When presetSelected is false, the preset highlight is cleared to -1.
        if (!presetSelected) {
            selectedPresetIndex = -1;
        }
        if (previewView != null) {
            previewView.setBackgroundColor(selectedColor);
        }
        // onColorSelected passes false, because the spectrum already shows the colour it sent.
        if (updatePicker && colorPicker != null) {
            colorPicker.setColor(selectedColor);
        }
    }

    @Override
    public void onColorSelected(int color) {
        applyColor(color, false, false);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }
}
