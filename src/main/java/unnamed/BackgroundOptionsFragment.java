package unnamed;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.infographicmaker.R;
import java.util.Objects;

/**
 * Highlights the active bullet style among its image buttons. It forwards height, scale, undo and
 * redo events to the page currently selected in the options pager, which is cast to
 * StickerEditorFragment.
 */
public class BackgroundOptionsFragment extends BaseFragment implements View.OnClickListener, ExportListener, FilterActionListener, PagerListener, View.OnTouchListener, BackgroundCallback, DialogCallback {
    public OptionsPagerAdapter pageAdapter;
    public EditorPresenter editorPresenter;
    public EditorState editorState;
    public Fragment currentFragment = null;
    public boolean bulletDirty = false;
    public TextView titleText2;

    /**
     * backIcon doubles as the preview target in setPreview.
     */
    public ImageView
            backIcon,
            brushIcon,
            layerGuideButton,
            blurIcon;
    /**
     * These stay null until the layout binds them. highlightBullet checks every one before
     * touching any.
     */
    public ImageView bulletNoneButton, bulletOneButton, bulletTwoButton, bulletThreeButton, bulletSixButton, bulletSevenButton, bulletEightButton, bulletNineButton, bulletTenButton,
            bulletDot, bulletTwelveButton, bulletThirteenButton, bulletFourteenButton, bulletFifteenButton, bulletSixteenButton, arrowHeadBullet, arrowBullet, bulletNineteenButton, arrowHead,
            bulletTwentyOneButton, bulletTwentyTwoButton, arrowTail;

