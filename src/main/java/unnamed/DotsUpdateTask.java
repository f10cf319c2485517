/*
 * Runnable posted for a dots indicator that either refreshes the dots or, in mode 1, matches the
 * dot views to the pager's page count. Mode 1 adds or removes dots at the end, recolors and
 * resizes every dot, then, if the pager has pages, swaps in a fresh PageScrollTarget listener and
 * syncs it to the current item.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;

public final class DotsUpdateTask implements Runnable {
   public final int name;
   public final DotsIndicatorBase indicator;

   public DotsUpdateTask(DotsIndicatorBase baseDotsIndicator, int value) {
      this.name = value;
      this.indicator = baseDotsIndicator;
   }

   @Override
   public final void run() {
      // Modes 0, 2 and any unknown value only refresh; mode 1 alone does the reconciliation.
      switch(this.name) {
      case 0:
         this.indicator.refreshDots();
         return;
      case 1:
         DotsIndicatorBase base = this.indicator;
         ArrayList<ImageView> dots = base.dots;
         if(dots.size() < base.pager.getCount()) {
            base.addDots(base.pager.getCount() - dots.size());
         } else if(dots.size() > base.pager.getCount()) {
            int excess = dots.size() - base.pager.getCount();

            // Surplus dots are removed from the tail of both the layout and the list, so child
            // index and list index stay aligned; e.g. 5 dots for 3 pages removes the last two.
            for(int index = 0; index < excess; ++index) {
               DotsIndicator dotsIndicator = (DotsIndicator)base;
               ViewGroup layout = dotsIndicator.linearLayout;
               layout.removeViewAt(layout.getChildCount() - 1);
               ArrayList<ImageView> indicatorDots = dotsIndicator.dots;
               indicatorDots.remove(indicatorDots.size() - 1);
            }
         }

         base.refreshDotColors();

         for(ImageView dot : dots) {
            FontProvider.applySize((int)base.dotsSize, dot);
         }

         if(base.pager.isNotEmpty()) {
            base.pager.removeOnPageChangeListener();
            PageScrollTarget listener = new PageScrollTarget((DotsIndicator)base);
            base.pager.addOnPageChangeListener(listener);
            // Drives the new listener once with the current item and zero offset, so the selection
            // is placed before any scroll happens.
            listener.onPageScrolled(0.0F, base.pager.getCurrentItem());
         }
         return;
      case 2:
         this.indicator.refreshDots();
         return;
      default:
         this.indicator.refreshDots();
      }
   }
}
