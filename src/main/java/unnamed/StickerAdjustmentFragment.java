/*
 * Lets the user step one integer value with a seek bar and two arrow buttons, and reports each
 * settled value to the callback under the tag "Vignette". The starting value is
 * TextStyleDefaults.minScale truncated to an int, so 37.8 shows as 37. The seek bar is bound only
 * in portrait (orientation 1), so in landscape the arrows change nothing. During a drag only the
 * label updates; the callback hears only from onStopTrackingTouch, which the arrows also call.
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

public class StickerAdjustmentFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public EditorListener2 callback;
    public TextView valueText;
    public SeekBar seekBar;
    public ImageView leftButton;
    public ImageView rightButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sticker_adjustment_fragment, container, false);
        try {
            leftButton = (ImageView) rootView.findViewById(R.id.btnControlLeft);
            rightButton = (ImageView) rootView.findViewById(R.id.btnControlRight);
            valueText = (TextView) rootView.findViewById(R.id.txtValue);
            if (valueText != null) {
                // The label shows the starting value even in landscape, where no seek bar is
                // bound.
                valueText.setText(String.valueOf((int) TextStyleDefaults.minScale));
            }
            if (getResources().getConfiguration().orientation == 1) {
                seekBar = (SeekBar) rootView.findViewById(R.id.sbControl);
                seekBar.setProgress((int) TextStyleDefaults.minScale);
                if (seekBar != null && AppUtils.isContextValid(context) && isAdded()) {
                    seekBar.setThumb(ContextCompat.getDrawable(context, R.drawable.ic_bkg_option_thumb));
                }
            }
        }
        catch (Throwable ex) {
            ex.printStackTrace();
        }
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getResources().getConfiguration().orientation == 1 && seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }
        if (leftButton != null && rightButton != null) {
            leftButton.setOnClickListener(this);
            rightButton.setOnClickListener(this);

        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Listeners are removed and references dropped so the destroyed views are not held;
        // afterwards updateValueText finds a null label and does nothing.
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
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (valueText != null) {
            valueText.setText("");
        }
        // Also runs for setProgress calls made by the arrows and updateValueText when the value
        // changes, keeping the label in step with the bar.
        int seekBarValue = seekBar.getProgress();
        if (valueText != null) {
            valueText.setText(String.valueOf(seekBarValue));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // A value is sent only when a callback is set; the arrow handlers call this directly so
        // each step is reported at once.
        if (callback != null) {
            callback.onTagChanged(seekBar.getProgress(), "Vignette");
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                try {
                    // Pops the parent back stack only when it holds at least one entry.
                    FragmentManager fm = getFragmentManager();
                    if (fm != null && fm.getBackStackEntryCount() > 0) {
                        fm.popBackStack();

                    } else {
                        FragmentManager childFm = getChildFragmentManager();
                        childFm.getBackStackEntryCount();
                    }

                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
                break;

            case R.id.btnControlLeft:
                if (getResources().getConfiguration().orientation == 1) {
                    // Steps stay within 0 and the bar's maximum. At 0 the left arrow does nothing;
                    // at 40 with a maximum of 100, the right arrow moves to 41 and reports 41.
                    if (seekBar != null && seekBar.getProgress() != 0) {
                        seekBar.setProgress(seekBar.getProgress() - 1);
                        onStopTrackingTouch(seekBar);
                    }
                }
                break;

            case R.id.btnControlRight:
                if (getResources().getConfiguration().orientation == 1) {
                    if (seekBar != null && seekBar.getProgress() != seekBar.getMax()) {
                        seekBar.setProgress(seekBar.getProgress() + 1);
                        onStopTrackingTouch(seekBar);

                    }
                }
                break;
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Being hidden changes nothing; only becoming visible resyncs from TextStyleDefaults.
        if (isVisibleToUser) {
            updateValueText();
        }
    }

    public final void updateValueText() {
        try {
            if (valueText != null) {
                // The bar is reset only while attached and in portrait, while the label is reset
                // whenever it exists. Resetting the bar refreshes the label through
                // onProgressChanged but never calls the callback, because onStopTrackingTouch is
                // not invoked.
                if (isAdded() && context.getResources().getConfiguration().orientation == 1) {
                    if (seekBar != null) {
                        seekBar.setProgress((int) TextStyleDefaults.minScale);
                    }
                }
                valueText.setText(String.valueOf((int) TextStyleDefaults.minScale));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
