/*
 * Declares boolean flag queries: four of its own plus an overridden isSuspend.
 */
package unnamed;

public interface FunctionFlags extends ReflectedCallable, Asn1Encodable {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
