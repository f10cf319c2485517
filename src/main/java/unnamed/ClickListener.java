package unnamed;

/**
 * Told the result of a step: a permission request, a review flow, a picked value.
 */
public interface ClickListener {
    void onResult(Object result);
}
