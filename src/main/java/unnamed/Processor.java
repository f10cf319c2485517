package unnamed;

/**
 * Puts the stickers of the page being edited into their saved form.
 */
public interface Processor {
    void processStickers();
}
