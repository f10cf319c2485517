/*
 * Adapts one object to several callback interfaces, with target and payload holding whatever each
 * use needs and type choosing a branch in onTextConfirmed. Depending on how it was built, it
 * applies pasted JSON to the current sticker, reacts to texture download results, forwards text
 * and slider results to editor listeners, exposes a ViewPager2 as a pager with listener
 * registration, or builds Matrix transforms from two Dimensions. Each method casts target and
 * payload to the type it expects, so a delegate must only receive calls that match the objects it
 * was constructed with.
 */
package unnamed;

import android.graphics.Matrix;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jaygoo.widget.RangeSeekBar;


public final class MultiTypeDelegate implements ClickListener, JsonCallback, TextDialogCallback, com.downloader.OnDownloadListener, RangeListener, PageChangeRegistrar {

    /**
     * Set once by a constructor. onTextConfirmed treats 5 as the dialog-with-text case and every
     * other value as the panel case, and the ViewPager2 constructor uses 9.
     */
    public final int type;

    /**
     * Main object acted on, such as a StickerEditor, TextEffectListFragment, ViewPager2,
     * SliderState or the content Dimensions.
     */
    public Object target;

    /**
     * Secondary object: a dialog to dismiss, a file name, a DesignItem, text, the view Dimensions,
     * or the page-change dispatcher stored by addListener.
     */
    public Object payload;

    public MultiTypeDelegate(int type) {
        this.type = type;
    }

