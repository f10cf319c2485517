/*
 * Holds direct references to the feedback sheet's views, so code reaches them without
 * findViewById. Each of the five ratings (bad, poor, ok, good, excellent) has a clickable row, a
 * selection image and a highlight image. A text field and a submit button complete the sheet, and
 * one MaterialTextView is bound for the excellent rating.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of fragment_feedback: per rating a button, a selection ring and a highlight dot.
 */
public final class FragmentFeedbackBinding {
    /**
     * root is the sheet's top-level layout, the view to hand back as the inflated content.
     */
    public final RelativeLayout root;
    public final LinearLayout btnBadRatingSheet;
    public final LinearLayout btnExcellentRatingSheet;
    public final LinearLayout btnGoodRatingSheet;
    public final LinearLayout btnOkRatingSheet;
    public final LinearLayout btnPoorRatingSheet;
    public final MaterialButton btnSubmit;
    public final ShapeableImageView badHighlight;
    public final ShapeableImageView excellentHighlight;
    public final ShapeableImageView goodHighlight;
    public final ShapeableImageView okHighlight;
    public final ShapeableImageView poorHighlight;
    public final MaterialAutoCompleteTextView editTextFeedBackSheet;
    public final ShapeableImageView badSelection;
    public final ShapeableImageView excellentSelection;
    public final ShapeableImageView goodSelection;
    public final ShapeableImageView okSelection;
    public final ShapeableImageView poorSelection;
    /**
     * Only the excellent rating has its label bound; the other ratings have no text view field.
     */
    public final MaterialTextView tvExcellent;

    /**
     * Ten of the parameters are ShapeableImageView, so swapping two arguments still compiles; keep
     * the call site in the exact parameter order (dots bad to poor, then the text field, then
     * selections bad to poor).
     */
    public FragmentFeedbackBinding(RelativeLayout root, LinearLayout btnBadRatingSheet, LinearLayout btnExcellentRatingSheet,
                                   LinearLayout btnGoodRatingSheet, LinearLayout btnOkRatingSheet, LinearLayout btnPoorRatingSheet,
                                   MaterialButton btnSubmit, ShapeableImageView dotBad, ShapeableImageView dotExcellent,
                                   ShapeableImageView dotGood, ShapeableImageView dotOk, ShapeableImageView dotPoor,
                                   MaterialAutoCompleteTextView editTextFeedBackSheet, ShapeableImageView selectionBad,
                                   ShapeableImageView selectionExcellent, ShapeableImageView selectionGood,
                                   ShapeableImageView selectionOk, ShapeableImageView selectionPoor, MaterialTextView tvExcellent) {
        this.root = root;
        this.btnBadRatingSheet = btnBadRatingSheet;
        this.btnExcellentRatingSheet = btnExcellentRatingSheet;
        this.btnGoodRatingSheet = btnGoodRatingSheet;
        this.btnOkRatingSheet = btnOkRatingSheet;
        this.btnPoorRatingSheet = btnPoorRatingSheet;
        this.btnSubmit = btnSubmit;
        // The dot* parameters fill the *Highlight fields, so parameter and field names differ
        // here.
        this.badHighlight = dotBad;
        this.excellentHighlight = dotExcellent;
        this.goodHighlight = dotGood;
        this.okHighlight = dotOk;
        this.poorHighlight = dotPoor;
        this.editTextFeedBackSheet = editTextFeedBackSheet;
        // The selection* parameters fill the *Selection fields.
        this.badSelection = selectionBad;
        this.excellentSelection = selectionExcellent;
        this.goodSelection = selectionGood;
        this.okSelection = selectionOk;
        this.poorSelection = selectionPoor;
        this.tvExcellent = tvExcellent;
    }
}
