/*
 * Panel for rotating text, driven by a seek bar in half-degree steps where progress 360 means 0°,
 * plus two buttons that nudge the bar. A runnable is posted while either button is held. Every
 * change is sent to listener.onPaddingChanged as the angle from normalizeAngle with code 3, while
 * valueText shows (progress - 360) / 2. refreshRotationValue loads the bar from
 * TextStyleDefaults.arcAngle when the view is created and whenever the fragment becomes visible.
 * The seek bar and cancel button are only looked up and wired in portrait orientation.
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

public class TextRotationFragment extends BaseFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener {
    /**
     * Delay in milliseconds before repeatRunnable runs after a button goes down.
     */
    public final int repeatDelay;
    public EditorListener2 listener;
    public TooltipShowTask repeatRunnable;
    public Handler handler;
    public ImageView cancelButton;
    public ImageView antiClockWiseButton;
    public ImageView clockWiseButton;
    public AppCompatSeekBar seekBar;
    public TextView valueText;
    public ImageView navButton;
    public Paint paint;
    /**
     * Set to clockWiseDirection (1) when the clockwise button goes down and to 0 for the
     * anticlockwise button. It stays -1 until the first press.
     */
    public int pressedDirection;
    public final int clockWiseDirection;

    public TextRotationFragment() {
        repeatDelay = 200;
        pressedDirection = -1; 
        clockWiseDirection = 1;
    }

    // Converts seek bar progress (half-degree steps) to an angle between -180 and 180.
    public static float normalizeAngle(float angle) {
        // For 0 to 720 this works out to round(angle / 2) - 180. For example, progress 400 halves
        // to 200 and returns 20, and progress 100 halves to 50 and returns -130. A halved value of
        // 180, or one outside 0 to 360, falls through to 0, so progress 360 gives 0.
        float normalizedAngle = Math.round(angle / 2);
        if (normalizedAngle >= 181 && normalizedAngle <= 359) {
            return Math.abs(180 - normalizedAngle);
        }
        if (normalizedAngle >= 1 && normalizedAngle <= 179) {
            return -(180 - normalizedAngle);
        }
        if (normalizedAngle == 0) {
            return -180;
        }
        if (normalizedAngle != 360) return 0;
        return 180;
    }

    public final void rotateAntiClockWise() {
        int progress = 0;
        // Returns silently once the view is gone, because onDestroyView sets valueText to null.
        if (valueText == null) 
            return;
        
        if (seekBar == null) 
            return;
        
        StringUtils.decreaseProgress(seekBar, 2);
        TextView textView = valueText;
        int seekBarProgress = seekBar.getProgress();
        progress = 360;
        // Shows whole degrees relative to the centre; for example, progress 340 displays -10.
        textView.setText(String.valueOf((seekBarProgress - progress) / 2));
        if (listener != null) {
            seekBar.getProgress();
            listener.onPaddingChanged(normalizeAngle(seekBar.getProgress()), 3);
        }
    }

    public final void rotateClockWise() {
        int progress = 0;
        if(valueText == null) 
            return;
        
        if(seekBar == null) 
            return;
        
        // Same steps as rotateAntiClockWise in the other direction, except that the listener hears
        // the new angle before the label changes.
        StringUtils.increaseProgress(seekBar, 2);
        if (listener != null) {
            seekBar.getProgress();
            listener.onPaddingChanged(normalizeAngle(seekBar.getProgress()), 3);
        }
        
        TextView textView = valueText;
        int seekBarProgress = seekBar.getProgress();
        progress = 360;
        textView.setText(String.valueOf((seekBarProgress - progress) / 2));
        seekBar.getProgress();
    }

    public final void refreshRotationValue() {
        try {
            if (!AppUtils.isContextValid(context)) 
                return;
            
            if (seekBar != null) {
                // This is the inverse of the display formula: arcAngle 45 gives offset 225 and
                // progress 450, which then displays (450 - 360) / 2 = 45. An angle of 0, one
                // strictly between -1 and 1, or one beyond ±180 leaves the offset at 180, which is
                // progress 360.
                float angle = TextStyleDefaults.arcAngle;
                float angleOffset = 180;
                
                if (angle >= 1 && angle <= 180) {
                    angleOffset += angle;
                } else if (angle <= -1 && angle >= -180) {
                    angleOffset -= Math.abs(angle);
                }
                
                seekBar.setProgress((int) (angleOffset * 2));
            }
            float normalizedAngle = TextStyleDefaults.arcAngle;
            if(valueText != null) {
                // The label shows arcAngle rounded, not the value read back from the bar, and it
                // is set even when seekBar is null, as in landscape.
                valueText.setText(String.valueOf(Math.round(normalizedAngle)));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override 
    public void onClick(View view) {
        // Only the cancel button acts here; clicks on navButton, which is also wired to this
        // listener, do nothing.
        if (view.getId() != R.id.btnCancel) 
            return;
        
        // Orientation 1 is portrait, where the panel closes through the listener. In other
        // orientations the fragment pops its manager's back stack if that stack has entries.
        if (getResources().getConfiguration().orientation == 1) {
            EditorListener2 listener = this.listener;
            if (listener == null) 
                return;
            
            listener.onClosePanel();
            return;
        }
        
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

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        
        getArguments();
        paint = new Paint(1);
        paint.setColor(-7829368);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override 
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflatedView = layoutInflater.inflate(R.layout.text_z_rotation_fragment, viewGroup, false);
        
        try {
            antiClockWiseButton = (ImageView) inflatedView.findViewById(R.id.btnAntiClockWiseRotate);
            clockWiseButton = (ImageView) inflatedView.findViewById(R.id.btnClockWiseRotate);
            valueText = (TextView) inflatedView.findViewById(R.id.txtValue);
            navButton = (ImageView) inflatedView.findViewById(R.id.btnNav);
            
            // In landscape, or when the fragment is not attached, the seek bar and cancel button
            // are not looked up, so they are not assigned for this view.
            if (!isAdded() || getResources().getConfiguration().orientation != 1) 
                return inflatedView;
            
            seekBar = (AppCompatSeekBar) inflatedView.findViewById(R.id.rotationSeekBar);
            cancelButton = (ImageView) inflatedView.findViewById(R.id.btnCancel);
            
            if (seekBar != null && AppUtils.isContextValid(context) && isAdded()) {
                seekBar.setThumb(ContextCompat.getDrawable(context, R.drawable.ic_bkg_option_thumb));
            }
            return inflatedView;
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return inflatedView;
    }

    @Override 
    public void onDestroy() {
        super.onDestroy();
    }

    @Override 
    public void onDestroyView() {
        super.onDestroyView();
        
        // Removes the listeners and drops the view references. After this, the rotate methods bail
        // out on the null valueText instead of touching views from the destroyed layout.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }
        
        if (clockWiseButton != null) {
            clockWiseButton.setOnTouchListener(null);
            clockWiseButton = null;
        }
        
        if (antiClockWiseButton != null) {
            antiClockWiseButton.setOnTouchListener(null);
            antiClockWiseButton = null;
        }
        
        if (valueText != null) {
            valueText = null;
        }
    }

    @Override 
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        int progressSum, progressOffset;
        // setProgress calls, such as the snap below and the one in refreshRotationValue, arrive
        // with fromUser false and return here, so they do not notify the listener again.
        if (!fromUser) {
            return;
        }
        if (listener != null) {
            if (valueText == null) {
                return;
            }
            // Snap to the zero position when close to the centre.
            if (seekBar.getProgress() >= 350 && seekBar.getProgress() <= 370) {
                seekBar.setProgress(360);
            }
            listener.onPaddingChanged(normalizeAngle(seekBar.getProgress()), 3);
            seekBar.getProgress();
            TextView textView = valueText;
            progressSum = seekBar.getProgress();
            progressOffset = 360;
            textView.setText(String.valueOf((progressSum - progressOffset) / 2));
        }
    }

    @Override 
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override 
    public void onStopTrackingTouch(SeekBar seekBar) {
        // When a drag ends the listener gets onLoadStart, the same call made when a rotate button
        // is released.
        if (listener != null) {
            listener.onLoadStart();
        }
    }

    @Override 
    public boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            int action = motionEvent.getAction();
            // Action 0 is ACTION_DOWN, while 1 and 3 are ACTION_UP and ACTION_CANCEL. The up and
            // cancel actions end the press and remove any pending repeatRunnable. Other actions,
            // such as moves, are ignored.
            if (action != 0) {
                if (action == 1 || action == 3) {
                    if (AppUtils.isContextValid(context)) {
                        int id = view.getId();
                        if (id != R.id.btnAntiClockWiseRotate) {
                            if (id == R.id.btnClockWiseRotate && AppUtils.isContextValid(context) && listener != null) {
                                listener.onLoadStart();
                            }
                        } else if (AppUtils.isContextValid(context) && listener != null) {
                            listener.onLoadStart();
                        }
                    }
                    if (!(handler == null || repeatRunnable == null)) {
                        handler.removeCallbacks(repeatRunnable);
                    }
                    view.setPressed(false);
                }
            } else {
                // On press the button rotates once straight away, then repeatRunnable is posted to
                // run after repeatDelay (200 ms). The Handler and the runnable are created on
                // first use and reused for later presses.
                int id2 = view.getId();
                if (id2 != R.id.btnAntiClockWiseRotate) {
                    if (id2 == R.id.btnClockWiseRotate) {
                        pressedDirection = clockWiseDirection;
                        rotateClockWise();
                    }
                } else {
                    pressedDirection = 0;
                    rotateAntiClockWise();
                }
                view.setPressed(true);
                if (handler == null) {
                    handler = new Handler();
                }
                Handler handler2 = handler;
                if (repeatRunnable == null) {
                    repeatRunnable = new TooltipShowTask(this, 4);
                }
                handler2.postDelayed(repeatRunnable, (long) repeatDelay);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // Returning true claims the gesture, so the view goes on to receive the later up or cancel
        // event.
        return true;
    }

    @Override 
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        
        if (antiClockWiseButton != null) {
            antiClockWiseButton.setOnTouchListener(this);
        }
        if (clockWiseButton != null) {
            clockWiseButton.setOnTouchListener(this);
        }
        
        // Runs after onCreateView. In portrait these three views are dereferenced without null
        // checks, so the portrait layout must contain all of them.
        if (isAdded() && getResources().getConfiguration().orientation == 1) {
            seekBar.setOnSeekBarChangeListener(this);
            cancelButton.setOnClickListener(this);
            navButton.setOnClickListener(this);
        }
        refreshRotationValue();
    }

    @Override 
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes only when the fragment becomes visible, which picks up any arcAngle change
        // made while it was hidden.
        if (isVisibleToUser) {
            refreshRotationValue();
        }
    }
}
