/*
 * Gson model for a list of HyperLinkType entries under the "hyperLinkType" key; the list stays
 * null when that key is absent, and the class is Serializable.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HyperLinkConfig implements Serializable{

    @SerializedName("hyperLinkType")
    @Expose
    private ArrayList<HyperLinkType> hyperLinkTypes = null;

    public ArrayList<HyperLinkType> getHyperLinkTypes() {
        return hyperLinkTypes;
    }

    public void setHyperLinkTypes(ArrayList<HyperLinkType> hyperLinkTypes) {
        this.hyperLinkTypes = hyperLinkTypes;
    }
}
