/*
 * Reads a TaggedHolder's primary as key and its secondary as value. A non-String in either field
 * throws ClassCastException.
 */
package unnamed;

public final class StringPair {

    public final String key;
    public final String value;

    public StringPair(final TaggedHolder tab) {
        key = (String) tab.primary;
        value = (String) tab.secondary;
    }
    public final String getValue() {
        return value;
    }


}
