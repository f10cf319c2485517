/*
 * Shows a bottom sheet where the user picks a hyperlink type from a drop-down list, types a value
 * and applies it. onCreate parses the link types from the bundled link_types.json asset with Gson.
 * onCreateView takes the starting type from TextStyleDefaults.rightShadowBrush or, failing that,
 * the last type in the asset. The drop-down is a PopupWindow anchored under the input row, and
 * onItemClick(int, Object) switches the selected type. applyLink commits the selected type as the
 * shared link and reports the value to the EditorListener2 through onFontSelected, with a numeric
 * update type.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.infographicmaker.R;
import com.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;

/**
 * Bottom sheet for attaching a link to text. The user picks a link type from a drop-down popup,
 * types a value, and applies it through the listener. It reads and writes the shared
 * TextStyleDefaults.rightShadowBrush.
 */
public class LinkOptionFragment extends BottomSheetDialogFragment implements View.OnClickListener, ItemClickListener2, View.OnTouchListener {
    public static final int DEFAULT_STATE = 0;
    public RecyclerView optionsRecycler;
    public Context context;
    public EditText linkInput;
    public AppCompatButton applyButton;
    public CardView popupCard;
    public TextView linkPreview;
    public LinearLayout locationLayout;
    /**
     * Last value read from the input by applyLink; starts empty.
     */
    public String linkText = "";
    public ImageView socialIconButton;
    public ImageView clearButton;
    public ImageView proLabel;
    public ImageView downArrowButton;
    public ImageView upArrowButton;
    public ImageView closeButton;
    public ImageView closeLeftButton;
    public ImageView infoButton;
    /**
     * Rebuilt by each showLinkPopup call and null until the list is first opened; the toggle logic
     * in onClick relies on that null.
     */
    public PopupWindow popupWindow;
    public LinearLayout inputLayout;
    /**
     * Receives applied links. When it is null at onViewCreated the sheet closes itself, and
     * onDestroy and onDetach both clear it.
     */
    public EditorListener2 listener;
    public Gson gson;
    /**
     * Created in onCreate and used to load type icons into socialIconButton; the popup adapter
     * gets its own AppStateManager instead.
     */
    public AppStateManager imageLoader;
    public MultiTypeAdapter3 linkAdapter;
    /**
     * Filled in onCreate with HyperLinkType entries, or an empty list when the activity is not
     * valid; scrollToSelected and the popup adapter both read it.
     */
    public ArrayList linkTypes;
    /**
     * Type chosen in this sheet; it becomes the shared TextStyleDefaults.rightShadowBrush only
     * once applyLink gets past its blank-input checks.
     */
    public HyperLinkType selectedLinkType;
    public Handler handler;
    public TaskRunnable delayedTask;
    /**
     * After the first info tap it is true, and while it stays true later info taps do nothing;
     * this class never sets it back to false.
     */
    public boolean infoClicked;
    public LinearLayout popUpView;
    public FragmentActivity activity;
    /**
     * Compared with scrollY in onClick. This class does not assign either field itself, and a zero
     * in either skips the keyboard check.
     */
    public int viewHeight;
    public int scrollY;

