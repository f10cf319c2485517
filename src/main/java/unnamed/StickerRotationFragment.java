/*
 * Lets the user set a rotation angle with a seek bar or with two buttons that repeat while held,
 * and reports each new angle to an EditorListener2 through onPaddingChanged(angle, 3). When a drag
 * or a button press ends it calls onLoadStart. The seek bar works on a doubled scale where
 * progress 360 means no rotation, and angleToProgress and progressToAngle convert between that
 * scale and degrees. Views are bound in onCreateView, listeners are attached in onViewCreated, and
 * refreshFromSettings then loads the starting position from TextStyleDefaults.hueRange. Pressing a
 * button steps once and posts a TaskRunnable on a shared Handler. Release, onDestroy and onDetach
 * remove it.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.graphics.Paint;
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
import androidx.fragment.app.FragmentManager;

import com.infographicmaker.R;

public class StickerRotationFragment extends BaseFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener {
    public ImageView antiClockWiseButton, clockWiseButton;
    public Handler handler;
    public Paint paint;
    /**
     * May be null; every use checks it first, so the fragment works without a listener and simply
     * reports nothing.
     */
    public EditorListener2 rotationController;
    /**
     * repeatDelay is the delay in milliseconds before the posted repeat task runs; stepValue is
     * the direction value stored for the clockwise button.
     */
    public final int repeatDelay = 200, stepValue = 1;
    public AppCompatSeekBar rotationSeekBar;
    public TextView valueText;
    public TaskRunnable repeatTask;
    /**
     * Stays -1 until a button is pressed, then holds 0 for anticlockwise or stepValue (1) for
     * clockwise.
     */
    public int direction = -1;

    // Maps an angle in [-180, 180] to the seek bar's half-scale position in [0, 360].
    public static float angleToProgress(float f) {
        // Examples: 90 gives 270 and -90 gives 90, which the callers double to progress 540 and
        // 180. Values between -1 and 1, or outside the range, give the center 180.
        if (f >= 1.0f && f <= 180.0f) {
            return 180.0f + f;
        }
        return f <= -1.0f && f >= -180.0f ? 180.0f - Math.abs(f) : 180.0f;
    }

    public static float progressToAngle(float f) {
        // Halves the seek bar progress back to the 0–360 scale and rounds. Progress 540 gives 270
        // and then 90 degrees, progress 180 gives 90 and then -90. The ends 0 and 720 map to -180
        // and 180, and the center 360 (half 180) falls through to 0.
        float round = Math.round(f / 2.0f);
        if (round >= 181.0f && round <= 359.0f) {
            return Math.abs(180.0f - round);
        }
        if (round >= 1.0f && round <= 179.0f) {
            return 0.0f - (180.0f - round);
        }
        if (round == 0.0f) {
            return -180.0f;
        }
        if (round == 360.0f) {
            return 180.0f;
        }
        return 0.0f;
    }

    public final void stepAntiClockWise() {
        // Refuses to step at progress 0, the lower end. Two progress units equal one degree.
        if (valueText != null && rotationSeekBar != null && rotationSeekBar.getProgress() != 0) {
            StringUtils.decreaseProgress(rotationSeekBar, 2);
            // (progress - 360) / 2 turns the doubled scale back into degrees with integer
            // division, e.g. 540 shows "90", so the label agrees with progressToAngle.
            valueText.setText(String.valueOf((rotationSeekBar.getProgress() - 360) / 2));
            EditorListener2 rotationController = this.rotationController;
            if (rotationController != null) {
                rotationController.onPaddingChanged(progressToAngle(rotationSeekBar.getProgress()), 3);
            }
        }
    }

    public final void stepClockWise() {
        if (valueText != null && rotationSeekBar != null) {
            StringUtils.increaseProgress(rotationSeekBar, 2);
            EditorListener2 rotationController = this.rotationController;
            if (rotationController != null) {
                // The listener is told the new angle before the label is updated.
                rotationController.onPaddingChanged(progressToAngle(rotationSeekBar.getProgress()), 3);
            }
            valueText.setText(String.valueOf((rotationSeekBar.getProgress() - 360) / 2));
            rotationSeekBar.getProgress();
        }
    }

    public final void refreshFromSettings() {
        // Any failure is printed and swallowed, so a bad view or context state cannot crash the
        // fragment.
        try {
            if (AppUtils.isContextValid(context)) {
                float f = TextStyleDefaults.hueRange;
                if (rotationSeekBar != null) {
                    float angleToProgress = angleToProgress(f);
                    // The doubled value is truncated here, while onCreateView rounds it; the two
                    // agree for whole-degree angles.
                    rotationSeekBar.setProgress((int) (angleToProgress * 2.0f));
                }
                if (valueText != null) {
                    float f2 = TextStyleDefaults.hueRange;
                    // A stored 360 is shown as 0; any other value is shown rounded to a whole
                    // degree.
                    valueText.setText(String.valueOf(f2 == 360.0f ? 0 : Math.round(f2)));
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onClick(View view) {
        // Only the cancel button is handled. It pops the parent back stack when that stack has
        // entries and otherwise pops nothing.
        if (view.getId() == R.id.btnCancel) {
            try {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getArguments();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and the color is opaque gray, the same value as
        // Color.GRAY.
        Paint paint = new Paint(1);
        this.paint = paint;
        paint.setColor(-7829368);
        this.paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching; the container only supplies layout parameters.
        View inflate = layoutInflater.inflate(R.layout.sticker_z_rotation_fragment, viewGroup, false);
        try {
            this.antiClockWiseButton = (ImageView) inflate.findViewById(R.id.btnAntiClockWiseRotate);
            this.clockWiseButton = (ImageView) inflate.findViewById(R.id.btnClockWiseRotate);
            this.valueText = (TextView) inflate.findViewById(R.id.txtValue);
            this.rotationSeekBar = (AppCompatSeekBar) inflate.findViewById(R.id.rotationSeekBar);
            View cancelButton = inflate.findViewById(R.id.btnCancel);
            if (cancelButton != null) cancelButton.setOnClickListener(this);
            // The thumb drawable and the starting progress are set only while the context is valid
            // and the fragment is added.
            if (AppUtils.isContextValid(context) && isAdded()) {
                AppCompatSeekBar appCompatSeekBar = this.rotationSeekBar;
                if (appCompatSeekBar != null) {
                    appCompatSeekBar.setThumb(ContextCompat.getDrawable(context, R.drawable.ic_bkg_option_thumb));
                    this.rotationSeekBar.setProgress(Math.round(angleToProgress(TextStyleDefaults.hueRange) * 2.0f));
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels any pending repeat so it cannot run after destruction. Both fields are cleared
        // so a later press creates them again.
        if (this.handler != null && this.repeatTask != null) {
            this.handler.removeCallbacks(this.repeatTask);
            this.handler = null;
            this.repeatTask = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaches the touch listeners and drops view references once the view hierarchy is gone.
        if (this.clockWiseButton != null) {
            this.clockWiseButton.setOnTouchListener(null);
            this.clockWiseButton = null;
        }
        if (this.antiClockWiseButton != null) {
            this.antiClockWiseButton.setOnTouchListener(null);
            this.antiClockWiseButton = null;
        }
        if (this.valueText != null) {
            this.valueText = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Same cleanup as onDestroy, so the repeat task is removed whichever lifecycle path runs
        // first.
        if (this.handler != null && this.repeatTask != null) {
            this.handler.removeCallbacks(this.repeatTask);
            this.handler = null;
            this.repeatTask = null;
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Only user drags are handled. Calls to setProgress from this class, including the snap
        // below and refreshFromSettings, arrive with fromUser false and are ignored.
        if (z) {
            if (this.rotationController != null && this.valueText != null) {
                // Snap to the zero-rotation center when close to it
                if (seekBar.getProgress() >= 350 && seekBar.getProgress() <= 370) {
                    seekBar.setProgress(360);
                }
                // The listener receives the angle after the snap, so a near-center drag reports 0.
                this.rotationController.onPaddingChanged(progressToAngle(seekBar.getProgress()), 3);
                seekBar.getProgress();
                this.valueText.setText(String.valueOf((seekBar.getProgress() - 360) / 2));
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The end of a drag is reported through onLoadStart, the same call made when a button is
        // released.
        EditorListener2 rotationController = this.rotationController;
        if (rotationController != null) {
            rotationController.onLoadStart();
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Other actions, such
            // as moves, do nothing.
            int action = motionEvent.getAction();
            if (action != 0) {
                if (action == 1 || action == 3) {
                    if (AppUtils.isContextValid(context)) {
                        if (view.getId() == R.id.btnAntiClockWiseRotate) {
                            if (AppUtils.isContextValid(context) && this.rotationController != null) {
                                this.rotationController.onLoadStart();
                            }
                        } else if (view.getId() == R.id.btnClockWiseRotate && AppUtils.isContextValid(context) && this.rotationController != null) {
                            this.rotationController.onLoadStart();
                        }
                    }
                    // Removing the pending task on release or cancel stops further steps posted by
                    // the held press.
                    if (this.handler != null && this.repeatTask != null) {
                        this.handler.removeCallbacks(this.repeatTask);
                    }
                    view.setPressed(false);
                }
            } else {
                // On press the button steps once straight away; the posted task runs only after
                // repeatDelay.
                if (view.getId() == R.id.btnAntiClockWiseRotate) {
                    direction = 0;
                    stepAntiClockWise();
                } else if (view.getId() == R.id.btnClockWiseRotate) {
                    direction = this.stepValue;
                    stepClockWise();
                }
                view.setPressed(true);
                if (this.handler == null) {
                    // Created lazily and kept across presses; the no-argument constructor binds it
                    // to the current thread's looper, here the UI thread that delivers touch
                    // events.
                    this.handler = new Handler();
                }
                Handler handler = this.handler;
                // Keeps rotating while the button is held
                if (this.repeatTask == null) {
                    // One TaskRunnable is created and reused for later presses until onDestroy or
                    // onDetach clears it.
                    this.repeatTask = new TaskRunnable(this, 25);
                }
                handler.postDelayed(this.repeatTask, this.repeatDelay);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // Returns true for every event so this view keeps receiving the rest of the gesture,
        // including the up or cancel that stops the repeat.
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Listeners are attached here because onCreateView has already bound the views.
        View view2 = this.antiClockWiseButton;
        if (view2 != null) {
            view2.setOnTouchListener(this);
        }
        View view3 = this.clockWiseButton;
        if (view3 != null) {
            view3.setOnTouchListener(this);
        }

        if (this.rotationSeekBar != null) {
            this.rotationSeekBar.setOnSeekBarChangeListener(this);
        }
        // Runs after the listeners are attached. Its setProgress is not a user change, so it does
        // not notify the listener.
        refreshFromSettings();
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // Reloads the position each time the fragment becomes visible, picking up changes made to
        // TextStyleDefaults.hueRange elsewhere.
        if (z) {
            refreshFromSettings();
        }
    }
}
