/*
 * Shows a bottom sheet with a horizontal, center-snapping list of size ratios (a null placeholder
 * followed by the entries read from the bundled custom_ratio.json asset) and converts a typed
 * custom width and height between pixels, centimeters, millimeters and inches. onAttach stores the
 * context and activity, onCreate builds Gson and the manager objects from them, onCreateView binds
 * the required views or throws, and onViewCreated wires the list, snapping, scroll listener,
 * adapter and click listeners. Unit state is kept as label view ids in unit and previousUnit;
 * convertInputToUnit treats unit as the target and previousUnit as the source, then makes the
 * target the new source. Banner ad timers follow pause, resume and destroy, and releaseResources
 * drops references on both destroy and detach.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.infographicmaker.R;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.view.MyCardViewNew;
import com.ui.view.SquareLinearLayout;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * The sheet itself is handed to its adapter and listener objects, which read and write its public
 * fields. context and activity come from onAttach, selectSizeBinding from onCreateView, and the
 * list objects from onViewCreated.
 */
public class SelectSizeBottomSheet extends BottomSheetDialogFragment implements SizeSheetCallbacks {
    public static final int DEFAULT_UNIT = 0;
    /**
     * Accepts one or more digits optionally followed by groups of a dot and digits, so "12" and
     * "12.5" match while ".5" and "12." do not.
     */
    public final Pattern numberPattern = Pattern.compile("^\\d+(\\.\\d+)*$");
    public SelectionAdapter adapter;
    /**
     * Raw list shared with the adapter; after onViewCreated, index 0 holds a null placeholder and
     * the loaded ratios follow it.
     */
    public ArrayList customRatios = new ArrayList();
    /**
     * Unit notes shown by updateUnitNote, filled from string resources in onViewCreated and again
     * in resetConversionFactors.
     */
    public String noteCm = "";
    public String noteMm = "";
    public String noteIn = "";
    /**
     * Starting values only; updateSquareLayout overwrites both with the measured size of
     * lay_card_parent.
     */
    public int layoutWidth = 300;
    public int layoutHeight = 300;
    public boolean flag = false;
    public Activity activity;
    public float offsetX = 0f;
    public float offsetY = 0f;
    /**
     * At 96 px per inch, 96 / 2.54 ≈ 37.795 px per cm and 96 / 25.4 ≈ 3.7795 px per mm.
     */
    public float cmToPx = 37.795277f;    // pixels per cm
    public float mmToPx = 3.779527f;    // pixels per mm
    public float inToPx = 96f;          // pixels per inch
    /**
     * Physical length of 2048 px at those factors: 2048 / 37.795 ≈ 54.187 cm, 2048 / 3.7795 ≈
     * 541.87 mm, 2048 / 96 ≈ 21.333 in.
     */
    public float cmPer2048Px = 54.1867f;
    public float mmPer2048Px = 541.8668f;
    public float inPer2048Px = 21.3333f;
    /**
     * Physical length of 100 px: 100 / 37.795 ≈ 2.6458 cm, 100 / 3.7795 ≈ 26.458 mm, 100 / 96 ≈
     * 1.0417 in.
     */
    public float cmPer100Px = 2.6458f;
    public float mmPer100Px = 26.4583f;
    public float inPer100Px = 1.0417f;
    public SelectSizeBinding selectSizeBinding;
    public Context context;
    public LinearLayoutManager layoutManager;
    public Gson gson;
    public ArrayList paperSizes = new ArrayList();
    public RatioSheetContent sizeInputBinding;
    public UnitPopupBinding unitLabelBinding;
    /**
     * Last size accepted by updateSizeLabel, written only after its label update has been posted.
     */
    public float lastWidth = 0f;
    public float lastHeight = 0f;
    /**
     * Both hold R.id values of the unit labels (txt_pixel, txt_centimeters and so on). The
     * starting 0 matches no label, so a conversion from that state changes no numbers and only
     * rounds them.
     */
    public int unit = 0;
    public int previousUnit = 0;
    /**
     * Created lazily by updateSizeLabel, bound to the looper of the thread that first calls it.
     */
    public Handler handler;
    public AppStateManager imageLoader;
    public BillingStateManager billingStateManager;
    public AdConfigManager adConfigManager;
    public long timestamp = 0;
    // Bounds of the custom size in the chosen unit, set when the custom-size dialog applies.
    public float maxValue = 0f;
    public float minValue = 0f;

