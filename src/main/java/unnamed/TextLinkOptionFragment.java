/*
 * Shows a bottom sheet where the user picks a link type from a popup list, types a value, and has
 * the finished link reported to the EditorListener2 listener. onAttach captures the context and
 * activity, onCreate parses link_types.json with Gson into linkTypes, and onCreateView binds the
 * views and picks the starting type. onViewCreated wires the click, touch, text and key listeners,
 * and onClick routes each tap by view id. Adapter clicks reach onItemClick(int, Object), which
 * changes only selectedLinkType; applyLink later copies it into the static
 * TextStyleDefaults.topShadowBrush, which most methods read as the stored link.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.infographicmaker.R;
import com.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;

/**
 * Bottom sheet for choosing a link type and entering its value. The chosen type is shared through
 * TextStyleDefaults.topShadowBrush, and results go to the EditorListener2 listener; without a listener the
 * sheet closes itself once its view is created.
 */
public class TextLinkOptionFragment extends BottomSheetDialogFragment implements View.OnClickListener, ItemClickListener2, View.OnTouchListener {
    public TextView linkTextView;
    public EditText inputEditText;
    public Button applyButton;
    public ImageView closeButton;
    public ImageView closeLeftButton;
    public ImageView socialIcon;
    public ImageView downArrow;
    public ImageView upArrow;
    public Context context;
    public LinearLayout popUpLayout;
    public LinearLayout inputLayout;
    public Handler handler;
    public TaskRunnable hideRunnable;
    public EditorListener2 listener;
    public Gson gson;
    public PopupWindow popupWindow;
    public ImageView clearButton;
    /**
     * Raw list whose entries are cast to HyperLinkType where used. It is filled from the asset in
     * onCreate and left empty when the activity is not valid then.
     */
    public ArrayList linkTypes;
    /**
     * The type chosen in this sheet. It differs from TextStyleDefaults.topShadowBrush until
     * applyLink copies it there.
     */
    public HyperLinkType selectedLinkType;
    public RecyclerView recyclerView;
    public CardView cardView;
    public FragmentActivity activity;
    public ImageView infoButton;
    /**
     * Read only by the popup-toggle branch of onClick, where a zero in either this or screenHeight
     * turns off the keyboard-hiding check.
     */
    public int touchY;
    public int screenHeight;
    public MultiTypeAdapter3 adapter;
    public static final int INITIAL_STATE = 0;
    /**
     * Once true, later taps on the info button return without opening another dialog.
     */
    public boolean infoClicked;
    public LinearLayout locationButton;
    public ImageView proLabel;
    /**
     * Text last read from the input in applyLink and passed to the listener.
     */
    public String currentLink = "";

    /**
     * Created in onCreate and used to load the type icons into socialIcon.
     */
    public AppStateManager imageLoader;

