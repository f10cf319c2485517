package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.ump.FormError;
import com.infographicmaker.R;
import com.ui.activity.NEWBusinessCardMainActivity;

/**
 * A callback whose kind picks the screen. Kind 23 (ShareImgActivity, rate button): the feedback
 * typed in the rating dialog goes out as a feedback e-mail. Kind 6: the home screen's "continue
 * the last edit" prompt; YES opens the last saved design in the editor. Kind 7: the consent form
 * shown from the home screen is done (handled as AdManager's own consent result). Kind 24: a swipe
 * on the smart-view search's tag list loads the tags again. Kind 21: the sticker search's sticker
 * grid: its retry row loads that page again, and its scroll shows or hides the to-top button.
 */
public final class ConsentCallback implements FeedbackListener, DialogActionListener, ConsentListener, SwipeRefreshLayout.OnRefreshListener, ColorSelectionListener {
    public final Object target;
    public final int kind;

    public ConsentCallback(Object target, int kind) {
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

    @Override
    public final void onDialogClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 6: {
                NEWBusinessCardMainActivity activity = (NEWBusinessCardMainActivity) target;
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    CardItem lastEdit = activity.lastEditedDesign;
                    if (lastEdit != null && lastEdit.getReEdit_Id() != null) {
                        activity.openEditActivity(lastEdit.getIsOffline(), lastEdit.getReEdit_Id(), ApiConstants.ORIENTATION);
                    }
                }
                dialog.dismiss();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onConsentComplete(FormError formError) {
        switch (kind) {
            case 7:
                new CallbackDispatcher4(target, 12).onConsentComplete(formError);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onRefresh() {
        switch (kind) {
            case 24:
                // Smart-view search: a swipe on the popular tags loads them again from page 1.
                ((SmartViewSearchFragment) target).resetTagsAndFetch();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onColorSelected(int page) {
        StickerSearchFragment2 fragment = (StickerSearchFragment2) target;
        fragment.loadStickerPage(Boolean.FALSE, page, fragment.searchQuery);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        ImageView button = ((StickerSearchFragment2) target).btnBottomTop;
        if (button != null) {
            button.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
