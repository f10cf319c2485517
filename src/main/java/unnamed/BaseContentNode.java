/*
 * Empty abstract base that implementing classes extend to count as a ContentNode.
 */
package unnamed;

public abstract class BaseContentNode implements ContentNode
{
}
