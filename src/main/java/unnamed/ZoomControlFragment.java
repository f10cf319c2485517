/*
 * Edits a value through a ruler picker and two hold-to-repeat buttons. Picker positions are turned
 * into the reported value by pickerToZoom, which runs in reverse. Each change goes to the
 * listener's onAlignmentChanged, while the end of a press or a picker selection calls onLoadStart.
 * When the fragment shows, refreshZoomValue derives the shared TextStyleDefaults.shadowDx from the
 * larger of strokeWidth and shadowRadius, clamps it to 20..1024 and posts a RulerUpdateTask to the
 * picker. A press posts another RulerUpdateTask after 200 ms, and release removes it.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.infographicmaker.R;
import com.ui.view.rulerpicker.RulerValuePicker;

public class ZoomControlFragment extends BaseFragment
        implements View.OnClickListener, View.OnTouchListener, SelectionCallback2 {

    public EditorListener2 listener;
    public RulerValuePicker rulerPicker;
    public TextView txtValue;
    public ImageView btnZoomIn;
    public ImageView btnZoomOut;
    public Handler handler;
    public final int zoomInDirection = 1;
    public final int repeatDelay = 200;
    /**
     * Records the button last pressed: zoomInDirection (1) for btnZoomIn and 0 for btnZoomOut, or
     * -1 before any press.
     */
    public int pressDirection = -1;
    /**
     * Created on the first press and then reused, so removeCallbacks on release cancels the same
     * instance that was posted.
     */
    public RulerUpdateTask repeatRunnable;

    @Override
    public void onClick(View v) {

        try {
            switch (v.getId()) {
                case R.id.btnCancel:
                    FragmentManager fragmentManager = getFragmentManager();
                    if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                    } else {
                        getChildFragmentManager().getBackStackEntryCount();
                    }
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            args.getFloat("zoom");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_zoom_fragment, container, false);
        try {
            btnZoomIn = (ImageView) view.findViewById(R.id.btnZoomIn);
            btnZoomOut = (ImageView) view.findViewById(R.id.btnZoomOut);
            txtValue = (TextView) view.findViewById(R.id.txtValue);
            this.rulerPicker = (RulerValuePicker) view.findViewById(R.id.rulerPickerSize);
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Clears the listeners and references so the picker and buttons no longer call into this
     * fragment once its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (txtValue != null) {
            txtValue = null;
        }
        if (rulerPicker != null) {
            rulerPicker.setValuePickerListener(null);
            rulerPicker = null;
        }
        if (btnZoomIn != null) {
            btnZoomIn.setOnTouchListener(null);
            btnZoomIn = null;
        }
        if (btnZoomOut != null) {
            btnZoomOut.setOnTouchListener(null);
            btnZoomOut = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setUserVisibleHint(boolean isUserVisibleHint) {
        super.setUserVisibleHint(isUserVisibleHint);
        if (isUserVisibleHint) {
            refreshZoomValue();
        }
    }

    /**
     * Because the ruler runs in reverse, btnZoomIn lowers the picker position and raises the
     * value: position 500 (value 544) becomes 499 (value 545). btnZoomOut does the opposite.
     * Returning true for every event keeps later events such as ACTION_UP coming here, but it also
     * means they never reach the view's own handling, so the pressed state is set by hand.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                switch (v.getId()) {
                    case R.id.btnZoomIn:
                        pressDirection = zoomInDirection;
                        decrementZoom();
                        break;
                    case R.id.btnZoomOut:
                        pressDirection = 0;
                        incrementZoom();
                        break;
                    default:
                        break;
                }
                v.setPressed(true);
                // The handler is created on the first press, on the thread that delivers touches.
                if (handler == null) {
                    handler = new Handler();
                }
                handler.postDelayed(repeatRunnable == null ? repeatRunnable = new RulerUpdateTask(this, 1) : repeatRunnable, repeatDelay);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // Release or cancel calls onLoadStart and removes any pending repeat task; when
                // none is pending, removeCallbacks does nothing.
                if (listener != null) {
                    listener.onLoadStart();
                }

                if (handler != null && repeatRunnable != null) {
                    handler.removeCallbacks(repeatRunnable);
                }
                v.setPressed(false);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.btnZoomIn != null && this.btnZoomOut != null) {
            this.btnZoomIn.setOnTouchListener(this);
            this.btnZoomOut.setOnTouchListener(this);
        }

        if (this.rulerPicker != null) {
            this.rulerPicker.setValuePickerListener(this);
        }
        refreshZoomValue();
    }

    // The ruler runs in reverse: position 1024 maps to the smallest zoom value.
    public static int pickerToZoom(int value) {
        // For example, 1024 gives 20, 1023 gives 21 and 0 gives 1044. A position above 1024 rises
        // again, so 1100 gives 96.
        return Math.abs(1024 - value) + 20;
    }

    public final void refreshZoomValue() {
        try {
            // The larger of strokeWidth and shadowRadius wins, or either one when they are equal,
            // and the result is then clamped: strokeWidth 10 and shadowRadius 8 give 10, which is
            // raised to 20. The label shows this clamped value directly, not through pickerToZoom.
            if (TextStyleDefaults.strokeWidth == TextStyleDefaults.shadowRadius) {
                TextStyleDefaults.shadowDx = TextStyleDefaults.strokeWidth;
            } else {
                if (TextStyleDefaults.strokeWidth > TextStyleDefaults.shadowRadius) {
                    TextStyleDefaults.shadowDx = TextStyleDefaults.strokeWidth;
                } else if (TextStyleDefaults.strokeWidth < TextStyleDefaults.shadowRadius) {
                    TextStyleDefaults.shadowDx = TextStyleDefaults.shadowRadius;
                }
            }

            if (TextStyleDefaults.shadowDx <= 20) {
                TextStyleDefaults.shadowDx = 20;
            } else if (TextStyleDefaults.shadowDx >= 1024) {
                TextStyleDefaults.shadowDx = 1024;
            }

            if (rulerPicker != null) {
                // Posted with a 50 ms delay rather than run now.
                rulerPicker.postDelayed(new RulerUpdateTask(this, 0), 50);
            }

            if (txtValue != null) {
                txtValue.setText(String.valueOf((int) TextStyleDefaults.shadowDx));
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemSelected(int value) {
        if (listener != null) {
            listener.onLoadStart();
        }
    }

    @Override
    public void onItemChanged(int value, boolean overThreshold) {
        // Nothing happens unless overThreshold is true. The label then updates even when the
        // fragment is detached, but the listener is called only while the fragment is added.
        if (txtValue != null && overThreshold) {
            txtValue.setText(String.valueOf(pickerToZoom(value)));
        }

        if (overThreshold && isAdded()) {
            if (listener == null) {
                return;
            }
            // Picker positions under 20 are pushed back to 20, which reports pickerToZoom(20),
            // that is 1024: a value of 5 moves the picker to 20 and sends 1024.
            if (value >= 20) {
                listener.onAlignmentChanged(pickerToZoom(value));
            } else {
                rulerPicker.selectValue(20);
                listener.onAlignmentChanged(pickerToZoom(20));
            }
        }
    }

    /**
     * Moves the picker, then reports and labels the mapped value: setZoomValue(1023) sends and
     * shows 21.
     */
    public final void setZoomValue(int value) {
        if (rulerPicker != null) {
            rulerPicker.selectValue(value);
        }

        if (listener != null) {
            listener.onAlignmentChanged(pickerToZoom(value));
        }

        if (txtValue != null) {
            txtValue.setText(String.valueOf(pickerToZoom(value)));
        }
    }

    public final void decrementZoom() {
        // Needs a listener and an attached fragment, and stops at the picker's minimum.
        if (listener != null && isAdded()) {
            if (rulerPicker != null && rulerPicker.getCurrentValue() != rulerPicker.getMinValue()) {
                setZoomValue(rulerPicker.getCurrentValue() - 1);
            }
        }
    }

    public final void incrementZoom() {
        if (listener != null && isAdded()) {
            // Stops at position 1024, which maps to the smallest value 20, using this fixed bound
            // rather than the picker's maximum.
            if (rulerPicker != null && rulerPicker.getCurrentValue() != 1024) {
                setZoomValue(rulerPicker.getCurrentValue() + 1);
            }
        }
    }
}
