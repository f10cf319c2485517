package unnamed;

/**
 * Holds the dialog object a click on it acts on (ActionClickListener kind 0: the rate-us dialog).
 */
public final class DialogHolder {
    public Object owner;
}
