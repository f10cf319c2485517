/*
 * Handles clicks for DynamicCanvasActivity: action 0 behaves like the back button, and any other
 * action returns the typed height and width to the caller and closes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ui.dynamiv_canvas.DynamicCanvasActivity;

public final class CanvasClickListener implements View.OnClickListener {
    public final DynamicCanvasActivity activity;
    public final int action;

    public CanvasClickListener(DynamicCanvasActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DynamicCanvasActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                // Both fields are trimmed first, so input with surrounding spaces such as " 120 "
                // still parses.
                String height = ((EditText) activity.views.etHeight).getText().toString().trim();
                String width = ((EditText) activity.views.etWidth).getText().toString().trim();

                Intent intent = new Intent();

                // Empty or non-digit input is left out of the result. isDigitsOnly rejects signs,
                // so values are never negative. A digit string too large for an int, such as
                // "99999999999", is left out as well.
                if (!height.isEmpty() && TextUtils.isDigitsOnly(height)) {
                    try {
                        intent.putExtra("sample_height", Integer.parseInt(height));
                    } catch (NumberFormatException ignored) {
                    }
                }
                if (!width.isEmpty() && TextUtils.isDigitsOnly(width)) {
                    try {
                        intent.putExtra("sample_width", Integer.parseInt(width));
                    } catch (NumberFormatException ignored) {
                    }
                }
                // RESULT_OK is set even when neither size was valid; the result Intent then
                // carries neither sample_height nor sample_width.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
        }
    }
}
