package unnamed;

/**
 * The pixels of one committed stroke, as Bitmap.getPixels/Canvas.drawBitmap take them: colours,
 * offset and stride into them, and the rectangle (x, y, width, height) they came from.
 */
public class PixelData {
    private int[] colors;
    private int offset;
    private int stride;
    private int x;
    private int y;
    private int width;
    private int height;

    public void setAllData(int[] colors, int offset, int stride, int x, int y, int width, int height) {
        this.colors = colors;
        this.offset = offset;
        this.stride = stride;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int[] getColors() {
        return colors;
    }

    public int getOffset() {
        return offset;
    }

    public int getStride() {
        return stride;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
