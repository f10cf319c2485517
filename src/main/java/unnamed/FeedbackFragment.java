/*
 * Shows a feedback screen with five rating rows and a text field, and on submit emails the typed
 * text with the chosen rating label. onCreateView binds every required child view into binding and
 * fails with the missing view's resource name; onViewCreated then attaches listeners, so it
 * depends on that binding. The rating rows and the text field hand fixed selectors to
 * FeedbackClickListener, while the submit button routes to onClick, which validates the text and
 * calls AppUtils.sendDeviceInfoEmail. The activity reference is copied in onAttach and cleared
 * again in onDestroy and onDetach.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;

import com.infographicmaker.R;

public class FeedbackFragment extends BaseToolbarFragment implements View.OnClickListener {


/**
 * Rating label appended to the email body; starts as "Excellent", matching the label marked
 * selected in onViewCreated.
 */
String feedBackText = "Excellent";
/**
 * Set only by onCreateView; every method that touches views reads it, so it is null until the view
 * has been created.
 */
FragmentFeedbackBinding binding;


    /**
     * Copied from baseActivity in onAttach and set to null in onDestroy and onDetach; onClick
     * checks it with AppUtils.isContextValid before use.
     */
    private Activity activity;
    private String TAG = "FeedbackFragment";

    /**
     * Makes the text field focusable in touch mode and requests focus; any exception, such as a
     * NullPointerException while binding is still null, is swallowed.
     */
    public static void requestFeedbackFocus(FeedbackFragment fragment) {
        try {
            fragment.binding.editTextFeedBackSheet.setFocusableInTouchMode(true);
            fragment.binding.editTextFeedBackSheet.setFocusable(true);
            fragment.binding.editTextFeedBackSheet.requestFocus();
        } catch (Exception e) {
            e.toString();
        }
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // Read after super.onAttach returns; the click and email code use this copy rather than
        // baseActivity.
        this.activity = this.baseActivity;
    }

    public void onClick(View view) {
        // Only btnSubmit routes here, since it is the one view given this fragment as listener;
        // other ids fall through with no effect.
        if (view.getId() == R.id.btnSubmit && AppUtils.isContextValid(this.activity)) {
            // Whitespace-only input counts as empty: "   " trims to length 0 and shows a snackbar
            // instead of sending.
            if (binding.editTextFeedBackSheet.getText().toString().trim().length() <= 0) {
                try {
                    if (AppUtils.isContextValid(this.activity)) {
                        // Checks the context again inside the try; any Throwable from showing the
                        // snackbar is only printed.
                        AppUtils.showSnackbar(this.activity, binding.editTextFeedBackSheet, "Write your feedback.");
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            } else {
                // The untrimmed text is sent; with the default rating, "Nice" gives the body
                // "Nice", a blank line, then "Rating of experience : Excellent".
                String feedback = binding.editTextFeedBackSheet.getText().toString();
                // The subject is "FeedBack (" plus the app_name string plus ")".
                AppUtils.sendDeviceInfoEmail(
                        this.activity,
                        "FeedBack (" + this.getString(R.string.app_name) + ")",
                        feedback + "\n\nRating of experience : " + this.feedBackText);
            }

        }

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the toolbar title from the drawer_feedback string when the fragment is created,
        // before its view exists.
        this.setToolbarTitle(R.string.drawer_feedback);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, as the host attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_feedback, container, false);
        // id is updated before each lookup, so when one returns null the nesting unwinds with id
        // still naming that view; if dotGood is missing, the exception message gives the dotGood
        // resource name.
        int id = R.id.btnBadRatingSheet;
        LinearLayout btnBadRatingSheet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (btnBadRatingSheet != null) {
            id = R.id.btnExcellentRatingSheet;
            LinearLayout btnExcellentRatingSheet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnExcellentRatingSheet != null) {
                id = R.id.btnGoodRatingSheet;
                LinearLayout btnGoodRatingSheet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (btnGoodRatingSheet != null) {
                    id = R.id.btnOkRatingSheet;
                    LinearLayout btnOkRatingSheet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (btnOkRatingSheet != null) {
                        id = R.id.btnPoorRatingSheet;
                        LinearLayout btnPoorRatingSheet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (btnPoorRatingSheet != null) {
                            id = R.id.btnSubmit;
                            MaterialButton btnSubmit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                            if (btnSubmit != null) {
                                id = R.id.dotBad;
                                ShapeableImageView dotBad = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                                if (dotBad != null) {
                                    id = R.id.dotExcellent;
                                    ShapeableImageView dotExcellent = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (dotExcellent != null) {
                                        id = R.id.dotGood;
                                        ShapeableImageView dotGood = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (dotGood != null) {
                                            id = R.id.dotOk;
                                            ShapeableImageView dotOk = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (dotOk != null) {
                                                id = R.id.dotPoor;
                                                ShapeableImageView dotPoor = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (dotPoor != null) {
                                                    id = R.id.editTextFeedBackSheet;
                                                    MaterialAutoCompleteTextView editTextFeedBackSheet = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (editTextFeedBackSheet != null) {
                                                        id = R.id.mainBottomView;
                                                        LinearLayout mainBottomView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (mainBottomView != null) {
                                                            id = R.id.selectionBad;
                                                            ShapeableImageView selectionBad = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (selectionBad != null) {
                                                                id = R.id.selectionExcellent;
                                                                ShapeableImageView selectionExcellent = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (selectionExcellent != null) {
                                                                    id = R.id.selectionGood;
                                                                    ShapeableImageView selectionGood = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (selectionGood != null) {
                                                                        id = R.id.selectionOk;
                                                                        ShapeableImageView selectionOk = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (selectionOk != null) {
                                                                            id = R.id.selectionPoor;
                                                                            ShapeableImageView selectionPoor = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (selectionPoor != null) {
                                                                                id = R.id.tvExcellent;
                                                                                MaterialTextView tvExcellent = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvExcellent != null) {

                                                                                    // The layout's root must be a RelativeLayout,
                                                                                    // otherwise this cast throws ClassCastException.
                                                                                    RelativeLayout rootLayout = (RelativeLayout) rootView;
                                                                                    // Built only once every lookup above has returned a
                                                                                    // view.
                                                                                    binding = new FragmentFeedbackBinding(
                                                                                            rootLayout, btnBadRatingSheet, btnExcellentRatingSheet, btnGoodRatingSheet,
                                                                                            btnOkRatingSheet, btnPoorRatingSheet, btnSubmit, dotBad,
                                                                                            dotExcellent, dotGood, dotOk, dotPoor, editTextFeedBackSheet, selectionBad, selectionExcellent,
                                                                                            selectionGood, selectionOk, selectionPoor, tvExcellent);
                                                                                    return rootLayout;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns that id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public void onDestroy() {
        super.onDestroy();
        // Clears the tag and the activity reference so the fragment no longer holds the Activity
        // once destroyed; onDetach repeats the same clearing.
        if (this.TAG != null) {
            this.TAG = null;
        }

        if (this.activity != null) {
            this.activity = null;
        }

    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onDetach() {
        super.onDetach();
        if (this.TAG != null) {
            this.TAG = null;
        }

        if (this.activity != null) {
            this.activity = null;
        }

    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the host window's soft-input mode only when AppUtils.isContextValid accepts
        // baseActivity.
        if (AppUtils.isContextValid(this.baseActivity)) {
            this.baseActivity.getWindow().setSoftInputMode(3);
        }

        // Applies a different layer type to the text field on API levels 26 and 27 only.
        if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
            binding.editTextFeedBackSheet.setLayerType(1, null);
        }

        // Needs binding from onCreateView; the submit button is the only view whose clicks reach
        // this fragment's onClick.
        binding.btnSubmit.setOnClickListener(this);
        // Marks the excellent label selected at start, in line with the default feedBackText.
        binding.tvExcellent.setSelected(true);
        // The text field gets both a touch listener and a click listener with selector 5, outside
        // the 0 to 4 range the rating rows use.
        binding.editTextFeedBackSheet.setOnTouchListener(new FeedbackTouchListener(this,0));
        binding.editTextFeedBackSheet.setOnClickListener(new FeedbackClickListener(this,5));
        // Rating rows pass selectors in order poor 0, bad 1, ok 2, good 3, excellent 4.
        binding.btnPoorRatingSheet.setOnClickListener(new FeedbackClickListener(this,0));
        binding.btnBadRatingSheet.setOnClickListener(new FeedbackClickListener(this,1));
        binding.btnOkRatingSheet.setOnClickListener(new FeedbackClickListener(this,2));
        binding.btnGoodRatingSheet.setOnClickListener(new FeedbackClickListener(this,3));
        binding.btnExcellentRatingSheet.setOnClickListener(new FeedbackClickListener(this,4));

    }
}
