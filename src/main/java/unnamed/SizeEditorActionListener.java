/*
 * Handles the Done key on a canvas width or height field and resizes the canvas to the typed size.
 * mode, fixed by which constructor ran, chooses between a DynamicCanvasActivity, where the value
 * is clamped to 100..4096 and applied to the container's layout params, and an EditorFragment,
 * where both fields are read, the aspect ratio may be kept and the current sticker editor is
 * resized. In both modes Done is reported as handled even when the input is rejected, and any
 * other action returns false.
 */
package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ui.dynamiv_canvas.DynamicCanvasActivity;

public final class SizeEditorActionListener implements TextView.OnEditorActionListener {

    public final EditText editText;
    /**
     * True when the edited field is the height; the other dimension is then left alone or, with
     * the aspect ratio kept, derived.
     */
    public final boolean isHeight;
    // 0: target is a DynamicCanvasActivity, 1: target is an EditorFragment
    public final int mode;
    public final Object target;

    public SizeEditorActionListener(DynamicCanvasActivity activity, boolean isHeight, EditText editText) {
        this.mode = 0;
        this.target = activity;
        this.isHeight = isHeight;
        this.editText = editText;
    }

    public SizeEditorActionListener(EditorFragment fragment, EditText editText, boolean isHeight) {
        this.mode = 1;
        this.target = fragment;
        this.editText = editText;
        this.isHeight = isHeight;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch(mode) {
            case 0: {
                DynamicCanvasActivity activity = (DynamicCanvasActivity) target;
                boolean result = false;

                if(actionId == EditorInfo.IME_ACTION_DONE) {

                    String str = v.getText().toString().trim();

                    // Empty or non-digit text is ignored: nothing is resized and the field keeps
                    // its text and focus.
                    if(!str.isEmpty() && TextUtils.isDigitsOnly(str)) {

                        int val = 0;

                        // five or more digits means at least 10000, so it maps to 4096 without
                        // parsing; leading zeros such as in "00050" are not counted
                        if(str.replaceFirst("^0+(?=\\d)", "").length() > 4) val = 4096;
                        else {
                            // Four or fewer significant digits always fit an int, so parsing
                            // cannot overflow; e.g. "50" becomes 100, "2000" stays 2000 and "5000"
                            // becomes 4096.
                            val = Integer.parseInt(str);

                            if(val < 100) val = 100;
                            else if(val > 4096) val = 4096;
                        }

                        // The field shows the clamped value, so "050" is rewritten as "100".
                        v.setText(val + "");

                        // inner and outer are the same container view; only one dimension of its
                        // params changes, and updateSize receives both current values.
                        FrameLayout inner = (FrameLayout) activity.views.container;

                        ViewGroup.LayoutParams params = inner.getLayoutParams();

                        if(isHeight) {
                            params.height = val;
                        } else {
                            params.width = val;
                        }

                        activity.updateSize(params.width, params.height);

                        FrameLayout outer = (FrameLayout) activity.views.container;

                        outer.setLayoutParams(params);
                        // The resize task is posted, so it runs on a later pass of the UI thread
                        // after setLayoutParams has returned.
                        outer.post(new CanvasResizeTask(activity, 2));

                        AppUtils.hideKeyboard(activity.activity);
                        editText.clearFocus();
                    }
                    result = true;
                }

                return result;
            }
            default: {
                EditorFragment fragment = (EditorFragment) target;
                boolean result = false;

                if(fragment.widthInput != null && fragment.heightInput != null && actionId == EditorInfo.IME_ACTION_DONE) {

                    String str = v.getText().toString().trim();
                    // Only the edited field is checked here; the other field is parsed as it
                    // stands and the resize goes ahead only if both values are positive.
                    boolean result_ = EditorFragment.isInvalidDimension(str);

                    if(!result_) {

                        int width = EditorFragment.parseDimension(fragment.widthInput);
                        int height = EditorFragment.parseDimension(fragment.heightInput);

                        if(width > 0 && height > 0) {

                            // With the ratio kept, the other side is derived from the last applied
                            // canvas size and clamped to 100..4096, recomputing the edited side
                            // when it clamps; e.g. last 1000x500 and height 300 gives width 600,
                            // while height 3000 gives width 6000, so width becomes 4096 and height
                            // round(500*4096/1000) = 2048.
                            if(fragment.keepAspectRatio) {

                                float widthf = (float) width;
                                float heightf = (float) height;

                                if (isHeight) {
                                    width = Math.round(fragment.lastCanvasWidth * heightf / fragment.lastCanvasHeight);
                                    if (width > 4096) {

                                        width = 4096;
                                        height = Math.round(fragment.lastCanvasHeight * 4096 / fragment.lastCanvasWidth);

                                        fragment.heightInput.setText(height + "");

                                    }
                                    if (width < 100) {

                                        width = 100;
                                        height = Math.round(fragment.lastCanvasHeight * 100 / fragment.lastCanvasWidth);
                                        fragment.heightInput.setText(height + "");

                                    }
                                    fragment.widthInput.setText(width + "");

                                } else {
                                    height = Math.round(fragment.lastCanvasHeight * widthf / fragment.lastCanvasWidth);
                                    if (height > 4096) {

                                        height = 4096;
                                        width = Math.round(fragment.lastCanvasWidth * 4096 / fragment.lastCanvasHeight);

                                        fragment.widthInput.setText(width + "");

                                    }
                                    if (height < 100) {

                                        height = 100;
                                        width = Math.round(fragment.lastCanvasWidth * 100 / fragment.lastCanvasHeight);
                                        fragment.widthInput.setText(width + "");
                                    }
                                    fragment.heightInput.setText(height + "");
                                }
                            }

                            // Nothing is resized until the pager is ready; afterwards the last
                            // canvas size is read back from the fields, which now hold the derived
                            // values when the ratio is kept.
                            if (fragment.isPagerReady()) {
                                ((StickerEditor) fragment.getCurrentFragment()).resizeCanvas(width, height, false);

                                fragment.lastCanvasHeight = (float) EditorFragment.parseDimension(fragment.heightInput);
                                fragment.lastCanvasWidth = (float) EditorFragment.parseDimension(fragment.widthInput);

                                fragment.isCustomSize = true;
                            }

                        }

                        ActivityUtils.hideKeyboard(fragment.activity);
                        editText.clearFocus();

                    } else {

                        // Rejected input is replaced with fragment.sourceText or
                        // fragment.fontName, but only while the activity is valid and the fragment
                        // is still added.
                        editText.clearFocus();

                        if(AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
                            if (isHeight) {
                                fragment.heightInput.setText(fragment.sourceText);
                            } else {
                                fragment.widthInput.setText(fragment.fontName);
                            }
                        }
                        editText.post(new SwitchRunnable(editText, 23));
                    }
                    result = true;
                }

                return result;
            }
        }
    }
}
