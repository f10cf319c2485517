/*
 * Wraps the TypedArray from Context.obtainStyledAttributes with its Context. Colors, drawables and
 * fonts are resolved through app helpers when the attribute holds a resource id, with a fall back
 * to the TypedArray otherwise. Obtain an instance through obtain or obtainWithStyle, read values,
 * then call recycle once; no getter may be used after that.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

public final class StyledAttributes {
    public final Context context;
    public final TypedArray attributes;
    public TypedValue tempValue;

    public StyledAttributes(Context context, TypedArray typedArray) {
        this.context = context;
        this.attributes = typedArray;
    }

    public static StyledAttributes obtain(Context context, AttributeSet attributeSet, int[] iArr) {
        return new StyledAttributes(context, context.obtainStyledAttributes(attributeSet, iArr));
    }

    /**
     * i and i2 are passed as the defStyleAttr and defStyleRes arguments of obtainStyledAttributes.
     */
    public static StyledAttributes obtainWithStyle(Context context, AttributeSet attributeSet, int[] iArr, int i, int i2) {
        return new StyledAttributes(context, context.obtainStyledAttributes(attributeSet, iArr, i, i2));
    }

    public final ColorStateList getColorStateList(int i) {
        int resourceId;
        // An id of 0 means the attribute is not a resource reference, so only non-zero ids go
        // through ColorResolver; a null result there also falls back to the TypedArray.
        if (this.attributes.hasValue(i) && (resourceId = this.attributes.getResourceId(i, 0)) != 0) {
            ColorStateList colorStateList = ColorResolver.getColorStateList(this.context, resourceId);
            if (colorStateList != null) {
                return colorStateList;
            }
        }
        return this.attributes.getColorStateList(i);
    }

    public final Drawable getDrawable(int i) {
        int resourceId;
        if (this.attributes.hasValue(i) && (resourceId = this.attributes.getResourceId(i, 0)) != 0) {
            return CoroutineUtils.loadDrawable(this.context, resourceId);
        }
        return this.attributes.getDrawable(i);
    }

    public final Drawable getCachedDrawable(int i) {
        int resourceId;
        // Unlike getDrawable, there is no fallback: a missing or non-reference attribute gives
        // null. The lookup holds the DrawableManager's monitor.
        if (!this.attributes.hasValue(i) || (resourceId = this.attributes.getResourceId(i, 0)) == 0) {
            return null;
        }
        DrawableManager manager = DrawableManager.get();
        Drawable drawable;
        synchronized (manager) {
            drawable = manager.resourceManager.getDrawable(this.context, resourceId, true);
        }
        return drawable;
    }

    /**
     * Returns null for a missing reference or a restricted context; otherwise FontLoader.loadFont
     * gets i2 and the callback. tempValue is created once and reused, so one instance must not
     * load fonts on several threads at once.
     */
    public final Typeface getFont(int i, int i2, FontLoadListener callback) {
        int id = this.attributes.getResourceId(i, 0);
        Typeface typeface = null;
        if (id == 0) {
            return null;
        }
        if (this.tempValue == null) {
            this.tempValue = new TypedValue();
        }
        TypedValue value = this.tempValue;
        ThreadLocal holder = FontLoader.tempValueHolder;
        Context context = this.context;
        return !context.isRestricted() ? FontLoader.loadFont(context, id, value, i2, callback, true, false) : typeface;
    }

    public final void recycle() {
        this.attributes.recycle();
    }
}
