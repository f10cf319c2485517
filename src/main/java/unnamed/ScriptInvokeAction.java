/*
 * Runs a script call as a PrivilegedExceptionAction, naming the call after the Java method. With a
 * null targetObject it invokes a top-level function through the owner's engine; otherwise it
 * invokes that method on the target object.
 */
package unnamed;

import java.lang.reflect.Method;
import java.security.PrivilegedExceptionAction;

public final class ScriptInvokeAction implements PrivilegedExceptionAction {

    public final ScriptTarget target;

    public final Method method;

    public final Object[] args;

    public ScriptInvokeAction(ScriptTarget scriptTarget, Method method, Object[] objArr) {
        this.target = scriptTarget;
        this.method = method;
        this.args = objArr;
    }

    @Override
    public final Object run() throws Exception {
        ScriptTarget scriptTarget = this.target;
        Object obj = scriptTarget.targetObject;
        Object[] objArr = this.args;
        Method method = this.method;
        return obj == null ? scriptTarget.owner.engine.invokeFunction(method.getName(), objArr) : scriptTarget.owner.engine.invokeMethod(scriptTarget.targetObject, method.getName(), objArr);
    }
}
