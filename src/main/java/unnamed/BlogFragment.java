package unnamed;

/**
 * A blog screen: blogId is the post to open (-1: none), openBlog opens it (ActionClickListener
 * kind 8).
 */
public abstract class BlogFragment extends BaseFragment {
    public int blogId = -1;

    public abstract void openBlog(int blogId);
}
