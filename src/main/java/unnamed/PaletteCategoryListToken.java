package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Keeps the generic ArrayList<PaletteCategory> type at runtime so Gson can read the palette
 * asset despite erasure.
 */
class PaletteCategoryListToken extends TypeToken<ArrayList<PaletteCategory>> {
    public PaletteCategoryListToken() {
    }
}
