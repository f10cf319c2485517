package unnamed;

import android.app.Activity;
import com.ui.view.sticker.CustomImageView;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caverock.androidsvg.SVG;
import com.google.gson.Gson;
import com.infographicmaker.R;
import com.ui.BusinessCardApplication;
import com.ui.view.sticker.StickerView;
import com.ui.zoomview.ZoomLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * One page of the card in the editor: the page canvas (its background and its stickers inside a
 * zoomable layout), the page's JSON, and its undo and redo history.
 */
public class StickerEditor extends BaseFragment implements EditorListener2, TypefaceCallback {
    public Activity activity;
    public AppStateManager imageLoader;
    public EditorCallback callback;
    public DesignItem template;
    public ZoomLayout zoomLayout;
    public FrameLayout canvasView;
    public ImageView previewImage;
    public View rootView;
    /**
     * The page's frames: editorContainer holds the zoomable page, canvasContainer and
     * previewContainer are the page canvas itself (stickers are placed in its size).
     */
    public View editorContainer;
    public View canvasContainer;
    public View previewContainer;
    public ImageView overlayImage;
    public View guideView;
    public View watermarkLayout;
    // The page's header (hidden while the drawing screen is open)
    public View headerView;
    public boolean watermarkHidden;
    /**
     * The canvas size in pixels: the reference size of sticker positions.
     */
    public float scaleX;
    public float scaleY;
    /** The page's own size (its JSON width and height), set when a page is shown. */
    public float resourceWidth;
    public float resourceHeight;
    /** The host activity, the page view and the view over it, as the page-fit step (ActionRunnable2 case 4) names them. */
    public Activity hostActivity;
    public View baseView;
    public View overlayView;
    /**
     * Screen density: offsets (such as a copy's) grow with it.
     */
    public static float scaleFactor = 1f;
    public Bitmap pageBitmap;
    public Bitmap exportBitmap;
    // The export drawn once more without the watermark (kept null while the watermark is hidden)
    public Bitmap cleanBitmap;
    public View cleanRemovedView;
    // Shown once a capture has been handed to its save task
    public ImageView loadingImage;
    public boolean isExported;
    // 1: the page's background is a layout colour (a transparent one is drawn on white)
    public int backgroundMode;
    public StickerView backgroundStickerView;
    public int exportScale;
    public int exportFormat;
    public boolean hasEdits;
    public boolean stickerChanged;
    public boolean isEditing;
    public boolean pendingShow;
    /**
     * What the next picker opened from the toolbar adds: set by the editor host before it opens it.
     */
    public int pickerType;
    /**
     * The kind of the last edit begun from the sticker sheet (14: an image picked there).
     */
    public int actionType;
    public int bottomSheetType;
    public int stickerPage;
    public int imageRequestType;
    public int imageSourceType;
    /**
     * The page's stickers in layer order, as the layers panel lists them.
     */
    public final ArrayList<StickerItem> stickerList = new ArrayList<>();
    /**
     * Set while a long action (an image being processed) runs on the page.
     */
    public boolean actionInProgress;
    /**
     * Set while a sticker is edited in place on the page.
     */
    public boolean editModeActive;
    public StickerView stickerView;
    public StickerView overlayStickerView;
    public StickerItem currentSticker;
    public CustomImageView selectedImageView;
    public View saveProgressView;
    public int stickerCount;
    public int orientation;
    public int reEditId = -1;
    public int customDesignType = -1;
    public boolean isFreshCard;
    public boolean isFromMyDesign;
    public boolean hasChanges;
    public boolean isSaved = true;
    /**
     * Canvas pixels per page unit: positions in the page JSON are in page units.
     */
    public float pageScale = 1f;
    /**
     * Set by the lock button: every sticker on the page is locked.
     */
    public boolean stickersLocked;
    public boolean touchEnabled = true;
    public boolean stickerTouchEnabled = true;
    /**
     * 0 is the default mode; other modes (drawing, editing an image) take over the page until
     * they end.
     */
    public int editMode = DEFAULT_MODE;
    public static final int DEFAULT_MODE = 0;

    /**
     * Selection state kept by the page's sticker listener: a panel is being opened (cleared 100 ms
     * later by StickerPanelTask), the kind of the selected sticker (1 image, 3 SVG), whether
     * selections are followed, and the tool-panel tabs.
     */
    public boolean isOpeningPanel;
    public boolean ghostTool;
    public int selectedStickerKind;
    public boolean selectionEnabled = true;
    public boolean pendingAddLog;
    public boolean isShadowEnabled;
    public boolean isSvgMenuShown;
    public int pendingCode;
    public Dialog pendingDialog;
    public int activeTab;
    public int lastTab;
    public boolean isResizeEnabled = true;
    public int defaultHint;
    /**
     * Set for a short time after a sticker is added (100 ms) or an image is touched (500 ms);
     * DelayedRunnable clears them.
     */
    public boolean delayedActionPosted;
    public boolean isImageTouched;
    public int selectedPosition;
    /**
     * Where the next picked graphic is placed on the canvas (placed only when both are positive).
     */
    public float stickerX;
    public float stickerY;
    /**
     * The canvas scale an animation brings back to 1 (ZoomRunnable); pending until it starts.
     */
    public float currentScale = 1f;
    public boolean scaleAnimationPending;
    /**
     * How far down the page the selected element sits after the page was panned to it.
     */
    public float verticalOffset;
    /**
     * The task saving the mask being edited (the page keeps it while it runs).
     */
    public android.os.AsyncTask saveImageTask;
    /**
     * The frame sticker's image as loaded (a copy when it came from the network), and the border
     * that selects a frame image (a BorderView).
     */
    public Bitmap stickerBitmap;
    public View borderView;
    /**
     * Of the page's pictures being loaded: how many there are and how many are on the page.
     */
    public int expectedCount;
    public int loadedCount;

    /**
     * The last layer move on the page: from and to positions and the order after it.
     */
    public Layer layerState = new Layer();

