/*
 * Gson-mapped record of a layer move: a from and to position, a status and a nested list of
 * further Layer records. Only fields marked @Expose, with their snake_case JSON names, are mapped
 * when Gson is set to honour Expose. Instances can be serialized and cloned.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Layer implements Serializable, Cloneable {

    @Expose
    @SerializedName("from_position")
    private Integer fromPosition;

    @Expose
    @SerializedName("to_position")
    private Integer toPosition;

    @Expose
    @SerializedName("status")
    private Integer status;

    /**
     * Holds nested records of the same type, so one layer can carry a tree of moves; null until
     * set or read from JSON.
     */
    @Expose
    @SerializedName("layer_position_list")
    private ArrayList<Layer> layerPositionList;

    public Layer() {
    }


    public Integer getFromPosition() {
        return fromPosition;
    }

    public ArrayList<Layer> getLayerPositionList() {
        return layerPositionList;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getToPosition() {

        return toPosition;
    }

    /**
     * Copies only the two positions; status and the nested list keep their current values.
     */
    public void setAllValues(Layer layerJson) {
        this.setFromPosition(layerJson.getFromPosition());
        this.setToPosition(layerJson.getToPosition());
    }

    public void setFromPosition(Integer fromPosition) {
        this.fromPosition = fromPosition;

    }

    public void setLayerPositionList(ArrayList<Layer> layerPositionList) {
        this.layerPositionList = layerPositionList;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setToPosition(Integer toPosition) {
        this.toPosition = toPosition;
    }

    @Override
    public String toString() {
        // The text is labelled LayerJson rather than Layer.
        return "LayerJson{fromPosition=" + fromPosition + ", toPosition=" + toPosition +  ", status=" + status + ", layerPositionList=" + layerPositionList + '}';
    }

    public Layer(Integer fromPosition, Integer toPosition) {
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }


    @Override
    public Layer clone() throws CloneNotSupportedException {
        // super.clone already copies every field and the assignments repeat that; the copy shares
        // the same nested list object as this one, so changes to that list show in both.
        Layer login = (Layer) super.clone();
        login.fromPosition = this.fromPosition;
        login.toPosition = this.toPosition;
        login.status = this.status;
        login.layerPositionList = this.layerPositionList;
        return login;
    }
}
