/*
 * Reacts to spinner selections. For kind 0 it turns a chosen preset paper label into a width,
 * height and unit and writes them into a size-input bottom sheet. The label is matched exactly
 * against a fixed list. A match sets the unit selection, refreshes the unit note, switches the
 * input type to whole or decimal numbers, fills both fields and then syncs previousUnit. Other
 * kinds, and onNothingSelected for every kind, do nothing.
 */
package unnamed;

import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.infographicmaker.R;

/**
 * For kind 0 the target is a SelectSizeBottomSheet.
 */
public final class PaperSizeSelectListener implements AdapterView.OnItemSelectedListener {

    /**
     * Selects the behaviour of onItemSelected; only 0 has an effect.
     */
    public  final int kind;

    /**
     * Untyped so that one listener class can serve several kinds; kind 0 casts it to
     * SelectSizeBottomSheet on each selection.
     */
    public  final Object target;

    /**
     * Stores the target and kind as given; the target's type is checked only by the cast at
     * selection time.
     */
    public PaperSizeSelectListener(Object target, int kind)
    {
        this.kind  = kind;
        this.target = target;
    }


    private void resetSelection(AdapterView adapterView)
    {
    }

    private void clearSelection(AdapterView adapterView)
    {
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id)
    {
        switch (kind)
        {
            case 0 :
                // The label comes from toString of the adapter item, so the matching below depends
                // on that exact text, including spaces and punctuation.
                String paperSize = adapterView.getItemAtPosition(position).toString();
                int whichUnit = SelectSizeBottomSheet.DEFAULT_UNIT;
                SelectSizeBottomSheet selectSizeBottomSheet = (SelectSizeBottomSheet)target;

                // Zero width and height mean no preset matched. px is the default unit, and only
                // the Phone preset relies on it.
                float width = 0.0f;
                float height = 0.0f;
                String unit = "px";

                // An empty label skips everything, including clearing the fields.
                if (!paperSize.isEmpty())
                {
                    // Any label not listed leaves width and height at zero, so only the field
                    // clearing below runs and the unit stays as it was.
                    switch (paperSize)
                    {
                        case "A3 (29.7 x 42 cm)":
                            width = 29.7f;
                            height = 42.0f;
                            unit = "cm";
                            break;
                        case "A4 (21 x 29.7 cm)":
                            width = 21.0f;
                            height = 29.7f;
                            unit = "cm";
                            break;
                        case "A5 (14.8 x 21 cm)":
                            width = 14.8f;
                            height = 21.0f;
                            unit = "cm";
                            break;
                        case "A6 (10.5 x 14.8 cm)":
                            width = 10.5f;
                            height = 14.8f;
                            unit = "cm";
                            break;
                        case "A7 (7.4 x 10.5 cm)":
                            width = 7.4f;
                            height = 10.5f;
                            unit = "cm";
                            break;
                        case "A8 (5.2 x 7.4 cm)":
                            width = 5.2f;
                            height = 7.4f;
                            unit = "cm";
                            break;
                        case "DL (11 x 22 cm)":
                            width = 11.0f;
                            height = 22.0f;
                            unit = "cm";
                            break;
                        case "Envelope (24 x 34 cm)":
                            width = 24.0f;
                            height = 34.0f;
                            unit = "cm";
                            break;
                        // The only pixel preset; it keeps the default unit px.
                        case "Phone (1080 x 1920 px)":
                            width = 1080.0f;
                            height = 1920.0f;
                            break;
                        case "US Half Letter (5.5 x 8.5 in)":
                            width = 5.5f;
                            height = 8.5f;
                            unit = "in";
                            break;
                        case "US Legal (8.5 x 14 in)":
                            width = 8.5f;
                            height = 14.0f;
                            unit = "in";
                            break;
                        case "US Letter (8.5 x 11 in)":
                            width = 8.5f;
                            height = 11.0f;
                            unit = "in";
                            break;
                        case "Postcard (US Small) (4 x 6 in)":
                            width = 4.0f;
                            height = 6.0f;
                            unit = "in";
                            break;
                        case "Postcard (5 x 8 in)":
                            width = 5.0f;
                            height = 8.0f;
                            unit = "in";
                            break;
                        case "Postcard (US Standard) (5 x 7 in)":
                            width = 5.0f;
                            height = 7.0f;
                            unit = "in";
                            break;
                        // The two business card presets are the only landscape entries, with width
                        // greater than height.
                        case "Business Card (US Size) (3.5 x 2 in)":
                            width = 3.5f;
                            height = 2.0f;
                            unit = "in";
                            break;
                        case "Door Hanger (4.25 x 11 in)":
                            width = 4.25f;
                            height = 11.0f;
                            unit = "in";
                            break;
                        case "Folder (10 x 23 cm)":
                            width = 10.0f;
                            height = 23.0f;
                            unit = "cm";
                            break;
                        case "Business Card (Standard) (8.5 x 5 cm)":
                            width = 8.5f;
                            height = 5.0f;
                            unit = "cm";
                            break;
                    }

                    ((EditText) selectSizeBottomSheet.sizeInputBinding.editWidth).setText("");
                    ((EditText) selectSizeBottomSheet.sizeInputBinding.editHeight).setText("");
                    ((EditText) selectSizeBottomSheet.sizeInputBinding.editWidth).setError(null);
                    ((EditText) selectSizeBottomSheet.sizeInputBinding.editHeight).setError(null);

                    // Skips applying a preset when no label matched; by this point the fields have
                    // already been cleared and their errors removed.
                    if (width != 0 && height != 0)
                    {
                        // Units are compared against string resources, so the literals px, in and
                        // cm set above must equal R.string.px, R.string.in and R.string.cm for a
                        // preset to select a unit.
                        if (unit.equals(selectSizeBottomSheet.getString(R.string.px)))
                        {
                            // Pixel presets switch both fields to integer input and show truncated
                            // values; for example, 1080.0f is written as 1080.
                            selectSizeBottomSheet.unit = R.id.txt_pixel;
                            selectSizeBottomSheet.updateUnitNote();
                            ((EditText) selectSizeBottomSheet.sizeInputBinding.editWidth).setInputType(
                                    InputType.TYPE_CLASS_NUMBER);
                            ((EditText) selectSizeBottomSheet.sizeInputBinding.editHeight).setInputType(
                                    InputType.TYPE_CLASS_NUMBER);

                            // set width and height to EditText
                            if (!paperSize.equals(selectSizeBottomSheet.getString(
                                    R.string.common_paper_size))) {
                                ((EditText) selectSizeBottomSheet.sizeInputBinding.editWidth).setText(
                                        String.valueOf((int) width));
                                ((EditText) selectSizeBottomSheet.sizeInputBinding.editHeight).setText(
                                        String.valueOf((int) height));
                                ((EditText) selectSizeBottomSheet.sizeInputBinding.editWidth).setSelection(
                                        ((EditText) selectSizeBottomSheet.sizeInputBinding.editWidth).length());
                                ((EditText) selectSizeBottomSheet.sizeInputBinding.editHeight).setSelection(
                                        ((EditText) selectSizeBottomSheet.sizeInputBinding.editHeight).length());
                            }
                        } else
                        {
                            // A unit that is neither "in" nor "cm" leaves unit as it
                            // was.
                            if (unit.equals(selectSizeBottomSheet.getString(R.string.in))) {
                                selectSizeBottomSheet.unit = R.id.txt_inches;
                            }
                            else if (unit.equals(selectSizeBottomSheet.getString(R.string.cm))) {
                                selectSizeBottomSheet.unit = R.id.txt_centimeters;
                            }
                            // Runs after the unit id is chosen, so updateUnitNote sees the new
                            // value, as in the pixel branch.
                            selectSizeBottomSheet.updateUnitNote();
                            // Non-pixel values are written with String.valueOf on the float, so
                            // 29.7f shows as 29.7 and 21.0f as 21.0, which is why decimal input is
                            // set here.
                            selectSizeBottomSheet.setDecimalInput();

                            // set width and height to EditText
                            ((EditText) selectSizeBottomSheet.sizeInputBinding.editWidth).setText(String.valueOf(width));
                            ((EditText) selectSizeBottomSheet.sizeInputBinding.editHeight).setText(String.valueOf(height));
                            ((EditText) selectSizeBottomSheet.sizeInputBinding.editWidth).setSelection(
                                    ((EditText) selectSizeBottomSheet.sizeInputBinding.editWidth).length());
                            ((EditText) selectSizeBottomSheet.sizeInputBinding.editHeight).setSelection(
                                    ((EditText) selectSizeBottomSheet.sizeInputBinding.editHeight).length());
                        }
                        // previousUnit is synced with unit only when a preset has been
                        // applied.
                        selectSizeBottomSheet.previousUnit = selectSizeBottomSheet.unit;
                    }
                }
                // Kinds other than 0 have no case, so their selections are ignored.
                break;
        }

    }

    @Override
    public final void onNothingSelected(AdapterView adapterView)
    {
        // No kind reacts to an empty selection; the fields keep whatever was last applied.
        switch (kind)
        {
            default:
                break;
        }
    }

}
