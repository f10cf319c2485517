package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.core.database.providers.BusinessCardContentProvider;
import com.ui.activity.ShareImgActivity;
import java.util.ArrayList;
import java.util.Objects;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Hosts the pager of StickerEditorFragment pages and forwards editing callbacks to the page
 * currently shown. Export runs one page per call, with a cursor field tracking progress between
 * calls.
 */
public class EditorFragment extends BaseFragment implements View.OnClickListener, ExportListener, FilterActionListener, PagerListener, View.OnTouchListener, BackgroundCallback, DialogCallback {

    public final ArrayList<DesignItem> pageList = new ArrayList<>();
    public final ArrayList<DesignItem> imageList = new ArrayList<>();
    public SettingsHelper settingsHelper;
    public int dimensionMode = 1;
    public CustomFilterEngine customFilters = null;
    public int filterCount = 0;
    public EffectParams effectParams;
    public ImageView backIcon;
    public boolean addingPage;
    public Activity activity;
    public ViewHelper viewHelper;
    public HintOverlay hintOverlay;
    public HintOverlay tipOverlay;
    public ImageView pageNextButton;
    public ScrollingPagerIndicator pagerIndicator;
    public FileLoader fileLoader;
    public int minWidth;
    public int minHeight;
    public ImageView frameImageView;
    public ImageView previewImage2;
    public DesignListResponse dataHolder;
    public ImageView bulletSixteenButton;
    public ImageView fontIcon;
    public CardView bottomCard;
    public HistoryManager historyManager;
    public CardDao cardStore;
    public DatabaseHelper databaseHelper;
    public TextView titleText3;
    public ImageView closeButton;
    public ImageView arrowBullet;
    public ViewPager2 designPager;
    public ExportState exportState;
    /**
     * -1 means the design has no stored record yet. The export paths replace it with the id of a
     * newly inserted row, so later saves update that row.
     */
    public int reEditId = -1;
    public boolean exportInProgress = false;
    public boolean autoContinue = true;
    public ImageView previewImage;
    public EditorPagerAdapter pageAdapter;
    public CardView cardFive;
    public ImageView bulletNineteenButton;
    public PreviewBinding gpuImageFilter = null;
    /**
     * Next page for image or PDF export. It is separate from pageCursor, so a JSON save pass and
     * an export pass do not share progress.
     */
    public int exportIndex = 0;
    /**
     * 1 is JPEG, 2 is PNG and 3 is PDF, as the export and event branches below read it.
     */
    public int exportFormat = 2;
    public int pdfScale = 1;
    public int exportType = 0;
    public Bitmap filteredBitmap = null;
    public Bitmap sourceBitmap = null;
    public Bitmap previewBitmap = null;
    public int exportCounter = 0;
    /**
     * Next page for the JSON save pass in advanceExport.
     */
    public int pageCursor = 0;
    public boolean bulletDirty = false;

    /**
     * Each call saves one page's JSON and advances pageCursor. Once the cursor passes the last
     * page, the collected imageList is stored and the activity finishes. If imageList is empty at
     * that point, nothing is stored and the cursor stays past the end.
     */
    public final void advanceExport() {
        boolean alive;
        if (this.pageAdapter != null) {
            this.pageAdapter.fragmentList.size();
            if (this.pageAdapter.fragmentList.size() > 0) {
                if (this.pageCursor < this.pageAdapter.fragmentList.size()) {
                    StickerEditorFragment page = (StickerEditorFragment) this.pageAdapter.getFragment(this.pageCursor);
                    this.pageCursor = this.pageCursor + 1;
                    page.savePageJson();
                } else {

                    this.imageList.size();

                    if (this.imageList.size() > 0) {
                        DesignListResponse designList = new DesignListResponse();
                        designList.setJsonListObjArrayList(imageList);
                        designList.setExportType(this.exportType);
                        designList.setIsOffline(1);
                        designList.setShowLastEditDialog(false);
                        if (this.databaseHelper != null && this.cardStore != null) {
                            // If a stored id no longer has a row, a new row is inserted and its id
                            // replaces reEditId. This keeps later updates pointing at an existing
                            // record.
                            if (this.reEditId != -1) {
                                if (this.databaseHelper.recordExists(BusinessCardContentProvider.CONTENT_URI, "id", reEditId)) {

                                    this.cardStore.updateCardJson(this.reEditId, getGson().toJson(designList));

                                } else {

                                    this.reEditId = Integer.valueOf(this.cardStore.insertCardJson(getGson().toJson(designList)));

                                }

                            } else {
                                this.reEditId = Integer.valueOf(this.cardStore.insertCardJson(getGson().toJson(designList)));
                            }
                        }

                        showErrorToast();


                        // The cursor is reset only when the activity can still be finished.
                        // Otherwise it stays past the end.
                        alive = ActivityHelper.isActivityAlive(this.activity);
                        if (alive && isAdded()) {
                            this.pageCursor = 0;
                            this.activity.finish();
                        }

                    }

                    return;
                }

            } else {
                showErrorToast();
            }
        } else {
            showErrorToast();
        }
    }

