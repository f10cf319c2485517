/*
 * Shows preset background gradients loaded from a bundled JSON asset, split by type into a linear
 * grid and a radial grid of six columns each, plus a card that opens a custom gradient picker.
 * onCreateView only binds views. onViewCreated then wires clicks, parses the asset, builds the two
 * GradientAdapters and sizes the card to one grid cell, so it depends on the fields onCreateView
 * filled. Ad-free status from AppStateManager hides the pro label and banner, and it decides
 * whether the card opens the ColorDialog or the signup screen. onDestroyView drops view references
 * and listeners, while onDestroy and onDetach empty and null the preset lists.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;
import com.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BgGradientFragment extends BaseFragment implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public GradientAdapter linearAdapter = null;
    public GradientAdapter radialAdapter = null;
    public ImageView cancelButton;
    public ImageView proButton;
    public CardView pickGradientCard;
    public RecyclerView linearGradientList;
    public RecyclerView radialGradientList;
    /**
     * Raw list of GradientColor presets with gradientType 0, refilled on each onViewCreated and
     * handed to linearAdapter. radialGradients holds the type 1 presets the same way, and both are
     * nulled in onDestroy and onDetach.
     */
    public ArrayList linearGradients = new ArrayList<>();
    public ArrayList radialGradients = new ArrayList<>();
    public FrameLayout bannerAdView;
    /**
     * Side of one square grid cell in pixels, computed in onViewCreated from the screen width. It
     * stays 0 until then, and the pick card is resized only when both values are positive.
     */
    public float itemWidth;
    public float itemHeight;
    public ImageView proLabel;

    /**
     * Assigned from the image picker's callback by MainNavigationListener when it first creates
     * this fragment.
     */
    public ValueListener2 parentListener;

    public BgGradientFragment() {
        super();
        itemWidth = 0.0f;
        itemHeight = 0.0f;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.bg_gradiaent_fragment, container, false);

        // A failed lookup is only logged and the root view is still returned, so onViewCreated
        // checks most of these fields for null before use.
        try {

            cancelButton = rootView.findViewById(R.id.btnCancel);
            proButton = rootView.findViewById(R.id.btnPro);
            pickGradientCard = rootView.findViewById(R.id.btn_pick_gradient);
            linearGradientList = rootView.findViewById(R.id.list_all_linear_gradient_color);
            radialGradientList = rootView.findViewById(R.id.list_all_radial_gradient_color);
            bannerAdView = rootView.findViewById(R.id.bannerAdView);
            proLabel = rootView.findViewById(R.id.proLabelGradientPicker);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        if(this.pickGradientCard != null) {
            this.pickGradientCard.setOnClickListener(this);
        }
        if(this.cancelButton != null) {
            this.cancelButton.setOnClickListener(this);
        }

        if(this.proButton != null) {
            this.proButton.setOnClickListener(this);
        }

        // The presets are built only when the host activity is usable, the fragment is attached
        // and both lists were found; otherwise the grids get no adapters.
        if (AppUtils.isContextValid(activity) && isAdded()  && linearGradientList != null && radialGradientList != null) {

            try {
                // Expected shape: an object whose "gradient_colors" array holds entries with an
                // int "gradientType" and a "colors" array of hex strings.
                String text = AssetUtils.readAssetText(activity, "bg_gradient_colors.json");
                JSONObject wholeObj = new JSONObject(text);

                JSONArray jsonArray = wholeObj.getJSONArray("gradient_colors");

                // Clearing first keeps the lists from doubling when the view is recreated on the
                // same fragment instance.
                linearGradients.clear();
                radialGradients.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject gradients = jsonArray.getJSONObject(i);
                    int gradientType = gradients.getInt("gradientType");

                    JSONArray gradients_colors = gradients.getJSONArray("colors");
                    ArrayList<Integer> colors = new ArrayList<>();
                    for(int j = 0; j < gradients_colors.length(); j++) {
                        // Each string is normalized before Color.parseColor, which throws on text
                        // it cannot parse. Such a throw ends the whole loop in the catch below,
                        // and only the presets added before it are kept.
                        colors.add(Color.parseColor(AppUtils.normalizeHexColor(gradients_colors.get(j).toString())));
                    }

                    // Every preset is marked free, with angle 0 and radius 100, whatever the asset
                    // holds.
                    GradientColor gradientColor = new GradientColor();
                    gradientColor.setGradientType(gradientType);
                    gradientColor.setIsFree(1);
                    gradientColor.setAngle(0.0f);
                    gradientColor.setGradientRadius(100.0f);

                    int[] colorArray = new int[colors.size()];

                    for (int j = 0; j < colors.size(); j++) {
                        colorArray[j] = colors.get(j);
                    }

                    gradientColor.setColorList(AppUtils.colorsToStrings(colorArray));
                    // Type 0 goes to the linear list and type 1 to the radial list; any other type
                    // is parsed but dropped.
                    if (gradientColor.getGradientType() == 0) {
                        linearGradients.add(gradientColor);
                    } else if (gradientColor.getGradientType() == 1) {
                        radialGradients.add(gradientColor);
                    }
                }
                linearGradients.size();
            } catch (Throwable t) {
                t.printStackTrace();
            }

            // Six spans, orientation 1 (vertical), not reversed. The adapters are built even if
            // parsing failed, and they show whatever was added before the failure.
            GridLayoutManager grid = new GridLayoutManager(activity, 6, 1, false);
            linearGradientList.setLayoutManager(grid);
            linearAdapter = new GradientAdapter(activity, linearGradients);
            linearAdapter.listener = new GradientSelectionListener(this, 0);
            linearGradientList.setAdapter(linearAdapter);

            grid = new GridLayoutManager(activity, 6, 1, false);
            radialGradientList.setLayoutManager(grid);
            radialAdapter = new GradientAdapter(activity, radialGradients);
            radialAdapter.listener = new GradientSelectionListener(this, 1);
            radialGradientList.setAdapter(radialAdapter);
        }

        if (AppStateManager.getPendingList().isAdFree()) {
            if(proLabel != null) {
                proLabel.setVisibility(View.GONE);
            }
        }
        if(AppUtils.isContextValid(activity)) {
            DisplayMetrics screenMetrics = new DisplayMetrics();
            ScreenUtils.fillDisplayMetrics(activity, screenMetrics);
            int screenWidth = screenMetrics.widthPixels;

            // A tablet divides the screen width by 6 and a phone by 6.1. For example, a 1080 px
            // phone gives 1080 / 6.1 ≈ 177.05, so the card becomes 177 by 177 px after the int
            // cast, and a 1200 px tablet gives 200 by 200.
            if (getResources().getBoolean(R.bool.isTablet)) {
                itemWidth = screenWidth / 6.0f;
                itemHeight = itemWidth;
            } else {
                itemWidth = screenWidth / 6.1f;
                itemHeight = itemWidth;
            }

            if (itemHeight > 0 && itemWidth > 0) {
                pickGradientCard.getLayoutParams().width = (int) (itemWidth);
                pickGradientCard.getLayoutParams().height = (int) (itemHeight);
                pickGradientCard.requestLayout();
            }
        }
    }


    @Override
    public final void onResume() {
        super.onResume();

        // Checked again on every resume, so an ad-free state gained while another screen was open
        // hides the banner and the pro label when the user returns.
        if (AppStateManager.getPendingList().isAdFree()) {
            if(bannerAdView != null) {
                bannerAdView.setVisibility(View.GONE);
            }
            if(proLabel != null) {
                proLabel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Release adapters and listeners so the views can be collected

        if (linearGradientList != null) {
            linearGradientList.setAdapter(null);
            linearGradientList = null;
        }

        // Clearing each adapter's listener drops its reference back to this fragment, because the
        // adapters stay reachable through the linearAdapter and radialAdapter fields.
        if (linearAdapter != null) {
            linearAdapter.listener = null;
        }

        if (radialAdapter != null) {
            radialAdapter.listener = null;
        }

        if (radialGradientList != null) {
            radialGradientList.setAdapter(null);
            radialGradientList = null;
        }


        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }

        if (pickGradientCard != null) {
            pickGradientCard.setOnClickListener(null);
            pickGradientCard = null;
        }

        if(null != proLabel) {
            proLabel = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // onDestroy and onDetach run the same release; whichever runs second finds the lists
        // already null and skips them.
        if (linearGradients != null) {
            linearGradients.clear();
            linearGradients = null;
        }

        if (radialGradients != null) {
            radialGradients.clear();
            radialGradients = null;
        }

        if (null != bannerAdView) {
            bannerAdView = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (linearGradients != null) {
            linearGradients.clear();
            linearGradients = null;
        }

        if (radialGradients != null) {
            radialGradients.clear();
            radialGradients = null;
        }

        if (null != bannerAdView) {
            bannerAdView = null;
        }
    }

    @Override
    public final void onClick(View v) {

        // Only the cancel, pro and pick-card views get this fragment as their listener, in
        // onViewCreated.
        int id = v.getId();
        switch (id) {

            case R.id.btnCancel: {
                if (AppUtils.isContextValid(activity)) {
                    activity.finish();
                }
            }
            break;

            case R.id.btnPro: {
                if (AppUtils.isContextValid(activity)) {
                    Intent intent = new Intent(activity, BaseFragmentActivity.class);
                    intent.putExtra("bundle", new Bundle());
                    // Both signup launches pass an empty bundle and EXTRA_FRAGMENT_SIGNUP 2 to
                    // BaseFragmentActivity.
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                    startActivity(intent);
                }
            }
            break;

            case R.id.btn_pick_gradient: {
                if (AppStateManager.getPendingList().isAdFree()) {
                    if (AppUtils.isContextValid(activity) && isAdded()) {
                        // getInstance may return null, and then the click does nothing. The
                        // dismiss listener is rebuilt with this fragment on every open.
                        ColorDialog colorPickerDialog = ColorDialog.getInstance(activity, ColorDialog.DIALOG_TYPE_GRADIENT);
                        if (colorPickerDialog != null) {

                            colorPickerDialog.dismissListener = new MultiHolder2(this, 8);

                            // Reset the dialog's colors if it still holds a previous selection
                            if (colorPickerDialog.resetPending) {
                                colorPickerDialog.resetPending = false;
                                colorPickerDialog.resetColors();
                                if (colorPickerDialog.colorAdapter != null) {
                                    colorPickerDialog.colorAdapter.notifyDataSetChanged();
                                } else {
                                    colorPickerDialog.setupColorList();
                                }
                            }
                            // Outside taps and cancel handling are turned off. The back key is
                            // handled instead by the BackKeyListener set after show().
                            colorPickerDialog.setCancelable(false);


                            // The dialog is seeded from TextStyleDefaults.gradientBrush when that
                            // brush has colors. Gradient types 0, 1 and 2 map to modes 1, 2 and 3,
                            // and any other type leaves the mode as it was; with no brush the
                            // dialog opens in mode 1.
                            if (TextStyleDefaults.gradientBrush != null && TextStyleDefaults.gradientBrush.getColorList() != null) {
                                colorPickerDialog.setColors(AppUtils.parseColorArray(TextStyleDefaults.gradientBrush.getColorList()));
                                switch (TextStyleDefaults.gradientBrush.getGradientType()) {

                                    case 0:
                                        colorPickerDialog.setMode(1);
                                        break;

                                    case 1:
                                        colorPickerDialog.setMode(2);
                                        break;

                                    case 2:
                                        colorPickerDialog.setMode(3);
                                        break;
                                }
                            } else {
                                colorPickerDialog.setMode(1);
                            }


                            colorPickerDialog.show();
                            colorPickerDialog.setOnKeyListener(new BackKeyListener(colorPickerDialog, 0));
                        }
                    }
                } else {
                    // Without ad-free status the card leads to the same signup screen as the pro
                    // button, launched through the activity and only while the fragment is
                    // attached.
                    if (AppUtils.isContextValid(activity)) {
                        Bundle bundle = new Bundle();
                        if (AppUtils.isContextValid(activity) && isAdded()) {
                            Intent intent = new Intent(activity, BaseFragmentActivity.class);
                            intent.putExtra("bundle", bundle);
                            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                            activity.startActivity(intent);
                        }
                    }
                }
            }
            break;
        }
    }
}
