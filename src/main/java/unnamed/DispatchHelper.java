package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgu;
import com.google.android.gms.internal.play_billing.zzhd;
import com.google.android.gms.internal.play_billing.zzhe;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jaygoo.widget.RangeSeekBar;
import com.ui.view.sticker.StickerView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;

/**
 * Each constructor sets a mode and stores different types in owner and extra, and each callback
 * casts them to the types it expects, so a method called on an instance built by a different
 * constructor fails with ClassCastException.
 */
public final class DispatchHelper implements OnFailureListener, FetcherCallback, InsetsApplier, FontCallback, ImagePickCallback, DialogActionListener, ValueListener2, RangeListener, AttachmentHelper, InsetsCallback, PageChangeRegistrar, Processor {
    public final int mode;
    public static final int DEFAULT_MODE = 0;
    public Object extra;

    public Object owner;

    public DispatchHelper(int mode, Object owner, Object extra) {
        this.mode = mode;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Null events are ignored. Any failure while building or submitting is logged and swallowed,
     * so logging never throws to the caller.
     */
    public final void logBillingEvent(final zzge event) {
        if (event == null) {
            return;
        }
        try {
            zzhd builder = zzhe.zzy();
            builder.zzn((zzgu) extra);
            builder.zzm(event);
            ((MigrationResult) owner).submit((zzhe) builder.zzf());
        } catch (Throwable th) {
            zzb.zzl("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * The dialog is dismissed even when the text is null or empty, but then no edit is applied.
     */
    @Override
    public void onTextEntered(String text) {
        if (text != null && !text.isEmpty()) {
            StickerEditor editor = (StickerEditor) owner;
            editor.actionType = 14;
            editor.applyText(text);
        }
        ((StickerSheetDialogFragment) extra).dismissSafely();
    }

    /**
     * Drops the error when this load is no longer the handler's active load, so a replaced or
     * stale request cannot report into the current one. The comparison is by identity.
     */
    @Override
    public void onErrorReported(final Exception e) {
        RequestHandler host = (RequestHandler) owner;
        LoadData loadData = (LoadData) extra;
        final LoadData current = host.activeLoad;
        if (current == null || current != loadData) return;

        RequestHandler h = (RequestHandler) owner;
        LoadData d = (LoadData) extra;

        DataCallback cb = h.dataCallback;
        CacheKey key = h.cacheKey;

        RequestParams params = d.params;
        cb.deliverError(key, e, params, params.getKey());
    }

    /**
     * Acts only when the context is valid, the positive button was pressed, and the sticker is
     * visible and is either a drawing sticker or unlocked. Other clicks do nothing.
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
                                    // Inside the enclosing checks this flag is always false,
                                    // because a drawing sticker gives false and any other sticker
                                    // reaching here is unlocked. So this call always unlocks.
                                    stickerEditor.stickerView.setStickerLock(stickerItem, !stickerItem.isDrawingSticker() && stickerItem.isStickerLock());

                                    StickerView stickerView = stickerEditor.stickerView;
                                    stickerView.selecting = false;
                                    stickerView.editing = false;
                                    stickerView.locked = false;
                                    stickerView.dragging = false;
                                    stickerView.resetState();
                                    stickerView.postInvalidate();

                                    if (stickerEditor.stickerView != null) {
                                        stickerEditor.stickerList = stickerEditor.stickerView.getAllSticker();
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
     * The wrapper is kept in extra so removePageListener can remove the same instance.
     */
    @Override
    public void addPageListener(final PageChangeListener2 pageChangeListener) {
        extra = new PageChangeListener(pageChangeListener, 9);
        ((ViewPager) owner).b((PageChangeListener) extra);
    }

    @Override
    public void onResult(GradientColor gradientColor) {

        Objects.toString(gradientColor);

        ((AnalyticsHost) extra).trackEvent();
        ((StickerEditor) owner).applyGradient(gradientColor);
    }

    @Override
    public final int getCurrentPage() {
        return ((ViewPager) owner).getCurrentItem();
    }


    /**
     * The event is tracked even when the message is empty.
     */
    @Override
    public void onMessage(String message) {

        ((AnalyticsHost) extra).trackEvent();

        if (message != null && !message.isEmpty()) {
            ((StickerEditor) owner).applyStickerName(message);
        }

    }

    /**
     * A pager with no adapter reports 0 pages.
     */
    @Override
    public final int getCount() {
        ViewPager viewPager = (ViewPager) owner;
        PageAdapter pageAdapter = viewPager.getAdapter();
        return pageAdapter != null ? pageAdapter.getCount() : 0;
    }

    @Override
    public final void setPage(int page) {
        ((ViewPager) owner).v(page, true);
    }

    /**
     * Does nothing if no listener was added or the pager has no listener list.
     */
    @Override
    public final void removePageListener() {
        final PageChangeListener pageChangeListener = (PageChangeListener) extra;
        if (pageChangeListener != null) {
            final ArrayList list = ((ViewPager) owner).g0;
            if (list != null) {
                list.remove(pageChangeListener);
            }
        }
    }

    /**
     * Updating under the buffer's lock keeps length consistent with data for readers holding the
     * same lock.
     */
    @Override
    public void syncLength() {
        final SyncBuffer mSyncBuffer = (SyncBuffer) extra;
        synchronized (mSyncBuffer) {
            mSyncBuffer.length = mSyncBuffer.data.length;
        }
    }

    /**
     * Ignores results from a load that is no longer active. A non-null result is stored and
     * completion signalled only when the cache checker accepts the key; anything else, including
     * null, goes to deliver with the load's key.
     */
    @Override
    public void onResultReceived(final Object o) {
        RequestHandler host = (RequestHandler) owner;
        LoadData loadData = (LoadData) extra;
        LoadData current = host.activeLoad;
        if (current == null || current != loadData) return;

        RequestHandler h = (RequestHandler) owner;
        LoadData d = (LoadData) extra;

        CacheChecker cacheChecker = h.source.checker;
        boolean usable = (o != null) && cacheChecker.check(d.params.getKey());

        if (usable) {
            h.result = o;
            h.dataCallback.complete();
        } else {
            h.dataCallback.deliver(d.digestible, o, d.params, d.params.getKey(), h.cacheKey);
        }
    }

    @Override
    public final void onPosition(final int index) {
        ((AnalyticsHost) extra).trackEvent();
        ((StickerEditor) owner).applyIndex(index, true);
    }

    /**
     * remove(Object) removes the first equal entry. Earlier non-null entries failed the prefix
     * test, so the entry removed is the one at index i.
     */
    @Override
    public void onPathSelected(String path) {

        // Drop the first remote image path from the list
        for (int i = 0; i < ((PatternPicker) ((CallbackRouter) owner).target).imagePaths.size(); i++) {
            if (((PatternPicker) ((CallbackRouter) owner).target).imagePaths.get(i) != null) {
                if (((String) ((PatternPicker) ((CallbackRouter) owner).target).imagePaths.get(i)).startsWith("http://") || ((String) ((PatternPicker) ((CallbackRouter) owner).target).imagePaths.get(i)).startsWith("https://")) {
                    ((PatternPicker) ((CallbackRouter) owner).target).imagePaths.remove(((PatternPicker) ((CallbackRouter) owner).target).imagePaths.get(i));
                    break;
                }
            }
        }

        // The column count is set even when no listener is attached, in which case the dialog is
        // left open.
        TextStyleDefaults.columnCount = 3;

        if (((PatternPicker) ((CallbackRouter) owner).target).listener != null) {
            ((DialogController) extra).dismissDialog();
            ((PatternPicker) ((CallbackRouter) owner).target).listener.onLayerUpdated(-1, null, path, 3);
        }

    }

    /**
     * A pager with no adapter counts as having no pages.
     */
    @Override
    public final boolean hasPages() {
        final ViewPager inlineMarkerViewPager = (ViewPager) owner;
        NullChecks.checkNotNullParameter(inlineMarkerViewPager, "<this>");
        final PageAdapter adapter = inlineMarkerViewPager.getAdapter();
        return (adapter != null ? adapter.getCount() : 0) > 0;
    }

    /**
     * Mode 7 sorts the four sticker lists in place, skipping null or empty ones. Each sort has its
     * own catch, so a failure in one still lets the others run. Other modes replace the fragment's
     * current page with a free copy of the current sticker.
     */
    @Override
    public void processStickers() {
        switch (this.mode) {
            case 7:

                ((StickerEditor) owner).prepareSave();
                final DesignItem designItem = (DesignItem) extra;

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

                final StickerEditor stickerEditor = (StickerEditor) owner;
                if (stickerEditor.currentSticker == null) {
                    return;
                }
                DesignItem copiedDesign = StickerEditor.copySticker(stickerEditor.currentSticker);
                if (copiedDesign == null) {
                    return;
                }
                copiedDesign.setIsFree(1);
                String designRatioPath = (String) extra;

                // An empty extra, set by the StickerEditor constructor, means the design's own
                // sample image is used. Any other value is taken as the preview path and marks the
                // preview as original.
                if (designRatioPath.isEmpty()) {
                    if (copiedDesign.getSampleImg() != null && !copiedDesign.getSampleImg().equals("")) {
                        designRatioPath = copiedDesign.getSampleImg();

                        // Relative sample paths of online designs are resolved against the base URL
                        if (!designRatioPath.startsWith("http://") && !designRatioPath.startsWith("https://") && !designRatioPath.startsWith("file://") && copiedDesign.getIsOffline() == 0) {
                            final StringBuilder appendedPath = new StringBuilder();
                            designRatioPath = StringHelper.concat(ApiConstants.baseUrl, designRatioPath, appendedPath);
                        }
                        copiedDesign.setSampleImg(designRatioPath);
                    }
                    copiedDesign.setPreviewOriginall(false);
                } else {
                    copiedDesign.setSampleImg(designRatioPath);
                    copiedDesign.setPreviewOriginall(true);
                }
                copiedDesign.setSaveFilePath("");

                if (stickerEditor.callback != null) {
                    final EditorFragment fragment = (EditorFragment) stickerEditor.callback;
                    final ArrayList list = fragment.pageList;
                    if (list != null && list.size() > 0) {
                        final int noneValue = fragment.noneValue;
                        // An index outside the page list drops the copy without replacing
                        // anything. A null or empty list also replaces nothing.
                        if (noneValue < 0 || noneValue >= list.size()) {
                            return;
                        }
                        list.set(fragment.noneValue, copiedDesign);
                        final CardItem dataHolder = fragment.dataHolder;
                        if (dataHolder != null) {
                            dataHolder.setJsonListObjArrayList(list);
                            final CardItem dataHolder2 = fragment.dataHolder;
                            try {
                                // The save runs through TaskRunner with no error callback. A
                                // Throwable raised while setting it up is printed and swallowed.
                                final TaggedHolder runnable = new TaggedHolder(fragment, 24, dataHolder2, false);
                                final FragmentAction runnable2 = new FragmentAction(fragment, 2);
                                final TaskRunner asyncTask = new TaskRunner();
                                asyncTask.task = runnable;
                                asyncTask.onDone = runnable2;
                                asyncTask.onError = null;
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
     * r starts from the pager's insets, and each child's insets can only shrink each side. Pager
     * top 48 with children at 48 and 0 gives a top of 0. The Rect from the constructor is
     * overwritten on every call.
     */
    @Override
    public Ps0 onApplyWindowInsets(View v, Ps0 insets) {
        Ps0 applied = ViewAttributeHelper.applyInsets(v, insets);
        if (applied.a.m()) return applied;

        Rect r = (Rect) extra;
        r.left = applied.b();
        r.top = applied.d();
        r.right = applied.c();
        r.bottom = applied.a();

        ViewPager pager = (ViewPager) owner;
        for (int i = 0; i < pager.getChildCount(); i++) {
            Ps0 childInsets = ViewAttributeHelper.applyChildInsets(pager.getChildAt(i), applied);
            r.left = Math.min(childInsets.b(), r.left);
            r.top = Math.min(childInsets.d(), r.top);
            r.right = Math.min(childInsets.c(), r.right);
            r.bottom = Math.min(childInsets.a(), r.bottom);
        }

        return applied.f(r.left, r.top, r.right, r.bottom);
    }

    /**
     * A failure that arrives before the builder's minDelay has passed ends the flow early. For
     * example, with startTime 1000, now 1500 and minDelay 2000, 500 < 2000 takes the early branch.
     * pending is cleared on every path.
     */
    @Override
    public final void onFailure(final Exception ex) {
        final long n = SystemClock.elapsedRealtime();
        RatingDialog ratingDialog = (RatingDialog) owner;
        long n2 = n - ratingDialog.startTime;
        int DEFAULT_ID = RatingDialog.DEFAULT_ID;
        ex.getMessage();
        final RateDialogBuilder dialogBuilder = ratingDialog.builder;
        final long minDelay = dialogBuilder.minDelay;
        final BottomSheetDialog bottomSheetDialog = ((BottomSheetDialog) extra);
        if (n2 < minDelay) {
            // HOPE_RATING cancels and closes the sheet; every other style falls back to the
            // feedback prompt.
            if (ratingDialog.style == RateDialogStyle.HOPE_RATING) {
                final UpdateListener updateListener = dialogBuilder.updateListener;
                if (updateListener != null) {
                    updateListener.onCancel();
                }
                ratingDialog.dismissSheet(bottomSheetDialog);
            } else {
                ratingDialog.showFeedbackPrompt();
            }
        } else {
            RatingDialog.showRatingPrompt(ratingDialog, bottomSheetDialog);
        }
        ratingDialog.pending = false;
    }

    /**
     * When owner holds an error, the bitmap is still handed to the consumer first, and then the
     * error is rethrown. With no error, nothing happens here.
     */
    @Override
    public void onImageReady(ImageConsumer consumer, Bitmap bitmap) {
        try {
            final IOException ex = ((ImageLoadResult) owner).error;
            if (ex != null) {
                if (bitmap != null) {
                    consumer.accept(bitmap);
                }
                throw ex;
            }
        } catch (Throwable t) {
            // Lets the checked IOException pass through a callback that cannot declare it.
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the new row id, which is the inserted URI's last path segment. It returns "-1" when
     * the resolver or URI is missing or anything throws. A null insert result throws at
     * getLastPathSegment and so also yields "-1".
     */
    public String insertCardJson(String designJson) {
        Uri contentUri = BusinessCardContentProvider.g;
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
     * Rows come newest-updated first. A row whose JSON parses to null is skipped. A card with no
     * page list gets a one-page list parsed from the same JSON. An exception stops reading and
     * returns the cards read so far.
     */
    public ArrayList loadAllCards() {
        ArrayList arrayList = new ArrayList();
        Uri contentUri = BusinessCardContentProvider.g;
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
     * Created lazily and cached in owner, so owner must be null or a Gson in this mode. Special
     * float values let NaN and infinities serialize instead of throwing.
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
     * Returns null when no row matches or the column is null. Must run off the main thread. The
     * cursor and statement are released even if reading throws.
     */
    public Long getPreferenceLong(String str) {
        Long l = null;
        SqlStatement acquire = SqlStatement.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        acquire.bindString(1, str);
        RoomDatabaseHolder roomDatabaseHolder = (RoomDatabaseHolder) extra;
        roomDatabaseHolder.assertNotMainThread();
        Cursor query = roomDatabaseHolder.query(acquire);
        try {
            if (query.moveToFirst()) {
                if (!query.isNull(0)) {
                    l = Long.valueOf(query.getLong(0));
                }
            }
            return l;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * When several rows match, the last one read wins. A row that parses to null throws at
     * setReEdit_Id, and the catch returns whatever cardItem held. Returns null when the resolver
     * or URI is missing.
     */
    public CardItem getCardById(int id) {
        CardItem cardItem = null;
        Uri contentUri = BusinessCardContentProvider.g;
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
     * Only exact positions 0, 25, 50, 75 and 100 set rowCount 1 to 5 and notify the listener. The
     * float is truncated, so 49.9 becomes 49 and changes nothing.
     */
    @Override
    public void onSeekBarChanged(RangeSeekBar view) {

        float m = view.getRangeSeekBarState()[0].b;

        int progress = (int) view.getRangeSeekBarState()[0].b;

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
     * Caches one hex string per digestible. The cache lock is released between the lookup and the
     * put, so two threads can both miss and compute the digest; whichever puts last wins. The
     * digester borrowed from the pool in owner is always returned in the finally block, even when
     * hashing throws.
     */
    public final String computeHexDigest(Digestible digestible) {
        String string;
        synchronized (((MemoryCache) extra)) {
            string = (String) ((MemoryCache) extra).get(digestible);
        }
        if (string == null) {
            final DigestHasher cache = (DigestHasher) (((PreviewBinding2) owner).acquire());
            try {
                digestible.update(cache.digest);
                byte[] d = cache.digest.digest();
                char[] buf;
                int n = 0;
                // The hex buffer is shared by all callers, so it stays locked until the String has
                // copied it. new String(buf) takes the whole array, so the buffer length must be
                // exactly twice the digest length: a 32-byte digest needs 64 chars.
                synchronized (buf = CollectionUtils.HEX_BUFFER) {
                    char[] hexChars = CollectionUtils.HEX_DIGITS;
                    for (int i = 0; i < d.length; ++i) {
                        byte in = d[i];
                        // Each byte writes two chars, high nibble first: byte 0xAB writes
                        // HEX_DIGITS[10], then HEX_DIGITS[11]. The & 0xFF stops a negative byte
                        // from shifting to a negative index.
                        buf[n++] = hexChars[(in & 0xFF) >>> 4];
                        buf[n++] = hexChars[in & 0x0F];
                    }
                    string = new String(buf);
                }
            } finally {
                ((PreviewBinding2) owner).release(cache);
            }
        }
        synchronized ((MemoryCache) extra) {
            ((MemoryCache) extra).put(digestible, string);
            return string;
        }
    }

    /**
     * The insert is committed only if it returns normally; otherwise endTransaction rolls it back.
     */
    public void insertInTransaction(CardEntity card) {
        RoomDatabaseHolder db = (RoomDatabaseHolder) extra;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            ((RunnableWrapper) owner).insert(card);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Only updated_time is refreshed, so created_time keeps its insert value. Observers of the
     * provider URI are notified. Does nothing when the resolver or URI is missing.
     */
    public void updateCardJson(int columnId, String designJson) {
        Uri contentUri = BusinessCardContentProvider.g;
        ContentResolver resolver = (ContentResolver) extra;
        if (!(resolver == null || contentUri == null)) {
            ContentValues cv = new ContentValues();
            cv.put("json_data", designJson);
            SimpleDateFormat sd = MediaStoreQuery.DATE_FORMAT;
            Date date = new Date();
            cv.put("updated_time", MediaStoreQuery.DATE_FORMAT.format(date));
            resolver.update(contentUri, cv, "id =?", new String[]{"" + columnId});
            resolver.notifyChange(BusinessCardContentProvider.g, null);
        }
    }

    /**
     * Same contract as logBillingEvent, but carries a summary event.
     */
    public final void logBillingSummary(final zzga event) {
        if (event == null) {
            return;
        }
        try {
            final zzhd builder = zzhe.zzy();
            builder.zzn((zzgu) extra);
            builder.zzl(event);
            ((MigrationResult) owner).submit((zzhe) builder.zzf());
        } catch (final Throwable t) {
            zzb.zzl("BillingLogger", "Unable to log.", t);
        }
    }

    /**
     * If transport setup fails, the result is marked failed instead of throwing, so construction
     * always completes.
     */
    public DispatchHelper(Context context, zzgu billingContext) {
        mode = 18;
        MigrationResult migrationResult = new MigrationResult();

        try {
            TransportRuntime.initialize(context);
            CCTDestination destination = CCTDestination.INSTANCE;
            TransportFactory factory = TransportRuntime.getInstance().newFactory(destination);
            migrationResult.transport = factory.getTransport("PLAY_BILLING_LIBRARY", zzhe.class, Encoding.of("proto"), new PayloadTransformer(16));
        } catch (Throwable th) {
            migrationResult.failed = true;
        }
        owner = migrationResult;
        extra = billingContext;
    }

    /**
     * Mode 4 builds the cache and digester pool that computeHexDigest uses.
     */
    public DispatchHelper() {
        mode = 4;
        extra = new MemoryCache(1000L);
        owner = ViewUtils2.createPool(10, new MultiTypeCallback(18));
    }

    /**
     * Both branches share the database; they differ only in the argument given to RunnableWrapper.
     */
    public DispatchHelper(RoomDatabaseHolder roomDatabaseHolder, int i) {
        this.mode = i;
        switch (i) {
            case 17:
                extra = roomDatabaseHolder;
                owner = new RunnableWrapper(roomDatabaseHolder, 3);
                return;
            default:
                extra = roomDatabaseHolder;
                owner = new RunnableWrapper(roomDatabaseHolder, 1);
                return;
        }
    }

    public DispatchHelper(final Activity extra) {
        mode = 2;
        this.extra = extra;
    }

    /**
     * Builds the Gson eagerly, so owner already holds it before any query parses JSON.
     */
    public DispatchHelper(final Context context) {
        mode = 3;
        extra = context.getContentResolver();
        getGson();
    }

    public DispatchHelper(final SyncBuffer extra, final ImageLoadResult owner) {
        mode = 6;
        this.extra = extra;
        this.owner = owner;
    }

    /**
     * Mode 16 stores no Rect, so onApplyWindowInsets cannot be used on that instance.
     */
    public DispatchHelper(ViewPager viewPager, int i) {
        this.mode = i;
        switch (i) {
            case 16:
                owner = viewPager;
                return;
            default:
                owner = viewPager;
                extra = new Rect();
                return;
        }
    }

    /**
     * The empty extra makes processStickers fall back to the design's own sample image.
     */
    public DispatchHelper(StickerEditor stickerEditor) {
        mode = 8;
        owner = stickerEditor;
        extra = "";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
