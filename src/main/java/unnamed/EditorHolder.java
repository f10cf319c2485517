package unnamed;

import android.app.Activity;

import com.infographicmaker.R;

/**
 * A callback whose kind picks the screen. Kind 3 (ShareImgActivity, rating prompt on resume): the
 * feedback typed in the rating dialog goes out as a feedback e-mail.
 */
public final class EditorHolder implements FeedbackListener, DismissListener {
    public final Object target;
    public final int kind;

    public EditorHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void sendFeedback(String feedback) {
        switch (kind) {
            default: {
                Activity activity = (Activity) target;
                if (AppUtils.isActivityAlive(activity)) {
                    AppUtils.sendFeedbackEmail(activity, "FeedBack (" + activity.getString(R.string.app_name) + ")", feedback);
                }
            }
        }
    }

    /**
     * A gradient made in the colour dialog (kind 6, GradientFragment): reported like a gradient picked
     * from the list, through the fragment's callback. An empty colour array is dropped.
     */
    @Override
    public final void onGradientChosen(GradientData gradientData, int isFree) {
        if (kind != 6 || gradientData.getColorArray() == null || gradientData.getColorArray().length == 0) {
            return;
        }
        GradientColor gradientColor = new GradientColor();
        gradientColor.setAngle((float) gradientData.getAngle());
        gradientColor.setGradientRadius(gradientData.getGradientRadius());
        gradientColor.setGradientType(gradientData.getGradientType());
        gradientColor.setColorList(AppUtils.colorsToStrings(gradientData.getColorArray()));
        gradientColor.setIsFree(isFree);
        EditorListener2 callback = ((GradientFragment) target).callback;
        if (callback != null) {
            callback.onItemAdded(-1, gradientColor, "", 2);
        }
    }
}
