/*
 * Volley error that carries an optional numeric code, a message and a cause string, all
 * replaceable after construction through setters.
 */
package unnamed;

import com.android.volley.VolleyError;

public final class ApiError extends VolleyError {
    private Integer code;
    private String message;
    private String errCause;

    public ApiError(Integer code, String message,String cause) {
        this.code=code;
        this.message=message;
        this.errCause=cause;
    }

    public Integer getCode() {
        return this.code;
    }

    public String getErrCause() {
        return this.errCause;
    }

    /**
     * Returns the stored message rather than VolleyError's own, so setMessage changes what callers
     * and logs see.
     */
    @Override
    public String getMessage() {
        return this.message;
    }

    public void setCode(Integer code) {
        this.code=code;
    }
    public void setErrCause(String string) {
        this.errCause=string;
    }
    public void setMessage(String string) {
        this.message=string;
    }
}
