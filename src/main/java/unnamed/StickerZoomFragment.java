/*
 * Shows a sticker zoom control made of a ruler picker (portrait only), step buttons, a value label
 * and a cancel button, and reports the chosen size through zoomCallback. Ruler positions and zoom
 * values are mirrored through toZoomValue, so moving the ruler one way raises the zoom. The shared
 * value lives in TextStyleDefaults. applyZoomValue derives tiltY from skewAngle and tiltX, clamps
 * it and shows it whenever the view is created or the fragment becomes visible. The buttons go
 * through setZoomValue and ruler drags through onItemChanged, and both convert a ruler position to
 * a zoom value before calling onTabSelected.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.infographicmaker.R;
import com.ui.view.rulerpicker.RulerValuePicker;

public class StickerZoomFragment extends BaseFragment implements View.OnClickListener, SelectionCallback2 {
    public ImageView btnZoomIn, btnZoomOut;
    public TextView txtValue;
    public EditorListener2 zoomCallback;
    /**
     * Holds the last ruler value reported while dragging, starting at 0.
     */
    public float valueOld = 0;
    public RulerValuePicker rulerPicker;
    public ImageView btnCancel;

    // The ruler runs opposite to the zoom value, mirrored around 1024.
    public static int toZoomValue(int originValue) {
        // For inputs from 19 to 1024 this is 1043 minus the input and its own inverse, so one call
        // converts either way. For example, 1000 gives 43 and 43 gives 1000.
        return 19 + Math.abs(originValue - 1024);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frame_sticker_zoom_fragment, container, false);
        // Any lookup failure is caught, so the view is still returned with some fields left null.
        // rulerPicker is looked up only in portrait and stays null in landscape.
        try {
            btnZoomIn = view.findViewById(R.id.btnZoomIn);
            btnZoomOut = view.findViewById(R.id.btnZoomOut);
            txtValue = view.findViewById(R.id.txtValue);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                rulerPicker = view.findViewById(R.id.rulerPickerSize);
                btnCancel = view.findViewById(R.id.btnCancel);
            } else {
                btnCancel = view.findViewById(R.id.btnCancel);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (btnZoomIn != null && btnZoomOut != null) {
            btnZoomIn.setOnClickListener(this);
            btnZoomOut.setOnClickListener(this);
        }
        if (btnCancel != null) {
            btnCancel.setOnClickListener(this);
        }
        if (isAdded()) {
            // The ruler is set up only in portrait, matching where rulerPicker was looked up.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                rulerPicker.setValuePickerListener(this);
                rulerPicker.rulerView.longLineRatio = 0.8F;
                rulerPicker.rulerView.shortLineRatio = 0.4F;
                float maxLineHeight = rulerPicker.rulerView.maxLineHeight;
                // A maxLineHeight of 50 gives long lines of 40 and short lines of 20.
                rulerPicker.rulerView.longLineHeight = (int) (0.8F * maxLineHeight);
                rulerPicker.rulerView.shortLineHeight = (int) (maxLineHeight * 0.4F);
                rulerPicker.rulerView.invalidate();
            }
        }
        applyZoomValue();
    }

    public final void applyZoomValue() {
        // The three branches set tiltY to the larger of skewAngle and tiltX.
        if (TextStyleDefaults.skewAngle == TextStyleDefaults.tiltX) {
            TextStyleDefaults.tiltY = TextStyleDefaults.skewAngle;
        } else if (TextStyleDefaults.skewAngle > TextStyleDefaults.tiltX) {
            TextStyleDefaults.tiltY = TextStyleDefaults.skewAngle;
        } else if (TextStyleDefaults.skewAngle < TextStyleDefaults.tiltX) {
            TextStyleDefaults.tiltY = TextStyleDefaults.tiltX;
        }
        // The result is clamped to 20 through 1024, so 5 becomes 20 and 2000 becomes 1024.
        if (TextStyleDefaults.tiltY <= 20) {
            TextStyleDefaults.tiltY = 20;
        } else if (TextStyleDefaults.tiltY >= 1024) {
            TextStyleDefaults.tiltY = 1024;
        }
        try {
            if (rulerPicker != null) {
                // The ruler gets the mirrored position while the label shows tiltY itself. For
                // example, a tiltY of 1000 selects 43 and displays 1000.
                rulerPicker.selectValue(toZoomValue((int) TextStyleDefaults.tiltY));
            }
            if (txtValue != null) {
                txtValue.setText(String.valueOf((int) TextStyleDefaults.tiltY));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    /**
     * The value is a ruler position. The ruler moves only in portrait, while the callback and the
     * label receive the converted zoom value, and onTabSelected is called before onLoadStart.
     */
    public final void setZoomValue(int value) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (rulerPicker != null) {
                rulerPicker.selectValue(value);
            }
        }
        if (zoomCallback != null) {
            zoomCallback.onTabSelected(toZoomValue(value));
            zoomCallback.onLoadStart();
        }
        if (txtValue != null) {
            txtValue.setText(String.valueOf(toZoomValue(value)));
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            applyZoomValue();
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnZoomIn: {
                // Lowering the position by one raises the zoom by one, so 43 becomes 42 and the
                // zoom goes from 1000 to 1001. This stops at the ruler's minimum.
                if (rulerPicker != null) {
                    if (rulerPicker.getCurrentValue() != rulerPicker.getMinValue()) {
                        setZoomValue(rulerPicker.getCurrentValue() - 1);
                    }
                }
                break;
            }
            case R.id.btnZoomOut: {
                // Raising the position lowers the zoom, and this stops at 1024, which maps to a
                // zoom of 19.
                if (rulerPicker != null) {
                    if (rulerPicker.getCurrentValue() != 1024) {
                        setZoomValue(rulerPicker.getCurrentValue() + 1);
                    }
                }
                break;
            }
            case R.id.btnCancel: {
                // In portrait the panel is closed through the callback. Otherwise the parent
                // manager's back stack is popped when it has entries.
                if (this.isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (zoomCallback != null) {
                        zoomCallback.onClosePanel();
                    }
                } else {
                    try {
                        FragmentManager fragmentManager = getFragmentManager();
                        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                            fragmentManager.popBackStack();
                        } else {
                            getChildFragmentManager().getBackStackEntryCount();
                        }
                    } catch (Throwable e2) {
                        e2.printStackTrace();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onItemChanged(int currentNumber, boolean dragged) {
        if (txtValue != null) {
            if (dragged) {
                txtValue.setText(String.valueOf(toZoomValue(Math.max(currentNumber, 20))));
            }
        }
        if (dragged) {
            if (rulerPicker != null) {
                if (zoomCallback != null) {
                    // Comparing with valueOld keeps repeated events at the same ruler value from
                    // calling onTabSelected again.
                    if (valueOld != rulerPicker.getCurrentValue()) {
                        if (currentNumber >= 20) {
                            zoomCallback.onTabSelected(toZoomValue(currentNumber));
                            valueOld = rulerPicker.getCurrentValue();
                        } else {
                            // The ruler is snapped back to position 20 so it cannot rest below the
                            // allowed range.
                            rulerPicker.selectValue(20);
                            zoomCallback.onTabSelected(toZoomValue(20));
                            valueOld = rulerPicker.getCurrentValue();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Drops the references to the widgets of the destroyed view.
        if (btnZoomIn != null) {
            btnZoomIn = null;
        }
        if (btnZoomOut != null) {
            btnZoomOut = null;
        }
        if (btnCancel != null) {
            btnCancel.setOnClickListener(null);
            btnCancel = null;
        }
    }

    @Override
    public final void onItemSelected(int currentNumber) {
        // Signals onLoadStart when a selection ends, without reporting a value.
        if (zoomCallback != null) {
            zoomCallback.onLoadStart();
        }
    }
}
