/*
 * Keeps the size sheet's views as they are passed in; the constructor only stores them.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * View binding of fragment_bottom_dialog_select_size, the new-design size sheet: the banner, the
 * back/done/change-size buttons, the preview card over the square menu view and the ratio list.
 */
public final class SelectSizeBinding {
    public final CoordinatorLayout root;
    /**
     * Apart from root, every field is a non-final Object, so callers must cast it to its view type
     * and can replace it after construction.
     */
    public Object bannerAdView;
    public Object btnBack;
    public Object btnChangeSize;
    public Object btnDone;
    public Object clickMenuView;
    public Object layCardParent;
    public Object layoutFHostFront;
    public Object sizeListRecyclerView;
    public Object txtvWidHei;

    public SelectSizeBinding(CoordinatorLayout root, View bannerAdView, Object btnBack, Object btnChangeSize, Object btnDone,
                             Object clickMenuView, Object layCardParent, Object layoutFHostFront,
                             Object sizeListRecyclerView, Object txtvWidHei) {
        this.root = root;
        // bannerAdView is received as a View but stored as Object, so readers of the field do not
        // see its type.
        this.bannerAdView = bannerAdView;
        this.btnBack = btnBack;
        this.btnChangeSize = btnChangeSize;
        this.btnDone = btnDone;
        this.clickMenuView = clickMenuView;
        this.layCardParent = layCardParent;
        this.layoutFHostFront = layoutFHostFront;
        this.sizeListRecyclerView = sizeListRecyclerView;
        this.txtvWidHei = txtvWidHei;
    }
}
