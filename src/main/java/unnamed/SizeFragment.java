package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.infographicmaker.R;

/**
 * Size tab of the text panel: the text size (TextStyleDefaults.curveRadius, filled from the sticker's size) on a bar with one-step buttons; changes go out through listener.onSizeChanged.
 */
public class SizeFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public EditorListener2 listener;
    public AppCompatSeekBar seekBar;
    public TextView valueText;
    public ImageView btnCancel, btnLess, btnMore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_control_fragment, container, false);
        seekBar = view.findViewById(R.id.sbControl);
        valueText = view.findViewById(R.id.txtValue);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnLess = view.findViewById(R.id.btnControlLeft);
        btnMore = view.findViewById(R.id.btnControlRight);
        seekBar.setMax(200);
        restoreState();
        seekBar.setOnSeekBarChangeListener(this);
        btnCancel.setOnClickListener(this);
        btnLess.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        return view;
    }

    public final void restoreState() {
        if (seekBar != null) {
            seekBar.setProgress((int) TextStyleDefaults.curveRadius);
        }
        if (valueText != null) {
            valueText.setText(String.valueOf((int) TextStyleDefaults.curveRadius));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnCancel) {
            if (listener != null) {
                listener.onClosePanel();
            }
        } else if (id == R.id.btnControlLeft) {
            seekBar.setProgress(seekBar.getProgress() - 1);
            onStopTrackingTouch(seekBar);
        } else if (id == R.id.btnControlRight) {
            seekBar.setProgress(seekBar.getProgress() + 1);
            onStopTrackingTouch(seekBar);
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        valueText.setText(String.valueOf(progress));
        if (fromUser) {
            onStopTrackingTouch(bar);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        TextStyleDefaults.curveRadius = bar.getProgress();
        if (listener != null) {
            listener.onSizeChanged(bar.getProgress());
        }
    }
}
