/*
 * Paint subclass whose mode field is fixed at construction and switches two overrides. In mode 0,
 * setAlpha clamps its argument to 0–255 and setTextLocales does nothing; any other mode passes
 * both calls straight to Paint. The PorterDuff constructor creates a mode-0 anti-aliased paint
 * with that transfer mode.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class AlphaPaint extends Paint {
   public final int mode;

   public AlphaPaint() {
      this.mode = 0;
   }

   public AlphaPaint(int flags, int mode) {
      super(flags);
      this.mode = mode;
   }

   private final void applyLocales(LocaleList locales) {
   }

   public AlphaPaint(PorterDuff.Mode mode) {
      super(1);
      this.mode = 0;
      this.setXfermode(new PorterDuffXfermode(mode));
   }

   @Override
   public void setAlpha(int alpha) {
      switch(this.mode) {
      case 0:
         // Below API 30 the clamped alpha is written into the top byte of the color, and masking
         // with 16777215 keeps the low 24 RGB bits; e.g. alpha 300 clamps to 255, so color
         // 0x80FF0000 becomes 0xFFFF0000.
         if(Build.VERSION.SDK_INT < 30) {
            int temp = this.getColor();
            PointF point = Interpolations.SHARED_POINT;
            this.setColor(Math.max(0, Math.min(255, alpha)) << 24 | temp & 16777215);
         } else {
            PointF point = Interpolations.SHARED_POINT;
            super.setAlpha(Math.max(0, Math.min(255, alpha)));
         }
         return;
      default:
         super.setAlpha(alpha);
      }
   }

   @Override
   public void setTextLocales(LocaleList locales) {
      switch(this.mode) {
      case 0:
         return;
      default:
         super.setTextLocales(locales);
      }
   }
}
