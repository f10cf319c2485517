/*
 * Gson model for a response whose "data" object holds a single "token" string; both levels are
 * Serializable, and the @Expose marks matter only when Gson is set to require them.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataResponse extends BaseResponse implements Serializable {

    @SerializedName("data")
    @Expose
    private TokenHolder responseData;

    public TokenHolder getResponseData() {
        return responseData;
    }

    public void setResponseData(TokenHolder responseData) {
        this.responseData = responseData;
    }

    public class TokenHolder implements Serializable{
        @SerializedName("token")
        @Expose
        private String token;

        /**
         * Reads the field mapped to the "token" key, even though the accessors speak of a header
         * token.
         */
        public String getHeaderToken() {
            return token;
        }

        public void setHeaderToken(String headerToken) {
            this.token = headerToken;
        }
    }

}
