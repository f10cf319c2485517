package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.ContentInfo;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.core.database.providers.BusinessCardContentProvider;
import com.infographicmaker.R;
import com.jaygoo.widget.RangeSeekBar;
import com.ui.activity.EditActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.eraser.EraserActivity;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

/**
 * One holder whose value means something different for each type tag. Each interface method casts
 * value to the class it expects, so calling a method meant for another type fails with
 * ClassCastException.
 */
public final class MultiHolder2 implements ContentSource, ClickListener, RangeListener, DialogActionListener, ActivityResultListener, ContentReceiver, ItemSource3, ResourceFetcher, Task2, AdListener2, UiSource, DismissListener {
    public static MultiHolder2 bitmapPoolInstance = null;
    public static MultiHolder2 defaultInstance = null;
    public final int type;
    public Object value;

    public MultiHolder2(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }

    /**
     * Returns normally only for an empty list. Any element leads to a throw: either from
     * checkElement or, failing that, a NullPointerException from throw null.
     */
    public static void requireEmpty(List list) {
        Iterator it = list.iterator();
        if (it.hasNext()) {
            StringUtils.checkElement(it.next());
            throw null;
        }
    }

    /**
     * Takes a bitmap of the given size and config from the shared pool, or allocates a new one on
     * a miss.
     */
    public static Bitmap getBitmap(int i, int i2, Bitmap.Config config) {
        BitmapPool bitmapPool = (BitmapPool) getBitmapPool().value;
        Bitmap bitmapB;
        synchronized (bitmapPool) {
            // A null config only changes the pool lookup; a miss below still calls createBitmap
            // with the config as passed.
            Bitmap.Config config2 = config != null ? config : BitmapPool.DEFAULT_CONFIG;
            bitmapB = ((LruBitmapStrategy) bitmapPool.strategy).get(i, i2, config2);
            if (bitmapB == null) {
                if (Log.isLoggable("nI", 3)) {
                    ((LruBitmapStrategy) bitmapPool.strategy).getClass();
                    LruBitmapStrategy.describe(AppCompatDrawableLoader.computeByteSize(i, i2, config), config);
                }
            } else {
                int iL = AppCompatDrawableLoader.getByteSize(bitmapB);
                LruBitmapStrategy lruBitmapStrategy = (LruBitmapStrategy) bitmapPool.strategy;
                lruBitmapStrategy.getClass();
                // A pooled bitmap leaves the pool, so its bytes no longer count toward the pool's
                // size.
                bitmapPool.currentSize -= iL;
                bitmapPool.tracker.getClass();
                // Resets alpha flags that an earlier user of this bitmap may have changed.
                bitmapB.setHasAlpha(true);
                bitmapB.setPremultiplied(true);
            }
            if (Log.isLoggable("nI", 2)) {
                ((LruBitmapStrategy) bitmapPool.strategy).getClass();
                LruBitmapStrategy.describe(AppCompatDrawableLoader.computeByteSize(i, i2, config), config);
            }
            if (Log.isLoggable("nI", 2)) {
                Objects.toString(bitmapPool.strategy);
            }
        }
        if (bitmapB != null) {
            // A reused bitmap still holds the previous pixels; clearing to transparent happens
            // outside the lock.
            bitmapB.eraseColor(0);
        } else {
            bitmapB = Bitmap.createBitmap(i, i2, config);
        }
        return bitmapB;
    }

    /**
     * Double-checked creation. Type 0 falls to the default branch of the byte constructor, so the
     * instance holds an ExecutorHolder.
     */
    public static MultiHolder2 getInstance() {
        if (defaultInstance == null) {
            synchronized (MultiHolder2.class) {
                if (defaultInstance == null) {
                    defaultInstance = new MultiHolder2((byte) 0, 0);
                }
            }
        }
        return defaultInstance;
    }

    public static MultiHolder2 getBitmapPool() {
        if (bitmapPoolInstance == null) {
            // Pool budget is 6291456 bytes, that is 6 × 1024 × 1024 (6 MiB). The holder is created
            // on first use.
            bitmapPoolInstance = new MultiHolder2(6291456);
        }
        return bitmapPoolInstance;
    }

