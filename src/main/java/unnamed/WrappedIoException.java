/*
 * IOException that keeps its own cause field and returns it from getCause; the message-only
 * constructor leaves the cause null.
 */
package unnamed;

import java.io.IOException;

public final class WrappedIoException extends IOException {
    private Throwable cause;

    public WrappedIoException(String message) {
        super(message);
    }

    public WrappedIoException(String str, Throwable cause) {
        super(str);
        this.cause = cause;
    }

    public Throwable getCause() {
        return this.cause;
    }
}
