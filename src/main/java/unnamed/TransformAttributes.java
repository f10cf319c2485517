/*
 * Holds view transform values read from XML attributes. The static ATTRIBUTE_KEYS table maps each
 * Styleable.Transform index to a code from 1 to 12. loadFromAttributes walks only the attributes
 * present, switches on that code, and overwrites the matching field, using its current value as
 * the default. Rotations and scales are read as plain floats. Pivots, translations and elevation
 * are read as dimensions in pixels.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class TransformAttributes {
    /**
     * Shared by all instances and filled once by the static block below.
     */
    public static final SparseIntArray ATTRIBUTE_KEYS = new SparseIntArray();
    public float rotation;
    public float rotationX;
    public float rotationY;
    public float scaleX;
    public float scaleY;
    public float pivotX;
    public float pivotY;
    public float translationX;
    public float translationY;
    public float translationZ;
    public float elevation;
    public boolean elevationSet;
    public int pivotTarget;

    static {
        ATTRIBUTE_KEYS.append(Styleable.Transform_android_rotation, 1);
        ATTRIBUTE_KEYS.append(Styleable.Transform_android_rotationX, 2);
        ATTRIBUTE_KEYS.append(Styleable.Transform_android_rotationY, 3);
        ATTRIBUTE_KEYS.append(Styleable.Transform_android_scaleX, 4);
        ATTRIBUTE_KEYS.append(Styleable.Transform_android_scaleY, 5);
        ATTRIBUTE_KEYS.append(Styleable.Transform_android_transformPivotX, 6);
        ATTRIBUTE_KEYS.append(Styleable.Transform_android_transformPivotY, 7);
        ATTRIBUTE_KEYS.append(Styleable.Transform_android_translationX, 8);
        ATTRIBUTE_KEYS.append(Styleable.Transform_android_translationY, 9);
        ATTRIBUTE_KEYS.append(Styleable.Transform_android_translationZ, 10);
        ATTRIBUTE_KEYS.append(Styleable.Transform_android_elevation, 11);
        ATTRIBUTE_KEYS.append(Styleable.Transform_transformPivotTarget, 12);
    }

    public void loadFromAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.Transform);
        // getIndexCount counts only the attributes actually set, so fields for absent attributes
        // keep their earlier values.
        int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            // SparseIntArray.get returns 0 for an unmapped index; 0 matches no case and is
            // ignored.
            switch (ATTRIBUTE_KEYS.get(attr)) {
                case 1:
                    this.rotation = a.getFloat(attr, this.rotation);
                    break;
                case 2:
                    this.rotationX = a.getFloat(attr, this.rotationX);
                    break;
                case 3:
                    this.rotationY = a.getFloat(attr, this.rotationY);
                    break;
                case 4:
                    this.scaleX = a.getFloat(attr, this.scaleX);
                    break;
                case 5:
                    this.scaleY = a.getFloat(attr, this.scaleY);
                    break;
                case 6:
                    // getDimension converts to pixels. For example, 8dp at density 2 gives 16.0.
                    this.pivotX = a.getDimension(attr, this.pivotX);
                    break;
                case 7:
                    this.pivotY = a.getDimension(attr, this.pivotY);
                    break;
                case 8:
                    this.translationX = a.getDimension(attr, this.translationX);
                    break;
                case 9:
                    this.translationY = a.getDimension(attr, this.translationY);
                    break;
                case 10:
                    this.translationZ = a.getDimension(attr, this.translationZ);
                    break;
                case 11:
                    // Records that elevation was given explicitly, so an explicit 0 can be told
                    // apart from the field's default 0.
                    this.elevationSet = true;
                    this.elevation = a.getDimension(attr, this.elevation);
                    break;
                case 12:
                    // The current pivotTarget is passed as the fallback value.
                    this.pivotTarget = AttributeLookup.lookupId(a, attr, this.pivotTarget);
                    break;
            }
        }
        // The TypedArray must not be used after recycle.
        a.recycle();
    }
}
