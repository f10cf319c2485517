/*
 * Contrast panel built around a SeekBar whose progress is shown as progress minus 50, so the
 * middle value 50 reads 0. Its starting progress comes from the static TextStyleDefaults.offsetY,
 * read in onCreateView and again in refreshProgress whenever the fragment becomes visible.
 * Dragging and the two arrow buttons change the progress; onProgressChanged keeps valueText and
 * lastProgress in step, and onStopTrackingTouch sends lastProgress to listener under the tag
 * "Contrast". Views are found in onCreateView, get their listeners in onViewCreated and lose them
 * in onDestroyView.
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

import com.infographicmaker.R;

public class ContrastFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public SeekBar seekBar;
    public ImageView leftButton;
    public ImageView rightButton;
    public TextView valueText;
    public EditorListener2 listener;

    /**
     * value is the number shown to the user (progress minus 50), while lastProgress is the raw
     * progress that onStopTrackingTouch will report.
     */
    public int value = 0;
    public int lastProgress = 0;

    public final void refreshProgress()
    {
        try {
            if (this.isAdded()) {
                // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, so in landscape only the
                // label is refreshed and the bar keeps its position.
                if (baseActivity.getResources().getConfiguration().orientation == 1 && seekBar != null) {
                    seekBar.setProgress((int) TextStyleDefaults.offsetY);
                }
            }

            // Example: offsetY 70 gives the label 20, offsetY 50 gives 0 and offsetY 30 gives -20.
            value = (int) TextStyleDefaults.offsetY;

            if (valueText != null) {
                if (value == 50) {
                    value = 0;
                    valueText.setText(String.valueOf(0));
                } else {
                    value = value - 50;
                    valueText.setText(String.valueOf(value));
                }
            }
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnControlLeft:

                // One step down per tap, stopping at 0. A setProgress call from code fires
                // onProgressChanged with fromUser false, which sets lastProgress. No touch ends
                // here, so onStopTrackingTouch is called directly to report it. Progress 50
                // becomes 49, the label reads -1 and 49 is sent.
                if (this.isAdded()) {
                    if (getResources().getConfiguration().orientation == 1 && seekBar != null) {
                        if (seekBar.getProgress() != 0) {
                            seekBar.setProgress(seekBar.getProgress() - 1);
                            onStopTrackingTouch(seekBar);
                        }
                    }
                }

                break;
            case R.id.btnControlRight:

                if (this.isAdded()) {
                    if (getResources().getConfiguration().orientation == 1 && seekBar != null) {
                        // Same as the left button, but stopping at the bar's maximum instead of 0.
                        if (seekBar.getProgress() != seekBar.getMax()) {
                            seekBar.setProgress(seekBar.getProgress() + 1);
                            onStopTrackingTouch(seekBar);
                        }
                    }
                }

                break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.sticker_adjustment_fragment, viewGroup, false);
        try {
            this.leftButton = (ImageView) inflate.findViewById(R.id.btnControlLeft);
            this.rightButton = (ImageView) inflate.findViewById(R.id.btnControlRight);
            this.valueText = (TextView) inflate.findViewById(R.id.txtValue);
            if (this.valueText != null) {
                value = (int) TextStyleDefaults.offsetY;
                if (value == 50) {
                    value = 0;
                    this.valueText.setText(String.valueOf(value));
                } else {
                    value = value - 50;
                    this.valueText.setText(String.valueOf(value));
                }
            }
            this.seekBar = (SeekBar) inflate.findViewById(R.id.sbControl);
            this.seekBar.setProgress((int) TextStyleDefaults.offsetY);
            // The custom thumb is set only while the activity is usable and the fragment is
            // attached.
            if (this.seekBar != null && AppUtils.isContextValid(baseActivity) && isAdded()) {
                this.seekBar.setThumb(ContextCompat.getDrawable(baseActivity, R.drawable.ic_bkg_option_thumb));
            }
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar= null;
        }
        if (leftButton != null) {
            leftButton.setOnClickListener(null);
            leftButton = null;
        }
        if (rightButton != null) {
            rightButton.setOnClickListener(null);
            rightButton = null;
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
    public final void onProgressChanged(SeekBar seekBar2, int n, boolean fromUser) {
        valueText.setText("");
        value = 0;
        value = seekBar2.getProgress();
        // Only user drags snap: any progress from 45 to 55 shows 0 and stores 50, so dragging to
        // 53 reports 50, while dragging to 60 shows 10 and reports 60. Code-driven changes never
        // snap, so 53 shows 3.
        if (valueText != null && fromUser) {
            if (value >= 45 && value <= 55) {
                value = 0;
                lastProgress = 50;
                valueText.setText(String.valueOf(0));
            } else {
                value = value - 50;
                lastProgress = seekBar2.getProgress();
                valueText.setText(String.valueOf(value));
            }
        } else {
            lastProgress = seekBar2.getProgress();
            if (valueText != null) {
                valueText.setText(String.valueOf(seekBar2.getProgress() - 50));
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar2) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar2) {
        if (listener != null) {
            // The listener gets the raw progress, with 50 meaning no change, not the offset shown
            // in valueText.
            listener.onTagChanged(lastProgress, "Contrast");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Listeners are attached here and cleared in onDestroyView, so the destroyed views no
        // longer call into this fragment.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }
        if (leftButton != null && rightButton != null) {
            leftButton.setOnClickListener(this);
            rightButton.setOnClickListener(this);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            refreshProgress();
        }
    }
}
