// Stand-in for the custom picture-filter engine (a native GPU filter library, not served): a small catalog of colour filters applied with colour matrices.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomFilterEngine {
    // id, name, category of each catalog filter
    private static final Object[][] FILTERS = {
            {1, "Mono", "Classic"}, {2, "Sepia", "Classic"}, {3, "Invert", "Classic"},
            {4, "Warm", "Tone"}, {5, "Cool", "Tone"}, {6, "Vivid", "Tone"}};

    public CustomFilterEngine(Context context) {
    }

    /**
     * The catalog in the app's FilterCatalog shape: filter_cat_list of {name, filter_list[{id, name}]}.
     */
    public String getFilterJson() {
        try {
            JSONArray categories = new JSONArray();
            JSONObject category = null;
            for (Object[] f : FILTERS) {
                if (category == null || !category.getString("name").equals(f[2])) {
                    category = new JSONObject().put("name", f[2]).put("filter_list", new JSONArray());
                    categories.put(category);
                }
                category.getJSONArray("filter_list").put(new JSONObject().put("id", f[0]).put("name", f[1]));
            }
            return new JSONObject().put("filter_cat_list", categories).toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Draws the bitmap through the item's colour matrix, mixed with the identity by intensity
     * (0 to 100). An unknown id returns the bitmap unchanged.
     */
    public Bitmap applyFilter(FilterCatalog.FilterItem item, Bitmap bitmap, int intensity) {
        ColorMatrix matrix = new ColorMatrix();
        switch (item.getId()) {
            case 1: matrix.setSaturation(0f); break;
            case 2: matrix.set(new float[]{0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0}); break;
            case 3: matrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}); break;
            case 4: matrix.setScale(1.15f, 1.0f, 0.85f, 1f); break;
            case 5: matrix.setScale(0.85f, 1.0f, 1.15f, 1f); break;
            case 6: matrix.setSaturation(1.8f); break;
            default: return bitmap;
        }
        float t = Math.max(0, Math.min(100, intensity)) / 100f;
        float[] m = matrix.getArray();
        float[] id = new ColorMatrix().getArray();
        for (int i = 0; i < m.length; i++) {
            m[i] = id[i] + (m[i] - id[i]) * t;
        }
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(m)));
        new Canvas(out).drawBitmap(bitmap, 0, 0, paint);
        return out;
    }

    public void release() {
    }
}
