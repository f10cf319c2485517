/*
 * Click handler for the intro pages. Mode 0 advances the intro activity's view pager by one page,
 * and any other mode calls skipIntro. The host comes from the fragment, which must be an
 * IntroOneFragment or an IntroTwoFragment, and a null host makes the click a no-op.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ui.intro.activity.IntroActivity;
import com.ui.intro.view.IntroViewPager;

public final class IntroClickListener implements View.OnClickListener {
   public final int name;
   public final Object fragment;

   public IntroClickListener(Object fragment, int value) {
      this.name = value;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // The first and second intro pages keep the host under different field names.
      IntroHelper host = this.fragment instanceof IntroOneFragment ? ((IntroOneFragment) this.fragment).extraView : ((IntroTwoFragment) this.fragment).adapter;
      switch(this.name) {
      case 0:
         IntroHelper helper = host;
         if(helper != null) {
            // The helper is cast to IntroActivity, so that activity must be what the fragment
            // holds.
            IntroActivity listener = (IntroActivity)helper;
            ((IntroViewPager)listener.binding.viewPager).getCurrentItem();
            ViewPager pager = (IntroViewPager)listener.binding.viewPager;
            pager.setCurrentItem(pager.getCurrentItem() + 1);
         }
         return;
      default:
         IntroHelper skipHelper = host;
         if(skipHelper != null) {
            ((IntroActivity)skipHelper).skipIntro();
         }
      }

   }
}
