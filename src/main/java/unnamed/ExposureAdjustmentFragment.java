/*
 * Fragment that edits an exposure value with a seek bar whose progress is shown offset by 50, so
 * progress 50 reads as 0. The starting value comes from TextStyleDefaults.scaleY: onCreateView
 * finds the views and shows it, onViewCreated attaches the listeners afterwards, and
 * setUserVisibleHint re-reads it through refreshValue when the page becomes visible. Dragging
 * stores the progress in onProgressChanged, and onStopTrackingTouch sends it, tagged "Exposure",
 * to the EditorListener2. The left and right buttons step by one and send at once. The seek bar
 * and the step buttons act only in portrait orientation.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.infographicmaker.R;

//ExposureAdjustmentFragment lớp điều chỉnh độ phơi sáng
public class ExposureAdjustmentFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public ImageView leftButton;
    public ImageView rightButton;
    public SeekBar seekBar;
    public TextView valueText;
    /**
     * Value as displayed, that is progress minus 50, or 0 when a user drag lands in the snapped
     * middle range.
     */
    public int adjustedValue = 0;
    /**
     * Raw progress last accepted by onProgressChanged; this, not adjustedValue, is what
     * onStopTrackingTouch reports.
     */
    public int progressValue = 0;

    public ExposureAdjustmentFragment() {
    }

    /**
     * Receives the value in onStopTrackingTouch; while it is null, changes are only shown and
     * never sent.
     */
    public EditorListener2 listener;


    /**
     * Resyncs the seek bar and the label from TextStyleDefaults.scaleY. For example, scaleY 70
     * sets progress 70 and shows "20", and scaleY 50 shows "0". The null checks let it run after
     * onDestroyView has cleared the views.
     */
    public void refreshValue() {
        try {
            if (isAdded() && baseActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (seekBar != null) {
                    seekBar.setProgress((int) TextStyleDefaults.scaleY);
                }
            }

            adjustedValue = (int) TextStyleDefaults.scaleY;
            // The 50 branch yields the same 0 that the general formula below would give.
            if (adjustedValue == 50) {
                adjustedValue = 0;
                if (valueText != null)
                    valueText.setText(String.valueOf(0));
            } else {
                adjustedValue = (int) ((int) TextStyleDefaults.scaleY - 50);
                if (valueText != null)
                    valueText.setText(String.valueOf(adjustedValue));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                try {
                    FragmentManager fragmentManager = getFragmentManager();
                    // When there is no back stack entry, nothing is popped and the click has no
                    // effect.
                    if (fragmentManager == null || fragmentManager.getBackStackEntryCount() <= 0) {
                        getChildFragmentManager().getBackStackEntryCount();
                        break;
                    }
                    fragmentManager.popBackStack();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                break;
            case R.id.btnControlLeft:
                if (isAdded()) {
                    // Orientation 1 is portrait, the only case in which seekBar is set. The
                    // progress check stops the step at 0.
                    if (getResources().getConfiguration().orientation == 1 && seekBar != null && seekBar.getProgress() != 0) {
                        seekBar.setProgress(seekBar.getProgress() - 1);
                        // setProgress fires onProgressChanged with fromUser false, which stores
                        // the new progress in progressValue. Calling onStopTrackingTouch next
                        // sends the stepped value at once, as if a drag had ended.
                        onStopTrackingTouch(seekBar);
                        return;
                    }
                    return;
                }
                return;
            case R.id.btnControlRight:
                if (isAdded()) {
                    // Same as the left button, except the step stops at the seek bar maximum.
                    if (getResources().getConfiguration().orientation == 1 && seekBar != null && seekBar.getProgress() != seekBar.getMax()) {
                        seekBar.setProgress(seekBar.getProgress() + 1);
                        onStopTrackingTouch(seekBar);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.sticker_adjustment_fragment, viewGroup, false);

        try {
            leftButton = (ImageView) inflate.findViewById(R.id.btnControlLeft);
            rightButton = (ImageView) inflate.findViewById(R.id.btnControlRight);
            valueText = (TextView) inflate.findViewById(R.id.txtValue);
            if (valueText != null) {
                adjustedValue = (int) TextStyleDefaults.scaleY;
                if (adjustedValue == 50) {
                    adjustedValue = 0;
                    valueText.setText(String.valueOf(0));
                } else {
                    adjustedValue = (int) ((int) TextStyleDefaults.scaleY - 50);
                    valueText.setText(String.valueOf(adjustedValue));
                }
            }
            // The seek bar is looked up only in portrait, so seekBar stays null in landscape and
            // every later seekBar use is skipped there.
            if (isAdded() && getResources().getConfiguration().orientation == 1) {
                seekBar = (SeekBar) inflate.findViewById(R.id.sbControl);
                // This fragment's listener is not attached yet (onViewCreated does that), so this
                // initial progress neither runs onProgressChanged here nor changes progressValue.
                seekBar.setProgress((int) TextStyleDefaults.scaleY);
                if (seekBar != null && AppUtils.isContextValid(baseActivity) && isAdded()) {
                    seekBar.setThumb(ContextCompat.getDrawable(baseActivity, R.drawable.ic_bkg_option_thumb));
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are removed and views dropped so the fragment stops holding the old view tree.
        // Later refreshValue calls find nulls and skip the view updates.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }
        if (leftButton != null) {
            leftButton.setOnClickListener(null);
            leftButton = null;
        }
        if (rightButton != null) {
            rightButton.setOnClickListener(null);
            rightButton = null;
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
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        if (valueText != null)
            valueText.setText("");
        adjustedValue = 0;
        adjustedValue = seekBar.getProgress();
        // Only user changes snap. A progress of 45 to 55 shows 0 and stores 50 without moving the
        // thumb. For example, 53 shows "0" with progressValue 50, while 60 shows "10" with
        // progressValue 60.
        if (valueText != null && z) {
            if (adjustedValue < 45 || adjustedValue > 55) {
                adjustedValue = (int) (adjustedValue - 50);
                progressValue = seekBar.getProgress();
                valueText.setText(String.valueOf(adjustedValue));
                return;
            }
            adjustedValue = 0;
            progressValue = 50;
            valueText.setText(String.valueOf(0));
            return;
        }

        // Programmatic changes, such as button steps, and changes made while the label is gone,
        // keep the exact progress with no snapping. For example, a step to 51 shows "1".
        progressValue = seekBar.getProgress();
        if (valueText != null) {
            valueText.setText(String.valueOf(seekBar.getProgress() - 50));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            // Sends the raw progress, with 50 as neutral, rather than the offset value shown in
            // the label.
            listener.onTagChanged(progressValue, "Exposure");
        }
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Listeners are attached only here, after onCreateView set the initial progress, so that
        // setup neither stores nor sends a value.
        if (isAdded() && getResources().getConfiguration().orientation == 1 && seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }
        // Both buttons must exist before either one gets a click listener.
        if (leftButton != null && rightButton != null) {
            leftButton.setOnClickListener(this);
            rightButton.setOnClickListener(this);
        }
    }

    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // Only becoming visible triggers a resync; hiding leaves the shown value as it was.
        if (z) {
            refreshValue();
        }
    }
}
