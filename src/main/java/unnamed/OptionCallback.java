/*
 * Callback pair: onResult carries an Integer option and two strings, onDismiss carries nothing.
 */
package unnamed;

public interface OptionCallback {
    void onResult(Integer option, String value1, String value2);
    void onDismiss();
}