    /**
     * Returns a bitmap to the pool. The bitmap must be non-null and not recycled, or this throws.
     */
    public static void putBitmap(Bitmap bitmap) {
        BitmapPool bitmapPool = (BitmapPool) getBitmapPool().value;
        synchronized (bitmapPool) {
            if (bitmap == null) {
                throw new NullPointerException("Bitmap must not be null");
            }
            if (bitmap.isRecycled()) {
                throw new IllegalStateException("Cannot pool recycled bitmap");
            }
            // Immutable bitmaps, bitmaps larger than the whole budget, and configs the pool does
            // not accept are recycled instead of pooled.
            if (!bitmap.isMutable() || ((LruBitmapStrategy) bitmapPool.strategy).getClass() == null || AppCompatDrawableLoader.getByteSize(bitmap) > bitmapPool.maxSize || !bitmapPool.allowedConfigs.contains(bitmap.getConfig())) {
                if (Log.isLoggable("nI", 2)) {
                    ((LruBitmapStrategy) bitmapPool.strategy).getClass();
                    LruBitmapStrategy.describe(AppCompatDrawableLoader.getByteSize(bitmap), bitmap.getConfig());
                    bitmap.isMutable();
                    bitmapPool.allowedConfigs.contains(bitmap.getConfig());
                }
                bitmap.recycle();
            } else {
                ((LruBitmapStrategy) bitmapPool.strategy).getClass();
                int iL = AppCompatDrawableLoader.getByteSize(bitmap);
                ((LruBitmapStrategy) bitmapPool.strategy).put(bitmap);
                bitmapPool.tracker.getClass();
                bitmapPool.currentSize += iL;
                if (Log.isLoggable("nI", 2)) {
                    ((LruBitmapStrategy) bitmapPool.strategy).getClass();
                    LruBitmapStrategy.describe(AppCompatDrawableLoader.getByteSize(bitmap), bitmap.getConfig());
                }
                if (Log.isLoggable("nI", 2)) {
                    Objects.toString(bitmapPool.strategy);
                }
                // Adding may push the pool over budget; trimming evicts until it is back within
                // maxSize.
                bitmapPool.trimToSize(bitmapPool.maxSize);
            }
        }
    }

    /**
     * Closes the text sheet before applying the font. The font reaches the current page only when
     * a listener is set and the pager is ready.
     */
    public final void applyFont(String str, String str2, Typeface typeface) {
        AddTextBottomSheetFragment addTextBottomSheetFragment = (AddTextBottomSheetFragment) this.value;
        addTextBottomSheetFragment.dismissSafely();
        TaggedPair taggedPair = addTextBottomSheetFragment.listener;
        if (taggedPair != null) {
            EditorFragment editorFragment = (EditorFragment) taggedPair.secondary;
            if (editorFragment.isPagerReady()) {
                ((StickerEditor) editorFragment.getCurrentFragment()).applyTextFont(false, str, 0, str2, typeface);
            }
        }
    }

    @Override
    public final void doNothing() {
    }

    @Override
    public final ClipData getClip2() {
        return ((ContentInfo) this.value).getClip();
    }

