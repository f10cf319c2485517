package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type token capturing ArrayList of ShapeTransform for generic deserialization.
 */
class ListItemTypeToken extends TypeToken<ArrayList<ShapeTransform>> {
    public ListItemTypeToken() {
    }
}
