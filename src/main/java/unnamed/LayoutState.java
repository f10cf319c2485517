/*
 * A mutable set of layout fields that callers read and write directly, plus a debug string.
 */
package unnamed;

public final class LayoutState {
    public int available;
    public int currentPosition;
    public int itemDirection;
    public boolean infinite;
    public boolean stopInFocusable;
    /**
     * recycle starts true, while the other booleans start false and the ints start at zero.
     */
    public boolean recycle = true;
    public int layoutDirection;
    public int startLine = 0;
    public int endLine = 0;

    @Override
    public final String toString() {
        // The text lists only available, the position, the two directions and the lines; infinite,
        // stopInFocusable and recycle are left out.
        StringBuilder sb = new StringBuilder("LayoutState{mAvailable=");
        sb.append(this.available);
        sb.append(", mCurrentPosition=");
        sb.append(this.currentPosition);
        sb.append(", mItemDirection=");
        sb.append(this.itemDirection);
        sb.append(", mLayoutDirection=");
        sb.append(this.layoutDirection);
        sb.append(", mStartLine=");
        sb.append(this.startLine);
        sb.append(", mEndLine=");
        return MiscUtils.appendIntAndChar(sb, this.endLine, '}');
    }
}
