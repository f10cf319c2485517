/*
 * Callback receiving a string key with a boolean enabled flag.
 */
package unnamed;

public interface ValueListener {
    void onValueChanged(String key, boolean isEnable);
}
