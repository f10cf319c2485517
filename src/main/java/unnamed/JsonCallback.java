package unnamed;

/**
 * Receives the JSON of a smart-view design, to apply it to the selected sticker.
 */
public interface JsonCallback {
    void applyInfographicJson(String json);
}
