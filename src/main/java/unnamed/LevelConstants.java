package unnamed;

public abstract class LevelConstants {
  /**
   * Assigned before the static block runs, so it is set before StaticConfig is read.
   */
  public static final Threads DEFAULT_LEVEL = Threads.DEFAULT;
  public static final MarkerType DEFAULT_ORDER;

  static {
    // Reads StaticConfig first so that class is initialized before DEFAULT_ORDER is set.
    int value = StaticConfig.value;
    DEFAULT_ORDER = MarkerType.DEFAULT;
  }
}
