package unnamed;

import android.app.Activity;

import com.infographicmaker.R;

/**
 * A callback whose kind picks the screen. Kind 3 (ShareImgActivity, rating prompt on resume): the
 * feedback typed in the rating dialog goes out as a feedback e-mail.
 */
public final class EditorHolder implements FeedbackListener {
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
}
