package unnamed;

/**
 * Base class for elements whose content may only consist of inline elements.
 */
abstract public class TextContentElement extends TextElementBase {

    /**
     * Adds a child to this element.
     * @param child the child to be added
     * @throws XmlParseException if the child is not an inline element
     */
    @Override
    public final void addChild(final AbstractContentModel child)
            throws XmlParseException {
        // A null child also fails the instanceof check, so it is rejected here with "null" in the
        // message.
        if (!(child instanceof InlineElement)) {
            throw new XmlParseException("Text content elements cannot contain " + child + " elements.");
        } else {
            children.add(child);
        }
    }
}