    // Resets every bullet button to gray, then highlights the one matching the given bullet style.
    public final void highlightBullet(String str) {
        // The reset runs only when every bullet view is bound. If any one is null, nothing is
        // grayed, so an earlier highlight can stay lit next to the new one.
        if (!(this.bulletOneButton == null || this.bulletTwoButton == null || this.bulletThreeButton == null || this.blurIcon == null || this.brushIcon == null || this.bulletSixButton == null || this.bulletSevenButton == null || this.bulletNineButton == null || this.bulletTenButton == null || this.bulletDot == null || this.bulletTwelveButton == null || this.bulletThirteenButton == null || this.bulletFourteenButton == null || this.bulletFifteenButton == null || this.bulletSixteenButton == null || this.arrowHeadBullet == null || this.arrowBullet == null || this.bulletNineteenButton == null || this.bulletNoneButton == null || this.arrowTail == null || this.bulletEightButton == null || this.arrowHead == null || this.bulletTwentyOneButton == null || this.bulletTwentyTwoButton == null)) {
            // getResources() on a Fragment needs an attached context. This method throws
            // IllegalStateException if called while the fragment is detached, even though the
            // views are non-null.
            this.bulletNoneButton.setColorFilter(getResources().getColor(R.color.color_gray_bullet), PorterDuff.Mode.SRC_ATOP);
            // -1 as an ARGB int is 0xFFFFFFFF, opaque white. This clears the accent border set by
            // setBackgroundResource in the selection branch.
            this.bulletNoneButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletOneButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletOneButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletTwoButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletTwoButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletThreeButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletThreeButton.setBackgroundColor(-1);
            // blurIcon and brushIcon are reset along with the bullets because the "A)" and "a."
            // cases select them.
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.blurIcon, PorterDuff.Mode.SRC_ATOP);
            this.blurIcon.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.brushIcon, PorterDuff.Mode.SRC_ATOP);
            this.brushIcon.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletSixButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletSixButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletSevenButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletSevenButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletEightButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletEightButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletNineButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletNineButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletTenButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletTenButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletDot, PorterDuff.Mode.SRC_ATOP);
            this.bulletDot.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletTwelveButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletTwelveButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletThirteenButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletThirteenButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletFourteenButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletFourteenButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletFifteenButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletFifteenButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletSixteenButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletSixteenButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.arrowHeadBullet, PorterDuff.Mode.SRC_ATOP);
            this.arrowHeadBullet.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.arrowBullet, PorterDuff.Mode.SRC_ATOP);
            this.arrowBullet.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletNineteenButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletNineteenButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.arrowHead, PorterDuff.Mode.SRC_ATOP);
            this.arrowHead.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletTwentyOneButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletTwentyOneButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletTwentyTwoButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletTwentyTwoButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.arrowTail, PorterDuff.Mode.SRC_ATOP);
            this.arrowTail.setBackgroundColor(-1);
        }
        // This checks the same views as the reset plus str. A null str or any unbound view skips
        // the switch and falls through to highlighting the none button below.
        if (!(str == null || this.bulletOneButton == null || this.bulletTwoButton == null || this.bulletThreeButton == null || this.blurIcon == null || this.brushIcon == null || this.bulletSixButton == null || this.bulletSevenButton == null || this.bulletNineButton == null || this.bulletTenButton == null || this.bulletDot == null || this.bulletTwelveButton == null || this.bulletThirteenButton == null || this.bulletFourteenButton == null || this.bulletFifteenButton == null || this.bulletSixteenButton == null || this.arrowHeadBullet == null || this.arrowBullet == null || this.bulletNineteenButton == null || this.bulletNoneButton == null || this.arrowTail == null || this.bulletEightButton == null || this.arrowHead == null || this.bulletTwentyOneButton == null || this.bulletTwentyTwoButton == null)) {
            // The style strings do not map to the fields in name order. "A)" lights blurIcon, "a."
            // lights brushIcon, "*" lights bulletFifteenButton, "❏" lights bulletSixteenButton,
            // "-" lights bulletNineteenButton, and "➣" lights arrowHead. Any new style needs both
            // a reset line above and a case here, or it stays gray.
            switch (str) {
                case "1.":
                    this.bulletOneButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletOneButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    // Each case returns so the none-button fallback after the switch does not
                    // light up as a second selection.
                    return;
                case "1)":
                    this.bulletTwoButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletTwoButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "A.":
                    this.bulletThreeButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletThreeButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "A)":
                    this.blurIcon.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.blurIcon.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "a.":
                    this.brushIcon.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.brushIcon.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "a)":
                    this.bulletSixButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletSixButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "I.":
                    this.bulletSevenButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletSevenButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "I)":
                    this.bulletEightButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletEightButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "i.":
                    this.bulletNineButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletNineButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "i)":
                    this.bulletTenButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletTenButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "•":
                    this.bulletDot.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletDot.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "◦":
                    this.bulletTwelveButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletTwelveButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "❖":
                    this.bulletThirteenButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletThirteenButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "▪":
                    this.bulletFourteenButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletFourteenButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "❏":
                    this.bulletSixteenButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletSixteenButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "➠":
                    this.arrowHeadBullet.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.arrowHeadBullet.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "➣":
                    this.arrowHead.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.arrowHead.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "»":
                    this.arrowBullet.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.arrowBullet.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "➝":
                    this.arrowTail.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.arrowTail.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "-":
                    this.bulletNineteenButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletNineteenButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "*":
                    this.bulletFifteenButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletFifteenButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "✓":
                    this.bulletTwentyOneButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletTwentyOneButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "✦":
                    this.bulletTwentyTwoButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletTwentyTwoButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                // Any string that matches no case is treated as "no bullet" and highlights the
                // none button.
                default:
                    ImageView imageView = this.bulletNoneButton;
                    if (imageView != null) {
                        imageView.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                        this.bulletNoneButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                        return;
                    }
                    return;
            }
        }
        // No style given or views missing: highlight the "none" button.
        ImageView imageView = this.bulletNoneButton;
        if (imageView != null) {
            imageView.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
            this.bulletNoneButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
        }
    }

    @Override
    public final void onHeightChanged(int i) {
        if (isPagerReady()) {
            ((StickerEditorFragment) getSelectedFragment()).onHeightChanged(i);
        }
    }

    @Override
    public final void onUndo() {
        // This only checks for a non-null selection, while the height, scale and redo forwards
        // check isPagerReady().
        if (getSelectedFragment() != null) {
            ((StickerEditorFragment) getSelectedFragment()).onUndo();
        }
    }

    public final void setPreview(Bitmap bitmap) {
        Objects.toString(bitmap);
        // A recycled bitmap makes the ImageView throw when it draws, so it is rejected along with
        // null. A null backIcon means the view is not bound yet, and the call then does nothing.
        if (!(this.backIcon == null || bitmap == null || bitmap.isRecycled())) {
            this.backIcon.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onScaleChanged(float f) {
        // The scale goes only to the selected page; pages not selected do not receive it.
        if (isPagerReady()) {
            ((StickerEditorFragment) getSelectedFragment()).onScaleChanged(f);
        }
    }

    @Override
    public final void onRedo() {
        if (isPagerReady()) {
            ((StickerEditorFragment) getSelectedFragment()).onRedo();
        }
    }
}
