package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.gson.Gson;
import com.infographicmaker.R;
import com.ui.activity.BaseFragmentActivity;
import java.util.ArrayList;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Hosts the pager of StickerEditorFragment pages, one per DesignItem, and forwards editor, filter,
 * pager and dialog callbacks to whichever page is current.
 */
public class EditorFragment extends BaseFragment implements View.OnClickListener, ExportListener, FilterActionListener, PagerListener, View.OnTouchListener, BackgroundCallback, DialogCallback {

    public final ArrayList pageList = new ArrayList<>();
    public boolean hasPendingState = false;
    // region views
    // --- Layout panels ---
    public RelativeLayout clickViewLayout, bottomLayout, emptyLayout, doneButton, canvasLayout;
    public FrameLayout canvasContainer;
    public LinearLayout optionsRow, bottomBar;

    public CardView cardFour, bulletLayoutCard;
    public TextView titleText, pageCountText;
    public Button applyButton;
    public LinearLayoutCompat addPageButton, addLinkButton, addTextButton,
            addImageButton, filterTool, effectTool, addDrawingButton,
            addIconButton, addShapeButton, backgroundImageButton,
            aiRemoverButton, bulletToolbar;
    public ImageView layerButton, fontIcon, closeButton, layerGuideButton, closeIcon,
            duplicateIcon, imageOne, editIcon, previewImage2, helpIcon,
            backIcon2, copyIcon, pageNextButton, dragHandleRight, dragHandleLeft,
            premiumBadge, proBadge, premiumIcon, proIcon, previewImage,
            bulletNoneButton, bulletOneButton, bulletTwoButton, bulletThreeButton,
            bulletSixButton, bulletSevenButton, bulletEightButton, bulletNineButton,
            bulletTenButton, bulletDot, bulletTwelveButton, bulletThirteenButton,
            bulletFourteenButton, bulletFifteenButton,
            bulletSixteenButton, arrowHeadBullet, arrowBullet,
            bulletNineteenButton, arrowHead, bulletTwentyOneButton,
            bulletTwentyTwoButton, arrowTail, blurIcon, brushIcon;
    // --- Navigation ---
    public ScrollingPagerIndicator pagerIndicator;
    public ViewPager2 designPager;
    // --- Editor state ---
    public FilterListAdapter filterFragmentHolder;
    public ImageView bulletWireswordButton;
    public FragmentPagerAdapter pageAdapter;
    public Handler debounceHandler;
    // endregion
    public CanvasUpdateTask exportRunnable;

    public int lastTouchedId;
    public Gson gson;
    public Activity activity;

    public FileManager toolOverlay;

    public DesignListResponse dataHolder;
    public DialogController dialogController;
    public ImageLoader2 preferenceStore;

    public StickerPanel stickerPanel;
    public ColorPanel colorPanel;
    public OpacityPanel opacityPanel;
    public PositionPanel positionPanel;
    public RotationPanel rotationPanel;
    public ShadowPanel shadowPanel;
    public SizePanel sizePanel;
    public TextStylePanel textStylePanel;

    public int orientation = DesignConstants.DEFAULT_ORIENTATION;
    public int reEditId = -1;
    public int customDesignType = -1;
    public boolean isFreshCard = false;
    public boolean isPanelShown = false;
    public boolean autoContinue = true;
    public boolean isFromMyDesign = false;
    public boolean animateOnOpen = true;

    public CustomFilterEngine exportOptions = null;
    public final ArrayList customFilters = new ArrayList<>();
    public int filterCount = 0;
    public int selectedFilter = 1;
    public Bitmap previewBitmap = null;
    public boolean isProcessing = false;

