/*
 * Gson reads the JSON data object into SessionData, and its session_token into the token string.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the guest login: the new session token.
 */
public class SessionResponse extends BaseResponse implements Serializable {
    @SerializedName("data")
    @Expose
    private SessionData response;

    /**
     * Null when the data key is absent, and getSessionToken is null when session_token is, so both
     * levels need a check.
     */
    public SessionData getResponse() {
        return response;
    }

    public static class SessionData implements Serializable {
        @SerializedName("session_token")
        @Expose
        private String sessionToken;

        public String getSessionToken() {
            return sessionToken;
        }
    }
}
