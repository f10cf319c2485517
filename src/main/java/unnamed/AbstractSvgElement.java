/*
 * Abstract SvgNode implementation that declares no members of its own.
 */
package unnamed;

public abstract class AbstractSvgElement implements SvgNode {
}
