/*
 * Routes clicks for many list adapters and one size-picker sheet through a single listener: kind
 * picks a branch in onClick, and that branch casts owner and data to the types it expects. owner
 * is the adapter or sheet that built the listener, position is the row index fixed at bind time,
 * and data carries the row's model, view holder or dialog. Most branches record the selection on
 * the owner, notify a listener or host fragment, then refresh the list. A kind paired with an
 * owner or data of another type fails with ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.infographicmaker.R;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.ui.activity.BaseFragmentActivity;

import java.io.Serializable;
import java.util.Objects;
import java.util.regex.Pattern;

public final class ClickHandler implements View.OnClickListener {
    public final Object owner;
    public final Object data;
    public final int position;
    /**
     * Selects the onClick branch; values 0 to 13 have their own cases and every other value falls
     * to the default branch.
     */
    public final int kind;

    public ClickHandler(Object owner, int position, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.data = data;
    }

    /**
     * Fills the same fields as the other constructor, for owners typed as a RecyclerView.Adapter
     * with a Serializable payload.
     */
    public ClickHandler(RecyclerView.Adapter owner, Serializable data, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        final int position = this.position;
        final Object owner = this.owner;
        final Object data = this.data;
        switch (this.kind) {
            case 0: {
                GradientListAdapter adapter = (GradientListAdapter) owner;
                // With no listener attached the click is dropped and the selected gradient is left
                // unchanged.
                if (adapter.listener != null) {

                    GradientColor pResponseColor = (GradientColor) data;

                    // The stored selection is replaced only by a non-null gradient.
                    if (pResponseColor != null) {
                        adapter.selectedGradient = pResponseColor;
                    }
                    pResponseColor.toString();
                    adapter.listener.onItemClick(position, pResponseColor);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 1: {
                BackgroundAdapter adapter = (BackgroundAdapter) owner;
                CodedOutput wrapper = adapter.listener;
                // The label at the clicked row is read from the adapter's own item list and handed
                // to the host fragment's listener.
                String item = (String) adapter.items.get(position);

                BackgroundImageFragment value = (BackgroundImageFragment) wrapper.value;
                if (value.listener != null) {
                    value.listener.onLabelChanged(item);
                }

                // Re-selects the stored align name in the fragment's adapter; skipped when no name
                // is stored or the adapter is absent.
                if (value.adapter != null && TextStyleDefaults.alignName != null) {
                    value.adapter.indexOfItem(TextStyleDefaults.alignName);
                    value.adapter.notifyDataSetChanged();
                }
                // The new row is marked directly on its holder instead of refreshing this adapter.
                adapter.selectedPosition = position;
                StaticImageViewHolder holder = (StaticImageViewHolder) data;
                holder.container.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                // Time since boot, so the debounce does not move when the wall clock is changed.
                long clickTime = SystemClock.elapsedRealtime();
                OptionsAdapter adapter = (OptionsAdapter) owner;
                // Ignore a click that comes within 500 ms of the previous one
                if (clickTime - adapter.lastClickTime > 500L) {
                    // Example: a previous click at 10000 ms and this one at 10400 ms differ by
                    // 400, so it is ignored; at 10600 ms it is accepted and becomes the new
                    // reference time.
                    adapter.lastClickTime = SystemClock.elapsedRealtime();
                    Objects.toString(adapter.host);
                    OptionItem tabItem = (OptionItem) data;
                    Objects.toString(tabItem);
                    Objects.toString(tabItem.getFragment());
                    // With a host and a fragment the tab becomes the selected id; otherwise the
                    // listener is still told but selectedId stays unchanged.
                    if (adapter.host != null && tabItem.getFragment() != null) {
                        adapter.selectedId = tabItem.getId();
                        if (adapter.clickListener != null) {
                            adapter.clickListener.onItemSelected(position, tabItem);
                        }
                        // The list is refreshed only when an editor listener exists and reports
                        // itself disabled.
                        if (adapter.editorListener != null && !adapter.editorListener.isEnabled()) {
                            adapter.notifyDataSetChanged();
                        }
                    } else if (adapter.clickListener != null) {
                        adapter.clickListener.onItemSelected(position, tabItem);
                    }
                }
                break;
            }
            case 3: {
                GradientAdapter adapter = (GradientAdapter) owner;
                ItemClickListener2 listener = adapter.listener;
                // Passes the click straight through; this branch keeps no selection state of its
                // own.
                if (listener != null) {
                    GradientColor item = (GradientColor) data;
                    listener.onItemClick(position, item);
                }
                break;
            }
            case 4: {
                // Validates the custom width and height typed into the sheet, converts them to
                // pixels and applies them.
                SelectSizeBottomSheet sheet = (SelectSizeBottomSheet) owner;
                // The custom-size dialog's height and width fields.
                String heightInput = DisplayUtils.textOf(((EditText) sheet.sizeInputBinding.editHeight));
                String widthInput = DisplayUtils.textOf(((EditText) sheet.sizeInputBinding.editWidth));
                // Sets minValue and maxValue from the chosen unit; pixels allow 100 to 4096, the
                // other units take bounds stored on the sheet, and an unmatched unit keeps the
                // previous bounds.
                switch (sheet.unit) {
                    case R.id.txt_centimeters:
                        sheet.maxValue = sheet.cmPer2048Px;
                        sheet.minValue = sheet.cmPer100Px;
                        break;
                    case R.id.txt_millimeters:
                        sheet.maxValue = sheet.mmPer2048Px;
                        sheet.minValue = sheet.mmPer100Px;
                        break;
                    case R.id.txt_inches:
                        sheet.maxValue = sheet.inPer2048Px;
                        sheet.minValue = sheet.inPer100Px;
                        break;
                    case R.id.txt_pixel:
                        sheet.maxValue = 4096.0f;
                        sheet.minValue = 100.0f;
                        break;
                }
                // Both fields are checked independently so each can show its own error; when both
                // fail, focus ends on height because it is checked last.
                boolean invalidInput = false;
                // A lone dot is rejected before Float.parseFloat is reached, since it cannot parse
                // it; in pixels, 50 is below 100 and gets the valid-width error while 1080 passes.
                if (widthInput.isEmpty()) {
                    ((EditText) sheet.sizeInputBinding.editWidth).setError(sheet.getString(R.string.err_enter_width));
                    ((EditText) sheet.sizeInputBinding.editWidth).requestFocus();
                    invalidInput = true;
                } else if (sheet.numberPattern != null && !sheet.numberPattern.matcher(widthInput).matches() || widthInput.equals(".") || Float.parseFloat(widthInput) < sheet.minValue || Float.parseFloat(widthInput) > sheet.maxValue) {
                    ((EditText) sheet.sizeInputBinding.editWidth).requestFocus();
                    ((EditText) sheet.sizeInputBinding.editWidth).setError(sheet.getString(R.string.err_enter_valid_width));
                    invalidInput = true;
                }
                if (heightInput.isEmpty()) {
                    ((EditText) sheet.sizeInputBinding.editHeight).setError(sheet.getString(R.string.err_enter_height));
                    ((EditText) sheet.sizeInputBinding.editHeight).requestFocus();
                    invalidInput = true;
                } else if (sheet.numberPattern != null && !sheet.numberPattern.matcher(heightInput).matches() || heightInput.equals(".") || Float.parseFloat(heightInput) < sheet.minValue || Float.parseFloat(heightInput) > sheet.maxValue) {
                    ((EditText) sheet.sizeInputBinding.editHeight).requestFocus();
                    ((EditText) sheet.sizeInputBinding.editHeight).setError(sheet.getString(R.string.err_enter_valid_height));
                    invalidInput = true;
                }
                if (!invalidInput) {
                    // Parsed again here; both values have already passed the range check in their
                    // own unit.
                    float width = Float.parseFloat(widthInput);
                    float height = Float.parseFloat(heightInput);
                    // Converts to pixels by the unit's factor; pixel input has no case and is used
                    // as typed.
                    switch (sheet.unit) {
                        case R.id.txt_centimeters: {
                            width *= sheet.cmToPx;
                            height *= sheet.cmToPx;
                            break;
                        }
                        case R.id.txt_inches: {
                            width *= sheet.inToPx;
                            height *= sheet.inToPx;
                            break;
                        }
                        case R.id.txt_millimeters: {
                            width *= sheet.mmToPx;
                            height *= sheet.mmToPx;
                            break;
                        }
                    }
                    // Math.round returns an int that is widened back to float, so 12.7 becomes
                    // 13.0.
                    float roundedWidth = Math.round(width);
                    float roundedHeight = Math.round(height);
                    // Only ad-free users get the custom size applied; the others are sent to the
                    // sign-up screen and the dialog stays open.
                    if (AppStateManager.getPendingList().isAdFree()) {
                        // A size that rounds to zero is not applied, though the list still updates
                        // and the dialog still closes.
                        if (roundedWidth > 0.0f && roundedHeight > 0.0f) {
                            sheet.updateSizeLabel(roundedWidth, roundedHeight);
                        }
                        // Scrolls to the clicked row and records it as the selection shared
                        // through ApiConstants.
                        if (sheet.adapter != null) {
                            ((RecyclerView) sheet.selectSizeBinding.sizeListRecyclerView).smoothScrollToPosition(position);
                            ApiConstants.selectedPosition = position;
                            sheet.adapter.notifyDataSetChanged();
                        }
                        ((BottomSheetDialog) data).dismiss();
                        // flag is cleared only on the ad-free path.
                        sheet.flag = false;
                    } else if (AppUtils.isContextValid(sheet.context)) {
                        // Opens BaseFragmentActivity with an empty bundle and fragment code 2.
                        Bundle bundle = new Bundle();
                        sheet.getClass();
                        Intent intent = new Intent(sheet.context, BaseFragmentActivity.class);
                        intent.putExtra("bundle", bundle);
                        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                        sheet.startActivity(intent);
                    }
                }
                break;
            }
            case 5: {
                ColorPickerAdapter adapter = (ColorPickerAdapter) owner;
                // Acts only when the adapter has a context and the row is not already selected, so
                // a repeat click on the current color does nothing.
                if ((ShapeColorListener) adapter.context != null && adapter.selectedPosition != position) {
                    // Called while selectedPosition still holds the previous row.
                    ColorPickerAdapter.highlightSelected(adapter);
                    adapter.selectedPosition = position;
                    ShapeCropColorViewHolder holder = (ShapeCropColorViewHolder) data;
                    // Styles the clicked holder at once, before the full refresh below.
                    holder.selectedBorder.setBackgroundResource(DrawableResources.ob_cs_select_bkg_pattern_border);
                    holder.unselectedBorder.setBackgroundResource(DrawableResources.ob_cs_bkg_pattern_border_disselected);
                    holder.checkIcon.setVisibility(View.VISIBLE);
                    ((ObCShapeMainActivity) (ShapeColorListener) adapter.context).clearOtherSelections();
                    RecyclerView recyclerView = (RecyclerView) adapter.recyclerView;
                    // The color is sent to the activity only when a RecyclerView is attached; the
                    // selection and refresh happen either way.
                    if (recyclerView != null) {
                        ((ObCShapeMainActivity) (ShapeColorListener) adapter.context).onColorSelected(recyclerView, position, (Integer) adapter.items.get(position));
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 6: {
                ColorPickerAdapter adapter = (ColorPickerAdapter) owner;
                // Same guard as the color-row branch, for a row whose holder has its own pair of
                // border views.
                if ((ShapeColorListener) adapter.context != null && adapter.selectedPosition != position) {
                    ColorPickerAdapter.highlightSelected(adapter);
                    adapter.selectedPosition = position;
                    ShapeCropOptionsViewHolder selectedHolder = (ShapeCropOptionsViewHolder) data;
                    selectedHolder.laySelectTransColor.setBackgroundResource(DrawableResources.ob_cs_select_bkg_pattern_border);
                    selectedHolder.layTransBorder.setBackgroundResource(DrawableResources.ob_cs_bkg_pattern_border_disselected);
                    ((ObCShapeMainActivity) (ShapeColorListener) adapter.context).applyBackgroundColor(-3);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 7: {
                OptionAdapter adapter = (OptionAdapter) owner;
                ConsentCallback callback = (ConsentCallback) adapter.listener;
                String item = (String) adapter.items.get(position);
                ImageFragment fragment = (ImageFragment) callback.target;
                // Re-selects the stored border name in the fragment's adapter; skipped when no
                // name is stored or the adapter is absent.
                if (fragment.adapter != null && TextStyleDefaults.borderName != null) {
                    fragment.adapter.indexOfItem(TextStyleDefaults.borderName);
                    fragment.adapter.notifyDataSetChanged();
                }
                // Marks the row on its holder only; unlike the other option-list branches, this
                // one does not refresh the option adapter.
                adapter.selectedPosition = position;
                EffectHolder staticHolder = (EffectHolder) data;
                staticHolder.selectedIcon.setVisibility(View.VISIBLE);
                staticHolder.selectedOverlay.setVisibility(View.VISIBLE);
                break;
            }
            case 8: {
                GradientListAdapter adapter = (GradientListAdapter) owner;
                if (adapter.listener != null) {

                    GradientColor pResponseColor = (GradientColor) data;

                    if (pResponseColor != null) {
                        adapter.selectedGradient = pResponseColor;
                    }
                    pResponseColor.toString();
                    adapter.listener.onItemClick(position, pResponseColor);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 9: {
                OptionAdapter adapter = (OptionAdapter) owner;
                ClickHandler4 callback = (ClickHandler4) adapter.listener;
                String item = (String) adapter.items.get(position);
                TextureFragment fragment = (TextureFragment) callback.target;
                // Stores glow radius 3 globally before the fragment's listener receives the item
                // along with -1, null and 3.
                TextStyleDefaults.glowRadius = 3;
                if (fragment.listener != null) {
                    fragment.listener.onLayerUpdated(-1, null, item, 3);
                }
                fragment.adapter.items.size();
                if (fragment.adapter != null) {
                    // Re-selects the stored glow color name in the fragment's adapter, then
                    // refreshes it.
                    fragment.adapter.indexOfItem(TextStyleDefaults.glowColorName);
                    fragment.adapter.notifyDataSetChanged();
                }
                // Marks the row both on its holder and through a full refresh of this adapter.
                adapter.selectedPosition = position;
                TextureHolder textureHolder = (TextureHolder) data;
                textureHolder.selectedIcon.setVisibility(View.VISIBLE);
                textureHolder.selectedOverlay.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                break;
            }
            case 10: {
                ProFeatureAdapter adapter = (ProFeatureAdapter) owner;
                // The router's target is the SvgColorFragment that reacts to this pick.
                CallbackRouter callback = (CallbackRouter) adapter.router;

                if (callback != null) {
                    SvgColorFragment target = (SvgColorFragment) callback.target;
                    if (target.listener != null) {
                        target.listener.onCloseRequested();
                        // Page text is one-based: position 0 shows 1.
                        target.pageNumText.setText(String.valueOf(position + 1));
                        // The fragment is told to close before the new item is recorded, sent to
                        // its listener and the color picker opened.
                        target.selectedItem = (SvgColor) data;
                        target.listener.onShapeSelected((SvgColor) data);
                        target.showColorPicker();
                    }
                }
                // The adapter refreshes even when there is no router or fragment listener.
                adapter.notifyDataSetChanged();
                break;
            }
            case 11: {
                GradientListAdapter adapter = (GradientListAdapter) owner;
                if (adapter.listener != null) {

                    GradientColor pResponseColor = (GradientColor) data;

                    if (pResponseColor != null) {
                        adapter.selectedGradient = pResponseColor;
                    }
                    pResponseColor.toString();
                    adapter.listener.onItemClick(position, pResponseColor);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 12: {

                OptionAdapter adapter = (OptionAdapter) owner;
                EditorHolder editorHolder = (EditorHolder) adapter.listener;
                String item = (String) adapter.items.get(position);
                // Stores row count 3 globally before the panel's callback receives the item.
                TextStyleDefaults.rowCount = 3;
                EditorPanel panel = (EditorPanel) editorHolder.target;

                if (panel.callback != null) {
                    panel.callback.onItemAdded(-1, null, item, 3);
                }
                panel.adapter.items.size();
                if (panel.adapter != null) {
                    // Re-selects the stored hint text in the panel's adapter, then refreshes it.
                    panel.adapter.indexOfItem(TextStyleDefaults.hintText);
                    panel.adapter.notifyDataSetChanged();
                }
                adapter.selectedPosition = position;
                ColorHolder holder = (ColorHolder) data;
                holder.selectedIcon.setVisibility(View.VISIBLE);
                holder.selectedOverlay.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                break;
            }
            case 13: {
                GradientListAdapter adapter = (GradientListAdapter) owner;
                if (adapter.listener != null) {

                    GradientColor pResponseColor = (GradientColor) data;

                    if (pResponseColor != null) {
                        adapter.selectedGradient = pResponseColor;
                    }
                    pResponseColor.toString();
                    adapter.listener.onItemClick(position, pResponseColor);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            // Expects an OptionAdapter whose listener is a PatternOptionListener.
            default: {
                // Any kind outside 0 to 13 lands here; the clicked item's string is passed to
                // onFontSelected before the row is marked and the list refreshed.
                OptionAdapter adapter = (OptionAdapter) owner;
                ((PatternOptionListener) adapter.listener).onFontSelected((String) adapter.items.get(position));
                adapter.selectedPosition = position;
                StyleHolder holder = (StyleHolder) data;
                holder.selectedIcon.setVisibility(View.VISIBLE);
                holder.selectedOverlay.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
