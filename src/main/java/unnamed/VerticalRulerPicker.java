package unnamed;

/**
 * The vertical drawing ruler that owns a VerticalScrollContainer.
 */
public interface VerticalRulerPicker {
}
