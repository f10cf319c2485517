/*
 * Shows a post-purchase dialog. onCreateView inflates the layout, checks that each required child
 * view is present, and packs the close button, OK button, card and confetti view into an
 * AppStateManager that onViewCreated then wires up. onViewCreated makes this fragment the click
 * listener for both buttons, adds a layout listener on the card, refills four confetti colours and
 * posts a delayed task. Tapping either button dismisses the dialog and opens the rating prompt
 * from showRatingDialog. Window styling and the rating prompt both take their context from the
 * public activity field, which callers assign.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.karumi.dexter.R;

import java.util.ArrayList;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Fragment dialog to show the success message of purchase
 */

public final class PurchaseSuccessDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance. onDestroy and onDetach set it to null, after
     * which any code reading TAG, for any instance, gets null.
     */
    public static String TAG = "PurchaseSuccessDialogFragment";
    public boolean isDismissed;
    public boolean isRated;
    public Activity activity;
    /**
     * Assigned only in onCreateView. The fragment lifecycle calls that before onViewCreated, which
     * casts primary, host and secondary to the button, image and card types.
     */
    public AppStateManager binding;
    /**
     * A raw list that onViewCreated fills with four Integer colour values.
     */
    public ArrayList confettiColors = new ArrayList();


    public PurchaseSuccessDialogFragment() {
    }


    @Override
    public final void onActivityCreated(Bundle bundle) {
        Activity activity = this.activity;
        super.onActivityCreated(bundle);

        try {
            // Styling happens only when the dialog and its window exist and the stored activity
            // passes AppUtils.isContextValid; otherwise the window keeps its default animation and
            // background.
            if (this.getDialog() != null && this.getDialog().getWindow() != null && AppUtils.isContextValid(activity)) {
                this.getDialog().getWindow().getAttributes().windowAnimations = com.infographicmaker.R.style.PurchaseDialogAnimation;
                this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, com.infographicmaker.R.color.black_70_per)));
                this.getDialog().getWindow().clearFlags(1024);
            }
        } catch (Throwable ex) {
            // Any failure while styling is printed and swallowed, so the dialog still opens
            // without the custom look.
            ex.printStackTrace();
        }

    }

    @Override
    public final void onClick(View v) {
        // Only the close and OK buttons are handled; clicks reported from any other view do
        // nothing.
        if (v.getId() == com.infographicmaker.R.id.btnClose || v.getId() == com.infographicmaker.R.id.btnOk) {
            try {
                // The isShowing check makes a tap after dismissal a no-op, so a quick double tap
                // opens the rating prompt once, not twice.
                if (this.getDialog() != null && this.getDialog().isShowing()) {
                    this.getDialog().dismiss();
                    showRatingDialog();
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
            return;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // viewId always holds the id being looked up, so when a lookup returns null the exception
        // below names exactly that view. For example, if btnOk is found but imageview_celebration
        // is not, the message names imageview_celebration.
        View layoutInflater = inflater.inflate(com.infographicmaker.R.layout.dialog_purchase_successfull, container, false);
        int viewId = com.infographicmaker.R.id.btnClose;
        ImageView btnClose = (ImageView) ViewBindings.findChildViewById(layoutInflater, com.infographicmaker.R.id.btnClose);
        if (btnClose != null) {
            viewId = com.infographicmaker.R.id.btnOk;
            MaterialButton btnOk = (MaterialButton) ViewBindings.findChildViewById(layoutInflater, com.infographicmaker.R.id.btnOk);
            if (btnOk != null) {
                viewId = com.infographicmaker.R.id.imageview_celebration;
                // The celebration image and both text views are only checked for presence; none of
                // them is passed to AppStateManager.
                ImageView imVCelebration = (ImageView) ViewBindings.findChildViewById(layoutInflater, com.infographicmaker.R.id.imageview_celebration);
                if (imVCelebration != null) {
                    viewId = com.infographicmaker.R.id.layContainer;
                    MaterialCardView layContainer = (MaterialCardView) ViewBindings.findChildViewById(layoutInflater, com.infographicmaker.R.id.layContainer);
                    if (layContainer != null) {
                        viewId = com.infographicmaker.R.id.textview_description;
                        TextView textDesc = (TextView) ViewBindings.findChildViewById(layoutInflater, com.infographicmaker.R.id.textview_description);
                        if (textDesc != null) {
                            viewId = com.infographicmaker.R.id.textview_welcome;
                            TextView textWelcome = (TextView) ViewBindings.findChildViewById(layoutInflater, com.infographicmaker.R.id.textview_welcome);
                            if (textWelcome != null) {
                                viewId = com.infographicmaker.R.id.viewKonfetti;
                                KonfettiView viewKonfetti = (KonfettiView) ViewBindings.findChildViewById(layoutInflater, com.infographicmaker.R.id.viewKonfetti);
                                if (viewKonfetti != null) {
                                    // The cast requires the layout's root element to be a
                                    // RelativeLayout; any other root type throws
                                    // ClassCastException here.
                                    RelativeLayout root = (RelativeLayout) layoutInflater;
                                    this.binding = new AppStateManager(root, btnClose, btnOk, layContainer, viewKonfetti);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(layoutInflater.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (TAG != null) {
            TAG = null;
        }

    }

    @Override
    public final void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (TAG != null) {
            TAG = null;
        }

    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MaterialButton) this.binding.primary).setOnClickListener(this);
        ((ImageView) this.binding.host).setOnClickListener(this);
        // The layout listener is added only when the card returns a ViewTreeObserver.
        if (((MaterialCardView) this.binding.secondary).getViewTreeObserver() != null) {
            ((MaterialCardView) this.binding.secondary).getViewTreeObserver().addOnGlobalLayoutListener(new LayoutAnimationListener(this));
        }

        ArrayList colors = this.confettiColors;
        // Clearing first keeps the list at four entries when the view is recreated; without it, a
        // second onViewCreated would leave eight.
        colors.clear();
        colors.add((Integer.valueOf(this.getResources().getColor(com.infographicmaker.R.color.color_1))));
        colors.add((Integer.valueOf(this.getResources().getColor(com.infographicmaker.R.color.color_2))));
        colors.add((Integer.valueOf(this.getResources().getColor(com.infographicmaker.R.color.color_3))));
        colors.add((Integer.valueOf(this.getResources().getColor(com.infographicmaker.R.color.color_4))));
        // A Handler built with no arguments uses the calling thread's Looper, so the task posted
        // 100 ms later runs on the thread that called onViewCreated.
        Handler handler = new Handler();
        DispatchRunnable2 settleRunnable = new DispatchRunnable2(this, 24);
        handler.postDelayed(settleRunnable, 100L);
    }

    @Override
    public final void show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {

        // Replaces DialogFragment.show without calling super. The fragment is added and committed
        // with commitAllowingStateLoss, so a show after onSaveInstanceState does not fail the
        // state check.
        try {
            // adds this dialog to a new transaction and commits it allowing state loss
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Throwable throwable) {
            // Any failure is reported through AppUtils.logFatalException with a fixed message
            // rather than the caught throwable, and the dialog is not shown.
            AppUtils.logFatalException(new Throwable("Can not perform this action after onSaveInstanceState : Issue Resolve"));
        }
    }

    /**
     * Called from onClick right after the purchase dialog is dismissed. Every builder field is
     * filled in before RatingDialog is constructed, because the constructor receives the builder.
     */
    public final void showRatingDialog() {
        Activity activity = this.activity;

        try {
            if (AppUtils.isContextValid(activity)) {
                RateDialogBuilder builder = new RateDialogBuilder(activity);
                builder.title = getString(R.string.app_name);
                builder.cancelable = false;
                builder.showTitle = Boolean.TRUE;
                builder.showIcon = true;
                builder.showPositiveButton = true;
                builder.showNegativeButton = true;
                builder.threshold = 3;
                builder.session = 1;
                // Built from the activity's package name, so the URL points at the store listing
                // for that package.
                builder.playStoreUrl = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
                builder.listener = new CallbackDispatcher4(this, 29);
                RatingDialog ratingDialog = new RatingDialog(builder.context, builder);
                // Context validity is checked again just before showing. If that check fails, the
                // dialog is built but not shown, yet the key listener below is still attached.
                if (AppUtils.isContextValid(activity)) {
                    ratingDialog.showDialog(RateDialogStyle.BOTTOM_RATEING);
                }

                ratingDialog.setOnKeyListener(new BackKeyListener(ratingDialog, 3));
            }
        } catch (Throwable ex) {
            // Any failure while building or showing the rating prompt is printed and swallowed, so
            // the click that triggered it completes normally.
            ex.printStackTrace();
        }

    }


}
