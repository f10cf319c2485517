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
public final class ConsentCallback implements FeedbackListener, DialogActionListener, ConsentListener, SwipeRefreshLayout.OnRefreshListener, ColorSelectionListener, ItemListener, RangeListener {
    public final Object target;
    public final int kind;
    /** Kind 26: the fill pattern the glow radius bar was set up for. */
    public String glowName;

    public ConsentCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kind 26: the glow radius bar of a sticker's fill (PatternSizeFragment2). Only the stops 0, 25,
     * 50, 75 and 100 set the radius, 1 to 5, in TextStyleDefaults.
     */
    public ConsentCallback(Object target, String glowName) {
        this(target, 26);
        this.glowName = glowName;
    }

    @Override
    public final void onRangeChanged(com.jaygoo.widget.RangeSeekBar view) {
        int progress = (int) view.getRangeSeekBarState()[0].value;
        if (kind == 26 && progress % 25 == 0) {
            TextStyleDefaults.glowRadius = progress / 25 + 1;
        }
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

    /** Kind 29: a tab of the sticker's 3D rotation bar (StrokeOptionsFragment) was tapped; its panel is shown. */
    @Override
    public final void onItemSelected(int index, OptionItem item) {
        if (kind == 29 && item != null && item.getFragment() != null) {
            ((StrokeOptionsFragment) target).showSubFragment(item.getFragment());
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
