/*
 * Declares one no-argument initialize hook for implementers to put their setup in.
 */
package unnamed;

public interface Initializable
{
    public abstract void initialize();
}