    // Renders the pages one by one; after the last page the design is saved and shared.
    public final void advancePage() {
        if (pageAdapter != null) {
            pageAdapter.fragmentList.size();
            if (pageAdapter.fragmentList.size() > 0) {
                if (this.exportIndex < this.pageAdapter.fragmentList.size()) {
                    final StickerEditorFragment page = (StickerEditorFragment) this.pageAdapter.getFragment(this.exportIndex);

                    this.exportIndex = this.exportIndex + 1;
                    // Each call prepares one page and advances exportIndex. If the overlay or
                    // either container is null, the index still advances but no export task is
                    // posted for that page.
                    page.exportScale = this.dimensionMode;

                    page.exportFormat = this.exportFormat;
                    if (page.overlayImage != null && page.editorContainer != null && page.canvasContainer != null) {
                        page.overlayImage.setVisibility(View.GONE);

                        if (page.guideView != null) {
                            page.guideView.setVisibility(View.GONE);
                        }

                        page.prepareImageExport();
                        page.hideEditControls();

                        if (AppPreferences.getInstance().isAdFree()) {
                            page.watermarkHidden = true;

                            if (page.watermarkLayout != null) {
                                page.watermarkLayout.setVisibility(View.INVISIBLE);
                            }
                        } else if (page.watermarkLayout != null) {
                            page.watermarkLayout.setVisibility(View.VISIBLE);
                        }
                        if (page.guideView != null) {
                            page.guideView.setVisibility(View.GONE);
                        }

                        page.touchEnabled = false;

                        if (page.watermarkLayout != null) {
                            // Posting to watermarkLayout runs the export after the visibility
                            // changes above have been applied to the view.
                            page.watermarkLayout.post(new StickerEditorTask(page, 9));
                        }
                    }

                } else {

                    this.imageList.size();

                    if (this.imageList.size() > 0) {
                        DesignListResponse designList = new DesignListResponse();
                        designList.setJsonListObjArrayList(imageList);
                        // This is set before any insert, so a first save stores -1 here and the
                        // new id exists only in reEditId.
                        designList.setReEdit_Id(this.reEditId);
                        designList.setExportType(this.exportType);
                        designList.setIsOffline(1);
                        designList.setShowLastEditDialog(false);

                        if (this.databaseHelper != null && this.cardStore != null) {
                            if (this.reEditId != -1) {
                                if (this.databaseHelper.recordExists(BusinessCardContentProvider.CONTENT_URI, "id", reEditId)) {

                                    this.cardStore.updateCardJson(this.reEditId, getGson().toJson(designList));

                                } else {

                                    this.reEditId = Integer.parseInt(this.cardStore.insertCardJson(getGson().toJson(designList)));

                                }

                            } else {
                                this.reEditId = Integer.parseInt(this.cardStore.insertCardJson(getGson().toJson(designList)));
                            }
                        }

                        designList.toString();

                        getGson().toJson(designList);

                        DesignItem firstItem = imageList.get(0);

                        Objects.toString(firstItem);

                        if (null != firstItem) {

                            if (this.isEventLoggingEnabled()) {
                                switch (this.exportFormat) {
                                    case 1:
                                        // Event sizes are the item size times dimensionMode, e.g.
                                        // 1050 x 600 at mode 2 logs 2100 x 1200. PDF (format 3)
                                        // logs no event.
                                        shareSaveEvent("jpg", (firstItem.getWidth() * this.dimensionMode), (firstItem.getHeight() * this.dimensionMode));
                                        break;

                                    case 2:
                                        shareSaveEvent("png", (firstItem.getWidth() * this.dimensionMode), (firstItem.getHeight() * this.dimensionMode));
                                        break;
                                }

                            }

                            String path = firstItem.getSampleImg();

                            // When autoContinue is false, the method returns here with
                            // exportInProgress still true and exportIndex left at the page count.
                            this.exportInProgress = true;

                            showErrorToast();
                            if (!this.autoContinue || !this.exportInProgress) {
                                return;
                            }

                            this.exportInProgress = false;
                            this.exportIndex = 0;

                            // exportIndex is already back at 0, so an empty sample path ends the
                            // export with only the retry toast.
                            if (path == null || path.length() == 0) {
                                showRetryToast();
                                return;
                            }

                            try {
                                showErrorToast();

                                if (!ActivityHelper.isActivityAlive(this.activity)) {
                                    return;
                                }
                                String fileWxh = "";
                                String ft = "";
                                String fileWxhM = "";

                                // Size and type come from pageList while the path comes from
                                // imageList. If pageList is empty, the share screen gets empty
                                // size and type strings.
                                if (pageList != null && !pageList.isEmpty()) {
                                    DesignItem firstSlide = pageList.get(0);
                                    if (null != firstSlide) {
                                        if (this.exportFormat != 3) {
                                            // The cast binds to the width alone, so any fraction
                                            // is dropped before scaling, e.g. 350.7 at mode 3
                                            // gives 1050. The display form is "W X H", while
                                            // fileWxhM uses "W*H" from the minimum size.
                                            fileWxh = ((int) firstSlide.getWidth() * this.dimensionMode) + " X " + ((int) firstSlide.getHeight() * this.dimensionMode);

                                            fileWxhM = (minWidth * this.dimensionMode) + "*" + (minHeight * this.dimensionMode);

                                            if (exportFormat == 2) {
                                                ft = "PNG";
                                            } else if (exportFormat == 1) {
                                                ft = "JPEG";
                                            }
                                        } else {

                                            // PDF sizes scale by pdfScale instead of
                                            // dimensionMode.
                                            fileWxh = ((int) firstSlide.getWidth() * this.pdfScale) + " X " + ((int) firstSlide.getHeight() * this.pdfScale);
                                            fileWxhM = (minWidth * this.pdfScale) + "*" + (minHeight * this.pdfScale);


                                            ft = "PDF";
                                        }
                                    }
                                }

                                Intent shareIntent = new Intent(this.activity, ShareImgActivity.class);
                                shareIntent.putExtra("re_edit_id", this.reEditId);
                                shareIntent.putExtra("img_path", path);
                                shareIntent.putExtra("file_width_height", fileWxh);
                                shareIntent.putExtra("file_size", FileHelper.getFile(path).length());
                                shareIntent.putExtra("file_type", ft);

                                // The share screen receives the file path, not the bitmap. The
                                // current page's export bitmap can therefore be recycled right
                                // after launch.
                                startActivityForResult(shareIntent, 111);
                                if (this.isPagerReady()) {
                                    StickerEditorFragment currentFragment = (StickerEditorFragment) getCurrentFragment();
                                    if (currentFragment.exportBitmap != null) {
                                        currentFragment.exportBitmap.recycle();
                                        currentFragment.exportBitmap = null;
                                    }

                                }

                                // pageList is indexed by the pager position, so it must stay
                                // aligned with the pager's pages. Failures here are only logged,
                                // because sharing has already started.
                                try {
                                    if (pageList != null && !pageList.isEmpty()) {
                                        if (this.designPager != null) {
                                            if (pageList.get(this.designPager.getCurrentItem()) != null) {
                                                if (pageList.get(this.designPager.getCurrentItem()).getInfographicJson() != null && !pageList.get(this.designPager.getCurrentItem()).getInfographicJson().isEmpty()) {
                                                    this.saveDesign(fileWxhM);
                                                }
                                            }
                                        }
                                    }

                                } catch (Throwable e2) {
                                    e2.printStackTrace();
                                }
                            } catch (Throwable th) {
                                showRetryToast();
                                th.printStackTrace();
                            }
                        }
                    } else {
                        return;
                    }
                    return;
                }
            } else {
                showErrorToast();
            }
        }
    }