    /**
     * Parses only when both fields have text. A parse failure is caught and its stack trace
     * printed rather than thrown, and no field of the sheet is changed.
     */
    public static void checkSizeInput(final SelectSizeBottomSheet sheet) {
        String heightText = DisplayUtils.textOf((EditText) sheet.sizeInputBinding.editHeight);
        String widthText = DisplayUtils.textOf((EditText) sheet.sizeInputBinding.editWidth);
        if (!widthText.isEmpty() && !heightText.isEmpty()) {
            try {
                Float.parseFloat(widthText.trim());
                Float.parseFloat(heightText.trim());
            } catch (Exception exe) {
                exe.printStackTrace();
            }
        }

    }

    /**
     * Records the chosen label id as the unit, colors that label black, and switches the keyboard.
     * The three physical units allow a decimal point, while pixels allow whole numbers only. An id
     * matching no label still becomes the unit but leaves input types and colors untouched.
     */
    public static void selectUnit(final SelectSizeBottomSheet sheet, final int unitId) {
        sheet.unit = unitId;
        switch (unitId) {
            case R.id.txt_centimeters:
                ((MaterialTextView) sheet.unitLabelBinding.txtCentimeters).setTextColor(Color.BLACK);
                sheet.setDecimalInput();
                break;
            case R.id.txt_inches:
                ((MaterialTextView) sheet.unitLabelBinding.txtInches).setTextColor(Color.BLACK);
                sheet.setDecimalInput();
                break;
            case R.id.txt_millimeters:
                ((MaterialTextView) sheet.unitLabelBinding.txtMillimeters).setTextColor(Color.BLACK);
                sheet.setDecimalInput();
                break;
            case R.id.txt_pixel:
                ((MaterialTextView) sheet.unitLabelBinding.txtPixel).setTextColor(Color.BLACK);
                ((EditText) sheet.sizeInputBinding.editWidth).setInputType(InputType.TYPE_CLASS_NUMBER);
                ((EditText) sheet.sizeInputBinding.editHeight).setInputType(InputType.TYPE_CLASS_NUMBER);
        }

    }

