/*
 * Glide request listener and match callback whose behaviour kind selects. For kinds 0 and 1 a
 * loaded drawable resizes a list row's container and image view to fit the list height less 50 dp,
 * keeping the drawable's aspect ratio; kind 1 also shows or hides a pro badge. Any other kind
 * stores and shows a Bitmap in the background-remover activity, records the session token held in
 * second, and on failure shows an error message there. onResourceReady and onLoadFailed route into
 * matches and onResult.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity;

public final class DrawableSizer implements MatchCallback, com.bumptech.glide.request.RequestListener<Object> {

    /**
     * 0 and 1 select row sizing and anything else the background-remover result; first and second
     * must have the types each branch casts them to.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DrawableSizer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    @Override
    public final boolean matches(Object obj) {
        switch (kind) {
            case 0:
                Drawable drawable = (Drawable) obj;
                SelectionAdapter selectionAdapter = (SelectionAdapter) this.first;
                // A positive height means the list has a fixed pixel height; MATCH_PARENT (-1) and
                // WRAP_CONTENT (-2) fail this test, and sizing is skipped.
                if (selectionAdapter.pendingSelection != null && ((RecyclerView) selectionAdapter.pendingSelection).getLayoutParams().height > 0) {
                    // The box side is that height less 50 dp converted by dpToPx; a result of zero
                    // or less skips sizing below.
                    int height = (int) (((RecyclerView) selectionAdapter.pendingSelection).getLayoutParams().height - ActivityUtils2.dpToPx((Activity) selectionAdapter.context, 50.0f));

                    int mDrawableWidth = drawable.getIntrinsicWidth();
                    int mDrawableHeight = drawable.getIntrinsicHeight();

                    // Drawables without an intrinsic size report -1, so they fail this check and
                    // are left unsized.
                    if (mDrawableHeight > 0 && mDrawableWidth > 0 && height > 0) {
                        int finalHeight, finalWidth;
                        // A portrait drawable is fitted to the box height; every
                        // other drawable takes the box side as width. For a 400 px box, 200x800
                        // gives 100 wide by 400 tall, and 800x200 gives 400 wide by 100 tall.
                        if (mDrawableHeight >= mDrawableWidth) {
                            finalHeight = height;
                            // Integer division truncates: a 300x1000 drawable in a 400 box gives
                            // 400*300/1000 = 120 wide.
                            finalWidth = ((height * mDrawableWidth) / mDrawableHeight);
                        } else {
                            finalHeight = (height * mDrawableHeight) / mDrawableWidth;
                            finalWidth = height;
                        }

                        // Very thin drawables can round to zero, e.g. 2000x1 in a 400 box gives
                        // height 0, and are then left unsized.
                        if (finalHeight > 0 && finalWidth > 0) {
                            // The container and the image view receive the same size, each
                            // followed by requestLayout so the new size takes effect.
                            ItemViewHolder holder = (ItemViewHolder) this.second;
                            ((LinearLayout) holder.state.primary).getLayoutParams().height = finalHeight;
                            ((LinearLayout) holder.state.primary).getLayoutParams().width = finalWidth;
                            ((LinearLayout) holder.state.primary).requestLayout();

                            ((ShapeableImageView) holder.state.host).getLayoutParams().height = finalHeight;
                            ((ShapeableImageView) holder.state.host).getLayoutParams().width = finalWidth;
                            ((ShapeableImageView) holder.state.host).requestLayout();
                        }
                    }
                }

               break;
            case 1:
                Drawable drawable1 = (Drawable) obj;
                SelectionAdapter selectionAdapter1 = (SelectionAdapter) this.first;
                // Kind 1 does the same fitting for a create-screen holder, sizing its ratio layout
                // and border view.
                CreateViewHolder createViewHolder = (CreateViewHolder) this.second;
                if (selectionAdapter1.pendingSelection != null && ((RecyclerView) selectionAdapter1.pendingSelection).getLayoutParams().height > 0) {
                    int height = (int) (((RecyclerView) selectionAdapter1.pendingSelection).getLayoutParams().height - ActivityUtils2.dpToPx((Activity) selectionAdapter1.context, 50.0f));

                    int mDrawableWidth = drawable1.getIntrinsicWidth();
                    int mDrawableHeight = drawable1.getIntrinsicHeight();

                    if (mDrawableHeight > 0 && mDrawableWidth > 0 && height > 0) {
                        int finalHeight, finalWidth;
                        // Same fitting rule and truncation as kind 0.
                        if (mDrawableHeight >= mDrawableWidth) {
                            finalHeight = height;
                            finalWidth = ((height * mDrawableWidth) / mDrawableHeight);
                        } else {
                            finalHeight = (height * mDrawableHeight) / mDrawableWidth;
                            finalWidth = height;
                        }

                        if (finalHeight > 0 && finalWidth > 0) {
                            ((RelativeLayout) createViewHolder.binding.layRatioImgCyo).getLayoutParams().height = finalHeight;
                            ((RelativeLayout) createViewHolder.binding.layRatioImgCyo).getLayoutParams().width = finalWidth;
                            ((RelativeLayout) createViewHolder.binding.layRatioImgCyo).requestLayout();

                            ((ShapeableImageView) createViewHolder.binding.layBorder).getLayoutParams().height = finalHeight;
                            ((ShapeableImageView) createViewHolder.binding.layBorder).getLayoutParams().width = finalWidth;
                            ((ShapeableImageView) createViewHolder.binding.layBorder).requestLayout();
                        }
                    }
                }

                // The pro badge is set on every call, even when sizing was skipped: hidden for
                // ad-free users, shown otherwise.
                if (AppStateManager.getPendingList().isAdFree()) {
                    ((ShapeableImageView) createViewHolder.binding.proLabel).setVisibility(View.GONE);
                } else {
                    ((ShapeableImageView) createViewHolder.binding.proLabel).setVisibility(View.VISIBLE);
                }

                break;
            default:
                // Other kinds expect a Bitmap, which the activity keeps as resultBitmap before
                // showing it.
                Bitmap bmp = (Bitmap) obj;
                ObBgRemoverMainActivity obBgRemoverMainActivity = (ObBgRemoverMainActivity) this.first;
                obBgRemoverMainActivity.resultBitmap = bmp;
                ImageView imageView = obBgRemoverMainActivity.resultImageView;
                // With no image view the bitmap is stored but not displayed.
                if (imageView != null) {
                    imageView.setImageBitmap(bmp);
                    obBgRemoverMainActivity.resultImageView.setVisibility(View.VISIBLE);
                }
                if (BgRemoverState.getInstance() != null) {
                    // second is stored as the session token only when the singleton exists.
                    BgRemoverState.getInstance().sessionToken = (String) this.second;
                }

                // Returning true tells Glide the resource was handled, so it is not also delivered
                // to the target; kinds 0 and 1 fall through to false and let the target display
                // the drawable.
                return true;

        }

        return false;
    }

    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Object> target, boolean isFirstResource) {
        // Failures go to onResult; returning false lets Glide also run the target's own failure
        // handling.
        onResult(e);
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target<Object> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        return matches(resource);
    }

    private void showPlaceholder(com.bumptech.glide.load.engine.GlideException loadError) {

    }

    private void clearPlaceholder(com.bumptech.glide.load.engine.GlideException loadError) {

    }

    @Override
    public final void onResult(com.bumptech.glide.load.engine.GlideException loadError) {
        // Only background-remover kinds react to a failure; the row-sizing kinds ignore it.
        switch (kind) {
            case 0:
            case 1:
                break;
            default:
                ObBgRemoverMainActivity obBgRemoverMainActivity = (ObBgRemoverMainActivity) this.first;
                String string = obBgRemoverMainActivity.getResources().getString(BgRemoverStrings.obBgRemoverErrorFailedToLoadText);
                int state = ObBgRemoverMainActivity.requestState;
                obBgRemoverMainActivity.showErrorMessage(string);
                break;
        }

    }

}
