package unnamed;

/**
 * A five-stop size slider panel: MultiTypeDelegate stores the picked stop (1 to 5) and tells
 * listener onItemAdded.
 */
public abstract class SliderState extends BaseFragment {
    public EditorListener2 listener;
}