    // Converts the entered width and height from the previous unit to the selected one.
    public static void convertInputToUnit(final SelectSizeBottomSheet sheet) {
        // Reads both fields up front; nothing is converted unless both hold text.
        String heightText = DisplayUtils.textOf((EditText) sheet.sizeInputBinding.editHeight);
        String widthText = DisplayUtils.textOf((EditText) sheet.sizeInputBinding.editWidth);
        if (!widthText.isEmpty() && !heightText.isEmpty()) {
            // Parse errors are not caught here and propagate to the caller.
            float width = Float.parseFloat(widthText);
            float height = Float.parseFloat(heightText);
            // From pixels, the value is divided straight by the target factor. From another
            // physical unit, it is first taken back to pixels with the previousUnit factor,
            // rounded to whole pixels, then divided. Example: 2 in to cm gives 2 × 96 = 192 px,
            // then 192 / 37.795277 ≈ 5.08. The whole-pixel step can shift results: 1 cm to mm
            // gives 37.795 rounded to 38 px, then 38 / 3.779527 ≈ 10.0542.
            switch (sheet.unit) {
                case R.id.txt_centimeters:
                    // When previousUnit already equals unit (say cm to cm), no branch matches and
                    // the values pass through unchanged apart from rounding below.
                    if (sheet.previousUnit == R.id.txt_pixel) {
                        width /= sheet.cmToPx;
                        height /= sheet.cmToPx;
                    } else if (sheet.previousUnit == R.id.txt_millimeters) {
                        width = sheet.convertToPixels(width);
                        width /= sheet.cmToPx;
                        height = sheet.convertToPixelsAlt(height);
                        height /= sheet.cmToPx;
                    } else if (sheet.previousUnit == R.id.txt_inches) {
                        width = sheet.convertToPixels(width);
                        width /= sheet.cmToPx;
                        height = sheet.convertToPixelsAlt(height);
                        height /= sheet.cmToPx;
                    }
                    break;
                case R.id.txt_inches:
                    if (sheet.previousUnit == R.id.txt_pixel) {
                        width /= sheet.inToPx;
                        height /= sheet.inToPx;
                    } else if (sheet.previousUnit == R.id.txt_centimeters) {
                        width = sheet.convertToPixels(width);
                        width /= sheet.inToPx;
                        height = sheet.convertToPixelsAlt(height);
                        height /= sheet.inToPx;
                    } else if (sheet.previousUnit == R.id.txt_millimeters) {
                        width = sheet.convertToPixels(width);
                        width /= sheet.inToPx;
                        height = sheet.convertToPixelsAlt(height);
                        height /= sheet.inToPx;
                    }
                    break;
                case R.id.txt_millimeters:
                    if (sheet.previousUnit == R.id.txt_pixel) {
                        width /= sheet.mmToPx;
                        height /= sheet.mmToPx;
                    } else if (sheet.previousUnit == R.id.txt_centimeters) {
                        width = sheet.convertToPixels(width);
                        width /= sheet.mmToPx;
                        height = sheet.convertToPixelsAlt(height);
                        height /= sheet.mmToPx;
                    } else if (sheet.previousUnit == R.id.txt_inches) {
                        width = sheet.convertToPixels(width);
                        width /= sheet.mmToPx;
                        height = sheet.convertToPixelsAlt(height);
                        height /= sheet.mmToPx;
                    }
                    break;
                // To pixels, only the multiply-and-round step is needed. Example: 5.08 cm ×
                // 37.795277 ≈ 192.0, giving 192. If the source was already pixels, the value is
                // just rounded.
                case R.id.txt_pixel:
                    width = sheet.convertToPixels(width);
                    height = sheet.convertToPixelsAlt(height);
                    break;
            }

            // Pixel values are written as truncated integers, and the other units are rounded to
            // four decimals. The cursor of each field is then moved to the end of its new text.
            if (sheet.unit == R.id.txt_pixel) {
                ((EditText) sheet.sizeInputBinding.editWidth).setText(String.valueOf((int) width));
                ((EditText) sheet.sizeInputBinding.editHeight).setText(String.valueOf((int) height));
                ((EditText) sheet.sizeInputBinding.editWidth).setSelection(((EditText) sheet.sizeInputBinding.editWidth).length());
                ((EditText) sheet.sizeInputBinding.editHeight).setSelection(((EditText) sheet.sizeInputBinding.editHeight).length());
            } else {
                ((EditText) sheet.sizeInputBinding.editWidth).setText(String.valueOf(roundToFourDecimals(width)));
                ((EditText) sheet.sizeInputBinding.editHeight).setText(String.valueOf(roundToFourDecimals(height)));
                ((EditText) sheet.sizeInputBinding.editWidth).setSelection(((EditText) sheet.sizeInputBinding.editWidth).length());
                ((EditText) sheet.sizeInputBinding.editHeight).setSelection(((EditText) sheet.sizeInputBinding.editHeight).length());
            }
        }

        // Runs even when a field was empty, so the next conversion always treats the current unit
        // as its source.
        sheet.previousUnit = sheet.unit;
    }

    // Distance between the child's center and the center of the visible area.
    public static int distanceToCenter(final RecyclerView.LayoutManager manager, final View child, final androidx.recyclerview.widget.OrientationHelper helper) {
        // Decorated positions include item decorations, so spacing added by SpacingDecoration
        // counts toward the child's extent.
        int childStart = helper.getDecoratedStart(child);
        int childCenter = helper.getDecoratedMeasurement(child) / 2 + childStart;
        int containerCenter = 0;
        // With clip-to-padding, the center is the left padding plus half the space inside the
        // padding; otherwise it is half the full width. Example: child start 100 and width 80 give
        // center 140. With width 400 and no clipping the container center is 200, so the result is
        // -60, meaning the child sits left of center.
        if (manager.getClipToPadding()) {
            containerCenter = helper.getLayoutManager().getPaddingLeft();
            containerCenter += helper.getTotalSpace() / 2;
        } else {
            containerCenter = helper.getLayoutManager().getWidth() / 2;
        }

        int distance = childCenter - containerCenter;
        return distance;
    }