    /**
     * Dismisses the provided PopupWindow if it is currently showing.
     *
     * @param popupWindow The PopupWindow instance to dismiss. Can be null.
     */
    public static void dismissPopup(PopupWindow popupWindow) {
        if (popupWindow != null) {
            // Only dismiss if it's currently visible.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Popup and keyboard are closed before the value is checked. The sheet is closed too, except
     * when the blank input gets the error border below, so that border stays visible.
     */
    public final void applyLink() {

        // Logged on every apply tap, before any validation.
        AnalyticsManager.getInstance().logEvent("submenu_text_link", null);

        if (popupWindow != null) {
            dismissPopup(popupWindow);
        }
        // Uses the preview's window token, which belongs to the same window as the input.
        hideKeyboard(activity, linkPreview);
        // Whitespace-only text counts as empty, and a null linkInput counts as not empty.
        boolean emptyInput = linkInput != null && linkInput.getText().toString().trim().isEmpty();
        // Example: blank input with no stored link value keeps the sheet open for the error
        // border; blank input on a stored link value closes it and goes into the removal branch
        // below.
        if (!emptyInput || (TextStyleDefaults.rightShadowBrush != null && !TextStyleDefaults.rightShadowBrush.getLinkValue().isEmpty())) {
            dismissSubmenu();
        }

        if (TextStyleDefaults.rightShadowBrush != null) {
            if (!TextStyleDefaults.rightShadowBrush.getLinkValue().isEmpty()) {

                // An emptied input on an existing link removes the link.
                if (linkInput != null && linkInput.getText().toString().trim().equals("")) {
                    // Removal is sent as flag false with update type 3, and only when textOf
                    // gives a non-null result.
                    linkText = DisplayUtils.textOf(linkInput);
                    if (linkText != null) {
                        if (listener != null) {
                            listener.onFontSelected(TextStyleDefaults.rightShadowBrush.getLinkId(), linkText, TextStyleDefaults.rightShadowBrush.getLinkIcon(), TextStyleDefaults.rightShadowBrush.getLinkPrefix(), false, 3);
                        }
                        linkInput.clearFocus();
                    }
                    // Returns even when textOf gives null, so a blank edit of a stored link never
                    // reaches the add path.
                    return;
                }

            }
        }

        // Blank input gets here only when there is no stored link value, so nothing is sent and
        // the sheet stays open with the error border.
        if (linkInput != null && linkInput.getText().toString().trim().isEmpty()) {
            if (inputLayout != null) {
                inputLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_link_square_box_error));
            }
            return;
        } else {
            // Non-blank input restores the normal border, which clears any earlier error state.
            if (inputLayout != null) {
                inputLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_link_square_box));
            }
        }

        // The selected type is committed as the shared link first, so the comparison below uses
        // that type's stored value.
        TextStyleDefaults.rightShadowBrush = selectedLinkType;

        if (linkInput != null) {
            linkText = DisplayUtils.textOf(linkInput);
        }

        // The update type is 1 when the committed type has no stored value, 2 when the stored
        // value differs from the typed text and 4 when they match. Example: with "abc" stored,
        // typing "abd" gives 2 and typing "abc" gives 4.
        int updateType;

        if (TextStyleDefaults.rightShadowBrush.getLinkValue().equals("")) {
            updateType = 1;
        } else if (!TextStyleDefaults.rightShadowBrush.getLinkValue().equals(linkText)) {
            updateType = 2;
        } else {
            updateType = 4;
        }

        // Nothing is sent when textOf returns null or empty text.
        if (linkText != null && !linkText.isEmpty()) {

            if (linkInput != null) {
                if (listener != null) {
                    listener.onFontSelected(TextStyleDefaults.rightShadowBrush.getLinkId(), linkText, TextStyleDefaults.rightShadowBrush.getLinkIcon(), TextStyleDefaults.rightShadowBrush.getLinkPrefix(), true, updateType);
                }
                linkInput.clearFocus();
            }
        }

    }


    /**
     * Uses dismissAllowingStateLoss so the sheet can close even after its state has been saved.
     * The isAdded check skips fragments that are not attached, and any exception, such as one
     * raised when getActivity returns null, is printed and ignored.
     */
    public final void dismissSubmenu() {
        try {
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(TextMainFragment.class.getName());
            if (fragment != null) {
                if (fragment instanceof TextMainFragment) {

                }
            }
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the soft keyboard using the window token of any view in the same window; does nothing
     * when the activity fails AppUtils.isContextValid.
     */
    public final void hideKeyboard(FragmentActivity eContext, View view) {
        if (AppUtils.isContextValid(eContext)) {
            InputMethodManager imm = (InputMethodManager) eContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Builds a new popup on every call and replaces the field. The popup is shown as a drop-down
     * under the input row, 310 dp high, and lists linkTypes.
     */
    public final void showLinkPopup() {
        if (!AppUtils.isContextValid(activity)) {
            return;
        }

        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @SuppressLint("InflateParams")
        View popupView = layoutInflater.inflate(R.layout.popup_link_window, null);

        popupCard = popupView.findViewById(R.id.lay_popup_card_view);
        optionsRecycler = popupView.findViewById(R.id.layRecyclerLinkOption);

        if (popupCard != null) {
            popupCard.setCardElevation(5.0F);
        }

        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, (int) AssetUtils.dpToPx(activity, isTablet ? 310.0f : 310.0f), true);

        // The window is shown first, and the outside-touch, focus and elevation settings are
        // applied to it afterwards.
        popupWindow.showAsDropDown(inputLayout, 0, 0);

        if (popupWindow != null) {
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(false);
            popupWindow.setElevation(20.0F);
        }

        if (optionsRecycler != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            optionsRecycler.setLayoutManager(linearLayoutManager);

            // A fresh adapter and divider are made on every call. The divider goes onto a
            // RecyclerView inflated in this same call, so dividers do not pile up.
            linkAdapter = new MultiTypeAdapter3(context, new AppStateManager(context), linkTypes);
            Drawable dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider);
            SpacingDecoration dividerItemDecoration = new SpacingDecoration(dividerDrawable, 0);
            optionsRecycler.addItemDecoration(dividerItemDecoration);

            if (linkAdapter != null) {
                MultiTypeAdapter3 adapter = this.linkAdapter;
                // The adapter's selectedPosition gets a link id, not a list index. When no type is
                // selected, the id of TextStyleDefaults.leftShadowBrush is used.
                adapter.attached = this;
                adapter.selectedPosition = (selectedLinkType != null ? selectedLinkType : TextStyleDefaults.leftShadowBrush).getLinkId();
                optionsRecycler.setAdapter(linkAdapter);
                scrollToSelected(selectedLinkType);
            }
        }
    }

    /**
     * Scrolls to the first entry whose link id matches. A null entry or a null argument scrolls to
     * the top, and the loop then carries on, so a later match still wins. With an empty list, or
     * before the popup exists, nothing happens.
     */
    public final void scrollToSelected(HyperLinkType hyperLinkType) {
        for (int i = 0; i < linkTypes.size(); i++) {
            if (linkTypes.get(i) != null && hyperLinkType != null) {
                if (hyperLinkType.getLinkId() == ((HyperLinkType) linkTypes.get(i)).getLinkId()) {
                    if (optionsRecycler != null) {
                        optionsRecycler.scrollToPosition(i);
                    }
                    break;
                }
            } else {
                if (optionsRecycler != null) {
                    optionsRecycler.scrollToPosition(0);
                }
            }
        }

    }


    /**
     * Fills the input, hint, icon and preview from the shared link, but only when the
     * configuration orientation is 1 (Configuration.ORIENTATION_PORTRAIT); in other orientations
     * nothing changes. Any throwable is printed and ignored.
     */
    public final void updateUi() {
        try {
            if (getResources().getConfiguration().orientation == 1) {

                if (linkInput != null) {

                    // The text comes from the shared link, while the hint below follows
                    // selectedLinkType.
                    linkInput.setText(TextStyleDefaults.rightShadowBrush != null ? TextStyleDefaults.rightShadowBrush.getLinkValue() : "");

                    String placeholderText;

                    // Hints are chosen by link id. Ids 4 and 6 share the phone hint, and
                    // updateInputType also makes those two ids numeric.
                    switch (selectedLinkType.getLinkId()) {
                        case 1:
                            placeholderText = "Enter location link url";
                            break;
                        case 4:
                            placeholderText = "Enter your phone number";
                            break;
                        case 11:
                            placeholderText = "Enter your email address";
                            break;
                        case 6:
                            placeholderText = "Enter your phone number";
                            break;
                        case 10:
                            placeholderText = "Enter your Twitter ID";
                            break;
                        case 7:
                            placeholderText = "Enter your Facebook ID";
                            break;
                        case 8:
                            placeholderText = ("Enter your Instagram ID");
                            break;
                        case 9:
                            placeholderText = "Enter your YouTube url";
                            break;
                        default:
                            placeholderText = "Enter a link";
                            break;
                    }

                    linkInput.setHint(placeholderText);

                    EditText editText = this.linkInput;
                    // Moves the cursor to the end of the loaded text.
                    editText.setSelection(editText.getText().length());
                }
                String selectedLinkTypeIcon = TextStyleDefaults.rightShadowBrush != null ? TextStyleDefaults.rightShadowBrush.getLinkIcon() : "";
                if (!selectedLinkTypeIcon.isEmpty()) {
                    imageLoader.loadImageNoResize(socialIconButton, selectedLinkTypeIcon, new ImageLoadListener(1));
                }

                if (linkPreview != null && TextStyleDefaults.rightShadowBrush != null) {
                    if (!TextStyleDefaults.rightShadowBrush.getLinkPrefix().isEmpty()) {
                        if (TextStyleDefaults.rightShadowBrush.getLinkValue().startsWith("https://") ||
                                TextStyleDefaults.rightShadowBrush.getLinkValue().startsWith("http://")) {
                            linkPreview.setText(TextStyleDefaults.rightShadowBrush.getLinkValue());
                        } else {
                            linkPreview.setText(TextStyleDefaults.rightShadowBrush.getLinkPrefix() + TextStyleDefaults.rightShadowBrush.getLinkValue());
                        }
                    } else {
                        if (TextStyleDefaults.rightShadowBrush.getLinkValue().startsWith("https://") ||
                                TextStyleDefaults.rightShadowBrush.getLinkValue().startsWith("http://")) {
                            linkPreview.setText(TextStyleDefaults.rightShadowBrush.getLinkValue());
                        } else {
                            linkPreview.setText("https://" + TextStyleDefaults.rightShadowBrush.getLinkValue());
                        }

                    }
                }

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Ids 4 and 6 get a numeric keyboard and every other id gets plain text; with no input or no
     * selected type the input type is left unchanged.
     */
    public final void updateInputType() {

        if (linkInput != null && selectedLinkType != null) {

            if ((selectedLinkType.getLinkId() == 4 || selectedLinkType.getLinkId() == 6)) {
                linkInput.setInputType(InputType.TYPE_CLASS_NUMBER);

            } else {
                linkInput.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        }
    }


    @Override
    public final void onActivityResult(int i, int k, Intent intent) {
        super.onActivityResult(i, k, intent);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.context = context;

        if (getActivity() != null) {
            activity = getActivity();
        }
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnApplyLink:
                applyLink();
                break;

            case R.id.btnClose:
                dismissPopup(popupWindow);
                dismissSubmenu();
                break;

            // Clears only the text field; the shared link is unchanged until applyLink runs.
            case R.id.btnClear:
                if (linkInput != null) {
                    linkInput.setText("");
                }
                if (popupWindow != null) {
                    dismissPopup(popupWindow);
                }
                break;

            case R.id.btnCloseLeft:
                dismissPopup(popupWindow);
                dismissSubmenu();
                break;

            case R.id.btnControlDownArrow:
                // Hides the keyboard first when scrollY is more than 15% of viewHeight. Example:
                // with viewHeight 2000 the threshold is 300, so a scrollY of 301 hides it.
                if (scrollY != 0 && viewHeight != 0 && scrollY > (viewHeight * 0.15)) {
                    if (AppUtils.isContextValid(activity)) {
                        hideKeyboard(activity, view);
                    }
                }

                // Toggles the list: a showing window is dismissed, and otherwise a new one is
                // built.
                if (popupWindow == null) {
                    showLinkPopup();
                } else if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    showLinkPopup();
                }
                break;

            case R.id.btnSocialIcon:
            case R.id.layPopUpView:
                // Same keyboard check and popup toggle as the down-arrow button.
                if (scrollY != 0 && viewHeight != 0 && scrollY > (viewHeight * 0.15)) {
                    if (AppUtils.isContextValid(activity)) {
                        hideKeyboard(activity, view);
                    }
                }
                if (popupWindow == null) {
                    showLinkPopup();
                } else if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    showLinkPopup();
                }
                break;

            // Tapping the input closes the list.
            case R.id.edtInputLink:
                if (popupWindow != null) {
                    dismissPopup(popupWindow);
                }
                break;

            case R.id.btnInfo:
                // The 500 ms delayed task is posted before the dialog opens. The dialog cannot be
                // cancelled by touching outside or pressing back.
                if (!infoClicked) {
                    infoClicked = true;
                    if (handler != null && delayedTask != null) {
                        handler.postDelayed(delayedTask, 500L);
                    }

                    if (AppUtils.isContextValid(getActivity())) {
                        InfoDialogFragment infoDialog = new InfoDialogFragment();

                        if (!infoDialog.isAdded()) {
                            infoDialog.setCancelable(false);
                            if (getActivity().getSupportFragmentManager() != null && !infoDialog.isVisible()) {
                                infoDialog.show(getActivity().getSupportFragmentManager(), "gs0");
                            }
                        }
                    }
                }
                break;

            case R.id.btnLocation:
                // Ad-free users get BaseFragmentActivity with fragment code 27, started for result
                // 5689 through the activity rather than the fragment. Other users get code 2 and a
                // come_from bundle, with no result requested.
                if (AppStateManager.getPendingList().isAdFree()) {
                    if (AppUtils.isActivityAlive(activity) && isAdded()) {
                        Intent intent = new Intent(activity,BaseFragmentActivity.class);
                        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 27);
                        activity.startActivityForResult(intent, 5689);
                    }
                } else {
                    Intent intent1 = new Intent(activity, BaseFragmentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("come_from", "from_location");
                    intent1.putExtra("bundle", bundle);
                    intent1.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                    startActivity(intent1);
                }
                break;


            // Opens the preview text as a URI in a viewer app, but only when the input is
            // non-empty. If no app can handle it, the ActivityNotFoundException is printed and
            // ignored.
            case R.id.txtLink:
                if (linkPreview != null) {

                    if (AppUtils.isContextValid(activity) && isAdded()) {
                        if (linkInput != null) {
                            if (linkInput.getText().toString().length() > 0) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(linkPreview.getText().toString()));
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                break;


        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getArguments();
        handler = new Handler();
        // This handler and task pair is posted by the info button and removed in onDestroy and
        // onDetach.
        delayedTask = new TaskRunnable(this, 27);
        if (gson == null) {
            gson = new Gson();
        }
        ArrayList<HyperLinkType> tempLinkTypes;
        if (AppUtils.isContextValid(activity)) {
            String jsonString = AssetUtils.readAssetText(activity, "link_types.json");
            if (gson == null) {
                gson = new Gson();
            }
            HyperLinkConfig linkTypesConfig = gson.fromJson(jsonString, HyperLinkConfig.class);
            tempLinkTypes = linkTypesConfig.getHyperLinkTypes();

        } else {
            tempLinkTypes = new ArrayList();
        }
        this.linkTypes = tempLinkTypes;
        imageLoader = new AppStateManager(activity);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.text_link_opt_fragment, viewGroup, false);
        linkInput = inflate.findViewById(R.id.edtInputLink);
        applyButton = inflate.findViewById(R.id.btnApplyLink);
        closeButton = inflate.findViewById(R.id.btnClose);
        closeLeftButton = inflate.findViewById(R.id.btnCloseLeft);
        socialIconButton = inflate.findViewById(R.id.btnSocialIcon);
        downArrowButton = inflate.findViewById(R.id.btnControlDownArrow);
        upArrowButton = inflate.findViewById(R.id.btnControlUpArrow);
        LinearLayout linearLayout = inflate.findViewById(R.id.layLink);
        this.inputLayout = inflate.findViewById(R.id.layInputLink);
        linkPreview = inflate.findViewById(R.id.txtLink);
        clearButton = inflate.findViewById(R.id.btnClear);
        popUpView = inflate.findViewById(R.id.layPopUpView);
        infoButton = inflate.findViewById(R.id.btnInfo);
        locationLayout = inflate.findViewById(R.id.btnLocation);
        proLabel = inflate.findViewById(R.id.proLabelAddLink);


        // Underlines the preview so it reads as a tappable link.
        linkPreview.setPaintFlags(linkPreview.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        clearButton.setVisibility(View.GONE);

        if (applyButton != null && clearButton != null) {
            // The apply button uses the link_done text when a link value is already stored, and
            // link_add otherwise.
            if (TextStyleDefaults.rightShadowBrush != null && !TextStyleDefaults.rightShadowBrush.getLinkValue().isEmpty()) {
                applyButton.setText(getString(R.string.link_done));
            } else {
                applyButton.setText(getString(R.string.link_add));
            }
        }

        if (TextStyleDefaults.rightShadowBrush != null) {
            selectedLinkType = TextStyleDefaults.rightShadowBrush;
        } else {
            // Fall back to the last link type from the bundled list.
            HyperLinkType hyperLinkType;
            if (AppUtils.isContextValid(activity)) {
                String jsonString = AssetUtils.readAssetText(activity, "link_types.json");
                if (gson == null) {
                    gson = new Gson();
                }
                HyperLinkConfig linkTypesConfig = gson.fromJson(jsonString, HyperLinkConfig.class);
                // The asset is parsed again here rather than using linkTypes; the last entry is
                // taken, so a list of 12 gives index 11.
                hyperLinkType = (HyperLinkType) linkTypesConfig.getHyperLinkTypes().get(linkTypesConfig.getHyperLinkTypes().size() - 1);
            } else {
                hyperLinkType = null;
            }
            selectedLinkType = hyperLinkType;
        }

        int linkId = selectedLinkType.getLinkId();

        // The location button shows only for link id 1, and only while PremiumManager reports the
        // feature as enabled.
        if (selectedLinkType != null && selectedLinkType.getLinkId() == 1 && PremiumManager.getInstance().isFeatureEnabled()) {
            locationLayout.setVisibility(View.VISIBLE);
        } else {
            locationLayout.setVisibility(View.GONE);
        }

        updateUi();
        updateInputType();

        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            listener = null;
        }

        if (handler != null && delayedTask != null) {
            handler.removeCallbacks(delayedTask);
            handler = null;
            delayedTask = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (listener != null) {
            listener = null;
        }
        if (handler != null && delayedTask != null) {
            handler.removeCallbacks(delayedTask);
            handler = null;
            delayedTask = null;
        }
    }

    @Override
    public final void onItemChecked(int position, Boolean z) {
    }

    @Override
    public final void onItemClick(View view, int i) {
    }

    @Override
    public final void onPause() {
        if (AppUtils.isContextValid(activity)) {
            if (linkPreview != null) {
                hideKeyboard(activity, linkPreview);
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (proLabel != null) {
            if (AppStateManager.getPendingList().isAdFree()) {
                proLabel.setVisibility(View.GONE);
            } else {
                proLabel.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Close right away when no listener is attached.
        if (listener == null) {
            dismissSubmenu();
        }

        if (view != null && view.getViewTreeObserver() != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(8, this, view));
        }

        if (applyButton != null) {
            applyButton.setOnClickListener(this);
        }

        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }

        if (closeLeftButton != null) {
            closeLeftButton.setOnClickListener(this);
        }

        if (downArrowButton != null) {
            downArrowButton.setOnClickListener(this);
        }

        if (upArrowButton != null) {
            upArrowButton.setOnClickListener(this);
        }

        if (socialIconButton != null) {
            socialIconButton.setOnClickListener(this);
        }

        if (linkInput != null) {
            linkInput.setOnClickListener(this);
        }


        if (linkPreview != null) {
            linkPreview.setOnClickListener(this);
        }

        if (popUpView != null) {
            popUpView.setOnClickListener(this);
        }

        if (infoButton != null) {
            infoButton.setOnClickListener(this);
        }

        if (locationLayout != null) {
            locationLayout.setOnClickListener(this);
        }


        // With no stored link value the apply button starts invisible; the same value is handed to
        // the text watcher.
        String hyperLink = TextStyleDefaults.rightShadowBrush != null ? TextStyleDefaults.rightShadowBrush.getLinkValue() : "";

        if (hyperLink.isEmpty()) {
            if (applyButton != null) {
                applyButton.setVisibility(View.INVISIBLE);
            }
        } else {
            if (applyButton != null) {
                applyButton.setVisibility(View.VISIBLE);
            }
        }

        LinkTextWatcher textWatcher = new LinkTextWatcher(this, hyperLink, 1);

        if (linkInput != null) {
            linkInput.addTextChangedListener(textWatcher);
            linkInput.setOnTouchListener(this);
            linkInput.setOnEditorActionListener(new EditorActionListener(this, 9));
        }
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogBackKeyListener(this, 3));
        }
        // optionsRecycler is still null here, so this call only takes effect on a list that
        // already exists.
        scrollToSelected(TextStyleDefaults.rightShadowBrush);
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        if (z) {
            updateUi();
        }
    }

    @Override
    public final void onItemClick(int i, String str) {

    }

    @Override
    public final void onItemClick(int position, Object item) {
        try {
            if (item instanceof HyperLinkType) {
                if (selectedLinkType == null || ((HyperLinkType) item).getLinkId() != selectedLinkType.getLinkId()) {
                    linkInput.setText("");
                    selectedLinkType = (HyperLinkType) item;

                    int linkId = selectedLinkType.getLinkId();

                    if (selectedLinkType != null && selectedLinkType.getLinkId() == 1 && PremiumManager.getInstance().isFeatureEnabled()) {
                        locationLayout.setVisibility(View.VISIBLE);
                    } else {
                        locationLayout.setVisibility(View.GONE);
                    }

                    String selectedLinkTypeIcon = selectedLinkType.getLinkIcon();
                    if (!selectedLinkTypeIcon.isEmpty()) {
                        imageLoader.loadImageNoResize(socialIconButton, selectedLinkTypeIcon, new ImageLoadListener(1));
                    }

                    linkInput.setHint(selectedLinkType.getLinkPlaceholder());
                    // The preview shows just the new type's prefix until text is entered.
                    linkPreview.setText(selectedLinkType.getLinkPrefix());

                    updateInputType();

                }
            }
            dismissPopup(popupWindow);

        } catch (Throwable th) {
            th.printStackTrace();
        }
    }


    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        dismissPopup(popupWindow);
        return false;
    }
}
