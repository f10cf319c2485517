/*
 * Routes a click to one of five actions picked by kind. Kinds 0, 1, 3 and 4 share one flow against
 * a ColorPickerAdapter host: they take the clicked row's layout position, read the int item there,
 * pass it to the fragment listener reached through the adapter's context, record the position as
 * selectedPosition, keep the clicked view in pendingFlag and rebind the list. Kind 2 dismisses the
 * payload dialog and opens the system accessibility settings. Any other kind matches no case and
 * does nothing.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One listener for several click actions, chosen by kind: 0 color, 1 filter, 2 accessibility
 * settings, 3 stroke, 4 sticker color.
 */
public final class ClickHandler6 implements View.OnClickListener {

    /**
     * Chooses the switch branch and is set once by the constructor.
     */
    public final int kind;
    /**
     * Each branch casts this differently: a ColorPickerAdapter for kinds 0, 1, 3 and 4, and a
     * TextMainFragment for kind 2. A host that does not match the kind makes the cast throw
     * ClassCastException.
     */
    public final Object host;
    /**
     * For the adapter kinds this is the row's view holder: TextCardViewHolder, CardViewHolder,
     * FilterCardViewHolder or DefaultCardViewHolder, in kind order. For kind 2 it is an
     * AlertDialog, which may be null.
     */
    public final Object payload;

