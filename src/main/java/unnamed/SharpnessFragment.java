/*
 * Fragment with a seek bar and left/right step buttons for a sharpness value centered on progress
 * 50; the text shows progress minus 50. The starting point comes from TextStyleDefaults.spacing,
 * read when the view is created and again whenever the fragment becomes visible. onCreateView
 * finds the views, onViewCreated attaches listeners, and onDestroyView detaches and drops them, so
 * the handlers null-check each view. The seek bar is looked up and wired only in portrait
 * orientation. Committed values reach the listener through onStopTrackingTouch, which the step
 * buttons also call after moving the bar by one.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.infographicmaker.R;

public class SharpnessFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    private static final int MIN_SHARPNESS_PROGRESS = 0;

    public ImageView leftButton;
    public ImageView rightButton;
    public SeekBar sharpnessSeekBar;
    public TextView valueText;
    public EditorListener2 listener;
    /**
     * Signed value shown in the text, progress minus 50, or 0 inside the dead zone.
     */
    public int displayValue = MIN_SHARPNESS_PROGRESS;
    /**
     * Raw progress sent to the listener; a user drag inside the 45 to 55 dead zone snaps it to 50.
     */
    public int sharpnessValue = MIN_SHARPNESS_PROGRESS;

    public final void adjustProgressAndText() {
        try {
            // Orientation 1 is portrait, the only orientation in which the seek bar exists.
            if (activity.getResources().getConfiguration().orientation == 1 && sharpnessSeekBar != null) {
                int progress = (int) TextStyleDefaults.spacing;
                sharpnessSeekBar.setProgress(progress);
            }

            displayValue = (int) TextStyleDefaults.spacing;
            if (valueText != null) {
                // Values from 45 to 55 show as 0, others as value minus 50: spacing 48 shows 0, 70
                // shows 20 and 30 shows -20. With no text view, displayValue keeps the raw
                // spacing.
                if (displayValue < 45 || displayValue > 55) {
                    displayValue -= 50;
                    valueText.setText(String.valueOf(displayValue));
                } else {
                    displayValue = MIN_SHARPNESS_PROGRESS;
                    valueText.setText(String.valueOf(displayValue));
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    private void handleCancelClick() {
        try {
            FragmentManager parentFragmentManager = getFragmentManager();
            // Pops the parent back stack when it has entries; otherwise nothing is popped.
            if (parentFragmentManager != null && parentFragmentManager.getBackStackEntryCount() > 0) {
                parentFragmentManager.popBackStack();
            } else {
                getChildFragmentManager().getBackStackEntryCount();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    private void handleLeftControlClick() {
        if (getResources().getConfiguration().orientation == 1) {
            // Stops at 0. setProgress fires onProgressChanged with fromUser false, which stores
            // the raw progress in sharpnessValue before onStopTrackingTouch forwards it.
            if (sharpnessSeekBar != null && sharpnessSeekBar.getProgress() != 0) {
                sharpnessSeekBar.setProgress(sharpnessSeekBar.getProgress() - 1);
                onStopTrackingTouch(sharpnessSeekBar);
            }
        }
    }

    private void handleRightControlClick() {
        if (getResources().getConfiguration().orientation == 1) {
            // Stops at the bar's maximum; the value is forwarded the same way as for the left
            // button.
            if (sharpnessSeekBar != null && sharpnessSeekBar.getProgress() != sharpnessSeekBar.getMax()) {
                sharpnessSeekBar.setProgress(sharpnessSeekBar.getProgress() + 1);
                onStopTrackingTouch(sharpnessSeekBar);
            }
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.sticker_adjustment_fragment, viewGroup, false);
        try {
            leftButton = (ImageView) inflate.findViewById(R.id.btnControlLeft);
            rightButton = (ImageView) inflate.findViewById(R.id.btnControlRight);
            valueText = (TextView) inflate.findViewById(R.id.txtValue);
            if (valueText != null) {
                int spacing = (int) TextStyleDefaults.spacing;
                displayValue = spacing;
                // Here only exactly 50 maps to 0: spacing 48 shows -2 on creation, while
                // adjustProgressAndText shows 0 for it.
                if (spacing == 50) {
                    displayValue = MIN_SHARPNESS_PROGRESS;
                    valueText.setText(String.valueOf(MIN_SHARPNESS_PROGRESS));
                } else {
                    displayValue = spacing - 50;
                    valueText.setText(String.valueOf(displayValue));
                }
            }
            if (getResources().getConfiguration().orientation == 1) {
                sharpnessSeekBar = (SeekBar) inflate.findViewById(R.id.sbControl);
                // The change listener is attached later in onViewCreated, so this initial
                // setProgress does not update sharpnessValue.
                sharpnessSeekBar.setProgress((int) TextStyleDefaults.spacing);
                if (sharpnessSeekBar != null && AppUtils.isContextValid(activity) && isAdded()) {
                    sharpnessSeekBar.setThumb(ContextCompat.getDrawable(activity, R.drawable.ic_bkg_option_thumb));
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return inflate;
    }

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Detaching listeners and clearing the fields lets the views be released with the view
     * hierarchy; later handler calls then see null and skip.
     */
    public void onDestroyView() {
        super.onDestroyView();
        if (sharpnessSeekBar != null) {
            sharpnessSeekBar.setOnSeekBarChangeListener(null);
            sharpnessSeekBar = null;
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

    public void onDetach() {
        super.onDetach();
    }

    /**
     * Programmatic changes (fromUser false), or a missing text view, store the raw progress and
     * show progress minus 50 with no dead zone. User drags apply the 45 to 55 dead zone: dragging
     * to 53 shows 0 and stores 50, while dragging to 60 shows 10 and stores 60.
     */
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        if (valueText != null) {
            valueText.setText("");
        }
        displayValue = MIN_SHARPNESS_PROGRESS;
        displayValue = seekBar.getProgress();
        TextView textView = valueText;
        if (textView == null || !z) {
            sharpnessValue = seekBar.getProgress();
            TextView textView2 = valueText;
            if (textView2 != null) {
                textView2.setText(String.valueOf(seekBar.getProgress() - 50));
                return;
            }
            return;
        }
        int i2 = displayValue;
        if (i2 < 45 || i2 > 55) {
            displayValue = i2 - 50;
            sharpnessValue = seekBar.getProgress();
            valueText.setText(String.valueOf(displayValue));
            return;
        }
        displayValue = MIN_SHARPNESS_PROGRESS;
        sharpnessValue = 50;
        textView.setText(String.valueOf(MIN_SHARPNESS_PROGRESS));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Sends the last stored value with the tag "Sharpness"; nothing is sent while no listener is
     * set.
     */
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onTagChanged(sharpnessValue, "Sharpness");
        }
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The change listener is attached only in portrait, matching where the bar is looked up.
        if (getResources().getConfiguration().orientation == 1 && sharpnessSeekBar != null) {
            sharpnessSeekBar.setOnSeekBarChangeListener(this);
        }
        if (leftButton != null && rightButton != null) {
            leftButton.setOnClickListener(this);
            rightButton.setOnClickListener(this);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                handleCancelClick();
                return;
            case R.id.btnControlLeft:
                handleLeftControlClick();
                return;
            case R.id.btnControlRight:
                handleRightControlClick();
                return;
            default:
                return;
        }
    }

    /**
     * Refreshes the bar and text from the shared spacing each time the fragment is shown.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            adjustProgressAndText();
        }
    }
}