    /**
     * Works on a clone of the current sticker's data, replaces its template JSON with the one
     * parsed from str, and merges the previous template fields back in through
     * ActivityUtils2.mergeTemplate before updateSticker applies it. If parsing fails, the clone is
     * applied without a new template. Any error is printed and swallowed, and the dialog in
     * payload is dismissed in every case.
     */
    @Override
    public void applyInfographicJson(String str) {
        StickerEditor walTextEditorDrawable = (StickerEditor) target;
        try {
            StickerDrawable walStickerLayoutDrawable = (StickerDrawable) walTextEditorDrawable.stickerView.getCurrentSticker();
            StickerData2 wrapper = ((StickerData2) walStickerLayoutDrawable.getInfographicJson().clone());
            // Original template, kept so mergeTemplate can restore values from it after the
            // template is swapped.
            TemplateJson fielsdata = wrapper.getTemplateJson();
            String oldJson = walTextEditorDrawable.getGson().toJson(wrapper);
            StickerData2 tempInfoJson = null;
            try {
                tempInfoJson = ((StickerData2) walTextEditorDrawable.getGson().fromJson(str, StickerData2.class));
                String str2 = walTextEditorDrawable.getGson().toJson(tempInfoJson);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (tempInfoJson != null) {
                wrapper.setTemplateJson(tempInfoJson.getTemplateJson());
                ActivityUtils2.mergeTemplate(wrapper, fielsdata);
            }
            String newJson = walTextEditorDrawable.getGson().toJson(wrapper);
            walTextEditorDrawable.updateSticker(wrapper, true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        ((SmartViewSheet) this.payload).dismiss();
    }

    /**
     * The downloaded file is kept under folder + "/" + name, and the textures are loaded
     * again.
     */
    @Override
    public void onDownloadComplete() {
        TextEffectListFragment walTextListFragment = (TextEffectListFragment) this.target;
        String folder = walTextListFragment.textureFolder;
        String fileName = (String) this.payload;
        // The file at textureFolder + "/" + name is deleted, and the same path is removed from the
        // cache manager before downloadTextures(true) runs.
        FileUtils.deleteFile(folder + "/" + fileName);
        FileManager store = walTextListFragment.cacheFileManager;
        String path = walTextListFragment.textureFolder + "/" + fileName;
        store.getClass();
        FileManager.removeEntry(path);
        walTextListFragment.downloadTextures(true);
    }

    @Override
    public void onDismissed() {
        ((StickerEditor) this.target).exitEditMode();
    }

    /**
     * Wraps the listener in a PageChangeDispatcher and keeps it in payload, so removeListener can
     * unregister the same callback. A second call replaces the stored reference, so only the
     * latest callback can be removed.
     */
    @Override
    public void addListener(PageScrollTarget pageChangeListener) {
        PageChangeDispatcher dispatcher = new PageChangeDispatcher(pageChangeListener, 5);
        this.payload = dispatcher;
        ((ViewPager2) this.target).registerOnPageChangeCallback(dispatcher);
    }

    @Override
    public int getCurrentItem() {
        return ((ViewPager2) this.target).getCurrentItem();
    }

    @Override
    public int getCount() {
        RecyclerView.Adapter adapter = ((ViewPager2) this.target).getAdapter();
        // A missing adapter counts as zero pages; hasPages applies the same rule.
        return adapter != null ? adapter.getItemCount() : 0;
    }

    @Override
    public void setCurrentItem(int i) {
        ((ViewPager2) this.target).setCurrentItem(i, true);
    }

    @Override
    public void removeListener() {
        // Does nothing before addListener, because the ViewPager2 constructor leaves payload null.
        Object obj = this.payload;
        if (obj != null) {
            ((ViewPager2) this.target).unregisterOnPageChangeCallback((PageChangeDispatcher) obj);
        }
    }

    /**
     * A connection error shows the offline message, a server error shows the server message, and
     * otherwise no message appears; loading is finished in every case.
     */
    @Override
    public void onError(com.downloader.Error response) {
        TextEffectListFragment walTextListFragment = (TextEffectListFragment) this.target;
        walTextListFragment.downloadTextures(false);
        if (response.isConnectionError()) {
            walTextListFragment.showErrorSnackbar("No internet connection");
        } else if (response.isServerError()) {
            walTextListFragment.showErrorSnackbar("We are unable to connect with server. Please try again !");
        }
        walTextListFragment.hideProgressBar();
    }

    /**
     * Type 5 dismisses the dialog and adds the text to the sticker editor only when it is
     * non-empty. Other types dismiss the dialog and pass the text, even null or empty, to the
     * panel's listener when one is set.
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
                EditorListener2 listener = ((EditorPanel) ((EditorHolder) this.target).target).callback;
                if (listener != null) {
                    listener.onItemAdded(-1, null, mUserText, 3);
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
     * Scales by the larger of the two view/content ratios, so the content covers the view on both
     * axes. For example, a 200x100 view with 100x100 content gives max(2, 1) = 2.
     */
    public Matrix getFillMatrix(Alignment alignment) {
        Matrix matrix = new Matrix();
        Dimensions view = (Dimensions) this.payload;
        float width = view.width;
        Dimensions content = (Dimensions) this.target;
        float scale = Math.max(width / content.width, (float) view.height / content.height);
        matrix.postScale(scale, scale);
        // Both offsets are applied because cover scaling can overflow either axis; each helper
        // acts only for the alignments it handles.
        translateVertically(matrix, scale, alignment);
        translateHorizontally(matrix, scale, alignment);
        return matrix;
    }

    /**
     * The Boolean result is ignored; the selection is cleared before the design held in payload is
     * loaded.
     */
    @Override
    public void onResult(Object obj) {
        Boolean hasChanges = (Boolean) obj;
        StickerEditor editor = ((StickerEditor) this.target);

        editor.clearSelection();
        editor.loadDesign((DesignItem) this.payload);
    }

    /**
     * Scales by the smaller ratio so all of the content fits inside the view. If the width ratio
     * is the smaller one, the width fills the view and the spare space is vertical, so only
     * translateVertically runs; otherwise only translateHorizontally runs. Example: a 200x100 view
     * with 100x100 content gives min(2, 1) = 1, and a centered alignment shifts the content right
     * by 50.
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

    /**
     * Keeps the content at scale 1 and shifts it by its overflow on each axis: half the difference
     * centers that axis, and the full difference lines up the far edges. Ordinals 1 and 2 move it
     * only vertically, 3 to 5 center it horizontally, and 6 to 8 line up the right edges; ordinal
     * 0 and other values leave it unshifted.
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
        // Example: content 300 wide in a view 200 wide with ordinal 6 gives dx 100 and a shift of
        // -100, so the right edges meet.
        matrix.postTranslate(-dx, -dy);
        return matrix;
    }

    /**
     * Only the exact positions 0, 25, 50, 75 and 100 act, setting the shared
     * TextStyleDefaults.level to 1 through 5 before the listener is notified with the text. The
     * value is truncated first, so 49.9 becomes 49 and is ignored.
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
                listener.onItemAdded(-1, null, text, 3);
            }
        } else if (i2 == 25) {
            TextStyleDefaults.level = 2;
            EditorListener2 listener = sliderState.listener;
            if (listener != null) {
                listener.onItemAdded(-1, null, text, 3);
            }
        } else if (i2 == 50) {
            TextStyleDefaults.level = 3;
            EditorListener2 listener = sliderState.listener;
            if (listener != null) {
                listener.onItemAdded(-1, null, text, 3);
            }
        } else if (i2 == 75) {
            TextStyleDefaults.level = 4;
            EditorListener2 listener = sliderState.listener;
            if (listener != null) {
                listener.onItemAdded(-1, null, text, 3);
            }
        } else if (i2 == 100) {
            TextStyleDefaults.level = 5;
            EditorListener2 listener = sliderState.listener;
            if (listener != null) {
                listener.onItemAdded(-1, null, text, 3);
            }
        }
    }

    /**
     * The shift comes from the scaled overflow, content.width * scale - view.width: half of it for
     * ordinals 3 to 5, all of it for 6 to 8, and none otherwise. A negative overflow moves the
     * content right.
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
     * Same scheme on the height: half the overflow for ordinals 1, 4 and 7, all of it for 2, 5 and
     * 8, and none otherwise.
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

    /**
     * General constructor; the caller must pass objects that match the casts in the methods it
     * will call.
     */
    public MultiTypeDelegate(int r, Object obj, Object obj2) {
        this.type = r;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Pager constructor: type 9, with payload left null until addListener stores a dispatcher.
     */
    public MultiTypeDelegate(ViewPager2 viewPager) {
        this.type = 9;
        this.target = viewPager;
    }
}
