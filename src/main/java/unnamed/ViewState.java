/*
 * Holds a full set of view layout and transform values in four sub-objects, plus an int state and
 * a tags map. The constructor fills every sub-object with fixed defaults. applyTo writes the
 * layout values onto a ConstraintParams and then calls its apply. clone builds a fresh ViewState
 * and overwrites its fields one by one from this instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class ViewState {
    /**
     * Plain int; clone copies it, and nothing else shown here reads it.
     */
    public int state;
    /**
     * The four sub-objects are final: each is created once in the constructor and changed only in
     * place.
     */
    public final TransformAttributes transformState;
    public final ConstraintSet constraints;
    public final LayoutParamsData layoutParams;
    public final TransformState transform;
    /**
     * Starts empty; clone gives the copy a new empty map rather than these entries.
     */
    public HashMap tags;

    public ViewState() {
        // Scale starts at 1 and alpha at NaN; NaN is unequal even to itself, so any check on alpha
        // must use Float.isNaN rather than ==.
        TransformState transformValues = new TransformState();
        transformValues.mode = 0;
        transformValues.flags = 0;
        transformValues.scale = 1.0F;
        transformValues.alpha = Float.NaN;

        this.transform = transformValues;

        ConstraintSet constraintValues = new ConstraintSet();
        // Id-like fields start at -1, rotation and translations at NaN, and tag at null.
        constraintValues.startId = -1;
        constraintValues.visibility = 0;
        constraintValues.endId = -1;
        constraintValues.rotation = Float.NaN;
        constraintValues.translationX = Float.NaN;
        constraintValues.translationY = Float.NaN;
        constraintValues.layoutId = -1;
        constraintValues.tag = null;
        constraintValues.priority = -1;

        this.constraints = constraintValues;

        LayoutParamsData layoutValues = new LayoutParamsData();
        layoutValues.isGuideline = false;
        // Every constraint reference from leftToLeft through endToEnd starts at -1, and both
        // biases start at 0.5, halfway between 0 and 1.
        layoutValues.guideBegin = -1;
        layoutValues.guideEnd = -1;
        layoutValues.guidePercent = -1.0F;
        layoutValues.relativeBehavior = true;
        layoutValues.leftToLeft = -1;
        layoutValues.leftToRight = -1;
        layoutValues.rightToLeft = -1;
        layoutValues.rightToRight = -1;
        layoutValues.topToTop = -1;
        layoutValues.topToBottom = -1;
        layoutValues.bottomToTop = -1;
        layoutValues.bottomToBottom = -1;
        layoutValues.baselineToBaseline = -1;
        layoutValues.startToStart = -1;
        layoutValues.startToEnd = -1;
        layoutValues.endToStart = -1;
        layoutValues.endToEnd = -1;
        layoutValues.circleConstraint = -1;
        layoutValues.circleRadius = -1;
        layoutValues.horizontalBias = 0.5F;
        layoutValues.verticalBias = 0.5F;
        layoutValues.dimensionRatio = null;
        layoutValues.baselineTarget = -1;
        layoutValues.baselineFlags = 0;
        layoutValues.circleAngle = 0.0F;
        layoutValues.horizontalChainStyle = -1;
        layoutValues.verticalChainStyle = -1;
        layoutValues.constrainedWidth = -1;
        // Ordinary margins start at 0.
        layoutValues.leftMargin = 0;
        layoutValues.rightMargin = 0;
        layoutValues.topMargin = 0;
        layoutValues.bottomMargin = 0;
        layoutValues.marginEnd = 0;
        layoutValues.marginStart = 0;
        layoutValues.baselineMargin = 0;
        // Gone margins start at Integer.MIN_VALUE rather than 0, which keeps them distinct from a
        // real zero margin; clone copies all seven, but applyTo writes only the top, bottom, left
        // and right ones.
        layoutValues.goneStartMargin = Integer.MIN_VALUE;
        layoutValues.goneLeftMargin = Integer.MIN_VALUE;
        layoutValues.goneEndMargin = Integer.MIN_VALUE;
        layoutValues.goneRightMargin = Integer.MIN_VALUE;
        layoutValues.goneBottomMargin = Integer.MIN_VALUE;
        layoutValues.goneTopMargin = Integer.MIN_VALUE;
        layoutValues.goneEndMarginRtl = Integer.MIN_VALUE;
        // Percentages start at -1, min, max and default sizes at 0, and weights at 1.
        layoutValues.widthPercent = -1.0F;
        layoutValues.heightPercent = -1.0F;
        layoutValues.widthDefault = 0;
        layoutValues.heightDefault = 0;
        layoutValues.widthMin = 0;
        layoutValues.heightMin = 0;
        layoutValues.widthMax = 0;
        layoutValues.heightMax = 0;
        layoutValues.widthMatchMode = 0;
        layoutValues.heightMatchMode = 0;
        layoutValues.widthWeight = 1.0F;
        layoutValues.heightWeight = 1.0F;
        layoutValues.layoutOrder = -1;
        layoutValues.autoSizeMode = 0;
        layoutValues.baselineAlignment = -1;
        layoutValues.applyLeftRtl = false;
        layoutValues.applyRightRtl = false;
        // Starts visible, with visibility 0.
        layoutValues.visible = true;
        layoutValues.visibility = 0;

        this.layoutParams = layoutValues;

        TransformAttributes attributeValues = new TransformAttributes();
        // Rotations and translations start at 0, scales at 1, pivots at NaN, and pivotTarget at
        // -1.
        attributeValues.rotation = 0.0F;
        attributeValues.rotationX = 0.0F;
        attributeValues.rotationY = 0.0F;
        attributeValues.scaleX = 1.0F;
        attributeValues.scaleY = 1.0F;
        attributeValues.pivotX = Float.NaN;
        attributeValues.pivotY = Float.NaN;
        attributeValues.pivotTarget = -1;
        attributeValues.translationX = 0.0F;
        attributeValues.translationY = 0.0F;
        attributeValues.translationZ = 0.0F;
        attributeValues.elevationSet = false;
        attributeValues.elevation = 0.0F;

        this.transformState = attributeValues;
        // Created here as a new map, independent for every instance.
        this.tags = new HashMap();
    }

    /**
     * Copies this state's layout values onto target's fields, then sets the start and end margins
     * through setters, and calls apply() last. isGuideline, relativeBehavior, baselineMargin, the
     * start and end gone margins, layoutOrder, autoSizeMode, baselineAlignment, referencedIds,
     * helperRef and visible are not written to target.
     */
    public final void applyTo(ConstraintParams target) {
        LayoutParamsData params = this.layoutParams;
        target.leftToLeft = params.leftToLeft;
        target.leftToRight = params.leftToRight;
        target.rightToLeft = params.rightToLeft;
        target.rightToRight = params.rightToRight;
        target.topToTop = params.topToTop;
        target.topToBottom = params.topToBottom;
        target.bottomToTop = params.bottomToTop;
        target.bottomToBottom = params.bottomToBottom;
        target.baselineToBaseline = params.baselineToBaseline;
        target.startToStart = params.startToStart;
        target.startToEnd = params.startToEnd;
        target.endToStart = params.endToStart;
        target.endToEnd = params.endToEnd;
        target.circleConstraint = params.circleConstraint;
        target.circleRadius = params.circleRadius;
        target.leftMargin = params.leftMargin;
        target.rightMargin = params.rightMargin;
        target.topMargin = params.topMargin;
        target.bottomMargin = params.bottomMargin;
        target.goneTopMargin = params.goneTopMargin;
        target.goneBottomMargin = params.goneBottomMargin;
        target.goneLeftMargin = params.goneLeftMargin;
        target.goneRightMargin = params.goneRightMargin;
        target.horizontalBias = params.horizontalBias;
        target.verticalBias = params.verticalBias;
        target.baselineTarget = params.baselineTarget;
        target.baselineFlags = params.baselineFlags;
        target.circleAngle = params.circleAngle;
        target.dimensionRatio = params.dimensionRatio;
        target.horizontalChainStyle = params.horizontalChainStyle;
        target.verticalChainStyle = params.verticalChainStyle;
        target.widthPercent = params.widthPercent;
        target.heightPercent = params.heightPercent;
        target.heightDefault = params.heightDefault;
        target.widthDefault = params.widthDefault;
        target.applyLeftRtl = params.applyLeftRtl;
        target.applyRightRtl = params.applyRightRtl;
        target.widthMin = params.widthMin;
        target.heightMin = params.heightMin;
        target.widthMax = params.widthMax;
        target.heightMax = params.heightMax;
        target.widthMatchMode = params.widthMatchMode;
        target.heightMatchMode = params.heightMatchMode;
        target.widthWeight = params.widthWeight;
        target.heightWeight = params.heightWeight;
        target.constrainedWidth = params.constrainedWidth;
        target.guidePercent = params.guidePercent;
        target.guideBegin = params.guideBegin;
        target.guideEnd = params.guideEnd;
        // ViewState's constructor never assigns width and height, so these carry whatever
        // LayoutParamsData holds.
        target.width = params.width;
        target.height = params.height;

        // A null identifier leaves target's existing identifier in place instead of clearing it.
        String identifier = params.identifier;
        if (identifier != null) {
            target.identifier = identifier;
        }

        target.visibility = params.visibility;
        // Start and end margins go through setters, unlike the other margins, which are plain
        // fields.
        target.setMarginStart(params.marginStart);
        target.setMarginEnd(params.marginEnd);
        // Called last, after every value above has been written.
        target.apply();
    }

    @Override
    public final Object clone() {
        // The copy starts from constructor defaults and each field is then overwritten, so any
        // field left out below keeps its default, not the source value.
        ViewState copy = new ViewState();

        LayoutParamsData copyParams = copy.layoutParams;
        // Each getClass() call throws NullPointerException early if a sub-object is null.
        copyParams.getClass();
        LayoutParamsData params = this.layoutParams;
        copyParams.isGuideline = params.isGuideline;
        copyParams.width = params.width;
        copyParams.height = params.height;
        copyParams.guideBegin = params.guideBegin;
        copyParams.guideEnd = params.guideEnd;
        copyParams.guidePercent = params.guidePercent;
        copyParams.relativeBehavior = params.relativeBehavior;
        copyParams.leftToLeft = params.leftToLeft;
        copyParams.leftToRight = params.leftToRight;
        copyParams.rightToLeft = params.rightToLeft;
        copyParams.rightToRight = params.rightToRight;
        copyParams.topToTop = params.topToTop;
        copyParams.topToBottom = params.topToBottom;
        copyParams.bottomToTop = params.bottomToTop;
        copyParams.bottomToBottom = params.bottomToBottom;
        copyParams.baselineToBaseline = params.baselineToBaseline;
        copyParams.startToStart = params.startToStart;
        copyParams.startToEnd = params.startToEnd;
        copyParams.endToStart = params.endToStart;
        copyParams.endToEnd = params.endToEnd;
        copyParams.circleConstraint = params.circleConstraint;
        copyParams.circleRadius = params.circleRadius;
        copyParams.horizontalBias = params.horizontalBias;
        copyParams.verticalBias = params.verticalBias;
        copyParams.dimensionRatio = params.dimensionRatio;
        copyParams.baselineTarget = params.baselineTarget;
        copyParams.baselineFlags = params.baselineFlags;
        copyParams.circleAngle = params.circleAngle;
        copyParams.horizontalChainStyle = params.horizontalChainStyle;
        copyParams.verticalChainStyle = params.verticalChainStyle;
        copyParams.constrainedWidth = params.constrainedWidth;
        copyParams.leftMargin = params.leftMargin;
        copyParams.rightMargin = params.rightMargin;
        copyParams.topMargin = params.topMargin;
        copyParams.bottomMargin = params.bottomMargin;
        copyParams.marginEnd = params.marginEnd;
        copyParams.marginStart = params.marginStart;
        copyParams.baselineMargin = params.baselineMargin;
        copyParams.goneStartMargin = params.goneStartMargin;
        copyParams.goneLeftMargin = params.goneLeftMargin;
        copyParams.goneEndMargin = params.goneEndMargin;
        copyParams.goneRightMargin = params.goneRightMargin;
        copyParams.goneBottomMargin = params.goneBottomMargin;
        copyParams.goneTopMargin = params.goneTopMargin;
        copyParams.goneEndMarginRtl = params.goneEndMarginRtl;
        copyParams.widthPercent = params.widthPercent;
        copyParams.heightPercent = params.heightPercent;
        copyParams.widthDefault = params.widthDefault;
        copyParams.heightDefault = params.heightDefault;
        copyParams.widthMin = params.widthMin;
        copyParams.heightMin = params.heightMin;
        copyParams.widthMax = params.widthMax;
        copyParams.heightMax = params.heightMax;
        copyParams.widthMatchMode = params.widthMatchMode;
        copyParams.heightMatchMode = params.heightMatchMode;
        copyParams.widthWeight = params.widthWeight;
        copyParams.heightWeight = params.heightWeight;
        copyParams.layoutOrder = params.layoutOrder;
        copyParams.autoSizeMode = params.autoSizeMode;
        copyParams.baselineAlignment = params.baselineAlignment;
        copyParams.identifier = params.identifier;

        // referencedIds gets its own array only when there is no helperRef; otherwise the copy's
        // array is null. For example, ids [3, 7] without a helperRef become a new [3, 7] array, so
        // later edits to one side leave the other unchanged.
        int[] referencedIds = params.referencedIds;
        if (referencedIds != null && params.helperRef == null) {
            copyParams.referencedIds = Arrays.copyOf(referencedIds, referencedIds.length);
        } else {
            copyParams.referencedIds = null;
        }

        // helperRef is shared by reference, as are dimensionRatio, identifier and the constraints
        // tag below.
        copyParams.helperRef = params.helperRef;
        copyParams.applyLeftRtl = params.applyLeftRtl;
        copyParams.applyRightRtl = params.applyRightRtl;
        copyParams.visible = params.visible;
        copyParams.visibility = params.visibility;

        ConstraintSet copyConstraints = copy.constraints;
        copyConstraints.getClass();
        ConstraintSet sourceConstraints = this.constraints;
        sourceConstraints.getClass();

        copyConstraints.startId = sourceConstraints.startId;
        copyConstraints.endId = sourceConstraints.endId;
        copyConstraints.translationX = sourceConstraints.translationX;
        copyConstraints.rotation = sourceConstraints.rotation;
        copyConstraints.translationY = sourceConstraints.translationY;
        copyConstraints.visibility = sourceConstraints.visibility;
        copyConstraints.layoutId = sourceConstraints.layoutId;
        // The tag object is shared with the source, not duplicated.
        copyConstraints.tag = sourceConstraints.tag;
        copyConstraints.priority = sourceConstraints.priority;

        TransformState copyTransform = copy.transform;
        copyTransform.getClass();
        TransformState sourceTransform = this.transform;
        sourceTransform.getClass();

        copyTransform.mode = sourceTransform.mode;
        // Alpha is copied as is, so a NaN alpha stays NaN in the copy.
        copyTransform.scale = sourceTransform.scale;
        copyTransform.alpha = sourceTransform.alpha;
        copyTransform.flags = sourceTransform.flags;

        TransformAttributes copyAttributes = copy.transformState;
        copyAttributes.getClass();
        TransformAttributes sourceAttributes = this.transformState;
        sourceAttributes.getClass();

        copyAttributes.rotation = sourceAttributes.rotation;
        copyAttributes.rotationX = sourceAttributes.rotationX;
        copyAttributes.rotationY = sourceAttributes.rotationY;
        copyAttributes.scaleX = sourceAttributes.scaleX;
        copyAttributes.scaleY = sourceAttributes.scaleY;
        copyAttributes.pivotX = sourceAttributes.pivotX;
        copyAttributes.pivotY = sourceAttributes.pivotY;
        copyAttributes.pivotTarget = sourceAttributes.pivotTarget;
        copyAttributes.translationX = sourceAttributes.translationX;
        copyAttributes.translationY = sourceAttributes.translationY;
        copyAttributes.translationZ = sourceAttributes.translationZ;
        // elevationSet is copied with elevation, so both keep the same pairing as the source.
        copyAttributes.elevationSet = sourceAttributes.elevationSet;
        copyAttributes.elevation = sourceAttributes.elevation;

        // state is copied, but tags is not: the copy keeps the empty map made by its constructor.
        copy.state = this.state;

        return copy;
    }
}