    @Override
    public final void onClick(View view) {
        Object payload = this.payload;
        Object host = this.host;
        switch (this.kind) {
            case 0:
                ColorPickerAdapter adapter = (ColorPickerAdapter) host;
                // Layout position of the clicked row view within the adapter's RecyclerView; it
                // indexes adapter.items below.
                int position = ((RecyclerView) adapter.recyclerView).getChildLayoutPosition(view);
                // Looks up the holder still bound at the previously selected position;
                // findViewHolderForAdapterPosition returns null when that row is not laid out, and
                // only then is the hide step skipped.
                TextCardViewHolder holder = (TextCardViewHolder) ((RecyclerView) adapter.recyclerView).findViewHolderForAdapterPosition(adapter.selectedPosition);
                TextCardViewHolder binding = (TextCardViewHolder) payload;
                // The hide step acts on the payload holder, before the branch below decides
                // whether to show its selection image again.
                if (holder != null) {

                    binding.selectionImage.setVisibility(View.GONE);
                }
                // pendingFlag is null only before the first click handled here, because both
                // branches store the clicked view in it. The first click therefore leaves the
                // indicator hidden and later clicks show it. For example, a first tap on row 2
                // sets selectedPosition 2 and hides its image, and a following tap on row 5 makes
                // row 5's image visible.
                if ((View) adapter.pendingFlag != null) {
                    // For kinds 0 and 1 the adapter's context is a ClickHandler4 whose target is
                    // the fragment; kinds 3 and 4 use an EditorHolder instead.
                    ClickHandler4 listener = (ClickHandler4) adapter.context;
                    // The (int) cast unboxes the stored item, so a null item throws
                    // NullPointerException.
                    int color = (int) adapter.items.get(position);
                    ColorFragment fragment = (ColorFragment) listener.target;
                    EditorListener2 listener2 = fragment.listener;
                    // A missing listener only skips the notification; the selection state below is
                    // still updated.
                    if (listener2 != null) {
                        // Kind 0 reports the color first and then requests closing; kinds 1, 3 and
                        // 4 request closing first and then report the value.
                        listener2.onItemAdded(color, null, "", 1);
                        fragment.listener.onCloseRequested();
                    }
                    adapter.selectedPosition = position;
                    binding.selectionImage.setVisibility(View.VISIBLE);
                    adapter.pendingFlag = view;
                } else {
                    ClickHandler4 listener = (ClickHandler4) adapter.context;
                    int color = (int) adapter.items.get(position);
                    ColorFragment fragment = (ColorFragment) listener.target;
                    EditorListener2 listener2 = fragment.listener;
                    if (listener2 != null) {
                        listener2.onItemAdded(color, null, "", 1);
                        fragment.listener.onCloseRequested();
                    }
                    adapter.selectedPosition = position;
                    binding.selectionImage.setVisibility(View.GONE);
                    adapter.pendingFlag = view;
                }
                // notifyDataSetChanged rebinds all rows after selectedPosition and the indicator
                // have changed.
                adapter.notifyDataSetChanged();
                break;
            case 1:
                ColorPickerAdapter filterAdapter = (ColorPickerAdapter) host;
                int filterPosition = ((RecyclerView) filterAdapter.recyclerView).getChildLayoutPosition(view);
                CardViewHolder holder2 = (CardViewHolder) ((RecyclerView) filterAdapter.recyclerView).findViewHolderForAdapterPosition(filterAdapter.selectedPosition);
                CardViewHolder binding2 = (CardViewHolder) payload;
                if (holder2 != null) {
                    binding2.imageView.setVisibility(8);
                }
                if ((View) filterAdapter.pendingFlag != null) {
                    ClickHandler4 listener3 = (ClickHandler4) filterAdapter.context;
                    int colorValue = (int) filterAdapter.items.get(filterPosition);
                    FilterFragment fragment2 = (FilterFragment) listener3.target;
                    EditorListener2 listener22 = fragment2.listener;
                    if (listener22 != null) {
                        listener22.onCloseRequested();
                        // The picked value goes to onLayerUpdated with the same null, "" and 1
                        // extra arguments that kind 0 passes to onItemAdded.
                        fragment2.listener.onLayerUpdated(colorValue, null, "", 1);
                    }
                    filterAdapter.selectedPosition = filterPosition;
                    binding2.imageView.setVisibility(0);
                    filterAdapter.pendingFlag = view;
                } else {
                    ClickHandler4 listener3 = (ClickHandler4) filterAdapter.context;
                    int colorValue = (int) filterAdapter.items.get(filterPosition);
                    FilterFragment fragment2 = (FilterFragment) listener3.target;
                    EditorListener2 listener22 = fragment2.listener;
                    if (listener22 != null) {
                        listener22.onCloseRequested();
                        fragment2.listener.onLayerUpdated(colorValue, null, "", 1);
                    }
                    filterAdapter.selectedPosition = filterPosition;
                    binding2.imageView.setVisibility(8);
                    filterAdapter.pendingFlag = view;
                }
                filterAdapter.notifyDataSetChanged();
                break;
            case 2:
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) payload;
                // The payload dialog is optional and is dismissed only when present.
                if (dialog != null) {
                    dialog.dismiss();
                }
                TextMainFragment fragment = (TextMainFragment) host;
                // The settings screen is started only when AppUtils.isContextValid accepts the
                // fragment's activity; otherwise the click only closes the dialog.
                if (AppUtils.isContextValid(fragment.activity)) {
                    // Settings.ACTION_ACCESSIBILITY_SETTINGS is the platform action that opens the
                    // system accessibility settings screen.
                    Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                    fragment.activity.startActivity(intent);
                }
                break;
            case 3:
                ColorPickerAdapter strokeAdapter = (ColorPickerAdapter) host;
                int strokePosition = ((RecyclerView) strokeAdapter.recyclerView).getChildLayoutPosition(view);
                FilterCardViewHolder holder3 = (FilterCardViewHolder) ((RecyclerView) strokeAdapter.recyclerView).findViewHolderForAdapterPosition(strokeAdapter.selectedPosition);
                FilterCardViewHolder binding3 = (FilterCardViewHolder) payload;
                if (holder3 != null) {

                    binding3.selectionImage.setVisibility(View.GONE);
                }
                if ((View) strokeAdapter.pendingFlag != null) {
                    EditorHolder listener4 = (EditorHolder) strokeAdapter.context;
                    int strokeValue = (int) strokeAdapter.items.get(strokePosition);
                    StrokeFragment editorFragment = (StrokeFragment) listener4.target;
                    // getClass on a null target throws NullPointerException here, before the
                    // listener is read; its result is unused.
                    editorFragment.getClass();
                    EditorListener2 listener23 = editorFragment.listener;
                    if (listener23 != null) {
                        listener23.onCloseRequested();
                        // The stroke value is delivered through onTopChanged.
                        editorFragment.listener.onTopChanged(strokeValue);
                    }
                    strokeAdapter.selectedPosition = strokePosition;
                    binding3.selectionImage.setVisibility(View.VISIBLE);
                    strokeAdapter.pendingFlag = view;
                } else {
                    EditorHolder listener4 = (EditorHolder) strokeAdapter.context;
                    int strokeValue = (int) strokeAdapter.items.get(strokePosition);
                    StrokeFragment editorFragment = (StrokeFragment) listener4.target;
                    editorFragment.getClass();
                    EditorListener2 listener23 = editorFragment.listener;
                    if (listener23 != null) {
                        listener23.onCloseRequested();
                        editorFragment.listener.onTopChanged(strokeValue);
                    }
                    strokeAdapter.selectedPosition = strokePosition;
                    binding3.selectionImage.setVisibility(View.GONE);
                    strokeAdapter.pendingFlag = view;
                }
                strokeAdapter.notifyDataSetChanged();
                break;
            case 4:
                ColorPickerAdapter fillAdapter = (ColorPickerAdapter) host;
                int fillPosition = ((RecyclerView) fillAdapter.recyclerView).getChildLayoutPosition(view);
                DefaultCardViewHolder holder4 = (DefaultCardViewHolder) ((RecyclerView) fillAdapter.recyclerView).findViewHolderForAdapterPosition(fillAdapter.selectedPosition);
                DefaultCardViewHolder binding4 = (DefaultCardViewHolder) payload;
                if (holder4 != null) {

                    binding4.selectionImage.setVisibility(View.GONE);
                }
                // Kind 4 sets the selection image to GONE in both branches, so unlike the other
                // adapter kinds it never shows the indicator from this handler.
                if ((View) fillAdapter.pendingFlag != null) {
                    EditorHolder listener5 = (EditorHolder) fillAdapter.context;
                    int fillValue = (int) fillAdapter.items.get(fillPosition);
                    StickerColorFragment styleFragment = (StickerColorFragment) listener5.target;
                    EditorListener2 listener24 = styleFragment.listener;
                    if (listener24 != null) {
                        listener24.onCloseRequested();
                        // The sticker color value is delivered through onLeftChanged.
                        styleFragment.listener.onLeftChanged(fillValue);
                    }
                    fillAdapter.selectedPosition = fillPosition;
                    binding4.selectionImage.setVisibility(View.GONE);
                    fillAdapter.pendingFlag = view;
                } else {
                    EditorHolder listener5 = (EditorHolder) fillAdapter.context;
                    int fillValue = (int) fillAdapter.items.get(fillPosition);
                    StickerColorFragment styleFragment = (StickerColorFragment) listener5.target;
                    EditorListener2 listener24 = styleFragment.listener;
                    if (listener24 != null) {
                        listener24.onCloseRequested();
                        styleFragment.listener.onLeftChanged(fillValue);
                    }
                    fillAdapter.selectedPosition = fillPosition;
                    binding4.selectionImage.setVisibility(View.GONE);
                    fillAdapter.pendingFlag = view;
                }
                fillAdapter.notifyDataSetChanged();
                break;
        }
    }

    // ── Constructors (no logic, just assignments) ────────────────────────────

    public ClickHandler6(int kind, Object host, Object payload) {
        // No argument is checked here; kind, host and payload must agree as the fields describe,
        // or onClick fails on a cast.
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

}