    /**
     * Badges and icons are refreshed on every resume so that a purchase made elsewhere hides them
     * on return.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (premiumBadge != null) {
            if (ImageLoader2.getInstance().isAdFree()) premiumBadge.setVisibility(View.GONE);
            else premiumBadge.setVisibility(View.VISIBLE);
        }
        if (proBadge != null) {
            if (ImageLoader2.getInstance().isAdFree()) proBadge.setVisibility(View.GONE);
            else proBadge.setVisibility(View.VISIBLE);
        }
        if (premiumIcon != null)
            premiumIcon.setVisibility(ImageLoader2.getInstance().isAdFree() ? View.GONE : View.VISIBLE);
        if (proIcon != null)
            proIcon.setVisibility(!ImageLoader2.getInstance().isAdFree() ? View.VISIBLE : View.GONE);
        if (isPagerReady())
            ((StickerEditorFragment) getCurrentFragment()).onHostResume();
        // This is reset to true on every resume, whatever it was set to while paused.
        autoContinue = true;
        if (filterFragmentHolder != null && isPanelShown)
            filterFragmentHolder.notifyDataSetChanged();
        // Once the user is ad-free, any open ExportDialog is dismissed and the preview is hidden.
        if (ImageLoader2.getInstance().isAdFree()) {
            if (dialogController != null) {
                ExportDialog d = (ExportDialog) dialogController.owner;
                if (d != null) d.dismiss();
            }
            setPreviewVisible(false);
        }
    }

    /**
     * Consumes every touch on the drag handles (always returns true), so click listeners on those
     * views never fire. ACTION_DOWN runs exportRunnable at once; ACTION_UP cancels anything still
     * queued. Any other action, including ACTION_CANCEL, leaves the pressed state and queued
     * callbacks as they are.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchedId = v.getId();
                // exportRunnable is created only near the end of onViewCreated, so touches before
                // that only toggle the pressed state.
                if (debounceHandler != null && exportRunnable != null) {
                    // Passing null clears every callback and message on debounceHandler, not only
                    // exportRunnable. Anything else posted to this handler is dropped as well.
                    debounceHandler.removeCallbacksAndMessages(null);
                    debounceHandler.postDelayed(exportRunnable, 0);
                }
                v.setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
                if (debounceHandler != null) {
                    debounceHandler.removeCallbacksAndMessages(null);
                }
                v.setPressed(false);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // is_fresh_app_install has three states: 0 is unset, 1 means is_first_time was still true
        // on the first run, and 2 means it was not. It is written only while it is 0, so the first
        // value recorded sticks. commit() writes synchronously.
        if (((SharedPreferences) ImageLoader2.getInstance().preferences).getInt("is_fresh_app_install", 0) == 0) {
            if (((SharedPreferences) ImageLoader2.getInstance().preferences).getBoolean("is_first_time", true)) {
                ImageLoader2 prefs = ImageLoader2.getInstance();
                ((SharedPreferences.Editor) prefs.editor).putInt("is_fresh_app_install", 1);
                ((SharedPreferences.Editor) prefs.editor).commit();
            } else {
                ImageLoader2 prefs = ImageLoader2.getInstance();
                ((SharedPreferences.Editor) prefs.editor).putInt("is_fresh_app_install", 2);
                ((SharedPreferences.Editor) prefs.editor).commit();
            }
        }
        if (view != null && view.getViewTreeObserver() != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardHiddenListener(this, view));
        }
        ImageLoader2.getInstance().isAdFree();
        // Filter setup runs only while the activity is alive and the fragment is attached, with
        // exportOptions and gson present. Otherwise customFilters and filterCount keep their
        // earlier values.
        if (AppUtils.isActivityAlive(activity) && isAdded() && exportOptions != null && gson != null) {
            filterCount = 0;
            previewBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_filter_normal);
            // The list is cleared so that recreating the view does not repeat entries.
            if (customFilters != null && customFilters.size() > 0)
                customFilters.clear();
            String filterCatList = exportOptions.getFilterJson();
            // Index 0 is always the "None" entry, and category filters follow in catalog order.
            // For example, two categories of 5 and 3 filters give filterCount 9 and indices 1 to 8
            // for real filters.
            FilterCatalog.FilterItem filter = new FilterCatalog.FilterItem();
            filter.setName("None");
            customFilters.add(filter);

            FilterCatalog filterCatalog = getGson().fromJson(filterCatList, FilterCatalog.class);

            // A null catalog, or one with no categories, leaves only "None" in the list, so
            // filterCount is 1.
            if (filterCatalog != null && filterCatalog.getFilterCatList() != null && filterCatalog.getFilterCatList().size() > 0) {
                for (FilterCatalog.FilterCategory obj : filterCatalog.getFilterCatList()) {
                    customFilters.addAll(obj.getFilterList());
                }
            }
            customFilters.size();
            filterCount = customFilters.size();
            // This points at index 1, the first entry after "None".
            selectedFilter = 1;
        }
        if (AppUtils.isContextValid(activity)) {
            FontLoader.loadFont(R.font.roboto_bold, activity);
            FontLoader.loadFont(R.font.roboto_bold, activity);
        }
        //----- CLICK LISTENERS -----
        if (backIcon2 != null) backIcon2.setOnClickListener(this);
        if (copyIcon != null) copyIcon.setOnClickListener(this);
        if (imageOne != null) imageOne.setOnClickListener(this);
        if (titleText != null) titleText.setOnClickListener(this);
        if (editIcon != null) editIcon.setOnClickListener(this);
        if (previewImage2 != null) previewImage2.setOnClickListener(this);
        if (helpIcon != null) helpIcon.setOnClickListener(this);
        if (duplicateIcon != null)
            duplicateIcon.setOnClickListener(this);
        if (addPageButton != null) addPageButton.setOnClickListener(this);
        if (addLinkButton != null) addLinkButton.setOnClickListener(this);
        if (addTextButton != null) addTextButton.setOnClickListener(this);
        if (addImageButton != null) addImageButton.setOnClickListener(this);
        if (filterTool != null) filterTool.setOnClickListener(this);
        if (effectTool != null) effectTool.setOnClickListener(this);
        if (addDrawingButton != null)
            addDrawingButton.setOnClickListener(this);
        if (backgroundImageButton != null)
            backgroundImageButton.setOnClickListener(this);
        if (aiRemoverButton != null)
            aiRemoverButton.setOnClickListener(this);
        if (optionsRow != null) optionsRow.setOnClickListener(this);
        if (canvasContainer != null) canvasContainer.setOnClickListener(this);
        if (bottomBar != null) bottomBar.setOnClickListener(this);
        if (pageNextButton != null)
            pageNextButton.setOnClickListener(this);
        if (fontIcon != null) fontIcon.setOnClickListener(this);
        if (dragHandleRight != null)
            dragHandleRight.setOnTouchListener(this);
        if (dragHandleLeft != null)
            dragHandleLeft.setOnTouchListener(this);
        if (layerButton != null) layerButton.setOnClickListener(this);
        if (closeButton != null) closeButton.setOnClickListener(this);
        if (emptyLayout != null) emptyLayout.setOnClickListener(this);
        if (applyButton != null) applyButton.setOnClickListener(this);
        if (canvasLayout != null) canvasLayout.setOnClickListener(this);
        if (doneButton != null) doneButton.setOnClickListener(this);
        if (layerGuideButton != null) layerGuideButton.setOnClickListener(this);
        if (closeIcon != null) closeIcon.setOnClickListener(this);
        if (bulletNoneButton != null) bulletNoneButton.setOnClickListener(this);
        if (bulletOneButton != null) bulletOneButton.setOnClickListener(this);
        if (bulletTwoButton != null) bulletTwoButton.setOnClickListener(this);
        if (bulletThreeButton != null) bulletThreeButton.setOnClickListener(this);
        if (bulletWireswordButton != null)
            bulletWireswordButton.setOnClickListener(this);
        if (blurIcon != null) blurIcon.setOnClickListener(this);
        if (brushIcon != null) brushIcon.setOnClickListener(this);
        if (bulletSixButton != null) bulletSixButton.setOnClickListener(this);
        if (bulletSevenButton != null) bulletSevenButton.setOnClickListener(this);
        if (bulletEightButton != null) bulletEightButton.setOnClickListener(this);
        if (bulletNineButton != null) bulletNineButton.setOnClickListener(this);
        if (bulletTenButton != null) bulletTenButton.setOnClickListener(this);
        if (bulletDot != null) bulletDot.setOnClickListener(this);
        if (bulletTwelveButton != null) bulletTwelveButton.setOnClickListener(this);
        if (bulletThirteenButton != null)
            bulletThirteenButton.setOnClickListener(this);
        if (bulletFourteenButton != null)
            bulletFourteenButton.setOnClickListener(this);
        if (bulletFifteenButton != null)
            bulletFifteenButton.setOnClickListener(this);
        if (bulletSixteenButton != null)
            bulletSixteenButton.setOnClickListener(this);
        if (arrowHeadBullet != null)
            arrowHeadBullet.setOnClickListener(this);
        if (arrowBullet != null) arrowBullet.setOnClickListener(this);
        if (bulletNineteenButton != null)
            bulletNineteenButton.setOnClickListener(this);
        if (arrowHead != null) arrowHead.setOnClickListener(this);
        if (bulletTwentyOneButton != null)
            bulletTwentyOneButton.setOnClickListener(this);
        if (bulletTwentyTwoButton != null)
            bulletTwentyTwoButton.setOnClickListener(this);
        if (arrowTail != null) arrowTail.setOnClickListener(this);
        if (addIconButton != null) addIconButton.setOnClickListener(this);
        if (addShapeButton != null)
            addShapeButton.setOnClickListener(this);
        if (bulletToolbar != null) {
            bulletToolbar.setVisibility(View.VISIBLE);
            bulletToolbar.setOnClickListener(this);
        }

        exportRunnable = new CanvasUpdateTask(this, 9);
        if (dataHolder != null) {
            // Pages are appended to pageList, not replacing it, so running this again on the same
            // instance adds the pages a second time.
            if (pageList != null && dataHolder.getJsonListObjArrayList() != null) {
                pageList.addAll(dataHolder.getJsonListObjArrayList());
                try {
                    if (AppUtils.isContextValid(activity) && designPager != null && pageAdapter != null && pageList.size() > 0) {

                        // Every page gets the same design flags plus its own json_obj. editorHost
                        // is set as a field rather than put in the Bundle, so it is not part of
                        // the saved arguments.
                        for (DesignItem jsonOBJ : (ArrayList<DesignItem>) pageList) {
                            Bundle b = new Bundle();
                            b.putBoolean("is_come_from_my_design", isFromMyDesign);
                            b.putInt("is_custom_design", customDesignType);
                            b.putInt("orientation", orientation);
                            b.putInt("re_edit_id", reEditId);
                            b.putBoolean("is_fresh_card", isFreshCard);
                            b.putSerializable("json_obj", jsonOBJ);
                            StickerEditorFragment fragment = new StickerEditorFragment();
                            fragment.setArguments(b);
                            fragment.editorHost = this;
                            pageAdapter.fragments.add(fragment);
                            pageAdapter.titles.add("");
                        }
                        // Pages are added to the adapter's lists before the adapter is attached.
                        // The titles list gets an empty string per page so it stays the same
                        // length as fragments.
                        pageAdapter.notifyDataSetChanged();
                        // The limit equals the page count, so every page stays created while the
                        // user swipes. The pageList.size() > 0 guard means the limit is at least
                        // 1; ViewPager2 rejects 0.
                        designPager.setOffscreenPageLimit(pageAdapter.fragments.size());
                        designPager.setPageTransformer(new LooperHolder(activity));
                        designPager.setAdapter(pageAdapter);

                        designPager.a(new PageChangeDispatcher(this, 4));

                        // The counter shows the total number of pages, for example "3" for three
                        // DesignItems.
                        if (pageAdapter != null && pageCountText != null) {
                            String lastPage = String.valueOf(pageAdapter.fragments.size());
                            pageCountText.setText(lastPage);
                        }
                        if (pagerIndicator != null && designPager != null)
                            pagerIndicator.b(designPager, new AddTextHandler(this, 27));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        // A customDesignType of 1 runs a delayed task after 500 ms instead of showing the lock
        // hint. The hint appears only while the fragment is visible to the user.
        if (customDesignType == 1) new Handler().postDelayed(new CanvasUpdateTask(this, 3), 500);
        else if (getUserVisibleHint() && AppUtils.isContextValid(activity))
            showHint("Click on lock icon to fix position");
        // Swiping between pages is turned on only when the current page is in its default edit
        // mode, so a page in another mode does not receive swipes.
        if (isPagerReady() && ((StickerEditorFragment) getCurrentFragment()).getEditMode() == ((StickerEditorFragment) getCurrentFragment()).getDefaultMode()) {
            if (designPager != null) {
                designPager.setUserInputEnabled(true);
            }
        }
        if (clickViewLayout != null)
            clickViewLayout.setOnTouchListener(new TouchListener(this, 0));

        if (bottomLayout != null)
            bottomLayout.setOnTouchListener(new TouchListener(this, 1));
        setupRecycler();
        loadBackgroundFilter();
        // This runs 200 ms later, after setupRecycler and loadBackgroundFilter have run.
        new Handler().postDelayed(new CanvasUpdateTask(this, 7), 200);

    }

    @Override
    public final void onBegin() {
        // Only null is checked here, so the current page must be a StickerEditorFragment or the
        // cast fails. The same holds for onOptionsChanged and onPrevious.
        if (getCurrentFragment() != null)
            ((StickerEditorFragment) getCurrentFragment()).onBegin();
    }

    @Override
    public final void onStateChanged(int selectedId, boolean readonly) {
        if (isPagerReady())
            ((StickerEditorFragment) getCurrentFragment()).onStateChanged(selectedId, readonly);
    }

    @Override
    public final void onPageChanged(int page) {
        if (isPagerReady()) ((StickerEditorFragment) getCurrentFragment()).onPageChanged(page);
    }

    /**
     * Created lazily on first use with the current context. Later calls return the same instance.
     */
    public final FileManager getToolOverlay() {
        if (toolOverlay == null)
            toolOverlay = new FileManager(getContext());
        return toolOverlay;
    }

