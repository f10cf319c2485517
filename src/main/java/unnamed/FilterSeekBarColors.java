/*
 * Serializable holder pairing a color value with a seek bar position; both are boxed Integers that
 * start at 0 and change only through the setters.
 */
package unnamed;

import java.io.Serializable;

public final class FilterSeekBarColors implements Serializable {
    private Integer hexColor;
    private Integer seekBarPosition;

    /**
     * Both fields start as the same boxed zero, so the getters return null only after a setter has
     * been given null.
     */
    public FilterSeekBarColors() {
        Integer zero = 0;
        this.seekBarPosition = zero;
        this.hexColor = zero;
    }

    public Integer getHexColor() {
        return this.hexColor;
    }

    public Integer getSeekBarPosition() {
        return this.seekBarPosition;
    }

    public void setHexColor(Integer num) {
        this.hexColor = num;
    }

    public void setSeekBarPosition(Integer num) {
        this.seekBarPosition = num;
    }

    @Override
    public String toString() {
        return "ObCustomFilterSeekBarColors{hexColor=" + this.hexColor + ", seekBarPosition=" + this.seekBarPosition + "}";
    }
}
