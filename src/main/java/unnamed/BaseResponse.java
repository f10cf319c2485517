/*
 * Serializable holder for a server reply's code, message and cause.
 */
package unnamed;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    private String cause;

    private Integer code;

    private String message;

    private final String tokenConst = "Token Expired.";

    public String getCause() {
        return cause;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
    /**
     * Matches message against "Token Expired." ignoring case; message must be non-null, since it
     * is lowercased directly.
     */
    public boolean isTokenExpire(){
        return  tokenConst.toLowerCase().equals(message.toLowerCase());
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
