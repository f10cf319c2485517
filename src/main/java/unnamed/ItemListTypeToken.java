/*
 * Captures the generic type ArrayList<ShapeTransform> so Gson can deserialize JSON into a list
 * with that element type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ItemListTypeToken extends TypeToken<ArrayList<ShapeTransform>> {
    public ItemListTypeToken() {}
}
