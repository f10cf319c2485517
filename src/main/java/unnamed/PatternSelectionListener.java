package unnamed;

/**
 * Told which pattern of the shape-crop pattern list was tapped.
 */
public interface PatternSelectionListener {
    void onPatternSelected(PatternListResponse.PatternItem item, int position);
}
