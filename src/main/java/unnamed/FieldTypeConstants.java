/*
 * Holds one shared EntrySizeContext, built once at class load from the STRING and MESSAGE field
 * types and the default EmptySet2.
 */
package unnamed;

public abstract class FieldTypeConstants {
    public static final EntrySizeContext fieldDescriptor;

    static {
        FieldType fieldType = FieldType.STRING;
        FieldType fieldType2 = FieldType.MESSAGE;
        EmptySet2 emptySet2 = EmptySet2.getDefaultInstance();
        fieldDescriptor = new EntrySizeContext(fieldType, fieldType2, emptySet2);
    }
}
