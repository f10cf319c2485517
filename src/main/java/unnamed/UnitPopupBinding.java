package unnamed;

import androidx.cardview.widget.CardView;

/**
 * View binding of fragment_popup_unit_window, the size sheet's unit popup: one label per unit.
 */
public final class UnitPopupBinding {
    public final CardView root;
    public Object txtCentimeters;
    public Object txtInches;
    public Object txtMillimeters;
    public Object txtPixel;

    public UnitPopupBinding(CardView root, Object txtCentimeters, Object txtInches, Object txtMillimeters, Object txtPixel) {
        this.root = root;
        this.txtCentimeters = txtCentimeters;
        this.txtInches = txtInches;
        this.txtMillimeters = txtMillimeters;
        this.txtPixel = txtPixel;
    }
}
