/*
 * Declares the app's image loading operations. Some load into an ImageView, the rest deliver to a
 * Glide Target; most take a RequestListener to observe success or failure and a Priority for
 * scheduling.
 */
package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads images into views and targets (AppStateManager built with a context).
 */
public interface ImageLoader {
    /**
     * Despite its name, options is the RequestListener, and callback is the Target that receives
     * the image.
     */
    void loadImage(String url, RequestListener options, Target callback, Priority priority);

    void clearImage(ImageView imageView);

    /**
     * Takes a resource id rather than a URL.
     */
    void loadImageResource(ImageView imageView, int resourceId);

    /**
     * One of the view loads that take no Priority, along with loadImageFit.
     */
    void loadImageNoResize(ImageView imageView, String url, RequestListener listener);

    void loadImageSized(ImageView imageView, String url, RequestListener listener, int width, int height, Priority priority);

    void loadImageWithCache(ImageView imageView, String url, RequestListener listener, Priority priority);

    void loadImageFit(ImageView imageView, String url, RequestListener listener);

    void loadImageCircle(ImageView imageView, String url, RequestListener listener, Priority priority);

    /**
     * The resource id counterpart that hands the image to a Target instead of a view.
     */
    void loadResourceImage(int imageResId, Target listener, Priority priority);

    /**
     * The only Target load here that takes no Priority.
     */
    void loadUrlImage(String imageUrl, RequestListener listener, Target target);

    void loadUrlWithTransform(String imageUrl, RequestListener listener, Target target, Priority priority);

    void loadUrlWithOptions(String imageUrl, RequestListener listener, Target target, Priority priority);

    void loadRounded(String imageUrl, RequestListener listener, Target target, Priority priority);

    void loadCenterCrop(String imageUrl, RequestListener listener, Target target, Priority priority);

    void loadGif(String gifUrl, RequestListener listener, Target target, Priority priority);
}
