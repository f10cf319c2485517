/*
 * Turns presses on four arrow buttons into repeated nudges. ACTION_DOWN records which arrow is
 * held in currentStep and runs the shared tick runnable at once. ACTION_UP or ACTION_CANCEL resets
 * currentStep to -1 and removes queued ticks from handler. The cancel button closes the panel
 * through listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.infographicmaker.R;

/**
 * Nudge tab of the element panels: four arrow buttons that move the selected element one step,
 * repeating every tickDelay ms while held (TaskRunner kind 14 does each step). Steps: 0 left,
 * cancelStep up, skipStep right, hideStep down.
 */
public class NudgeFragment extends BaseFragment implements View.OnTouchListener, View.OnClickListener {

    public EditorListener2 listener;
    public final int cancelStep = 1, skipStep = 2, hideStep = 3;
    /**
     * -1 means no arrow is held.
     */
    public int currentStep = -1;
    /**
     * Delay in milliseconds between repeated steps.
     */
    public int tickDelay = 100;
    public Handler handler;
    public TaskRunner tickRunnable;
    public ImageView btnCancel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nudge_fragment, container, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(this);
        view.findViewById(R.id.btnNudgeLeft).setOnTouchListener(this);
        view.findViewById(R.id.btnNudgeUp).setOnTouchListener(this);
        view.findViewById(R.id.btnNudgeRight).setOnTouchListener(this);
        view.findViewById(R.id.btnNudgeDown).setOnTouchListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnCancel && listener != null) listener.onClosePanel();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int id = v.getId();
                // Any id other than up, right or down falls through to step 0, left.
                currentStep = id == R.id.btnNudgeUp ? cancelStep : id == R.id.btnNudgeRight ? skipStep : id == R.id.btnNudgeDown ? hideStep : 0;
                // The touch listener consumes the events, so the pressed look is set by hand.
                v.setPressed(true);
                // One TaskRunner is kept and reused, so removeCallbacks later finds the same
                // instance that was queued.
                if (tickRunnable == null) tickRunnable = new TaskRunner(this, 14);
                tickRunnable.run();
                // Returning true on ACTION_DOWN keeps the gesture's later ACTION_UP and
                // ACTION_CANCEL coming to this listener.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setPressed(false);
                currentStep = -1;
                if (handler != null && tickRunnable != null) handler.removeCallbacks(tickRunnable);
                return true;
        }
        // Other actions, such as moves, are not consumed.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Queued ticks are dropped so none run after the view is gone.
        if (handler != null && tickRunnable != null) handler.removeCallbacks(tickRunnable);
    }
}