    /**
     * Posts one page per call without hiding edit controls or the watermark. pageNumber is
     * 1-based, since it is read after the increment. After the last page the document is handed to
     * the first page's fragment to finish.
     */
    public final void renderPdfPageFast(final PdfDocument document) {
        if (document != null) {
            if (this.pageAdapter != null && this.pageAdapter.fragmentList.size() > 0) {
                if (this.exportIndex < this.pageAdapter.fragmentList.size()) {
                    StickerEditorFragment page = (StickerEditorFragment) this.pageAdapter.getFragment(this.exportIndex);
                    this.exportIndex = this.exportIndex + 1;
                    int pageNumber = this.exportIndex;
                    if (page.overlayImage != null && page.editorContainer != null && page.canvasContainer != null && pageNumber > 0) {
                        page.overlayImage.setVisibility(View.GONE);
                        // new Handler() binds to the calling thread's Looper, so this must be
                        // called on a thread that has one.
                        new Handler().post(new PdfPageTask(page, document, pageNumber, 0));
                    }
                } else {
                    StickerEditorFragment page = (StickerEditorFragment) this.pageAdapter.getFragment(0);
                    page.finishPdf(document);
                }
            } else {
                showErrorToast();
            }
        } else {
            showErrorToast();
        }
    }

    /**
     * Same page stepping as renderPdfPageFast, but each page is first prepared like an image
     * export. The watermark is hidden when ad-free and shown otherwise.
     */
    public final void renderPdfPage(final PdfDocument document) {
        if (document != null) {
            if (this.pageAdapter != null && this.pageAdapter.fragmentList.size() > 0) {
                if (this.exportIndex < this.pageAdapter.fragmentList.size()) {
                    StickerEditorFragment page = (StickerEditorFragment) this.pageAdapter.getFragment(this.exportIndex);
                    this.exportIndex = this.exportIndex + 1;
                    int pageNumber = this.exportIndex;
                    // Both branches prepare the page identically. They differ only in the mode
                    // passed to PdfPageTask: 1 above API 27, 2 otherwise.
                    if (Build.VERSION.SDK_INT > 27) {
                        if (page.overlayImage != null && page.editorContainer != null && page.canvasContainer != null && pageNumber > 0) {
                            page.overlayImage.setVisibility(View.GONE);
                            page.preparePdfExport();
                            page.hideEditControls();

                            if (AppPreferences.getInstance().isAdFree()) {
                                if (page.watermarkLayout != null) {
                                    page.watermarkLayout.setVisibility(View.INVISIBLE);
                                }
                                if (page.guideView != null) {
                                    page.guideView.setVisibility(View.GONE);
                                }
                            } else {
                                if (page.watermarkLayout != null) {
                                    page.watermarkLayout.setVisibility(View.VISIBLE);
                                }
                                if (page.guideView != null) {
                                    page.guideView.setVisibility(View.GONE);
                                }
                            }
                            page.touchEnabled = false;
                            if (page.watermarkLayout != null) {
                                // Without a watermarkLayout no task is posted, so that page
                                // produces no PDF output from this call.
                                page.watermarkLayout.post(new PdfPageTask(page, document, pageNumber, 1));
                            }
                        }
                    } else if (page.overlayImage != null && page.editorContainer != null && page.canvasContainer != null && pageNumber > 0) {
                        page.overlayImage.setVisibility(View.GONE);
                        page.preparePdfExport();
                        page.hideEditControls();
                        if (AppPreferences.getInstance().isAdFree()) {
                            if (page.watermarkLayout != null) {
                                page.watermarkLayout.setVisibility(View.INVISIBLE);
                            }

                            if (page.guideView != null) {
                                page.guideView.setVisibility(View.GONE);
                            }
                        } else {
                            if (page.watermarkLayout != null) {
                                page.watermarkLayout.setVisibility(View.VISIBLE);
                            }
                            if (page.guideView != null) {
                                page.guideView.setVisibility(View.GONE);
                            }
                        }

                        page.touchEnabled = false;
                        if (page.watermarkLayout != null) {
                            page.watermarkLayout.post(new PdfPageTask(page, document, pageNumber, 2));
                        }

                    }
                } else {
                    // The finished document is closed out through page 0, whichever page was
                    // exported last.
                    StickerEditorFragment page = (StickerEditorFragment) this.pageAdapter.getFragment(0);
                    page.finishPdf(document);
                }
            } else {
                showErrorToast();
            }
        } else {
            showErrorToast();
        }
    }

