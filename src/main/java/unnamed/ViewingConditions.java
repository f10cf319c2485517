/*
 * Fixed factors for a color appearance model under one viewing environment, with a DEFAULT
 * instance built once in the static block. That block takes ColorMath's white point, mid-gray
 * luminance and matrix, and turns the white point into RGB responses. From these it derives a
 * clamped degree of adaptation, per-channel adaptation factors, a luminance-level factor and
 * background terms. It then passes them to the constructor in a fixed order. Fields are final and
 * nothing is recomputed after construction.
 */
package unnamed;

public final class ViewingConditions
{
    public static final ViewingConditions DEFAULT;
    public final float backgroundRatio;
    public final float achromaticResponse;
    public final float brightnessInduction;
    public final float surroundCoefficient;
    public final float surroundFactor;
    public final float discountFactor;
    public final float[] rgbFactors;
    public final float luminanceAdaptation;
    public final float fourthRootLuminance;
    public final float zExponent;
    
    // Default conditions derived from the white point and the mid-gray luminance.
    static {
        final float[] whitePoint = ColorMath.whitePoint;
        // Adapting luminance: the mid-gray luminance times the given constant, divided by 100.
        final float adaptingLuminance = (float) (ColorMath.midGrayLuminance() * 63.66197723675813 / 100.0);
        final float[][] matrix = ColorMath.cam16Matrix;
        final float whiteX = whitePoint[0];
        final float whiteY = whitePoint[1];
        final float whiteZ = whitePoint[2];
        final float[] row0 = matrix[0];
        final float[] row1 = matrix[1];
        final float[] row2 = matrix[2];
        // Each channel's white response is one matrix row dotted with the white point XYZ.
        final float rW = row0[2] * whiteZ + (row0[1] * whiteY + row0[0] * whiteX);
        final float gW = row1[2] * whiteZ + (row1[1] * whiteY + row1[0] * whiteX);
        final float bW = whiteZ * row2[2] + (whiteY * row2[1] + whiteX * row2[0]);
        // 1.0F >= 0.9 is always true, so surround is always 0.69.
        final float surround = 1.0F >= 0.9 ? 0.69F : 0.655F;
        // Degree of adaptation from the adapting luminance, clamped to the range 0 to 1 by the
        // branches below.
        float degree = (1.0F - (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        final double degreeValue = degree;
        if (degreeValue > 1.0) {
            degree = 1.0F;
        } else if (degreeValue < 0.0) {
            degree = 0.0F;
        }
        // Each channel mixes full adaptation (100 over its white response) with none (1) by
        // degree: degree 1 gives 100/rW, and degree 0 gives 1.
        final float[] rgbD = {
                100.0F / rW * degree + 1.0F - degree,
                100.0F / gW * degree + 1.0F - degree,
                100.0F / bW * degree + 1.0F - degree };
        // With k = 1/(5·La + 1), fl blends k⁴·La with 0.1·(1 − k⁴)²·cbrt(5·La). Example: La = 0
        // gives k = 1 and fl = 0.
        final float luminanceFactor = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        final float luminanceFactor4 = luminanceFactor * luminanceFactor * luminanceFactor * luminanceFactor;
        final float luminanceFactorRest = 1.0F - luminanceFactor4;
        final float fl = 0.1F * luminanceFactorRest * luminanceFactorRest * (float) Math.cbrt(adaptingLuminance * 5.0) + luminanceFactor4 * adaptingLuminance;
        // n is mid-gray luminance over the white point's Y. z is 1.48 plus √n, and nbb is 0.725 /
        // n^0.2, which fills two constructor slots.
        final float n = ColorMath.midGrayLuminance() / whitePoint[1];
        final double nValue = n;
        final float z = (float) Math.sqrt(nValue) + 1.48F;
        final float nbb = 0.725F / (float) Math.pow(nValue, 0.2);
        // Adapted white responses are raised to 0.42, then compressed by x·400/(x + 27.13).
        final float[] rgbAFactors = {
                (float) Math.pow(rgbD[0] * fl * rW / 100.0, 0.42),
                (float) Math.pow(rgbD[1] * fl * gW / 100.0, 0.42),
                (float) Math.pow(rgbD[2] * fl * bW / 100.0, 0.42) };
        final float rF = rgbAFactors[0];
        final float gF = rgbAFactors[1];
        final float bF = rgbAFactors[2];
        final float[] rgbA = { rF * 400.0F / (rF + 27.13F), gF * 400.0F / (gF + 27.13F), 400.0F * bF / (bF + 27.13F) };
        final float rgSum = rgbA[0] * 2.0F + rgbA[1];
        // Achromatic white response: (2R + G + 0.05B) scaled by nbb.
        final float aw = (rgbA[2] * 0.05F + rgSum) * nbb;
        // Argument order maps n to backgroundRatio, aw to achromaticResponse, nbb to both
        // brightnessInduction and surroundCoefficient, then surround, 1.0, rgbD, fl, fl^0.25 and
        // z.
        DEFAULT = new ViewingConditions(n, aw, nbb, nbb, surround, 1.0F, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }
    
    /**
     * Stores each argument as given; the rgbFactors array is kept by reference, not copied.
     */
    public ViewingConditions(final float backgroundRatio, final float achromaticResponse, final float brightnessInduction, final float surroundCoefficient, final float surroundFactor, final float discountFactor, final float[] rgbFactors, final float luminanceAdaptation, final float fourthRootLuminance, final float zExponent) {
        this.backgroundRatio = backgroundRatio;
        this.achromaticResponse = achromaticResponse;
        this.brightnessInduction = brightnessInduction;
        this.surroundCoefficient = surroundCoefficient;
        this.surroundFactor = surroundFactor;
        this.discountFactor = discountFactor;
        this.rgbFactors = rgbFactors;
        this.luminanceAdaptation = luminanceAdaptation;
        this.fourthRootLuminance = fourthRootLuminance;
        this.zExponent = zExponent;
    }
}
