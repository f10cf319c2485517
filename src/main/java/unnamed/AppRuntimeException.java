/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package unnamed;

//AppRuntimeException handles runtime exceptions
public final class AppRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1263998431033790599L;

    public AppRuntimeException(String errorMessage) {
        super(errorMessage);
    }
}
