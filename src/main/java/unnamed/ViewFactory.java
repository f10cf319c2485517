/*
 * ValueHolder created with 3. createDelegate builds a PrimaryPooledItem for view type 0 and a
 * SecondaryPooledItem for any other type, passing itself.
 */
package unnamed;

public final class ViewFactory extends ValueHolder {
    public final int viewType;

    public ViewFactory(int type) {
        super(3);
        this.viewType = type;
    }

    public final PooledItem createDelegate() {

        switch (viewType) {
            case 0: return new PrimaryPooledItem(this);
            default: return new SecondaryPooledItem(this);
        }
    }
}
