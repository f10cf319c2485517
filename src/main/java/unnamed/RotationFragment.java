/*
 * Fragment that edits one shared rotation angle, TextStyleDefaults.rotationZ, through a seek bar
 * and two press-and-hold buttons. An angle maps to progress as twice angleToProgress, so 0 degrees
 * sits at progress 360 and two progress units make one degree; progressToAngle maps back before
 * the angle goes to rotationListener.onPaddingChanged. Views are bound in onCreateView, listeners
 * are attached in onViewCreated and detached in onDestroyView. A lazily created Handler posts
 * repeatRunnable while a button is held, and it is cleared on release, cancel, detach and destroy.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.infographicmaker.R;

public class RotationFragment extends BaseFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener {
    /**
     * Stored into pressedDirection on a clockwise press; an anticlockwise press stores 0, and -1
     * means no press yet.
     */
    public final int clockwiseDirection = 1;
    public TextView valueText;
    public ImageView antiClockwiseButton;
    public AppCompatSeekBar rotationSeekBar;
    /**
     * Receives every angle change and each end-of-gesture call. Each use checks it for null, so
     * without it the bar and label still move but nothing is reported.
     */
    public EditorListener2 rotationListener;
    public ImageView clockwiseButton;
    /**
     * Created on the first button press and then reused; detach and destroy null both so the next
     * press creates them again.
     */
    public TaskRunnable repeatRunnable;
    public Handler repeatHandler;
    /**
     * Milliseconds between a press and the first posted run of repeatRunnable.
     */
    public final int repeatDelay = 200;
    public int pressedDirection = -1;

    public RotationFragment() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getArguments();
    }

    @Override
    public final void onClick(View view) {
        view.getId();
    }

    // Maps an angle in [-180, 180] to a seek bar half-progress in [0, 360].
    public static float angleToProgress(float f) {
        float f2 = 180.0f;
        // E.g. 90 gives 270 and -90 gives 90. Values strictly between -1 and 1, and any outside
        // [-180, 180] such as 360, fall to 180, the zero position.
        if (f >= 1.0f && f <= 180.0f) {
            return f + 180.0f;
        }
        if (f <= -1.0f && f >= -180.0f) {
            return 180.0f - Math.abs(f);
        }
        return f2;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.sticker_x_rotation_fragment, viewGroup, false);
        try {
            this.antiClockwiseButton = (ImageView) inflate.findViewById(R.id.btnAntiClockWiseRotate);
            this.clockwiseButton = (ImageView) inflate.findViewById(R.id.btnClockWiseRotate);
            this.valueText = (TextView) inflate.findViewById(R.id.txtValue);
            this.rotationSeekBar = (AppCompatSeekBar) inflate.findViewById(R.id.rotationSeekBar);
            // The thumb and starting progress are set only with a valid context; any failure
            // during lookup is printed, and the inflated view is still returned.
            if (AppUtils.isContextValid(this.context) && this.rotationSeekBar != null) {
                this.rotationSeekBar.setThumb(ContextCompat.getDrawable(this.context, R.drawable.ic_bkg_option_thumb));
                // Progress is twice the mapped value; e.g. rotationZ 45 gives 225 * 2 = 450.
                this.rotationSeekBar.setProgress((int) (angleToProgress(TextStyleDefaults.rotationZ) * 2.0f));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return inflate;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Removing the pending runnable stops later posted runs once the fragment leaves. The same
        // cleanup in onDestroy covers either order.
        if (!(this.repeatHandler == null || this.repeatRunnable == null)) {
            this.repeatHandler.removeCallbacks(this.repeatRunnable);
            this.repeatHandler = null;
            this.repeatRunnable = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (!(this.repeatHandler == null || this.repeatRunnable == null)) {
            this.repeatHandler.removeCallbacks(this.repeatRunnable);
            this.repeatHandler = null;
            this.repeatRunnable = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.valueText != null) {
            this.valueText = null;
        }
        if (this.clockwiseButton != null) {
            // Clearing touch listeners stops the released views from calling back into this
            // fragment; onViewCreated attaches them again for a new view.
            this.clockwiseButton.setOnTouchListener(null);
            this.clockwiseButton = null;
        }
        if (this.antiClockwiseButton != null) {
            this.antiClockwiseButton.setOnTouchListener(null);
            this.antiClockwiseButton = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (this.antiClockwiseButton != null) {
            this.antiClockwiseButton.setOnTouchListener(this);
        }
        if (this.clockwiseButton != null) {
            this.clockwiseButton.setOnTouchListener(this);
        }
        // The seek bar change listener is attached only in portrait (orientation 1), so in other
        // orientations dragging the bar sends no angle changes.
        if (isAdded()) {
            if (getResources().getConfiguration().orientation == 1 && this.rotationSeekBar != null) {
                this.rotationSeekBar.setOnSeekBarChangeListener(this);
            }
        }
        refreshRotation();
    }

    /**
     * Becoming visible resyncs the bar and label with the shared angle.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshRotation();
        }
    }

    public final void refreshRotation() {
        try {
            if (AppUtils.isContextValid(this.context)) {
                if (this.rotationSeekBar != null) {
                    this.rotationSeekBar.setProgress((int) (angleToProgress(TextStyleDefaults.rotationZ) * 2.0f));
                }
                if (this.valueText != null) {
                    // The label shows 0 for 360 and otherwise the angle truncated to int; e.g.
                    // 12.7 shows 12.
                    this.valueText.setText(String.valueOf(TextStyleDefaults.rotationZ == 360.0f ? 0 : (int) TextStyleDefaults.rotationZ));
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Only user drags are handled. The snap below sets progress from code, so its nested
        // callback arrives with z false and returns at once.
        if (z && this.rotationListener != null) {
            seekBar.getProgress();
            // Snap to zero rotation near the middle of the bar.
            if (seekBar.getProgress() >= 350 && seekBar.getProgress() <= 370) {
                // E.g. progress 366, an angle of 3, becomes 360; the range covers angles -5 to 5.
                seekBar.setProgress(360);
            }
            this.rotationListener.onPaddingChanged(progressToAngle((float) seekBar.getProgress()), 1);
            // The label is (progress - 360) / 2 with integer division; e.g. 540 shows 90 and 359
            // shows 0.
            this.valueText.setText(String.valueOf((seekBar.getProgress() - 360) / 2));
        }
    }

    // Maps a seek bar progress in [0, 720] back to an angle in [-180, 180].
    public static float progressToAngle(float f) {
        // Progress is halved and rounded first. In both 1..179 and 181..359 the result is round -
        // 180 (540 → 270 → 90, 180 → 90 → -90). A round of 0 gives -180, 360 gives 180, and 180 or
        // anything above 360 gives 0.
        float round = (float) Math.round(f / 2.0f);
        if (round >= 181.0f && round <= 359.0f) {
            f = Math.abs(180.0f - round);
        } else if (round < 1.0f || round > 179.0f) {
            f = round == 0.0f ? -180.0f : round == 360.0f ? 180.0f : 0.0f;
        } else {
            f = 0.0f - (180.0f - round);
        }
        return f;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // onLoadStart is sent when a drag ends, as on button release in onTouch.
        if (this.rotationListener != null) {
            this.rotationListener.onLoadStart();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; other actions, such as
        // moves, are consumed without effect.
        if (action != 0) {
            if (action == 1 || action == 3) {
                // On release or cancel, the listener hears onLoadStart only while the context is
                // valid and the fragment is attached. The pending runnable is removed in either
                // case.
                if (AppUtils.isContextValid(this.context) && isAdded()) {
                    switch (view.getId()) {
                        case R.id.btnAntiClockWiseRotate:
                            if (!AppUtils.isContextValid(this.context) || !isAdded()) {
                                break;
                            } else if (this.rotationListener != null) {
                                this.rotationListener.onLoadStart();
                                break;
                            }
                            break;
                        case R.id.btnClockWiseRotate:
                            if (!AppUtils.isContextValid(this.context) || !isAdded()) {
                                break;
                            } else if (this.rotationListener != null) {
                                this.rotationListener.onLoadStart();
                                break;
                            }
                            break;
                        default:
                            break;
                    }
                }
                if (!(this.repeatHandler == null || this.repeatRunnable == null)) {
                    this.repeatHandler.removeCallbacks(this.repeatRunnable);
                }
                view.setPressed(false);
            }
        } else {
            // A press steps one degree at once, then schedules repeatRunnable after repeatDelay;
            // the handler and runnable are created only when missing.
            switch (view.getId()) {
                case R.id.btnAntiClockWiseRotate:
                    this.pressedDirection = 0;
                    stepAntiClockwise();
                    break;
                case R.id.btnClockWiseRotate:
                    this.pressedDirection = this.clockwiseDirection;
                    stepClockwise();
                    break;
                default:
                    break;
            }
            view.setPressed(true);
            if (this.repeatHandler == null) {
                this.repeatHandler = new Handler();
            }
            Handler handler = this.repeatHandler;
            if (this.repeatRunnable == null) {
                this.repeatRunnable = new TaskRunnable(this, 5);
            }
            handler.postDelayed(this.repeatRunnable, (long) this.repeatDelay);
        }
        // Returning true for ACTION_DOWN is what makes the view deliver the later up or cancel
        // event to this listener.
        return true;
    }

    public final void stepClockwise() {
        if (this.rotationSeekBar != null) {
            // A change of 2 progress units is one degree; e.g. if progress moves from 360 to 362,
            // progressToAngle gives 1 and the label shows 1.
            StringUtils.increaseProgress(this.rotationSeekBar, 2);
            if (this.rotationListener != null) {
                this.rotationListener.onPaddingChanged(progressToAngle((float) this.rotationSeekBar.getProgress()), 1);
            }
            this.valueText.setText(String.valueOf((this.rotationSeekBar.getProgress() - 360) / 2));
        }
    }

    public final void stepAntiClockwise() {
        if (this.rotationSeekBar != null) {
            // The mirror step: if progress moves from 360 to 358, progressToAngle gives -1 and the
            // label shows -1.
            StringUtils.decreaseProgress(this.rotationSeekBar, 2);
            if (this.rotationListener != null) {
                this.rotationListener.onPaddingChanged(progressToAngle((float) this.rotationSeekBar.getProgress()), 1);
            }
            this.valueText.setText(String.valueOf((this.rotationSeekBar.getProgress() - 360) / 2));
        }
    }
}
