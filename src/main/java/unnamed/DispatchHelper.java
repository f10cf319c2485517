/*
 * A single callback adapter whose two untyped fields, owner and extra, hold whatever objects a
 * given callback needs, and each method casts them on every call. The sticker editor, rating
 * dialog, texture and pattern fragments, and a content resolver are each reached this way. A
 * caller must build the instance with the types the method it triggers expects, or that method
 * throws ClassCastException. The field mode only matters in processStickers, where 7 sorts a
 * design's layer lists and any other value copies the current sticker into the page list and saves
 * it. The card storage methods read and write rows of the business card provider, keeping a
 * Gson-serialized CardItem in json_data and timestamps formatted by MediaStoreQuery.DATE_FORMAT,
 * with the Gson cached in owner.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;


import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jaygoo.widget.RangeSeekBar;
import com.ui.view.sticker.StickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;

public final class DispatchHelper implements OnFailureListener, ImagePickCallback, DialogActionListener, ValueListener2, RangeListener, AttachmentHelper, Processor {
    /**
     * Read only by processStickers: 7 takes the sort path and every other value the copy-and-save
     * path. The shorter constructors fix it at 2, 3 or 8.
     */
    public final int mode;
    public static final int DEFAULT_MODE = 0;
    /**
     * Secondary object whose type depends on the callback: a sheet fragment, StickerItem,
     * AnalyticsHost, DialogController, DesignItem, String, BottomSheetDialog or ContentResolver.
     */
    public Object extra;

    /**
     * Primary object for the callbacks, and also the Gson cache for the storage methods, so
     * getGson replaces it when it is null.
     */
    public Object owner;

    public DispatchHelper(int mode, Object owner, Object extra) {
        this.mode = mode;
        this.owner = owner;
        this.extra = extra;
    }


    /**
     * A non-empty path sets pickerType to 14 before the image is added. The sheet in extra is
     * dismissed in every case, including a null or empty path.
     */
    @Override
    public void onImagePicked(String text) {
        if (text != null && !text.isEmpty()) {
            StickerEditor editor = (StickerEditor) owner;
            editor.pickerType = 14;
            editor.addStickerImage(text);
        }
        ((StickerSheetDialogFragment) extra).dismissSafely();
    }


    /**
     * Only the positive button acts, and nothing runs once the editor's context is no longer
     * valid. The item must be visible and either a drawing sticker or unlocked.
     */
    @Override
    public void onDialogClick(final DialogInterface dialog, final int which) {
        StickerEditor stickerEditor = (StickerEditor) owner;

        if (!AppUtils.isContextValid(stickerEditor.context)) {
            return;
        }

        if (which == DialogInterface.BUTTON_POSITIVE) {

            StickerItem stickerItem = (StickerItem) extra;

            if (stickerItem != null) {
                if (stickerItem.isDrawingSticker() || !stickerItem.isStickerLock()) {

                    if (stickerItem.isStickerVisible()) {
                        boolean isLock = stickerItem.isStickerLock();
                        boolean isVisible = stickerItem.isStickerVisible();

                        if (stickerEditor.stickerView != null) {
                            if (stickerItem.isDrawingSticker() || !stickerItem.isStickerLock()) {

                                if (stickerItem.isStickerVisible()) {
                                    // Inside these checks the computed lock value is always false:
                                    // a drawing sticker gives false directly, and a non-drawing
                                    // one only gets here when unlocked.
                                    stickerEditor.stickerView.setStickerLock(stickerItem, !stickerItem.isDrawingSticker() && stickerItem.isStickerLock());

                                    StickerView stickerView = stickerEditor.stickerView;
                                    // Drops the selection visuals and drag state, then
                                    // postInvalidate schedules a redraw, which may be requested
                                    // from any thread.
                                    stickerView.showBorder = false;
                                    stickerView.showIcons = false;
                                    stickerView.locked = false;
                                    stickerView.isDragging = false;
                                    stickerView.clearCurrentSticker();
                                    stickerView.postInvalidate();

                                    if (stickerEditor.stickerView != null) {
                                        // The scan stops at the first unlocked sticker. An empty
                                        // list gives false because of the size check, while a list
                                        // where every sticker is locked gives true.
                                        stickerEditor.updateLayerState();
                                        boolean isAllLocked = true;
                                        Iterator<StickerItem> it = stickerEditor.stickerList.iterator();

                                        while (it.hasNext()) {
                                            StickerItem s = it.next();
                                            if (!s.isStickerLock()) {
                                                isAllLocked = false;
                                                break;
                                            }
                                        }
                                        boolean allLocked = stickerEditor.stickerList.size() > 0 && isAllLocked;
                                    }

                                    stickerEditor.refreshState();

                                    // callback is cast to EditorFragment here, so any other
                                    // callback type throws.
                                    if (stickerEditor.callback != null) {
                                        ((EditorFragment) stickerEditor.callback).updateCopyButton(false, false);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }


    /**
     * The analytics event is tracked before the gradient reaches the editor.
     */
    @Override
    public void onResult(GradientColor gradientColor) {

        Objects.toString(gradientColor);

        ((AnalyticsHost) extra).trackEvent();
        ((StickerEditor) owner).applyGradient(gradientColor);
    }



    /**
     * The event is tracked even for a null or empty message, but only a non-empty message renames
     * the sticker.
     */
    @Override
    public void onMessage(String message) {

        ((AnalyticsHost) extra).trackEvent();

        if (message != null && !message.isEmpty()) {
            ((StickerEditor) owner).applyStickerName(message);
        }

    }






    /**
     * Tracks the event, then forwards the index with the flag set to true.
     */
    @Override
    public final void onPosition(final int index) {
        ((AnalyticsHost) extra).trackEvent();
        ((StickerEditor) owner).applyIndex(index, true);
    }

    /**
     * owner is a CallbackRouter whose target is a TextureFragment, and extra must be a
     * DialogController.
     */
    @Override
    public void attachImage(String path) {

        // Drop the first remote image path from the list
        for (int i = 0; i < ((TextureFragment) ((CallbackRouter) owner).target).textures.size(); i++) {
            if (((TextureFragment) ((CallbackRouter) owner).target).textures.get(i) != null) {
                if (((String) ((TextureFragment) ((CallbackRouter) owner).target).textures.get(i)).startsWith("http://") || ((String) ((TextureFragment) ((CallbackRouter) owner).target).textures.get(i)).startsWith("https://")) {
                    ((TextureFragment) ((CallbackRouter) owner).target).textures.remove(((TextureFragment) ((CallbackRouter) owner).target).textures.get(i));
                    // The break stops the loop after one removal, which also keeps the shifted
                    // indices from being walked.
                    break;
                }
            }
        }

        // A static shared value, so it stays 3 for any later reader until something else sets it.
        TextStyleDefaults.columnCount = 3;

        // With no listener the dialog is left open and nothing is notified.
        if (((TextureFragment) ((CallbackRouter) owner).target).listener != null) {
            ((DialogController) extra).dismissDialog();
            ((TextureFragment) ((CallbackRouter) owner).target).listener.onLayerUpdated(-1, null, path, 3);
        }

    }


    @Override
    public void processStickers() {
        switch (this.mode) {
            // owner must be the StickerEditor and extra the DesignItem being saved.
            case 7:

                ((StickerEditor) owner).prepareSave();
                final DesignItem designItem = (DesignItem) extra;

                // Each of the four lists is sorted only when it is non-null and non-empty, each
                // with its own FieldComparator key. A failed sort is printed and the remaining
                // sorts still run.
                if (designItem.getStickerJson() != null && designItem.getStickerJson().size() != 0) {
                    try {
                        Collections.sort(designItem.getStickerJson(), new FieldComparator(21));
                    } catch (final Throwable t) {
                        t.printStackTrace();
                    }
                }
                if (designItem.getImageStickerJson() != null && designItem.getImageStickerJson().size() != 0) {
                    try {
                        Collections.sort(designItem.getImageStickerJson(), new FieldComparator(22));
                    } catch (final Throwable t2) {
                        t2.printStackTrace();
                    }
                }
                if (designItem.getTextJson() != null && designItem.getTextJson().size() != 0) {
                    try {
                        Collections.sort(designItem.getTextJson(), new FieldComparator(23));
                    } catch (final Throwable t3) {
                        t3.printStackTrace();
                    }
                }
                if (designItem.getFrameImageStickerJson() != null && designItem.getFrameImageStickerJson().size() != 0) {
                    try {
                        Collections.sort(designItem.getFrameImageStickerJson(), new FieldComparator(24));
                    } catch (final Throwable t4) {
                        t4.printStackTrace();
                    }
                }
                return;

            default:

                // Copies the editor's current sticker into the active page and saves the card. The
                // method returns without saving when there is no sticker or the copy is null.
                final StickerEditor stickerEditor = (StickerEditor) owner;
                if (stickerEditor.currentSticker == null) {
                    return;
                }
                DesignItem copiedDesign = StickerEditor.copySticker(stickerEditor.currentSticker);
                if (copiedDesign == null) {
                    return;
                }
                copiedDesign.setIsFree(1);
                // extra is a String here. The StickerEditor constructor sets it to "", which sends
                // the flow to the sample-image fallback.
                String designRatioPath = (String) extra;

                // An empty path falls back to the design's own sample image with previewOriginall
                // false. A non-empty path becomes the sample image with previewOriginall true.
                if (designRatioPath.isEmpty()) {
                    if (copiedDesign.getSampleImg() != null && !copiedDesign.getSampleImg().equals("")) {
                        designRatioPath = copiedDesign.getSampleImg();

                        // Relative sample paths of online designs are resolved against the base URL
                        if (!designRatioPath.startsWith("http://") && !designRatioPath.startsWith("https://") && !designRatioPath.startsWith("file://") && copiedDesign.getIsOffline() == 0) {
                            // For example, a sample "cards/a.png" with isOffline 0 becomes baseUrl
                            // + "cards/a.png". A design with a non-zero isOffline keeps the
                            // relative path.
                            designRatioPath = ApiConstants.baseUrl + designRatioPath;
                        }
                        copiedDesign.setSampleImg(designRatioPath);
                    }
                    copiedDesign.setPreviewOriginall(false);
                } else {
                    copiedDesign.setSampleImg(designRatioPath);
                    copiedDesign.setPreviewOriginall(true);
                }
                // The save path is cleared on the copy, so that copy no longer points to a saved
                // file.
                copiedDesign.setSaveFilePath("");

                if (stickerEditor.callback != null) {
                    final EditorFragment fragment = (EditorFragment) stickerEditor.callback;
                    final ArrayList list = fragment.pageList;
                    if (list != null && list.size() > 0) {
                        // noneValue is the index of the page to replace. An index outside the list
                        // ends the method without saving, for example noneValue 3 with a list of 3
                        // pages.
                        final int noneValue = fragment.noneValue;
                        if (noneValue < 0 || noneValue >= list.size()) {
                            return;
                        }
                        list.set(fragment.noneValue, copiedDesign);
                        final CardItem dataHolder = fragment.dataHolder;
                        if (dataHolder != null) {
                            // The updated page list is written back into the card before the
                            // background save is queued.
                            dataHolder.setJsonListObjArrayList(list);
                            final CardItem dataHolder2 = fragment.dataHolder;
                            try {
                                // The save runs through AsyncTaskRunner with no error callback. A
                                // Throwable raised while setting it up is printed and swallowed.
                                final TaggedHolder runnable = new TaggedHolder(fragment, 24, dataHolder2, false);
                                final FragmentAction runnable2 = new FragmentAction(fragment, 2);
                                final AsyncTaskRunner asyncTask = new AsyncTaskRunner();
                                asyncTask.work = runnable;
                                asyncTask.callback = runnable2;
                                asyncTask.errorCallback = null;
                                asyncTask.execute();
                            } catch (final Throwable t6) {
                                t6.printStackTrace();
                            }
                        }

                    }
                    return;
                }
        }
    }


    /**
     * A failure that arrives before the builder's minDelay has passed ends the flow early. For
     * example, with startTime 1000, now 1500 and minDelay 2000, 500 < 2000 takes the early branch.
     * isRequesting is cleared on every path.
     */
    @Override
    public final void onFailure(final Exception ex) {
        // elapsedRealtime is monotonic and ignores wall-clock changes, so n2 is only meaningful if
        // startTime came from the same clock.
        final long n = SystemClock.elapsedRealtime();
        RatingDialog ratingDialog = (RatingDialog) owner;
        long n2 = n - ratingDialog.startTime;
        int DEFAULT_ID = RatingDialog.RC_REVIEW;
        ex.getMessage();
        final RateDialogBuilder dialogBuilder = ratingDialog.builder;
        final long minDelay = dialogBuilder.minDelay;
        final BottomSheetDialog bottomSheetDialog = ((BottomSheetDialog) extra);
        if (n2 < minDelay) {
            // In the early branch, the HOPE_RATING style cancels through the listener and
            // dismisses the sheet, and every other style shows the feedback prompt.
            if (ratingDialog.style == RateDialogStyle.HOPE_RATING) {
                final UpdateListener updateListener = dialogBuilder.updateListener;
                if (updateListener != null) {
                    updateListener.onCancel();
                }
                RatingDialog.dismissDialog(ratingDialog, bottomSheetDialog);
            } else {
                ratingDialog.showFeedbackPrompt();
            }
        } else {
            // A failure at or after minDelay shows the rating prompt on the same bottom sheet.
            RatingDialog.showRatingPrompt(ratingDialog, bottomSheetDialog);
        }
        ratingDialog.isRequesting = false;
    }


    /**
     * Stores created_time and updated_time from two separate Date objects taken one after another.
     * It returns the last path segment of the URI the provider returns, or "-1" when the resolver
     * or URI is null or anything throws.
     */
    public String insertCardJson(String designJson) {
        Uri contentUri = BusinessCardContentProvider.CONTENT_URI;
        ContentResolver resolver = (ContentResolver) extra;
        if (resolver != null && contentUri != null) {
            try {
                ContentValues cv = new ContentValues();
                cv.put("json_data", designJson);
                SimpleDateFormat sd = MediaStoreQuery.DATE_FORMAT;
                Date date = new Date();
                cv.put("created_time", MediaStoreQuery.DATE_FORMAT.format(date));
                Date date2 = new Date();
                cv.put("updated_time", MediaStoreQuery.DATE_FORMAT.format(date2));
                Uri insert = resolver.insert(contentUri, cv);
                Objects.toString(insert);
                insert.getLastPathSegment();
                return insert.getLastPathSegment();
            } catch (Throwable th) {
                th.printStackTrace();
                return "-1";
            }
        }
        return "-1";
    }

    /**
     * Rows come newest first by updated_time. A row whose JSON parses to null is skipped. After a
     * failure, the cards parsed so far are still returned.
     */
    public ArrayList loadAllCards() {
        ArrayList arrayList = new ArrayList();
        Uri contentUri = BusinessCardContentProvider.CONTENT_URI;
        Cursor cursor = null;
        try {
            ContentResolver resolver = (ContentResolver) extra;
            if (!(resolver == null || contentUri == null)) {
                cursor = resolver.query(contentUri, null, null, null, "updated_time DESC");
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            CardItem cardItem = getGson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow("json_data")), CardItem.class);
                            if (cardItem != null) {
                                cardItem.setReEdit_Id(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                                // A row with no page list is parsed again from the same JSON as
                                // one DesignItem and wrapped in a one-element list.
                                if (cardItem.getJsonListObjArrayList() == null) {
                                    ArrayList<DesignItem> jsonListArr = new ArrayList<>();
                                    DesignItem jsonDesign = getGson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow("json_data")), DesignItem.class);
                                    if (jsonDesign != null) {
                                        jsonListArr.add(jsonDesign);
                                        cardItem.setJsonListObjArrayList(jsonListArr);
                                    }
                                }
                                arrayList.add(cardItem);
                            }
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            // The cursor is closed only if it is still open, whether the loop finished or a
            // Throwable interrupted it.
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        int size = arrayList.size();
        String str = size + "";
        return arrayList;
    }

    /**
     * Builds the Gson lazily and caches it in owner. serializeSpecialFloatingPointValues lets NaN
     * and Infinity be written instead of making Gson throw. A non-Gson owner makes the cast throw
     * ClassCastException.
     */
    public Gson getGson() {
        Gson gson = (Gson) owner;
        if (gson == null) {
            GsonBuilder b = new GsonBuilder();
            b.serializeSpecialFloatingPointValues();
            gson = b.create();
            this.owner = gson;
        }
        return gson;
    }


    /**
     * Matches the id column through a bound argument. If several rows match, the last one read
     * wins. Returns null when the resolver or URI is null, and after a Throwable it returns
     * whatever card was assigned before the failure.
     */
    public CardItem getCardById(int id) {
        CardItem cardItem = null;
        Uri contentUri = BusinessCardContentProvider.CONTENT_URI;
        Cursor cursor = null;
        try {
            ContentResolver resolver = (ContentResolver) extra;
            if (!(resolver == null || contentUri == null)) {
                cursor = resolver.query(contentUri, null, "id = ?", new String[]{"" + id}, "updated_time DESC");
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            cardItem = getGson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow("json_data")), CardItem.class);
                            cardItem.setReEdit_Id(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                            if (cardItem.getJsonListObjArrayList() == null) {
                                ArrayList<DesignItem> jsonListArr = new ArrayList<>();
                                DesignItem jsonDesign = getGson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow("json_data")), DesignItem.class);
                                if (jsonDesign != null) {
                                    jsonListArr.add(jsonDesign);
                                    cardItem.setJsonListObjArrayList(jsonListArr);
                                }
                            }
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }
                if (cursor != null) {
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                }
                return cardItem;
            }
            return null;
        } catch (Throwable th) {
            try {
                th.printStackTrace();
            } finally {
                if (cursor != null) {
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }
            return cardItem;
        }
    }


    /**
     * owner must be a PatternSizeFragment and extra the pattern path.
     */
    @Override
    public void onRangeChanged(RangeSeekBar view) {

        float m = view.getRangeSeekBarState()[0].value;

        // The first thumb's value is truncated, and only exact stops change anything. For example,
        // 50.0 becomes 50 and sets rowCount to 3, while 49.9 becomes 49, matches no case and does
        // nothing.
        int progress = (int) view.getRangeSeekBarState()[0].value;

        String path = ((String) extra);
        PatternSizeFragment pFragment = (PatternSizeFragment) owner;
        switch (progress) {
            case 0:
                TextStyleDefaults.rowCount = 1;
                if (pFragment.listener != null) {
                    pFragment.listener.onItemAdded(-1, null, path, 3);
                }
                break;
            case 25:
                TextStyleDefaults.rowCount = 2;
                if (pFragment.listener != null) {
                    pFragment.listener.onItemAdded(-1, null, path, 3);
                }
                break;
            case 50:
                TextStyleDefaults.rowCount = 3;
                if (pFragment.listener != null) {
                    pFragment.listener.onItemAdded(-1, null, path, 3);
                }
                break;
            case 75:
                TextStyleDefaults.rowCount = 4;
                if (pFragment.listener != null) {
                    pFragment.listener.onItemAdded(-1, null, path, 3);
                }
                break;
            case 100:
                TextStyleDefaults.rowCount = 5;
                if (pFragment.listener != null) {
                    pFragment.listener.onItemAdded(-1, null, path, 3);
                }
                break;
        }
    }



    /**
     * Only updated_time is refreshed, so created_time keeps its inserted value. Unlike
     * insertCardJson, this method catches nothing.
     */
    public void updateCardJson(int columnId, String designJson) {
        Uri contentUri = BusinessCardContentProvider.CONTENT_URI;
        ContentResolver resolver = (ContentResolver) extra;
        if (!(resolver == null || contentUri == null)) {
            ContentValues cv = new ContentValues();
            cv.put("json_data", designJson);
            SimpleDateFormat sd = MediaStoreQuery.DATE_FORMAT;
            Date date = new Date();
            cv.put("updated_time", MediaStoreQuery.DATE_FORMAT.format(date));
            resolver.update(contentUri, cv, "id =?", new String[]{"" + columnId});
            // Observers registered on the provider URI are told to re-query after the update.
            resolver.notifyChange(BusinessCardContentProvider.CONTENT_URI, null);
        }
    }





    /**
     * Sets mode 2 and leaves owner null.
     */
    public DispatchHelper(final Activity extra) {
        mode = 2;
        this.extra = extra;
    }

    /**
     * Stores the resolver for the card storage methods and builds the cached Gson into owner right
     * away.
     */
    public DispatchHelper(final Context context) {
        mode = 3;
        extra = context.getContentResolver();
        getGson();
    }



    /**
     * Sets the empty path so that processStickers falls back to the design's sample image.
     */
    public DispatchHelper(StickerEditor stickerEditor) {
        mode = 8;
        owner = stickerEditor;
        extra = "";
    }

}
