/*
 * Parses and formats a font-variation-settings value: a list of four-character axis tags, each
 * followed by a number, held in a HashMap from tag to Float. parse walks the text with an
 * SvgProcessingInstruction reader and builds a TaggedPair per entry before copying it into the
 * map. toString writes the map back as quoted tags with values of at most two decimals. The copy
 * constructor puts the entries into a new map, so adding or removing axes on the copy leaves the
 * source map unchanged.
 */
package unnamed;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class FontVariationSettings {

    public final int type;
    public static final ValueHolder DEFAULT = new ValueHolder(1);
    public final HashMap settings;

    /**
     * Both branches create an empty map, so the type value matters only to toString.
     */
    public FontVariationSettings(int i) {
        this.type = i;
        switch (type) {
            case 1:
                this.settings = new HashMap();
                return;
            default:
                this.settings = new HashMap();
                return;
        }
    }

    public static FontVariationSettings parse(String input) {
        FontVariationSettings out = new FontVariationSettings(1);
        SvgProcessingInstruction reader = new SvgProcessingInstruction(input);
        reader.skipWhitespace();
        // The keyword "normal" yields null rather than an empty settings object.
        if (reader.consume("normal")) {
            return null;
        }
        while (!reader.isEmpty()) {
            reader.skipWhitespace();
            String name = reader.nextString();
            TaggedPair pair;
            // each entry is a four-character axis tag followed by its value
            if (name != null && name.length() == 4) {
                reader.skipWhitespace();
                if (!reader.isEmpty()) {
                    Float val = reader.nextFloat();
                    pair = new TaggedPair(6);
                    pair.primary = name;
                    pair.secondary = val;
                } else {
                    pair = null;
                }
            } else {
                pair = null;
            }
            // Any malformed entry, such as a tag whose length is not four or a tag with no value
            // after it, discards the whole result, even when earlier entries parsed.
            if (pair == null) {
                return null;
            }
            out.settings.put(pair.primary, pair.secondary);
            // Skips the comma and whitespace between entries, so the next pass starts at a tag.
            reader.skipCommaWhitespace();
        }
        return out;
    }

    @Override
    public String toString() {
        switch (type) {
            case 1:
                // Entries come out in HashMap iteration order, not parse order. For example, wght
                // mapped to 700.0 gives 'wght' 700, and 1.25 prints as 1.25.
                StringBuilder sb = new StringBuilder();
                for (Map.Entry entry : (Set<Map.Entry>) settings.entrySet()) {
                    if (sb.length() > 0) {
                        sb.append(',');
                    }
                    sb.append("'");
                    sb.append((String) entry.getKey());
                    sb.append("' ");
                    sb.append(new DecimalFormat("#.##").format(entry.getValue()));
                }
                return sb.toString();
            default:
                // Any other type falls back to Object.toString.
                return super.toString();
        }
    }

    public FontVariationSettings(FontVariationSettings other) {
        this.type = 1;
        this.settings = new HashMap(other.settings);
    }
}
