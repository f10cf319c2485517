/*
 * Global-layout callback shared by several screens: kind picks the behaviour, and target and extra
 * carry the objects that case casts and uses. Kinds 0, 1, 2, 5 and 7 measure how much of the root
 * view lies below the visible window frame. If more than 15% of the root is covered they hide a
 * banner view, and if not they show it again, unless the user is ad-free or premium. Kinds 3 and 4
 * wait for layout, unregister themselves and build a shape mask or hue bitmap. Kind 6 and the
 * default case store the covered height and reopen a showing popup once it drops to 100 px or
 * less.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewTreeObserver;

import com.talrono.obcolorpicker.ui.view.ObColorPickerHuePicker;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.talrono.obshapecrop.ui.other.ObCShapeMaskableFrameLayout;

public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    /**
     * Selects the switch case. Any value other than 0–7 falls to the default case, which expects a
     * LinkOptionFragment.
     */
    public final int kind;
    /**
     * Object the case acts on. Its runtime type must match kind, or the cast throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * Per-case helper: the View to measure in the measuring cases, a ViewTreeObserver for kind 3,
     * and a Context for kind 4.
     */
    public final Object extra;

    public ViewLayoutListener(int kind, Object target, Object extra)
    {
        this.kind   = kind;
        this.target = target;
        this.extra  = extra;
    }

    @Override
    public final void onGlobalLayout()
    {
        Object target = this.target;
        Object extra = this.extra;
        Rect rect;
        View view;

        switch (kind)
        {
            case 0:
                rect = new Rect();
                view = (View) extra;

                // rect.bottom is the bottom of the visible frame, so screenHeight minus it is the
                // covered height. Example: root 2000 px and rect.bottom 1200 give 800, which
                // exceeds 2000 × 0.15 = 300, so the banner is hidden.
                view.getWindowVisibleDisplayFrame(rect);
                int screenHeight0 = view.getRootView().getHeight();
                int keypadHeight0 = screenHeight0 - rect.bottom;
                BackgroundFragment backgroundFragment = (BackgroundFragment) target;

                if (keypadHeight0 > screenHeight0 * 0.15)
                {
                    if (backgroundFragment.bannerAdContainer != null)
                    {
                        backgroundFragment.bannerAdContainer.setVisibility(View.GONE);
                    }
                }
                else if (!AppStateManager.getPendingList().isAdFree() && backgroundFragment.bannerAdContainer != null)
                {
                    // Reached with a covered height of 300 px or less at a 2000 px root, and only
                    // when AppStateManager reports no ad-free state.
                    backgroundFragment.bannerAdContainer.setVisibility(View.VISIBLE);
                }

                return;

            case 1:
                rect = new Rect();
                view = (View) extra;

                view.getWindowVisibleDisplayFrame(rect);
                int screenHeight1 = view.getRootView().getHeight();
                int keypadHeight1 = screenHeight1 - rect.bottom;
                BgImagePickerFragment buttonViewHolder = (BgImagePickerFragment) target;

                // Same 15% test as kind 0, applied to BgImagePickerFragment's bannerAdView.
                if (keypadHeight1 > screenHeight1 * 0.15)
                {
                    if (buttonViewHolder.bannerAdView != null)
                    {
                        buttonViewHolder.bannerAdView.setVisibility(View.GONE);
                    }
                }
                else if (!AppStateManager.getPendingList().isAdFree() && buttonViewHolder.bannerAdView != null)
                {
                    buttonViewHolder.bannerAdView.setVisibility(View.VISIBLE);
                }

                return;

            case 2:
                rect = new Rect();
                view = (View) extra;

                view.getWindowVisibleDisplayFrame(rect);
                int screenHeight2 = view.getRootView().getHeight();
                int keypadHeight2 = screenHeight2 - rect.bottom;
                ImagePickerFragment pickerFragment = (ImagePickerFragment) target;

                // Same 15% test as kind 0, applied to ImagePickerFragment's bannerAdView.
                if (keypadHeight2 > screenHeight2 * 0.15)
                {
                    if (pickerFragment.bannerAdView != null)
                    {
                        pickerFragment.bannerAdView.setVisibility(View.GONE);
                    }
                }
                else if (!AppStateManager.getPendingList().isAdFree() && pickerFragment.bannerAdView != null)
                {
                    pickerFragment.bannerAdView.setVisibility(View.VISIBLE);
                }

                return;

            case 3:
                ObCShapeMaskableFrameLayout frameLayout = (ObCShapeMaskableFrameLayout) target;

                // Does nothing until the frame has a non-zero width and height. The listener stays
                // registered, so it fires again on later layout passes.
                if (frameLayout.getWidth() > 0 && frameLayout.getHeight() > 0)
                {
                    // The observer captured at registration may no longer be alive, and removing a
                    // listener from a dead ViewTreeObserver throws IllegalStateException, so the
                    // frame's current observer is used instead.
                    ViewTreeObserver treeObserver = (ViewTreeObserver) extra;
                    if (!treeObserver.isAlive())
                    {
                        treeObserver = frameLayout.getViewTreeObserver();
                    }

                    if (treeObserver != null)
                    {
                        treeObserver.removeOnGlobalLayoutListener(this);
                    }
                    else
                    {
                        ActivityUtils.logMissingTarget();
                    }

                    // Runs once, because the listener was just removed and the frame is known to
                    // be sized.
                    frameLayout.mask = frameLayout.buildMask(frameLayout.maskSource);
                }
                return;

            case 4:
                ObColorPickerHuePicker colorPickerHuePicker = (ObColorPickerHuePicker) target;

                // Unregisters before reading sizes, so the bitmap is built from this single
                // layout's measured size, even if that size is zero.
                colorPickerHuePicker.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int orientation = colorPickerHuePicker.orientation;
                Context context = (Context) extra;

                // With orientation 1, the measured width and height are passed to createHueBitmap
                // in that order; otherwise they are swapped.
                if (orientation == 1)
                {
                    colorPickerHuePicker.setProgressDrawable(new BitmapDrawable(context.getResources(), ActivityUtils2.createHueBitmap(colorPickerHuePicker.getMeasuredWidth(), colorPickerHuePicker.getMeasuredHeight())));
                }
                else
                {
                    colorPickerHuePicker.setProgressDrawable(new BitmapDrawable(context.getResources(), ActivityUtils2.createHueBitmap(colorPickerHuePicker.getMeasuredHeight(), colorPickerHuePicker.getMeasuredWidth())));
                }

                return;

            case 5:
                rect = new Rect();
                view = (View) extra;

                view.getWindowVisibleDisplayFrame(rect);
                int screenHeight3 = view.getRootView().getHeight();
                int keypadHeight3 = screenHeight3 - rect.bottom;

                String str = ObFontMainActivity.TAG;
                DebugLog.log();
                ObFontMainActivity obFontMainActivity = (ObFontMainActivity) target;

                // Unlike kinds 0–2 and 7, the null check on the banner comes first, and the
                // premium flag is read from AppConfig instead of AppStateManager.
                if (obFontMainActivity.bannerAdView != null)
                {
                    if (keypadHeight3 > screenHeight3 * 0.15)
                    {
                        obFontMainActivity.bannerAdView.setVisibility(View.GONE);
                    }
                    else if (!AppConfig.getInstance().isPremium && obFontMainActivity.bannerAdView != null)
                    {
                        obFontMainActivity.bannerAdView.setVisibility(View.VISIBLE);
                    }
                }

                return;

            case 6:
                rect = new Rect();
                view = (View) extra;

                view.getWindowVisibleDisplayFrame(rect);
                int screenHeight4 = view.getRootView().getHeight();
                TextLinkOptionFragment optionFragment = (TextLinkOptionFragment) target;
                // Unlike the banner cases, the measurements are written to the fragment's
                // screenHeight and touchY fields instead of locals.
                optionFragment.screenHeight = screenHeight4;
                optionFragment.touchY = optionFragment.screenHeight - rect.bottom;

                // When 100 px or less is covered, a popup that is showing is dismissed and shown
                // again through showPopup. A popup that is absent or hidden is left alone.
                if (optionFragment.touchY <= 100)
                {
                    String.valueOf(optionFragment.popupWindow);

                    if (optionFragment.popupWindow != null && optionFragment.popupWindow.isShowing())
                    {
                        optionFragment.popupWindow.dismiss();
                        optionFragment.showPopup();
                    }
                }

                return;

            case 7:
                rect = new Rect();
                view = (View) extra;

                view.getWindowVisibleDisplayFrame(rect);
                int screenHeight5 = view.getRootView().getHeight();
                int keypadHeight5 = screenHeight5 - rect.bottom;
                StickerMainFragment stickerMainFragment = (StickerMainFragment) target;

                if (keypadHeight5 > screenHeight5 * 0.15)
                {
                    if (stickerMainFragment.bannerAdContainer != null)
                    {
                        stickerMainFragment.bannerAdContainer.setVisibility(View.GONE);
                    }
                }
                else if (!AppStateManager.getPendingList().isAdFree() && stickerMainFragment.bannerAdContainer != null)
                {
                    stickerMainFragment.bannerAdContainer.setVisibility(View.VISIBLE);
                }

                return;

            default:
                rect = new Rect();
                view = (View) extra;

                view.getWindowVisibleDisplayFrame(rect);
                int screenHeight6 = view.getRootView().getHeight();
                LinkOptionFragment linkOptionFragment = (LinkOptionFragment) target;
                // Same logic as kind 6 for LinkOptionFragment, using viewHeight, scrollY and
                // showLinkPopup.
                linkOptionFragment.viewHeight = screenHeight6;
                linkOptionFragment.scrollY = linkOptionFragment.viewHeight - rect.bottom;

                if (linkOptionFragment.scrollY <= 100)
                {
                    String.valueOf(linkOptionFragment.popupWindow);

                    if (linkOptionFragment.popupWindow != null && linkOptionFragment.popupWindow.isShowing())
                    {
                        linkOptionFragment.popupWindow.dismiss();
                        linkOptionFragment.showLinkPopup();
                    }
                }

                return;
        }
    }
}
