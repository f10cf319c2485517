/*
 * Builds one settings strip for the eraser. newInstance stores the shared EraserSession and the
 * menu code, and onCreateView inflates a fixed layout. onViewCreated then shows only the rows that
 * menu needs and binds each seek bar through SeekChange. SeekChange writes every progress change
 * straight into the session, so there is no separate apply step.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.infographicmaker.R;

/**
 * The sub-menu under the eraser tools. Menu 1 (erase) and 2 (restore) set the brush size and
 * offset, 4 (auto) the colour threshold and offset, 7 (lasso) whether the inside or the outside
 * of the line is erased; 0 (zoom) only shows a hint.
 */
public class SubMenuFactory extends BaseFragment {
    /**
     * Held by reference and written on each slider move; the fragment keeps no copy of its values.
     */
    public EraserSession session;
    public int menu;

    /**
     * Fields are set directly. A fragment made without this method has a null session and menu 0,
     * so onViewCreated shows only the zoom hint.
     */
    public static SubMenuFactory newInstance(EraserSession session, int menu) {
        SubMenuFactory fragment = new SubMenuFactory();
        fragment.session = session;
        fragment.menu = menu;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.er_sub_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView label = view.findViewById(R.id.txtSubMenuFirst);
        SeekBar first = view.findViewById(R.id.sbSubMenuFirst);
        SeekBar offset = view.findViewById(R.id.sbSubMenuOffset);
        View offsetGroup = view.findViewById(R.id.laySubMenuOffset);
        View lassoGroup = view.findViewById(R.id.laySubMenuLasso);
        // With a null session or menu 0, only the label stays, showing the zoom text. The return
        // keeps the code below from reading a null session.
        if (session == null || menu == 0) {
            label.setText(R.string.er_sub_menu_zoom);
            first.setVisibility(View.GONE);
            offsetGroup.setVisibility(View.GONE);
            lassoGroup.setVisibility(View.GONE);
            return;
        }
        // Every menu past here shows the offset slider. Its progress is set before the listener is
        // attached, so this initial value is not written back.
        offset.setProgress(session.offset);
        offset.setOnSeekBarChangeListener(new SeekChange(value -> session.offset = value));
        if (menu == 7) {
            label.setVisibility(View.GONE);
            first.setVisibility(View.GONE);
            lassoGroup.setVisibility(View.VISIBLE);
            view.findViewById(R.id.btnLassoInside).setOnClickListener(v -> session.lassoInside = true);
            view.findViewById(R.id.btnLassoOutside).setOnClickListener(v -> session.lassoInside = false);
        } else if (menu == 4) {
            lassoGroup.setVisibility(View.GONE);
            label.setText(R.string.er_sub_menu_threshold);
            first.setProgress(session.threshold);
            first.setOnSeekBarChangeListener(new SeekChange(value -> session.threshold = value));
        } else {
            lassoGroup.setVisibility(View.GONE);
            label.setText(R.string.er_sub_menu_size);
            first.setProgress(session.brushSize);
            // Clamped to at least 1: progress 0 stores brushSize 1 and progress 12 stores 12.
            // Threshold and offset are stored unclamped, so 0 stays 0.
            first.setOnSeekBarChangeListener(new SeekChange(value -> session.brushSize = Math.max(1, value)));
        }
    }

    /**
     * Adapts an IntConsumer to the seek bar listener; only progress changes are forwarded, and
     * touch start and stop do nothing.
     */
    private static final class SeekChange implements SeekBar.OnSeekBarChangeListener {
        private final java.util.function.IntConsumer target;

        SeekChange(java.util.function.IntConsumer target) {
            this.target = target;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // fromUser is ignored, so progress set in code after the listener is attached also
            // reaches the session.
            target.accept(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
