/*
 * Inflates the shadow panel, syncs its switch with TextStyleDefaults.isShadowed, and writes user
 * changes back to that shared flag before telling the listener.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import com.infographicmaker.R;

/**
 * Shadow tab of the text shadow panel: turns the shadow on or off (TextStyleDefaults.isShadowed);
 * the change goes out through listener.onEnabledChanged.
 */
public class ShadowFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * May be null; both the close click and the switch change check it before calling.
     */
    public EditorListener2 listener;
    public ImageView btnCancel;
    public SwitchCompat switchShadow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_shadow_fragment, container, false);
        btnCancel = view.findViewById(R.id.btnCancel);
        switchShadow = view.findViewById(R.id.switchShadow);
        btnCancel.setOnClickListener(this);
        // Runs before the switch listener is attached, so setting the initial state here fires no
        // change callback.
        refreshState();
        switchShadow.setOnCheckedChangeListener(this);
        return view;
    }

    public final void refreshState() {
        if (switchShadow != null) {
            switchShadow.setChecked(TextStyleDefaults.isShadowed);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnCancel && listener != null) {
            listener.onClosePanel();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // A refreshState call made after the listener is attached sets the switch to the flag's
        // own value, so it returns here without notifying the listener again.
        if (checked == TextStyleDefaults.isShadowed) return;
        TextStyleDefaults.isShadowed = checked;
        if (listener != null) {
            listener.onEnabledChanged(checked);
        }
    }
}
