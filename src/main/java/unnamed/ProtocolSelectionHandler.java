/*
 * Acts as the handler behind a dynamic proxy for protocol negotiation, dispatching on method name.
 * "supports" returns true, "unsupported" sets the flag, and "protocols" returns the held list.
 * "select" and "selectProtocol" choose a protocol from an offered list, and "selected" and
 * "protocolSelected" record one. Any other call is invoked reflectively on this handler itself.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ProtocolSelectionHandler implements InvocationHandler {

    public final List protocols;

    public String selectedProtocol;

    public boolean unsupported;

    public ProtocolSelectionHandler(ArrayList arrayList) {
        this.protocols = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) throws IllegalAccessException, InvocationTargetException {
        String name = method.getName();
        Class returnType = method.getReturnType();
        // Null arguments become an empty array so the length checks below work for no-argument
        // calls.
        if (objArr == null) {
            objArr = ArrayUtils.EMPTY_ARRAY;
        }
        if (name.equals("supports") && Boolean.TYPE == returnType) {
            return true;
        }
        if (name.equals("unsupported") && Void.TYPE == returnType) {
            this.unsupported = true;
            return null;
        }
        if (name.equals("protocols") && objArr.length == 0) {
            return this.protocols;
        }
        // Picks the first offered entry that the held list also contains. With a held list [h2,
        // http/1.1], an offer of [spdy, http/1.1] yields http/1.1, and an offer of [spdy] falls
        // back to h2. An empty held list makes that fallback throw.
        if ((name.equals("selectProtocol") || name.equals("select")) && String.class == returnType && objArr.length == 1 && (objArr[0] instanceof List)) {
            List list = (List) objArr[0];
            int size = list.size();
            int i = 0;
            while (true) {
                if (i >= size) {
                    this.selectedProtocol = (String) this.protocols.get(0);
                    return this.selectedProtocol;
                }
                if (this.protocols.contains(list.get(i))) {
                    this.selectedProtocol = (String) list.get(i);
                    return this.selectedProtocol;
                }
                i++;
            }
        } else {
            if (!name.equals("protocolSelected") && !name.equals("selected") || objArr.length != 1) {
                return method.invoke(this, objArr);
            }
            this.selectedProtocol = (String) objArr[0];
            return null;
        }
    }
}
