/*
 * Fragment for adjusting line spacing with a seek bar and hold-to-repeat left/right buttons. The
 * shared static TextStyleDefaults.rotationY holds the value: onCreate loads it from the
 * "line_spacing" argument, and the view shows it offset by 15. In portrait, onCreateView binds the
 * seek bar and cancel button, and onViewCreated wires them. Seek-bar changes go to the callback as
 * progress minus 15. Touch-down on an arrow steps once and schedules a repeat task, which release
 * or view destruction removes.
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
import androidx.fragment.app.FragmentManager;

import com.infographicmaker.R;

public class LineSpacingFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnTouchListener {
    /**
     * Offset between the stored spacing and the seek-bar progress; progress 15 means spacing 0.
     */
    private static final int MAX_TOLERANCE = 15;
    public static final int INITIAL_MODE = 0;
    public EditorListener2 callback;
    public ImageView cancelButton;
    public ImageView leftButton;
    public ImageView rightButton;
    public AppCompatSeekBar seekBar;
    public TextView valueText;
    /**
     * True from an arrow's touch-down to its release, so onProgressChanged treats steps during a
     * hold like user changes.
     */
    public boolean touching = false;
    /**
     * Progress target set by each arrow step; the non-user, non-touch branch of onProgressChanged
     * snaps the bar back to it.
     */
    public int currentValue;
    public Handler handler;
    public final int repeatDelay = 200;
    /**
     * -1 before any press, 0 after the left button and step (1) after the right.
     */
    public int direction = -1;
    public TextControlTask repeatRunnable;
    public final int step = 1;

    public LineSpacingFragment() {
    }

    /**
     * Both branches equal progress + 15: 5 gives 20, -5 gives 10 and 0 gives 15.
     */
    public static float progressToValue(float progress) {
        return progress > 0f ? progress + MAX_TOLERANCE : MAX_TOLERANCE - Math.abs(progress);
    }

    public final void decrementProgress() {
        // Stops at 0 so the bar never goes below its minimum, and currentValue is set before the
        // step so it matches the new progress.
        if (seekBar != null && seekBar.getProgress() != 0) {
            currentValue = seekBar.getProgress() - 1;
            StringUtils.decreaseProgress(seekBar, step);
        }
    }

    public final void incrementProgress() {
        // Mirrors decrementProgress but stops at the bar's max.
        if (seekBar != null && seekBar.getProgress() != seekBar.getMax()) {
            currentValue = seekBar.getProgress() + 1;
            StringUtils.increaseProgress(seekBar, step);
        }
    }

    public final void updateValueText() {
        try {
            if (seekBar != null) {
                // Runs TextControlTask mode 0 on a later pass of the bar's message queue rather
                // than immediately.
                seekBar.post(new TextControlTask(this, 0));
            }
            if (valueText != null) {
                // Shows the stored spacing plus 15, truncated to int; e.g. 2.7 shows 17.
                valueText.setText(String.valueOf((int) LineSpacingFragment.progressToValue(TextStyleDefaults.rotationY)));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btnCancel) {
            // Portrait closes the panel through the callback; other orientations pop the fragment
            // back stack when it has entries.
            if (this.isAdded() && this.getResources().getConfiguration().orientation == 1) {
                if (callback != null) {
                    callback.onClosePanel();
                }
            } else {
                try {
                    FragmentManager fragmentManager = this.getFragmentManager();
                    if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                    } else {
                        this.getChildFragmentManager().getBackStackEntryCount();
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            // Written to a static field, so the value is shared by every instance and read again
            // by updateValueText and onCreateView.
            TextStyleDefaults.rotationY = args.getFloat("line_spacing");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_control_fragment, container, false);
        try {
            this.valueText = view.findViewById(R.id.txtValue);
            this.leftButton = view.findViewById(R.id.btnControlLeft);
            this.rightButton = view.findViewById(R.id.btnControlRight);
            // Outside portrait, or before attach, only the label and arrows are bound, so seekBar
            // and cancelButton stay null; later methods check them for null.
            if (!this.isAdded() || this.getResources().getConfiguration().orientation != 1) {
                this.updateValueText();
            } else {
                this.seekBar = view.findViewById(R.id.sbControl);
                this.cancelButton = view.findViewById(R.id.btnCancel);
                // Progress starts at the stored spacing plus 15 (spacing -3 gives 12), and it is
                // set before onViewCreated attaches the listener, so it does not reach
                // onProgressChanged.
                this.seekBar.setProgress(
                    (int) LineSpacingFragment.progressToValue(TextStyleDefaults.rotationY));
                if (this.seekBar != null && AppUtils.isContextValid(this.activity) && this.isAdded()) {
                    this.seekBar.setThumb(ContextCompat.getDrawable(this.activity, R.drawable.ic_bkg_option_thumb));
                }
                this.updateValueText();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending repeat so it cannot run against the views nulled below.
        if (this.handler != null && this.repeatRunnable != null) {
            this.handler.removeCallbacks(this.repeatRunnable);
        }
        this.touching = false;
        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener(null);
            this.seekBar = null;
        }
        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(null);
            this.cancelButton = null;
        }
        if (this.leftButton != null) {
            this.leftButton.setOnTouchListener(null);
            this.leftButton = null;
        }
        if (this.rightButton != null) {
            this.rightButton.setOnTouchListener(null);
            this.rightButton = null;
        }
        if (this.valueText != null) {
            this.valueText = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A programmatic change outside a hold is reverted to currentValue and the callback
        // dismisses; user drags and arrow holds fall through to report the new value.
        if (!fromUser && !touching) {
            if (seekBar != null) {
                seekBar.setProgress(currentValue);
            }
            if (valueText != null) {
                valueText.setText(String.valueOf(currentValue));
            }
            if (callback != null) {
                callback.onDismissAll();
            }
        } else {
            if (valueText != null) {
                valueText.setText(String.valueOf(seekBar.getProgress()));
            }
            if (callback != null) {
                // Both branches equal progress - 15: progress 20 reports 5 and progress 10 reports
                // -5.
                final float newValue = seekBar.getProgress() > 15f
                        ? seekBar.getProgress() - 15f
                        : 0f - (15f - seekBar.getProgress());
                callback.onAmountChanged(newValue);
                // During an arrow hold, reaching either end of the bar (0 or 100) also triggers
                // onLoadStart.
                if (this.touching && (seekBar.getProgress() <= 0 || seekBar.getProgress() >= 100)) {
                    callback.onLoadStart();
                }
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (this.callback != null) {
            this.callback.onRemove();
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // Action 0 is ACTION_DOWN; 1 and 3 are ACTION_UP and ACTION_CANCEL, and both count as
        // release.
        if (action != 0) {
            if (action == 1 || action == 3) {
                if (this.seekBar != null) {
                    // Release reports the end of tracking, just as lifting a finger from the bar
                    // would.
                    this.onStopTrackingTouch(this.seekBar);
                }
                if (this.handler != null && this.repeatRunnable != null) {
                    this.handler.removeCallbacks(this.repeatRunnable);
                }
                view.setPressed(false);
                this.touching = false;
            }
        } else {
            this.touching = true;
            switch (view.getId()) {
                case R.id.btnControlLeft:
                    this.direction = 0;
                    this.decrementProgress();
                    break;
                case R.id.btnControlRight:
                    this.direction = step;
                    this.incrementProgress();
                    break;
            }
            view.setPressed(true);
            // The handler and repeat task are created once and reused, so removeCallbacks targets
            // the instance that was posted.
            if (this.handler == null) {
                this.handler = new Handler();
            }
            Handler handler = this.handler;
            if (this.repeatRunnable == null) {
                this.repeatRunnable = new TextControlTask(this, 1);
            }
            // Schedules the repeat task repeatDelay (200) ms after the first step.
            handler.postDelayed(this.repeatRunnable, this.repeatDelay);
        }
        // Returning true consumes the down event, so the matching up or cancel is delivered here.
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on onCreateView having bound the views. The arrows get the touch listener in
        // every orientation, but the bar and cancel button only in portrait.
        if (this.leftButton != null && this.rightButton != null) {
            View.OnTouchListener touchListener = this;
            this.rightButton.setOnTouchListener(touchListener);
            this.leftButton.setOnTouchListener(touchListener);
        }
        if (this.isAdded() && this.getResources().getConfiguration().orientation == 1) {
            if (this.cancelButton != null) {
                this.cancelButton.setOnClickListener(this);
            }
            if (this.seekBar != null) {
                this.seekBar.setOnSeekBarChangeListener(this);
            }
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes the label on becoming visible, since another instance may have changed the
        // static value.
        if (isVisibleToUser) {
            this.updateValueText();
        }
    }
}
