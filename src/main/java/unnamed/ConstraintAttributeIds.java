/*
 * Builds a lookup table once, when the class loads, that maps ConstraintLayout_Layout styleable
 * indices to small integer codes. A caller holding an attribute index from that styleable can get
 * its code from the table. The class is abstract and holds only this static table.
 */
package unnamed;

import android.util.SparseIntArray;

import com.infographicmaker.R;

public abstract class ConstraintAttributeIds {
    /**
     * get(index) returns 0 for an index that is not in the table, and no entry uses 0, so 0 means
     * "not one of these attributes". The 59 codes are all distinct: 1 through 55 and 64 through
     * 67, with 56 to 63 unused.
     */
    public static final SparseIntArray attrIndexMap;

    static {
        // The field is assigned before the appends, but the JVM completes this static block before
        // another thread can use the class, so readers see the full table. append falls back to
        // put when a key is not larger than the last one, so if two styleable indices were equal,
        // the later line would replace the earlier one.
        SparseIntArray attrIndexMap2 = attrIndexMap = new SparseIntArray();
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintWidth, 64);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintHeight, 65);
        // The eight left, right, top and bottom anchor attributes take consecutive codes 8 to 15,
        // in that side order.
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintLeft_toLeftOf, 8);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintLeft_toRightOf, 9);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintRight_toLeftOf, 10);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintRight_toRightOf, 11);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintTop_toTopOf, 12);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintTop_toBottomOf, 13);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintBottom_toTopOf, 14);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintBottom_toBottomOf, 15);
        // toBaselineOf keeps code 16, while its siblings toTopOf and toBottomOf sit at 52 and 53,
        // so codes are not grouped by attribute family.
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf, 16);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintBaseline_toTopOf, 52);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintBaseline_toBottomOf, 53);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintCircle, 2);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintCircleRadius, 3);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintCircleAngle, 4);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_editor_absoluteX, 49);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_editor_absoluteY, 50);
        // begin, end and percent take 5, 6 and 7, while guidelineUseRtl takes 67, above the unused
        // 56 to 63 gap.
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintGuide_begin, 5);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintGuide_end, 6);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintGuide_percent, 7);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_guidelineUseRtl, 67);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_android_orientation, 1);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintStart_toEndOf, 17);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintStart_toStartOf, 18);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintEnd_toStartOf, 19);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintEnd_toEndOf, 20);
        // The six goneMargin sides take 21 to 26 in left, top, right, bottom, start, end order.
        // goneMarginBaseline and marginBaseline sit apart at 55 and 54.
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_goneMarginLeft, 21);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_goneMarginTop, 22);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_goneMarginRight, 23);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_goneMarginBottom, 24);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_goneMarginStart, 25);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_goneMarginEnd, 26);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_goneMarginBaseline, 55);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_marginBaseline, 54);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintHorizontal_bias, 29);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintVertical_bias, 30);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintDimensionRatio, 44);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintHorizontal_weight, 45);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintVertical_weight, 46);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle, 47);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintVertical_chainStyle, 48);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constrainedWidth, 27);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constrainedHeight, 28);
        // After the _default pair at 31 and 32, width min, max and percent take 33 to 35 and
        // height takes 36 to 38.
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintWidth_default, 31);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintHeight_default, 32);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintWidth_min, 33);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintWidth_max, 34);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintWidth_percent, 35);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintHeight_min, 36);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintHeight_max, 37);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintHeight_percent, 38);
        // The five creator attributes take 39 to 43 in left, top, right, bottom, baseline order.
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintLeft_creator, 39);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintTop_creator, 40);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintRight_creator, 41);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintBottom_creator, 42);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintBaseline_creator, 43);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_constraintTag, 51);
        attrIndexMap2.append(R.styleable.ConstraintLayout_Layout_layout_wrapBehaviorInParent, 66);
    }
}
