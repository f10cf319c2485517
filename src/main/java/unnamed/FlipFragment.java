/*
 * Inflates two flip buttons, registers the fragment as the click handler for both, and turns a
 * click into a direction code for panelListener.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.infographicmaker.R;

/**
 * The flip tab of the sticker's 3D rotation panel: mirrors the selected sticker across (0) or up
 * and down (1) through the editor listener.
 */
public class FlipFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Assigned from outside after creation; while it is null, taps do nothing.
     */
    public EditorListener2 panelListener;
    public TextView flipHorizontalButton;
    public TextView flipVerticalButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_flip_fragment, container, false);
        flipHorizontalButton = view.findViewById(R.id.btnFlipHorizontal);
        flipVerticalButton = view.findViewById(R.id.btnFlipVertical);
        flipHorizontalButton.setOnClickListener(this);
        flipVerticalButton.setOnClickListener(this);
        return view;
    }

    @Override
    public final void onClick(View v) {
        if (panelListener != null) {
            // Any id other than btnFlipHorizontal gives 1, which works because only the two
            // buttons register this handler.
            panelListener.onFlip(v.getId() == R.id.btnFlipHorizontal ? 0 : 1);
        }
    }
}
