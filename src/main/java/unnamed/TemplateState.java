/*
 * Holds the settings of the template currently applied, as static fields shared by every caller.
 * applyTemplate copies a StickerData2 into these fields and into TextStyleDefaults, putting
 * defaults in place of anything missing, and rebuilds textFields from the template's item and
 * heading field lists. A null argument changes nothing, so earlier values stay in place.
 */
package unnamed;

import android.util.Pair;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TemplateState {

    public static String searchText = "";
    public static int selectedPosition = 0;
    public static int selectedId = -1;
    public static int paletteId = -1;

    public static int minValue = 1;
    /**
     * -1 is the value stored when the template gives no maximum.
     */
    public static int maxValue = -1;

    public static ArrayList<TextStyleSpec> itemFields = new ArrayList<>();
    public static ArrayList<TextStyleSpec> headingFields = new ArrayList<>();

    /**
     * Rebuilt under its own lock in applyTemplate; code that iterates it should hold the same lock
     * so it never sees a half-built list.
     */
    public static final List<TextStyleSpec> textFields = Collections.synchronizedList(
            new ArrayList<TextStyleSpec>());

    public static Pair<String, Boolean> defaultPair = new Pair<>("", false);
    public static Pair<String, Boolean> alternatePair = new Pair<>("", false);



    public static void applyTemplate(StickerData2 stickerData) {
        if (stickerData != null) {
            new Gson().toJson(stickerData);


            List<TextStyleSpec> list;
            List<TextStyleSpec> list2;

            if (stickerData.getItemInputData() != null) {
                list = stickerData.getItemInputData();
            } else {
                list = new ArrayList<>();
            }
            ArrayList<TextStyleSpec> itemFields;
            // The cast assumes the template returns an ArrayList; a missing template or field list
            // gives a fresh empty list rather than null.
            if (stickerData.getTemplateJson() != null && stickerData.getTemplateJson().getItemFields() != null) {
                itemFields = (ArrayList<TextStyleSpec>) stickerData.getTemplateJson().getItemFields();
            } else
                itemFields = new ArrayList<>();
            TemplateState.itemFields = itemFields;

            if (stickerData.getHeadingInputData() != null) {
                list2 = stickerData.getHeadingInputData();
            } else {
                list2 = new ArrayList<>();
            }

            ArrayList<TextStyleSpec> headingFields;
            if (stickerData.getTemplateJson() != null && stickerData.getTemplateJson().getHeadingFields() != null) {
                headingFields = (ArrayList<TextStyleSpec>) stickerData.getTemplateJson().getHeadingFields();
            } else
                headingFields = new ArrayList<>();
            TemplateState.headingFields = headingFields;

            // Collect the "text" and "short" fields; heading ones are flagged as headings.
            synchronized (textFields) {
                // Item fields are added first and heading fields after them, so all headings
                // follow the items; only types equal to text or short, ignoring case, are kept.
                TemplateState.textFields.clear();
                for (TextStyleSpec textStyleSpec : itemFields) {
                    if (textStyleSpec.getType().equalsIgnoreCase("text") ||
                            textStyleSpec.getType().equalsIgnoreCase("short")) {
                        textFields.add(textStyleSpec);
                    }
                }

                for (TextStyleSpec textStyleSpec : headingFields) {
                    if (textStyleSpec.getType().equalsIgnoreCase("text") ||
                            textStyleSpec.getType().equalsIgnoreCase("short")) {
                        // The heading flag is set on the spec object itself, which headingFields
                        // also holds.
                        textStyleSpec.setHeading(true);
                        textFields.add(textStyleSpec);
                    }
                }
            }


            // -1 marks a missing palette or a palette without an id.
            paletteId = stickerData.getPalette() != null
                    && stickerData.getPalette().getId() != null
                    ? stickerData.getPalette().getId() : -1;

            TemplateItem templateItem3 = stickerData.getPalette()
                    != null ? stickerData.getPalette() : new TemplateItem();

            // A missing angle gives 360 and a missing opacity gives 100, while shadowOffset is set
            // to 15 whatever the input.
            TextStyleDefaults.rotationMin = stickerData.getAngle() != null
                    ? stickerData.getAngle().floatValue() : 360.0F;
            TextStyleDefaults.shadowOffset = 15.0F;
            TextStyleDefaults.saturation = stickerData.getOpacity() != null
                    ? stickerData.getOpacity().intValue() : 100.0F;
            stickerData.getOpacity();

            // A missing template or bound gives a minimum of 1 and a maximum of -1.
            minValue = (stickerData.getTemplateJson()
                    != null && stickerData.getTemplateJson().getMin() != null)
                    ? stickerData.getTemplateJson().getMin() : 1;
            maxValue = (stickerData.getTemplateJson()
                    != null && stickerData.getTemplateJson().getMax() != null)
                    ? stickerData.getTemplateJson().getMax() : -1;
        }
    }
}
