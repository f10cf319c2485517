/*
 * Keeps stroke properties in a PdfDictionary: dash pattern, style code, width and effect list.
 * Getters supply defaults when an entry is missing. For the dash pattern and effect list they also
 * store that default, so reading can change the dictionary. Setters write entries directly.
 */
package unnamed;

public class StrokeSettings implements PropertyOwner {
    public static final String DASHED_CODE = "D";
    public static final String SOLID_CODE = "S";
    /**
     * The one-argument constructor keeps the caller's dictionary itself, so changes made here show
     * up there.
     */
    private final PdfDictionary properties;

    public StrokeSettings() {
        this.properties = new PdfDictionary();
    }

    @Override
    public PdfDictionary getProperties() {
        return this.properties;
    }

    public DashPattern getDashPattern() {
        PdfName pdfName = PdfName.DASH_PATTERN;
        // An entry of another type makes this cast throw ClassCastException.
        PdfArray pdfArray = (PdfArray) this.properties.get(pdfName);
        if (pdfArray == null) {
            // The default pattern is three zero literals, stored before being wrapped.
            pdfArray = new PdfArray();
            ValueLiteral valueLiteral = ValueLiteral.ZERO;
            pdfArray.add(valueLiteral);
            pdfArray.add(valueLiteral);
            pdfArray.add(valueLiteral);
            this.properties.put(pdfName, pdfArray);
        }
        return new DashPattern(pdfArray.getValues(), DashStyle.DEFAULT);
    }

    public String getStyleCode() {
        String string = this.properties.getString(PdfName.STYLE_CODE);
        // A missing style code reads as SOLID_CODE but is not stored.
        return string == null ? SOLID_CODE : string;
    }

    public float getStrokeWidth() {
        NullableAdapter nullableAdapter = this.properties.get(PdfName.STROKE_WIDTH);
        // An absent or non-numeric width reads as 1.0.
        if (nullableAdapter instanceof NumericValue) {
            return ((NumericValue) nullableAdapter).floatValue();
        }
        return 1.0f;
    }

    public EffectList getEffectList() {
        PdfName pdfName = PdfName.EFFECT_LIST;
        PdfArray pdfArray = (PdfArray) this.properties.get(pdfName);
        if (pdfArray == null) {
            pdfArray = new PdfArray();
            pdfArray.add(ValueLiteral.ONE);
            this.properties.put(pdfName, pdfArray);
        }
        // The stored list is nested inside a new one-element array, so the default reads as [[1]].
        PdfArray pdfArray2 = new PdfArray();
        pdfArray2.add(pdfArray);
        return new EffectList(pdfArray2);
    }

    public void setDashPattern(DashPattern dashPattern) {
        PdfArray pdfArray;
        if (dashPattern != null) {
            // Each float of the pattern becomes a FloatValue; a null pattern passes null to put.
            pdfArray = new PdfArray();
            pdfArray.items.clear();
            for (float f : dashPattern.values) {
                pdfArray.add(new FloatValue(f));
            }
        } else {
            pdfArray = null;
        }
        this.properties.put(PdfName.DASH_PATTERN, pdfArray);
    }

    public void setStyleCode(String str) {
        this.properties.putString(PdfName.STYLE_CODE, str);
    }

    public void setStrokeWidth(float f) {
        PdfDictionary pdfDictionary = this.properties;
        PdfName pdfName = PdfName.STROKE_WIDTH;
        pdfDictionary.put(pdfName, new FloatValue(f));
    }

    public void setEffectList(PdfArray pdfArray) {
        PdfName pdfName = PdfName.EFFECT_LIST;
        if (pdfArray == null) {
            pdfArray = null;
        }
        this.properties.put(pdfName, pdfArray);
    }

    public StrokeSettings(PdfDictionary pdfDictionary) {
        this.properties = pdfDictionary;
    }
}
