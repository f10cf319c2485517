/*
 * Binds the inflated custom-size sheet layout to its child views and fails at once if any required
 * child is absent. inflate inflates the layout without a parent, then looks up nine children by id
 * in a fixed order, and builds the holder only when every lookup succeeds. The root is cast to
 * CoordinatorLayout on the way. The constructor only stores what it is given, so any view a caller
 * reads from this holder was found by that single inflate call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.infographicmaker.R;

/**
 * View binding of bottom_sheet_custom_size, the size sheet's custom-size dialog: width and height
 * fields, the unit label that opens the unit popup, the paper-size spinner, the note and apply/close.
 */
public final class RatioSheetContent {
    public final CoordinatorLayout root;
    /**
     * Declared as Object although the constructor receives concrete views, so a caller must cast
     * before using view methods, for example editWidth back to EditText to read its text.
     */
    public Object closePupup;
    public Object ratio;
    public Object spinnerPaperSize;
    public Object editWidth;
    public Object editHeight;
    public Object unit;
    public Object txtUnit;
    public Object txtNote;
    public Object apply;

    public RatioSheetContent(CoordinatorLayout root, ShapeableImageView closePupup, LinearLayout ratio, Spinner spinnerPaperSize,
                             EditText editWidth, EditText editHeight, RelativeLayout unit, MaterialTextView txtUnit,
                             MaterialTextView txtNote, MaterialButton apply) {
        this.root = root;
        this.closePupup = closePupup;
        this.ratio = ratio;
        this.spinnerPaperSize = spinnerPaperSize;
        this.editWidth = editWidth;
        this.editHeight = editHeight;
        this.unit = unit;
        this.txtUnit = txtUnit;
        this.txtNote = txtNote;
        this.apply = apply;
    }

    /**
     * With a null parent and attachToRoot false, the root's own layout parameters are not applied
     * yet; whoever shows the sheet attaches the returned root view.
     */
    public static RatioSheetContent inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.bottom_sheet_custom_size, null, false);
        // missingId always holds the id currently being searched; each successful lookup moves it
        // to the next id. So if edit_height is absent, the lookups stop there with missingId still
        // R.id.edit_height, and that name is reported.
        int missingId = R.id.close_pupup;
        ShapeableImageView closePupup = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.close_pupup);
        if (closePupup != null) {
            missingId = R.id.lay_ratio;
            LinearLayout ratio = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lay_ratio);
            if (ratio != null) {
                missingId = R.id.spinner_paper_size;
                Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, R.id.spinner_paper_size);
                if (spinner != null) {
                    missingId = R.id.edit_width;
                    EditText editWidth = (EditText) ViewBindings.findChildViewById(view, R.id.edit_width);
                    if (editWidth != null) {
                        missingId = R.id.edit_height;
                        EditText editHeight = (EditText) ViewBindings.findChildViewById(view, R.id.edit_height);
                        if (editHeight != null) {
                            missingId = R.id.lay_unit;
                            RelativeLayout unit = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.lay_unit);
                            if (unit != null) {
                                missingId = R.id.txt_unit;
                                MaterialTextView txtUnit = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txt_unit);
                                if (txtUnit != null) {
                                    missingId = R.id.txt_note;
                                    MaterialTextView txtNote = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txt_note);
                                    if (txtNote != null) {
                                        missingId = R.id.btn_apply;
                                        MaterialButton apply = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_apply);
                                        if (apply != null) {
                                            // Reached only when all nine lookups returned views;
                                            // the cast fails with ClassCastException if the
                                            // layout's root is not a CoordinatorLayout.
                                            return new RatioSheetContent((CoordinatorLayout) view, closePupup, ratio, spinner,
                                                    editWidth, editHeight, unit, txtUnit, txtNote, apply);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its readable "package:id/name" form, so the
        // message names the absent view rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
