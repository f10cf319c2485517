/*
 * Bundles an integer type code with two untyped fields, primary and secondary, so that one class
 * can serve as a download listener, dialog button handler, font loader, pager-indicator attacher,
 * image attach handler and gradient-style value holder. Each callback casts primary and secondary
 * to the objects it expects, so the constructor that built an instance must match the callback
 * that later uses it. onDialogClick, attachToPager, onPageScrolled and detachFromPager choose
 * their behaviour by the type code. attachToPager stores the page-change listener it registers in
 * primary, and detachFromPager later removes that same listener.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;
import com.ui.activity.FullScreenActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.view.sticker.StickerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class TaggedPair implements com.downloader.OnDownloadListener, AttachmentHelper,
        FontCallback, DialogActionListener, CatalogListener, ScrollingPagerIndicator.PagerAttacher<Object>, PageScrollTarget {

    /**
     * Shared instance built lazily by getInstance; volatile so other threads see a fully built
     * object.
     */
    public static volatile TaggedPair instance;
    public final int type;
    public Object primary;
    public Object secondary;

    public TaggedPair(int i, Object secondary, Object primary) {
        this.type = i;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Double-checked locking: the first null test avoids locking once the instance exists, and the
     * second stops two threads that both saw null from each creating one. The instance uses type
     * 0, so it holds a ConcurrentHashMap and an AtomicInteger.
     */
    public static TaggedPair getInstance() {
        if (instance == null) {
            synchronized (TaggedPair.class) {
                if (instance == null) {
                    instance = new TaggedPair(0);
                }
            }
        }
        return instance;
    }

    /**
     * Expects secondary to be an AddTextBottomSheetFragment and primary a file name inside its
     * textureFolder.
     */
    @Override
    public void onDownloadComplete() {
        AddTextBottomSheetFragment fragment = (AddTextBottomSheetFragment) secondary;
        // The same joined path goes first to FileUtils.deleteFile and then to
        // FileManager.removeEntry, and only then does the fragment hear that the download
        // succeeded.
        FileUtils.deleteFile(
                fragment.textureFolder + "/"
                        + ((String) primary));
        fragment.fileHelper.getClass();
        FileManager.removeEntry(
                fragment.textureFolder + "/"
                        + ((String) primary));
        fragment.onImagesDownloaded(true);
    }

    @Override
    public void onDialogClick(DialogInterface dialog, int which) {
        switch(this.type) {
            // -1 is DialogInterface.BUTTON_POSITIVE, so other buttons do nothing here; primary is
            // the list item to delete.
            case 20:
                if (which == -1) {
                    ArrayList bgItem = (ArrayList) primary;
                    if (bgItem != null) {
                        CallbackDispatcher4 bgItemPickListener = (CallbackDispatcher4) secondary;
                        FieldEditor bgTemplateFragment = (FieldEditor) bgItemPickListener.target;
                        // Nothing is removed unless the adapter, the sticker data and its item
                        // list all exist.
                        if (bgTemplateFragment.adapter != null
                                && bgTemplateFragment.stickerData != null
                                && ((StickerData2) bgTemplateFragment.stickerData).getItemData() != null) {
                            bgTemplateFragment = (FieldEditor) bgItemPickListener.target;
                            ((StickerData2) bgTemplateFragment.stickerData).getItemData().remove(bgItem);
                            // The adapter is pointed back at the sticker data's list before the
                            // refresh, so both share one list.
                            bgTemplateFragment.adapter.options = ((StickerData2) bgTemplateFragment.stickerData).getItemData();
                            bgTemplateFragment.adapter.notifyDataSetChanged();
                            // 8 is View.GONE and 0 is View.VISIBLE. For example, if maxValue were
                            // 5 and the list fell from 5 to 4 items, the add button would show
                            // again.
                            if (((ArrayList) bgTemplateFragment.adapter.options).size() >= TemplateState.maxValue) {
                                bgTemplateFragment.addButton.setVisibility(8);
                            } else {
                                bgTemplateFragment.addButton.setVisibility(0);
                            }

                            EditorListener2 editorListener = bgTemplateFragment.editorListener;
                            if (editorListener != null) {
                                editorListener.onListUpdated(((StickerData2) bgTemplateFragment.stickerData).getItemData());
                            }
                        }
                    }
                }
                break;
            case 24:
                switch(which) {
                    // BUTTON_NEGATIVE only closes the dialog.
                    case -2:
                        if (dialog != null) {
                            dialog.cancel();
                        }
                        break;
                    case -1:
                        if (dialog != null) {
                            dialog.cancel();
                        }

                        // primary supplies the package name and secondary launches the settings
                        // screen with request code 123, so it receives the result.
                        Activity activity = (Activity) primary;
                        ComponentActivity mainActivity = (NEWBusinessCardMainActivity) secondary;

                        try {
                            if (AppUtils.isContextValid(activity)) {
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                                intent.setData(uri);
                                // Any error while starting the settings activity is printed, so
                                // the dialog still closes.
                                mainActivity.startActivityForResult(intent, 123);
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                }
                break;
            default:
                // Any other type code treats secondary as a confirmation host and passes it
                // primary as a string on the positive button.
                if (which == -1) {
                    ((ConfirmationHost) secondary).onConfirm(
                            (String)
                                    primary,
                            true);
                }
        }
    }

    public void addSampleText(Text text) {
        // Requires secondary to be an EditorFragment, and does nothing until its pager is ready.
        EditorFragment self = (EditorFragment) secondary;
        if (self.isPagerReady()) {
            StickerEditor page = (StickerEditor) self.getCurrentFragment();
            // Marks the page as changed and unsaved before the sticker is added.
            page.hasChanges = true;
            page.isSaved = false;

            try {
                if (page.editModeActive) {
                    page.exitEditMode();
                }

                // Static flag, so it stays set for every later text created through
                // TextStyleDefaults.
                TextStyleDefaults.isItalic = true;
                text.setText("Sample Text");
                // Its size is in the text panel's units (marked below), not a template's pixels.
                text.setReEdited(true);
                TextSticker sticker = page.createTextSticker(text);
                sticker.setUpdatedTextSize(true);
                // Pre-increment: with stickerCount at 4 the new sticker gets id 5 and the count
                // becomes 5, so ids do not repeat.
                int stickerId = ++page.stickerCount;
                page.stickerView.addSticker(sticker, stickerId);
                page.currentSticker = sticker;
                page.stickerView.getChildCount();
                StickerItem sticker1 = page.currentSticker;
                // When the new sticker is a text sticker, the editor opens with its extracted text
                // under the key "text_sticker". Otherwise it opens with no bundle.
                if (sticker1 != null) {
                    StickerView stickerView = page.stickerView;
                    if (stickerView != null && sticker1 instanceof TextSticker) {
                        Text textData = stickerView.extractText((TextSticker) sticker1);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("text_sticker", textData);
                        page.openEditor(3, bundle);
                        // Return skips the openEditor call below that has no bundle.
                        return;
                    }
                }

                page.openEditor(3, null);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public void attachToPager(ScrollingPagerIndicator indicator, Object p2) {
        // Type 16 drives the full-screen preview, and every other type drives the editor's design
        // pager.
        switch(this.type) {
            case 16:
                ViewPager2 pager = (ViewPager2) p2;
                FullScreenActivity fullScreenActivity = (FullScreenActivity) secondary;
                ((ScrollingPagerIndicator) fullScreenActivity.binding.pagerIndicator).setDotCount(((ArrayList) fullScreenActivity.pagerAdapter.items).size());
                ((ScrollingPagerIndicator) fullScreenActivity.binding.pagerIndicator).setCurrentPosition(((ViewPager2) fullScreenActivity.binding.viewPager).getCurrentItem());
                // The listener is kept in primary so detachFromPager can remove the same instance.
                primary = new PageChangeDispatcher(this, 5);
                pager.registerOnPageChangeCallback((PageChangeDispatcher) primary);
                break;
            default:
                pager = (ViewPager2) p2;
                EditorFragment editorFragment = (EditorFragment) secondary;
                // The editor keeps the pager and indicator so that onPageScrolled and
                // detachFromPager can reach them later.
                editorFragment.designPager = pager;
                editorFragment.pagerIndicator = indicator;
                if (indicator != null) {
                    indicator.setDotCount(editorFragment.pageAdapter.fragments.size());
                    indicator.setCurrentPosition(editorFragment.designPager.getCurrentItem());
                }

                // The listener is kept in primary so that detachFromPager can remove the same
                // instance.
                primary = (PageChangeDispatcher) new PageChangeDispatcher(this, 5);
                pager.registerOnPageChangeCallback((PageChangeDispatcher) primary);
        }

    }

    /**
     * The pager attached above scrolled: the indicator shows the page (type 16 the full-screen
     * preview's, others the editor's).
     */
    @Override
    public void onPageScrolled(float offset, int pos) {
        ScrollingPagerIndicator indicator = type == 16
                ? (ScrollingPagerIndicator) ((FullScreenActivity) secondary).binding.pagerIndicator
                : ((EditorFragment) secondary).pagerIndicator;
        if (indicator != null) {
            // Rounds to the nearer page: pos 2 with offset 0.7 shows 3, and with offset 0.5
            // exactly it stays on 2.
            indicator.setCurrentPosition(offset > 0.5f ? pos + 1 : pos);
        }
    }

    @Override
    public void detachFromPager() {
        switch(type) {
            case 16:
                FullScreenActivity fullScreenActivity = (FullScreenActivity) secondary;
                FullScreenPagerAdapter multiTypeAdapter = fullScreenActivity.pagerAdapter;
                PageChangeDispatcher pageChangeListener = (PageChangeDispatcher) this.primary;
                // There is nothing to remove if attachToPager never ran.
                if (pageChangeListener != null) {
                    ((ViewPager2) fullScreenActivity.binding.viewPager).unregisterOnPageChangeCallback(pageChangeListener);
                }

                break;
            default:
                // The editor branch relies on pageAdapter and designPager, which may still be null
                // if attach never ran.
                EditorFragment editorFragment = (EditorFragment) this.secondary;
                PageAdapter pagerAdapter = editorFragment.pageAdapter;
                if (pagerAdapter != null) {
                    pagerAdapter.unregisterAdapterDataObserver(null);
                }

                ViewPager2 pager = editorFragment.designPager;
                if (pager != null) {
                    PageChangeDispatcher pageChangeListener2 = (PageChangeDispatcher) primary;
                    // Removes the listener that attachToPager registered on the pager it stored.
                    pager.unregisterOnPageChangeCallback(pageChangeListener2);
                }
        }
    }

    @Override
    public void onError(com.downloader.Error response) {
        // Secondary must be the AddTextBottomSheetFragment that started the download.
        AddTextBottomSheetFragment fragment = (AddTextBottomSheetFragment) this.secondary;
        fragment.onImagesDownloaded(false);
        // Only connection and server errors show a message. Any other error just ends the download
        // in a failed state.
        if (response.isConnectionError()) {
            fragment.showError("No internet connection");
        } else if (response.isServerError()) {
            fragment.showError(
                    "We are unable to connect with server. Please try again !");
        }

        // The progress bar is hidden whatever the error kind.
        fragment.hideDefaultProgressBar();
    }

    @Override
    public void attachImage(String s) {
        // Secondary holds a handler whose target is a BackgroundPatternFragment, and primary is
        // the dialog to close.
        MultiTypeHandler callback = (MultiTypeHandler) secondary;
        for (int index = 0; index < ((BackgroundPatternFragment) callback.target).textureList.size(); ++index) {
            ArrayList textureList = ((BackgroundPatternFragment) callback.target).textureList;
            if (textureList.get(index) != null && (((String) textureList.get(index)).startsWith("http://")
                    || ((String) textureList.get(index)).startsWith("https://"))) {
                textureList.remove(textureList.get(index));
                break;
            }
        }

        // Without a listener the sheet stays open and the result is not delivered.
        if (((BackgroundPatternFragment) callback.target).listener != null) {
            ((DialogController) primary).dismissDialog();
            ((BackgroundPatternFragment) callback.target).listener.onNamedIndex(3, s);
        }
    }

    @Override
    public void onCallback() {
        // Primary is a list of FontFamily objects and secondary the FontListFragment that loads
        // typefaces from font URLs.
        ArrayList localArrayList = (ArrayList) primary;
        if (localArrayList != null) {
            try {
                // Null families are skipped. The try sits around the whole loop, so the first
                // error leaves every later font without a typeface.
                if (localArrayList.size() > 0) {
                    Iterator familyIterator = localArrayList.iterator();
                    while (familyIterator.hasNext()) {
                        FontFamily family = (FontFamily) familyIterator.next();
                        if (family != null) {
                            for (FontItem font : family.getFontList()) {
                                font.setTypeface(((FontListFragment) secondary).loadTypeface(font.getFontUrl()));
                            }
                        }
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    public TaggedPair(ViewGroup group, MaterialTextView view, View view1, int i) {
        type = i;
        primary = view;
        secondary = view1;
    }

    /**
     * Leaves primary null, which the null check in detachFromPager depends on for type 16.
     */
    public TaggedPair(Object secondary, int i) {
        type = i;
        this.secondary = secondary;
    }

    public TaggedPair(Object primary, int i, Object secondary, boolean z) {
        type = i;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Single-code constructor, used for the shared instance with type 0.
     */
    public TaggedPair(int i) {
        type = i;
        // Type 6 leaves both fields null. Every other type gets a concurrent map and a counter.
        switch (i) {
            case 6:
                return;
            default:
                primary = new ConcurrentHashMap<>();
                secondary = new AtomicInteger();
                return;
        }
    }

    /**
     * Type 17: copies two parallel lists into an int array and a float array. list1 must have at
     * least as many elements as list, and a null element fails when it is unboxed.
     */
    public TaggedPair(ArrayList list, ArrayList list1) {
        type = 17;
        int size = list.size();
        primary = new int[size];
        secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) primary)[i] = (Integer) list.get(i);
            ((float[]) secondary)[i] = (Float) list1.get(i);
        }
    }

    /**
     * Two int values, paired with float values 0 and 1.
     */
    public TaggedPair(int i, int i1) {
        type = 17;
        primary = new int[]{i, i1};
        secondary = new float[]{0.0F, 1.0F};
    }

    /**
     * Three int values, paired with float values 0, 0.5 and 1.
     */
    public TaggedPair(int i, int i1, int i2) {
        type = 17;
        primary = new int[]{i, i1, i2};
        secondary = new float[]{0.0F, 0.5F, 1.0F};
    }
}
