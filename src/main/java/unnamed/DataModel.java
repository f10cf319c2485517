/*
 * Response body mapped by Gson: the JSON "data" field becomes a CategorySampleResponse, and the
 * remaining fields come from BaseResponse.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataModel extends BaseResponse implements Serializable {
    @SerializedName("data")
    @Expose
    private CategorySampleResponse data;

    public CategorySampleResponse getData() {
        return data;
    }

    public void setData(CategorySampleResponse data) {
        this.data = data;
    }
}