    /**
     * Scales by 10 × 10 × 10 × 10 = 10000, rounds half away from zero using the fractional part,
     * truncates, and scales back. Example: 5.08004 becomes 50800.4; the fraction 0.4 keeps it,
     * giving 5.08. For -1.23456, -12345.6 has fraction -0.6, so it becomes -12346.6, truncated to
     * -12346, giving -1.2346. Scaled values beyond the int range are clamped by the cast, capping
     * results near ±214748.36.
     */
    public static float roundToFourDecimals(float value) {
        int multiplier = 4;
        int conversion = 10;

        for (int i = 1; i < multiplier; ++i) {
            conversion *= 10;
        }

        float multiplied = (float) conversion;
        value *= multiplied;
        float fractional = value - (float) ((int) value);
        if (value >= 0.0F) {
            if (fractional >= 0.5F) {
                value += 1.0F;
            }
        } else if (!(fractional >= -0.5F)) {
            value -= 1.0F;
        }

        return (float) ((int) value) / multiplied;
    }

    /**
     * Same computation as convertToPixels; convertInputToUnit uses this one for height and the
     * other for width.
     */
    public final float convertToPixelsAlt(float value) {
        // Multiplies by the factor of previousUnit, not unit, then rounds to the nearest whole
        // pixel. Example: 2.5 in becomes 240. For pixels or any unmatched id, the value is only
        // rounded.
        if (this.previousUnit == R.id.txt_centimeters) {
            value *= this.cmToPx;
        } else if (this.previousUnit == R.id.txt_millimeters) {
            value *= this.mmToPx;
        } else if (this.previousUnit == R.id.txt_inches) {
            value *= this.inToPx;
        }

        return Math.round(value);
    }

    /**
     * Takes the value back to whole pixels from the unit in previousUnit. Example: 10 mm ×
     * 3.779527 ≈ 37.795, rounded to 38.
     */
    public final float convertToPixels(float value) {
        if (this.previousUnit == R.id.txt_centimeters) {
            value *= this.cmToPx;
        } else if (this.previousUnit == R.id.txt_millimeters) {
            value *= this.mmToPx;
        } else if (this.previousUnit == R.id.txt_inches) {
            value *= this.inToPx;
        }

        return Math.round(value);
    }

    /**
     * Runs from both onDestroy and onDetach, so every step tolerates already-released fields.
     * customRatios is cleared but kept, which also empties the adapter's list since the adapter
     * holds the same object. paperSizes becomes null, so setupPaperSizeSpinner must not run
     * afterwards.
     */
    public final void releaseResources() {
        if (gson != null) {
            gson = null;
        }

        if (layoutManager != null) {
            layoutManager = null;
        }

        if (customRatios != null) {
            customRatios.clear();
        }

        if (paperSizes != null) {
            paperSizes.clear();
            paperSizes = null;
        }

        if (adConfigManager != null) {
            adConfigManager = null;
        }

        if (billingStateManager != null) {
            billingStateManager = null;
        }

        if (imageLoader != null) {
            imageLoader = null;
        }
    }

    public final ArrayList loadCustomRatios() {
        // Returns an empty list before onCreate has created Gson or when the context is no longer
        // usable.
        if (!ActivityUtils.isContextValid(context)) return new ArrayList();
        if (gson == null) return new ArrayList();

        // Each call reads and parses the asset again; the returned custom-ratio list may itself be
        // null.
        String jsonString = AppUtils.readAssetText(context, "custom_ratio.json");
        RatioConfig ratioConfig = gson.fromJson(jsonString, RatioConfig.class);
        if (ratioConfig.getCustomRatio() != null) {
            ratioConfig.getCustomRatio().size();
        }

        return ratioConfig.getCustomRatio();
    }

    public final void scrollToPosition(final LinearLayoutManager manager, final RecyclerView recyclerView, final int position) {
        // Ignores a missing manager or list and negative positions. onViewCreated passes 1, the
        // first real ratio after the placeholder at index 0.
        if (manager != null && recyclerView != null && position >= 0) {
            CenterSmoothScroller scroller = new CenterSmoothScroller(this, recyclerView.getContext(), manager, 2);
            scroller.setTargetPosition(position);
            manager.startSmoothScroll(scroller);
        }

    }

    public final void updateMainActivity() {
        // Notifies the host only while this fragment is added and the host is the business card
        // main activity.
        if (ActivityUtils.isContextValid(activity) && this.isAdded()) {
            if (activity instanceof NEWBusinessCardMainActivity) {
                ((NEWBusinessCardMainActivity) activity).updateSelectedTab();
            }
        }

    }

