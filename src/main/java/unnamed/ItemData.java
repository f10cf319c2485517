package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One value of an infographic heading or item, under the key of its template field, with the icon
 * picked for it.
 */
public class ItemData implements Serializable, Cloneable {
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("icon")
    @Expose
    private Object icon;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Object getIcon() {
        return icon;
    }

    public void setIcon(Object icon) {
        this.icon = icon;
    }

    @Override
    public ItemData clone() throws CloneNotSupportedException {
        return (ItemData) super.clone();
    }
}
