/*
 * Holds the views of two layouts in one class: each constructor fills only its own group of fields
 * and leaves the other group null. All view fields are typed Object, so callers must cast them
 * back to their view types. rootView is the one field both constructors set.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of activity_aspect_edit_card_v2: the page preview pager, its thumbnail strip and
 * the close, edit, retry and share buttons.
 */
public final class ActivityEditBinding {
    /**
     * Set by both constructors and never null in either of them.
     */
    public final RelativeLayout rootView;
    public final Object btnClose;
    public final Object btnLoading;
    public final Object btnReTry;
    public final Object btnTextShare;
    public final Object layDisableView;
    public final Object layRecycler;
    public final Object previewImgRecycler;
    public final Object progressBar;
    public final Object viewpager;
    /**
     * Not final, so the first constructor can leave these fields at their default of null.
     */
    public Object bannerAdView;
    public Object bottomNavigationView;
    public Object btnPurchase;
    public Object btnSetting;
    public Object btnShare;
    public Object fab;
    public Object fragmentMainContainer;
    public Object coordinatorRoot;
    public Object toolbarShadow;

    /**
     * Used for the edit layout. The home screen fields stay null.
     */
    public ActivityEditBinding(RelativeLayout rootView, ShapeableImageView btnClose, LinearLayout btnLoading,
                               LinearLayout btnReTry, MaterialTextView btnTextShare, View layDisableView,
                               LinearLayout layRecycler, RecyclerView previewImgRecycler, ProgressBar progressBar,
                               ViewPager2 viewpager) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnLoading = btnLoading;
        this.btnReTry = btnReTry;
        this.btnTextShare = btnTextShare;
        this.layDisableView = layDisableView;
        this.layRecycler = layRecycler;
        this.previewImgRecycler = previewImgRecycler;
        this.progressBar = progressBar;
        this.viewpager = viewpager;
    }

    /**
     * activity_main_new (home screen): banner, bottom navigation, toolbar buttons, new-design
     * button, fragment container and the coordinator root.
     */
    public ActivityEditBinding(RelativeLayout rootView, View bannerAdView,
                               com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigationView,
                               com.google.android.material.button.MaterialButton btnPurchase,
                               com.google.android.material.button.MaterialButton btnSetting, MaterialTextView btnShare,
                               com.google.android.material.floatingactionbutton.FloatingActionButton fab,
                               android.widget.FrameLayout fragmentMainContainer,
                               androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot, View toolbarShadow) {
        // Final fields must be assigned in every constructor, so the edit layout fields are set to
        // null explicitly here.
        this.rootView = rootView;
        this.btnClose = null;
        this.btnLoading = null;
        this.btnReTry = null;
        this.btnTextShare = null;
        this.layDisableView = null;
        this.layRecycler = null;
        this.previewImgRecycler = null;
        this.progressBar = null;
        this.viewpager = null;
        this.bannerAdView = bannerAdView;
        this.bottomNavigationView = bottomNavigationView;
        this.btnPurchase = btnPurchase;
        this.btnSetting = btnSetting;
        this.btnShare = btnShare;
        this.fab = fab;
        this.fragmentMainContainer = fragmentMainContainer;
        this.coordinatorRoot = coordinatorRoot;
        this.toolbarShadow = toolbarShadow;
    }
}