    /**
     * Restores every factor to its field default and reloads the three notes. getString needs the
     * fragment attached and throws otherwise.
     */
    public final void resetConversionFactors() {
        cmToPx = 37.795277f;
        mmToPx = 3.779527f;
        inToPx = 96.0f;
        cmPer2048Px = 54.1867f;
        mmPer2048Px = 541.8668f;
        inPer2048Px = 21.3333f;
        cmPer100Px = 2.6458f;
        mmPer100Px = 26.4583f;
        inPer100Px = 1.0417f;
        noteCm = getString(R.string.ratio_dialog_note_for_cm_96_dip);
        noteMm = getString(R.string.ratio_dialog_note_for_mm_96_dip);
        noteIn = getString(R.string.ratio_dialog_note_for_in_96_dip);
    }

    /**
     * The key listener is set after the input type. It accepts digits and a decimal point with no
     * sign, so negative sizes cannot be typed in the physical units.
     */
    public final void setDecimalInput() {
        ((EditText) sizeInputBinding.editWidth).setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        ((EditText) sizeInputBinding.editHeight).setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        ((EditText) sizeInputBinding.editWidth).setKeyListener(DigitsKeyListener.getInstance(false, true));
        ((EditText) sizeInputBinding.editHeight).setKeyListener(DigitsKeyListener.getInstance(false, true));
    }

    public final void updateSizeLabel(final float width, final float height) {
        // Zero or negative sizes and an unusable context leave the label and the stored size as
        // they were.
        if (width > 0.0f && height > 0.0f && ActivityUtils.isContextValid(context)) {
            String suffix = " px ";
            // Sizes are truncated for display, so 1080.9 shows as 1080. The text is assembled by
            // DisplayUtils.joinPath from the height, the " px " suffix and a builder holding the
            // width followed by " x ".
            String label = DisplayUtils.joinPath(String.valueOf((int) height), suffix, (new StringBuilder()).append((int) width).append(" x "));
            ((MaterialTextView) selectSizeBinding.txtvWidHei).setText(label);
            if (handler == null) {
                handler = new Handler();
            }

            // Further label work is posted to run after the current message rather than
            // immediately.
            handler.post(new SizeLabelUpdater(this, height, width));
            lastWidth = width;
            lastHeight = height;
        }

    }

