/*
 * Keeps one 0-100 opacity value in a static shared by the panel's tabs and mirrors it into a
 * SeekBar and a label. The bar and the two arrow buttons change the bar. The label follows every
 * move, but the value is stored and sent to listener only when a drag ends or an arrow is tapped.
 * Which static and which callback are used depends on whether the parent fragment is the text
 * shadow panel.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.infographicmaker.R;

/**
 * Opacity tab of the element panels: a 0-100 bar with one-step buttons. The value shared by the
 * panel's tabs is Constant.opacity; the "opacity" argument sets it. Changes go out through
 * listener.onOpacityChanged. In the text shadow panel the value is the shadow's opacity
 * (TextStyleDefaults.warpAmount, sent through listener.onAlphaChanged).
 */
public class OpacityFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public EditorListener2 listener;
    public ImageView btnCancel, btnControlLeft, btnControlRight;
    public SeekBar seekBar;
    public TextView txtValue;

    /** True inside the text shadow panel. */
    public final boolean isShadowOpacity() {
        return getParentFragment() instanceof TextShadowFragment;
    }

    /** Pushes the shared value into the bar and the label. */
    public final void refreshOpacityValue() {
        int value = isShadowOpacity() ? TextStyleDefaults.warpAmount : Constant.opacity;
        if (seekBar != null) seekBar.setProgress(value);
        if (txtValue != null) txtValue.setText(String.valueOf(value));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // An "opacity" argument overwrites the shared value before the view reads it; without it,
        // the value left by the last edit is kept.
        if (args != null && args.containsKey("opacity")) Constant.opacity = args.getInt("opacity");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_control_fragment, container, false);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnControlLeft = view.findViewById(R.id.btnControlLeft);
        btnControlRight = view.findViewById(R.id.btnControlRight);
        seekBar = view.findViewById(R.id.sbControl);
        txtValue = view.findViewById(R.id.txtValue);
        seekBar.setMax(100);
        refreshOpacityValue();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnCancel.setOnClickListener(this);
        btnControlLeft.setOnClickListener(this);
        btnControlRight.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshed each time the tab becomes visible, since another tab may have changed the
        // shared static in the meantime.
        if (isVisibleToUser) refreshOpacityValue();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnCancel) {
            if (listener != null) listener.onClosePanel();
        } else if (seekBar != null && (id == R.id.btnControlLeft || id == R.id.btnControlRight)) {
            // setProgress clamps to 0-100, so a left tap at 0 stays at 0; for example, 40 with the
            // right arrow becomes 41.
            seekBar.setProgress(seekBar.getProgress() + (id == R.id.btnControlRight ? 1 : -1));
            // Called by hand so an arrow tap stores and sends the value as if a drag had ended.
            onStopTrackingTouch(seekBar);
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Only the label follows the drag; nothing is stored here.
        if (txtValue != null) txtValue.setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        // In the shadow panel the value goes to warpAmount and onAlphaChanged and the method
        // returns, leaving Constant.opacity unchanged.
        if (isShadowOpacity()) {
            TextStyleDefaults.warpAmount = bar.getProgress();
            if (listener != null) listener.onAlphaChanged(bar.getProgress());
            return;
        }
        Constant.opacity = bar.getProgress();
        if (listener != null) listener.onOpacityChanged(bar.getProgress());
    }
}
