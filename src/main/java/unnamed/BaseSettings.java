/*
 * Abstract BaseMedia subtype holding a nullable EditorView reference, initially null.
 */
package unnamed;

public abstract class BaseSettings extends BaseMedia
{
    public EditorView handler = null;
}