    public final void setupPaperSizeSpinner() {
        // Detaches the old adapter and rebuilds the list on each call, so repeated calls do not
        // duplicate entries.
        if (ActivityUtils.isContextValid(context)) {
            ((EditText) sizeInputBinding.editWidth).setBackgroundResource(R.drawable.bg_dialog_edittext);
            ((EditText) sizeInputBinding.editHeight).setBackgroundResource(R.drawable.bg_dialog_edittext);
            ((Spinner) sizeInputBinding.spinnerPaperSize).setAdapter(null);
            paperSizes.clear();
            // Twenty entries whose order fixes each size's spinner position; index 0 is the
            // generic paper size heading.
            paperSizes.add(getString(R.string.common_paper_size));
            paperSizes.add(getString(R.string.us_letter));
            paperSizes.add(getString(R.string.us_half_letter));
            paperSizes.add(getString(R.string.us_legal));
            paperSizes.add(getString(R.string.a3));
            paperSizes.add(getString(R.string.a4));
            paperSizes.add(getString(R.string.a5));
            paperSizes.add(getString(R.string.a6));
            paperSizes.add(getString(R.string.a7));
            paperSizes.add(getString(R.string.a8));
            paperSizes.add(getString(R.string.dl));
            paperSizes.add(getString(R.string.business_card_us));
            paperSizes.add(getString(R.string.business_card_std));
            paperSizes.add(getString(R.string.postcard));
            paperSizes.add(getString(R.string.postcard_us_std));
            paperSizes.add(getString(R.string.postcard_us_small));
            paperSizes.add(getString(R.string.envelope));
            paperSizes.add(getString(R.string.folder));
            paperSizes.add(getString(R.string.door_hanger));
            paperSizes.add(getString(R.string.phone));
            ArrayAdapter sizeAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, paperSizes);
            sizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            ((Spinner) sizeInputBinding.spinnerPaperSize).setAdapter(sizeAdapter);
            ((Spinner) sizeInputBinding.spinnerPaperSize).setOnItemSelectedListener(new PaperSizeSelectListener(this, 0));
        }

    }

    public final void updateUnitNote() {
        // Shows the unit abbreviation and its note. Pixels get the general ratio note, and an
        // unmatched unit such as the starting 0 leaves both texts as they were.
        switch (unit) {
            case R.id.txt_centimeters:
                ((MaterialTextView) sizeInputBinding.txtUnit).setText(getString(R.string.cm));
                ((MaterialTextView) sizeInputBinding.txtNote).setText(noteCm);
                break;
            case R.id.txt_inches:
                ((MaterialTextView) sizeInputBinding.txtUnit).setText(getString(R.string.in));
                ((MaterialTextView) sizeInputBinding.txtNote).setText(noteIn);
                break;
            case R.id.txt_millimeters:
                ((MaterialTextView) sizeInputBinding.txtUnit).setText(getString(R.string.mm));
                ((MaterialTextView) sizeInputBinding.txtNote).setText(noteMm);
                break;
            case R.id.txt_pixel:
                ((MaterialTextView) sizeInputBinding.txtUnit).setText(getString(R.string.px));
                ((MaterialTextView) sizeInputBinding.txtNote).setText(getString(R.string.ratio_dialog_note));
        }

    }

    public final void updateSquareLayout() {
        // Measured size of the card parent, which is 0 before the first layout pass.
        layoutWidth = ((RelativeLayout) selectSizeBinding.layCardParent).getWidth();
        layoutHeight = ((RelativeLayout) selectSizeBinding.layCardParent).getHeight();
        FragmentActivity host = this.getActivity();
        if (ActivityUtils.isContextValid(host)) {
            try {
                ((SquareLinearLayout) selectSizeBinding.clickMenuView).size = Math.min(layoutWidth, layoutHeight);
                ((SquareLinearLayout) selectSizeBinding.clickMenuView).host = host;
                ((SquareLinearLayout) selectSizeBinding.clickMenuView).invalidate();
            } catch (Exception error) {
                error.printStackTrace();
            }
        }

    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onAttach(final Context attachedContext) {
        super.onAttach(attachedContext);
        // The context must be an Activity, or the cast throws ClassCastException. Every later
        // lifecycle step reads these two fields.
        context = attachedContext;
        activity = (Activity) attachedContext;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gson is kept if it already exists. The three managers are built from the context stored
        // in onAttach, which the fragment lifecycle calls first.
        if (gson == null) {
            gson = new Gson();
        }

        adConfigManager = new AdConfigManager(context);
        billingStateManager = new BillingStateManager(context);
        imageLoader = new AppStateManager(context);
        AnalyticsHelper.initialize(activity);
        AnalyticsHelper.startTracking(activity);
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated without attaching, as required when the fragment returns its own root.
        View view = inflater.inflate(R.layout.fragment_bottom_dialog_select_size, container, false);
        // missingId always names the view currently being looked up, so if any lookup returns
        // null, the exception below reports that first missing view.
        int missingId = R.id.bannerAdView;
        View bannerAdView = ViewBindings.findChildViewById(view, R.id.bannerAdView);
        if (bannerAdView != null) {
            missingId = R.id.bg_img_view;
            ShapeableImageView bgImgView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.bg_img_view);
            if (bgImgView != null) {
                missingId = R.id.btn_back;
                MaterialTextView btnBack = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.btn_back);
                if (btnBack != null) {
                    missingId = R.id.btn_change_size;
                    MaterialButton btnChangeSize = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_change_size);
                    if (btnChangeSize != null) {
                        missingId = R.id.btn_done;
                        MaterialTextView btnDone = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.btn_done);
                        if (btnDone != null) {
                            missingId = R.id.card_view;
                            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.card_view);
                            if (cardView != null) {
                                missingId = R.id.clickMenuView;
                                SquareLinearLayout clickMenuView = (SquareLinearLayout) ViewBindings.findChildViewById(view, R.id.clickMenuView);
                                if (clickMenuView != null) {
                                    missingId = R.id.layCancel;
                                    LinearLayout layCancel = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layCancel);
                                    if (layCancel != null) {
                                        missingId = R.id.lay_card_parent;
                                        RelativeLayout layCardParent = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.lay_card_parent);
                                        if (layCardParent != null) {
                                            missingId = R.id.lay_txt_v_wid_hei;
                                            LinearLayout layTxtVWidHei = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lay_txt_v_wid_hei);
                                            if (layTxtVWidHei != null) {
                                                missingId = R.id.layoutFHostFront;
                                                MyCardViewNew layoutFHostFront = (MyCardViewNew) ViewBindings.findChildViewById(view, R.id.layoutFHostFront);
                                                if (layoutFHostFront != null) {
                                                    missingId = R.id.linearInternal;
                                                    LinearLayout linearInternal = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearInternal);
                                                    if (linearInternal != null) {
                                                        // The inflated root must be a CoordinatorLayout; it
                                                        // becomes the binding root and the returned view.
                                                        CoordinatorLayout rootLayout = (CoordinatorLayout) view;
                                                        missingId = R.id.rootView;
                                                        RelativeLayout rootView = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rootView);
                                                        if (rootView != null) {
                                                            missingId = R.id.size_list_recyclerView;
                                                            RecyclerView sizeListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.size_list_recyclerView);
                                                            if (sizeListRecyclerView != null) {
                                                                missingId = R.id.toolLay;
                                                                RelativeLayout toolLay = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.toolLay);
                                                                if (toolLay != null) {
                                                                    missingId = R.id.txt_app_title;
                                                                    MaterialTextView txtAppTitle = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txt_app_title);
                                                                    if (txtAppTitle != null) {
                                                                        missingId = R.id.txtv_wid_hei;
                                                                        MaterialTextView txtvWidHei = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtv_wid_hei);
                                                                        if (txtvWidHei != null) {
                                                                            selectSizeBinding = new SelectSizeBinding(rootLayout, bannerAdView, btnBack, btnChangeSize, btnDone, clickMenuView, layCardParent, layoutFHostFront, sizeListRecyclerView, txtvWidHei);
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

        // Reached only when some required view is absent, so view creation fails with the resource
        // name of the first missing id.
        String resourceName = view.getResources().getResourceName(missingId);
        String str = "Missing required view with ID: ";
        String message = str.concat(resourceName);
        NullPointerException exe = new NullPointerException(message);
        throw exe;
    }

    @Override
    public final void onDestroy() {
        // The shared ad timer is cancelled before references are released.
        super.onDestroy();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().cancelTimer();
        }

        this.releaseResources();
    }

    @Override
    public final void onDestroyView() {
        // Clears the adapter's reference back to this sheet, set in onViewCreated, and drops the
        // adapter along with the view.
        super.onDestroyView();

        if (this.adapter != null) {
            this.adapter.selectedFilter = null;
            this.adapter = null;
        }
        if (this.adapter != null) {
            this.adapter.selectedFilter = null;
            this.adapter = null;
        }
    }

    @Override
    public final void onDetach() {
        // Second call to releaseResources after onDestroy; its null checks make the repeat
        // harmless.
        super.onDetach();
        this.releaseResources();
    }

    @Override
    public final void onMultiWindowModeChanged(final boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        this.updateSquareLayout();
    }

    @Override
    public final void onPause() {
        // Paired with resumeTimer in onResume.
        super.onPause();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().pauseTimer();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Ad-free status is checked on every resume, not only when the view is created.
        if (AppStateManager.getPendingList().isAdFree()) {
            ((View) selectSizeBinding.bannerAdView).setVisibility(View.GONE);
        }

        if (AdManager.getInstance() != null) {
            AdManager.getInstance().resumeTimer();
        }

        if (this.adapter != null) {
            // Redraws list items so they reflect any state changed while paused.
            this.adapter.notifyDataSetChanged();
        }

    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A banner is requested only for users without ad-free status and while the activity is
        // usable.
        if (!AppStateManager.getPendingList().isAdFree() && ActivityUtils.isContextValid(activity)) {
            AdManager.getInstance().loadAdaptiveBannerAd((FrameLayout) (View) selectSizeBinding.bannerAdView, activity, AdPosition.TOP);
        }

        // Orientation 0 is horizontal, not reversed.
        layoutManager = new LinearLayoutManager(context, 0, false);
        ((RecyclerView) selectSizeBinding.sizeListRecyclerView).setLayoutManager(this.layoutManager);
        CenterSnapHelper snapHelper = new CenterSnapHelper(1);
        snapHelper.attachToRecyclerView((RecyclerView) selectSizeBinding.sizeListRecyclerView);
        ((RecyclerView) selectSizeBinding.sizeListRecyclerView).setOnFlingListener(snapHelper);
        ((RecyclerView) selectSizeBinding.sizeListRecyclerView).addItemDecoration(new SpacingDecoration(this, 3));
        // The scroll listener is given the context, layout manager and this callback, and is added
        // only when both the context and the manager are present.
        SizeChangeCallback sizeChangeCallback = new SizeChangeCallback(this, 1);
        if (ActivityUtils.isContextValid(this.context) && this.layoutManager != null) {
            RecyclerView recyclerView = (RecyclerView) selectSizeBinding.sizeListRecyclerView;
            Context listenerContext = context;
            LinearLayoutManager manager = this.layoutManager;
            ScrollStateListener scrollListener = new ScrollStateListener();
            scrollListener.context = listenerContext;
            scrollListener.layoutManager = manager;
            scrollListener.callback = sizeChangeCallback;
            recyclerView.addOnScrollListener(scrollListener);
        }

        // First load; the contents are rebuilt below.
        customRatios = loadCustomRatios();
        ((MaterialTextView) selectSizeBinding.btnBack).setOnClickListener(new UnitClickListener(this, 1));
        ((MaterialTextView) selectSizeBinding.btnDone).setOnClickListener(new UnitClickListener(this, 2));
        // Notes must be loaded before updateUnitNote can show them.
        noteCm = getString(R.string.ratio_dialog_note_for_cm_96_dip);
        noteMm = getString(R.string.ratio_dialog_note_for_mm_96_dip);
        noteIn = getString(R.string.ratio_dialog_note_for_in_96_dip);
        ((RelativeLayout) selectSizeBinding.layCardParent).getViewTreeObserver().addOnGlobalLayoutListener(new SquareLayoutListener(this, 4));
        // Index 0 becomes a null placeholder with the ratios after it, and each check re-reads and
        // re-parses the asset. If the first load returned null, the list stays null and is still
        // passed to the adapter.
        if (customRatios != null) {
            customRatios.clear();
            customRatios.add((Object) null);
            if (this.loadCustomRatios() != null && !this.loadCustomRatios().isEmpty()) {
                customRatios.addAll(this.loadCustomRatios());
            }
        }

        if (ActivityUtils.isContextValid(context)) {
            FragmentActivity hostActivity = this.getActivity();
            Context loaderContext = context;
            AppStateManager loader = new AppStateManager(loaderContext);
            // The adapter receives the same list object as customRatios, so later changes to that
            // field's list show in the adapter.
            ArrayList items = customRatios;
            RecyclerView recyclerView = (RecyclerView) selectSizeBinding.sizeListRecyclerView;
            SelectionAdapter sizeAdapter = new SelectionAdapter(0);
            sizeAdapter.context = hostActivity;
            sizeAdapter.listener = loader;
            sizeAdapter.items = items;
            this.adapter = sizeAdapter;
            // The adapter keeps this sheet in selectedFilter; onDestroyView clears it.
            adapter.selectedFilter = this;
            ((RecyclerView) selectSizeBinding.sizeListRecyclerView).setAdapter(this.adapter);
        }

        // Smooth-scrolls past the placeholder so the first real ratio is centered.
        if (layoutManager != null) {
            this.scrollToPosition(this.layoutManager, (RecyclerView) selectSizeBinding.sizeListRecyclerView, 1);
        }

        // Spins once from 360 to 0 degrees about its own center (pivot type 1 is relative to self,
        // at 0.5 and 0.5) over 200 ms at a constant rate. The change-size button's listener
        // receives it.
        Animation anim = new RotateAnimation(360.0F, 0.0F, 1, 0.5F, 1, 0.5F);
        anim.setDuration(200L);
        anim.setInterpolator(new LinearInterpolator());
        ((MaterialButton) selectSizeBinding.btnChangeSize).setOnClickListener(new MultiClickListener(7, this, anim));
        view.getViewTreeObserver().addOnGlobalLayoutListener(new PreviewLayoutListener(this, view));
        // getDialog is null when the fragment is not shown as a dialog, so the back-key listener
        // is attached only when one exists.
        if (this.getDialog() != null) {
            this.getDialog().setOnKeyListener(new BackKeyListener(this, 0));
        }

    }

    @Override
    public final void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
