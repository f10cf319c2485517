/*
 * Fragment with a seek bar and left and right step buttons, whose starting value comes from the
 * static TextStyleDefaults.scaleX and whose changes go to an EditorListener2. onCreate seeds
 * scaleX and blurOffset from the arguments, onCreateView finds the views, and onViewCreated
 * attaches the listeners, so all three must run before the controls respond. Pressing a step
 * button sets pressed, steps once, and posts a ProgressTicker2 that is removed on release. While
 * pressed is set, programmatic progress changes are handled like user drags.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.content.res.Configuration;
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

public class TextControlFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnTouchListener {

    /**
     * Read from the "auto_alignment" argument and copied into TextStyleDefaults.scaleX.
     */
    public float autoAlignment = 0.0f;
    /**
     * Milliseconds before the ticker posted on a button press runs.
     */
    public final int repeatDelay = 200;
    public Handler handler;
    /**
     * Set to stepValue (1) for the left button and to 0 for the right; it stays -1 until the first
     * press.
     */
    public int direction = -1;
    public final int stepValue = 1;
    public EditorListener2 listener;
    public AppCompatSeekBar seekBar;
    public TextView valueText;
    public ImageView leftButton;
    public ImageView rightButton;
    public ProgressTicker2 repeatRunnable;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL on a step button; onProgressChanged
     * uses it to treat programmatic changes as user input.
     */
    public boolean pressed = false;

    public TextControlFragment() {
    }

    /**
     * Lowers progress by one, and SeekBar clamps it at zero. The setProgress callback reaches
     * onProgressChanged, which acts as user input only while pressed is true. Setting blurOffset
     * to 2 first makes that callback send onSpacingChanged.
     */
    public final void stepDown() {
        if (!AppUtils.isContextValid(activity) || !isAdded()) {
            return;
        }

        if (seekBar != null) {
            TextStyleDefaults.blurOffset = 2;
            int progression = seekBar.getProgress() - 1;
            seekBar.setProgress(progression);
        }
    }

    public final void stepUp() {

        if (!AppUtils.isContextValid(activity) || !isAdded()) {
            return;
        }

        if (seekBar != null) {
            TextStyleDefaults.blurOffset = 2;
            // Reports the current progress before incrementing. At 50 with pressed true, this
            // shows "50" and sends onSpacingChanged(50); setProgress(51) then shows "51" and sends
            // onSpacingChanged(51).
            onProgressChanged(seekBar, 0, false);
            int progression = seekBar.getProgress() + 1;
            seekBar.setProgress(progression);
        }
    }

    public final void updateValueDisplay() {
        try {
            if (seekBar != null) {
                // Queues a ProgressTicker2 with code 0 on the seek bar's UI thread. The text shows
                // scaleX truncated toward zero, so 12.7 displays "12".
                seekBar.post(new ProgressTicker2(this, 0));
                if (valueText != null) {
                    valueText.setText(String.valueOf((int) TextStyleDefaults.scaleX));
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onClick(View v) {

        int id = v.getId();

        if (id == R.id.btnCancel) {
            try {
                FragmentManager activity = getFragmentManager();
                // Pops the top entry of the parent back stack only when it has entries; otherwise
                // the child count is read and nothing else happens.
                if (activity != null && activity.getBackStackEntryCount() > 0) {
                    activity.popBackStack();
                } else {
                    getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys give 0.0f and 0, so arguments without them set scaleX and blurOffset to
            // zero. These static fields are shared, so each new instance with arguments overwrites
            // them.
            autoAlignment = bundle.getFloat("auto_alignment");
            int textType = bundle.getInt("text_type");
            TextStyleDefaults.scaleX = autoAlignment;
            TextStyleDefaults.blurOffset = textType;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layoutView = inflater.inflate(R.layout.text_control_fragment, container, false);
        try {
            leftButton = layoutView.findViewById(R.id.btnControlLeft);
            rightButton = layoutView.findViewById(R.id.btnControlRight);
            valueText = layoutView.findViewById(R.id.txtValue);
            int orientation = getResources().getConfiguration().orientation;

            // The seek bar and cancel button are looked up only in portrait; in landscape seekBar
            // stays null, and every method that checks it skips the seek bar.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                seekBar = layoutView.findViewById(R.id.sbControl);
                ImageView btnCancel = layoutView.findViewById(R.id.btnCancel);
                if (btnCancel != null) btnCancel.setOnClickListener(this);

                int progression = (int) TextStyleDefaults.scaleX;
                seekBar.setProgress(progression);

                if (seekBar != null) {
                    if(AppUtils.isContextValid(activity) && isAdded()) {
                        seekBar.setThumb(ContextCompat.getDrawable(activity, R.drawable.ic_bkg_option_thumb));
                    }
                }
            }
            updateValueDisplay();

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return layoutView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Detaching listeners and dropping the view references lets the destroyed views be
        // released; onCreateView looks them up again.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }

        if (valueText != null) {
            valueText = null;
        }

        if (leftButton != null) {
            leftButton.setOnClickListener(null);
            leftButton = null;
        }

        if (rightButton != null) {
            rightButton.setOnClickListener(null);
            rightButton = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic changes count as user input while a step button is held.
        if (fromUser || pressed) {
            // update controls
            if (valueText != null) {
                valueText.setText(String.valueOf(seekBar.getProgress()));
            }

            if (listener != null) {
                // Spacing changes are sent only when blurOffset is 2, which both step methods and
                // onStartTrackingTouch set.
                if (TextStyleDefaults.blurOffset == 2) {
                    listener.onSpacingChanged(seekBar.getProgress());
                }

                // While a button is held, reaching 0 or 100 or beyond also calls onLoadStart, for
                // example when stepping from 99 to 100.
                if (pressed && (seekBar.getProgress() <= 0 || seekBar.getProgress() >= 100)) {
                    listener.onLoadStart();
                }
            }
        } else {
            // Changes made neither by the user nor during a press send onDismissAll instead.
            if (listener != null) {
                listener.onDismissAll();
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Makes the progress changes from a drag send onSpacingChanged.
        TextStyleDefaults.blurOffset = 2;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onRemove();
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Set before stepping so that the resulting onProgressChanged runs the user
                    // branch.
                    pressed = true;
                    int id = v.getId();

                    switch (id) {
                        case R.id.btnControlLeft: {
                            direction = stepValue;
                            stepDown();
                            break;
                        }
                        case R.id.btnControlRight: {
                            direction = 0;
                            stepUp();
                            break;
                        }
                    }
                    v.setPressed(true);

                    // keep stepping while the button is held
                    if (handler == null) {
                        // Created on the first press and bound to the looper of the thread that
                        // handles touches.
                        handler = new Handler();
                    }

                    if (repeatRunnable == null) {
                        repeatRunnable = new ProgressTicker2(this, 1);
                    }

                    // The ticker is posted after repeatDelay, and a release before then removes
                    // it.
                    handler.postDelayed(repeatRunnable, repeatDelay);
                    break;
                }

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {

                    if (AppUtils.isContextValid(activity) && seekBar != null) {
                        // A release ends a button press through onRemove, the same way a finished
                        // drag does.
                        onStopTrackingTouch(seekBar);
                    }

                    if (handler != null && repeatRunnable != null) {
                        handler.removeCallbacks(repeatRunnable);
                    }
                    v.setPressed(false);
                    pressed = false;
                    break;
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Returning true consumes every event, so the buttons get no other click or long-press
        // handling.
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listeners are attached here because onCreateView finds the views; touch handling needs
        // both buttons to be present.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }

        if (leftButton != null && rightButton != null) {
            leftButton.setOnTouchListener(this);
            rightButton.setOnTouchListener(this);
        }
        updateValueDisplay();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes the display whenever the fragment becomes visible to the user.
        if (isVisibleToUser) {
            updateValueDisplay();
        }
    }
}