    /**
     * Buttons follow DialogInterface: -1 positive, -2 negative, -3 neutral.
     */
    @Override
    public final void onDialogButtonClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 1:
                // Type 1: neutral only dismisses. Positive turns API caching off, negative turns
                // it on. Both clear the request cache first, so stale responses are not served
                // under the new setting.
                if (i != -3) {
                    ViewHolderHost viewHolderHost = (ViewHolderHost) this.value;
                    if (i != -2) {
                        if (i == -1) {
                            if (AppUtils.isContextValid(viewHolderHost.baseActivity)) {
                                TaggedWrapper.getInstance(viewHolderHost.baseActivity.getApplicationContext()).getRequestQueue().getCache().clear();
                                AppStateManager appStateManagerGetPendingList = AppStateManager.getPendingList();
                                ((SharedPreferences.Editor) appStateManagerGetPendingList.primary).putBoolean("is_api_caching_enabled", false);
                                ((SharedPreferences.Editor) appStateManagerGetPendingList.primary).commit();
                            } else {
                                String str = ViewHolderHost.TAG;
                            }
                        }
                    } else if (AppUtils.isContextValid(viewHolderHost.baseActivity)) {
                        TaggedWrapper.getInstance(viewHolderHost.baseActivity.getApplicationContext()).getRequestQueue().getCache().clear();
                        AppStateManager appStateManagerGetPendingList2 = AppStateManager.getPendingList();
                        ((SharedPreferences.Editor) appStateManagerGetPendingList2.primary).putBoolean("is_api_caching_enabled", true);
                        ((SharedPreferences.Editor) appStateManagerGetPendingList2.primary).commit();
                    } else {
                        String str2 = ViewHolderHost.TAG;
                    }
                } else if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                break;
            case 18:
                // Type 18: positive opens this app's system settings page with request code 123;
                // negative only cancels.
                if (i != -2) {
                    if (i == -1) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        int i2 = EditActivity.DEFAULT_ZERO;
                        EditActivity editActivity = (EditActivity) this.value;
                        editActivity.getClass();
                        try {
                            if (AppUtils.isContextValid(editActivity)) {
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", editActivity.getPackageName(), null));
                                editActivity.startActivityForResult(intent, 123);
                            }
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                } else if (dialogInterface != null) {
                    dialogInterface.cancel();
                }
                break;
            case 19:
                // Type 19: positive resets the eraser fragment (if attached) and restores the
                // reset icon.
                if (i == -1) {
                    int i3 = EraserActivity.DEFAULT_MODE;
                    EraserActivity eraserActivity = (EraserActivity) this.value;
                    EraserFragment2 eraserFragment2 = (EraserFragment2) eraserActivity.getSupportFragmentManager().B(EraserFragment2.class.getName());
                    if (eraserFragment2 != null) {
                        eraserFragment2.resetAll();
                    }
                    ImageView imageView = eraserActivity.resetButton;
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.er_ic_reset_all);
                    }
                }
                break;
            default:
                // Default type: positive deletes the current design row by its re-edit id. The
                // list is reloaded only when a row was actually deleted. A failed delete, missing
                // id or missing helper shows the delete message instead.
                if (i == -1) {
                    DesignHolder designHolder = (DesignHolder) this.value;
                    MediaStoreQuery mediaStoreQuery = designHolder.designFragment.storageHelper;
                    MyDesignFragment myDesignFragment = designHolder.designFragment;
                    if (mediaStoreQuery != null && myDesignFragment.designDatabase != null) {
                        DesignItem designItem = myDesignFragment.designList;
                        if (designItem != null && designItem.getReEdit_Id() != null) {
                            DispatchHelper dispatchHelper = myDesignFragment.designDatabase;
                            int reEditId = myDesignFragment.designList.getReEdit_Id();
                            dispatchHelper.getClass();
                            if (((ContentResolver) dispatchHelper.extra).delete(BusinessCardContentProvider.CARDS_URI, FontUtils.buildWhereClause(reEditId, "id = "), null) > 0) {
                                DispatchHelper dispatchHelper2 = myDesignFragment.designDatabase;
                                if (dispatchHelper2 != null) {
                                    myDesignFragment.updateList(dispatchHelper2.loadAllCards());
                                }
                                break;
                            }
                            MyDesignFragment.forwardToActivity(myDesignFragment, myDesignFragment.getString(R.string.my_design_delete_template));
                            break;
                        }
                    }
                    MyDesignFragment.forwardToActivity(myDesignFragment, myDesignFragment.getString(R.string.my_design_delete_template));
                }
                break;
        }
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    /**
     * The first keyframe decides the evaluator. An empty list throws IndexOutOfBoundsException.
     */
    @Override
    public final Animation2 getConfig() {
        List list = (List) this.value;
        return ((Interpolator2) list.get(0)).isStatic() ? new KeyframeEvaluator(list, 1) : new PathPointFollower(list);
    }

    /**
     * Turns a granted/denied map into the arrays of a classic permission callback: true becomes 0
     * (granted), false becomes -1 (denied). The keys and values of one unchanged map iterate in
     * matching order, so the arrays line up.
     */
    @Override
    public final void onPermissionsResult(Object obj) {
        Map map = (Map) obj;
        String[] strArr = (String[]) map.keySet().toArray(new String[0]);
        ArrayList arrayList = new ArrayList(map.values());
        int[] iArr = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            iArr[i] = ((Boolean) arrayList.get(i)).booleanValue() ? 0 : -1;
        }
        androidx.fragment.app.r rVar = (androidx.fragment.app.r) this.value;
        // Takes the oldest pending request. If the target fragment is gone, the result is dropped.
        iv aVar = (iv) rVar.D.pollFirst();
        if (aVar != null) {
            String str = aVar.a;
            Fragment fragmentC = rVar.c.c(str);
            if (fragmentC != null) {
                fragmentC.onRequestPermissionsResult(aVar.c, strArr, iArr);
            }
        }
    }

    /**
     * Uses only the first picked image. Work is posted to the UI thread and skipped if the
     * fragment is detached.
     */
    @Override
    public final void onImagesPicked(List list) {
        MediaItem2 mediaItem2;
        try {
            list.size();
            BackgroundFragment backgroundFragment = (BackgroundFragment) this.value;
            // An empty list shows an error only when the button and activity exist. Otherwise
            // get(0) throws and the catch below absorbs it.
            if (list.size() == 0 && backgroundFragment.galleryButton != null && AppUtils.isContextValid(backgroundFragment.activity)) {
                backgroundFragment.showSnackbar(backgroundFragment.activity.getString(R.string.err_failed_to_pick_img));
            } else {
                mediaItem2 = (MediaItem2) list.get(0);
                if (AppUtils.isContextValid(backgroundFragment.activity) && backgroundFragment.isAdded()) {
                    backgroundFragment.activity.runOnUiThread(new DispatchRunnable(5, this, mediaItem2));
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public final List getItems() {
        return (List) this.value;
    }

    @Override
    public final boolean isReady() {
        List list = (List) this.value;
        // Ready only for exactly one static keyframe; an empty list returns false.
        return list.size() == 1 && ((Interpolator2) list.get(0)).isStatic();
    }

    @Override
    public final void onReset() {
        int type = this.type;
    }

    @Override
    public final void onGradientChanged(GradientData gradientData, int i) {
        switch (this.type) {
            case 8:
                gradientData.toString();
                GradientColor gradientColor = new GradientColor();
                // A null or empty color array produces no gradient and no callbacks.
                if (gradientData.getColorArray() != null && gradientData.getColorArray().length > 0) {
                    gradientColor.setAngle((float) gradientData.getAngle());
                    gradientColor.setGradientRadius(gradientData.getGradientRadius());
                    gradientColor.setGradientType(gradientData.getGradientType());
                    gradientColor.setColorList(AppUtils.colorsToStrings(gradientData.getColorArray()));
                    // The int argument is stored as the free flag of the gradient.
                    gradientColor.setIsFree(i);
                    gradientColor.toString();
                    GradientPickerFragment2 gradientPickerFragment2 = (GradientPickerFragment2) this.value;
                    ValueListener2 valueListener2 = gradientPickerFragment2.parentListener;
                    if (valueListener2 != null) {
                        valueListener2.onResult(gradientColor);
                    }
                    ValueListener2 valueListener22 = gradientPickerFragment2.parentListener;
                    if (valueListener22 != null) {
                        valueListener22.onResult(gradientColor);
                    }
                    if (gradientPickerFragment2.linearAdapter != null) {
                        Objects.toString(gradientColor);
                        gradientPickerFragment2.linearAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                GradientColor gradientColor2 = new GradientColor();
                if (gradientData.getColorArray() != null && gradientData.getColorArray().length > 0) {
                    gradientColor2.setAngle((float) gradientData.getAngle());
                    gradientColor2.setGradientRadius(gradientData.getGradientRadius());
                    gradientColor2.setGradientType(gradientData.getGradientType());
                    gradientColor2.setColorList(AppUtils.colorsToStrings(gradientData.getColorArray()));
                    gradientColor2.setIsFree(i);
                    ColorPickerHost colorPickerHost = (ColorPickerHost) this.value;
                    EditorListener2 editorListener2 = colorPickerHost.editorListener;
                    if (editorListener2 != null) {
                        editorListener2.onItemSelected(gradientColor2);
                    }
                    GradientListAdapter gradientListAdapter = colorPickerHost.gradientAdapter;
                    if (gradientListAdapter != null) {
                        gradientListAdapter.setSelectedGradient(gradientColor2);
                        colorPickerHost.gradientAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public final FontResult loadFont(AssetManager assetManager, String str) {
        return new FontLoadTask(assetManager, str, 1);
    }

    /**
     * Keeps the list ordered by key.order and creates it on first use. An entry goes before the
     * first strictly greater order, so equal orders keep insertion order: orders 1,2,2,3 plus a
     * new 2 puts it at index 3.
     */
    public final void insertSorted(TimedEntry timedEntry) {
        if (((LinkedList) this.value) == null) {
            this.value = new LinkedList();
        }
        ListIterator listIteratorListIterator = ((LinkedList) this.value).listIterator();
        while (true) {
            if (!listIteratorListIterator.hasNext()) {
                ((LinkedList) this.value).add(timedEntry);
                return;
            } else {
                int iNextIndex = listIteratorListIterator.nextIndex();
                if (((TimedEntry) listIteratorListIterator.next()).key.order > timedEntry.key.order) {
                    ((LinkedList) this.value).add(iNextIndex, timedEntry);
                    return;
                }
            }
        }
    }

    /**
     * Inserts each entry of the other holder one by one. A null source list does nothing, and the
     * source is left unchanged.
     */
    public final void mergeFrom(MultiHolder2 multiHolder2) {
        if (((LinkedList) multiHolder2.value) == null) {
            return;
        }
        if (((LinkedList) this.value) == null) {
            this.value = new LinkedList();
        }
        Iterator it = ((LinkedList) multiHolder2.value).iterator();
        while (it.hasNext()) {
            insertSorted((TimedEntry) it.next());
        }
    }

    /**
     * Refreshes the visible list, then reloads the fonts.
     */
    @Override
    public final void onResult(Object obj) {
        Boolean bool = (Boolean) obj;
        FontListFragment fontListFragment = (FontListFragment) this.value;
        androidx.recyclerview.widget.g gVar = fontListFragment.adapter;
        if (gVar != null) {
            gVar.notifyDataSetChanged();
        }
        fontListFragment.loadFonts(true);
    }

    /**
     * Appends a piece to a stack of ropes (the deque held in value, which the type 2 constructor
     * creates) so that piece sizes grow from top to bottom. Balanced pieces are pushed as they
     * are; unbalanced ones are split recursively into their left and right halves first, so bytes
     * keep their order.
     */
    public final void pushBalanced(ByteString2 ByteString2) {
        if (!ByteString2.isBalanced()) {
            // Only a Rope can be unbalanced here; any other unbalanced type throws
            // IllegalArgumentException.
            if (!(ByteString2 instanceof Rope)) {
                throw new IllegalArgumentException("Has a new type of ByteString been created? Found " + ByteString2.getClass());
            }
            Rope rope = (Rope) ByteString2;
            pushBalanced(rope.left);
            pushBalanced(rope.right);
            return;
        }
        int size = ByteString2.size();
        int[] iArr = Rope.minLengthByDepth;
        // binarySearch returns -(insertionPoint) - 1 for a size not in the table. The line below
        // turns that into insertionPoint - 1, the index of the largest entry not above size. For
        // entries 5, 8, 13, a size of 6 gives the index of 5.
        int iBinarySearch = Arrays.binarySearch(iArr, size);
        if (iBinarySearch < 0) {
            iBinarySearch = (-(iBinarySearch + 1)) - 1;
        }
        // The piece fits directly on the stack only if the top is at least the next table entry.
        // In the same example that bound is 8.
        int i = iArr[iBinarySearch + 1];
        ArrayDeque arrayDeque = (ArrayDeque) this.value;
        if (arrayDeque.isEmpty() || ((ByteString2) arrayDeque.peek()).size() >= i) {
            arrayDeque.push(ByteString2);
            return;
        }
        // Lower bound of the piece's own bucket (5 in the example). Smaller pieces on the stack
        // are folded together first so the new piece is not joined onto a run of tiny ropes.
        int i2 = iArr[iBinarySearch];
        ByteString2 ByteString22 = (ByteString2) arrayDeque.pop();
        // Each popped piece goes on the left, because deeper stack entries hold earlier bytes.
        while (!arrayDeque.isEmpty() && ((ByteString2) arrayDeque.peek()).size() < i2) {
            ByteString22 = new Rope((ByteString2) arrayDeque.pop(), ByteString22, null);
        }
        Rope rope2 = new Rope(ByteString22, ByteString2, null);
        // Keep absorbing the stack top while it is smaller than the next bound of the combined
        // size. This restores the growing-size order before the result is pushed.
        while (!arrayDeque.isEmpty()) {
            int size2 = rope2.size();
            int[] iArr2 = Rope.minLengthByDepth;
            int iBinarySearch2 = Arrays.binarySearch(iArr2, size2);
            int i3 = iBinarySearch2 < 0 ? (-(iBinarySearch2 + 1)) - 1 : iBinarySearch2;
            int i4 = i3 + 1;
            int i5 = iArr2[i4];
            if (((ByteString2) arrayDeque.peek()).size() >= i5) {
                break;
            } else {
                rope2 = new Rope((ByteString2) arrayDeque.pop(), rope2, null);
            }
        }
        arrayDeque.push(rope2);
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 14:
                ((ConsentCallback) this.value).refresh();
                break;
            default:
                SearchTagFragment searchTagFragment = (SearchTagFragment) this.value;
                String str = searchTagFragment.query;
                searchTagFragment.reloadTags();
                break;
        }
    }

    /**
     * Type 6 loads from assets and passes this holder as the font fetcher; other types use the
     * held LoaderCache.
     */
    @Override
    public final ResourceLoader buildLoader(AppStateManager appStateManager) {
        switch (this.type) {
            case 6:
                return new AssetPathLoader(0, (AssetManager) this.value, this);
            default:
                return new CachedResourceLoader((LoaderCache) this.value);
        }
    }

    @Override
    public final void onRangeChanged(RangeSeekBar rangeSeekBar) {
        // The float value is truncated to int. Only exactly 0, 25, 50, 75 and 100 map to indices 1
        // to 5; any other position is ignored.
        int i = (int) rangeSeekBar.getRangeSeekBarState()[0].b;
        BackgroundPatternFragment backgroundPatternFragment = (BackgroundPatternFragment) this.value;
        if (i != 0) {
            if (i != 25) {
                if (i != 50) {
                    if (i != 75) {
                        if (i == 100) {
                            String str = ApiConstants.TAG;
                            EditorListener2 editorListener2 = backgroundPatternFragment.listener;
                            if (editorListener2 != null) {
                                editorListener2.onNamedIndex(5, backgroundPatternFragment.pendingPath);
                            }
                        }
                    } else {
                        String str2 = ApiConstants.TAG;
                        EditorListener2 editorListener22 = backgroundPatternFragment.listener;
                        if (editorListener22 != null) {
                            editorListener22.onNamedIndex(4, backgroundPatternFragment.pendingPath);
                        }
                    }
                } else {
                    String str3 = ApiConstants.TAG;
                    EditorListener2 editorListener23 = backgroundPatternFragment.listener;
                    if (editorListener23 != null) {
                        editorListener23.onNamedIndex(3, backgroundPatternFragment.pendingPath);
                    }
                }
            } else {
                String str4 = ApiConstants.TAG;
                EditorListener2 editorListener24 = backgroundPatternFragment.listener;
                if (editorListener24 != null) {
                    editorListener24.onNamedIndex(2, backgroundPatternFragment.pendingPath);
                }
            }
        } else {
            String str5 = ApiConstants.TAG;
            EditorListener2 editorListener25 = backgroundPatternFragment.listener;
            if (editorListener25 != null) {
                editorListener25.onNamedIndex(1, backgroundPatternFragment.pendingPath);
            }
        }
    }

    /**
     * Type 13 prints one entry per line and returns an empty string when no list exists yet.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 13:
                if (((LinkedList) this.value) != null) {
                    StringBuilder sb = new StringBuilder();
                    Iterator it = ((LinkedList) this.value).iterator();
                    while (it.hasNext()) {
                        TimedEntry timedEntry = (TimedEntry) it.next();
                        sb.append(timedEntry.toString());
                        sb.append('\n');
                    }
                    return sb.toString();
                }
                break;
            case 16:
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            default:
                return super.toString();
        }
        return "";
    }

    public final void writeBool(int i, boolean z) throws IOException {
        ((WireSizeUtil) this.value).writeBool(i, z);
    }

    public final void writeDouble(int i, double d) throws IOException {
        WireSizeUtil wireSizeUtil = (WireSizeUtil) this.value;
        wireSizeUtil.getClass();
        // Raw bits keep NaN payloads exactly as they are; the value is written as a fixed 8-byte
        // field.
        wireSizeUtil.writeFixed64(i, Double.doubleToRawLongBits(d));
    }

    public final void writeEnum(int i, int i2) throws IOException {
        ((WireSizeUtil) this.value).writeInt32(i, i2);
    }

    public final void writeFixed32(int i, int i2) throws IOException {
        ((WireSizeUtil) this.value).writeFixed32(i, i2);
    }

    public final void writeFixed64(int i, long j) throws IOException {
        ((WireSizeUtil) this.value).writeFixed64(i, j);
    }

    public final void writeFloat(int i, float f) throws IOException {
        WireSizeUtil wireSizeUtil = (WireSizeUtil) this.value;
        wireSizeUtil.getClass();
        // Raw float bits are written as a fixed 4-byte field.
        wireSizeUtil.writeFixed32(i, Float.floatToRawIntBits(f));
    }

    /**
     * A group has no length prefix. It is framed by a start tag (wire type 3) and an end tag (wire
     * type 4) with the same field number.
     */
    public final void writeGroup(int i, Object obj, MessageSchema messageSchema) throws IOException {
        MessageCaster messageCaster = (MessageCaster) obj;
        WireSizeUtil wireSizeUtil = (WireSizeUtil) this.value;
        wireSizeUtil.writeTag(i, 3);
        // wrapper is this holder (set in the WireSizeUtil constructor), so nested fields are
        // written to the same output.
        messageSchema.writeTo(messageCaster, wireSizeUtil.wrapper);
        wireSizeUtil.writeTag(i, 4);
    }

    public final void writeInt32(int i, int i2) throws IOException {
        ((WireSizeUtil) this.value).writeInt32(i, i2);
    }

    /**
     * A signed int64 is written as the same unsigned varint, so a negative value uses the full
     * 64-bit width.
     */
    public final void writeInt64(int i, long j) throws IOException {
        ((WireSizeUtil) this.value).writeUInt64(i, j);
    }

    public final void writeMessage(int i, ByteString2 ByteString2) throws IOException {
        ((WireSizeUtil) this.value).writeBytes(i, ByteString2);
    }

    public final void writeMessageField(int i, Object obj, MessageSchema messageSchema) throws IOException {
        ((WireSizeUtil) this.value).writeMessage(i, (MessageCaster) obj, messageSchema);
    }

    public final void writeSFixed32(int i, int i2) throws IOException {
        ((WireSizeUtil) this.value).writeFixed32(i, i2);
    }

    public final void writeSFixed64(int i, long j) throws IOException {
        ((WireSizeUtil) this.value).writeFixed64(i, j);
    }

    /**
     * ZigZag encoding maps signed values onto small unsigned ones: 0→0, -1→1, 1→2, -2→3. Small
     * negative numbers therefore stay short as varints.
     */
    public final void writeSInt32(int i, int i2) throws IOException {
        ((WireSizeUtil) this.value).writeUInt32(i, (i2 >> 31) ^ (i2 << 1));
    }

    /**
     * 64-bit ZigZag: the arithmetic shift by 63 gives all ones for a negative j and zero
     * otherwise.
     */
    public final void writeSInt64(int i, long j) throws IOException {
        ((WireSizeUtil) this.value).writeUInt64(i, (j >> 63) ^ (j << 1));
    }

    public final void writeUInt32(int i, int i2) throws IOException {
        ((WireSizeUtil) this.value).writeUInt32(i, i2);
    }

    public final void writeUInt64(int i, long j) throws IOException {
        ((WireSizeUtil) this.value).writeUInt64(i, j);
    }

    /**
     * Always refreshes the loading state. A snackbar appears only when the fragment is visible and
     * attached and its activity is the main card activity; errors are only printed.
     */
    public final void notifyActivity(String str) {
        CategoryListFragment categoryListFragment = (CategoryListFragment) this.value;
        categoryListFragment.updateLoadingState();
        if (categoryListFragment.getUserVisibleHint() && AppUtils.isContextValid(categoryListFragment.activity)) {
            categoryListFragment.getClass();
            try {
                if (AppUtils.isContextValid(categoryListFragment.activity) && categoryListFragment.isAdded()) {
                    Activity activity = categoryListFragment.activity;
                    if (activity instanceof NEWBusinessCardMainActivity) {
                        ((NEWBusinessCardMainActivity) activity).showSnackbar(str);
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Type 12 keeps the array itself, not a copy.
     */
    public MultiHolder2(byte[] bArr) {
        this.type = 12;
        CachedNode cachedNode = CachedNodes.DEFAULT;
        this.value = bArr;
    }

    /**
     * Type 24 holds a bitmap pool with a budget of i bytes.
     */
    public MultiHolder2(int i) {
        this.type = 24;
        this.value = new BitmapPool(i);
    }

    public MultiHolder2(ContentInfo contentInfo) {
        this.type = 16;
        // getClass() makes a null argument fail here with NullPointerException.
        contentInfo.getClass();
        this.value = (ContentInfo) contentInfo;
    }

    /**
     * The byte argument only selects this constructor. Type 2 holds the rope stack, type 13 starts
     * with no list, type 23 leaves value null, type 29 holds a LoaderCache(4), and all other types
     * hold an ExecutorHolder.
     */
    public MultiHolder2(byte b, int i) {
        this.type = i;
        switch (i) {
            case 2:
                this.value = new ArrayDeque();
                break;
            case 13:
                this.value = null;
                break;
            case 23:
                break;
            case 29:
                this.value = new LoaderCache(4);
                break;
            default:
                this.value = new ExecutorHolder();
                break;
        }
    }

    public MultiHolder2(MigrationSet migrationSet) {
        this.type = 25;
        // Copies the migrations into a read-only map, so later changes to migrationSet are not
        // seen here.
        this.value = Collections.unmodifiableMap(new HashMap(migrationSet.migrations));
    }

    public MultiHolder2(WireSizeUtil wireSizeUtil) {
        this.type = 15;
        NullChecks.checkNotNull(wireSizeUtil, "output");
        this.value = wireSizeUtil;
        // Back-reference so that writeGroup and nested messages write through this holder.
        wireSizeUtil.wrapper = this;
    }
}
