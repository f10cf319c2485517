/*
 * Final FontSpecBase that passes its id, drawable resource and count to the base constructor
 * unchanged.
 */
package unnamed;

public final class FontSpec extends FontSpecBase {
    public FontSpec(String id, int drawableRes, int count) {
        super(id, drawableRes, count);
    }
}
