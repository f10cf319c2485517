/*
 * Switches a FilterFragment from its option list to its value picker when an option is chosen.
 * onResult shows the option's icon and title, resets the picker and its text to
 * TextStyleDefaults.defaultValue, registers the fragment as the picker's listener and records the
 * chosen type, then slides the picker in. Dismissal does nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.infographicmaker.R;

public final class ValuePickerCallback implements OptionCallback {

    public final FilterFragment host;

    public ValuePickerCallback(FilterFragment host) {
        this.host = host;
    }

    @Override
    public final void onResult(Integer resId, String title, String type) {
        try {
            // All of these steps are skipped when valueText or valuePicker is null, but the picker
            // can still be revealed below.
            if (host.valueText != null && host.valuePicker != null) {
                host.resetViews();
                host.iconView.setImageResource(resId);
                host.titleText.setText(title);
                host.valueText.setText(String.valueOf(TextStyleDefaults.defaultValue));
                host.valuePicker.setValue(TextStyleDefaults.defaultValue);
                host.valuePicker.setValuePickerListener(host);
                host.selectedType = type;
            }
            if (host.optionsLayout != null && host.pickerLayout != null &&
                    AppUtils.isContextValid(host.activity) && host.pickerLayout.getVisibility() != View.VISIBLE) {
                Animation animation = AnimationUtils.loadAnimation(host.activity, R.anim.bottom_to_top_enter_anim);
                host.pickerLayout.setAnimation(animation);
                host.pickerLayout.setVisibility(View.VISIBLE);
                host.optionsLayout.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            // Any exception is printed, so a failure can leave the views partly updated instead of
            // crashing.
            e.printStackTrace();
        }
    }

    @Override
    public final void onDismiss() {
        /* no-op */
    }

}
