/*
 * Brightness control fragment that shows a 0–100 style slider as a value centred on zero and
 * reports the raw slider position to an EditorListener2 callback. The shared value
 * TextStyleDefaults.offsetX seeds both the slider and the label when the view is built and again
 * whenever the fragment becomes visible. The slider and its listener exist only in portrait, and
 * the view is wired in two steps: onCreateView finds the views, then onViewCreated attaches the
 * listeners. Both the step buttons and the slider end at onStopTrackingTouch, which sends the
 * latest progressValue with the tag "Brightness".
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

import com.infographicmaker.R;

import java.util.Objects;

public class BrightnessFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener{

    public ImageView btnLeft;
    public ImageView btnRight;
    public EditorListener2 callback;

    public TextView txtValue;
    public int currentValue = 0;
    public SeekBar seekBar;
    public int progressValue = 0;

    /**
     * Re-reads TextStyleDefaults.offsetX and pushes it into the slider and label, so edits made
     * elsewhere show up when the tab becomes visible again.
     */
    public final void applyStoredValue() {
        try
        {
            // The slider is only found in portrait, so in landscape only the label is refreshed.
            if(isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if(seekBar!=null){
                    seekBar.setProgress((int) TextStyleDefaults.offsetX);
                }
            }

            // The label shows the stored position minus 50, for example 50 → 0, 70 → 20 and 30 →
            // -20.
            int progress = (int) TextStyleDefaults.offsetX;

            currentValue = progress;
            if(txtValue != null) {
                if (progress == 50) {
                    currentValue = 0;
                    txtValue.setText(String.valueOf(currentValue));
                } else {
                    int origValue = progress - 50;
                    currentValue = origValue;
                    txtValue.setText(String.valueOf(currentValue));
                }
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()){
            case R.id.btnControlLeft:
                // Step buttons only act in portrait because the slider is null otherwise.
                if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                    if (seekBar != null) {
                        // Stops at 0 so the step never goes below the slider's minimum.
                        if (seekBar.getProgress() == 0){
                            return;
                        }

                        // A programmatic setProgress reaches onProgressChanged with fromUser
                        // false, so the exact position is stored without snapping.
                        seekBar.setProgress(seekBar.getProgress()-1);
                        // Calling this by hand is what sends the new value to the callback,
                        // because no touch gesture ends after a button step.
                        onStopTrackingTouch(seekBar);
                    }

                }

                break;
            case R.id.btnControlRight:
                if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                    if (seekBar != null) {
                        // Stops at the slider's max so the step never goes past the top.
                        if (seekBar.getProgress() == seekBar.getMax())
                            return;
                        seekBar.setProgress(seekBar.getProgress()+1);
                        onStopTrackingTouch(seekBar);
                    }

                }

                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View viewRoot = inflater.inflate(R.layout.sticker_adjustment_fragment, container, false);

        try
        {
            btnLeft = viewRoot.findViewById(R.id.btnControlLeft);
            btnRight = viewRoot.findViewById(R.id.btnControlRight);

            txtValue = viewRoot.findViewById(R.id.txtValue);

            if(txtValue != null){

                // Same centring as applyStoredValue: stored 65 is shown as 15.
                int progress = (int) TextStyleDefaults.offsetX;

                currentValue = progress;
                if (progress == 50){
                    currentValue = 0;
                    txtValue.setText(String.valueOf(currentValue));
                }else{
                    int origValue = progress - 50;
                    currentValue = origValue;
                    txtValue.setText(String.valueOf(currentValue));
                }

            }

            // When the fragment is not attached, the view is returned without slider setup, so
            // seekBar stays null and onViewCreated attaches no listener.
            if(isAdded()) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    seekBar = viewRoot.findViewById(R.id.sbControl);
                    seekBar.setProgress((int) TextStyleDefaults.offsetX);

                    if(seekBar != null && ActivityUtils.isContextValid(baseActivity) && isAdded()) {

                        // The thumb drawable is loaded only while the hosting activity is still
                        // valid and the fragment is attached.
                        seekBar.setThumb(ContextCompat.getDrawable(baseActivity, R.drawable.ic_bkg_option_thumb));
                    }

                    Objects.toString(seekBar);
                }
            }else{
                return viewRoot;
            }

        }catch (Throwable e){
            e.printStackTrace();

        }

        return viewRoot;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Listeners are removed and references dropped so the destroyed view is not held by this
        // fragment, which may outlive it.
        if(seekBar != null){
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }

        if(btnLeft != null){
            btnLeft.setOnClickListener(null);
            btnLeft = null;
        }

        if(btnRight != null){
            btnRight.setOnClickListener(null);
            btnRight = null;
        }

        if(txtValue != null) {
            txtValue = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        txtValue.setText("");
        currentValue = 0;

        // The value is read from the bar itself rather than the progress argument.
        int progressValue = seekBar.getProgress();
        currentValue = progressValue;

        // Only user drags snap; for example dragging to 53 shows 0 and stores 50, while dragging
        // to 60 shows 10 and stores 60.
        if(txtValue != null && fromUser){

            // Values close to the middle snap to zero
            if(progressValue  >= 45 && progressValue <= 55){
                currentValue = 0;
                this.progressValue = 50;
                txtValue.setText(String.valueOf(currentValue));
            }else{
                int origValue = progressValue - 50;
                currentValue = origValue;
                this.progressValue = seekBar.getProgress();
                txtValue.setText(String.valueOf(currentValue));
            }
        }else{

            // Programmatic changes, such as button steps or restoring the stored value, keep the
            // exact position: 47 is stored as 47 and shown as -3.
            this.progressValue = seekBar.getProgress();
            if(txtValue!=null){
                int origValue = seekBar.getProgress() - 50;
                txtValue.setText(String.valueOf(origValue));
            }

        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    /**
     * Sends progressValue, not the displayed centred number, so a snapped drag reports 50 rather
     * than the raw position.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if(callback != null) {
            callback.onTagChanged(progressValue, "Brightness");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(isAdded()) {

            // The slider listener is attached here rather than in onCreateView, and only when the
            // slider was created in portrait.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (seekBar != null) {
                    seekBar.setOnSeekBarChangeListener(this);
                }
            }
        }

        // Both buttons must have been found before either gets a listener.
        if (btnLeft != null && btnRight != null) {
            btnLeft.setOnClickListener(this);
            btnRight.setOnClickListener(this);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only becoming visible triggers a refresh; hiding the fragment leaves the controls
        // unchanged.
        if(isVisibleToUser) {
            applyStoredValue();
        }
    }
}
