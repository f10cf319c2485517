/*
 * Finishes placing one SVG sticker on the editor's StickerView and holds the values it needs as
 * fields. run gives the sticker the next id from editor.stickerCount. When a template is loaded,
 * it writes that id into the template entry at stickerData's position in stickerList. It then
 * copies the SVG and the stored settings onto the StickerDrawable and records its first drawn
 * size. Finally it copies the editor's scaleX and scaleY to the view's refWidth and refHeight and
 * posts a StickerPlaceTask to the view. The re-edited path differs from the new one only in
 * skipping the visible and lock flags and in passing 1 instead of 0 as the task's last argument.
 */
package unnamed;

import com.caverock.androidsvg.SVG;
import com.ui.view.sticker.StickerView;

import java.util.ArrayList;

public final class StickerPostRunnable implements Runnable {
   public final StickerEditor editor;
   public final StickerData2 stickerData;
   public final ArrayList stickerList;
   public final StickerDrawable sticker;
   public final SVG svg;
   public final float x;
   public final float y;
   public final double scale;

   public StickerPostRunnable(StickerEditor editor, StickerData2 stickerData, ArrayList stickerList, StickerDrawable sticker, SVG svg, float x, float y, double scale) {
      this.editor = editor;
      this.stickerData = stickerData;
      this.stickerList = stickerList;
      this.sticker = sticker;
      this.svg = svg;
      this.x = x;
      this.y = y;
      this.scale = scale;
   }

   @Override
   public final void run() {
      StickerEditor editor = this.editor;
      StickerData2 stickerData = this.stickerData;
      boolean reEdited = stickerData.getReEdited();
      ArrayList stickerList = this.stickerList;
      StickerDrawable sticker = this.sticker;
      SVG svg = this.svg;
      float x = this.x;
      float y = this.y;
      double scale = this.scale;
      StickerView stickerView;
      if(!reEdited) {
         // Ids increase by one for each sticker handled. For example, stickerCount 4 gives this
         // sticker 5.
         int stickerId = editor.stickerCount + 1;
         editor.stickerCount = stickerId;
         DesignItem template = editor.template;
         // The id goes to the template entry at the index stickerData has in stickerList, so the
         // two lists must share their order. indexOf gives -1 when stickerData is not in
         // stickerList.
         if(template != null) {
            ((StickerData2)template.getInfographicJson().get(stickerList.indexOf(stickerData))).setId(stickerId);
         }

         sticker.setSVG(svg);
         sticker.setInfographicJson(stickerData);
         sticker.setAlpha(stickerData.getOpacity());
         sticker.setIndex(stickerData.getStickerIndex());
         sticker.setStickerVisible(stickerData.getStickerVisible());
         sticker.setStickerLock(stickerData.getStickerLock());
         sticker.setStickerType(stickerData.getStickerType());
         stickerData.getStickerType();
         // The bounds are truncated to whole pixels; for example, a width of 120.7 is stored as
         // 120.
         sticker.setStickerFirstTimeDrawWidth((int)sticker.getBound().width());
         sticker.setStickerFirstTimeDrawHeight((int)sticker.getBound().height());
         stickerView = editor.stickerView;
         if(stickerView != null) {
            float offsetX = editor.scaleX;
            float offsetY = editor.scaleY;
            // The view's reference size is set from the editor's scale values before the task is
            // posted.
            stickerView.refWidth = offsetX;
            stickerView.refHeight = offsetY;
            // View.post queues the task on the view's message queue, so it runs after the current
            // UI work. Its last argument, 0, marks the new-sticker path.
            stickerView.post(new StickerPlaceTask(stickerView, sticker, stickerData, stickerId, x, y, offsetX, offsetY, (float) scale, 0));
         }
      } else {
         // Same id step as the new-sticker path: a stickerCount of 4 gives 5.
         int stickerId = editor.stickerCount + 1;
         editor.stickerCount = stickerId;
         DesignItem template = editor.template;
         if(template != null) {
            ((StickerData2)template.getInfographicJson().get(stickerList.indexOf(stickerData))).setId(stickerId);
         }

         // On this path, visibility and lock are not copied from stickerData onto the sticker.
         sticker.setSVG(svg);
         sticker.setInfographicJson(stickerData);
         sticker.setAlpha(stickerData.getOpacity());
         sticker.setIndex(stickerData.getStickerIndex());
         sticker.setStickerType(stickerData.getStickerType());
         stickerData.getStickerType();
         sticker.setStickerFirstTimeDrawWidth((int)sticker.getBound().width());
         sticker.setStickerFirstTimeDrawHeight((int)sticker.getBound().height());
         stickerView = editor.stickerView;
         if(stickerView != null) {
            float offsetX = editor.scaleX;
            float offsetY = editor.scaleY;
            stickerView.refWidth = offsetX;
            stickerView.refHeight = offsetY;
            // The last argument, 1, marks the re-edited path.
            stickerView.post(new StickerPlaceTask(stickerView, sticker, stickerData, stickerId, x, y, offsetX, offsetY, (float) scale, 1));
         }
      }
   }
}
