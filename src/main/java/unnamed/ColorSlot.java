package unnamed;

/**
 * The colours one infographic item gets from its palette: its fill, its text colour and the
 * palette's static fill.
 */
public final class ColorSlot {
    private final String fill;
    private final String text;
    private final String staticFill;

    public ColorSlot(String fill, String text, String staticFill) {
        this.fill = fill;
        this.text = text;
        this.staticFill = staticFill;
    }

    public String getFill() {
        return fill;
    }

    public String getText() {
        return text;
    }

    public String getStaticFill() {
        return staticFill;
    }
}
