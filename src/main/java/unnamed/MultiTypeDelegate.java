package unnamed;

import android.database.Cursor;
import android.graphics.Matrix;
import android.webkit.WebMessagePort;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jaygoo.widget.RangeSeekBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One delegate class serves several unrelated callbacks; the meaning of target and payload depends
 * on which constructor or callback set them, and type selects the branch where a callback serves
 * more than one use.
 */
public final class MultiTypeDelegate implements ClickListener, JsonCallback, ResultCallback3, AttachmentHelper, DownloadListener, RangeListener, PageChangeRegistrar {

    public final int type;

    public Object target;

    public Object payload;

    public MultiTypeDelegate(int type) {
        this.type = type;
    }

    /**
     * Edits a clone of the current sticker's data, so the live sticker only changes through
     * updateSticker. If parsing fails, the clone is pushed back unchanged. The dialog in payload
     * is dismissed even when any step throws.
     */
    @Override
    public void applyInfographicJson(String str) {
        StickerEditor walTextEditorDrawable = (StickerEditor) target;
        try {
            StickerDrawable walStickerLayoutDrawable = (StickerDrawable) walTextEditorDrawable.canvas.getCurrentSticker();
            StickerData2 wrapper = ((StickerData2) walStickerLayoutDrawable.getInfographicJson().clone());
            TemplateConfig fielsdata = wrapper.getTemplateJson();
            String oldJson = walTextEditorDrawable.getGson().toJson(wrapper);
            StickerData2 tempInfoJson = null;
            try {
                tempInfoJson = ((StickerData2) walTextEditorDrawable.getGson().fromJson(str, StickerData2.class));
                String str2 = walTextEditorDrawable.getGson().toJson(tempInfoJson);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // A null parse result keeps the original template; the old template fields are merged
            // in only after a successful replacement.
            if (tempInfoJson != null) {
                wrapper.setTemplateJson(tempInfoJson.getTemplateJson());
                ActivityUtils2.mergeTemplate(wrapper, fielsdata);
            }
            String newJson = walTextEditorDrawable.getGson().toJson(wrapper);
            walTextEditorDrawable.updateSticker(wrapper, true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        ((Dialog2) this.payload).dismiss();
    }

    /**
     * Deletes the downloaded file and evicts the texture cached under the same folder + "/" + name
     * path before reloading, so the reload does not reuse the old entry.
     */
    @Override
    public void onLoadFinished() {
        TextEffectListFragment walTextListFragment = (TextEffectListFragment) this.target;
        String folder = walTextListFragment.downloadFolder;
        String fileName = (String) this.payload;
        PathUtils.deletePath(folder + "/" + fileName);
        TextureStore store = walTextListFragment.textureStore;
        String path = walTextListFragment.downloadFolder + "/" + fileName;
        store.getClass();
        TextureStore.evict(path);
        walTextListFragment.downloadTextures(true);
    }

    @Override
    public void onDismissed() {
        ((StickerEditor) this.target).closeEditor();
    }

    /**
     * The dispatcher is kept in payload so removeListener can unregister the same instance that
     * was registered.
     */
    @Override
    public void addListener(PageChangeListener2 pageChangeListener) {
        PageChangeDispatcher dispatcher = new PageChangeDispatcher(pageChangeListener, 5);
        this.payload = dispatcher;
        ((ViewPager2) this.target).registerOnPageChangeCallback(dispatcher);
    }

    /**
     * Keeps the list sorted by ascending position. An item with the same position as the new one
     * is replaced. If none is at or after it, the new item is appended. The list is created on
     * first use.
     */
    public void addSpanItem(SpanItem item) {
        if ((List) target == null) {
            target = new ArrayList<>();
        }
        int size = ((List) target).size();
        for (int i = 0; i < size; i++) {
            SpanItem current = (SpanItem) ((List) target).get(i);
            if (current.position == item.position) {
                ((List) target).remove(i);
            }
            if (current.position >= item.position) {
                ((List) target).add(i, item);
                return;
            }
        }
        ((List) target).add(item);
    }

    @Override
    public int getCurrentItem() {
        return ((ViewPager2) this.target).getCurrentItem();
    }

    /**
     * Keeps the array allocated and marks every slot -1, but drops the whole span item list.
     */
    public void clear() {
        int[] data = (int[]) this.payload;
        if (data != null) {
            Arrays.fill(data, -1);
        }
        target = null;
    }

    @Override
    public int getCount() {
        RecyclerView.Adapter adapter = ((ViewPager2) this.target).getAdapter();
        return adapter != null ? adapter.getItemCount() : 0;
    }

    @Override
    public void setCurrentItem(int i) {
        ((ViewPager2) this.target).setCurrentItem(i, true);
    }

    @Override
    public void removeListener() {
        Object obj = this.payload;
        if (obj != null) {
            ((ViewPager2) this.target).unregisterOnPageChangeCallback((PageChangeDispatcher) obj);
        }
    }

    /**
     * A cached response shows the offline message, a successful one shows the server message, and
     * otherwise no message appears; loading is finished in every case.
     */
    @Override
    public void onLoadFailed(ResponseData response) {
        TextEffectListFragment walTextListFragment = (TextEffectListFragment) this.target;
        walTextListFragment.downloadTextures(false);
        if (response.cached) {
            walTextListFragment.showErrorSnackbar("No internet connection");
        } else if (response.success) {
            walTextListFragment.showErrorSnackbar("We are unable to connect with server. Please try again !");
        }
        walTextListFragment.finishLoading();
    }

    /**
     * A missing array is created with at least 11 slots, e.g. position 3 gives max(3, 10) + 1 =
     * 11. Growth doubles the length until position fits, e.g. 11 with position 30 becomes 22 and
     * then 44. New slots are set to -1.
     */
    public void ensureSize(int position) {
        int[] data = (int[]) this.payload;
        if (data == null) {
            int[] fresh = new int[Math.max(position, 10) + 1];
            this.payload = fresh;
            Arrays.fill(fresh, -1);
        } else if (position >= data.length) {
            int length;
            // Double the size until the position fits
            for (length = data.length; length <= position; length *= 2) {}
            int[] grown = new int[length];
            this.payload = grown;
            System.arraycopy(data, 0, grown, 0, data.length);
            Arrays.fill(grown, data.length, grown.length, -1);
        }
    }

    /**
     * Walks backwards so removals do not shift the indices still to be visited.
     */
    public void invalidateAfter(int position) {
        List items = (List) this.target;
        if (items != null) {
            for (int i = items.size() - 1; i >= 0; i--) {
                if (((SpanItem) ((List) this.target).get(i)).position >= position) {
                    ((List) this.target).remove(i);
                }
            }
        }
        resetFrom(position);
    }

    /**
     * With type 5, null or empty text is dismissed without adding anything. The other path
     * forwards the text to the listener as is.
     */
    @Override
    public void onTextConfirmed(String mUserText) {
        switch (type) {
            case 5:
                ((AnalyticsHost) this.payload).dismiss();
                if (mUserText != null && !mUserText.isEmpty()) {
                    ((StickerEditor) this.target).addText(3, mUserText);
                }
                return;
            default: {
                ((DialogController) this.payload).dismiss();
                EditorListener2 listener = ((EditorPanel) ((EditorHolder) this.target).panel).callback;
                if (listener != null) {
                    listener.onTextSubmitted(-1, null, mUserText, 3);
                }
                return;
            }
        }
    }

    @Override
    public boolean hasPages() {
        ViewPager2 viewPager2 = (ViewPager2) this.target;
        RecyclerView.Adapter adapter = viewPager2.getAdapter();
        return (adapter != null ? adapter.getItemCount() : 0) > 0;
    }

    /**
     * Scales by twice the larger of the two view/content ratios, so the content covers the view on
     * both axes. For example, a 200x100 view with 100x100 content gives max(2, 1) * 2 = 4.
     */
    public Matrix getFillMatrix(Alignment alignment) {
        Matrix matrix = new Matrix();
        Dimensions view = (Dimensions) this.payload;
        float width = view.width;
        Dimensions content = (Dimensions) this.target;
        float scale = Math.max(width / content.width, (float) view.height / content.height) * 2.0F;
        matrix.postScale(scale, scale);
        translateVertically(matrix, scale, alignment);
        translateHorizontally(matrix, scale, alignment);
        return matrix;
    }

    /**
     * The boolean result is not used; the editor is always reset before the template in payload is
     * loaded.
     */
    @Override
    public void onResult(Object obj) {
        Boolean hasChanges = (Boolean) obj;
        StickerEditor editor = ((StickerEditor) this.target);

        editor.resetEditor();
        editor.loadDesign((InfographicTemplate) this.payload);
    }

    /**
     * Relies on the list being sorted: the scan stops at the first item at or past maxPosition. A
     * gapDir of 0 matches any direction.
     */
    public SpanItem getFirstSpanItemInRange(int minPosition, int maxPosition, int gapDir) {
        List items = (List) this.target;
        if (items == null) {
            return null;
        }
        int size = items.size();
        for (int i = 0; i < size; i++) {
            SpanItem item = (SpanItem) ((List) this.target).get(i);
            int position = item.position;
            if (position >= maxPosition) {
                return null;
            }
            if (position >= minPosition && (gapDir == 0 || item.gapDir == gapDir || item.hasUnwantedGapAfter)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Uses the smaller ratio so all of the content stays visible. Only the axis left with spare
     * room is aligned. For example, a 200x100 view with 100x100 content gives min(2, 1) = 1, and
     * because width is not the limiting axis, the content is aligned horizontally.
     */
    public Matrix getFitMatrix(Alignment alignment) {
        Matrix matrix = new Matrix();
        Dimensions view = (Dimensions) this.payload;
        float width = view.width;
        Dimensions content = (Dimensions) this.target;
        float widthScale = width / content.width;
        float min = Math.min(widthScale, (float) view.height / content.height);
        matrix.postScale(min, min);
        if (widthScale == min) {
            translateVertically(matrix, min, alignment);
        } else {
            translateHorizontally(matrix, min, alignment);
        }
        return matrix;
    }

    public SpanItem getSpanItem(int position) {
        List items = (List) this.target;
        if (items == null) {
            return null;
        }
        for (int i = items.size() - 1; i >= 0; i--) {
            SpanItem item = (SpanItem) ((List) this.target).get(i);
            if (item.position == position) {
                return item;
            }
        }
        return null;
    }

    /**
     * The content is not scaled. Ordinal / 3 picks the column: 0–2 keep x, 3–5 center, 6–8 line up
     * the right edges. Ordinal % 3 picks the row in the same way for top, center and bottom.
     */
    public Matrix getAlignMatrix(Alignment alignment) {
        Matrix matrix = new Matrix();
        matrix.postScale(1.0F, 1.0F);
        int ordinal = alignment.ordinal();
        Dimensions view = (Dimensions) this.payload;
        Dimensions content = (Dimensions) this.target;
        float dx = 0.0F;
        float dy;
        // Shift the unscaled content so the chosen edge or center lines up with the view
        switch (ordinal) {
            case 1:
                dy = (content.height - view.height) / 2.0F;
                break;
            case 2:
                dy = content.height - view.height;
                break;
            case 3:
                dx = (content.width - view.width) / 2.0F;
                dy = 0.0F;
                break;
            case 4:
                dx = (content.width - view.width) / 2.0F;
                dy = (content.height - view.height) / 2.0F;
                break;
            case 5:
                dx = (content.width - view.width) / 2.0F;
                dy = content.height - view.height;
                break;
            case 6:
                dx = content.width - view.width;
                dy = 0.0F;
                break;
            case 7:
                dx = content.width - view.width;
                dy = (content.height - view.height) / 2.0F;
                break;
            case 8:
                dx = content.width - view.width;
                dy = content.height - view.height;
                break;
            default:
                dy = 0.0F;
                break;
        }
        matrix.postTranslate(-dx, -dy);
        return matrix;
    }

    /**
     * A null id is bound as SQL NULL. The cursor and query are released in finally, even when
     * reading a row throws.
     */
    public ArrayList getTags(String workSpecId) {
        SqlQuery query = SqlQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, workSpecId);
        }
        TagDatabase database = (TagDatabase) this.payload;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        ArrayList tags;
        try {
            tags = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                tags.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return tags;
    }

    /**
     * Returns -1 when there is no array or position is past its end. Otherwise it removes the item
     * at position and the next item at or after it, clears slots from position through that item's
     * position inclusive, and returns the exclusive end, capped at the array length. For example,
     * position 4 with the next item at 9 clears 4..9 and returns 10. Without a next item it clears
     * to the end and returns the length.
     */
    public int resetFrom(int position) {
        int[] data = (int[]) this.payload;
        if (data == null) {
            return -1;
        }
        if (position >= data.length) {
            return -1;
        }
        int endPosition = -1;
        List items = (List) this.target;
        if (items != null) {
            SpanItem item = getSpanItem(position);
            if (item != null) {
                items.remove(item);
            }
            int nextIndex = -1;
            int size = items.size();
            for (int i = 0; i < size; i++) {
                if (((SpanItem) items.get(i)).position >= position) {
                    nextIndex = i;
                    break;
                }
            }
            if (nextIndex != -1) {
                SpanItem next = (SpanItem) items.get(nextIndex);
                items.remove(nextIndex);
                endPosition = next.position;
            }
        }
        if (endPosition == -1) {
            int[] current = (int[]) this.payload;
            Arrays.fill(current, position, current.length, -1);
            return ((int[]) this.payload).length;
        }
        endPosition++;
        int min = Math.min(endPosition, ((int[]) this.payload).length);
        Arrays.fill((int[]) this.payload, position, min, -1);
        return min;
    }

    /**
     * The float value is truncated. Only the exact stops 0, 25, 50, 75 and 100 set levels 1 to 5.
     * The level is stored even when no listener is set; other values change nothing.
     */
    @Override
    public void onRangeChanged(RangeSeekBar rangeSeekBar) {
        float f = rangeSeekBar.getRangeSeekBarState()[0].value;
        int i2 = (int) rangeSeekBar.getRangeSeekBarState()[0].value;
        String text = (String) this.payload;
        SliderState sliderState = (SliderState) this.target;
        if (i2 == 0) {
            TextStyleDefaults.level = 1;
            EditorListener2 listener = sliderState.listener;
            if (listener != null) {
                listener.onOptionChanged(-1, null, text, 3);
            }
        } else if (i2 == 25) {
            TextStyleDefaults.level = 2;
            EditorListener2 listener = sliderState.listener;
            if (listener != null) {
                listener.onOptionChanged(-1, null, text, 3);
            }
        } else if (i2 == 50) {
            TextStyleDefaults.level = 3;
            EditorListener2 listener = sliderState.listener;
            if (listener != null) {
                listener.onOptionChanged(-1, null, text, 3);
            }
        } else if (i2 == 75) {
            TextStyleDefaults.level = 4;
            EditorListener2 listener = sliderState.listener;
            if (listener != null) {
                listener.onOptionChanged(-1, null, text, 3);
            }
        } else if (i2 == 100) {
            TextStyleDefaults.level = 5;
            EditorListener2 listener = sliderState.listener;
            if (listener != null) {
                listener.onOptionChanged(-1, null, text, 3);
            }
        }
    }

    /**
     * Shifts slots from position right by count and marks the opened gap -1. Values pushed past
     * the array end are dropped. For example, position 2 with count 3 moves slot 2 to 5 and clears
     * slots 2..4. Items at or after position move up by count.
     */
    public void offsetForAddition(int position, int count) {
        int[] data = (int[]) this.payload;
        if (data != null && position < data.length) {
            int end = position + count;
            ensureSize(end);
            int[] current = (int[]) this.payload;
            System.arraycopy(current, position, current, end, current.length - position - count);
            Arrays.fill((int[]) this.payload, position, end, -1);
            List items = (List) this.target;
            if (items != null) {
                for (int i = items.size() - 1; i >= 0; i--) {
                    SpanItem item = (SpanItem) ((List) this.target).get(i);
                    int itemPosition = item.position;
                    if (itemPosition >= position) {
                        item.position = itemPosition + count;
                    }
                }
            }
        }
    }

    /**
     * Shifts later slots left by count and marks the last count slots -1. Items inside [position,
     * position + count) are removed; later ones move down by count.
     */
    public void offsetForRemoval(int position, int count) {
        int[] data = (int[]) this.payload;
        if (data != null && position < data.length) {
            int end = position + count;
            ensureSize(end);
            int[] current = (int[]) this.payload;
            System.arraycopy(current, end, current, position, current.length - position - count);
            int[] resized = (int[]) this.payload;
            Arrays.fill(resized, resized.length - count, resized.length, -1);
            List items = (List) this.target;
            if (items != null) {
                for (int i = items.size() - 1; i >= 0; i--) {
                    SpanItem item = (SpanItem) ((List) this.target).get(i);
                    int itemPosition = item.position;
                    if (itemPosition >= position) {
                        if (itemPosition < end) {
                            ((List) this.target).remove(i);
                        } else {
                            item.position = itemPosition - count;
                        }
                    }
                }
            }
        }
    }

    /**
     * Applied after scaling, so the offsets use the scaled content width. The ordinal groups match
     * getAlignMatrix.
     */
    public void translateHorizontally(Matrix matrix, float scale, Alignment alignment) {
        int ordinal = alignment.ordinal();
        Dimensions view = (Dimensions) this.payload;
        Dimensions content = (Dimensions) this.target;
        switch (ordinal) {
            case 3:
            case 4:
            case 5: {
                matrix.postTranslate(-((content.width * scale - view.width) / 2.0F), 0.0F);
                break;
            }
            case 6:
            case 7:
            case 8: {
                matrix.postTranslate(-(content.width * scale - view.width), 0.0F);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Rows are ordinal % 3: 1, 4 and 7 center the content, and 2, 5 and 8 line up its bottom edge
     * with the view's.
     */
    public void translateVertically(Matrix matrix, float scale, Alignment alignment) {
        int ordinal = alignment.ordinal();
        Dimensions view = (Dimensions) this.payload;
        Dimensions content = (Dimensions) this.target;
        switch (ordinal) {
            case 1:
            case 4:
            case 7: {
                matrix.postTranslate(0.0F, -((content.height * scale - view.height) / 2.0F));
                break;
            }
            case 2: {
                matrix.postTranslate(0.0F, -(content.height * scale - view.height));
                break;
            }
            case 5:
            case 8: {
                matrix.postTranslate(0.0F, -(content.height * scale - view.height));
                break;
            }
            default:
                break;
        }
    }

    public MultiTypeDelegate(int r, Object obj, Object obj2) {
        this.type = r;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Only payload is set here; target stays null.
     */
    public MultiTypeDelegate(WebMessagePort port) {
        this.type = 10;
        this.payload = port;
    }

    /**
     * The database is held in payload and a statement built from it in target.
     */
    public MultiTypeDelegate(TagDatabase database) {
        this.type = 11;
        this.payload = database;
        this.target = new DatabaseStatement(database, 6);
    }

    public MultiTypeDelegate(ViewPager2 viewPager) {
        this.type = 9;
        this.target = viewPager;
    }
}
