/*
 * Forwards item move and removal callbacks by index to static ListHost helpers for the host given
 * at construction, and passes the host and 8 to CodedOutput.
 */
package unnamed;

public class ScrollListener3 extends CodedOutput {
    public final ListHost host;

    public ScrollListener3(ListHost host) {
        super(host, 8);
        this.host = host;
    }

    @Override
    public final void onItemMoved(int i) {
        ListHost.moveItem(this.host, i);
    }

    @Override
    public final void onItemRemoved(int i) {
        ListHost.removeItem(this.host, i);
    }
}