    @Override
    public final void onRotationChanged(float f) {
        // Callbacks arriving while the pager is not ready are dropped, not queued.
        if (this.isPagerReady()) {
            StickerEditorFragment currentFragment = (StickerEditorFragment) this.getCurrentFragment();
            currentFragment.onRotationChanged(f);
        }
    }

    @Override
    public final void onDone() {
        if (this.isPagerReady()) {
            StickerEditorFragment currentFragment = (StickerEditorFragment) this.getCurrentFragment();
            currentFragment.showRetryToast();
        }

        // The tip card is hidden even when no page received the callback.
        this.hideTipCard();
    }

    @Override
    public final void onColorChanged(int i) {
        if (this.isPagerReady()) {
            StickerEditorFragment currentFragment = (StickerEditorFragment) this.getCurrentFragment();
            currentFragment.onColorChanged(i);
        }
    }

    @Override
    public final void onNamedValue(int iId, String value) {
        if (this.isPagerReady()) {
            StickerEditorFragment currentFragment = (StickerEditorFragment) this.getCurrentFragment();
            currentFragment.onNamedValue(iId, value);
        }
    }

    @Override
    public final void onBlurChanged(int i) {
        if (this.isPagerReady()) {
            StickerEditorFragment currentFragment = (StickerEditorFragment) this.getCurrentFragment();
            currentFragment.onBlurChanged(i);
        }
    }

