/*
 * Sizes a bottom sheet dialog's panel and sets its collapsed peek height when the dialog is shown,
 * then pushes one child view of the fragment down so that it sits at the peek line. The kind value
 * picks the branch and also the fragment class that bottomSheetDialogFragment is cast to: 0 for
 * HeaderSheetFragment, 1 for AddItemBottomSheet, 2 for InfographicEditSheet, and any other value
 * for BottomSheetInfoFragment. Each branch takes the same steps: it finds the design_bottom_sheet
 * frame, sets its height to a share of the screen height, and derives the peek height from that.
 * It then measures the child and sets the child's top margin to the peek height minus the child's
 * height. Several results are written to static fields, so whichever sheet was shown last sets
 * them for every instance.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.karumi.dexter.R;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final BottomSheetDialogFragment bottomSheetDialogFragment;
    /**
     * Selects the switch branch in onShow; it must match the concrete fragment type, or the cast
     * in that branch throws ClassCastException.
     */
    public final int kind;

    public BottomSheetShowListener(BottomSheetDialogFragment obj, int kind) {
        this.kind = kind;
        bottomSheetDialogFragment = obj;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        switch (kind){
            case 0:
            {
                // The dialog must be a BottomSheetDialog and the fragment's context an Activity,
                // because both are cast without a check.
                HeaderSheetFragment headerSheetFragment = (HeaderSheetFragment) bottomSheetDialogFragment;
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                // If the sheet frame or either view is missing, nothing is changed and the sheet
                // keeps its default behaviour.
                if (bottomSheet != null && headerSheetFragment.headerView != null && headerSheetFragment.footerView != null) {
                    // The headerView's current LinearLayout params are stored on the fragment and
                    // reused below once topMargin has been changed.
                    headerSheetFragment.contentParams = (LinearLayout.LayoutParams) headerSheetFragment.headerView.getLayoutParams();
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
                    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    ScreenUtils.fillDisplayMetrics(
                            (Activity) headerSheetFragment.requireContext(), displayMetrics);
                    int windowHeight = displayMetrics.heightPixels;
                    // The multiply runs before the integer divide, so precision is kept; with a
                    // 2000 px screen the height is 92 * 2000 / 100 = 1840 px.
                    layoutParams.height = 92 * windowHeight / 100;
                    // These are static fields, so they are shared by every HeaderSheetFragment.
                    HeaderSheetFragment.sheetHeight = layoutParams.height;
                    double displayHeight = layoutParams.height / 1.7;
                    // The int cast truncates, so 1840 / 1.7 = 1082.35 gives a peek of 1082 px.
                    int peekHeight = (int) displayHeight;
                    bottomSheet.setLayoutParams(layoutParams);
                    BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(false);

                    BottomSheetBehavior.from(bottomSheet).setPeekHeight(peekHeight);
                    BottomSheetBehavior.from(bottomSheet).setHideable(true);
                    BottomSheetBehavior.from(bottomSheet).setDraggable(true);

                    // The header's laid-out height plus 10 px; for a 200 px header this is 210,
                    // which gives peekOffset 1082 - 210 = 872.
                    HeaderSheetFragment.headerHeight = headerSheetFragment.headerView.getHeight() + 10;
                    HeaderSheetFragment.peekOffset = peekHeight - HeaderSheetFragment.headerHeight;

                    // With that top margin the header's bottom edge lands at the collapsed peek
                    // line, so the header shows just above the fold; the offset turns negative if
                    // the header is taller than the peek.
                    headerSheetFragment.contentParams.topMargin = HeaderSheetFragment.peekOffset;
                    headerSheetFragment.headerView.setLayoutParams(headerSheetFragment.contentParams);
                }
            }
            break;

            case 1:{
                AddItemBottomSheet addItemBottomSheet = (AddItemBottomSheet) bottomSheetDialogFragment;
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null && addItemBottomSheet.bottomLayout != null && addItemBottomSheet.mainContainer != null) {
                    // The LayoutParams are kept in presenter so the same object can be changed and
                    // applied again.
                    addItemBottomSheet.presenter = (ConstraintLayout.LayoutParams) addItemBottomSheet.bottomLayout.getLayoutParams();
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
                    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    ScreenUtils.fillDisplayMetrics(
                            (Activity) addItemBottomSheet.requireContext(), displayMetrics);
                    int windowHeight = displayMetrics.heightPixels;
                    layoutParams.height = 92 * windowHeight / 100;
                    addItemBottomSheet.sheetHeight = layoutParams.height;
                    // This sheet peeks at half its height; a 2000 px screen gives a height of 1840
                    // and a peek of 920.
                    double displayHeight = layoutParams.height / 2.0;
                    int peekHeight = (int) displayHeight;
                    bottomSheet.setLayoutParams(layoutParams);
                    BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(false);

                    BottomSheetBehavior.from(bottomSheet).setPeekHeight(peekHeight);
                    BottomSheetBehavior.from(bottomSheet).setHideable(true);
                    BottomSheetBehavior.from(bottomSheet).setDraggable(true);

                    // sheetWidth holds bottomLayout's height, not a width; with a 150 px layout,
                    // sheetTop = 920 - 150 = 770, which puts bottomLayout's bottom edge on the
                    // peek line.
                    addItemBottomSheet.sheetWidth = addItemBottomSheet.bottomLayout.getHeight();
                    addItemBottomSheet.sheetTop = peekHeight - addItemBottomSheet.sheetWidth;

                    addItemBottomSheet.presenter.topMargin = addItemBottomSheet.sheetTop;
                    addItemBottomSheet.bottomLayout.setLayoutParams(addItemBottomSheet.presenter);


                    // mainContainer bottom margin
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) addItemBottomSheet.mainContainer.getLayoutParams();
                    float lastPosition = addItemBottomSheet.sheetWidth;
                    // For a non-zero height, (x / x) * x evaluates to x, so the bottom margin
                    // equals bottomLayout's height; a zero height gives 0f / 0f = NaN, which the
                    // int cast turns into 0.
                    lp.bottomMargin = (int) (lastPosition / lastPosition * lastPosition);
                    addItemBottomSheet.mainContainer.setLayoutParams(lp);
                }
            }
            break;

            case 2:{
                InfographicEditSheet infographicEditSheet = (InfographicEditSheet) bottomSheetDialogFragment;
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                // Both bottomContainer and layMainViewPager must exist, because each gets a new
                // margin below.
                if (bottomSheet != null &&  infographicEditSheet.bottomContainer != null && infographicEditSheet.layMainViewPager !=null) {
                    infographicEditSheet.listener = (ConstraintLayout.LayoutParams) infographicEditSheet.bottomContainer.getLayoutParams();
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
                    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    ScreenUtils.fillDisplayMetrics(
                            (Activity) infographicEditSheet.requireContext(), displayMetrics);
                    int windowHeight = displayMetrics.heightPixels;
                    layoutParams.height = 92 * windowHeight / 100;
                    // The static fields FONT_REQUEST, TEXT_INPUT_REQUEST and ITEM_INFO_REQUEST
                    // store the sheet height, the container height and the top margin, and they
                    // are shared by every instance.
                    InfographicEditSheet.FONT_REQUEST = layoutParams.height;
                    // A 1840 px sheet gives a peek of 1840 / 1.9 = 968.4, truncated to 968.
                    double displayHeight = layoutParams.height / 1.9;
                    int peekHeight = (int) displayHeight;
                    bottomSheet.setLayoutParams(layoutParams);
                    BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(false);

                    BottomSheetBehavior.from(bottomSheet).setPeekHeight(peekHeight);
                    BottomSheetBehavior.from(bottomSheet).setHideable(true);
                    BottomSheetBehavior.from(bottomSheet).setDraggable(true);

                    InfographicEditSheet.TEXT_INPUT_REQUEST = infographicEditSheet.bottomContainer.getHeight();
                    // The container's top margin is the peek height minus its own height, so the
                    // container ends at the peek line.
                    InfographicEditSheet.ITEM_INFO_REQUEST = peekHeight - InfographicEditSheet.TEXT_INPUT_REQUEST;

                    infographicEditSheet.listener.topMargin = InfographicEditSheet.ITEM_INFO_REQUEST;
                    infographicEditSheet.bottomContainer.setLayoutParams(infographicEditSheet.listener);


                    // layMainViewPager bottom margin
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) infographicEditSheet.layMainViewPager.getLayoutParams();
                    float containerHeight = InfographicEditSheet.TEXT_INPUT_REQUEST;
                    // As in branch 1, this evaluates to the container height, or to 0 when that
                    // height is 0.
                    lp.bottomMargin = (int) (containerHeight / containerHeight * containerHeight);
                    infographicEditSheet.layMainViewPager.setLayoutParams(lp);
                }
                String flip = ApiConstants.apiUrl;
            }
            break;

            default:
            {
                BottomSheetInfoFragment infoFragment = (BottomSheetInfoFragment) bottomSheetDialogFragment;
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                // Only the sheet frame is checked for null; binding.root is used directly.
                if (bottomSheet != null) {
                    infoFragment.params = (LinearLayout.LayoutParams) infoFragment.binding.root.getLayoutParams();
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
                    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    ScreenUtils.fillDisplayMetrics(
                            (Activity) infoFragment.requireContext(), displayMetrics);
                    int windowHeight = displayMetrics.heightPixels;
                    // This sheet is shorter, at 62% of the screen: a 2000 px screen gives 1240 px.
                    layoutParams.height = 62 * windowHeight / 100;
                    BottomSheetInfoFragment.MARGIN_DP = layoutParams.height;
                    // Dividing by 1.2 makes the peek most of the sheet: 1240 / 1.2 = 1033.3,
                    // truncated to 1033.
                    double displayHeight = layoutParams.height / 1.2;
                    int peekHeight = (int) displayHeight;
                    bottomSheet.setLayoutParams(layoutParams);
                    BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(false);

                    BottomSheetBehavior.from(bottomSheet).setPeekHeight(peekHeight);
                    BottomSheetBehavior.from(bottomSheet).setHideable(true);
                    BottomSheetBehavior.from(bottomSheet).setDraggable(true);

                    BottomSheetInfoFragment.HEIGHT_DP = infoFragment.binding.root.getHeight();

                    // The static WIDTH_DP receives a vertical offset, the peek minus the root's
                    // height; with a 400 px root it is 633.
                    BottomSheetInfoFragment.WIDTH_DP = peekHeight - BottomSheetInfoFragment.HEIGHT_DP;

                    // The params were captured before the resize and are applied again with the
                    // new top margin.
                    infoFragment.params.topMargin = BottomSheetInfoFragment.WIDTH_DP;

                    infoFragment.binding.root.setLayoutParams(infoFragment.params);

                }
            }
            break;
        }
    }
}
