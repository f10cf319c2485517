/*
 * Wires five brush buttons to type codes by position in two parallel arrays and marks the current
 * one selected. A click stores the code, redraws the selection, then passes it to the host drawing
 * view and copies back the type that view reports. The codes are powers of two, yet brushType
 * holds only one of them at a time.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.infographicmaker.R;

/**
 * Drawing panel of the brush types: pen (1), marker (2), crayon (4), neon (8) and triangles (16).
 * The chosen one is shown selected and goes to the drawing screen. With orientation 1 (the tab
 * sheet) there is no cancel button.
 */
public class BrushTypeFragment extends DrawingBaseFragment implements View.OnClickListener {
    /**
     * BUTTON_IDS and BRUSH_TYPES must keep the same length and order, because index i of one pairs
     * with index i of the other; for example btnBrushNeon at index 3 maps to 8.
     */
    public static final int[] BUTTON_IDS = {R.id.btnBrushPen, R.id.btnBrushMarker, R.id.btnBrushCrayon, R.id.btnBrushNeon, R.id.btnBrushTriangle};
    public static final int[] BRUSH_TYPES = {1, 2, 4, 8, 16};
    public AdCallback brushListener;
    public int brushType = 1;
    public int orientation = -1;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ob_drawing_brush_type_fragment, container, false);
        ImageView cancelButton = rootView.findViewById(R.id.btnCancel);
        if (orientation == 1) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setOnClickListener(this);
        }
        for (int id : BUTTON_IDS) {
            rootView.findViewById(id).setOnClickListener(this);
        }
        refreshSelection();
        return rootView;
    }

    public void refreshSelection() {
        // Before onCreateView or after onDestroyView there are no buttons, so brushType is only
        // kept for the next view.
        if (rootView == null) {
            return;
        }
        for (int i = 0; i < BUTTON_IDS.length; i++) {
            // One button is selected when brushType matches a code; any other value, such as 3,
            // leaves all five unselected.
            rootView.findViewById(BUTTON_IDS[i]).setSelected(BRUSH_TYPES[i] == brushType);
        }
    }

    @Override
    public void onClick(View view) {
        DrawingFragment host = (DrawingFragment) brushListener;
        // Cancel closes the top overlay and returns before the button loop.
        if (view.getId() == R.id.btnCancel) {
            if (host != null) {
                host.closeTopOverlay();
            }
            return;
        }
        // The loop keeps going after a match, but the view ids are distinct, so at most one entry
        // applies.
        for (int i = 0; i < BUTTON_IDS.length; i++) {
            if (BUTTON_IDS[i] == view.getId()) {
                brushType = BRUSH_TYPES[i];
                refreshSelection();
                if (host != null && host.drawingView != null) {
                    host.drawingView.setCurrentBrushType(brushType);
                    host.brushType = host.drawingView.getCurrentBrushType();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }
}
