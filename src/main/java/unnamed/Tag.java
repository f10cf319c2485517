/*
 * Gson-mapped tag with an id, a name and a total count. Each constructor sets only one field and
 * leaves the rest null.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tag implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("tag_name")
    @Expose
    private String tagName;

    @SerializedName("total")
    @Expose
    private Integer total;


    /**
     * With no no-arg constructor, fields absent from parsed JSON stay null, including total.
     */
    public Tag(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Tags built from an id alone have a null name, so callers reading getTagName must handle
     * null.
     */
    public Tag(Integer id) {
        this.id = id;
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
