package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.ImageDecoder;
import android.graphics.Shader;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;
import com.ui.activity.FullScreenActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.view.sticker.StickerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * One class serving many roles: type picks the role, and what primary and secondary hold depends
 * on it, as set by the matching constructor.
 */
public class TaggedPair implements DownloadListener, AttachmentHelper,
        ImageCodec, FontCallback, ResourceHelper, DialogActionListener, FontApplier, CatalogListener {

    public static TaggedPair instance;
    /**
     * The order fixes the indices read in initDrawables: 0 is the indeterminate drawable, 1 the
     * progress drawable.
     */
    public static final int[] progressAttrs = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    public final int type;
    public Object primary;
    public Object secondary;

    /**
     * Arguments arrive as (type, secondary, primary), not in the order the four-argument
     * constructor takes them.
     */
    public TaggedPair(int i, Object secondary, Object primary) {
        this.type = i;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Builds the shared instance on first use with type 0, which takes the default branch of the
     * int constructor.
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

    public static TaggedPair ofOptions(String... strings) {
        try {
            ByteString[] byteStrings = new ByteString[strings.length];
            Buffer2 buffer = new Buffer2();
            int i = 0;
            while (true) {
                int length = strings.length;
                if (i < length) {
                    String str = strings[i];
                    String[] replacements = ImageSource2.REPLACEMENT_CHARS;
                    // write the option as a quoted, escaped string
                    buffer.writeByte(34);
                    int length2 = str.length();
                    String string = str;
                    int i2 = 0;
                    for (int offset = 0; offset < length2; offset++) {
                        String replacement;
                        char ch = string.charAt(offset);
                        // Characters below 128 are escaped only where the replacement table has an
                        // entry. Above 127, only U+2028 and U+2029 are escaped and everything else
                        // passes through.
                        if (ch < 128) {
                            replacement = replacements[ch];
                            if (replacement == null) {
                                continue;
                            }
                        } else if (ch == 8232) {
                            replacement = "\\u2028";
                        } else if (ch == 8233) {
                            replacement = "\\u2029";
                        } else {
                            continue;
                        }
                        if (i2 < offset) {
                            buffer.writeUtf8(string, i2, offset);
                        }
                        buffer.writeUtf8(replacement, 0, replacement.length());
                        i2 = offset + 1;
                    }

                    if (i2 < length2) {
                        buffer.writeUtf8(string, i2, length2);
                    }
                    buffer.writeByte(34);
                    // drop the leading quote, keep the trailing one
                    buffer.readByte();
                    Object hexDigits = ByteString.HEX_DIGITS;
                    // Reading buffer.size bytes empties the buffer, so the next option starts from
                    // nothing.
                    byteStrings[i] = new ByteString(buffer.readByteArray(buffer.size));
                    i++;
                } else {
                    // Result of type 21: the copied raw strings in primary, the set of encoded
                    // options in secondary.
                    String[] copies = strings.clone();
                    ByteStringSet set = ByteStringSet.of(byteStrings);
                    return new TaggedPair(copies, 21, set, false);
                }
            }
        } catch (IOException impossible) {
            throw new AssertionError(impossible);
        }
    }

    public static DrawableResource decodeAnimatedImage(
            ImageDecoder.Source source,
            int targetWidth,
            int targetHeight,
            LoadOptions options)
            throws IOException {
        Drawable result = ImageDecoder.decodeDrawable(
                source,
                new SizeLimiter(targetWidth, targetHeight, options));
        // Anything other than an AnimatedImageDrawable, such as a still image, is reported as an
        // IOException instead of being returned.
        if (!(result instanceof AnimatedImageDrawable)) {
            throw new IOException(
                    "Received unexpected drawable type for animated image, failing: " + result);
        }
        return new DrawableResource(
                (AnimatedImageDrawable) result, 0);
    }

    /**
     * Lookup for type 18, where primary is the sentinel head of a circular doubly linked list and
     * secondary maps each key to its node. A missing key gets a new node. A found key makes the
     * caller's key a duplicate, which is recycled. Returns the last item stored under the key, or
     * null. A node left empty stays linked until evictOldest passes it.
     */
    public Object removeLast(PooledItem pooledItem) {
        LinkedNode entry = (LinkedNode) ((HashMap) secondary).get(pooledItem);
        if (entry == null) {
            entry = new LinkedNode(pooledItem);
            ((HashMap) secondary).put(pooledItem, entry);
        } else {
            pooledItem.recycle();
        }
        // unlink the entry, then link it in again right beside the head
        LinkedNode next = entry.next;
        // Unlinks the entry from wherever it sat and relinks it just before the head. That is the
        // far end from where evictOldest starts, so entries read recently are evicted last.
        next.prev = entry.prev;
        entry.prev.next = next;
        entry.next = (LinkedNode) primary;
        entry.prev = entry.next.prev;
        entry.prev.next = entry;
        entry.next.prev = entry;
        ArrayList arrayList = entry.items;
        int size = arrayList != null ? arrayList.size() : 0;
        if (size > 0) {
            ArrayList arrayList2 = entry.items;
            return arrayList2.remove(size - 1);
        }
        return null;
    }

    public ArrayList getDependentIds(String str) {
        ArrayList arrayList;
        SqlStatement statement = SqlStatement.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        // A null id binds SQL NULL, and a comparison with NULL matches no row, so the list comes
        // back empty.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }

        RoomDatabaseHolder database = (RoomDatabaseHolder) primary;
        database.ensureQueryAllowed();
        Cursor cursor = database.query(statement);
        try {
            ArrayList arrayList2 = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList2.add(cursor.getString(0));
            }

            arrayList = arrayList2;
        } finally {
            cursor.close();
            statement.release();
        }

        return arrayList;
    }

    public boolean hasCompletedPrerequisites(String str) {
        // Yields 1 when no prerequisite of the work spec is in a state other than 2, so a spec
        // with no prerequisites at all counts as ready.
        SqlStatement sqlStatement = SqlStatement.acquire(
                1,
                "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
        if (str == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, str);
        }
        RoomDatabaseHolder database = (RoomDatabaseHolder) primary;
        database.ensureQueryAllowed();
        Cursor cursor = database.query(sqlStatement);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0) != 0;
            } else {
                // Reading no row at all is taken as not ready.
                return false;
            }
        } finally {
            cursor.close();
            sqlStatement.release();
        }
    }

    public void initDrawables(AttributeSet attributeSet, int i) {
        ProgressBar progressBar = (ProgressBar) primary;
        StyledAttributes attributes = StyledAttributes.obtainWithStyle(
                progressBar.getContext(),
                attributeSet,
                progressAttrs,
                i,
                0);
        Drawable indeterminateDrawable = attributes.getCachedDrawable(0);
        if (indeterminateDrawable != null) {
            if (indeterminateDrawable instanceof AnimationDrawable) {
                AnimationDrawable result = (AnimationDrawable) indeterminateDrawable;
                int count = result.getNumberOfFrames();
                AnimationDrawable toUseDrawable = new AnimationDrawable();
                toUseDrawable.setOneShot(result.isOneShot());

                for (int index = 0; index < count; ++index) {
                    Drawable backgroundDrawable = toRoundedDrawable(
                            result.getFrame(index),
                            true);
                    // Frames come back wrapped in ClipDrawables. Level 10000 is the maximum, so
                    // each frame shows in full instead of being clipped away.
                    backgroundDrawable.setLevel(10000);
                    toUseDrawable.addFrame(backgroundDrawable, result.getDuration(index));
                }

                toUseDrawable.setLevel(10000);
                indeterminateDrawable = toUseDrawable;
            }

            progressBar.setIndeterminateDrawable(indeterminateDrawable);
        }

        Drawable progressDrawable = attributes.getCachedDrawable(1);
        if (progressDrawable != null) {
            progressBar.setProgressDrawable(toRoundedDrawable(
                    progressDrawable,
                    false));
        }

        // Recycled only after both drawables have been read.
        attributes.recycle();
    }

    public void dispatchResult(TypefaceResult result) {
        int resultCode = result.resultCode;
        Handler handler = (Handler) secondary;
        EditorHolder binding = (EditorHolder) primary;
        // A result code of 0 posts the typeface, and any other code posts the code itself. Both
        // run on the handler's thread, not the caller's.
        if (resultCode == 0) {
            handler.post(new DispatchRunnable(
                    binding,
                    7,
                    result.typeface,
                    false));
        } else {
            handler.post(new CodeDispatchRunnable(
                    binding,
                    resultCode,
                    3));
        }
    }

    /**
     * Adds obj under the key. An existing node keeps its place in the list, and the duplicate key
     * passed in is recycled.
     */
    public void put(PooledItem pooledItem, Object obj) {
        LinkedNode entry = (LinkedNode) ((HashMap) secondary).get(pooledItem);
        if (entry == null) {
            entry = new LinkedNode(pooledItem);
            // Self-links the node first, so it is a valid one-element ring before it is spliced
            // in.
            entry.prev = entry;
            entry.next = entry;
            // link the new entry in beside the head, on the other side than removeLast does
            LinkedNode head = (LinkedNode) primary;
            // New keys go right after the head, the first place evictOldest looks, so a key that
            // is only ever put and never read is evicted first.
            entry.next = head.next;
            entry.prev = head;
            head.next = entry;
            entry.next.prev = entry;
            ((HashMap) secondary).put(pooledItem, entry);
        } else {
            pooledItem.recycle();
        }

        if (entry.items == null) {
            entry.items = new ArrayList<>();
        }
        entry.items.add(obj);
    }

    /**
     * Type 11 keeps a per-key lock map in primary and a pool of spare entries in secondary. Each
     * call drops one holder. At zero the entry leaves the map and goes back to the pool, which
     * keeps at most 10 entries and drops the rest.
     */
    public void release(String safeKey) {
        LockEntry entry;
        synchronized (this) {
            Object found = ((HashMap) primary).get(safeKey);
            AppCompatDrawableLoader.checkNotNull(found, "Argument must not be null");
            entry = (LockEntry) found;
            // Releasing more often than acquiring fails here, before the count can go negative.
            if (entry.interestedThreads < 1) {
                throw new IllegalStateException(
                        "Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + entry.interestedThreads);
            }
            entry.interestedThreads -= 1;
            if (entry.interestedThreads == 0) {
                LockEntry removed = (LockEntry) ((HashMap) primary).remove(safeKey);
                if (!removed.equals(entry)) {
                    throw new IllegalStateException(
                            "Removed the wrong lock, expected to remove: " + entry + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }

                TaggedWrapper pool = (TaggedWrapper) secondary;
                synchronized (pool.value) {
                    if (((ArrayDeque) pool.value).size() < 10) {
                        ((ArrayDeque) pool.value).offer(removed);
                    }
                }
            }
        }
        // The unlock runs after the monitor on this object is let go, so other threads may already
        // be using the map.
        entry.lock.unlock();
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 18:
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                LinkedNode entry = (LinkedNode) primary;
                boolean hasEntries = false;
                // Lists nodes from head.prev back toward the head, the reverse of eviction order,
                // e.g. "GroupedLinkedMap( {a:2}, {b:0} )".
                for (LinkedNode node = entry.prev; !node.equals(entry); node = node.prev) {
                    hasEntries = true;
                    sb.append('{');
                    sb.append(node.value);
                    sb.append(':');
                    sb.append(node.items != null ? node.items.size() : 0);
                    sb.append("}, ");
                }

                // Trims the trailing ", " only when a node was printed; an empty map gives
                // "GroupedLinkedMap(  )".
                if (hasEntries) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Walks from head.next toward head.prev and returns the last item of the first node that has
     * any. Empty nodes met on the way are unlinked, dropped from the map and their key recycled.
     * Returns null once every node is empty.
     */
    public Object evictOldest() {
        LinkedNode entry = (LinkedNode) primary;
        for (LinkedNode node = ((LinkedNode) primary).next;
             !node.equals(entry);
             node = node.next) {
            ArrayList arrayList = node.items;
            int size = arrayList != null ? arrayList.size() : 0;
            Object removed = size > 0 ? node.items.remove(size - 1) : null;
            if (removed != null) {
                return removed;
            }
            // the node is empty: unlink it and drop its key
            LinkedNode next = node.next;
            next.prev = node.prev;
            node.prev.next = next;
            ((HashMap) secondary).remove(node.value);
            ((PooledItem) node.value).recycle();
        }
        return null;
    }

    public Drawable toRoundedDrawable(Drawable drawable, boolean z10) {
        Drawable wrappedDrawable = drawable;

        if (wrappedDrawable instanceof ProxyDrawable) {
            ((ProxyDrawableBase) (ProxyDrawable) wrappedDrawable).getClass();
            return wrappedDrawable;
        } else {
            if (wrappedDrawable instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) wrappedDrawable;
                int count = layerDrawable.getNumberOfLayers();
                Drawable[] layers = new Drawable[count];
                for (int i = 0; i < count; ++i) {
                    int id1 = layerDrawable.getId(i);
                    layers[i] = toRoundedDrawable(
                            layerDrawable.getDrawable(i),
                            id1 == android.R.id.progress || id1 == android.R.id.secondaryProgress);
                }

                LayerDrawable newLayerDrawable = new LayerDrawable(layers);
                int index = 0;
                // Ids are copied so the progress bar can still find its layers by id. Gravity,
                // size and insets are copied so the layout matches the source.
                for (; index < count; ++index) {
                    newLayerDrawable.setId(index, layerDrawable.getId(index));
                    newLayerDrawable.setLayerGravity(index, layerDrawable.getLayerGravity(index));
                    newLayerDrawable.setLayerWidth(index, layerDrawable.getLayerWidth(index));
                    newLayerDrawable.setLayerHeight(index, layerDrawable.getLayerHeight(index));
                    newLayerDrawable.setLayerInsetLeft(index, layerDrawable.getLayerInsetLeft(index));
                    newLayerDrawable.setLayerInsetRight(index, layerDrawable.getLayerInsetRight(index));
                    newLayerDrawable.setLayerInsetTop(index, layerDrawable.getLayerInsetTop(index));
                    newLayerDrawable.setLayerInsetBottom(index, layerDrawable.getLayerInsetBottom(index));
                    newLayerDrawable.setLayerInsetStart(index, layerDrawable.getLayerInsetStart(index));
                    newLayerDrawable.setLayerInsetEnd(index, layerDrawable.getLayerInsetEnd(index));
                }


                return newLayerDrawable;
            } else if (wrappedDrawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                // Only the first bitmap seen is kept in secondary; later calls leave it alone.
                if ((Bitmap) secondary == null) {
                    secondary = bitmap;
                }

                // Eight radii, an x and y pair per corner, give each corner a 5-pixel rounding.
                float[] radius = new float[] {5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
                RoundRectShape shape = new RoundRectShape(radius, null, null);
                ShapeDrawable toShowDrawable = new ShapeDrawable(shape);
                // REPEAT tiles the bitmap across the width, and CLAMP extends its edge rows down
                // the height.
                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
                toShowDrawable.getPaint().setShader(shader);
                toShowDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());

                // Gravity 3 is LEFT and orientation 1 is horizontal, so the shown part grows from
                // the left as the level rises.
                return z10 ? new ClipDrawable(
                        toShowDrawable,
                        3,
                        1) : toShowDrawable;
            } else {
                // Other drawable types are returned unchanged.
                return wrappedDrawable;
            }
        }
    }

    @Override
    public File getDiskCacheDirectory() {
        File cacheDir = ((Context) primary).getCacheDir();
        // getCacheDir can give null, and the caller then gets null instead of a path. The
        // subfolder is secondary when set.
        if (cacheDir == null) {
            return null;
        } else {
            return secondary != null ? new File(
                    cacheDir,
                    (String) secondary) : cacheDir;
        }
    }

    @Override
    public void removeFile() {
        AddTextBottomSheetFragment fragment = (AddTextBottomSheetFragment) secondary;
        FileUtils.deleteFile(
                fragment.downloadDir + "/"
                        + ((String) primary));
        fragment.fileManager.getClass();
        FileManager.removeEntry(
                fragment.downloadDir + "/"
                        + ((String) primary));
        fragment.updateDownloadState(true);
    }

    @Override
    public void onDialogClick(DialogInterface dialog, int which) {
        switch(this.type) {
            case 20:
                // -1 is DialogInterface.BUTTON_POSITIVE; other buttons do nothing for this type.
                if (which == -1) {
                    ArrayList bgItem = (ArrayList) primary;
                    if (bgItem != null) {
                        CallbackDispatcher4 bgItemPickListener = (CallbackDispatcher4) secondary;
                        FieldEditor bgTemplateFragment = (FieldEditor) bgItemPickListener.editor;
                        if (bgTemplateFragment.adapter != null
                                && bgTemplateFragment.stickerData != null
                                && ((StickerData2) bgTemplateFragment.stickerData).getItemData() != null) {
                            bgTemplateFragment = (FieldEditor) bgItemPickListener.editor;
                            ((StickerData2) bgTemplateFragment.stickerData).getItemData().remove(bgItem);
                            bgTemplateFragment.adapter.items = ((StickerData2) bgTemplateFragment.stickerData).getItemData();
                            bgTemplateFragment.adapter.notifyDataSetChanged();
                            // The add button is hidden once the list reaches
                            // TemplateState.maxValue and shown again below it.
                            if (((ArrayList) bgTemplateFragment.adapter.items).size() >= TemplateState.maxValue) {
                                bgTemplateFragment.addButton.setVisibility(8);
                            } else {
                                bgTemplateFragment.addButton.setVisibility(0);
                            }

                            EditorListener2 editorListener = bgTemplateFragment.editorListener;
                            if (editorListener != null) {
                                editorListener.onItemsChanged(((StickerData2) bgTemplateFragment.stickerData).getItemData());
                            }
                        }
                    }
                }
                break;
            case 24:
                switch(which) {
                    // -2 is BUTTON_NEGATIVE, which only closes the dialog.
                    case -2:
                        if (dialog != null) {
                            dialog.cancel();
                        }
                        break;
                    case -1:
                        if (dialog != null) {
                            dialog.cancel();
                        }

                        Activity activity = (Activity) primary;
                        ComponentActivity mainActivity = (NEWBusinessCardMainActivity) secondary;

                        try {
                            if (AppUtils.isContextValid(activity)) {
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                                intent.setData(uri);
                                // Opens this app's system details page. The result returns to the
                                // main activity with request code 123, and any failure is only
                                // printed.
                                mainActivity.startActivityForResult(intent, 123);
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                }
                break;
            default:
                // For other types, a positive click confirms with the string held in primary.
                if (which == -1) {
                    ((ConfirmationHost) secondary).onConfirm(
                            (String)
                                    primary,
                            true);
                }
        }
    }

    public void addSampleText(Text text) {
        EditorFragment self = (EditorFragment) secondary;
        if (self.isPagerReady()) {
            CardEditorFragment page = (CardEditorFragment) self.getCurrentFragment();
            // These flags are set before the try, so they stay set even when adding the sticker
            // fails.
            page.hasChanges = true;
            page.isSaved = false;

            try {
                if (page.editModeActive) {
                    page.exitEditMode();
                }

                // This is a static flag, so it stays true for texts created after this call.
                TextStyleDefaults.isItalic = true;
                text.setText("Sample Text");
                TextSticker sticker = page.createTextSticker(text);
                sticker.setUpdatedTextSize(true);
                // Pre-increment: with stickerCount at 0, the first sticker gets id 1.
                int stickerId = ++page.stickerCount;
                page.stickerView.addSticker(sticker, stickerId);
                page.currentSticker = sticker;
                page.stickerView.getChildCount();
                StickerItem sticker1 = page.currentSticker;
                if (sticker1 != null) {
                    StickerView stickerView = page.stickerView;
                    if (stickerView != null && sticker1 instanceof TextSticker) {
                        Text textData = stickerView.extractText((TextSticker) sticker1);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("text_sticker", textData);
                        // Opens the editor with the new sticker's text when it can be read,
                        // otherwise with no bundle.
                        page.openEditor(3, bundle);
                        return;
                    }
                }

                page.openEditor(3, null);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    public void bindPager(ScrollingPagerIndicator indicator, Object p2) {
        switch(this.type) {
            case 16:
                ViewPager2 pager = (ViewPager2) p2;
                FullScreenActivity fullScreenActivity = (FullScreenActivity) secondary;
                ((ScrollingPagerIndicator) fullScreenActivity.binding.pagerIndicator).setDotCount(((ArrayList) fullScreenActivity.pagerAdapter.items).size());
                ((ScrollingPagerIndicator) fullScreenActivity.binding.pagerIndicator).setCurrentPosition(((ViewPager2) fullScreenActivity.binding.viewPager).getCurrentItem());
                // The listener is kept in primary so unbindPager can remove the same instance.
                primary = new PageChangeListener(this, 0);
                pager.a((PageChangeListener) primary);
                break;
            default:
                pager = (ViewPager2) p2;
                EditorFragment editorFragment = (EditorFragment) secondary;
                editorFragment.viewPager = pager;
                editorFragment.pagerIndicator = indicator;
                if (indicator != null) {
                    indicator.setDotCount(editorFragment.pagerAdapter.p.size());
                    indicator.setCurrentPosition(editorFragment.viewPager.getCurrentItem());
                }

                primary = (PageChangeListener) new PageChangeListener(this, 1);
                pager.a((PageChangeListener) primary);
        }

    }

    public void unbindPager() {
        switch(type) {
            case 16:
                FullScreenActivity fullScreenActivity = (FullScreenActivity) secondary;
                MultiTypeAdapter multiTypeAdapter = fullScreenActivity.pagerAdapter;
                PageChangeListener pageChangeListener = (PageChangeListener) this.primary;
                // There is nothing to remove if bindPager never ran.
                if (pageChangeListener != null) {
                    ((ArrayList) ((ViewPager2) fullScreenActivity.binding.viewPager).d.b).remove(pageChangeListener);
                }

                break;
            default:
                EditorFragment editorFragment = (EditorFragment) this.secondary;
                androidx.recyclerview.widget.g pagerAdapter = editorFragment.pagerAdapter;
                if (pagerAdapter != null) {
                    pagerAdapter.unregisterAdapterDataObserver(null);
                }

                ViewPager2 pager = editorFragment.viewPager;
                if (pager != null) {
                    PageChangeListener pageChangeListener2 = (PageChangeListener) primary;
                    ((ArrayList) pager.d.b).remove(pageChangeListener2);
                }
        }
    }

    @Override
    public void showNetworkError(ConnectionError response) {
        AddTextBottomSheetFragment fragment = (AddTextBottomSheetFragment) this.secondary;
        fragment.updateDownloadState(false);
        // noInternet wins when both flags are set. With neither flag set, no message is shown, but
        // the progress bar is still hidden.
        if (response.noInternet) {
            fragment.showErrorMessage("No internet connection");
        } else if (response.serverError) {
            fragment.showErrorMessage(
                    "We are unable to connect with server. Please try again !");
        }

        fragment.hideDefaultProgressBar();
    }

    @Override
    public boolean encodeToFile(Object data, File file, LoadOptions options) {
        // The drawable's bitmap is rewrapped as a pooled bitmap resource so the encoder in
        // secondary can write it.
        Bitmap value = ((BitmapDrawable) ((RecyclableResource) data).get()).getBitmap();
        BitmapResource bitmapResource = new BitmapResource((BitmapPool) primary, value);
        return ((ImageCodec) secondary).encodeToFile(bitmapResource, file, options);
    }

    @Override
    public void handleUrl(String s) {
        TextureLoadCallback callback = (TextureLoadCallback) secondary;
        for (int index = 0; index < ((TexturePicker) callback.target).textureList.size(); ++index) {
            ArrayList textureList = ((TexturePicker) callback.target).textureList;
            if (textureList.get(index) != null && (((String) textureList.get(index)).startsWith("http://")
                    || ((String) textureList.get(index)).startsWith("https://"))) {
                textureList.remove(textureList.get(index));
                break;
            }
        }

        // Without a listener the progress stays visible and the result is not delivered.
        if (((TexturePicker) callback.target).listener != null) {
            ((ProgressFragment) primary).hideProgress();
            ((TexturePicker) callback.target).listener.onResult(3, s);
        }
    }

    @Override
    public DecodedImage decodeFromSource(LoadOptions options) {
        return ((ImageCodec) secondary).decodeFromSource(options);
    }

    @Override
    public void applyFontTypefaces() {
        ArrayList localArrayList = (ArrayList) primary;
        if (localArrayList != null) {
            try {
                if (localArrayList.size() > 0) {
                    Iterator familyIterator = localArrayList.iterator();
                    while (familyIterator.hasNext()) {
                        FontFamily family = (FontFamily) familyIterator.next();
                        if (family != null) {
                            // A throw from any font stops the loop, and later fonts keep their old
                            // typeface.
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

    public void dispatchCreate(boolean onlyRecursive) {
        // Lifecycle dispatch for type 15. The parent fragment's manager gets the event first with
        // true, so ancestors reach only their recursive callbacks. This list follows, filtered by
        // onlyRecursive.
        Fragment fragment = ((androidx.fragment.app.r) secondary).w;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchCreate(true);
        }

        Iterator<CallbackEntry> iterator = ((CopyOnWriteArrayList<CallbackEntry>) primary).iterator();
        while (iterator.hasNext()) {
            CallbackEntry entry = iterator.next();
            if (onlyRecursive && !entry.recursive) {
                continue;
            }

            // getClass throws only on a null callback; nothing else is called on it.
            entry.callback.getClass();
        }
    }

    public void dispatchStart(boolean onlyRecursive) {
        Fragment fragment = ((androidx.fragment.app.r) secondary).w;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchStart(true);
        }

        Iterator<CallbackEntry> iterator = ((CopyOnWriteArrayList<CallbackEntry>) primary).iterator();
        while (iterator.hasNext()) {
            CallbackEntry entry = iterator.next();
            if (onlyRecursive && !entry.recursive) {
                continue;
            }

            entry.callback.getClass();
        }
    }

    public void onFragmentViewDestroyed(Fragment fragment, View view, boolean z) {
        Fragment fragment1 = ((androidx.fragment.app.r) secondary).w;
        if (fragment1 != null) {
            fragment1.getParentFragmentManager().m.onFragmentViewDestroyed(fragment, view, true);
        }

        // The loop runs over a snapshot of the copy-on-write list, so removing a callback during
        // it does not disturb the iteration.
        for (CallbackEntry callbackEntry : (CopyOnWriteArrayList<CallbackEntry>) primary) {
            if (z && !callbackEntry.recursive) {
                continue;
            }
            BitmapEffect callback = callbackEntry.callback;
            androidx.fragment.app.r manager = (androidx.fragment.app.r) secondary;
            if (fragment == (Fragment) callback.fragment) {
                // unregister this callback from the manager's dispatcher
                TaggedPair dispatcher = manager.m;
                // Holding the list's lock keeps the found index valid until the removal. Only the
                // first matching callback is removed.
                synchronized ((CopyOnWriteArrayList) dispatcher.primary) {
                    int size = ((CopyOnWriteArrayList) dispatcher.primary).size();
                    for (int index = 0; index < size; index++) {
                        if (((CallbackEntry) ((CopyOnWriteArrayList) dispatcher.primary).get(index)).callback == callback) {
                            ((CopyOnWriteArrayList) dispatcher.primary).remove(index);
                            break;
                        }
                    }
                }

                androidx.viewpager2.adapter.a adapter = (androidx.viewpager2.adapter.a) callback.adapter;
                FrameLayout frameLayout = (FrameLayout) callback.container;
                adapter.getClass();
                androidx.viewpager2.adapter.a.e(view, frameLayout);
            }
        }
    }

    public void dispatchActivityCreated(boolean onlyRecursive) {
        Fragment fragment = ((androidx.fragment.app.r) secondary).w;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchActivityCreated(true);
        }

        Iterator<CallbackEntry> iterator = ((CopyOnWriteArrayList<CallbackEntry>) primary).iterator();
        while (iterator.hasNext()) {
            CallbackEntry entry = iterator.next();
            if (onlyRecursive && !entry.recursive) {
                continue;
            }

            entry.callback.getClass();
        }
    }

    public void dispatchPause(boolean onlyRecursive) {
        Fragment fragment = ((androidx.fragment.app.r) secondary).w;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchPause(true);
        }

        Iterator<CallbackEntry> iterator = ((CopyOnWriteArrayList<CallbackEntry>) primary).iterator();
        while (iterator.hasNext()) {
            CallbackEntry entry = iterator.next();
            if (onlyRecursive && !entry.recursive) {
                continue;
            }

            entry.callback.getClass();
        }
    }

    public void dispatchAttach(boolean onlyRecursive) {
        androidx.fragment.app.r fragmentManager = (androidx.fragment.app.r) secondary;
        Context context = fragmentManager.u.c;
        Fragment fragment = fragmentManager.w;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchAttach(true);
        }

        Iterator<CallbackEntry> iterator = ((CopyOnWriteArrayList<CallbackEntry>) primary).iterator();
        while (iterator.hasNext()) {
            CallbackEntry entry = iterator.next();
            if (onlyRecursive && !entry.recursive) {
                continue;
            }

            entry.callback.getClass();
        }
    }

    public void dispatchStarted(boolean onlyRecursive) {
        Fragment fragment = ((androidx.fragment.app.r) secondary).w;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchStarted(true);
        }

        Iterator<CallbackEntry> iterator = ((CopyOnWriteArrayList<CallbackEntry>) primary).iterator();
        while (iterator.hasNext()) {
            CallbackEntry entry = iterator.next();
            if (onlyRecursive && !entry.recursive) {
                continue;
            }

            entry.callback.getClass();
        }
    }

    public void dispatchStop(boolean onlyRecursive) {
        Fragment fragment = ((androidx.fragment.app.r) secondary).w;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchStop(true);
        }

        Iterator<CallbackEntry> iterator = ((CopyOnWriteArrayList<CallbackEntry>) primary).iterator();
        while (iterator.hasNext()) {
            CallbackEntry entry = iterator.next();
            if (onlyRecursive && !entry.recursive) {
                continue;
            }

            entry.callback.getClass();
        }
    }

    public void dispatchViewCreated(boolean onlyRecursive) {
        Fragment fragment = ((androidx.fragment.app.r) secondary).w;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchViewCreated(true);
        }

        Iterator<CallbackEntry> iterator = ((CopyOnWriteArrayList<CallbackEntry>) primary).iterator();
        while (iterator.hasNext()) {
            CallbackEntry entry = iterator.next();
            if (onlyRecursive && !entry.recursive) {
                continue;
            }

            entry.callback.getClass();
        }
    }

    public void dispatchResume(boolean onlyRecursive) {
        Fragment fragment = ((androidx.fragment.app.r) secondary).w;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchResume(true);
        }

        Iterator<CallbackEntry> iterator = ((CopyOnWriteArrayList<CallbackEntry>) primary).iterator();
        while (iterator.hasNext()) {
            CallbackEntry entry = iterator.next();
            if (onlyRecursive && !entry.recursive) {
                continue;
            }

            entry.callback.getClass();
        }
    }

    public void dispatchDestroyView(boolean onlyRecursive) {
        Fragment fragment = ((androidx.fragment.app.r) secondary).w;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchDestroyView(true);
        }

        Iterator<CallbackEntry> iterator = ((CopyOnWriteArrayList<CallbackEntry>) primary).iterator();
        while (iterator.hasNext()) {
            CallbackEntry entry = iterator.next();
            if (onlyRecursive && !entry.recursive) {
                continue;
            }

            entry.callback.getClass();
        }
    }

    public void dispatchDetach(boolean onlyRecursive) {
        Fragment fragment = ((androidx.fragment.app.r) secondary).w;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchDetach(true);
        }

        Iterator<CallbackEntry> iterator = ((CopyOnWriteArrayList<CallbackEntry>) primary).iterator();
        while (iterator.hasNext()) {
            CallbackEntry entry = iterator.next();
            if (onlyRecursive && !entry.recursive) {
                continue;
            }

            entry.callback.getClass();
        }
    }

    public void dispatchDestroy(boolean onlyRecursive) {
        androidx.fragment.app.r fragmentManager = (androidx.fragment.app.r) secondary;
        Context context = fragmentManager.u.c;
        Fragment fragment = fragmentManager.w;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchDestroy(true);
        }

        Iterator<CallbackEntry> iterator = ((CopyOnWriteArrayList<CallbackEntry>) primary).iterator();
        while (iterator.hasNext()) {
            CallbackEntry entry = iterator.next();
            if (onlyRecursive && !entry.recursive) {
                continue;
            }

            entry.callback.getClass();
        }
    }

    public void dispatchPreCreate(boolean onlyRecursive) {
        Fragment fragment = ((androidx.fragment.app.r) secondary).w;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchPreCreate(true);
        }

        Iterator<CallbackEntry> iterator = ((CopyOnWriteArrayList<CallbackEntry>) primary).iterator();
        while (iterator.hasNext()) {
            CallbackEntry entry = iterator.next();
            if (onlyRecursive && !entry.recursive) {
                continue;
            }

            entry.callback.getClass();
        }
    }

    public TaggedPair(ViewGroup group, MaterialTextView view, View view1, int i) {
        type = i;
        primary = view;
        secondary = view1;
    }

    /**
     * Type 12 wraps the EditText. It attaches the watcher, then makes new editables come from one
     * shared factory.
     */
    public TaggedPair(EditText editText) {
        type = 12;
        this.primary = editText;
        EditTextWatcher watcher = new EditTextWatcher(editText);
        secondary = watcher;
        editText.addTextChangedListener(watcher);
        // The factory is created once under LOCK; the second null check stops two threads from
        // both creating it.
        if (WatcherEditableFactory.instance == null) {
            Object lock = WatcherEditableFactory.LOCK;
            synchronized (lock) {
                if (WatcherEditableFactory.instance == null) {
                    WatcherEditableFactory factory = new WatcherEditableFactory();
                    try {
                        // false loads the class without initialising it. If the lookup fails,
                        // watcherClass stays unset and the factory is still installed.
                        WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                WatcherEditableFactory.class.getClassLoader());
                    } catch (Throwable e) {
                        // the watcher class may be missing on this platform
                    }
                    WatcherEditableFactory.instance = factory;
                }
            }
        }
        editText.setEditableFactory(WatcherEditableFactory.instance);
    }

    public TaggedPair(Object secondary, int i) {
        type = i;
        this.secondary = secondary;
    }

    /**
     * The boolean is not stored.
     */
    public TaggedPair(Object primary, int i, Object secondary, boolean z) {
        type = i;
        this.primary = primary;
        this.secondary = secondary;
    }

    public TaggedPair(RoomDatabaseHolder database) {
        type = 10;
        this.primary = database;
        secondary = new DependencyInsertAdapter(database, 0);
    }

    public TaggedPair(BitmapEffect effect) {
        type = 22;
        RegistryConfig defaultConfig = CallbackRegistry.DEFAULT_CONFIG;
        CallbackRegistry registry = new CallbackRegistry();
        registry.entries = new ArrayList<>();
        registry.keys = new HashSet<>();
        registry.owner = effect;
        registry.config = defaultConfig;
        secondary = new RegistryState();
        primary = registry;
    }

    public TaggedPair(Context context) {
        type = 19;
        this.primary = context;
        // The subfolder name that getDiskCacheDirectory appends to the cache directory.
        secondary = "image_manager_disk_cache";
    }

    public TaggedPair(int i) {
        type = i;
        // Type 6 leaves both fields null. Type 11 builds the lock map and its pool, and 18 the
        // sentinel head and key map. Every other type gets a concurrent map and a counter.
        switch (i) {
            case 6:
                return;
            case 11:
                primary = new HashMap<>();
                secondary = new TaggedWrapper(22);
                return;
            case 18:
                primary = new LinkedNode(null);
                secondary = new HashMap<>();
                return;
            default:
                primary = new ConcurrentHashMap<>();
                secondary = new AtomicInteger();
                return;
        }
    }

    public TaggedPair(PartBody body, ContentType contentType) {
        type = 23;
        this.primary = body;
        secondary = new Header("Content-Type", contentType.toString());
    }

    public TaggedPair(ProgressBar progressBar) {
        type = 1;
        this.primary = progressBar;
    }

    public TaggedPair(androidx.fragment.app.r fragmentManager) {
        type = 15;
        // Copy-on-write, so the dispatch loops iterate a snapshot and tolerate callbacks being
        // removed while they run.
        primary = new CopyOnWriteArrayList<>();
        this.secondary = fragmentManager;
    }

    /**
     * list1 needs at least as many elements as list, and neither may hold null. Otherwise the copy
     * throws on the index or on unboxing.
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

    public TaggedPair(int i, int i1) {
        type = 17;
        // Two values placed at fractions 0 and 1.
        primary = new int[]{i, i1};
        secondary = new float[]{0.0F, 1.0F};
    }

    public TaggedPair(int i, int i1, int i2) {
        type = 17;
        // Three values placed at fractions 0, 0.5 and 1.
        primary = new int[]{i, i1, i2};
        secondary = new float[]{0.0F, 0.5F, 1.0F};
    }
}
