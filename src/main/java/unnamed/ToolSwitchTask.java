/*
 * Runnable that restores one eraser tool button to its normal look, setting its icon and the label
 * colour color_eraser_tool_label. Mode 0 resets the AI removal button and then selects the zoom
 * tool; any other mode resets the reset-all button only.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import com.infographicmaker.R;

public final class ToolSwitchTask implements Runnable {

    public final int mode;
    public final EraserMenuFragment owner;

    public ToolSwitchTask(EraserMenuFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The fragment's views and activity are used without null checks, so they must be set when
        // this runs.
        EraserMenuFragment eraserMenuFragment = this.owner;
        switch (mode) {
            case 0:
                eraserMenuFragment.aiRemovalIcon.setImageResource(R.drawable.er_ic_ai_remover);
                eraserMenuFragment.aiRemovalLabel.setTextColor(ContextCompat.getColor(eraserMenuFragment.activity, R.color.color_eraser_tool_label));
                eraserMenuFragment.selectZoomTool();
                break;
            default:
                eraserMenuFragment.resetIcon.setImageResource(R.drawable.er_ic_reset_all);
                eraserMenuFragment.resetLabel.setTextColor(ContextCompat.getColor(eraserMenuFragment.activity, R.color.color_eraser_tool_label));
                break;
        }
    }
}
