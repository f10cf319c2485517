package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ui.intro.activity.IntroActivity;
import com.ui.intro.view.IntroViewPager;

/**
 * name 0 moves the intro forward one page. Any other value skips the intro.
 */
public final class IntroClickListener implements View.OnClickListener {
   public final int name;
   public final IntroOneFragment fragment;

   public IntroClickListener(IntroOneFragment fragment, int value) {
      this.name = value;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.name) {
      case 0:
         IntroHelper helper = this.fragment.extraView;
         if(helper != null) {
            // extraView must be an IntroActivity, or this cast throws.
            IntroActivity listener = (IntroActivity)helper;
            ((IntroViewPager)listener.binding.viewPager).getCurrentItem();
            ViewPager pager = (IntroViewPager)listener.binding.viewPager;
            // No upper bound check here. ViewPager clamps the index to its last page.
            pager.setCurrentItem(pager.getCurrentItem() + 1);
         }
         return;
      default:
         IntroHelper skipHelper = this.fragment.extraView;
         if(skipHelper != null) {
            ((IntroActivity)skipHelper).skipIntro();
         }
      }

   }
}
