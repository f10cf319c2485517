/*
 * Tints a CompoundButton's button drawable and loads that drawable and its tint from layout
 * attributes. loadFromAttributes sets the drawable directly and passes any tint list or mode to
 * CompoundButtonTintCompat. applyButtonTint applies each of buttonTintList and buttonTintMode
 * whose has-flag is set to a mutated copy of the current drawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public final class CompoundButtonTinter {

    /**
     * Each flag decides whether applyButtonTint applies the matching field, so a null tint list is
     * still applied when its flag is set.
     */
    public boolean hasButtonTintList;
    public boolean hasButtonTintMode;
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    public final CompoundButton button;
    public boolean isTinted;

    public CompoundButtonTinter(CompoundButton view) {
        this.hasButtonTintList = false;
        this.hasButtonTintMode = false;
        this.button = view;
    }

    /**
     * Nothing happens without a drawable or when neither flag is set. mutate() gives the drawable
     * its own state, so tinting does not change other drawables loaded from the same resource.
     * Copying the button's drawable state lets a stateful tint show the right color at once.
     */
    public final void applyButtonTint() {
        Drawable drawable = CompoundButtonCompat.getButtonDrawable(button);
        if(drawable != null && (hasButtonTintList || hasButtonTintMode)) {
            drawable = drawable.mutate();
            if(hasButtonTintList) {
                DrawableTintHelper.applyTintList(drawable, buttonTintList);
            }
            if (hasButtonTintMode) {
                DrawableTintHelper.applyTintMode(drawable, buttonTintMode);
            }
            if (drawable.isStateful()) {
                drawable.setState(button.getDrawableState());
            }
            button.setButtonDrawable(drawable);
        }
    }

    public final void loadFromAttributes(AttributeSet set, int defStyleAttr) {
        final Context context = button.getContext();
        // TA para pegar os styleables
        final int[] stylableAttrs = StyleableIds.CompoundButton;
        // Attributes come from the CompoundButton styleable with the given default style attribute
        // and no default style resource. The finally block recycles them even if loading throws.
        StyledAttributes a = StyledAttributes.obtainWithStyle(context, set, stylableAttrs,
                defStyleAttr, 0);
        TypedArray typedArray = a.attributes;
        // Registra o id do styleable
        ViewAttributeHelper.saveAttributeData(button, button.getContext(), stylableAttrs, set,
                a.attributes, defStyleAttr);
        // Pega as propriedades de buttonCompat que é uma das perpriedades do CompundButton
        try {
            // buttonCompat takes precedence. android:button is read only when buttonCompat is
            // absent, has resource id 0, or fails with Resources.NotFoundException.
            boolean buttonDrawableLoaded = false;
            // Pega o compat
            if (typedArray.hasValue(StyleableIds.CompoundButton_buttonCompat)) {
                final int resId = typedArray.getResourceId(
                        StyleableIds.CompoundButton_buttonCompat, 0);
                if (resId != 0) {
                    try {
                        button.setButtonDrawable(
                                AppCompatDrawableLoader.loadDrawable(button.getContext(), resId));
                        buttonDrawableLoaded = true;
                    } catch (Resources.NotFoundException ignored) {
                        // Se o compat falhar, pega o android:button
                    }
                }
            }
            if (!buttonDrawableLoaded && typedArray.hasValue(StyleableIds.CompoundButton_android_button)) {
                final int resId = typedArray.getResourceId(
                        StyleableIds.CompoundButton_android_button, 0);
                if (resId != 0) {
                    button.setButtonDrawable(
                            AppCompatDrawableLoader.loadDrawable(button.getContext(), resId));
                }
            }

            if (typedArray.hasValue(StyleableIds.CompoundButton_buttonTint)) {
                CompoundButtonTintCompat.setButtonTintList(button, a.getColorStateList(
                        StyleableIds.CompoundButton_buttonTint));
            }

            if (typedArray.hasValue(StyleableIds.CompoundButton_buttonTintMode)) {
                // A missing mode value reads as -1 and is passed to TintModeParser with a null
                // default.
                CompoundButtonTintCompat.setButtonTintMode(button, TintModeParser.parseTintMode(
                        typedArray.getInt(StyleableIds.CompoundButton_buttonTintMode, -1), null));
            }
        } finally {
            a.recycle();
        }
    }
}
