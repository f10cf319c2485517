/*
 * Declares the callbacks that editor panels such as FilterFragment and TextShadowFragment use to
 * report user actions to the editor host, such as value changes, selections and requests to open
 * or close panels. Every method except isEnabled has a default body. Every default is empty except
 * the no-argument onBrightnessChanged, which forwards to onCloseRequested. An implementer
 * therefore overrides only the events it handles, and calls it does not override are dropped
 * without effect.
 */
package unnamed;

import android.graphics.Typeface;
import android.util.Pair;

import java.util.ArrayList;

public interface EditorListener2 {
    default void onStyleSelected(TextStyleSpec option) {
    }

    default void onClearAll() {
    }

    default void onShadowCleared() {
    }

    default void onDismissAll() {
    }

    default void onReset() {
    }

    default void onFinish() {
    }

    default void onRefresh() {
    }

    /**
     * Has the same parameter list as onNamedValue, but the two are separate hooks, so overriding
     * one leaves the other a no-op.
     */
    default void onNamedIndex(int namedId, String label) {
    }

    default void onTextStyleChanged(boolean isTextChanged, String fontPath, int fontSize, String fontTag, Typeface typeFace) {
    }

    /**
     * Has the same parameter list as onFontDetailsChanged, but the two are separate hooks, so
     * overriding one leaves the other a no-op.
     */
    default void onFontSelected(int fontIndex, String uri, String name, String path, Boolean isAssets, int fontSize) {
    }

    default void onSizeChanged(float progress) {
    }

    default void onOpacityChanged(int progress) {
    }

    default void onNamedValue(int namedId, String label) {
    }

    default void onEnd() {
    }

    default void onColorChanged(int colorCode) {
    }

    default void onSkip() {
    }

    /**
     * This is the only abstract method, so a lambda that supplies just this check can implement
     * the whole interface.
     */
    boolean isEnabled();

    default void onRedo() {
    }

    default void onRestore() {
    }

    default void onStrokeChanged(int progress) {
    }

    default void onPrevious() {
    }

    default void onCloseRequested() {
    }

    default void onNext() {
    }

    default void onDone() {
    }

    default void onOpenPanel() {
    }

    default void onClosePanel() {
    }

    default void onTextChanged(String text) {
    }

    default void onAmountChanged(float progress) {
    }

    default void onFontChanged(int fontIndex, String fontName, Typeface typeface) {
    }

    default void onLoadStart() {
    }

    default void onPause2() {
    }

    default void onCancel() {
    }

    /** Moves the selected item one step: 1 down, 2 up, 3 left, 4 right. */
    default void onMove(int direction) {
    }

    /**
     * Has the same parameter list as onItemAdded, but the two are separate hooks, so overriding
     * one leaves the other a no-op.
     */
    default void onLayerUpdated(int position, GradientColor gradientColor, String filePath, int old) {
    }

    default void onBegin() {
    }

    default void onUndo() {
    }

    default void onRemove() {
    }

    default void onApply() {
    }

    default void onTabSelected(int tabId) {
    }

    default void onLayerSelected(TextSticker layer) {
    }

    default void onPlay() {
    }

    default void onRatioChanged(float ratio) {
    }

    default void onLoadEnd() {
    }

    default void onWeightChanged(int progress) {
    }

    default void onFontPairChanged(Pair fontPair, int position, String filePath, Typeface typeface, boolean flag) {
    }

    default void onPairSelected(Pair fontPair, int position) {
    }

    default void onShow() {
    }

    default void onHide() {
    }

    default void onItemsLoaded(ArrayList list) {
    }

    default void onListUpdated(ArrayList list) {
    }

    default void onCreate2() {
    }

    default void onDestroy2() {
    }

    default void onEmpty() {
    }

    default void onFontDetailsChanged(int fontIndex, String uri, String name, String path, Boolean isAssets, int fontSize) {
    }

    default void onHueChanged(int progress) {
    }

    default void onSaturationChanged(int progress) {
    }

    /**
     * The infographic sheet's edit, heading and colour tabs ask the editor to close its open tool
     * first, as the options bars do.
     */
    default void onBrightnessChanged() {
        // Because this call goes through onCloseRequested, an implementation's override of that
        // method also runs here. Overriding this no-argument form replaces the forwarding.
        onCloseRequested();
    }

    /**
     * This overload is separate from the no-argument form above: it carries a value and does
     * nothing by default.
     */
    default void onBrightnessChanged(int progress) {
    }

    default void onLevelChanged(int progress) {
    }

    default void onSpeedChanged(int progress) {
    }

    default void onDelayChanged(int progress) {
    }