    @Override
    public final void onPositionChanged(int i) {
        if (this.isPagerReady()) {
            StickerEditorFragment currentFragment = (StickerEditorFragment) this.getCurrentFragment();
            currentFragment.onPositionChanged(i);
        }
    }

    @Override
    public final void onWidthChanged(int i) {
        if (this.isPagerReady()) {
            StickerEditorFragment currentFragment = (StickerEditorFragment) this.getCurrentFragment();
            currentFragment.onWidthChanged(i);
        }
    }

    @Override
    public final void onToggle(boolean z) {
        if (this.isPagerReady()) {
            StickerEditorFragment currentFragment = (StickerEditorFragment) this.getCurrentFragment();
            currentFragment.onToggle(z);
        }
    }

    @Override
    public final void onTabSelected(int i) {
        if (this.isPagerReady()) {
            StickerEditorFragment currentFragment = (StickerEditorFragment) this.getCurrentFragment();
            currentFragment.onTabSelected(i);
        }
    }

    @Override
    public final void onShow() {
        if (this.isPagerReady()) {
            StickerEditorFragment currentFragment = (StickerEditorFragment) this.getCurrentFragment();
            currentFragment.onShow();
        }
    }

    @Override
    public final void onFontPairChanged(Pair fontPair, int fontId, String fontPath, Typeface typeface, boolean isPremium) {
        // Unlike the other callbacks, this checks only that a current fragment exists, not
        // isPagerReady.
        if (this.getCurrentFragment() != null) {
            StickerEditorFragment currentFragment = (StickerEditorFragment) this.getCurrentFragment();
            currentFragment.onFontPairChanged(fontPair, fontId, fontPath, typeface, isPremium);
        }
    }
}
