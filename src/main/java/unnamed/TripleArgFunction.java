/*
 * Three-argument function. invoke checks the first argument with ResultChecks, ignores the third,
 * and returns a BoundLambda that binds the outer LambdaHost to the second argument.
 */
package unnamed;

public final class TripleArgFunction extends LambdaBase implements Function3 {
    final LambdaHost outer;

    public TripleArgFunction(LambdaHost host) {
        super(3);
        this.outer = host;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        ResultChecks.check(p1);
        return invoke((CallScope) null, p2, p3);
    }

    public final Function1 invoke(CallScope scope, Object argument, Object extra) {
        return new BoundLambda(this.outer, argument);
    }
}
