package unnamed;

/**
 * The intro host as its pages see it; the pages call back into the IntroActivity behind it.
 */
public interface IntroHelper {
}
