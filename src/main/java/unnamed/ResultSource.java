/*
 * Parses content from an AbstractContentModel, then exposes the parsed entries as a plain List.
 */
package unnamed;

import java.util.List;

public interface ResultSource {

    void parse(AbstractContentModel foldingToCaseChanger) throws XmlParseException;

    List getEntries();

}
