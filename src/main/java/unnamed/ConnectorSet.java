/*
 * A Gson-mapped connector style: start and end values named by their JSON keys, a fill string, a
 * dash string, a stroke width and a list of RadialTransform points. The setters store values
 * directly, so the list passed to setPoints is the one getPoints returns, and later changes to it
 * show through. clone gives a copy whose points list is new and holds a clone of each element, so
 * editing the copy's points leaves the source's list untouched.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConnectorSet implements Serializable, Cloneable {

    @Expose
    @SerializedName("end_cr")
    private Float endCr;

    @Expose
    @SerializedName("fill")
    private String fill;

    @Expose
    @SerializedName("points")
    private List<RadialTransform> points;

    @Expose
    @SerializedName("start_cr")
    private Float startCr;

    @Expose
    @SerializedName("stroke_dash")
    private String strokeDash;

    @Expose
    @SerializedName("stroke_width")
    private Float strokeWidth;

    public Float getEndCr() {
        return endCr;
    }

    public String getFill() {
        return fill;
    }

    public List<RadialTransform> getPoints() {
        return points;
    }

    public Float getStartCr() {
        return startCr;
    }

    public String getStrokeDash() {
        return strokeDash;
    }

    public Float getStrokeWidth() {
        return strokeWidth;
    }

    public void setEndCr(Float endCr) {
        this.endCr = endCr;
    }

    public void setFill(String fill) {
        this.fill = fill;
    }

    public void setPoints(List<RadialTransform> points) {
        this.points = points;
    }

    public void setStartCr(Float startCr) {
        this.startCr = startCr;
    }

    public void setStrokeDash(String strokeDash) {
        this.strokeDash = strokeDash;
    }

    public void setStrokeWidth(Float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    @Override
    public ConnectorSet clone() throws CloneNotSupportedException {
        // Object.clone copies every field by reference; the boxed numbers and strings are
        // immutable, so sharing them does no harm, but the points list is rebuilt below so the two
        // objects do not share it.
        ConnectorSet connectorSet = (ConnectorSet) super.clone();
        connectorSet.startCr = this.startCr;
        connectorSet.strokeWidth = this.strokeWidth;
        connectorSet.strokeDash = this.strokeDash;
        connectorSet.endCr = this.endCr;
        connectorSet.fill = this.fill;
        List<RadialTransform> list = this.points;
        ArrayList<RadialTransform> arrayList = new ArrayList<>();
        // A null points list still gives the copy an empty ArrayList, so the copy's points is
        // never null.
        if (list != null) {
            Iterator<RadialTransform> it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().clone());
            }
        }
        connectorSet.points = arrayList;
        return connectorSet;
    }
}
