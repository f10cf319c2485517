/*
 * Abstract TextElementBase subtype adding a content field that starts as null.
 */
package unnamed;

public abstract class BaseContentFragment extends TextElementBase {
    public ContentData content = null;
}
