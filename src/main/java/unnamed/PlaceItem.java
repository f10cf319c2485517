/*
 * Gson model of one place result; getLocation and getAddress never return null, so callers can
 * chain getLocation().getAddress() even when the JSON lacks "location" or "formatted_address".
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One place of a place search answer: its id, name and address.
 */
public class PlaceItem implements Serializable {
    @SerializedName("fsq_id")
    @Expose
    private String fsqId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("location")
    @Expose
    private PlaceLocation location;

    public String getFsqId() {
        return fsqId;
    }

    public String getName() {
        return name;
    }

    public PlaceLocation getLocation() {
        // A missing location gives a new empty PlaceLocation on each call; it is not stored back
        // into the field.
        return location != null ? location : new PlaceLocation();
    }

    public static class PlaceLocation implements Serializable {
        @SerializedName("formatted_address")
        @Expose
        private String address;

        public String getAddress() {
            return address != null ? address : "";
        }
    }
}
