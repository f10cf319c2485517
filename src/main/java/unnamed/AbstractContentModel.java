/*
 * Base type that holds a parent SvgDocument and a ResultSource, and whose title defaults to empty.
 */
package unnamed;

public abstract class AbstractContentModel {

    public SvgDocument parentController;
    public ResultSource viewState;
    public String getTitle()   { return ""; }
}
