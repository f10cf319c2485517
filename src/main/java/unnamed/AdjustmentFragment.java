/*
 * Shows a seek bar centred on 50 with a signed text readout and two step buttons, and reports the
 * chosen progress to an EditorListener2 callback, under the tag "Warmth" unless report is
 * overridden. onCreateView reads the start value from value() and shows it as value minus 50. In
 * portrait only, it also sets the seek bar to that value. onViewCreated attaches the listeners
 * afterwards, so that first setProgress fires no change callback. Dragging updates the stored
 * progress and the readout in onProgressChanged, and the value is reported only when a drag stops
 * or a step button is pressed. updateValueText resyncs both views from value() each time the page
 * becomes visible.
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

public class AdjustmentFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * Signed readout shown in valueText: progress minus 50, or 0 inside the 45 to 55 snap band.
     */
    public int displayValue = 0;

    /**
     * May be null; report then does nothing.
     */
    public EditorListener2 callback;

    public SeekBar seekBar;
    public TextView valueText;

    /**
     * Progress that the next report sends. A user drag inside 45 to 55 stores 50 here rather than
     * the raw position, so a drag to 47 stores 50.
     */
    public int progress = 0;

    public ImageView leftButton, rightButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.sticker_adjustment_fragment, container, false);

        try {

            leftButton = mainView.findViewById(R.id.btnControlLeft);
            rightButton = mainView.findViewById(R.id.btnControlRight);
            valueText = mainView.findViewById(R.id.txtValue);

            if (valueText != null) {

                // value() is a float and the cast truncates, so 62.9 shows 12. Unlike
                // updateValueText, no snap band is applied here, so 47 shows -3; the 50 branch
                // gives 0 just as the other branch would.
                displayValue = (int) value();

                if (displayValue == 50) {
                    displayValue = 0;
                    valueText.setText(String.valueOf(displayValue));
                } else {
                    displayValue -= 50;
                    valueText.setText(String.valueOf(displayValue));
                }
            }

            // The seek bar is only looked up in portrait. In landscape it stays null, and every
            // later use checks for that.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                seekBar = mainView.findViewById(R.id.sbControl);
                seekBar.setProgress((int) value());

                // The custom thumb is set only while the activity is valid and the fragment is
                // added.
                if (seekBar != null && AppUtils.isContextValid(baseActivity) && isAdded())
                    seekBar.setThumb(ContextCompat.getDrawable(baseActivity, R.drawable.ic_bkg_option_thumb));
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mainView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener is attached only now, after onCreateView's setProgress, so that first
        // setProgress does not run onProgressChanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }

        if (leftButton != null && rightButton != null) {
            leftButton.setOnClickListener(this);
            rightButton.setOnClickListener(this);
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        if (valueText != null)
            valueText.setText("");

        displayValue = 0;

        displayValue = seekBar.getProgress();

        // A user drag inside 45 to 55 snaps the readout to 0 and the stored progress to 50 without
        // moving the thumb. For example, 53 shows 0 and reports 50, while 60 shows 10 and reports
        // 60.
        if (valueText != null && fromUser) {
            if (displayValue >= 45 && displayValue <= 55) {
                displayValue = 0;
                this.progress = 50;
                valueText.setText(String.valueOf(displayValue));
            } else {
                displayValue -= 50;
                this.progress = seekBar.getProgress();
                valueText.setText(String.valueOf(displayValue));
            }
        } else {

            // Programmatic changes (fromUser false) and a missing readout keep the raw position
            // with no snap, so 47 stores 47 and shows -3.
            this.progress = seekBar.getProgress();

            if (valueText != null)
                valueText.setText(String.valueOf(seekBar.getProgress() - 50));
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Not used

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Sends whatever onProgressChanged last stored. The step buttons in onClick also call
        // this.
        report(progress);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Resyncs only when the page becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            updateValueText();
        }
    }

    /** The page's value: the warmth (TextStyleDefaults.pivotY); the other adjustment pages give theirs. */
    public float value() {
        return TextStyleDefaults.pivotY;
    }

    /** Reports the value under the page's tag. */
    public void report(int progress) {
        if (callback != null)
            callback.onTagChanged(progress, "Warmth");
    }

    public final void updateValueText() {
        try {

            // The seek bar moves only while the fragment is added and in portrait. With the
            // listener attached, this setProgress may run onProgressChanged with fromUser false
            // before the readout below overwrites its text.
            if (isAdded()) {
                if (baseActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (seekBar != null) {
                        seekBar.setProgress((int) value());
                    }
                }
            }

            displayValue = (int) value();

            if (valueText != null) {
                // Here the snap band applies to the stored value too, so a value() of 47 shows 0
                // even though the thumb sits at 47.
                if (displayValue >= 45 && displayValue <= 55) {
                    displayValue = 0;
                    valueText.setText(String.valueOf(displayValue));
                } else {
                    displayValue -= 50;
                    valueText.setText(String.valueOf(displayValue));
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnControlLeft:

                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (seekBar != null) {
                        // Stops at 0. Each press moves the thumb by one, e.g. 51 to 50.
                        // onProgressChanged runs first with fromUser false, so the raw position is
                        // stored, and onStopTrackingTouch reports it at once.
                        if (seekBar.getProgress() != 0) {
                            seekBar.setProgress(seekBar.getProgress() - 1);
                            onStopTrackingTouch(seekBar);
                        }
                    }
                }
                break;

            case R.id.btnControlRight:

                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (seekBar != null) {
                        // Stops at getMax(); otherwise it steps up by one and reports in the same
                        // way as the left button.
                        if (seekBar.getProgress() != seekBar.getMax()) {
                            seekBar.setProgress(seekBar.getProgress() + 1);
                            onStopTrackingTouch(seekBar);
                        }
                    }
                }
                break;

            case R.id.btnCancel:
                try {
                    FragmentManager fragmentManager = getFragmentManager();
                    // Pops the parent back stack only when it has entries.
                    if (fragmentManager == null || fragmentManager.getBackStackEntryCount() <= 0) {
                        FragmentManager childFragmentManager = getChildFragmentManager();
                        childFragmentManager.getBackStackEntryCount();
                    } else {
                        fragmentManager.popBackStack();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Listeners and view references are dropped so that nothing keeps the destroyed views
        // alive. updateValueText and onClick check these fields for null.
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

        if (valueText != null)
            valueText = null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

}
