/*
 * Edits a sticker's Y rotation with a seek bar and two press-and-hold buttons. The bar runs 0 to
 * 720 with 360 meaning no rotation; shiftAngle and progressToAngle convert between angles and this
 * scale. Each change sends the angle to rotationListener via onPaddingChanged and shows (progress
 * − 360) / 2 in txtValue. Ending a drag or a button press calls onLoadStart. Lifecycle methods
 * cancel the pending repeat runnable and drop view references, which is why every method checks
 * its views for null.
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

// handles the y-rotation of a sticker
public class StickerYRotationFragment extends BaseFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener {

    public ImageView btnAntiClockWiseRotate, btnClockWiseRotate;
    public AppCompatSeekBar rotationSeekBar;
    public TextView txtValue;
    public EditorListener2 rotationListener;

    /**
     * The ACTION_DOWN handler sets this to 0 for the anticlockwise button and to rotationStep (1)
     * for the clockwise one.
     */
    public int rotationDirection = -1;
    public final int rotationStep = 1;
    /**
     * Delay in milliseconds before repeatRunnable runs after a button is pressed.
     */
    public final int repeatDelay = 200;
    public Handler repeatHandler;
    public TaskRunnable repeatRunnable;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_y_rotation_fragment, container, false);
        try {
            btnAntiClockWiseRotate = view.findViewById(R.id.btnAntiClockWiseRotate);
            btnClockWiseRotate = view.findViewById(R.id.btnClockWiseRotate);
            txtValue = view.findViewById(R.id.txtValue);
            rotationSeekBar = view.findViewById(R.id.rotationSeekBar);
            if (AppUtils.isContextValid(activity) && rotationSeekBar != null) {
                rotationSeekBar.setThumb(ContextCompat.getDrawable(activity, R.drawable.ic_bkg_option_thumb));
                // The stored angle is mapped to the 0..360 half scale and doubled; 30 degrees
                // becomes 210, so the progress is 420.
                rotationSeekBar.setProgress((int) (shiftAngle(TextStyleDefaults.hueShift) * 2));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        if (btnAntiClockWiseRotate != null) {
            btnAntiClockWiseRotate.setOnTouchListener(this);
        }
        if (btnClockWiseRotate != null) {
            btnClockWiseRotate.setOnTouchListener(this);
        }


        if (rotationSeekBar != null) {
            rotationSeekBar.setOnSeekBarChangeListener(this);
        }


        // The controls are synced to the stored angle once the views and listeners are set up.
        refreshFromState();
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);
        if (isFragmentVisible_) {
            // The controls are synced again each time the fragment becomes visible, so they show
            // the current shared state.
            refreshFromState();
        }
    }
    public final void refreshFromState() {
        try {
            // The sync is skipped when the activity context is not valid.
            if (!AppUtils.isContextValid(activity)) return;
            if (rotationSeekBar != null) {
                rotationSeekBar.setProgress((int) (shiftAngle(TextStyleDefaults.hueShift) * 2));
            }
            if (txtValue != null) {
                // A stored 360 is shown as 0; other values are truncated to int, so 12.7 shows as
                // 12.
                int value = (TextStyleDefaults.hueShift == 360) ? 0 : (int) TextStyleDefaults.hueShift;
                txtValue.setText(String.valueOf(value));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    // maps an angle in [-180, 180] onto the half-progress scale of the seek bar
    public static float shiftAngle(float rotationAngle) {
        // Angles from 1 to 180 map to 181..360 and angles from −1 to −180 map to 179..0. Anything
        // else, including values between −1 and 1 and values beyond ±180, maps to the center 180.
        if (rotationAngle >= 1 && rotationAngle <= 180) {
            return 180 + rotationAngle;
        } else if (rotationAngle <= -1 && rotationAngle >= -180) {
            return 180 - Math.abs(rotationAngle);
        } else {
            return 180;
        }
    }

    public static float progressToAngle(float progress) {

        // Progress is divided by 2 in float and rounded. Progress 400 gives 200, then 20 degrees;
        // 300 gives 150, then −30; 359 rounds to 180 and falls through to 0.
        float roundedProgress = Math.round(progress / 2);
        if (roundedProgress >= 181 &&
                roundedProgress <= 359) {
            return Math.abs(180 - roundedProgress);

        } else if (roundedProgress >= 1 &&
                roundedProgress <= 179) {
            return 0 - (180 - (roundedProgress));
        } else if (roundedProgress == 0) {
            // The ends of the bar map to the extremes: progress 0 gives −180 and 720 gives 180.
            return -180;
        } else if (roundedProgress == 360) {
            return 180;
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && rotationListener != null) {
            if (txtValue != null) {
                // Only user drags are handled. The setProgress below reports fromUser as false, so
                // the callback it triggers does nothing.
                progress = seekBar.getProgress();
                // snap to the center (no rotation) when close to it
                if (seekBar.getProgress() >= (360 - 10) && seekBar.getProgress() <= (360 + 10)) {
                    seekBar.setProgress(360);
                }

                rotationListener.onPaddingChanged(progressToAngle(seekBar.getProgress()), 2);
                // Integer division truncates toward zero: progress 421 shows 30 and 299 shows −30.
                txtValue.setText(String.valueOf((seekBar.getProgress() - 360) / 2));

            }

        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Ending a drag calls onLoadStart, matching a button release.
        if (rotationListener != null) {
            rotationListener.onLoadStart();
        }
    }

    public final void applyClockwiseRotation() {
        // Nothing happens once the views have been released in onDestroyView.
        if (rotationSeekBar == null || txtValue == null) return;
        StringUtils.increaseProgress(rotationSeekBar, 2);
        if (rotationListener != null) {
            rotationListener.onPaddingChanged(progressToAngle(rotationSeekBar.getProgress()), 2);
        }
        txtValue.setText(String.valueOf((rotationSeekBar.getProgress() - 360) / 2));
    }

    public final void applyAntiClockwiseRotation() {
        if (txtValue == null || rotationSeekBar == null) return;
        StringUtils.decreaseProgress(rotationSeekBar, 2);
        if (rotationListener != null) {
            rotationListener.onPaddingChanged(progressToAngle(rotationSeekBar.getProgress()), 2);
        }
        txtValue.setText(String.valueOf((rotationSeekBar.getProgress() - 360) / 2));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true at the end consumes the down event, so this listener also receives the up
        // or cancel that stops the repeat.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // One step is applied at once on press; repeatRunnable is then posted to run after
                // repeatDelay.
                switch (v.getId()) {
                    case R.id.btnAntiClockWiseRotate:
                        rotationDirection = 0;
                        applyAntiClockwiseRotation();
                        break;
                    case R.id.btnClockWiseRotate:
                        rotationDirection = rotationStep;
                        applyClockwiseRotation();
                        break;
                }
                v.setPressed(true);
                if (repeatHandler == null) {
                    repeatHandler = new Handler();
                }
                // The handler and runnable are created on first press and reused for later
                // presses.
                repeatHandler.postDelayed((repeatRunnable != null) ? repeatRunnable : (repeatRunnable = new TaskRunnable(this, 24)), repeatDelay);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing either button calls onLoadStart, but only while the fragment is added
                // and the context is valid.
                if (AppUtils.isContextValid(activity) && isAdded()) {
                    int viewId = v.getId();
                    if (viewId != R.id.btnAntiClockWiseRotate) {
                        if (viewId == R.id.btnClockWiseRotate && AppUtils.isContextValid(activity) && isAdded()) {
                            if (rotationListener != null) {
                                rotationListener.onLoadStart();
                            }
                        }
                    } else if (AppUtils.isContextValid(activity) && isAdded()) {
                        if (rotationListener != null) {
                            rotationListener.onLoadStart();
                        }
                    }
                }
                // Any pending repeat is removed, whatever the state of the fragment, so a press
                // never leaves a post behind.
                if (repeatHandler != null && repeatRunnable != null) {
                    repeatHandler.removeCallbacks(repeatRunnable);
                }
                v.setPressed(false);
                break;
        }
        return true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // References are cleared only when both exist; a handler without a runnable stays.
        if (repeatHandler != null && repeatRunnable != null) {
            repeatHandler.removeCallbacks(repeatRunnable);
            repeatHandler = null;
            repeatRunnable = null;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (repeatHandler != null && repeatRunnable != null) {
            repeatHandler.removeCallbacks(repeatRunnable);
            repeatHandler = null;
            repeatRunnable = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are detached and the fields set to null, so the null checks in the step and
        // refresh methods turn later calls into no-ops.
        if (rotationSeekBar != null) {
            rotationSeekBar.setOnSeekBarChangeListener(null);
            rotationSeekBar = null;
        }
        if (btnClockWiseRotate != null) {
            btnClockWiseRotate.setOnTouchListener(null);
            btnClockWiseRotate = null;
        }
        if (btnAntiClockWiseRotate != null) {
            btnAntiClockWiseRotate.setOnTouchListener(null);
            btnAntiClockWiseRotate = null;
        }
        if (txtValue != null) {
            txtValue = null;
        }

    }


}
