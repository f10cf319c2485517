package unnamed;

public abstract class SharedDefaults2 {
    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final SingleScheduler instance= new SingleScheduler();
}
