/*
 * Shows one seek bar with left and right step buttons to edit a single value held in the static
 * TextStyleDefaults.translateX, which every instance shares. onCreate seeds that value from the
 * "opacity" argument, onCreateView puts it into the bar and label, and onViewCreated attaches the
 * listeners. The same sbControl view is kept in seekBar in portrait and in landscapeSeekBar
 * otherwise, and each method picks the field by the same orientation test. Dragging only updates
 * the label; the value reaches the listener when a drag ends or a step button is tapped, both
 * through onStopTrackingTouch.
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

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.FragmentManager;

import com.infographicmaker.R;

public class OpacityControlFragment extends BaseFragment
        implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public EditorListener2 listener;
    public ImageView btnCancel;
    /**
     * Set only when the view was built outside portrait, while seekBar is set only in portrait, so
     * at most one of the two is non-null per view.
     */
    public AppCompatSeekBar landscapeSeekBar;
    public TextView txtValue;
    public ImageView btnControlRight;
    public ImageView btnControlLeft;
    public SeekBar seekBar;

    /**
     * Pushes the shared value, narrowed with an (int) cast, back into the bar for the current
     * orientation and into the label. It runs when the fragment becomes visible, and any Throwable
     * is printed and ignored.
     */
    public final void refreshOpacity() {
        try {
            // A fragment that is not added fails this test before the orientation is read, and so
            // takes the landscapeSeekBar branch.
            if (isAdded() && getResources().getConfiguration().orientation ==
                    Configuration.ORIENTATION_PORTRAIT) {

                if (seekBar != null) {
                    seekBar.setProgress((int) TextStyleDefaults.translateX);
                }
            } else {
                if (landscapeSeekBar != null) {
                    landscapeSeekBar.setProgress((int) TextStyleDefaults.translateX);
                }
            }

            if (txtValue != null) {
                txtValue.setText(String.valueOf((int) TextStyleDefaults.translateX));
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                // In portrait the listener is asked to close the panel. Otherwise, or when the
                // fragment is not added, this fragment manager's back stack is popped if it has
                // entries, and nothing closes when it is empty.
                if (!isAdded() || getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    try {
                        FragmentManager fragmentManager = getFragmentManager();
                        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                            fragmentManager.popBackStack();
                        } else {
                            getChildFragmentManager().getBackStackEntryCount();
                        }
                    } catch (Throwable e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else if (listener != null) {
                    listener.onClosePanel();
                }
                break;
            case R.id.btnControlRight:
                if (!isAdded() || getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    // Steps stop at the bar's max: with progress 99 of 100, one tap gives 100 and
                    // further taps do nothing. Calling onStopTrackingTouch afterwards makes a tap
                    // report to the listener just as a finished drag does.
                    if (landscapeSeekBar != null && landscapeSeekBar.getProgress() != landscapeSeekBar.getMax()) {
                        landscapeSeekBar.getProgress();
                        StringUtils.increaseProgress(landscapeSeekBar, 1);
                        onStopTrackingTouch(landscapeSeekBar);
                        break;
                    }
                } else if (seekBar != null && seekBar.getProgress() != seekBar.getMax()) {
                    seekBar.getProgress();
                    seekBar.setProgress(seekBar.getProgress() + 1);
                    onStopTrackingTouch(seekBar);
                    break;
                }
                break;
            case R.id.btnControlLeft:
                if (!isAdded() || getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    // Mirrors the right button but stops at 0.
                    if (landscapeSeekBar != null && landscapeSeekBar.getProgress() != 0) {
                        landscapeSeekBar.getProgress();
                        StringUtils.decreaseProgress(landscapeSeekBar, 1);
                        onStopTrackingTouch(landscapeSeekBar);
                        break;
                    }
                } else if (seekBar != null && seekBar.getProgress() != 0) {
                    seekBar.getProgress();
                    seekBar.setProgress(seekBar.getProgress() - 1);
                    onStopTrackingTouch(seekBar);
                    break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the shared value is left as the last panel set it.
        if (args != null) {
            TextStyleDefaults.translateX = args.getInt("opacity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_control_fragment, container, false);
        // Any Throwable while binding is printed and the inflated view is still returned, so
        // fields after the failing step stay null and later null checks skip them.
        try {
            txtValue = (TextView) view.findViewById(R.id.txtValue);
            btnControlRight = (ImageView) view.findViewById(R.id.btnControlRight);
            btnControlLeft = (ImageView) view.findViewById(R.id.btnControlLeft);

            if (isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                seekBar = (SeekBar) view.findViewById(R.id.sbControl);
                btnCancel = (ImageView) view.findViewById(R.id.btnCancel);
                seekBar.setProgress((int) TextStyleDefaults.translateX);
                if (seekBar != null && AppUtils.isContextValid(context) && isAdded()) {
                    seekBar.setThumb(ContextCompat.getDrawable(context, R.drawable.ic_bkg_option_thumb));
                }

            } else {
                btnCancel = (ImageView) view.findViewById(R.id.btnCancel);
                landscapeSeekBar = (AppCompatSeekBar) view.findViewById(R.id.sbControl);
                landscapeSeekBar.setProgress((int) TextStyleDefaults.translateX);
                if (landscapeSeekBar != null && AppUtils.isContextValid(context) && isAdded()) {
                    landscapeSeekBar.setThumb(ContextCompat.getDrawable(context, R.drawable.ic_bkg_option_thumb));
                }

            }

            txtValue.setText(String.valueOf((int) TextStyleDefaults.translateX));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Unhooks listeners and drops every view reference, leaving the fields null until the next
     * onCreateView; the null checks in the other methods rely on this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }

        if (landscapeSeekBar != null) {
            landscapeSeekBar.setOnSeekBarChangeListener(null);
            landscapeSeekBar = null;
        }

        if (btnCancel != null) {
            btnCancel.setOnClickListener(null);
            btnCancel = null;
        }

        if (txtValue != null) {
            txtValue = null;
        }

        if (btnControlLeft != null) {
            btnControlLeft.setOnClickListener(null);
            btnControlLeft = null;
        }

        if (btnControlRight != null) {
            btnControlRight.setOnClickListener(null);
            btnControlRight = null;
        }

        if (txtValue != null) {
            txtValue = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setUserVisibleHint(boolean isUserVisible) {
        // Only a change to visible refreshes the views; hiding leaves them as they are.
        super.setUserVisibleHint(isUserVisible);
        if (isUserVisible) {
            refreshOpacity();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the label follows the bar while it moves; the listener is not told until
        // onStopTrackingTouch.
        if (txtValue != null) {
            txtValue.setText(String.valueOf(seekBar.getProgress()));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Reports the progress with onBrightnessChanged and then calls onClearAll, in that order.
        // With no listener set, the change goes nowhere.
        if (listener != null) {
            listener.onBrightnessChanged(seekBar.getProgress());
            listener.onClearAll();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The step buttons are registered only when both were found; outside portrait, the cancel
        // button and the bar are likewise registered only together.
        if (btnControlRight != null && btnControlLeft != null) {
            btnControlRight.setOnClickListener(this);
            btnControlLeft.setOnClickListener(this);
        }

        if (isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (seekBar != null) {
                seekBar.setOnSeekBarChangeListener(this);
            }
            if (btnCancel != null) {
                btnCancel.setOnClickListener(this);
            }

        } else {
            if (btnCancel != null && landscapeSeekBar != null) {
                btnCancel.setOnClickListener(this);
                landscapeSeekBar.setOnSeekBarChangeListener(this);
            }
        }
    }
}
