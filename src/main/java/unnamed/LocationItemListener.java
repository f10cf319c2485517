package unnamed;

/**
 * Taps on the location list's current-location row.
 */
public interface LocationItemListener {
    void onCurrentLocationClick();
}