    /**
     * Opens the editor guide in BaseFragmentActivity, using extra code 23 and the "Sticker" topic
     * in a nested bundle.
     */
    @Override
    public final void onEnd() {

        Bundle b = new Bundle();
        Intent it = new Intent(baseActivity, BaseFragmentActivity.class);
        b.putString("how_to_use_editor", "Sticker");
        it.putExtra("bundle", b);
        it.putExtra("EXTRA_FRAGMENT_SIGNUP", 23);
        startActivity(it);
    }

    @Override
    public final void onOptionsChanged(ColorPalette colorPalette) {
        if (getCurrentFragment() != null)
            ((StickerEditorFragment) getCurrentFragment()).onOptionsChanged(colorPalette);
    }

    @Override
    public final void onNext() {
        if (isPagerReady()) ((StickerEditorFragment) getCurrentFragment()).onNext();
    }

    /**
     * Forwarding methods call this before casting, so callbacks arriving while no
     * StickerEditorFragment is current are ignored.
     */
    public final boolean isPagerReady() {
        return getCurrentFragment() != null && getCurrentFragment() instanceof StickerEditorFragment;
    }

    @Override
    public final void onHueChanged(int hue) {
        if (isPagerReady()) ((StickerEditorFragment) getCurrentFragment()).onHueChanged(hue);
    }

    @Override
    public final void onSaturationChanged(int saturation) {
        if (isPagerReady())
            ((StickerEditorFragment) getCurrentFragment()).onSaturationChanged(saturation);
    }

    @Override
    public final void onBrightnessChanged(int brightness) {
        if (isPagerReady())
            ((StickerEditorFragment) getCurrentFragment()).onBrightnessChanged(brightness);
    }

    @Override
    public final void onPrevious() {
        if (getCurrentFragment() != null)
            ((StickerEditorFragment) getCurrentFragment()).onPrevious();
    }

    @Override
    public final void onSkip() {
        if (isPagerReady()) ((StickerEditorFragment) getCurrentFragment()).onSkip();
    }

}
