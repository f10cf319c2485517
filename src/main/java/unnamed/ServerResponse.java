/*
 * Gson fills results from the JSON results array.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the place search: the places found.
 */
public class ServerResponse implements Serializable {
    @SerializedName("results")
    @Expose
    private ArrayList<PlaceItem> results;

    /**
     * Never returns null. A missing array gives a fresh empty list, and that list is not stored.
     */
    public ArrayList<PlaceItem> getResults() {
        return results != null ? results : new ArrayList<>();
    }
}