    /**
     * Page states as JSON, oldest first; the last one is what the canvas shows.
     */
    public final ArrayList<String> undoHistory = new ArrayList<>();
    public final ArrayList<String> redoHistory = new ArrayList<>();
    /** True while loadPage puts the page's stickers on the canvas (that is no edit). */
    public boolean loadingPage;
    private final Gson gson = new Gson();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
        this.hostActivity = this.activity;
        this.imageLoader = new AppStateManager(this.activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            template = (DesignItem) args.getSerializable("json_obj");
            orientation = args.getInt("orientation");
            reEditId = args.getInt("re_edit_id", -1);
            isFreshCard = args.getBoolean("is_fresh_card");
            customDesignType = args.getInt("is_custom_design", -1);
            isFromMyDesign = args.getBoolean("is_come_from_my_design");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sticker_editor, container, false);
        zoomLayout = view.findViewById(R.id.zoomLayout);
        canvasView = view.findViewById(R.id.canvasView);
        baseView = canvasView;
        previewImage = view.findViewById(R.id.backgroundImage);
        previewImage.getViewTreeObserver().addOnPreDrawListener(this::applyBackgroundScale);
        stickerView = view.findViewById(R.id.stickerView);
        overlayStickerView = view.findViewById(R.id.overlayStickerView);
        // Taps, moves and removals of the page's stickers reach the page (panels, copy button, history).
        stickerView.stickerListener = new StickerEventHandler(this, 0);
        overlayStickerView.stickerListener = stickerView.stickerListener;
        overlayView = overlayStickerView;
        overlayImage = view.findViewById(R.id.overlayImage);
        guideView = view.findViewById(R.id.guideView);
        watermarkLayout = view.findViewById(R.id.watermarkLayout);
        rootView = view;
        editorContainer = zoomLayout;
        canvasContainer = canvasView;
        previewContainer = canvasView;
        scaleFactor = inflater.getContext().getResources().getDisplayMetrics().density;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        canvasView.post(() -> {
            if (isAdded() && template != null) {
                loadPage(template);
                undoHistory.clear();
                undoHistory.add(gson.toJson(writePageJson()));
            }
        });
    }

    /**
     * Fits the page's width x height into the space the pager gives, then draws its background and
     * places its texts.
     */
    public void loadPage(DesignItem page) {
        loadingPage = true;
        View parent = (View) zoomLayout.getParent();
        float width = page.getWidth() > 0 ? page.getWidth() : parent.getWidth();
        float height = page.getHeight() > 0 ? page.getHeight() : parent.getHeight();
        resourceWidth = width;
        resourceHeight = height;
        float scale = Math.min(parent.getWidth() / width, parent.getHeight() / height);
        pageScale = scale;
        ViewGroup.LayoutParams params = canvasView.getLayoutParams();
        params.width = Math.round(width * scale);
        params.height = Math.round(height * scale);
        canvasView.setLayoutParams(params);
        scaleX = params.width;
        scaleY = params.height;
        // Laid out at once: the loaders below map positions to the sticker layers' size.
        canvasView.measure(View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY));
        canvasView.layout(canvasView.getLeft(), canvasView.getTop(), canvasView.getLeft() + params.width, canvasView.getTop() + params.height);
        TextStyleDefaults.currentWidth = params.width;
        updateBackground();
        stickerView.removeAllStickers();
        overlayStickerView.removeAllStickers();
        for (CustomImageView frameImage : stickerView.imageViews) {
            canvasView.removeView((View) frameImage.getParent());
        }
        stickerView.imageViews.clear();
        stickerCount = 0;
        ArrayList<Text> texts = page.getTextJson();
        if (texts != null) {
            for (Text text : texts) {
                TextSticker sticker = createTextSticker(text);
                int id = text.getId() != null ? text.getId() : stickerCount + 1;
                stickerCount = Math.max(stickerCount, id);
                stickerView.addSticker(sticker, id, 0f, 0f, false);
                float[] values = text.getValues();
                if (values != null && values.length == 9) {
                    Matrix matrix = new Matrix();
                    matrix.setValues(values);
                    matrix.postScale(pageScale, pageScale);
                    sticker.setMatrix(matrix);
                } else {
                    sticker.getMatrix().postTranslate(text.getXPos() * pageScale, text.getYPos() * pageScale);
                    if (text.getAngle() != null) {
                        sticker.getMatrix().postRotate(text.getAngle(), sticker.getMappedCenterPoint().x, sticker.getMappedCenterPoint().y);
                    }
                }
            }
        }
        ArrayList<StickerConfig> stickers = page.getStickerJson();
        if (stickers != null) {
            for (StickerConfig config : stickers) {
                int id = config.getId() != null ? config.getId() : stickerCount + 1;
                stickerCount = Math.max(stickerCount, id);
                loadStickerImage(config, id);
            }
        }
        loadElements(page);
        stickerView.clearCurrentSticker();
        loadingPage = false;
    }

    /**
     * The page's pictures, SVG stickers, infographics and frame images, each through its own loader
     * (positions and sizes in page units, the loaders place them in canvas pixels).
     */
    private void loadElements(DesignItem page) {
        if (page.getImageStickerJson() != null) {
            for (ImageSticker image : page.getImageStickerJson()) {
                image.setId(image.getId() != null ? image.getId() : stickerCount + 1);
                stickerCount = Math.max(stickerCount, image.getId());
                imageLoader.loadCenterCrop(image.getImageStickerImage(), new StickerDrawableCallback(this, image, image.getXPos() * pageScale, image.getYPos() * pageScale, scaleX, scaleY, image.getAngle(), 0), new ErrorCallback(7), Priority.IMMEDIATE);
            }
        }
        if (page.getSvgStickerJson() != null) {
            for (StickerData svg : page.getSvgStickerJson()) {
                svg.setId(svg.getId() != null ? svg.getId() : stickerCount + 1);
                stickerCount = Math.max(stickerCount, svg.getId());
                try {
                    new SvgStickerLoader(this, svg.getWidth() * pageScale, svg.getHeight() * pageScale, svg, svg.getXPos() * pageScale, svg.getYPos() * pageScale, svg.getAngle().floatValue()).onResourceReady(SVG.getFromInputStream(openSvgStream(svg.getStickerImage())), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (page.getInfographicJson() != null) {
            for (StickerData2 chart : page.getInfographicJson()) {
                chart.setXPos(chart.getXPos() * pageScale);
                chart.setYPos(chart.getYPos() * pageScale);
                chart.setWidth(chart.getWidth() * pageScale);
                chart.setHeight(chart.getHeight() * pageScale);
            }
            new DispatchRunnable4(13, this, page.getInfographicJson()).run();
        }
        if (page.getFrameImageStickerJson() != null) {
            for (FrameImageSticker frame : page.getFrameImageStickerJson()) {
                frame.setId(frame.getId() != null ? frame.getId() : ++stickerCount);
                stickerCount = Math.max(stickerCount, frame.getId());
                FrameLayout box = new FrameLayout(activity);
                RelativeLayout placeholder = new RelativeLayout(activity);
                CustomImageView image = new CustomImageView(activity);
                image.setImgId(frame.getId());
                image.setOnStickerOperationListener(new EditorListener(this, 1));
                box.addView(placeholder, new FrameLayout.LayoutParams(-1, -1));
                box.addView(image, new FrameLayout.LayoutParams(-1, -1));
                FrameLayout.LayoutParams place = new FrameLayout.LayoutParams(Math.round(frame.getWidth() * pageScale), Math.round(frame.getHeight() * pageScale));
                place.leftMargin = Math.round(frame.getXPos() * pageScale);
                place.topMargin = Math.round(frame.getYPos() * pageScale);
                canvasView.addView(box, 1, place);
                imageLoader.loadUrlImage(frame.getStickerImage(), new StickerLoadCallback(this, frame, box, placeholder, image, box), new ErrorCallback(7));
            }
        }
    }

    /**
     * Loads a graphic of the page JSON and places it where its matrix (in page units) says.
     */
    private void loadStickerImage(StickerConfig config, int id) {
        Glide.with(this).load(config.getStickerImage()).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                if (!isAdded()) {
                    return;
                }
                DrawableSticker sticker = new DrawableSticker(resource, config.getWidth(), config.getHeight());
                sticker.setUrl(config.getStickerImage());
                Matrix matrix = new Matrix();
                matrix.setValues(config.getValues());
                matrix.postScale(pageScale, pageScale);
                // StickerTask (mode 2) adds it with its saved effects (flips, colours, blend, blur,
                // shadow, X/Y angles, mask) at scale 1; the saved size and place are set after.
                // A picture from the cache lands inside loadPage, whose load is not over then.
                boolean loading = loadingPage;
                loadingPage = true;
                new StickerTask(stickerView, sticker, config, id, 0f, 0f, stickerView.getWidth(), stickerView.getHeight(), 1f, 0, 2).run();
                loadingPage = loading;
                DrawableSticker added = (DrawableSticker) stickerView.stickers.get(stickerView.stickers.size() - 1);
                added.setDrawable(resource, config.getWidth(), config.getHeight()).setMatrix(matrix);
                // StickerTask mode 2 applies the saved lock only to a rebuilt picture, the hidden state never.
                added.setStickerVisible(!Boolean.FALSE.equals(config.getStickerVisible()));
                added.setStickerLock(Boolean.TRUE.equals(config.getStickerLock()));
                if (config.getOpacity() != null) {
                    added.setAlpha(config.getOpacity());
                }
                stickerView.clearCurrentSticker();
                onPageStickerLoaded();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * A graphic or picture of the page landed after loadPage: until the first edit, the first
     * history state (and the page JSON) take it in, so undoing to the first step keeps it.
     */
    public void onPageStickerLoaded() {
        if (!loadingPage && !hasChanges && undoHistory.size() == 1) {
            undoHistory.set(0, gson.toJson(writePageJson()));
        }
    }

    /**
     * The sticker catalog and "my art" screens (request 1812) and the background remover (1815)
     * return the picked image as img_path: it is added to the page; the map location picker (5689)
     * returns a place as google_map_share_location.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1812 && resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("img_path") != null && imageRequestType == 5) {
            // The AI background remover (btnAiRemover) gets the picked picture.
            startActivityForResult(new Intent(activity, com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity.class).putExtra("img_path", data.getStringExtra("img_path")), 1815);
        } else if ((requestCode == 1812 || requestCode == 1815) && resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("img_path") != null) {
            addStickerImage(data.getStringExtra("img_path"));
        } else if ((requestCode == 1813 || requestCode == 1814) && resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("img_path") != null) {
            // The erased (1813) or picked (1814) picture of the sticker panel's Erase/Replace tab.
            applyStickerImage(selectedStickerKind, data.getStringExtra("img_path"));
        } else if (requestCode == com.yalantis.ucrop.UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK && data != null) {
            // The crop tab's aspect crop (onSave): the cropped picture becomes the sticker's.
            applyStickerImage(selectedStickerKind, com.yalantis.ucrop.UCrop.getOutput(data).getPath());
        } else if (requestCode == 5689 && resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("google_map_share_location") != null) {
            // The link sheets' location picker: the place's address is the link of type 1
            // (Location in link_types.json: no prefix), as if typed into the sheet.
            onFontDetailsChanged(1, data.getStringExtra("google_map_share_location"), "", "", true, 1);
        }
    }

    /**
     * Adds a graphic (a file path or URL, from the sticker sheet) in the middle of the page,
     * selected; recorded as an edit once it is on the page.
     */
    public void addStickerImage(String path) {
        Glide.with(this).load(path).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                if (!isAdded()) {
                    return;
                }
                DrawableSticker sticker = new DrawableSticker(resource);
                sticker.setUrl(path);
                stickerView.addSticker(sticker, ++stickerCount);
                currentSticker = sticker;
                saveHistory();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * Puts the picked image (a file path or URL) in place of the current sticker's image, keeping
     * its place; recorded as an edit once it is on the page.
     */
    public void applyStickerImage(int stickerType, String path) {
        final StickerItem sticker = currentSticker;
        Glide.with(this).load(path).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                if (!isAdded() || sticker == null) {
                    return;
                }
                sticker.setDrawable(resource);
                sticker.setUrl(path);
                stickerView.invalidate();
                saveHistory();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * Adds a text effect's text (its text JSON) to the page, selected; recorded as an edit.
     */
    public void applyText(Text text) {
        TextSticker sticker = createTextSticker(text);
        stickerView.addSticker(sticker, ++stickerCount);
        currentSticker = sticker;
        saveHistory();
    }

    /**
     * Builds a text sticker with the text, font, size, colours and styles of the text JSON.
     */
    public TextSticker createTextSticker(Text text) {
        TextSticker sticker = new TextSticker(activity);
        sticker.setOriginalText(text.getText());
        sticker.setText(text.getText());
        if (text.getFontName() != null && !text.getFontName().isEmpty()) {
            sticker.setTypeface(text.getFontName(), AppUtils.loadTypeface(activity, text.getFontName()));
        }
        if (text.getSize() > 0) {
            sticker.setMaxTextSize(text.getSize());
            // A text not edited yet keeps its size, drawn in pixels: the text panel shows it divided by the density.
            if (!text.getReEdited()) {
                sticker.setMaxTextSizeOld(text.getSize());
            }
        }
        // A saved text's size is in the text panel's units (toTextJson hands the panel this mark).
        sticker.setUpdatedTextSize(text.getReEdited());
        if (text.getColor() != null && !text.getColor().isEmpty()) {
            sticker.setTextColor(Color.parseColor(AppUtils.normalizeHexColor(text.getColor())));
        }
        if (text.getTextureImage() != null && !text.getTextureImage().isEmpty()) {
            sticker.setTexture(text.getTextureImage(), text.getTextureValue() != null ? text.getTextureValue() : 3);
        }
        if (text.getOpacity() != null) {
            sticker.setAlpha(text.getOpacity());
        }
        if (text.getTextAlign() != null) {
            sticker.setTextAlign(text.getTextAlign());
        }
        if (text.getIsTextBold() != null) {
            sticker.setBoldText(text.getIsTextBold() == 1);
        }
        if (text.getIsTextItalic() != null) {
            sticker.setItalicText(text.getIsTextItalic() == 1);
        }
        if (text.getIsTextStrike() != null) {
            sticker.setStrikeText(text.getIsTextStrike() == 1);
        }
        if (text.getUnderline() != null) {
            sticker.setUnderline(text.getUnderline());
        }
        if (text.getLatter_spacing() != null) {
            sticker.setLetterSpacing(text.getLatter_spacing());
        }
        // The line spacing, paragraph width and curve of the text panel's tabs, as toTextJson writes them.
        if (text.getLine_spacing() != null && text.getLine_spacing() != 0) {
            sticker.setLineSpacing(text.getLine_spacing(), 1.0f);
        }
        if (text.getAutoAlignment() != null && text.getAutoAlignment() > 0) {
            sticker.setTextAutoAlignment(text.getAutoAlignment());
        }
        if (text.getCurve() != null && text.getCurve() != 0) {
            sticker.setTextCurve(text.getCurve());
        }
        if (text.getBgColor() != null && !text.getBgColor().isEmpty()) {
            sticker.setBgColor(Color.parseColor(AppUtils.normalizeHexColor(text.getBgColor())));
        }
        // The fill and background gradients, background pattern, shadow and stroke, as toTextJson writes them.
        GradientColor fill = text.getTextOBGradientColor(), back = text.getTextBgOBGradientColor();
        if (fill != null && fill.getColorList() != null) {
            sticker.setGradient(AppUtils.parseColorArray(fill.getColorList()), Objects.requireNonNullElse(fill.getGradientType(), 0), Objects.requireNonNullElse(fill.getLinerHorizontal(), 0), Objects.requireNonNullElse(fill.getAngle(), 0f), Objects.requireNonNullElse(fill.getGradientRadius(), 0f), Objects.requireNonNullElse(fill.getIsFree(), 1));
        }
        if (back != null && back.getColorList() != null) {
            sticker.setTextBgGradient(AppUtils.parseColorArray(back.getColorList()), Objects.requireNonNullElse(back.getGradientType(), 0), Objects.requireNonNullElse(back.getLinerHorizontal(), 0), Objects.requireNonNullElse(back.getAngle(), 0f), Objects.requireNonNullElse(back.getGradientRadius(), 0f), Objects.requireNonNullElse(back.getIsFree(), 1));
        }
        if (text.getBgTextureImage() != null && !text.getBgTextureImage().isEmpty()) {
            sticker.setBgTexture(text.getBgTextureImage(), text.getBgTextureValue() != null ? text.getBgTextureValue() : 3);
        }
        if (Integer.valueOf(1).equals(text.isShadowEnable())) {
            sticker.setShadowEnable(true);
            sticker.setShadow(Objects.requireNonNullElse(text.getShadowWidth(), 0f), Objects.requireNonNullElse(text.getShadowHeight(), 0f), Objects.requireNonNullElse(text.getShadowRadius(), 0f), Color.parseColor(AppUtils.normalizeHexColor(Objects.requireNonNullElse(text.getShadowColor(), "#000000"))), text.getShadowOpacity());
        }
        if (text.getTextStroke() != null && Integer.valueOf(1).equals(text.getTextStroke().getIsStrokeEnable())) {
            sticker.setStrokeEnable(true);
            sticker.setStrokeColor(Color.parseColor(AppUtils.normalizeHexColor(Objects.requireNonNullElse(text.getTextStroke().getStrokeColor(), "#000000")))).setStrokeSize(Objects.requireNonNullElse(text.getTextStroke().getStrokeWidth(), 0f)).setStrokeOpacity(Objects.requireNonNullElse(text.getTextStroke().getStrokeOpacity(), 100));
            sticker.setStrokeStyle(Integer.valueOf(1).equals(text.getTextStroke().getStrokeDash()) ? TextSticker.STROKE_DASH : Integer.valueOf(1).equals(text.getTextStroke().getStrokeDots()) ? TextSticker.STROKE_DOT : TextSticker.STROKE_LINE);
        }
        if (text.getShadowDistance() != null) {
            sticker.setOldShadow(text.getShadowDistance(), Color.BLACK);
        }
        if (text.getMaskImage() != null) {
            sticker.setMaskImage(text.getMaskImage());
        }
        if (text.getxAngle() != null) {
            sticker.setXrotate(text.getxAngle());
        }
        if (text.getyAngle() != null) {
            sticker.setYrotate(text.getyAngle());
        }
        if (text.getBlendFilter() != null) {
            sticker.setStickerBlendFilter(text.getBlendFilter());
        }
        sticker.setFlippedHorizontally(Boolean.TRUE.equals(text.getFlipHorizontal())).setFlippedVertically(Boolean.TRUE.equals(text.getFlipVertical()));
        if (text.getBullet() != null) {
            sticker.setSymbolBullet(text.getBullet());
        }
        if (text.getTextStyle() != null) {
            applyTextStyle(sticker, text.getTextStyle());
        }
        if (text.getStickerVisible() != null) {
            sticker.setStickerVisible(text.getStickerVisible());
        }
        if (text.getStickerLock() != null) {
            sticker.setStickerLock(text.getStickerLock());
        }
        if (text.getStickerIndex() != null) {
            sticker.setIndex(text.getStickerIndex());
        }
        if (text.getLinkJson() != null) {
            sticker.setStickerLink(text.getLinkJson());
            sticker.setISStickerLinkAdded(Boolean.TRUE.equals(text.getLinkAdded()));
        }
        // resizeText lays the text out inside textRect, which setDrawable sizes to the text.
        sticker.setDrawable(sticker.getDrawable());
        sticker.resizeText();
        return sticker;
    }

    /**
     * The host's save pass (advanceExport): the page's JSON goes into the card being saved, then
     * the host goes on to the next page.
     */
    public DesignItem savePageJson() {
        DesignItem page = writePageJson();
        if (callback instanceof EditorFragment && page != null) {
            ((EditorFragment) callback).imageList.add(page);
            ((EditorFragment) callback).advanceExport();
        }
        return page;
    }

    /**
     * Writes the canvas back into the page JSON: one text entry per text sticker, in layer order.
     */
    public DesignItem writePageJson() {
        if (template == null || stickerView == null) {
            return template;
        }
        ArrayList<Text> texts = new ArrayList<>();
        ArrayList<StickerConfig> stickers = new ArrayList<>();
        ArrayList<StickerData> svgs = new ArrayList<>();
        ArrayList<StickerData2> charts = new ArrayList<>();
        for (StickerItem sticker : stickerView.getAllSticker()) {
            if (sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                Text text = textSticker.toTextJson(textSticker.getOriginalText() != null ? textSticker.getOriginalText() : textSticker.getText());
                text.setId(sticker.getId());
                float[] points = sticker.getMappedBoundPoints();
                text.setXPos(points[0] / pageScale);
                text.setYPos(points[1] / pageScale);
                Matrix matrix = new Matrix(sticker.getMatrix());
                matrix.postScale(1f / pageScale, 1f / pageScale);
                float[] values = new float[9];
                matrix.getValues(values);
                text.setValues(values);
                texts.add(text);
            } else if (sticker instanceof DrawableSticker) {
                StickerConfig config = new StickerConfig();
                config.setId(sticker.getId());
                config.setStickerImage(sticker.getUrl());
                float[] points = sticker.getMappedBoundPoints();
                config.setXPos(points[0] / pageScale);
                config.setYPos(points[1] / pageScale);
                config.setWidth((float) sticker.getWidth());
                config.setHeight((float) sticker.getHeight());
                config.setAngle((double) sticker.getCurrentAngle());
                Matrix matrix = new Matrix(sticker.getMatrix());
                matrix.postScale(1f / pageScale, 1f / pageScale);
                float[] values = new float[9];
                matrix.getValues(values);
                config.setValues(values);
                config.setOpacity((int) ((DrawableSticker) sticker).getOpacity());
                config.setStickerIndex(sticker.getIndex());
                config.setStickerVisible(sticker.isStickerVisible());
                config.setStickerLock(sticker.isStickerLock());
                config.setIsFlipHorizontal(sticker.isStickerFlipHorizontally());
                config.setIsFlipVertical(sticker.isStickerFlipVertically());
                config.setLinkAdded(sticker.isStickerLinkAdded());
                config.setLinkJson(sticker.getStickerLink());
                // The effects of the sticker panel's tabs, as StickerTask reads them back.
                config.setXAngle((double) sticker.getXrotate());
                config.setYAngle((double) sticker.getYrotate());
                config.setColor(sticker.getColor() == -2 ? null : String.format("#%06X", 0xFFFFFF & sticker.getColor()));
                config.setStickerMaskColor(sticker.getStickerMaskColor() == -2 ? null : String.format("#%06X", 0xFFFFFF & sticker.getStickerMaskColor()));
                config.setShadowEnable(sticker.isShadowEnable());
                config.setBlurValue(sticker.getStickerBlurChange());
                config.setBlendFilter(sticker.getStickerBlendFilter());
                config.setMaskImage(sticker.getMaskImage());
                config.setStickerMaskPattern(sticker.getStickerMaskPattern());
                config.setStickerMaskPatternType(sticker.getStickerMaskPatternType());
                stickers.add(config);
            } else if (sticker instanceof StickerDrawable && sticker.getStickerType() == 8) {
                StickerData2 chart = stickerView.createInfographic((StickerDrawable) sticker);
                chart.setId(sticker.getId());
                chart.setXPos(chart.getXPos() / pageScale);
                chart.setYPos(chart.getYPos() / pageScale);
                chart.setWidth(chart.getWidth() / pageScale);
                chart.setHeight(chart.getHeight() / pageScale);
                charts.add(chart);
            } else if (sticker instanceof StickerDrawable) {
                StickerData svg = stickerView.createSvgData((StickerDrawable) sticker);
                svg.setId(sticker.getId());
                svg.setStickerType(sticker.getStickerType());
                svg.setXPos(svg.getXPos() / pageScale);
                svg.setYPos(svg.getYPos() / pageScale);
                svg.setWidth(svg.getWidth() / pageScale);
                svg.setHeight(svg.getHeight() / pageScale);
                svgs.add(svg);
            }
        }
        ArrayList<ImageSticker> images = new ArrayList<>();
        for (StickerItem sticker : overlayStickerView.getAllSticker()) {
            ImageSticker image = overlayStickerView.createImageSticker(sticker);
            image.setXPos(image.getXPos() / pageScale);
            image.setYPos(image.getYPos() / pageScale);
            image.setOpacity((int) ((ImageStickerItem) sticker).getOpacity());
            images.add(image);
        }
        if (template.getFrameImageStickerJson() != null) {
            for (FrameImageSticker frame : template.getFrameImageStickerJson()) {
                for (CustomImageView view : stickerView.imageViews) {
                    if (frame.getId() != null && view.getImgId() == frame.getId()) {
                        writeFrameImage(frame, StickerView.createFrameSticker(view), view);
                    }
                }
            }
        }
        template.setTextJson(texts);
        template.setStickerJson(stickers);
        template.setSvgStickerJson(svgs);
        template.setInfographicJson(charts);
        template.setImageStickerJson(images);
        // Positions above are in page units, so the canvas they refer to is the page's size.
        template.setCanvasWidth(scaleX / pageScale);
        template.setCanvasHeight(scaleY / pageScale);
        isSaved = true;
        return template;
    }

    /**
     * A frame image's picture and the values its panel edits (data: the view as its JSON entry),
     * written into its frame of the page JSON, which keeps the frame's place and size.
     */
    private static void writeFrameImage(FrameImageSticker frame, FrameImageSticker data, CustomImageView view) {
        frame.setStickerImage(data.getStickerImage());
        frame.setImageAngle(data.getImageAngle());
        frame.setOpacity(data.getOpacity());
        frame.setColor(view.getColor() == -2 ? null : String.format("#%06X", 0xFFFFFF & view.getColor()));
        frame.setFilterName(data.getFilterName());
        frame.setFilterValue(data.getFilterValue());
        frame.setBlendFilter(data.getBlendFilter());
        frame.setBlurValue(data.getBlurValue());
        frame.setBrightness(data.getBrightness());
        frame.setContrast(data.getContrast());
        frame.setExposure(data.getExposure());
        frame.setSaturation(data.getSaturation());
        frame.setWarmth(data.getWarmth());
        frame.setSharpness(data.getSharpness());
        frame.setHighlights(data.getHighlights());
        frame.setVignette(data.getVignette());
    }

    /**
     * Records the page as it is now, after an edit; a new edit drops the redo steps.
     */
    public void saveHistory() {
        if (template == null || loadingPage) {
            return;
        }
        String state = gson.toJson(writePageJson());
        // Selecting or first drawing a sticker changes nothing: only a change is a step.
        if (!undoHistory.isEmpty() && state.equals(undoHistory.get(undoHistory.size() - 1))) {
            return;
        }
        undoHistory.add(state);
        redoHistory.clear();
        hasChanges = true;
        isSaved = false;
    }

    public void undo() {
        if (undoHistory.size() < 2) {
            return;
        }
        redoHistory.add(undoHistory.remove(undoHistory.size() - 1));
        restore(undoHistory.get(undoHistory.size() - 1));
    }

    public void redo() {
        if (redoHistory.isEmpty()) {
            return;
        }
        String state = redoHistory.remove(redoHistory.size() - 1);
        undoHistory.add(state);
        restore(state);
    }

    private void restore(String state) {
        DesignItem page = template;
        template = gson.fromJson(state, DesignItem.class);
        // The card's page lists hold this page's object: the restored one takes its place there,
        // or the card's saves (autosave, save) would write the state from before the undo.
        if (callback instanceof EditorFragment) {
            java.util.Collections.replaceAll(((EditorFragment) callback).pageList, page, template);
            if (((EditorFragment) callback).dataHolder != null) {
                java.util.Collections.replaceAll(((EditorFragment) callback).dataHolder.getJsonListObjArrayList(), page, template);
            }
        }
        loadPage(template);
        hasChanges = true;
        isSaved = false;
    }

    /**
     * The host's clear before a toolbar action (copy, undo, save...): a frame image's selection
     * ends; the selected sticker stays for the action (the host drops it itself where it must).
     */
    public void clearSelection() {
        resetImageSelection();
    }

    /**
     * Drops the selection on both sticker layers.
     */
    public void deselect() {
        currentSticker = null;
        if (stickerView != null) {
            stickerView.resetSelection();
        }
        if (overlayStickerView != null) {
            overlayStickerView.resetSelection();
        }
    }

    public boolean hasActiveMode() {
        return editMode != DEFAULT_MODE;
    }

    public int getEditMode() {
        return editMode;
    }

    public int getDefaultMode() {
        return DEFAULT_MODE;
    }

    /**
     * The lock button changed the lock of every sticker: that is an edit of the page.
     */
    public void onLockChanged() {
        saveHistory();
    }

    /**
     * A sticker was changed by a tool: the page state is recorded.
     */
    public void updateSticker(int kind, StickerItem sticker) {
        saveHistory();
    }

    /**
     * Gives the page a new width x height and lays its canvas out again; recorded as an edit when
     * asked.
     */
    public void resizeCanvas(int width, int height, boolean record) {
        if (template == null || (!record && template.getWidth() == width && template.getHeight() == height)) {
            return;
        }
        writePageJson();
        template.setWidth(width);
        template.setHeight(height);
        loadPage(template);
        if (record) {
            saveHistory();
        }
    }

    /**
     * Applies stickerTouchEnabled to both sticker layers.
     */
    public void refreshCanvasState() {
        if (stickerView != null) {
            stickerView.setTouchEnable(stickerTouchEnabled);
        }
        if (overlayStickerView != null) {
            overlayStickerView.setTouchEnable(stickerTouchEnabled);
        }
    }

    /**
     * Writes the canvas into the page JSON, as before an export or a save.
     */
    public void commitChanges() {
        writePageJson();
    }

    /**
     * A change of one element (code: the kind of change) was written into page, a copy of the page
     * for the history: the page counts as edited.
     */
    public static void recordChange(StickerEditor editor, int code, DesignItem page) {
        editor.notifyChange(code, page);
    }

    public void notifyChange(int code, DesignItem page) {
        hasChanges = true;
        isSaved = false;
    }

    /**
     * One element's JSON changed (the others are null): the layers list follows the canvas.
     */
    public static void notifyChanged(StickerEditor editor, StickerData2 infographic, Text text, StickerConfig sticker, StickerData svg) {
        editor.updateLayers(infographic, text, null, sticker, false, svg, null);
    }

    public void updateLayers(StickerData2 infographic, Text text, FrameImageSticker frame, StickerConfig sticker, boolean select, StickerData svg, ImageSticker image) {
        updateLayerState();
        refreshLayers();
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * Shows another design on the page: its JSON becomes the page's and the page state is recorded.
     */
    public void loadDesign(DesignItem page) {
        template = page;
        loadPage(page);
        saveHistory();
    }

    /**
     * Adds a text typed by the user (kind: the text tool that asked) as a new text sticker.
     */
    public void addText(int kind, String value) {
        onFontLoaded(false, value, 0, null, null);
    }

    /**
     * Gives the selected infographic sticker new data; recorded as an edit when asked.
     */
    public void updateSticker(StickerData2 data, boolean record) {
        StickerItem sticker = stickerView.getCurrentSticker();
        if (sticker instanceof StickerDrawable) {
            ((StickerDrawable) sticker).setInfographicJson(data);
            // Drawn again from the new data in the sticker's size, as the page's loader
            // (DispatchRunnable4 kind 13) draws a chart.
            try {
                data.setWidth((float) sticker.getWidth());
                data.setHeight((float) sticker.getHeight());
                SVG svg = SVG.getFromString(buildSvgSource(data));
                applySvgOptions(svg, data);
                ((StickerDrawable) sticker).setSVG(svg);
                sticker.setDrawable(new android.graphics.drawable.PictureDrawable(svg.renderToPicture(sticker.getWidth(), sticker.getHeight())));
                ((StickerDrawable) sticker).setAlpha((int) ((StickerDrawable) sticker).getOpacity());
            } catch (Exception e) {
                e.printStackTrace();
            }
            stickerView.invalidate();
        }
        if (record) {
            saveHistory();
        }
    }

    public boolean canUndo() {
        return undoHistory.size() > 1;
    }

    public boolean canRedo() {
        return !redoHistory.isEmpty();
    }

    /**
     * Before the page is drawn for an image export: a drawing or image edit still open is ended
     * and nothing is selected.
     */
    public void prepareImageExport() {
        handleActiveMode();
        deselect();
    }

    /**
     * Before the page is drawn into a PDF page: as for an image export.
     */
    public void preparePdfExport() {
        prepareImageExport();
    }

    /**
     * Hides the selection handles before the canvas is drawn for an export.
     */
    public void hideEditControls() {
        deselect();
        if (stickerView != null) {
            stickerView.setSelectionHidden(true);
        }
        if (overlayStickerView != null) {
            overlayStickerView.setSelectionHidden(true);
        }
    }

    public void showEditControls() {
        touchEnabled = true;
        if (stickerView != null) {
            stickerView.setSelectionHidden(false);
        }
        if (overlayStickerView != null) {
            overlayStickerView.setSelectionHidden(false);
        }
    }

    /**
     * Keeps a sample (preview) copy of the page picture; returns its file:// address (as the JPEG
     * sample's), or "" when it fails.
     */
    public String saveSampleImage(Bitmap bitmap) {
        // The PDF's last step passes no bitmap: the page's own export picture is kept then.
        return FileUtils.normalizePath(FileUtils.saveBitmap(activity, bitmap != null ? bitmap : exportBitmap, "Samples", "sample_" + System.currentTimeMillis(), Bitmap.CompressFormat.PNG));
    }

    /** A page saved in an export: its sample image is set and its JSON joins the card being saved. */
    public void updateSampleImage(String path) {
        if (template != null) {
            template.setSampleImg(path);
            if (callback instanceof EditorFragment) {
                ((EditorFragment) callback).imageList.add(writePageJson());
            }
        }
    }

    /** Pro content on the page (a text with a pro gradient) while the user has not paid. */
    public boolean hasStickers() {
        if (stickerView == null || AppStateManager.getPendingList().isAdFree()) {
            return false;
        }
        for (StickerItem sticker : stickerView.getAllSticker()) {
            if (sticker instanceof TextSticker) {
                Text text = ((TextSticker) sticker).getEditedTextSticker();
                GradientColor fill = text.getTextOBGradientColor(), back = text.getTextBgOBGradientColor();
                if ((fill != null && Integer.valueOf(0).equals(fill.getIsFree())) || (back != null && Integer.valueOf(0).equals(back.getIsFree()))) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasPendingEdits() {
        return hasChanges && !isSaved;
    }

    /**
     * Ends a drawing or image edit left open (as before a save): the page is back in its default
     * mode.
     */
    public void handleActiveMode() {
        editMode = DEFAULT_MODE;
        refreshCanvasState();
    }

    public void finishEditing() {
        isEditing = false;
        if (hasActiveMode()) {
            handleActiveMode();
        }
    }

    public void exitEditMode() {
        editModeActive = false;
        handleActiveMode();
    }

    /**
     * Asks the host to open its panel for a tool (3: text) with the sticker's values.
     */
    public void openEditor(int tool, Bundle args) {
        if (callback != null) {
            callback.openToolPanel(tool, args);
        }
    }

    public void resetSelectionState() {
        selectedStickerKind = 0;
    }

    public void showEditorPanel() {
        if (editorContainer != null) {
            editorContainer.setVisibility(View.VISIBLE);
        }
    }

    public void closeSvgMenu() {
        isSvgMenuShown = false;
        closeActivePanel();
    }

    /**
     * The tool panel may close on a deselection only while the page is attached and no panel is
     * being opened.
     */
    public static boolean isDismissAllowed(StickerEditor editor) {
        return editor.isAdded() && !editor.isOpeningPanel;
    }

    public void closeToolbars() {
        deselect();
    }

    public void resetToolbars() {
        deselect();
        editMode = DEFAULT_MODE;
    }

    public void closeToolPanel() {
        editMode = DEFAULT_MODE;
    }

    public void closeActivePanel() {
        editMode = DEFAULT_MODE;
    }

    public void hideToolbarIfVisible() {
        if (currentSticker != null || (stickerView != null && stickerView.getCurrentSticker() != null)) {
            deselect();
        }
    }

    /**
     * Back closed the open panel: its selection ends (a frame image's too) without recording an
     * edit.
     */
    public void clearTemporary() {
        deselect();
        resetImageSelection();
        selectedImageView = null;
    }

    /**
     * The layers list follows the canvas: the page's stickers in layer order; on the page shown,
     * the host's layers panel lists them too (top first, as setupRecycler orders them).
     */
    public void updateLayerState() {
        stickerList.clear();
        if (stickerView != null) {
            stickerList.addAll(stickerView.getAllSticker());
        }
        if (callback instanceof EditorFragment && ((EditorFragment) callback).getCurrentFragment() == this && ((EditorFragment) callback).pageItems != null) {
            EditorFragment host = (EditorFragment) callback;
            host.pageItems.clear();
            host.pageItems.addAll(stickerList);
            if (host.filterFragmentHolder == null) {
                host.setupRecycler();
            } else {
                Collections.reverse(host.pageItems);
                host.filterFragmentHolder.notifyDataSetChanged();
                host.updateLayerButton();
            }
        }
    }

    public void refreshLayers() {
        if (stickerView != null) {
            stickerView.invalidate();
        }
    }

    public void refreshState() {
        refreshCanvasState();
    }

    public void syncState() {
        refreshCanvasState();
    }

    /**
     * Draws the page's background colour (white when it has none); the shown page (the host's
     * backIcon) with a blend colour, a blur or a filter has its background picture drawn again by
     * applyImageMode 5, which applies them.
     */
    public void updateBackground() {
        BackgroundJson background = template != null ? template.getBackgroundJson() : null;
        if (background != null && background.getBackgroundColor() != null && !background.getBackgroundColor().isEmpty()) {
            previewImage.setBackgroundColor(Color.parseColor(AppUtils.normalizeHexColor(background.getBackgroundColor())));
        } else {
            previewImage.setBackgroundColor(Color.WHITE);
        }
        if (background != null && (background.getBackgroundBlendName() != null && !background.getBackgroundBlendName().isEmpty() || background.getBackgroundBlur() > 0 || background.getBackgroundFilterName() != null && !background.getBackgroundFilterName().isEmpty()) && callback instanceof EditorFragment && ((EditorFragment) callback).backIcon == previewImage) {
            ((EditorFragment) callback).applyImageMode(Objects.toString(background.getBackgroundImage(), "") + Objects.toString(background.getBackgroundTexture(), ""), "", null, 5);
        }
    }

    /**
     * The page became the pager's current page.
     */
    public void onPageShown() {
        refreshCanvasState();
        // The host draws the page background (applyImageMode) on backIcon: it is this page's background view.
        if (callback instanceof EditorFragment) {
            ((EditorFragment) callback).backIcon = previewImage;
        }
    }

    /** The zoom layout has been sized to the page (TaskRunnable kind 14): the page takes touches as its state says. */
    public void onZoomLayoutReady() {
        refreshCanvasState();
    }

    public void refreshStickers() {
        if (stickerView != null) {
            stickerView.invalidate();
        }
    }

    public void refreshOverlay() {
        if (overlayStickerView != null) {
            overlayStickerView.invalidate();
        }
    }

    /**
     * No sticker is selected on a page just shown: its sticker toolbar is closed.
     */
    public void refreshToolbar() {
        closeToolbars();
    }

    /**
     * The zoom of the page, between getMinPosition and getMaxPosition; the host dims its zoom
     * buttons at the ends.
     */
    public float getCurrentPosition() {
        return zoomLayout.getBtnCurrentZoom();
    }

    public float getMinPosition() {
        return zoomLayout.getMinZoom();
    }

    public float getMaxPosition() {
        return zoomLayout.getMaxZoom();
    }

    public void refreshEditorState() {
        refreshCanvasState();
        if (stickerView != null) {
            stickerView.invalidate();
        }
    }

    /**
     * A short message at the bottom of the page.
     */
    public void showMessage(String msg) {
        if (rootView != null && AppUtils.isContextValid(activity) && isAdded()) {
            AppUtils.showSnackbar(activity, rootView, msg);
        }
    }

    public void refreshEditor() {
        if (stickerView != null) {
            stickerView.invalidate();
        }
    }

    public void setLayerPanelVisible(boolean visible) {
        deselect();
        // The host's layers panel (the page's stickers, top first) slides in or out.
        if (callback instanceof EditorFragment) {
            ((EditorFragment) callback).togglePanel(visible);
        }
    }

    public void onHostResume() {
        refreshCanvasState();
    }

    /**
     * Makes sure the page's canvas shows its page (as before a sticker is copied onto it).
     */
    public void ensureLoaded() {
        if (template != null && scaleX == 0 && ((View) zoomLayout.getParent()).getWidth() > 0) {
            loadPage(template);
        }
    }

    /**
     * Stickers were placed by the host (a copy): the page state is recorded.
     */
    public void onStickersApplied() {
        saveHistory();
    }

    public void showRetryToast() {
        if (activity != null) {
            Toast.makeText(activity, R.string.try_again, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The text dialog finished: a new text is added to the page, or the selected text gets the
     * new text and font.
     */
    @Override
    public void onFontLoaded(boolean isUpdate, String text, int fontId, String fontPath, Typeface typeface) {
        StickerItem selected = stickerView.getCurrentSticker();
        if (isUpdate && selected instanceof TextSticker) {
            TextSticker sticker = (TextSticker) selected;
            sticker.setOriginalText(text);
            sticker.setText(text);
            if (typeface != null) {
                sticker.setTypeface(fontPath, typeface);
            }
            sticker.resizeText();
            stickerView.invalidate();
        } else {
            Text json = new Text();
            json.setText(text);
            json.setFontName(fontPath);
            json.setColor("#000000");
            // A text with no size set is 20, as the text panel's Size tab takes it (applyStickerToStyle).
            json.setSize(20);
            // Its size is in the text panel's units, as a sample text's (addSampleText); the row's face is kept.
            json.setReEdited(true);
            TextSticker sticker = createTextSticker(json);
            if (typeface != null) {
                sticker.setTypeface(fontPath, typeface);
            }
            stickerCount++;
            stickerView.addSticker(sticker, stickerCount, canvasView.getWidth() / 4f, canvasView.getHeight() / 3f, true);
            currentSticker = sticker;
        }
        saveHistory();
    }

    /** The text panel's Edit tab: the selected text is handed to the canvas's edit (onStickerTextChanged). */
    @Override
    public void onOpenPanel() {
        stickerView.stickerListener.onStickerTextChanged(stickerView.getCurrentSticker());
    }

    /** The text dialog on a text's words in its font; its OK comes back to onFontLoaded. */
    public void updateFont(String text, String fontPath) {
        showTextDialog(text, true, fontPath);
    }

    /** The text dialog on these words in the dialog's own font. */
    public void updateText(String text, boolean isUpdate) {
        showTextDialog(text, isUpdate, null);
    }

    /** TextInputDialogFragment over the whole editor (it dims it); OK hands back the words and font. */
    public void showTextDialog(String text, boolean isUpdate, String fontPath) {
        Bundle args = new Bundle();
        args.putString("ip_text", text);
        args.putBoolean("is_update", isUpdate);
        args.putString("font_path", fontPath);
        TextInputDialogFragment dialog = new TextInputDialogFragment();
        dialog.setArguments(args);
        dialog.setStyle(androidx.fragment.app.DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        dialog.listener = this;
        dialog.show(getActivity().getSupportFragmentManager(), TextInputDialogFragment.class.getName());
    }

    /**
     * True while a mode (drawing, editing an image) has the page: the zoom buttons then go to it.
     */
    @Override
    public boolean isEnabled() {
        return hasActiveMode();
    }

    /**
     * The page is left for another: its canvas is written into the page JSON first.
     */
    public void onPageChanged() {
        deselect();
        writePageJson();
    }

    /**
     * A zoom step is about to run: the selection is dropped so no handles scale with the page.
     */
    public void pauseForZoom() {
        deselect();
    }

    /** Marks a long action (a capture) as running or done. */
    public void setBusy(boolean busy) {
        actionInProgress = busy;
    }

    /**
     * Every picture of the page is on it: the layers list follows the canvas.
     */
    public void onAllStickersLoaded() {
        updateLayerState();
        refreshEditorState();
    }

    public void setVerticalOffset(float offset) {
        verticalOffset = offset;
    }

    /** Back to the page's unzoomed view before it is drawn. */
    public void resetZoom() {
        if (zoomLayout != null) {
            zoomLayout.zoomTo(1f, false);
        }
    }

    public float getMinZoom() {
        return zoomLayout.getMinZoom();
    }

    public float getMaxZoom() {
        return zoomLayout.getMaxZoom();
    }

    /**
     * The chart panel's tabs (MenuFragment through the host): Items, Heading and Colour open the
     * chart's edit sheet on that tab; Layout opens the Smart View sheet of other layouts for it.
     * (The toolbar's Undo calls undo() itself.)
     */
    @Override
    public void onUndo() {
        openInfographicSheet(R.string.infographic_color);
    }

    @Override
    public void onAnimationEnd() {
        openInfographicSheet(R.string.infographic_items);
    }

    @Override
    public void onBegin() {
        openInfographicSheet(R.string.infographic_heading);
    }

    @Override
    public void onCreate2() {
        if (AppUtils.isContextValid(getActivity()) && isAdded()) {
            SmartViewSheet smartViewDialog = new SmartViewSheet();
            smartViewDialog.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.AddTextBSDRemoveBgStyle);
            smartViewDialog.listener = new MultiTypeDelegate(0, this, smartViewDialog);
            smartViewDialog.show(getActivity().getSupportFragmentManager(), SmartViewSheet.class.getName());
        }
    }

    /** Opens the chart's edit sheet on the tab of this label, with the selected chart's data. */
    public void openInfographicSheet(int label) {
        StickerData2 data = selectedInfographic();
        if (data == null || !AppUtils.isContextValid(getActivity()) || !isAdded()) {
            return;
        }
        TemplateState.applyTemplate(data);
        Bundle args = new Bundle();
        args.putString("EXTRA_SUB_OPT", getString(label));
        args.putSerializable("svg_sticker", data);
        args.putSerializable("EXTRA_HEADING_DATA", data.getHeadingData());
        args.putSerializable("EXTRA_HEADING_FIELD", TemplateState.headingFields);
        InfographicEditSheet sheet = new InfographicEditSheet();
        sheet.setArguments(args);
        sheet.editor = (EditorFragment) callback;
        sheet.show(getActivity().getSupportFragmentManager(), InfographicEditSheet.class.getSimpleName());
    }

    /** The selected chart's data (its items, headings, palette and place), or null. */
    private StickerData2 selectedInfographic() {
        StickerItem sticker = stickerView.getCurrentSticker();
        return sticker instanceof StickerDrawable && sticker.getStickerType() == 8 ? stickerView.createInfographic((StickerDrawable) sticker) : null;
    }

    /** The sheet's Items tab changed the chart's rows. */
    @Override
    public void onListUpdated(ArrayList list) {
        StickerData2 data = selectedInfographic();
        if (data != null) {
            data.setItemData(list);
            updateSticker(data, true);
        }
    }

    /** The sheet's Heading tab saved the chart's headings. */
    @Override
    public void onItemsLoaded(ArrayList list) {
        StickerData2 data = selectedInfographic();
        if (data != null) {
            data.setHeadingData(list);
            updateSticker(data, true);
        }
    }

    /** The sheet's Colour tab picked a palette for the chart. */
    @Override
    public void onOptionsChanged(TemplateItem palette) {
        StickerData2 data = selectedInfographic();
        if (data != null) {
            data.setPalette(palette);
            data.setPaletteId(palette.getId());
            updateSticker(data, true);
        }
    }

    @Override
    public void onRedo() {
        redo();
    }

    // ---- tool panels: each change goes to the selected sticker ----

    /**
     * A rotation panel moved: 1 turns the selected sticker about X, 2 about Y, 3 turns it on the
     * page to the given angle.
     */
    @Override
    public void onPaddingChanged(float angle, int axis) {
        StickerItem sticker = stickerView.getCurrentSticker();
        if (sticker == null) {
            return;
        }
        if (axis == 1) {
            sticker.setXrotate(angle);
        } else if (axis == 2) {
            sticker.setYrotate(angle);
        } else if (axis == 3) {
            android.graphics.PointF center = sticker.getMappedCenterPoint();
            sticker.getMatrix().postRotate(angle - sticker.getCurrentAngle(), center.x, center.y);
        }
        stickerView.invalidate();
    }

    /**
     * A panel gesture ended (a bar let go, a button released): the page state is recorded.
     */
    @Override
    public void onLoadStart() {
        saveHistory();
    }

    /**
     * The flip tab: the selected sticker is mirrored across (0) or up and down (1); the flags are
     * the ones its saved JSON keeps.
     */
    @Override
    public void onFlip(int axis) {
        StickerItem sticker = stickerView != null ? stickerView.getCurrentSticker() : null;
        if (sticker == null) {
            return;
        }
        if (axis == 0) {
            sticker.setStickerFlipHorizontally(!sticker.isStickerFlipHorizontally());
        } else {
            sticker.setStickerFlipVertically(!sticker.isStickerFlipVertically());
        }
        stickerView.invalidate();
        saveHistory();
    }

    /**
     * The curve panel moved: the selected text is bent over the given angle (0 is straight).
     */
    @Override
    public void onRotationChanged(float curve) {
        StickerItem sticker = stickerView.getCurrentSticker();
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).setTextCurve(curve);
            stickerView.invalidate();
        }
    }

    /**
     * The paragraph panel moved: the selected text wraps at the given percent of its widest line.
     */
    @Override
    public void onSpacingChanged(int progress) {
        StickerItem sticker = stickerView.getCurrentSticker();
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).setTextAutoAlignment(progress);
            stickerView.invalidate();
        }
    }

    /**
     * The line-space panel moved: the selected text gets the extra space between its lines.
     */
    @Override
    public void onAmountChanged(float progress) {
        StickerItem sticker = stickerView.getCurrentSticker();
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).setLineSpacing(progress, 1.0f);
            ((TextSticker) sticker).resizeText();
            stickerView.invalidate();
        }
    }

    /**
     * A panel's bar was let go: the page state is recorded.
     */
    @Override
    public void onRemove() {
        saveHistory();
    }

    /** The sticker panel's blur tab: the selected sticker's blur (its bar ends with onClearAll). */
    @Override
    public void onBrightnessChanged(int blur) {
        StickerItem sticker = stickerView.getCurrentSticker();
        if (sticker != null) {
            sticker.setStickerBlurChange(blur);
            stickerView.invalidate();
        }
    }

    @Override
    public void onClearAll() {
        saveHistory();
    }

    /** The sticker panel's blend tab: the selected sticker is blended with the page in that mode. */
    @Override
    public void onTextChanged(String blendMode) {
        StickerItem sticker = stickerView.getCurrentSticker();
        if (sticker != null) {
            sticker.setStickerBlendFilter(blendMode);
            stickerView.invalidate();
            saveHistory();
        }
    }

    /**
     * The size panel moved: the selected sticker is scaled about its centre so that its longer
     * side is the given size in page units.
     */
    @Override
    public void onAlignmentChanged(int size) {
        StickerItem sticker = stickerView.getCurrentSticker();
        if (sticker == null) {
            return;
        }
        float side = Math.max(sticker.getCurrentWidth(), sticker.getCurrentHeight()) / pageScale;
        if (side > 0) {
            android.graphics.PointF center = sticker.getMappedCenterPoint();
            sticker.getMatrix().postScale(size / side, size / side, center.x, center.y);
            stickerView.invalidate();
        }
    }

    /**
     * The opacity panel moved: the selected sticker gets the opacity in percent.
     */
    @Override
    public void onOpacityChanged(int opacity) {
        StickerItem sticker = stickerView.getCurrentSticker();
        if (sticker != null) {
            sticker.setAlpha(opacity);
            stickerView.invalidate();
            saveHistory();
        } else if (selectedImageView != null) {
            // The frame image panel's opacity tab: the selected frame image.
            selectedImageView.setOpacity(opacity);
            saveHistory();
        }
    }

    /** The SVG colour panel's colour of the selected SVG sticker that a picked colour replaces. */
    public SvgColor selectedSvgColor;

    @Override
    public void onShapeSelected(SvgColor color) {
        selectedSvgColor = color;
    }

    /**
     * The SVG colour panel picked a colour: the chosen colour of the selected SVG sticker is drawn
     * in it.
     */
    @Override
    public void onSpeedChanged(int color) {
        StickerItem sticker = stickerView.getCurrentSticker();
        if (sticker instanceof StickerDrawable && sticker.getSVGColorList() != null && selectedSvgColor != null) {
            for (SvgColor svgColor : sticker.getSVGColorList()) {
                if (svgColor.getOldColor().equals(selectedSvgColor.getOldColor())) {
                    svgColor.setColor(String.format("#%06X", 0xFFFFFF & color));
                }
            }
            ((StickerDrawable) sticker).setStickerWidthAndHeight(sticker.getWidth(), sticker.getHeight());
            stickerView.invalidate();
            saveHistory();
        }
    }

    /**
     * The colour panel picked a colour: the selected text is drawn in it.
     */
    @Override
    public void onColorChanged(int color) {
        StickerItem sticker = stickerView.getCurrentSticker();
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).setTextColor(color);
            stickerView.invalidate();
            saveHistory();
        }
    }

    /**
     * The letter-space panel moved: the selected text gets the spacing between its letters.
     */
    @Override
    public void onSpacingChanged(float spacing) {
        StickerItem sticker = stickerView.getCurrentSticker();
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).setLetterSpacing(spacing);
            ((TextSticker) sticker).resizeText();
            stickerView.invalidate();
            saveHistory();
        }
    }

    /**
     * The stroke panel moved: the selected text gets an outline of that width (none at 0).
     */
    @Override
    public void onStrokeChanged(int width) {
        StickerItem sticker = stickerView.getCurrentSticker();
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).setStrokeEnable(width > 0);
            ((TextSticker) sticker).setStrokeSize(width);
            stickerView.invalidate();
            saveHistory();
        }
    }

    /**
     * The link panel applied a link to the selected element (add true) or removed it (add false).
     */
    @Override
    public void onFontSelected(int linkId, String value, String icon, String prefix, Boolean add, int updateType) {
        StickerItem sticker = stickerView.getCurrentSticker();
        if (sticker == null) {
            return;
        }
        if (Boolean.TRUE.equals(add)) {
            sticker.setStickerLink(new StickerLinkJson(linkId, value, icon, prefix, 0f, 0f, 0f, 0f, 0d));
            sticker.setISStickerLinkAdded(true);
        } else {
            sticker.setStickerLink(null);
            sticker.setISStickerLinkAdded(false);
        }
        stickerView.invalidate();
        saveHistory();
    }

    /**
     * The link sheet of pictures and of the editor's Link button: the selected element gets the
     * link, as onFontSelected gives it; the Link button is one of the add buttons (nothing is
     * selected then), so its link comes on the page as a new text that shows and carries it.
     */
    @Override
    public void onFontDetailsChanged(int linkId, String value, String icon, String prefix, Boolean add, int updateType) {
        if (stickerView.getCurrentSticker() == null && Boolean.TRUE.equals(add)) {
            onFontLoaded(false, value, 0, "", null);
        }
        onFontSelected(linkId, value, icon, prefix, add, updateType);
    }

    /** The text Size tab (its bar and its - and + buttons): the selected text's size. */
    @Override
    public void onSizeChanged(float size) {
        StickerItem sticker = stickerView.getCurrentSticker();
        if (sticker instanceof TextSticker) {
            // The tab's value is in its own units: the text's size is so from now on.
            ((TextSticker) sticker).setMaxTextSize(size).setUpdatedTextSize(true);
            // setDrawable sizes the text's box to the new size before it is laid out again.
            sticker.setDrawable(sticker.getDrawable());
            ((TextSticker) sticker).resizeText();
            stickerView.invalidate();
            saveHistory();
        }
    }

    /** The Size tab of graphics, charts and frames (StickerZoomFragment): the longer side in page units. */
    @Override
    public void onTabSelected(int size) {
        onAlignmentChanged(size);
    }

    /** The text Blend tab picked a blend mode ("Normal" for none). */
    @Override
    public void onPathChanged(String blendMode) {
        onTextChanged(blendMode);
    }

    /** The Nudge tab's arrows, one step a call while held (NudgeFragment): left. */
    @Override
    public void onClearSelection() {
        nudge(-1, 0);
    }

    /** Nudge up. */
    @Override
    public void onCancel() {
        nudge(0, -1);
    }

    /** Nudge right. */
    @Override
    public void onSkip() {
        nudge(1, 0);
    }

    /** Nudge down. */
    @Override
    public void onHide() {
        nudge(0, 1);
    }

    /** Moves the selected sticker one page unit (at least a pixel) in the given direction. */
    public void nudge(int dx, int dy) {
        StickerItem sticker = stickerView.getCurrentSticker();
        if (sticker != null) {
            float step = Math.max(1f, pageScale);
            sticker.getMatrix().postTranslate(dx * step, dy * step);
            stickerView.invalidate();
            saveHistory();
        }
    }

    /**
     * The background colour tab picked a colour: it becomes the page's background (in place of an
     * image, gradient or pattern), on the page and behind it in the host.
     */
    @Override
    public void onStateChanged(int color, boolean readonly) {
        if (template == null) {
            return;
        }
        if (template.getBackgroundJson() == null) {
            template.setBackgroundJson(new BackgroundJson());
        }
        BackgroundJson background = template.getBackgroundJson();
        String hex = AppUtils.intToHex(color);
        background.setBackgroundImage("");
        background.setObGradientColor(null);
        background.setBackgroundTexture("");
        background.setBackgroundColor(hex);
        updateBackground();
        if (callback instanceof EditorFragment) {
            ((EditorFragment) callback).applyImageMode("", hex, null, 2);
        }
        saveHistory();
    }

    /**
     * The background panel's image tab and picker (a "#" label is a colour), gradient tab and
     * pattern tab (a texture and its repeat type): the page's background becomes that one, in its
     * JSON and drawn by the host's applyImageMode (1 image, 3 gradient, 5 pattern).
     */
    @Override
    public void onLabelChanged(String path) {
        if (path.startsWith("#")) {
            onStateChanged(Color.parseColor(path), false);
            return;
        }
        setBackground(path, null, "", 0, 1);
    }

    @Override
    public void onItemSelected(GradientColor gradient) {
        setBackground("", gradient, "", 0, 3);
    }

    @Override
    public void onNamedIndex(int textureType, String path) {
        setBackground("", null, path, textureType, 5);
    }

    /**
     * The background panel's Photos row ("bg_photos"): the image screen, opened from the panel,
     * whose img_path (request 5623) the panel hands back as the page's background image.
     */
    @Override
    public void onTitleChanged(String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("orientation", orientation);
        requireActivity().getSupportFragmentManager().findFragmentByTag(BackgroundMenuFragment.class.getName())
                .startActivityForResult(new Intent(activity, com.ui.fragment.image.activity.ImageActivityPortrait.class).putExtra("bundle", bundle), 5623);
    }

    /** The crop tab's aspect crop: the selected picture goes to the crop screen (UCrop). */
    @Override
    public void onSave() {
        if (currentSticker != null && currentSticker.getUrl() != null) {
            android.net.Uri output = android.net.Uri.fromFile(new java.io.File(activity.getFilesDir(), "U_Crop_Image_" + System.currentTimeMillis() + ".png"));
            com.yalantis.ucrop.UCrop.of(android.net.Uri.parse(FileUtils.normalizePath(currentSticker.getUrl())), output).start(activity, this);
        }
    }

    /**
     * The crop tab's shape (the shape list, request 1712): it masks the selected picture, as a
     * saved mask does (SaveImageTask kind 3).
     */
    @Override
    public void onNameChanged(String path) {
        new SaveImageTask(this, 3).onPostExecute(path);
    }

    private void setBackground(String image, GradientColor gradient, String texture, int textureType, int mode) {
        if (template.getBackgroundJson() == null) {
            template.setBackgroundJson(new BackgroundJson());
        }
        BackgroundJson background = template.getBackgroundJson();
        background.setBackgroundImage(image);
        background.setBackgroundColor("");
        background.setObGradientColor(gradient);
        background.setBackgroundTexture(texture);
        background.setBackgroundTextureType(textureType);
        // The panel's tabs mark the page's background from these.
        TextStyleDefaults.alignName = image;
        TextStyleDefaults.gradientBrush = gradient;
        TextStyleDefaults.shapeName = texture;
        updateBackground();
        if (callback instanceof EditorFragment) {
            ((EditorFragment) callback).applyImageMode(image + texture, "", gradient, mode);
        }
        saveHistory();
    }

    /**
     * The background panel's blur and filter tabs (a filter picked comes with flag false, its
     * intensity with flag true): the background image is drawn again with them by applyImageMode 5,
     * which reads the blur and the filter from TextStyleDefaults.
     */
    @Override
    public void onBlurChanged(int blur) {
        TextStyleDefaults.lineSpacing = blur;
        template.getBackgroundJson().setBackgroundBlur(blur);
        redrawBackgroundImage();
    }

    @Override
    public void onNamedFlagChanged(int intensity, String filterName, boolean isIntensity) {
        TextStyleDefaults.textColorName = filterName;
        template.getBackgroundJson().setBackgroundFilterName(filterName);
        if (isIntensity) {
            TextStyleDefaults.opacity = intensity;
            template.getBackgroundJson().setBackgroundFilterIntensity(intensity);
        }
        redrawBackgroundImage();
    }

    @Override
    public void onWidthChanged(int scale) {
        template.getBackgroundJson().setBackgroundImageScale(scale);
        previewImage.invalidate();
        saveHistory();
    }

    /**
     * Before each drawing: the scale tab's choice places the background image. 1 (and none) fills
     * the page keeping the image's shape; 2 to 10 keep its size, at the centre, top, bottom, left,
     * right, top left, top right, bottom left or bottom right.
     */
    private boolean applyBackgroundScale() {
        BackgroundJson background = template != null ? template.getBackgroundJson() : null;
        Drawable image = previewImage.getDrawable();
        int scale = background != null && background.getBackgroundImageScale() > 1 && background.getBackgroundImage() != null && !background.getBackgroundImage().isEmpty() ? background.getBackgroundImageScale() : 1;
        if (scale == 1 || image == null || image.getIntrinsicWidth() <= 0 || scale > 10) {
            previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return true;
        }
        // Where the image sits across and down: 0 at the start, 0.5 in the middle, 1 at the end.
        float across = new float[]{0.5f, 0.5f, 0.5f, 0, 1, 0, 1, 0, 1}[scale - 2];
        float down = new float[]{0.5f, 0, 1, 0.5f, 0.5f, 0, 0, 1, 1}[scale - 2];
        Matrix place = new Matrix();
        place.setTranslate((previewImage.getWidth() - image.getIntrinsicWidth()) * across, (previewImage.getHeight() - image.getIntrinsicHeight()) * down);
        previewImage.setScaleType(ImageView.ScaleType.MATRIX);
        previewImage.setImageMatrix(place);
        return true;
    }

    private void redrawBackgroundImage() {
        BackgroundJson background = template.getBackgroundJson();
        if (callback instanceof EditorFragment) {
            ((EditorFragment) callback).applyImageMode(Objects.toString(background.getBackgroundImage(), "") + Objects.toString(background.getBackgroundTexture(), ""), "", null, 5);
        }
        saveHistory();
    }

    /**
     * The background panel's blend tab (a colour row, or the colour's intensity bar): the colour
     * tints the background image at that intensity (applyImageMode 5 reads both from
     * TextStyleDefaults), kept as the page's blend colour and opacity.
     */
    @Override
    public void onRangeChanged(int color, int intensity, boolean flag) {
        TextStyleDefaults.fontName = AppUtils.intToHex(color);
        TextStyleDefaults.maxCharCount = intensity;
        template.getBackgroundJson().setBackgroundBlendName(TextStyleDefaults.fontName);
        template.getBackgroundJson().setBackgroundBlendOpacity(intensity);
        redrawBackgroundImage();
    }

    /**
     * The style tab picked a letter case (TextSticker.TEXT_STYLE_*) for the selected text.
     */
    @Override
    public void onWeightChanged(int style) {
        StickerItem sticker = stickerView.getCurrentSticker();
        if (sticker instanceof TextSticker) {
            applyTextStyle((TextSticker) sticker, style);
            ((TextSticker) sticker).resizeText();
            stickerView.invalidate();
            saveHistory();
        }
    }

    /**
     * The shadow tab of the text shadow panel or of the sticker panel turned the selected
     * element's shadow on or off.
     */
    @Override
    public void onEnabledChanged(boolean enabled) {
        StickerItem sticker = stickerView.getCurrentSticker();
        if (sticker != null) {
            sticker.setShadowEnable(enabled);
            stickerView.invalidate();
            saveHistory();
        }
    }

    /** The text shadow panel's angle tab: the selected text's shadow turns, keeping its distance. */
    @Override
    public void onAngleChanged(int angle) {
        StickerItem sticker = stickerView.getCurrentSticker();
        if (sticker instanceof TextSticker) {
            TextSticker text = (TextSticker) sticker;
            double distance = Math.hypot(text.getShadowDx(), text.getShadowDy());
            text.setShadow((float) (distance * Math.cos(Math.toRadians(angle))), (float) (distance * Math.sin(Math.toRadians(angle))), text.getShadowRadius(), text.getShadowColor(), (int) text.getShadowOpacity());
            stickerView.invalidate();
            saveHistory();
        }
    }

    /** The text shadow panel's blur tab: the selected text's shadow radius. */
    @Override
    public void onShadowBlurChanged(float radius) {
        StickerItem sticker = stickerView.getCurrentSticker();
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).setShadowBlur(radius);
            stickerView.invalidate();
            saveHistory();
        }
    }

    /** The text shadow panel's opacity tab: the selected text's shadow opacity in percent. */
    @Override
    public void onAlphaChanged(int opacity) {
        StickerItem sticker = stickerView.getCurrentSticker();
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).setShadowOpacity(opacity);
            stickerView.invalidate();
            saveHistory();
        }
    }

    /**
     * Shows the text in the letter case of the style; the typed text stays the original.
     */
    private static void applyTextStyle(TextSticker sticker, int style) {
        sticker.setTextStyle(style);
        String original = sticker.getOriginalText() != null ? sticker.getOriginalText() : sticker.getText();
        if (style == TextSticker.TEXT_STYLE_UPPERCASE) {
            sticker.setText(original.toUpperCase());
        } else if (style == TextSticker.TEXT_STYLE_LOWERCASE) {
            sticker.setText(original.toLowerCase());
        } else if (style == TextSticker.TEXT_STYLE_TITLECASE) {
            sticker.setText(TextSticker.toTitleCase(original));
        }
    }

    /**
     * The font tab picked a font: the selected text is set in it.
     */
    @Override
    public void onFontChanged(int index, String fontPath, Typeface typeface) {
        StickerItem sticker = stickerView.getCurrentSticker();
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).setTypeface(index, fontPath, typeface);
            ((TextSticker) sticker).resizeText();
            stickerView.invalidate();
            saveHistory();
        }
    }

    // Id of the frame image (CustomImageView) whose options are open; -1 while none is.
    public int selectedImageId = -1;

    /** A tapped frame image becomes the selected one. */
    public void updateImageView(CustomImageView view) {
        updateImageSelection(view);
    }

    /** A frame image whose new picture has loaded becomes the selected one. */
    public void applyImageSelection(CustomImageView view) {
        updateImageSelection(view);
    }

    /** A picked gallery image is added to the page. */
    public void loadImage(String path) {
        addStickerImage(path);
    }

    /** The page's progress bar, shown while an image is saved and hidden when a pick ends. */
    public void showProgress() {
        showProgressBar();
    }

    public void hideProgress() {
        hideProgressBar();
    }

    /**
     * Makes view the selected frame image: it shows as active and the one selected before does
     * not.
     */
    public void updateImageSelection(CustomImageView view) {
        if (selectedImageView != null && selectedImageView != view) {
            selectedImageView.setActive(false);
            selectedImageView.invalidate();
        }
        selectedImageView = view;
        if (view != null) {
            view.setActive(true);
            view.invalidate();
        }
    }

    /**
     * No frame image shows as selected any more: its editing ends, and the stickers locked while
     * it was edited (onImageSelectedById) take taps again.
     */
    public void resetImageSelection() {
        if (selectedImageView != null) {
            selectedImageView.setActive(false);
            selectedImageView.invalidate();
        }
        if (stickerView != null) {
            stickerView.setSelectionLocked(false);
        }
        if (overlayStickerView != null) {
            overlayStickerView.setSelectionLocked(false);
        }
    }

    /**
     * Asks the host to open its frame image panel (tool 10) with the selected image's values.
     */
    public void openImageOptions(int imgId) {
        Bundle args = new Bundle();
        if (selectedImageView != null && selectedImageView.getImgId() == imgId) {
            args.putSerializable("frame_sticker", StickerView.createFrameSticker(selectedImageView));
        }
        openEditor(10, args);
    }

    public void showImageOptions() {
        showEditorPanel();
    }

    /**
     * Closes the host's tool panels, the frame image panel among them.
     */
    public void closeImageOptions() {
        if (callback != null) {
            callback.closeToolPanels();
        }
        closeToolPanel();
    }

    // ---- export, pickers and SVG building called by the editor host and its helpers ----

    /**
     * The PDF built page by page is complete: it is written to the app's folder with the pages'
     * links and goes on to the share screen (PdfExportTask mode 0, then mode 2).
     */
    public void finishPdf(android.graphics.pdf.PdfDocument document) {
        new PdfExportTask(this, document, 0).execute(new Bitmap[]{exportBitmap});
    }

    /**
     * The SVG source of an infographic: the template's shapes drawn once per item (each item
     * placed by the composition's transform), filled from the palette, and each text shape showing
     * the item's (or the heading's) value for the shape's input key.
     */
    public String buildSvgSource(StickerData2 data) {
        TemplateJson json = data.getTemplateJson();
        ArrayList<ArrayList<ItemData>> items = data.getItemData() != null ? data.getItemData() : new ArrayList<>();
        int count = Math.max(1, items.size());
        ArrayList colors = data.getPalette() != null && data.getPalette().getMode() != null ? SvgChartUtils.buildItems(data.getPalette(), count) : new ArrayList();
        RadialTransform transform = json.getComposition() != null ? gson.fromJson(gson.toJsonTree(json.getComposition()), RadialTransform.class) : null;
        if (transform != null && transform.getType() == null) {
            transform = null;
        }
        // The shapes are in the chart's page units (a layout's or a template's own width x height): its size in canvas pixels over the page's scale.
        StringBuilder svg = new StringBuilder("<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 " + data.getWidth() / pageScale + " " + data.getHeight() / pageScale + "\">");
        for (int i = 0; i < count; i++) {
            CurvePoint origin = SvgChartUtils.resolvePoint(transform, i, count);
            svg.append("<g transform=\"translate(").append(origin.getX()).append(",").append(origin.getY()).append(")\">");
            if (json.getShapeList() != null) {
                for (ArrayList<SvgShape> shapes : json.getShapeList().values()) {
                    for (SvgShape shape : shapes) {
                        String fill = shape.getFill();
                        fill = i < colors.size() || fill == null || fill.isEmpty() || fill.startsWith("#") ? SvgChartUtils.resolveColor(colors, fill, i, false) : "#000000";
                        appendShape(svg, shape, fill, i < items.size() ? items.get(i) : null, data.getHeadingData());
                    }
                }
            }
            svg.append("</g>");
        }
        return svg.append("</svg>").toString();
    }

    /** One shape of the infographic as an SVG element; a text shape holds the value of its key. */
    private static void appendShape(StringBuilder svg, SvgShape shape, String fill, ArrayList<ItemData> item, ArrayList<ItemData> heading) {
        String element = shape.getElement() != null ? shape.getElement() : "path";
        boolean centred = element.equals("circle") || element.equals("ellipse");
        svg.append('<').append(element).append(" fill=\"").append(fill).append('"');
        appendAttr(svg, "d", shape.getDPath());
        appendAttr(svg, centred ? "cx" : "x", shape.getXPos());
        appendAttr(svg, centred ? "cy" : "y", shape.getYPos());
        appendAttr(svg, "width", shape.getWidth());
        appendAttr(svg, "height", shape.getHeight());
        appendAttr(svg, element.equals("circle") ? "r" : "rx", element.equals("ellipse") ? shape.gethRadius() : shape.getRadius());
        appendAttr(svg, "ry", shape.getvRadius());
        appendAttr(svg, "font-size", shape.getSize());
        appendAttr(svg, "font-weight", shape.getWeight());
        appendAttr(svg, "text-anchor", shape.getTextAnchor());
        if (!element.equals("text")) {
            svg.append("/>");
            return;
        }
        String value = findValue(item, shape.getInputValue());
        if (value == null) {
            value = findValue(heading, shape.getInputValue());
        }
        svg.append('>').append(android.text.TextUtils.htmlEncode(value != null ? value : "")).append("</text>");
    }

    private static void appendAttr(StringBuilder svg, String name, Object value) {
        if (value != null) {
            svg.append(' ').append(name).append("=\"").append(android.text.TextUtils.htmlEncode(String.valueOf(value))).append('"');
        }
    }

    private static String findValue(ArrayList<ItemData> data, String key) {
        if (data != null && key != null) {
            for (ItemData entry : data) {
                if (entry != null && key.equals(entry.getKey())) {
                    return entry.getValue();
                }
            }
        }
        return null;
    }

    /**
     * The infographic is drawn into its sticker's size keeping its proportions, centred: its view
     * box is the data's own size when the source gave none.
     */
    public void applySvgOptions(com.caverock.androidsvg.SVG svg, StickerData2 data) {
        if (svg.getDocumentViewBox() == null) {
            svg.setDocumentViewBox(0f, 0f, data.getWidth(), data.getHeight());
        }
        svg.setDocumentPreserveAspectRatio(com.caverock.androidsvg.PreserveAspectRatio.LETTERBOX);
    }

    /** An SVG that is not a URL: a file on the device when one is at that path, else an asset. */
    public java.io.InputStream openSvgStream(String path) throws java.io.IOException {
        java.io.File file = new java.io.File(FileUtils.toFilePath(path));
        return file.exists() ? new java.io.FileInputStream(file) : activity.getAssets().open(path);
    }

    /**
     * Opens the gallery picker (ImageActivityPortrait, request 1812; imageSourceType 1 opens it
     * on its photos): onActivityResult adds the picked image, or for imageRequestType 5 hands it to
     * the background remover.
     */
    public void openImagePicker() {
        if (!AppUtils.isContextValid(activity) || !isAdded()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("orientation", orientation);
        if (imageSourceType == 1) {
            bundle.putInt("logo_sticker_type", 5);
        }
        Intent intent = new Intent(activity, com.ui.fragment.image.activity.ImageActivityPortrait.class);
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, 1812);
    }

    /** Opens the icon picker: the picked icon, drawn in the picker's colour, is saved and added to the page. */
    public void openIconPicker() {
        PictogramConfig config = PictogramConfig.getInstance();
        config.enabled = true;
        config.unit = IconUnit.DP;
        config.size = 50;
        config.iconColor = activity.getResources().getColor(R.color.pictogram_lib_icon_color);
        config.callback = new IconsPickerListener() {
            @Override
            public void onDrawableLoaded(Drawable drawable) {
                if (drawable != null && isAdded()) {
                    // Saved as a file (SaveImageTask 0), then added from it as a sticker, so the card keeps it.
                    new ResultDispatcher(StickerEditor.this, 8).onResourceReady(AppUtils.scaleDrawable(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()), null);
                }
            }

            @Override
            public void onIconPicked(IconPickResult icon) {
                // Its drawable came first (onDrawableLoaded) and is on the page already.
            }
        };
        PictogramConfig.open(this);
    }

    /**
     * Opens the drawing screen over the page's canvas: the drawing comes back through ColorConfig
     * as a drawing sticker; the page's header is hidden meanwhile.
     */
    public void startDrawing() {
        if (!AppUtils.isContextValid(activity) || !isAdded()) {
            return;
        }
        AppState state = AppState.getInstance();
        state.drawingLayout = canvasView;
        state.resultHandler = new ColorConfig(this);
        state.configHandler = new FilterCallback(this);
        // The drawing screen's tools are in its bottom sheet with tabs (the layout it has).
        state.layoutMode = 1;
        state.editorWidth = canvasView.getWidth();
        state.editorHeight = canvasView.getHeight();
        if (headerView != null) {
            headerView.setVisibility(View.GONE);
        }
        editModeActive = true;
        startActivity(new Intent(activity, com.talrono.obdrawing.ui.activity.ObDrawingActivity.class));
    }

    // ---- the image picker sheet's picks (DispatchHelper) and the card save ----

    /** A gradient picked for the selected text. */
    public void applyGradient(GradientColor gradient) {
        StickerItem sticker = stickerView.getCurrentSticker();
        if (gradient != null && sticker instanceof TextSticker) {
            ((TextSticker) sticker).setGradient(AppUtils.parseColorArray(gradient.getColorList()), gradient.getGradientType(), Objects.requireNonNullElse(gradient.getLinerHorizontal(), 0), gradient.getAngle(), gradient.getGradientRadius(), gradient.getIsFree());
            ((TextSticker) sticker).resizeText();
            stickerView.invalidate();
            saveHistory();
        }
    }

    /**
     * The text colour lists: kind 1 a colour, 2 a gradient, 3 a texture (its repeat type in
     * TextStyleDefaults.columnCount) fills the selected text. On a picture, kind 1 comes from the
     * sticker panel's filter tab, kind 3 from its Mask tab.
     */
    @Override
    public void onLayerUpdated(int color, GradientColor gradient, String texture, int kind) {
        StickerItem sticker = stickerView.getCurrentSticker();
        if (kind == 1) {
            applyIndex(color, true);
        } else if (kind == 2) {
            applyGradient(gradient);
        } else if (kind == 3 && sticker instanceof TextSticker) {
            ((TextSticker) sticker).setTexture(texture, TextStyleDefaults.columnCount);
            ((TextSticker) sticker).resizeText();
            stickerView.invalidate();
            saveHistory();
        } else if (kind == 3 && sticker != null) {
            // The sticker panel's Mask tab: the picture's shape is filled with the texture.
            sticker.setStickerMaskPattern(texture);
            sticker.setStickerMaskPatternType(TextStyleDefaults.glowRadius);
            stickerView.invalidate();
            saveHistory();
        }
    }

    /**
     * The text background lists: kind 1 a colour, 2 a gradient, 3 a texture (its repeat type in
     * TextStyleDefaults.rowCount) goes behind the selected text. On a picture, kind 1 comes from
     * the sticker panel's colour tab.
     */
    @Override
    public void onItemAdded(int color, GradientColor gradient, String texture, int kind) {
        StickerItem sticker = stickerView.getCurrentSticker();
        if (sticker instanceof TextSticker) {
            TextSticker text = (TextSticker) sticker;
            if (kind == 1) {
                text.setBgColor(color);
            } else if (kind == 2) {
                text.setTextBgGradient(AppUtils.parseColorArray(gradient.getColorList()), gradient.getGradientType(), Objects.requireNonNullElse(gradient.getLinerHorizontal(), 0), gradient.getAngle(), gradient.getGradientRadius(), gradient.getIsFree());
            } else if (kind == 3 && texture.startsWith("http")) {
                // A catalog image (a web address) is saved to a file first: the text draws file and asset textures.
                Glide.with(this).asBitmap().load(texture).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        if (isAdded()) {
                            onItemAdded(color, gradient, FileUtils.normalizePath(FileUtils.saveBitmap(activity, resource, BusinessCardApplication.PATTEN_ROOT_FOLDER, "text_bg_" + System.currentTimeMillis(), Bitmap.CompressFormat.PNG)), 3);
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
                return;
            } else if (kind == 3) {
                text.setBgTexture(texture, TextStyleDefaults.rowCount);
            }
            text.resizeText();
            stickerView.invalidate();
            saveHistory();
        } else if (sticker != null && kind == 1) {
            // The sticker panel's colour tab: the picture is filled with the colour.
            sticker.setStickerMaskColor(color);
            stickerView.invalidate();
            saveHistory();
        }
    }

    /** An image picked in the sheet (its path or URL) is added to the page. */
    public void applyStickerName(String path) {
        addStickerImage(path);
    }

    /** A colour picked for the selected text; recorded as an edit when asked. */
    public void applyIndex(int color, boolean record) {
        StickerItem sticker = stickerView.getCurrentSticker();
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).setTextColor(color);
            ((TextSticker) sticker).resizeText();
            stickerView.invalidate();
            if (record) {
                saveHistory();
            }
        } else if (sticker != null) {
            // The sticker panel's filter tab: the picture's colour filter (sticker_json color).
            sticker.setColor(color);
            stickerView.invalidate();
            saveHistory();
        }
    }

    /** Before the card is saved: an open mode is ended and the canvas is written into the page JSON. */
    public void prepareSave() {
        handleActiveMode();
        writePageJson();
    }

    /**
     * A page of the sticker's own size holding only a copy of the sticker (a text or an image);
     * null for other kinds.
     */
    public static DesignItem copySticker(StickerItem sticker) {
        float[] points = sticker.getMappedBoundPoints();
        Matrix matrix = new Matrix(sticker.getMatrix());
        matrix.postTranslate(-Math.min(Math.min(points[0], points[2]), Math.min(points[4], points[6])), -Math.min(Math.min(points[1], points[3]), Math.min(points[5], points[7])));
        float[] values = new float[9];
        matrix.getValues(values);
        DesignItem design = new DesignItem();
        design.setWidth(sticker.getCurrentWidth());
        design.setHeight(sticker.getCurrentHeight());
        if (sticker instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) sticker;
            Text text = textSticker.toTextJson(textSticker.getOriginalText() != null ? textSticker.getOriginalText() : textSticker.getText());
            text.setId(1);
            text.setValues(values);
            design.setTextJson(new ArrayList<>(java.util.Collections.singletonList(text)));
        } else if (sticker instanceof DrawableSticker) {
            StickerConfig config = new StickerConfig();
            config.setId(1);
            config.setStickerImage(sticker.getUrl());
            config.setWidth((float) sticker.getWidth());
            config.setHeight((float) sticker.getHeight());
            config.setValues(values);
            design.setStickerJson(new ArrayList<>(java.util.Collections.singletonList(config)));
        } else {
            return null;
        }
        return design;
    }
}
