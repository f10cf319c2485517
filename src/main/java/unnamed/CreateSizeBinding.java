package unnamed;

import android.widget.RelativeLayout;

/**
 * View binding shared by several layouts; each constructor binds the views of one layout.
 */
public final class CreateSizeBinding {
    public final RelativeLayout rootView;
    public Object appVersion;
    public Object rippleBackground;
    public Object progressLayout;
    public Object txtStatus;
    public RelativeLayout splashView;
    public Object btnBottomTop;
    public Object errorView;
    public Object includeError;
    public Object listAllImgByCat;
    public Object swipeRefresh;
    public Object mostPopularText;
    public Object sortAZText;
    public Object sortZAText;
    public Object ivFont;
    public Object ivMain;
    public Object ivProTag;
    public Object progressBar;
    public Object btnCustomSize;
    public Object layBorder;
    public Object layRatioImgCyo;
    public Object proLabel;
    public Object txtCanvasName;

    /**
     * activity_splash: the app name, the ripple, the progress bar, its status text and the content.
     */
    public CreateSizeBinding(RelativeLayout rootView, com.google.android.material.textview.MaterialTextView appVersion,
                             com.skyfishjy.library.RippleBackground rippleBackground,
                             com.ui.view.multicolorprogress.FillProgressLayout progressLayout,
                             com.google.android.material.textview.MaterialTextView txtStatus, RelativeLayout splashView) {
        this.rootView = rootView;
        this.appVersion = appVersion;
        this.rippleBackground = rippleBackground;
        this.progressLayout = progressLayout;
        this.txtStatus = txtStatus;
        this.splashView = splashView;
    }

    /**
     * fragment_sample_img_list: back-to-top button, error view and its include, the list and its
     * refresh layout.
     */
    public CreateSizeBinding(RelativeLayout rootView, com.google.android.material.imageview.ShapeableImageView btnBottomTop,
                             RelativeLayout errorView, ErrorViewBinding includeError,
                             androidx.recyclerview.widget.RecyclerView listAllImgByCat,
                             androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.btnBottomTop = btnBottomTop;
        this.errorView = errorView;
        this.includeError = includeError;
        this.listAllImgByCat = listAllImgByCat;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * popup_category_sort: the three sort orders of the category list.
     */
    public CreateSizeBinding(RelativeLayout rootView, com.google.android.material.textview.MaterialTextView mostPopularText,
                             com.google.android.material.textview.MaterialTextView sortAZText,
                             com.google.android.material.textview.MaterialTextView sortZAText) {
        this.rootView = rootView;
        this.mostPopularText = mostPopularText;
        this.sortAZText = sortAZText;
        this.sortZAText = sortZAText;
    }

    /**
     * rv_add_text_sub_item: a template image in its card, the pro tag and the load progress.
     */
    public CreateSizeBinding(RelativeLayout rootView, android.widget.ImageView ivFont, androidx.cardview.widget.CardView ivMain,
                             android.widget.ImageView ivProTag, android.widget.ProgressBar progressBar) {
        this.rootView = rootView;
        this.ivFont = ivFont;
        this.ivMain = ivMain;
        this.ivProTag = ivProTag;
        this.progressBar = progressBar;
    }

    /**
     * card_custom_create_size: the create-size button, its border, the image box, the pro label and
     * the name.
     */
    public CreateSizeBinding(RelativeLayout rootView, com.google.android.material.imageview.ShapeableImageView btnCustomSize,
                             com.google.android.material.imageview.ShapeableImageView layBorder, RelativeLayout layRatioImgCyo,
                             com.google.android.material.imageview.ShapeableImageView proLabel,
                             com.google.android.material.textview.MaterialTextView txtCanvasName) {
        this.rootView = rootView;
        this.btnCustomSize = btnCustomSize;
        this.layBorder = layBorder;
        this.layRatioImgCyo = layRatioImgCyo;
        this.proLabel = proLabel;
        this.txtCanvasName = txtCanvasName;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
