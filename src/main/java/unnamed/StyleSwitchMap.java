/*
 * Builds a lookup table from each SvgAttribute constant's ordinal to a small positive integer, 1
 * through 54, so that a switch over style attributes can branch on a plain int. Each assignment
 * sits in its own try block, so a constant missing from the enum at run time leaves only its own
 * slot unset instead of failing the whole static initializer.
 */
package unnamed;

/**
 * Maps each {@link SvgAttribute} to its case index for switch statements.
 */
public abstract class StyleSwitchMap {
    /**
     * Sized to the enum's constant count, so every ordinal is a valid index. Slots start at 0,
     * which no entry below uses, so 0 marks an attribute that has no case.
     */
    public static final int[] $SwitchMap$unnamed$SvgAttribute = new int[SvgAttribute.values().length];

    static {
        // A reference to an enum constant that does not exist at run time throws NoSuchFieldError,
        // and catching it here keeps the remaining entries. For instance, a lookup for fill reads
        // the slot at fill's ordinal and gets 1.
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.fill.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.fill_rule.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.fill_opacity.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // The stroke attributes take indices 4 through 11 in one contiguous run, from stroke
            // itself to stroke_dashoffset.
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.stroke.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.stroke_opacity.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.stroke_width.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.stroke_linecap.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.stroke_linejoin.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.stroke_miterlimit.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.stroke_dasharray.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.stroke_dashoffset.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            // opacity and color follow as 12 and 13. The numbering depends only on the order of
            // the assignments here, not on the enum's own declaration order, because each slot is
            // chosen by ordinal.
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.opacity.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.color.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            // The basic font properties occupy 14 to 19; the extended font settings come later,
            // from 44.
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font_family.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font_size.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font_weight.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font_style.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font_stretch.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            // text_decoration, direction, text_anchor and overflow take 20 to 23.
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.text_decoration.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.direction.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.text_anchor.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.overflow.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            // The marker shorthand and its start, mid and end forms take 24 through 27.
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.marker.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.marker_start.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.marker_mid.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.marker_end.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            // display and visibility are 28 and 29.
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.display.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.visibility.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            // The gradient stop properties are 30 and 31.
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.stop_color.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.stop_opacity.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            // clip, clip_path and clip_rule are 32 to 34, with mask next at 35.
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.clip.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.clip_path.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.clip_rule.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.mask.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            // solid_color and solid_opacity take 36 and 37, and viewport_fill and its opacity
            // follow at 38 and 39.
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.solid_color.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.solid_opacity.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.viewport_fill.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.viewport_fill_opacity.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            // vector_effect, image_rendering, isolation and mix_blend_mode fill 40 to 43.
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.vector_effect.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.image_rendering.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.isolation.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.mix_blend_mode.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            // Font kerning, variant and feature settings take 44 through 52; a lookup for
            // font_variant_caps, for example, yields 48.
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font_kerning.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font_variant.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font_variant_ligatures.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font_variant_position.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font_variant_caps.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font_variant_numeric.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font_variant_east_asian.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font_feature_settings.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font_variation_settings.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            // The spacing properties close the table at 53 and 54, so the highest value equals the
            // number of mapped constants and each value is used once.
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.letter_spacing.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.word_spacing.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
    }
}
