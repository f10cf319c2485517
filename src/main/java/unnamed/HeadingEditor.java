package unnamed;

/**
 * A heading panel told that the heading font choice (TemplateState.alternatePair) changed.
 */
public interface HeadingEditor {
    void notifyUpdate();
}
