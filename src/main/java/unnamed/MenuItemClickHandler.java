/*
 * Dispatches a menu click in one of two modes fixed by the constructor. In kind 0, target holds a
 * reflected Method that is invoked on the listener object. In kind 1, the item is mapped through
 * an RJ and forwarded to a wrapped OnMenuItemClickListener.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    public static final Class[] PARAM_TYPES = new Class[]{MenuItem.class};
    public final int kind;
    public Object target;
    public Object listener;

    /**
     * The no-argument form leaves target and listener null; both must be assigned a Method and its
     * receiver before any click.
     */
    public MenuItemClickHandler() {
        this.kind = 0;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.kind) {
            case 0:
                Method method = (Method) this.target;
                try {
                    Class returnType = method.getReturnType();
                    Class<Boolean> booleanType = boolean.class;
                    Object receiver = this.listener;
                    boolean handled;
                    // A boolean-returning method supplies the handled flag; any other return type
                    // counts as handled and returns true.
                    if (returnType == booleanType) {
                        Boolean result = (Boolean) method.invoke(receiver, item);
                        handled = result.booleanValue();
                    } else {
                        method.invoke(receiver, item);
                        handled = true;
                    }
                    return handled;
                } catch (Exception e) {
                    // Reflection failures, including exceptions thrown inside the invoked method,
                    // are rethrown unchecked.
                    throw new RuntimeException(e);
                }

            default:
                MenuItem mappedItem = ((RJ) this.target).f(item);
                MenuItem.OnMenuItemClickListener listener = (MenuItem.OnMenuItemClickListener) this.listener;
                return listener.onMenuItemClick(mappedItem);
        }
    }

    public MenuItemClickHandler(RJ target, MenuItem.OnMenuItemClickListener listener) {
        this.kind = 1;
        this.target = target;
        this.listener = listener;
    }
}