    /**
     * Checks for null and for a popup that is not showing, so callers can pass popupWindow before
     * showPopup has ever built it.
     */
    public static void dismissPopup(PopupWindow window) {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    /**
     * The popup and keyboard are closed before any branch runs. The sheet is closed too, except
     * when the error branch below runs, so the error border stays visible.
     */
    public void applyLink() {
        AnalyticsManager.getInstance().logEvent("submenu_sticker_link", null);
        if (popupWindow != null) {
            dismissPopup(popupWindow);
        }
        hideKeyboard(this.activity, this.linkTextView);
        // A null input counts as not empty here. In that case the sheet is closed below even
        // though no branch can read any text.
        boolean emptyInput = this.inputEditText != null && this.inputEditText.getText().toString().trim().isEmpty();
        // The sheet stays open only when the input is blank and no stored link value exists. For
        // example, blank input with a stored value "abc" still closes it and takes the first
        // branch.
        if (!emptyInput || (TextStyleDefaults.topShadowBrush != null && !TextStyleDefaults.topShadowBrush.getLinkValue().isEmpty())) {
            dismissSheet();
        }

        // Blank input over an existing stored link reports the blank text with Boolean.FALSE and
        // status 3, reusing the stored type's id, icon and prefix.
        if ((TextStyleDefaults.topShadowBrush != null && !TextStyleDefaults.topShadowBrush.getLinkValue().isEmpty() && this.inputEditText != null && this.inputEditText.getText().toString().trim().equals(""))) {
            String text = DisplayUtils.textOf(this.inputEditText);
            this.currentLink = text;
            if (text == null) {
                return;
            }
            if (this.listener != null) {
                this.listener.onFontDetailsChanged(TextStyleDefaults.topShadowBrush.getLinkId(), this.currentLink, TextStyleDefaults.topShadowBrush.getLinkIcon(), TextStyleDefaults.topShadowBrush.getLinkPrefix(), Boolean.FALSE, 3);
            }
            this.inputEditText.clearFocus();
        } else if (this.inputEditText != null && this.inputEditText.getText().toString().trim().isEmpty()) {
            LinearLayout errorLayout = this.inputLayout;
            if (errorLayout != null) {
                errorLayout.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.border_link_square_box_error));
                return;
            }
            return;
        } else {
            // Non-blank input: the normal border replaces any error border left from an earlier
            // empty attempt.
            LinearLayout normalLayout = this.inputLayout;
            if (normalLayout != null) {
                normalLayout.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.border_link_square_box));
            }
            // The shared active type is replaced here, before the checks below. An early return
            // still leaves TextStyleDefaults pointing at the newly selected type.
            TextStyleDefaults.topShadowBrush = this.selectedLinkType;
            if (this.inputEditText != null) {
                this.currentLink = DisplayUtils.textOf(this.inputEditText);
            }

            // The status compares the newly stored type's own value with the typed text: 1 when
            // that value is empty, 2 when it differs, 4 when it matches. For example, value "abc"
            // and input "abd" give 2.
            int status;

            if (TextStyleDefaults.topShadowBrush.getLinkValue().equals("")) {
                status = 1;
            } else if (!TextStyleDefaults.topShadowBrush.getLinkValue().equals(this.currentLink)) {
                status = 2;
            } else {
                status = 4;
            }

            // Nothing is reported when the input text cannot be read or is empty, although the
            // shared type has already been replaced.
            if (this.currentLink == null || this.currentLink.isEmpty() || this.inputEditText == null) {
                return;
            }
            if (this.listener != null) {
                this.listener.onFontDetailsChanged(TextStyleDefaults.topShadowBrush.getLinkId(), this.currentLink, TextStyleDefaults.topShadowBrush.getLinkIcon(), TextStyleDefaults.topShadowBrush.getLinkPrefix(), Boolean.TRUE, status);
            }
            this.inputEditText.clearFocus();
        }
    }

    /**
     * Catches every exception, so a call with no activity attached (getActivity() null) is only
     * logged. isAdded prevents dismissing a fragment that is not attached, and
     * dismissAllowingStateLoss avoids the exception plain dismiss throws after the state has been
     * saved.
     */
    public void dismissSheet() {
        try {
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(BottomSheetHolder.class.getName());
            if (fragment != null) {
                boolean isHolder = fragment instanceof BottomSheetHolder;
            }
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The keyboard is closed through the given view's window token, so the view must be non-null
     * and attached to a window for this to work.
     */
    public void hideKeyboard(FragmentActivity fragmentActivity, View view) {
        if (AppUtils.isContextValid(fragmentActivity)) {
            ((InputMethodManager) fragmentActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Each call inflates a new layout and creates a new PopupWindow and adapter, replacing the
     * earlier fields. Nothing happens when the activity is not valid.
     */
    public void showPopup() {
        if (AppUtils.isContextValid(this.activity)) {
            View inflate = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_link_window, (ViewGroup) null);
            this.cardView = (CardView) inflate.findViewById(R.id.lay_popup_card_view);
            this.recyclerView = (RecyclerView) inflate.findViewById(R.id.layRecyclerLinkOption);
            CardView card = this.cardView;
            if (card != null) {
                card.setCardElevation(5.0f);
            }
            // The display size is passed to PopupTouchInterceptor together with the inflated popup
            // view.
            Display defaultDisplay = this.activity.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            getResources().getBoolean(R.bool.isTablet);

            // Width -2 is wrap content and the height is a fixed 310 dp converted to pixels. The
            // popup is anchored directly below the input box.
            this.popupWindow = new PopupWindow(inflate, -2, (int) AssetUtils.dpToPx(this.activity, (float) 310), true);
            this.popupWindow.showAsDropDown(this.inputLayout, 0, 0);
            PopupWindow window = this.popupWindow;
            if (window != null) {
                // Outside touches can close the popup. Focusable is set after showAsDropDown, and
                // PopupWindow applies that change only on a later update or show.
                window.setOutsideTouchable(true);
                this.popupWindow.setFocusable(false);
                this.popupWindow.setElevation(5.0f);
                this.popupWindow.setTouchInterceptor(new PopupTouchInterceptor(this, point, inflate));
            }
            RecyclerView list = this.recyclerView;
            if (list != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
                list.setLayoutManager(linearLayoutManager);
                // The adapter gets a fresh AppStateManager and the shared linkTypes list, so an
                // empty list gives an empty popup.
                this.adapter = new MultiTypeAdapter3(this.context, new AppStateManager(this.context), this.linkTypes);
                SpacingDecoration dividerDecoration = new SpacingDecoration(ContextCompat.getDrawable(this.context, R.drawable.divider), 0);
                list.addItemDecoration(dividerDecoration);
                if (this.adapter != null) {
                    MultiTypeAdapter3 linkAdapter = this.adapter;
                    // Setting attached to this fragment, which implements ItemClickListener2, lets
                    // the adapter call back here.
                    linkAdapter.attached = this;
                    HyperLinkType hyperLinkType = this.selectedLinkType;
                    if (hyperLinkType == null) {
                        hyperLinkType = TextStyleDefaults.leftShadowBrush;
                    }
                    // The adapter's selected position is set to the type's link id, not its index
                    // in the list. With no selection it falls back to TextStyleDefaults.leftShadowBrush.
                    linkAdapter.selectedPosition = hyperLinkType.getLinkId();
                    list.setAdapter(this.adapter);
                    // Scrolling uses selectedLinkType, not the fallback, so with no selection the
                    // list is moved to the top by scrollToLinkType.
                    scrollToLinkType(this.selectedLinkType);
                }
            }
        }
    }

    /**
     * Linear search by link id: the first match scrolls to its index and returns. For ids [1, 4,
     * 6] and a type with id 6, the list scrolls to position 2. A null entry or a null argument
     * scrolls to 0 and the search goes on, and no match leaves the list where it is. Nothing
     * scrolls when recyclerView has not been created yet.
     */
    public void scrollToLinkType(HyperLinkType hyperLinkType) {
        for (int i = 0; i < this.linkTypes.size(); i++) {
            if (this.linkTypes.get(i) != null && hyperLinkType != null) {
                if (hyperLinkType.getLinkId() == ((HyperLinkType) this.linkTypes.get(i)).getLinkId()) {
                    RecyclerView list = this.recyclerView;
                    if (list != null) {
                        list.scrollToPosition(i);
                        return;
                    }
                    return;
                }
            } else {
                RecyclerView list = this.recyclerView;
                if (list != null) {
                    list.scrollToPosition(0);
                }
            }
        }
    }

    /**
     * Orientation 1 is portrait, so in landscape the whole refresh is skipped. Any exception is
     * printed and ends the refresh at that point.
     */
    public void updateLinkUi() {
        try {
            if (getResources().getConfiguration().orientation == 1) {
                if (this.inputEditText != null) {
                    String hint = "";
                    if (TextStyleDefaults.topShadowBrush != null) {
                        // The input shows the stored value, or empty text when no link is stored,
                        // before the hint is chosen.
                        this.inputEditText.setText(TextStyleDefaults.topShadowBrush.getLinkValue());
                    } else {
                        this.inputEditText.setText(hint);
                    }
                    EditText editText = this.inputEditText;
                    // The hint follows the selected type's id, not the stored one. Ids 4 and 6
                    // share the phone hint and any unlisted id gets the generic hint.
                    switch (this.selectedLinkType.getLinkId()) {
                        case 1:
                            hint = "Enter location link url";
                            break;
                        case 4:
                            hint = "Enter your phone number";
                            break;
                        case 6:
                            hint = "Enter your phone number";
                            break;
                        case 7:
                            hint = "Enter your Facebook ID";
                            break;
                        case 8:
                            hint = "Enter your Instagram ID";
                            break;
                        case 9:
                            hint = "Enter your YouTube url";
                            break;
                        case 10:
                            hint = "Enter your Twitter ID";
                            break;
                        case 11:
                            hint = "Enter your email address";
                            break;
                        default:
                            hint = "Enter a link";
                            break;
                    }
                    editText.setHint(hint);
                    EditText input = this.inputEditText;
                    // Moves the cursor to the end of the text that was just filled in.
                    input.setSelection(input.getText().length());
                }

                String linkIcon = "";
                if  (TextStyleDefaults.topShadowBrush != null) {
                    linkIcon = TextStyleDefaults.topShadowBrush.getLinkIcon();
                }

                // The icon is loaded only when the stored type has a non-empty icon, so socialIcon
                // keeps its previous image otherwise.
                if (!linkIcon.isEmpty()) {
                    this.imageLoader.loadImageNoResize(this.socialIcon, linkIcon, new ImageLoadListener(19));
                }
                if (this.linkTextView != null && TextStyleDefaults.topShadowBrush != null) {
                    if (!TextStyleDefaults.topShadowBrush.getLinkPrefix().isEmpty()) {
                        if (TextStyleDefaults.topShadowBrush.getLinkValue().startsWith("https://") || TextStyleDefaults.topShadowBrush.getLinkValue().startsWith("http://")) {
                            this.linkTextView.setText(TextStyleDefaults.topShadowBrush.getLinkValue());
                        } else {
                            this.linkTextView.setText(TextStyleDefaults.topShadowBrush.getLinkPrefix() + TextStyleDefaults.topShadowBrush.getLinkValue());
                        }
                    } else if (TextStyleDefaults.topShadowBrush.getLinkValue().startsWith("https://") || TextStyleDefaults.topShadowBrush.getLinkValue().startsWith("http://")) {
                        this.linkTextView.setText(TextStyleDefaults.topShadowBrush.getLinkValue());
                    } else {
                        this.linkTextView.setText("https://" + TextStyleDefaults.topShadowBrush.getLinkValue());
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Ids 4 and 6, the phone types, get input type 2 (number class). Every other id gets 1 (text
     * class). Nothing changes when either the input or the selected type is null.
     */
    public void updateInputType() {
        if (this.inputEditText != null && this.selectedLinkType != null) {
            if (this.selectedLinkType.getLinkId() == 4 || this.selectedLinkType.getLinkId() == 6) {
                this.inputEditText.setInputType(2);
            } else {
                this.inputEditText.setInputType(1);
            }
        }
    }

    @Override
    public void onAttach(Context attachedContext) {
        super.onAttach(attachedContext);
        // The framework calls onAttach before onCreate, so the activity captured here is ready
        // when onCreate reads the asset file.
        this.context = attachedContext;
        if (getActivity() != null) {
            this.activity = getActivity();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnApplyLink:
                applyLink();
                return;
            // Clear empties the input and closes the popup but leaves the sheet open.
            case R.id.btnClear:
                if (this.inputEditText != null) {
                    this.inputEditText.setText("");
                }
                if (this.popupWindow != null) {
                    dismissPopup(this.popupWindow);
                }
                return;
            // Both close buttons close the popup before the sheet, so it does not stay on screen
            // alone.
            case R.id.btnClose:
            case R.id.btnCloseLeft:
                if (this.popupWindow != null) {
                    dismissPopup(this.popupWindow);
                }
                dismissSheet();
                return;
            case R.id.btnControlDownArrow:
            case R.id.btnSocialIcon:
            case R.id.layPopUpView:
                // The keyboard is hidden only when both values are known and the touch is below
                // 15% of the screen height. For example, with screenHeight 2000 the limit is 300,
                // so touchY 400 hides it.
                if (!(this.touchY == 0 || this.screenHeight == 0)) {
                    if (((double) this.touchY) > ((double) this.screenHeight) * 0.15d) {
                        if (AppUtils.isContextValid(this.activity)) {
                            hideKeyboard(this.activity, view);
                        }
                    }
                }
                // Toggles the popup: a missing or hidden popup is rebuilt by showPopup, and a
                // showing one is dismissed.
                if (this.popupWindow == null) {
                    showPopup();
                    return;
                } else if (this.popupWindow.isShowing()) {
                    this.popupWindow.dismiss();
                    return;
                } else {
                    showPopup();
                    return;
                }
            case R.id.btnInfo:
                if (!this.infoClicked) {
                    this.infoClicked = true;
                    if (this.handler != null && this.hideRunnable != null) {
                        // The runnable is posted 500 ms later. onDestroy and onDetach cancel it if
                        // it is still pending.
                        this.handler.postDelayed(this.hideRunnable, 500);
                    }
                    if (AppUtils.isContextValid(getActivity())) {
                        InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
                        if (!infoDialogFragment.isAdded()) {
                            infoDialogFragment.setCancelable(false);
                            if (getActivity().getSupportFragmentManager() != null && !infoDialogFragment.isVisible()) {
                                infoDialogFragment.show(getActivity().getSupportFragmentManager(), "gs0");
                            }
                        }
                    }
                    return;
                }
                return;
            case R.id.btnLocation:
                // When isAdFree is true, the activity is started from the host activity with
                // startActivityForResult, so the result arrives in the activity's
                // onActivityResult, not this fragment's. Otherwise a bundle marking the location
                // origin is passed with a different extra value.
                if (AppStateManager.getPendingList().isAdFree()) {
                    if (AppUtils.isActivityAlive(activity) && isAdded()) {
                        Intent intent = new Intent(activity, BaseFragmentActivity.class);
                        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 27);
                        activity.startActivityForResult(intent, 5689);
                    }

                } else {
                    Intent intent = new Intent(activity, BaseFragmentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("come_from", "from_location");
                    intent.putExtra("bundle", bundle);
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                    startActivity(intent);
                }
                return;
            // Tapping the input only closes the popup. Focus and the keyboard are left to the
            // EditText.
            case R.id.edtInputLink:
                if (this.popupWindow != null) {
                    dismissPopup(this.popupWindow);
                    return;
                }
                return;
            case R.id.txtLink:
                // Opens the link text shown on screen, not the raw input, and only while the input
                // has text. If no app can handle the VIEW intent, the exception is printed and the
                // sheet stays.
                if (this.linkTextView != null && AppUtils.isContextValid(this.activity) && isAdded() && this.inputEditText != null && this.inputEditText.getText().toString().length() > 0) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(this.linkTextView.getText().toString()));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemChecked(int position, Boolean checked) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getArguments();
        this.handler = new Handler();
        // The runnable posted by the info button is created together with the handler, and both
        // are cleared again in onDestroy and onDetach.
        this.hideRunnable = new TaskRunnable(this, 3);

        if (this.gson == null) {
            this.gson = new Gson();
        }

        // A valid activity lets the asset be parsed into a HyperLinkConfig. Otherwise linkTypes
        // becomes an empty list, so the popup and scrolling later find no entries.
        if (AppUtils.isContextValid(this.activity)) {
            String linkTypesJson = AssetUtils.readAssetText(this.activity, "link_types.json");
            if (this.gson == null) {
                this.gson = new Gson();
            }
            this.linkTypes = this.gson.fromJson(linkTypesJson, HyperLinkConfig.class).getHyperLinkTypes();
        } else {
            this.linkTypes = new ArrayList();
        }
        this.imageLoader = new AppStateManager(this.activity);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.text_link_opt_fragment, viewGroup, false);
        this.inputEditText = inflate.findViewById(R.id.edtInputLink);
        this.applyButton = inflate.findViewById(R.id.btnApplyLink);
        this.closeButton = inflate.findViewById(R.id.btnClose);
        this.closeLeftButton = inflate.findViewById(R.id.btnCloseLeft);
        this.socialIcon = inflate.findViewById(R.id.btnSocialIcon);
        this.downArrow = inflate.findViewById(R.id.btnControlDownArrow);
        this.upArrow = inflate.findViewById(R.id.btnControlUpArrow);
        LinearLayout linearLayout = inflate.findViewById(R.id.layLink);
        this.inputLayout = inflate.findViewById(R.id.layInputLink);
        this.linkTextView = inflate.findViewById(R.id.txtLink);
        this.clearButton = inflate.findViewById(R.id.btnClear);
        this.popUpLayout = inflate.findViewById(R.id.layPopUpView);
        this.infoButton = inflate.findViewById(R.id.btnInfo);
        this.locationButton = inflate.findViewById(R.id.btnLocation);
        this.proLabel = inflate.findViewById(R.id.proLabelAddLink);
        // The clear button starts hidden on every new view.
        this.clearButton.setVisibility(View.GONE);

        // The button says "done" when a link value is already stored and "add" otherwise.
        if (this.applyButton != null && this.clearButton != null) {
            if (TextStyleDefaults.topShadowBrush != null && !TextStyleDefaults.topShadowBrush.getLinkValue().isEmpty()) {
                this.applyButton.setText(getString(R.string.link_done));
            } else {
                this.applyButton.setText(getString(R.string.link_add));
            }
        }

        // The starting type is the stored link's type. Without one, the asset is parsed again and
        // its last entry is used, not linkTypes.
        if (TextStyleDefaults.topShadowBrush != null) {
            this.selectedLinkType = TextStyleDefaults.topShadowBrush;
        } else {
            if (AppUtils.isContextValid(activity)) {
                String hyperLinkConfigJson = AssetUtils.readAssetText(this.activity, "link_types.json");
                if (this.gson == null) {
                    this.gson = new Gson();
                }
                HyperLinkConfig hyperLinkConfig = this.gson.fromJson(hyperLinkConfigJson, HyperLinkConfig.class);
                this.selectedLinkType = (HyperLinkType) hyperLinkConfig.getHyperLinkTypes().get(hyperLinkConfig.getHyperLinkTypes().size() - 1);
            } else {

                this.selectedLinkType = null;

            }
        }

        // The location button is shown only for link id 1 while the premium feature is enabled.
        if (selectedLinkType!= null &&this.selectedLinkType.getLinkId() == 1 &&
                PremiumManager.getInstance().isFeatureEnabled()) {
            this.locationButton.setVisibility(View.VISIBLE);
        } else {
            this.locationButton.setVisibility(View.GONE);
        }

        // This runs after selectedLinkType is set, because updateLinkUi and updateInputType both
        // read it to choose the hint and input type.
        updateLinkUi();
        updateInputType();
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener and cancels any pending runnable. onDetach does the same, and
        // whichever runs second finds the fields null and skips.
        if (this.listener != null) {
            this.listener = null;
        }
        if (!(this.handler == null || this.hideRunnable == null)) {
            this.handler.removeCallbacks(this.hideRunnable);
            this.handler = null;
            this.hideRunnable = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (this.listener != null) {
            this.listener = null;
        }
        if (!(this.handler == null || this.hideRunnable == null)) {
            this.handler.removeCallbacks(this.hideRunnable);
            this.handler = null;
            this.hideRunnable = null;
        }
    }

    @Override
    public void onItemClick(int position, String value) {
    }

    @Override
    public void onItemClick(int position, Object item) {
        try {
            // Acts only on a HyperLinkType whose id differs from the current selection. Picking
            // the same type, or any other kind of item, just closes the popup below.
            if ((item instanceof HyperLinkType) && (this.selectedLinkType == null || ((HyperLinkType) item).getLinkId() != this.selectedLinkType.getLinkId())) {
                // Typed text is cleared because it belonged to the previous type. The stored
                // TextStyleDefaults link is not touched until applyLink.
                this.inputEditText.setText("");
                this.selectedLinkType = (HyperLinkType) item;
                this.selectedLinkType.getLinkId();

                if (this.selectedLinkType != null && this.selectedLinkType.getLinkId() == 1 &&
                        PremiumManager.getInstance().isFeatureEnabled()) {
                    this.locationButton.setVisibility(View.VISIBLE);
                } else {
                    this.locationButton.setVisibility(View.GONE);
                }

                String linkIcon = this.selectedLinkType.getLinkIcon();
                if (!linkIcon.isEmpty()) {
                    this.imageLoader.loadImageNoResize(this.socialIcon, linkIcon, new ImageLoadListener(19));
                }
                this.selectedLinkType.getLinkPrefix();
                this.selectedLinkType.getLinkPrefix();
                // The hint comes from the type's own placeholder here, while updateLinkUi uses
                // fixed hints by id. The link line is reset to the bare prefix.
                this.inputEditText.setHint(this.selectedLinkType.getLinkPlaceholder());
                this.linkTextView.setText(this.selectedLinkType.getLinkPrefix());
                updateInputType();
            }
            // Runs for every item, including ones that changed nothing.
            dismissPopup(this.popupWindow);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // The keyboard is closed before pausing, when the activity is valid and the link text view
        // exists.
        if (AppUtils.isContextValid(this.activity) && this.linkTextView != null) {
            hideKeyboard(this.activity, this.linkTextView);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (proLabel != null) {
            // Checked on every resume, so the pro label follows the current isAdFree state after
            // returning from another screen.
            if (AppStateManager.getPendingList().isAdFree()) {
                proLabel.setVisibility(View.GONE);
            } else {
                proLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Any touch on the input closes the popup. Returning false leaves the touch to the
        // EditText, so it still takes focus and moves the cursor.
        dismissPopup(this.popupWindow);
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (this.listener == null) {
            dismissSheet();
        }

        if (view != null && view.getViewTreeObserver() != null) {
            // A global layout listener is given this fragment and the root view.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(6, this, view));
        }
        if (this.applyButton != null) {
            this.applyButton.setOnClickListener(this);
        }
        if (this.closeButton != null) {
            this.closeButton.setOnClickListener(this);
        }
        if (this.closeLeftButton != null) {
            this.closeLeftButton.setOnClickListener(this);
        }
        if (this.downArrow != null) {
            this.downArrow.setOnClickListener(this);
        }
        if (this.upArrow != null) {
            this.upArrow.setOnClickListener(this);
        }
        if (this.socialIcon != null) {
            this.socialIcon.setOnClickListener(this);
        }
        if (this.inputEditText != null) {
            this.inputEditText.setOnClickListener(this);
        }
        if (this.linkTextView != null) {
            this.linkTextView.setOnClickListener(this);
        }
        if (this.popUpLayout != null) {
            this.popUpLayout.setOnClickListener(this);
        }
        if (this.infoButton != null) {
            this.infoButton.setOnClickListener(this);
        }

        if (this.locationButton != null) {
            this.locationButton.setOnClickListener(this);
        }

        String linkValue = "";

        if (TextStyleDefaults.topShadowBrush != null) {
            linkValue = TextStyleDefaults.topShadowBrush.getLinkValue();
        }
        // With no stored value the apply button is INVISIBLE, so it keeps its place in the layout
        // while hidden.
        if (linkValue.isEmpty()) {
            if (this.applyButton != null) {
                this.applyButton.setVisibility(View.INVISIBLE);
            }
        } else if (this.applyButton != null) {
            this.applyButton.setVisibility(View.VISIBLE);
        }

        final String currentText = linkValue;

        // The watcher gets the stored value as seen when the view was created, not the current
        // input text.
        LinkTextWatcher linkTextWatcher = new LinkTextWatcher(this, currentText, 0);
        if (this.inputEditText != null) {
            this.inputEditText.addTextChangedListener(linkTextWatcher);
            this.inputEditText.setOnTouchListener(this);
            this.inputEditText.setOnEditorActionListener(new EditorActionListener(this, 8));
        }
        if (getDialog() != null) {
            // Key events on the sheet's dialog go to DialogBackKeyListener, which is only attached
            // when a dialog exists.
            getDialog().setOnKeyListener(new DialogBackKeyListener(this, 2));
        }
        // Scrolls to the stored type, which has no effect until showPopup has created
        // recyclerView.
        scrollToLinkType(TextStyleDefaults.topShadowBrush);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes the input, icon and link text each time the sheet becomes visible to the user.
        if (isVisibleToUser) {
            updateLinkUi();
        }
    }
}
