/*
 * Each instance performs one editor action on a StickerEditor, chosen by kind, so a single class
 * serves many posted callbacks. Many kinds just refresh the editor state, and kinds 3 and 4 hide
 * the progress bar. Kinds 5 and 9 post a further TaskRunnable. Kind 7 copies the stickers into the
 * editor fragment's layer list and reapplies the template background. Kind 10 prepares the current
 * sticker's mask and saves it through a SaveImageTask.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.infographicmaker.R;
import com.ui.view.sticker.StickerView;

import java.util.ArrayList;

public final class StickerEditorTask implements Runnable {
   public final int kind;
   public final StickerEditor fragment;

   public StickerEditorTask(final StickerEditor stickerEditor, final int kind) {
      this.kind = kind;
      this.fragment = stickerEditor;
   }

   @Override
   public final void run() {
      StickerEditor stickerEditor = this.fragment;
      switch(this.kind) {
      case 0:
         stickerEditor.refreshEditorState();
         return;
      case 1:
         // The lock hint is shown only while the fragment is visible to the user and its context
         // is still valid; otherwise the task does nothing.
         if (stickerEditor.getUserVisibleHint() && AppUtils.isContextValid(stickerEditor.context)) {
            stickerEditor.showMessage("Click on lock icon to fix position");
            return;
         }

         return;
      case 2:
         stickerEditor.refreshEditorState();
         return;
      case 3:
         stickerEditor.hideProgressBar();
         return;
      case 4:
         stickerEditor.hideProgressBar();
         return;
      case 5:
         // new Handler() binds to the current thread's looper, so TaskRunnable kind 13 runs later
         // on that thread, after the current message. This needs a looper on the calling thread.
         new Handler().post(new TaskRunnable(this, 13));
         return;
      case 6:
         // The result of writePageJson is passed directly to loadPage.
         stickerEditor.loadPage(stickerEditor.writePageJson());
         return;
      case 7:
         StickerView stickerView = stickerEditor.stickerView;
         // The sticker list is refreshed from the view first. If a callback is set, it is cast to
         // EditorFragment, so the callback must be that type. A non-empty list replaces pageItems
         // and rebuilds the recycler. An empty list clears pageItems, notifies the holder if there
         // is one, and updates the layer button.
         if (stickerView != null) {
            ArrayList stickers = stickerEditor.stickerList;
            if (stickers != null) {
               stickers.clear();
               stickerEditor.stickerList.addAll(stickerEditor.stickerView.getAllSticker());
               stickerEditor.stickerList.size();
               if (stickerEditor.callback != null) {
                  stickers = stickerEditor.stickerList;
                  EditorFragment editorFragment = (EditorFragment)stickerEditor.callback;
                  stickers.size();
                  if (stickers.size() > 0) {
                     editorFragment.pageItems.clear();
                     editorFragment.pageItems.addAll(stickers);
                     editorFragment.setupRecycler();
                  } else {
                     editorFragment.pageItems.clear();
                     if (editorFragment.filterFragmentHolder != null) {
                        editorFragment.filterFragmentHolder.notifyDataSetChanged();
                     }

                     editorFragment.updateLayerButton();
                  }
               }
            }
         }

         // The background is applied even when the sticker view is null. The first non-empty
         // source wins, in this order: image (mode 1), color (2), gradient (3), texture (5). If
         // both an image and a color are set, only the image is applied; if none is set, nothing
         // changes.
         DesignItem designItem = stickerEditor.template;
         if (designItem != null && designItem.getBackgroundJson() != null && stickerEditor.callback != null) {
            String backgroundImage = designItem.getBackgroundJson().getBackgroundImage();
            String backgroundColor = designItem.getBackgroundJson().getBackgroundColor();
            GradientColor gradientColor = designItem.getBackgroundJson().getObGradientColor();
            String backgroundTexture = designItem.getBackgroundJson().getBackgroundTexture();
            EditorCallback editorListener;
            if (backgroundImage != null && !backgroundImage.isEmpty()) {
               editorListener = stickerEditor.callback;
               ((EditorFragment)editorListener).applyImageMode(backgroundImage, "", (GradientColor)null, 1);
            } else if (backgroundColor != null && !backgroundColor.isEmpty()) {
               editorListener = stickerEditor.callback;
               ((EditorFragment)editorListener).applyImageMode("", backgroundColor, (GradientColor)null, 2);
            } else if (gradientColor != null) {
               editorListener = stickerEditor.callback;
               ((EditorFragment)editorListener).applyImageMode("", "", gradientColor, 3);
            } else if (backgroundTexture != null && !backgroundTexture.isEmpty()) {
               editorListener = stickerEditor.callback;
               ((EditorFragment)editorListener).applyImageMode(backgroundTexture, "", (GradientColor)null, 5);
            }
         }

         return;
      case 8:
         // Kind 8 only clears the action-in-progress flag.
         stickerEditor.actionInProgress = false;
         return;
      case 9:
         new Handler().post(new TaskRunnable(this, 16));
         return;
      case 10:
         try {
            StickerView currentView = stickerEditor.stickerView;
            // Only a DrawableSticker that has a mask is handled. Bitmap.copy gives a new mutable
            // ARGB_8888 bitmap, so processing works on the copy and not on the sticker's own mask.
            // The progress bar is shown before processing, and any Throwable hides it again. The
            // task is stored in saveImageTask before it starts.
            if (currentView != null && currentView.getCurrentSticker() != null) {
               if (stickerEditor.stickerView.getCurrentSticker() instanceof DrawableSticker) {
                  Bitmap maskBitmap = stickerEditor.stickerView.getCurrentSticker().getMaskBitmap();
                  if (maskBitmap != null) {
                     Bitmap[] bitmaps = new Bitmap[1];
                     Bitmap bitmap = maskBitmap.copy(Bitmap.Config.ARGB_8888, true);
                     stickerEditor.showProgressBar();
                     bitmaps[0] = stickerEditor.stickerView.processMaskBitmap(bitmap);
                     SaveImageTask saveImageTask = new SaveImageTask(stickerEditor, 3);
                     stickerEditor.saveImageTask = saveImageTask;
                     saveImageTask.execute(bitmaps);
                  }
               }
            }
         } catch (Throwable e) {
            e.printStackTrace();
            stickerEditor.hideProgressBar();
         }

         return;
      case 11:
         stickerEditor.refreshEditorState();
         return;
      case 12:
         stickerEditor.refreshEditorState();
         return;
      case 13:
         stickerEditor.refreshEditorState();
         return;
      case 14:
         stickerEditor.refreshEditorState();
         return;
      case 15:
         stickerEditor.refreshEditorState();
         return;
      case 16:
         stickerEditor.refreshEditorState();
         return;
      case 17:
         stickerEditor.refreshEditorState();
         return;
      default:
         stickerEditor.refreshEditorState();
         return;
      }
   }
}
