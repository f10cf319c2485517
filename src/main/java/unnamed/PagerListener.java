package unnamed;

/**
 * The editor host as its page pager sees it.
 */
public interface PagerListener {
}
