/*
 * A base image-load target whose lifecycle and load callbacks all do nothing. It only stores the
 * ImageRequest passed to setRequest and returns it from getRequest. Subclasses may override the
 * callbacks, except onDestroy, which is final.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ImageTarget implements LifecycleAware {
    public ImageRequest target;

    @Override
    public final void onDestroy() {
        // Does nothing
    }

    @Override
    public void onStart() {
        // Does nothing
    }

    @Override
    public void onStop() {
        // Does nothing
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // Does nothing
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Does nothing
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        // Does nothing
    }

    @Override
    public void setRequest(ImageRequest request) {
        target = request;
    }

    @Override
    public ImageRequest getRequest() {
        return target;
    }

}
