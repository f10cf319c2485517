package com.talrono.obcolorpicker.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The colour picker module's hue bar: a seek bar whose track becomes a hue bitmap once it is laid
 * out (ViewLayoutListener kind 4). orientation 1 is horizontal, any other value vertical.
 */
public class ObColorPickerHuePicker extends AppCompatSeekBar {
    public int orientation = 1;

    public ObColorPickerHuePicker(Context context) {
        super(context);
    }

    public ObColorPickerHuePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
