/*
 * Builds two int tables, one for PivotPoint and one for ScaleType, that map each enum constant's
 * ordinal to a fixed 1-based case number so a switch can branch on an int. Each array is sized to
 * its enum's values().length, so any ordinal is a valid index, and an entry left at 0 means no
 * case number was assigned. Both arrays are filled once in the static initializer when the class
 * is first used, and callers only read them.
 */
package unnamed;

/**
 * Ordinal lookup tables used when switching over {@link PivotPoint} and {@link ScaleType}.
 */
public abstract class ImageAlignmentMaps {
    /**
     * Filled for all nine PivotPoint constants listed below, LEFT_TOP as 1 through RIGHT_BOTTOM as
     * 9, going column by column: left, center, right.
     */
    public static final int[] $SwitchMap$unnamed$PivotPoint = new int[PivotPoint.values().length];
    /**
     * Assigned in the static block rather than here, after the PivotPoint entries; being final,
     * that single assignment is the only one.
     */
    public static final int[] $SwitchMap$unnamed$ScaleType;

    static {
        // Each store has its own try, so a constant absent from the enum at run time raises
        // NoSuchFieldError for that entry alone; the entry stays 0 and the rest of the table is
        // still filled.
        try {
            $SwitchMap$unnamed$PivotPoint[PivotPoint.LEFT_TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PivotPoint[PivotPoint.LEFT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PivotPoint[PivotPoint.LEFT_BOTTOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PivotPoint[PivotPoint.CENTER_TOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PivotPoint[PivotPoint.CENTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PivotPoint[PivotPoint.CENTER_BOTTOM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PivotPoint[PivotPoint.RIGHT_TOP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PivotPoint[PivotPoint.RIGHT_CENTER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PivotPoint[PivotPoint.RIGHT_BOTTOM.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // Sized from ScaleType.values() so the numbers 1 to 26 below can be stored at any ordinal,
        // whatever order the constants have in the enum.
        $SwitchMap$unnamed$ScaleType = new int[ScaleType.values().length];
        try {
            // Numbers follow groups: 1 to 5 for NONE and the FIT_ types, 6 to 14 for the nine
            // anchor positions, 15 to 23 for their _CROP forms and 24 to 26 for the _INSIDE forms;
            // for example the slot at CENTER_CROP.ordinal() holds 19.
            $SwitchMap$unnamed$ScaleType[ScaleType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.FIT_XY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.FIT_CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.FIT_START.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.FIT_END.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.LEFT_TOP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.LEFT_CENTER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.LEFT_BOTTOM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.CENTER_TOP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.CENTER.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.CENTER_BOTTOM.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.RIGHT_TOP.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.RIGHT_CENTER.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.RIGHT_BOTTOM.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.LEFT_TOP_CROP.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.LEFT_CENTER_CROP.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.LEFT_BOTTOM_CROP.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.CENTER_TOP_CROP.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.CENTER_CROP.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.CENTER_BOTTOM_CROP.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.RIGHT_TOP_CROP.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.RIGHT_CENTER_CROP.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.RIGHT_BOTTOM_CROP.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.START_INSIDE.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.CENTER_INSIDE.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ScaleType[ScaleType.END_INSIDE.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
    }
}
