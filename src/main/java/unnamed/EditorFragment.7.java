package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.view.sticker.StickerView;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Editor screen that owns the page adapter and tool panels. Pager and color callbacks go to the
 * current page's StickerEditor.
 */
public class EditorFragment extends BaseFragment
        implements
        View.OnClickListener,
        ExportListener,
        FilterActionListener,
        PagerListener, View.OnTouchListener,
        EditorCallback,
        CardActions {

    public PageAdapter pageAdapter;
    public Handler handler;
    public FrameLayout canvasContainer;
    public LinearLayout bottomBar;
    public Activity activity;
    public EditorConfig editorConfig;
    public ToolOptionsFragment backgroundOptions;
    public BitmapLoader bitmapLoader;
    public ColorToolFragment colorTool;
    public OverlayController editorPresenter;
    public PageBinder layerTool;
    public ImageView helpIcon;
    public ToolOptionsFragment textOptions;
    public ImageView bulletNineButton;
    public StickerListFragment stickerList;
    public ImageView dragHandleLeft;
    public ToolOptionsFragment shapeOptions;
    public StickerListFragment iconList;
    public ImageView dragHandleRight;
    public ImageView layersIcon;
    public ImageView editIcon;
    public LayoutToolFragment layoutTool;
    public ToolOptionsFragment imageOptions;
    public ShapeableImageView dymcBackImageView;
    public FontToolFragment fontTool;
    public ImageView previewIcon;
    public ImageView settingsIcon;
    public PageBinder currentFragment2;
    public final ArrayList templateList = new ArrayList<>();
    /**
     * Cache for getCurrentFragment; null until the first lookup finds a page.
     */
    public Fragment currentFragment = null;
    public boolean isPanelShown = false;
    public ProgressHelper progressHelper = null;
    public final ArrayList loadbrushList = new ArrayList<>();
    public Bitmap sourceBitmap = null;
    public ImageInfo imageInfo = null;
    public Bitmap previewBitmap = null;
    public Bitmap maskBitmap = null;
    public Bitmap resultBitmap = null;
    public float zoomLevel = 0.0F;
    /**
     * Guards scheduleVisibilityToggle so repeated calls do not toggle again.
     */
    public boolean toggleScheduled = false;
    public boolean isNewText = false;
    public final ArrayList pendingItems = new ArrayList<>();

    /**
     * Flips the panel once and then blocks further calls while toggleScheduled is true. The
     * handler is created on first use, on the calling thread's looper, and runs CanvasUpdateTask
     * 500 ms later.
     */
    public final void scheduleVisibilityToggle() {
        if (!toggleScheduled) {
            togglePanel(!isPanelShown);
            toggleScheduled = true;
            if (handler == null) handler = new Handler();
            handler.postDelayed(new CanvasUpdateTask(this, 4), 500);
        }
    }

    @Override
    public final void onLoadStart() {

        // Whenever isPagerReady returns true, the current page is cast to StickerEditor. The
        // callback is dropped when the check fails.
        if (isPagerReady()) {
            ((StickerEditor)
                    getCurrentFragment()
            ).onLoadStart();
        }
    }

    @Override
    public final void onColumnChanged(int i) {

        if (isPagerReady()) {
            ((StickerEditor)
                    getCurrentFragment()
            ).onColumnChanged(i);
        }
    }

    @Override
    public final void onPathChanged(String path) {

        if (isPagerReady()) {
            ((StickerEditor)
                    getCurrentFragment()
            ).onPathChanged(path);
        }
    }

    /**
     * Adds a shifted copy of the active sticker of the current page. It does nothing when the page
     * is not a StickerEditor or the active sticker is null or hidden. Each sticker type is rebuilt
     * differently.
     */
    public final void duplicateCurrentSticker() {
        StickerView stickerView;
        if (getCurrentFragment() == null || !(getCurrentFragment() instanceof StickerEditor)) {
            return;
        }
        // The copy is shifted a little so it does not cover the original
        int copyOffsetSteps = 10;
        // The copy's offset grows with the screen scale. For example, a scaleFactor of 2 gives 20
        // in each direction.
        float paddingValue = StickerEditor.scaleFactor * copyOffsetSteps;
        StickerEditor currentStickerEditor = (StickerEditor) getCurrentFragment();
        if (currentStickerEditor.activeSticker == null || !currentStickerEditor.activeSticker.isStickerVisible()) {
            return;
        }
        // This is set before any type check. It stays true even when a branch below returns
        // without adding a copy.
        currentStickerEditor.stickerChanged = true;
        if (currentStickerEditor.activeSticker instanceof TextSticker) {
            StickerItem selectedTextSticker = currentStickerEditor.mainStickerView.getCurrentSticker();
            if (selectedTextSticker == null || !(selectedTextSticker instanceof TextSticker)) {
                return;
            }
            // The counter is increased before it is read, so the copy gets a new id.
            currentStickerEditor.stickerCounter = currentStickerEditor.stickerCounter + 1;
            currentStickerEditor.hasEdits = true;
            Text textItem = currentStickerEditor.mainStickerView.cloneAsText((TextSticker) selectedTextSticker);
            TextSticker clonedTextSticker = currentStickerEditor.createTextSticker(textItem);
            stickerView = currentStickerEditor.mainStickerView;
            int addedStickerIndex = currentStickerEditor.stickerCounter;
            float xOffset = textItem.getXPos() + paddingValue;
            float yOffset = textItem.getYPos() + paddingValue;
            float containerWidth = currentStickerEditor.scaleX;
            float containerHeight = currentStickerEditor.scaleY;
            double rotationAngle = textItem.getAngle();
            stickerView.refWidth = containerWidth;
            stickerView.refHeight = containerHeight;
            float stickerWidth = stickerView.getWidth();
            float stickerHeight = stickerView.getHeight();
            float textWidth = clonedTextSticker.getWidth();
            float textHeight = clonedTextSticker.getHeight();
            // These ratios convert from the reference size that text positions are stored against
            // to the view's current size. For example, a view 1080 wide with containerWidth 540
            // gives a ratio of 2.
            float scaleRatioX = stickerWidth / containerWidth;
            float scaleRatioY = stickerHeight / containerHeight;
            clonedTextSticker.getMatrix().postRotate((float) rotationAngle);
            clonedTextSticker.getMatrix().postScale(scaleRatioX, scaleRatioY);
            // Translation is applied last, after rotate and scale, so the offset is in view pixels
            // rather than being rotated with the text. The stored position is first mapped by the
            // same ratio. For example, with a position x of 100, padding of 20 and a ratio of 2,
            // the translation is 240.
            clonedTextSticker.getMatrix().postTranslate(xOffset * scaleRatioX, yOffset * scaleRatioY);
            clonedTextSticker.setStickerLink(clonedTextSticker.getStickerLink());
            clonedTextSticker.setISStickerLinkAdded(clonedTextSticker.isStickerLinkAdded());
            clonedTextSticker.getStickerLink();
            // The copy becomes the selected sticker before it is attached and added.
            stickerView.selectedSticker = clonedTextSticker;
            clonedTextSticker.setId(addedStickerIndex);
            clonedTextSticker.setTempScale(clonedTextSticker.getCurrentScale());
            stickerView.attachText(clonedTextSticker.getColor(), clonedTextSticker);
            stickerView.stickers.add(clonedTextSticker);
            // The index equals the copy's position in the stickers list, which is the last slot.
            clonedTextSticker.setIndex(stickerView.stickers.size() - 1);
            // The listener is optional; without it the copy is still added and drawn.
            if (stickerView.stickerListener != null) {
                stickerView.stickerListener.onStickerAdded(clonedTextSticker);
            }
            stickerView.invalidate();
        } else if (currentStickerEditor.activeSticker instanceof DrawableSticker) {
            currentStickerEditor.hasEdits = true;

            StickerItem selectedSticker = currentStickerEditor.mainStickerView.getCurrentSticker();
            if (selectedSticker == null || !(selectedSticker instanceof DrawableSticker)) {
                return;
            }
            StickerView stickerTransformView = currentStickerEditor.mainStickerView;
            Objects.requireNonNull(stickerTransformView);
            boolean isImageSticker = selectedSticker instanceof DrawableSticker;

            // Snapshot of the selected sticker's state, used to build the copy
            StickerJson clonedStickerJson = new StickerJson();
            if (isImageSticker) {
                ((DrawableSticker) selectedSticker).showSticker();
            }
            clonedStickerJson.setId(selectedSticker.getId());
            clonedStickerJson.setStickerType(selectedSticker.getStickerType());
            clonedStickerJson.setStickerIndex(selectedSticker.getIndex());
            // Bound points and sizes are divided by the view scale so the snapshot holds unscaled
            // units. The placement step applies the scale again.
            clonedStickerJson.setXPos(selectedSticker.getMappedBoundPoints()[0] / stickerTransformView.getScaleX());
            clonedStickerJson.setYPos(selectedSticker.getMappedBoundPoints()[1] / stickerTransformView.getScaleY());
            clonedStickerJson.setWidth(selectedSticker.getCurrentWidth() / stickerTransformView.getScaleX());
            clonedStickerJson.setHeight(selectedSticker.getCurrentHeight() / stickerTransformView.getScaleY());
            DrawableSticker selectedDrawableSticker = (DrawableSticker) selectedSticker;
            Drawable originalDrawable = selectedDrawableSticker.getOriginalDrawable();
            // A fresh, mutated drawable from the constant state lets the copy change tint or alpha
            // without touching the original. When there is no constant state the drawable is null,
            // and the null check below then adds nothing.
            clonedStickerJson.setDrawable(originalDrawable.getConstantState() != null
                    ? originalDrawable.getConstantState().newDrawable().mutate() : null);
            clonedStickerJson.setStickerVisible(selectedSticker.isStickerVisible());
            clonedStickerJson.setStickerLock(selectedSticker.isStickerLock());
            clonedStickerJson.setDrawingSticker(selectedSticker.isDrawingSticker());
            clonedStickerJson.setStickerImage(selectedSticker.getUrl());
            // The value -2 means no color and is stored as an empty string. The empty string later
            // skips setColor, so the copy keeps its default color.
            clonedStickerJson.setColor(selectedSticker.getColor() == -2 ? "" : AppUtils.toHexColor(selectedSticker.getColor()));
            clonedStickerJson.setStickerMaskColor(selectedSticker.getStickerMaskColor() != -2
                    ? AppUtils.toHexColor(selectedSticker.getStickerMaskColor()) : "");
            clonedStickerJson.setStickerMaskObGradientColor(selectedSticker.getStickerMaskObGradientColor());
            clonedStickerJson.setStickerMaskPattern(selectedSticker.getStickerMaskPattern());
            clonedStickerJson.setStickerMaskPatternType(selectedSticker.getStickerMaskPatternType());
            clonedStickerJson.setStickerMaskEffect(selectedSticker.getStickerMaskEffect());
            clonedStickerJson.setStickerColorChange(selectedSticker.isStickerColorChange());
            // The cast truncates, so an opacity of 99.9 becomes 99.
            clonedStickerJson.setOpacity((int) (isImageSticker ? selectedDrawableSticker.getOpacity() : 100.0F));
            // A NaN rotation is stored as 0 so the copy starts with no X/Y tilt.
            clonedStickerJson.setXAngle(!Double.isNaN(selectedSticker.getXrotate())
                    ? (double) selectedSticker.getXrotate() : 0.0);
            clonedStickerJson.setYAngle(!Double.isNaN(selectedSticker.getYrotate())
                    ? (double) selectedSticker.getYrotate() : 0.0);
            clonedStickerJson.setIsFlipHorizontal(selectedSticker.isStickerFlipHorizontally());
            clonedStickerJson.setIsFlipVertical(selectedSticker.isStickerFlipVertically());
            clonedStickerJson.setShadowEnable(selectedSticker.isShadowEnable());
            clonedStickerJson.setShadowRadius(selectedSticker.getStickerShadowBlurRadius());
            // Shadow offsets are scaled by the sticker's own scale and divided by the view scale
            // only when there is no X/Y rotation and the shadow is disabled. Otherwise the raw
            // offsets are copied unchanged.
            if (clonedStickerJson.getXAngle().doubleValue() == 0.0 && clonedStickerJson.getYAngle().doubleValue() == 0.0
                    && !clonedStickerJson.getShadowEnable()) {
                float stickerShadowDx = selectedSticker.getStickerShadowDx();
                clonedStickerJson.setShadowWidth(selectedSticker.getCurrentScaleX() * stickerShadowDx
                        / stickerTransformView.getScaleX());
                float stickerShadowDy = selectedSticker.getStickerShadowDy();
                clonedStickerJson.setShadowHeight(selectedSticker.getCurrentScaleY() * stickerShadowDy
                        / stickerTransformView.getScaleY());
            } else {
                clonedStickerJson.setShadowWidth(selectedSticker.getStickerShadowDx());
                clonedStickerJson.setShadowHeight(selectedSticker.getStickerShadowDy());
            }
            // Eight hex digits keep the alpha byte, so 0x80000000 becomes "#80000000".
            clonedStickerJson.setShadowColor(String.format("#%08x", selectedSticker.getStickerShadowColor()));
            clonedStickerJson.setShadowOpacity(selectedSticker.getStickerShadowOpacity());
            clonedStickerJson.setFilterName(selectedSticker.getStickerFilterName());
            clonedStickerJson.setFilterValue(selectedSticker.getStickerFilterValue());
            clonedStickerJson.setBrightness(selectedSticker.getStickerBrightnessChange());
            clonedStickerJson.setContrast(selectedSticker.getStickerContrastChange());
            clonedStickerJson.setExposure(selectedSticker.getStickerExposureChange());
            clonedStickerJson.setSaturation(selectedSticker.getStickerSaturartionChange());
            clonedStickerJson.setWarmth(selectedSticker.getStickerWarmthChange());
            clonedStickerJson.setSharpness(selectedSticker.getStickerSharpnessChange());
            clonedStickerJson.setHighlights(selectedSticker.getStickerHighlightChange());
            clonedStickerJson.setVignette(selectedSticker.getStickerVignetteChange());
            clonedStickerJson.setBlurValue(selectedSticker.getStickerBlurChange());
            clonedStickerJson.setMaskImage(selectedSticker.getMaskImage());
            clonedStickerJson.setBlendFilter(selectedSticker.getStickerBlendFilter());
            double currentAngle = selectedSticker.getCurrentAngle();
            clonedStickerJson.setAngle(!Double.isNaN(currentAngle) ? currentAngle : 0.0);
            clonedStickerJson.setReEdited(Boolean.TRUE);
            float[] matrixValues = new float[9];
            if (isImageSticker) {
                selectedDrawableSticker.getMatrix().getValues(matrixValues);
            } else if (selectedSticker instanceof DrawableSticker2) {
                ((DrawableSticker2) selectedSticker).getMatrix().getValues(matrixValues);
            }
            clonedStickerJson.setValues(matrixValues);
            // showSticker was called above while the state was being read. This sets the sticker
            // to match isStickerVisible again.
            if (isImageSticker) {
                if (selectedSticker.isStickerVisible()) {
                    selectedDrawableSticker.showSticker();
                } else {
                    selectedDrawableSticker.hideSticker();
                }
            }
            clonedStickerJson.setLinkAdded(selectedSticker.isStickerLinkAdded());
            clonedStickerJson.setLinkJson(stickerTransformView.buildLinkJson(selectedSticker));
            selectedSticker.isStickerVisible();

            try {
                if (clonedStickerJson.getDrawable() != null) {
                    DrawableSticker clonedSticker = new DrawableSticker(clonedStickerJson.getDrawable(), clonedStickerJson.getWidth(), clonedStickerJson.getHeight());
                    // The counter is increased only after the DrawableSticker is built. A throw
                    // before this point leaves it unchanged, while a later throw still consumes
                    // the id.
                    currentStickerEditor.stickerCounter = currentStickerEditor.stickerCounter + 1;
                    clonedSticker.setUrl(clonedStickerJson.getStickerImage());
                    clonedSticker.setStickerVisible(clonedStickerJson.getStickerVisible());
                    clonedSticker.setStickerLock(clonedStickerJson.getStickerLock());
                    clonedSticker.setAlpha(clonedStickerJson.getOpacity());
                    clonedSticker.setStickerColorChange(clonedStickerJson.getStickerColorChange());
                    if (clonedStickerJson.getColor() != null && !clonedStickerJson.getColor().isEmpty()) {
                        clonedSticker.setColor(Color.parseColor(AppUtils.normalizeHexColor(clonedStickerJson.getColor())));

                    }
                    int id = currentStickerEditor.stickerCounter;
                    float xValue = clonedStickerJson.getXPos() + paddingValue;
                    float yValue = clonedStickerJson.getYPos() + paddingValue;
                    float rootWidth = currentStickerEditor.previewContainer.getWidth();
                    float rootHeight = currentStickerEditor.previewContainer.getHeight();
                    float screenScaleFactor = StickerEditor.scaleFactor;
                    double angle = clonedStickerJson.getAngle();
                    StickerView clonedStickerView = currentStickerEditor.mainStickerView;
                    // The drawable copy uses previewContainer as its reference size, while text
                    // and SVG copies use the editor's scaleX/scaleY.
                    clonedStickerView.refWidth = rootWidth;
                    clonedStickerView.refHeight = rootHeight;
                    // Placement is posted to the view's queue, so it runs after this call returns,
                    // not inside it.
                    clonedStickerView.post(new StickerTask(clonedStickerView, clonedSticker, clonedStickerJson, id, xValue, yValue, rootWidth, rootHeight, screenScaleFactor, angle, 0));
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } else if (currentStickerEditor.activeSticker instanceof DrawableSticker2) {
            // This branch adds the copy to overlayStickerView rather than mainStickerView.
            StickerView overlayStickerView = currentStickerEditor.overlayStickerView;
            Objects.requireNonNull(overlayStickerView);
            ImageSticker stickerData = new ImageSticker();
            stickerData.setId(currentStickerEditor.activeSticker.getId());
            stickerData.setXPos(currentStickerEditor.activeSticker.getMappedBoundPoints()[0] / overlayStickerView.getScaleX());
            stickerData.setYPos(currentStickerEditor.activeSticker.getMappedBoundPoints()[1] / overlayStickerView.getScaleY());
            stickerData.setWidth(currentStickerEditor.activeSticker.getCurrentWidth() / overlayStickerView.getScaleX());
            stickerData.setHeight(currentStickerEditor.activeSticker.getCurrentHeight() / overlayStickerView.getScaleY());
            if (currentStickerEditor.activeSticker instanceof DrawableSticker) {
                stickerData.setOpacity((int) ((DrawableSticker) currentStickerEditor.activeSticker).getOpacity());
            } else if (currentStickerEditor.activeSticker instanceof DrawableSticker2) {
                stickerData.setOpacity((int) ((DrawableSticker2) currentStickerEditor.activeSticker).getOpacity());
            } else {
                stickerData.setOpacity(100);
            }
            Drawable stickerDrawable;
            stickerDrawable = currentStickerEditor.activeSticker.getDrawable();
            stickerData.setDrawable(stickerDrawable.getConstantState() != null ? stickerDrawable.getConstantState().newDrawable().mutate() : null);
            stickerData.setImageStickerImage(currentStickerEditor.activeSticker.getUrl());
            double angle = currentStickerEditor.activeSticker.getCurrentAngle();
            if (Double.isNaN(angle)) {
                angle = 0.0;
            }
            stickerData.setAngle(angle);

            stickerData.setReEdited(true);
            float[] matrixData = new float[9];
            if (currentStickerEditor.activeSticker instanceof DrawableSticker) {
                ((DrawableSticker) currentStickerEditor.activeSticker).getMatrix().getValues(matrixData);
            } else if (currentStickerEditor.activeSticker instanceof DrawableSticker2) {
                ((DrawableSticker2) currentStickerEditor.activeSticker).getMatrix().getValues(matrixData);

            }
            try {
                if (stickerData.getDrawable() != null) {
                    DrawableSticker2 drawableSticker = new DrawableSticker2(stickerData.getDrawable(), stickerData.getWidth(), stickerData.getHeight());
                    // The new id is taken from the incremented counter before addImageSticker. A
                    // failure inside the try therefore still consumes that id.
                    int i = currentStickerEditor.stickerCounter + 1;
                    currentStickerEditor.stickerCounter = i;
                    drawableSticker.setUrl(stickerData.getImageStickerImage());
                    drawableSticker.setAlpha(stickerData.getOpacity());

                    currentStickerEditor.overlayStickerView.addImageSticker(drawableSticker, i, stickerData.getXPos() + paddingValue, stickerData.getYPos() + paddingValue, currentStickerEditor.previewContainer.getWidth(), currentStickerEditor.previewContainer.getHeight(), StickerEditor.scaleFactor, stickerData.getAngle(), false);

                }
            } catch (Throwable th2) {
                th2.printStackTrace();
            }
        } else if (currentStickerEditor.activeSticker instanceof StickerDrawable) {
            StickerItem selectedSticker = currentStickerEditor.mainStickerView.getCurrentSticker();
            if (selectedSticker == null || !(selectedSticker instanceof StickerDrawable)) {
                return;
            }
            selectedSticker.getStickerType();
            // The counter is advanced before the type check, so both SVG paths take the new value
            // as their id.
            int i2 = currentStickerEditor.stickerCounter + 1;
            currentStickerEditor.stickerCounter = i2;
            // Type 8 marks an infographic; its SVG source is rebuilt from a clone of its data.
            if (selectedSticker.getStickerType() == 8) {
                StickerData2 stickerData2 = currentStickerEditor.mainStickerView.createInfographic((StickerDrawable) selectedSticker);
                int id2 = currentStickerEditor.stickerCounter;
                float xPos = stickerData2.getXPos() + paddingValue;
                float yPos = stickerData2.getYPos() + paddingValue;
                float width2 = stickerData2.getWidth();
                float height2 = stickerData2.getHeight();
                float angle2 = stickerData2.getAngle().floatValue();
                try {
                    // Any failure while rebuilding the infographic is printed, and the copy is not
                    // placed.
                    currentStickerEditor.ensureLoaded();
                    try {
                        // The clone keeps SVG building and option changes off the data used for
                        // placement below.
                        StickerData2 copy = stickerData2.clone();
                        String buildSVG = currentStickerEditor.buildSvgSource(copy);
                        Svg svg = Svg.load(buildSVG);
                        // The SVG viewport is one unit smaller than the picture it is rendered
                        // into. For example, a width of 200.4 gives an SVG width of 199.4 and a
                        // picture width of 200.
                        svg.setWidth(width2 - 1.0f);
                        svg.setHeight(height2 - 1.0f);
                        svg.document.opacity = stickerData2.getOpacity();
                        currentStickerEditor.applySvgOptions(svg, copy);
                        PictureDrawable pictureDrawable = new PictureDrawable(svg.document.renderPicture(Math.round(width2), Math.round(height2), null));
                        StickerDrawable stickerDrawable2 = new StickerDrawable(pictureDrawable, (int) width2, (int) height2);
                        stickerDrawable2.setId(id2);
                        stickerDrawable2.setSVG(svg);
                        stickerDrawable2.setStickerType(copy.getStickerType());
                        try {
                            stickerDrawable2.setInfographicJson(copy);
                            stickerDrawable2.setStickerType(copy.getStickerType());

                        } catch (Throwable th3) {
                            th3.printStackTrace();
                        }
                        try {
                            StickerView stickerView2 = currentStickerEditor.mainStickerView;
                            final StickerDrawable stickerDrawable = stickerDrawable2;
                            int id3 = stickerDrawable.getId();
                            float scaleX = currentStickerEditor.scaleX;
                            float scaleY = currentStickerEditor.scaleY;
                            stickerView2.refWidth = scaleX;
                            stickerView2.refHeight = scaleY;
                            // Placement runs at once if the view has been laid out. Otherwise it
                            // is posted so it runs after layout, when the view size is known.
                            if (stickerView2.isLaidOut()) {
                                stickerView2.placeInfographic(stickerDrawable, stickerData2, id3, xPos, yPos, scaleX, scaleY, angle2);
                            } else {
                                stickerView2.post(new StickerPlaceTask(stickerView2, stickerDrawable, stickerData2, id3, xPos, yPos, scaleX, scaleY, angle2, 2));
                            }
                            if (AppUtils.isContextValid(currentStickerEditor.getActivity()) && currentStickerEditor.isAdded()) {
                                FragmentManager supportFragmentManager2 = currentStickerEditor.getActivity().getSupportFragmentManager();
                                if (supportFragmentManager2 != null) {
                                    MenuFragment menuFragment = (MenuFragment) supportFragmentManager2.findFragmentByTag(MenuFragment.class.getName());
                                }
                            }
                            // Runs after placement has either happened or been posted.
                            currentStickerEditor.onStickersApplied();

                        } catch (Throwable th4) {
                            th4.printStackTrace();
                        }

                    } catch (Throwable th5) {
                        th5.printStackTrace();
                    }

                } catch (Throwable th6) {
                    th6.printStackTrace();
                }
            } else {
                // Non-infographic SVG stickers are rebuilt from their image reference, and the
                // copy is typed 9.
                StickerData stickerData3 = currentStickerEditor.mainStickerView.createSvgData((StickerDrawable) selectedSticker);
                int id4 = currentStickerEditor.stickerCounter;
                float xPos2 = stickerData3.getXPos() + paddingValue;
                float yPos2 = stickerData3.getYPos() + paddingValue;
                if (!stickerData3.getStickerImage().startsWith("file://") && !stickerData3.getStickerImage().startsWith("http://") && !stickerData3.getStickerImage().startsWith("https://")) {
                    float width3 = stickerData3.getWidth();
                    float height3 = stickerData3.getHeight();
                    float angle3 = stickerData3.getAngle().floatValue();
                    try {
                        stickerData3.getStickerImage();
                        Svg svg2 = Svg.load(currentStickerEditor.openSvgStream(stickerData3.getStickerImage()));
                        svg2.setWidth(width3 - 1.0f);
                        svg2.setHeight(height3 - 1.0f);
                        Picture renderPicture = svg2.document.renderPicture(Math.round(width3), Math.round(height3), null);
                        // Recoloring replaces the plain render only when a non-empty color list is
                        // present.
                        if (stickerData3.getSvgColors() != null && stickerData3.getSvgColors().size() > 0) {
                            renderPicture = svg2.recolor(stickerData3.getSvgColors(), stickerData3.getOpacity().intValue());
                        }
                        PictureDrawable pictureDrawable2 = new PictureDrawable(renderPicture);
                        StickerDrawable stickerDrawable3 = new StickerDrawable(pictureDrawable2, (int) width3, (int) height3);
                        stickerDrawable3.setId(id4);
                        stickerDrawable3.setSVG(svg2);
                        stickerDrawable3.setUrl(stickerData3.getStickerImage());
                        stickerDrawable3.setSVGColorList(stickerData3.getSvgColors());
                        stickerDrawable3.setStickerType(9);

                        try {
                            StickerView stickerView3 = currentStickerEditor.mainStickerView;
                            final StickerDrawable stickerDrawable = stickerDrawable3;
                            int id5 = stickerDrawable.getId();
                            float scaleX2 = currentStickerEditor.scaleX;
                            float scaleY2 = currentStickerEditor.scaleY;
                            stickerView3.refWidth = scaleX2;
                            stickerView3.refHeight = scaleY2;

                            if (stickerView3.isLaidOut()) {
                                stickerView3.placeSvg(stickerDrawable, stickerData3, id5, xPos2, yPos2, scaleX2, scaleY2, angle3);
                            } else {
                                stickerView3.post(new StickerUpdateTask(stickerView3, stickerDrawable, stickerData3, id5, xPos2, yPos2, scaleX2, scaleY2, angle3, 2));
                            }
                            // After an SVG copy is added, an open color picker is switched back to
                            // its main color layout. Each lookup is skipped when its fragment or
                            // views are absent.
                            if (AppUtils.isContextValid(currentStickerEditor.getActivity()) && currentStickerEditor.isAdded()) {
                                FragmentManager supportFragmentManager3 = currentStickerEditor.getActivity().getSupportFragmentManager();
                                if (supportFragmentManager3 != null) {
                                    Fragment stickerEditorFragment = (StickerEditorFragment) supportFragmentManager3.findFragmentByTag(StickerEditorFragment.class.getName());
                                    if (stickerEditorFragment != null && AppUtils.isContextValid(stickerEditorFragment.getActivity())) {
                                        FragmentManager childFragmentManager4 = stickerEditorFragment.getChildFragmentManager();
                                        ColorPickerFragment4 colorPickerFragment4 = (ColorPickerFragment4) childFragmentManager4.findFragmentByTag(ColorPickerFragment4.class.getName());
                                        if (colorPickerFragment4 != null && colorPickerFragment4.mainColorLayout != null && colorPickerFragment4.pickerLayout != null) {
                                            colorPickerFragment4.mainColorLayout.setVisibility(View.VISIBLE);
                                            colorPickerFragment4.pickerLayout.setVisibility(View.GONE);

                                        }
                                    }
                                }
                            }

                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }


                } else {
                    float width4 = stickerData3.getWidth();
                    float height4 = stickerData3.getHeight();
                    float angle4 = stickerData3.getAngle().floatValue();
                    // Loading is asynchronous. SvgLoadCallback receives the size, position, angle
                    // and id computed here, so nothing is placed before this method returns.
                    currentStickerEditor.assetLoader.load(stickerData3.getStickerImage(), new LoadErrorCallback(26), new SvgLoadCallback(currentStickerEditor, width4, height4, stickerData3, id4, xPos2, yPos2, angle4), LoadPriority.IMMEDIATE);
                }
            }
        }
    }

    @Override
    public final void onLoadEnd() {

        if (isPagerReady()) {

            ((StickerEditor)
                    getCurrentFragment()
            ).onLoadEnd();
        }
    }

    @Override
    public final void onRowChanged(int selectedrow) {
        // The row is recorded before the ready check, so it is kept even when no page can receive
        // it.
        TextStyleDefaults.currentRow = selectedrow;


        if (isPagerReady()) {
            ((StickerEditor)
                    getCurrentFragment()
            ).onRowChanged(selectedrow);
        }
    }

    @Override
    public final void onHide() {

        if (isPagerReady()) {
            ((StickerEditor)
                    getCurrentFragment()
            ).onHide();
        }
    }

    /**
     * The tooltip is anchored to editIcon and shown only while the activity is valid. Any failure
     * is printed and the hint is skipped.
     */
    public final void showHint(String meg) {
        try {
            if (AppUtils.isContextValid(activity)) {
                // The arrow points at the icon, there is no overlay, and the tooltip sits below
                // it; DismissHandler receives the dismissal.
                TooltipBuilder tooltip = new TooltipBuilder(editIcon, com.infographicmaker.R.style.Tooltip);
                tooltip.showArrow = true;
                tooltip.showOverlay = false;
                tooltip.maxWidth = 20.0F;
                tooltip.gravity = Gravity.BOTTOM;
                tooltip.callback = new DismissHandler(this);
                tooltip.text = meg;
                tooltip.show();
            }


        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public final void onSelectedChanged(boolean selected) {
        if (isPagerReady()) {

            ((StickerEditor)
                    getCurrentFragment()
            ).onSelectedChanged(selected);

        }
    }

    /**
     * Lazily takes the first page when none is cached. Returns null when there is no adapter or it
     * has no pages. Once set, the cached fragment is not refreshed here.
     */
    public final Fragment getCurrentFragment() {
        if (currentFragment == null) {
            if (pageAdapter != null && pageAdapter.pages.size() > 0) {
                currentFragment = pageAdapter.getItem(0);
            }
        }

        return currentFragment;
    }

    @Override
    public final void onCountChanged(int count) {
        if (isPagerReady()) {

            ((StickerEditor)
                    getCurrentFragment()
            ).onCountChanged(count);
        }
    }

    @Override
    public final void onLabelChanged(String label) {

        if (isPagerReady()) {
            ((StickerEditor)
                    getCurrentFragment()
            ).onLabelChanged(label);
        }
    }

    @Override
    public final void onModeChanged(int mode) {
        if (isPagerReady()) {
            ((StickerEditor)
                    getCurrentFragment()
            ).onModeChanged(mode);
        }
    }
}
