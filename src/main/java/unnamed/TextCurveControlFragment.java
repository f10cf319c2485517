/*
 * Drives one numeric text setting from a SeekBar and two arrow buttons and reports changes to an
 * EditorListener2. The bar's progress minus 360 is the value shown and sent to onRotationChanged,
 * and the starting progress is TextStyleDefaults.skewX plus 360. Pressing an arrow steps the bar
 * by one at once and posts a ProgressTicker after repeatDelay; releasing the arrow cancels that
 * post. The seek bar and cancel button are looked up and wired only in portrait orientation.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.infographicmaker.R;

public class TextCurveControlFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnTouchListener {
    public static final int STATE_IDLE = 0;
    public SeekBar seekBar;
    public TextView valueText;
    public ImageView leftButton;
    public ImageView rightButton;
    public ImageView cancelButton;
    /**
     * -1 until the first press. A left press sets it to STATE_IDLE (0), and a right press sets it
     * to step (1).
     */
    public int direction = -1;
    public final int step = 1;
    public final int repeatDelay = 200;
    /**
     * Created on the first press and reused afterwards; onDestroy and onDetach clear both
     * together.
     */
    public Handler handler;
    public ProgressTicker repeatRunnable;
    public EditorListener2 listener;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL on an arrow, so onProgressChanged
     * treats bar changes during a hold like a drag.
     */
    public boolean touchHeld = false;

    public TextCurveControlFragment() {
    }

    /**
     * Raises progress by one unless it is already at max; at max the call only sets blurOffset.
     */
    public final void stepProgress() {
        TextStyleDefaults.blurOffset = 1;
        ProgressBar bar = this.seekBar;
        if (bar != null && bar.getProgress() != this.seekBar.getMax()) {
            bar = this.seekBar;
            bar.setProgress(bar.getProgress() + 1);
        }

    }

    @Override
    public final void onClick(View view) {
        view.getId();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_curve_ui_control_fragment, container, false);

        try {
            this.valueText = (TextView) view.findViewById(R.id.txtValue);
            this.leftButton = (ImageView) view.findViewById(R.id.btnControlLeft);
            this.rightButton = (ImageView) view.findViewById(R.id.btnControlRight);
            if (this.isAdded() && this.getResources().getConfiguration().orientation == 1) {
                this.seekBar = (SeekBar) view.findViewById(R.id.uiControl);
                this.cancelButton = (ImageView) view.findViewById(R.id.btnCancel);
                // Adding 360 lets onProgressChanged recover skewX by subtracting it, so skewX -45
                // gives progress 315. The listener is attached only in onViewCreated, so this
                // setProgress sends no callback here.
                int progress = (int) (TextStyleDefaults.skewX + 360.0F);
                seekBar.setProgress(progress);
                if (this.seekBar != null && AppUtils.isContextValid(this.context) && this.isAdded()){
                    Drawable progressDrawable =
                            ContextCompat.getDrawable(this.context, R.drawable.ic_bkg_option_thumb);
                    this.seekBar.setThumb(progressDrawable);
                }
            }

            this.updateValueText();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes a pending repeat. onDetach does the same, and whichever runs second finds nulls
        // and skips.
        if (this.handler != null && this.repeatRunnable != null) {
            this.handler.removeCallbacks(this.repeatRunnable);
            this.handler = null;
            this.repeatRunnable = null;
        }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Listeners are detached and views dropped here, while handler and repeatRunnable stay
        // until onDestroy or onDetach.
        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) null);
            this.seekBar = null;
        }

        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener((View.OnClickListener) null);
            this.cancelButton = null;
        }

        if (this.rightButton != null) {
            this.rightButton.setOnTouchListener((View.OnTouchListener) null);
            this.rightButton = null;
        }

        if (this.leftButton != null) {
            this.leftButton.setOnTouchListener((View.OnTouchListener) null);
            this.leftButton = null;
        }

    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.handler != null && this.repeatRunnable != null) {
            this.handler.removeCallbacks(this.repeatRunnable);
            this.handler = null;
            this.repeatRunnable = null;
        }

    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        seekBar.getProgress();
        if (this.valueText != null) {
            // Drags and changes during an arrow hold update the text and may notify the listener.
            // Any other change, such as one set from code with no arrow held, calls onDismissAll
            // instead.
            if (fromUser || this.touchHeld) {
                // progress runs 0..720 and maps to a rotation of -360..360
                float value = seekBar.getProgress();
                float rotation;
                // Every branch reduces to progress minus 360: 500 gives 140, 100 gives -260 and
                // 360 gives 0.
                if (value > 360.0F) {
                    rotation = 360.0F - (720.0F - value);
                } else if (value < 360.0F) {
                    rotation = 0.0F - (360.0F - value);
                } else {
                    rotation = 0.0F;
                }

                this.valueText.setText(String.valueOf((int) rotation));
                // This fragment only ever writes 1 to the shared blurOffset, so any other value
                // comes from outside it.
                if (this.listener != null && TextStyleDefaults.blurOffset == 1) {
                    this.listener.onRotationChanged(rotation);
                }
            } else {
                EditorListener2 currentListener = this.listener;
                if (currentListener != null) {
                    currentListener.onDismissAll();
                }
            }
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        TextStyleDefaults.blurOffset = 1;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // onTouch also calls this when an arrow is released short of the bar's end, so a hold ends
        // the same way a drag does.
        EditorListener2 currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onRemove();
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        try {
            // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Moves and other
            // actions do nothing but are still consumed.
            switch (event.getAction()) {
                case 1:
                case 3:
                    if (AppUtils.isContextValid(this.context)) {
                        switch (v.getId()) {
                            case R.id.btnControlLeft: {
                                if (AppUtils.isContextValid(this.context)) {
                                    ProgressBar bar = this.seekBar;
                                    // Releasing left at 0, or right at max, skips
                                    // onStopTrackingTouch, so onRemove fires only when the bar was
                                    // not already at that end.
                                    if (bar != null && bar.getProgress() != 0) {
                                        this.onStopTrackingTouch(this.seekBar);
                                    }

                                    this.touchHeld = false;
                                }
                                break;
                            }
                            case R.id.btnControlRight: {
                                if (AppUtils.isContextValid(this.context)) {
                                    ProgressBar bar = this.seekBar;
                                    if (bar != null && bar.getProgress() != this.seekBar.getMax()) {
                                        this.onStopTrackingTouch(this.seekBar);
                                    }

                                    this.touchHeld = false;
                                }
                                break;
                            }
                        }
                    }

                    // Cancels the queued repeat so stepping stops on release; the handler and
                    // runnable are kept for the next press.
                    if (this.handler != null && this.repeatRunnable != null) {
                        this.handler.removeCallbacks(this.repeatRunnable);
                    }

                    v.setPressed(false);
                    this.touchHeld = false;
                    break;
                case 0:
                    this.touchHeld = true;
                    switch (v.getId()) {
                        case R.id.btnControlLeft:
                            this.direction = STATE_IDLE;
                            TextStyleDefaults.blurOffset = 1;
                            ProgressBar bar = this.seekBar;
                            // Mirrors stepProgress downward: it lowers progress by one unless it
                            // is already 0.
                            if (bar != null && bar.getProgress() != 0) {
                                bar = this.seekBar;
                                bar.setProgress(bar.getProgress() - 1);
                            }
                            break;
                        case R.id.btnControlRight:
                            this.direction = this.step;
                            this.stepProgress();
                            break;
                    }

                    v.setPressed(true);
                    if (this.handler == null) {
                        this.handler = new Handler();
                    }

                    Handler activeHandler = this.handler;
                    if (this.repeatRunnable == null) {
                        this.repeatRunnable = new ProgressTicker(this, 1);
                    }

                    // The first step already happened above, and this schedules the first repeat
                    // 200 ms later.
                    activeHandler.postDelayed(this.repeatRunnable, (long) this.repeatDelay);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Returning true consumes every event, so the ImageView's own press and click handling
        // never runs, which is why setPressed is called by hand.
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The portrait branch assumes cancelButton and seekBar exist, because onCreateView looked
        // them up under the same condition.
        if (this.leftButton != null && this.rightButton != null) {
            this.leftButton.setOnTouchListener(this);
            this.rightButton.setOnTouchListener(this);
        }

        if (this.isAdded() && this.getResources().getConfiguration().orientation == 1) {
            this.cancelButton.setOnClickListener(this);
            this.seekBar.setOnSeekBarChangeListener(this);
        }

    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.updateValueText();
        }
    }

    public final void updateValueText() {
        try {
            if (this.isAdded() && this.getResources().getConfiguration().orientation == 1) {
                if (this.seekBar != null) {
                    // The ticker runs on the UI thread after the current work. The text shows
                    // skewX cast to int, so 12.7 shows "12" and -12.7 shows "-12".
                    this.seekBar.post(new ProgressTicker(this, 0));
                }
                if (this.valueText != null) {
                    this.valueText.setText(String.valueOf((int) TextStyleDefaults.skewX));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
