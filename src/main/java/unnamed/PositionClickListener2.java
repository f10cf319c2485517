package unnamed;

import android.view.View;

/**
 * Click on a list row that only needs the adapter, the row's position and a kind telling which
 * list it belongs to.
 */
public final class PositionClickListener2 implements View.OnClickListener {

    public final Object adapter;
    public final int position;
    public final int kind;

    public PositionClickListener2(Object adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // The check mark of the selected blend colour opens its intensity control.
                ColorPickerAdapter colorAdapter = (ColorPickerAdapter) adapter;
                BackgroundBlendFragment fragment = (BackgroundBlendFragment) ((MultiTypeHandler) colorAdapter.context).target;
                fragment.openIntensityControl((Integer) colorAdapter.items.get(position));
                break;
            }
            case 1:
            case 4:
            case 6:
            case 9: {
                // The add-your-own card of a gradient list: the list's listener opens the gradient
                // editor.
                ItemClickListener2 listener = ((GradientListAdapter) adapter).listener;
                if (listener != null) {
                    listener.onItemChecked(position, Boolean.TRUE);
                }
                break;
            }
            case 3: {
                // The none card of the blend list selects "Normal" through the list's listener.
                SelectionAdapter selectionAdapter = (SelectionAdapter) adapter;
                ItemClickListener2 listener = (ItemClickListener2) selectionAdapter.pendingSelection;
                if (listener != null) {
                    selectionAdapter.selectedFilter = "Normal";
                    listener.onItemClick(position, "Normal");
                    selectionAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 12: {
                // The check mark of the selected pattern opens that pattern's options.
                OptionAdapter optionAdapter = (OptionAdapter) adapter;
                ((PatternOptionListener) optionAdapter.listener).onQueryChanged((String) optionAdapter.items.get(position));
                break;
            }
            default:
                break;
        }
    }
}