    default void onDurationChanged(int progress) {
    }

    default void onPathChanged(String path) {
    }

    /**
     * Has the same parameter list as onFlagChanged, but the two are separate hooks, so overriding
     * one leaves the other a no-op.
     */
    default void onIndexFlagChanged(int index, boolean flag) {
    }

    default void onTimeChanged(int progress) {
    }

    default void onPageChanged(int index) {
    }

    default void onTagChanged(int tagId, String tagName) {
    }

    default void onFilterChanged(int intensity) {
    }

    default void onFlagChanged(int index, boolean flag) {
    }

    default void onBlur() {
    }

    default void onModeChanged(int mode) {
    }

    default void onNameChanged(String text) {
    }

    default void onTitleChanged(String text) {
    }

    default void onIconChanged(int progress) {
    }

    default void onSelectedChanged(boolean flag) {
    }

    default void onRows(int count) {
    }

    default void onVisibilityChanged(boolean flag) {
    }

    default void onColumns(int count) {
    }

    default void onOptionsChanged(TemplateItem option) {
    }

    default void onRowChanged(int index) {
    }

    default void onNamedFlagChanged(int namedId, String label, boolean flag) {
    }

    default void onColumnChanged(int index) {
    }

    default void onCountChanged(int count) {
    }

    /**
     * This is the float overload. onSpacingChanged(int) further down is a separate method, and a
     * call with an int argument binds to that one at compile time, because int is the more
     * specific match.
     */
    default void onSpacingChanged(float progress) {
    }

    default void onPositionChanged(int index) {
    }

    default void onLabelChanged(String label) {
    }

    default void onTick() {
    }

    default void onGravityChanged(int gravity) {
    }

    default void onPaddingChanged(float progress, int display) {
    }

    default void onMarginChanged(int progress) {
    }

    default void onItemAdded(int position, GradientColor gradientColor, String filePath, int old) {
    }

    default void onRight() {
    }

    default void onStateChanged(int stateId, boolean flag) {
    }

    default void onLockChanged(boolean flag) {
    }

    default void onHeightChanged(int progress) {
    }

    default void onClearSelection() {
    }

    default void onFocus() {
    }

    default void onWidthChanged(int progress) {
    }

    default void onShadowBlurChanged(float progress) {
    }

    default void onTopChanged(int progress) {
    }

    default void onBottomChanged(int progress) {
    }

    default void onLeftChanged(int progress) {
    }

    default void onScaleChanged(float progress) {
    }

    default void onAlignmentChanged(int alignment) {
    }

    default void onAnimationEnd() {
    }

    default void onItemSelected(GradientColor gradientColor) {
    }

    default void onDismiss() {
    }

    /**
     * Has the same parameter list as onShadowAngleChanged, but the two are separate hooks, so
     * overriding one leaves the other a no-op.
     */
    default void onAngleChanged(int shadowAngle) {
    }

    default void onIndexChanged(int index) {
    }

    default void onEnabledChanged(boolean flag) {
    }

    default void onCornerChanged(float progress) {
    }

    default void onShadowAngleChanged(int progress) {
    }

    default void onRangeChanged(int fromIndex, int toIndex, boolean flag) {
    }

    default void onProgress(int progress) {
    }

    default void onSave() {
    }

    default void onBlurChanged(int progress) {
    }

    default void onShapeSelected(SvgColor shape) {
    }

    default void onConfirm() {
    }

    default void onBack() {
    }

    default void onExpand() {
    }

    default void onRotationChanged(float progress) {
    }

    /** The flip tab: mirror the selected sticker across (0) or up and down (1). */
    default void onFlip(int axis) {
    }

    default void onCheckedChanged(boolean flag) {
    }

    default void onToggle(boolean enabled) {
    }

    default void onReady() {
    }

    default void onCollapse() {
    }

    default void onOpacityStepChanged(int step) {
    }

    /**
     * Int arguments reach this overload; float arguments reach the float one above. Each has to be
     * overridden on its own.
     */
    default void onSpacingChanged(int progress) {
    }

    default void onRightChanged(int value) {
    }

    default void onRetry() {
    }

    default void onTextHelpClick() {
    }

    default void showErrorDialog() {
    }

    default void onAlphaChanged(int value) {
    }

    default void onEditorRefresh() {
    }

    // The text panel's tab row: a tab tapped again collapses the sheet and hands the view back;
    // another tab hides the premium strip; the Background tab resets the brush.
    default void restorePreviousView() {
    }

    default void showPurchaseFragment() {
    }

    default void hidePurchaseFragment() {
    }

    default void onBrushChanged(float size, float opacity) {
    }
}
