/*
 * One click listener class serves several list adapters and picks its behaviour from the type code
 * given at construction. Each instance captures an adapter, an item, a position and an extra
 * object, and onClick casts them to the classes its branch expects: 0 option tabs, 1 hyperlink
 * types, 2 gradients, 3 fonts, 4 filters, 5 keyed option callbacks, and any other value tab
 * selection. Most branches update the adapter's selection state, call a listener held by the
 * adapter, then rebind the whole list with notifyDataSetChanged.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

import java.io.Serializable;
import java.util.ArrayList;

public final class ClickHandler5 implements View.OnClickListener {
	public final int type;
	public final RecyclerView.Adapter adapter;
	public final Object item;
	public final int position;
	public final Object extra;

	/**
	 * The Serializable and Object constructors differ only in argument order. Callers must pass
	 * values matching the casts of their type code's branch, or onClick fails with a
	 * ClassCastException.
	 */
	public ClickHandler5(RecyclerView.Adapter adapter, Object item, int position, Serializable extra, int type) {
		this.type = type;
		this.adapter = adapter;
		this.item = item;
		this.position = position;
		this.extra = extra;
	}

	public ClickHandler5(RecyclerView.Adapter adapter, Object item, Object extra, int position, int type) {
		this.type = type;
		this.adapter = adapter;
		this.item = item;
		this.extra = extra;
		this.position = position;
	}

	/**
	 * Fixes type 2, so the gradient branch runs with the row's GradientViewHolder as extra.
	 */
	public ClickHandler5(GradientAdapter2 gradientAdapter, int position, GradientData gradientData, GradientViewHolder gradientViewHolder) {
		this.type = 2;
		this.adapter = gradientAdapter;
		this.position = position;
		this.item = gradientData;
		this.extra = gradientViewHolder;
	}

	@Override
	public final void onClick(View view) {
		int position = this.position;
		Object extra = this.extra;
		Object item = this.item;
		RecyclerView.Adapter adapter = this.adapter;
		switch (this.type) {
			case 0: {
				OptionAdapter2 optionAdapter2 = (OptionAdapter2) adapter;
				ArrayList tabs = (ArrayList) optionAdapter2.items;
				OptionItem tabItem = (OptionItem) item;
				// The selection path needs the adapter's list and an item with a fragment.
				// Otherwise the owner listener is still told of the click, but no selection state
				// or text colour changes.
				if (tabs != null && tabItem != null && tabItem.getFragment() != null) {
					TextView textView = ((TabViewHolder) extra).titleText;
					if (textView != null) {
						MiscUtils.setTextColorFromResource((Activity) optionAdapter2.context, R.color.white, textView);
					}
					// selectedIndex takes the item's id, not the clicked position.
					optionAdapter2.selectedIndex = tabItem.getId();
					ItemListener itemListener = (ItemListener) optionAdapter2.owner;
					if (itemListener != null) {
						itemListener.onItemSelected(position, tabItem);
					}
					optionAdapter2.notifyDataSetChanged();
					return;
				}
				ItemListener ownerListener = (ItemListener) optionAdapter2.owner;
				if (ownerListener != null) {
					ownerListener.onItemSelected(position, tabItem);
					return;
				}
				return;
			}
			case 1: {
				MultiTypeAdapter3 multiTypeAdapter3 = (MultiTypeAdapter3) adapter;
				Object listener = multiTypeAdapter3.attached;
				// A holder position of -1 (RecyclerView.NO_POSITION) means the row is not bound to
				// adapter data, so the click is dropped.
				if ((ItemClickListener2) listener == null || ((LinkViewHolder) item).getBindingAdapterPosition() == -1) {
					return;
				}
				ItemClickListener2 itemClickListener = (ItemClickListener2) multiTypeAdapter3.attached;
				HyperLinkType stickerLinkJson = (HyperLinkType) extra;
				itemClickListener.onItemClick(position, stickerLinkJson);
				// selectedPosition is set from the link id, so the full rebind that follows
				// compares rows against that id.
				multiTypeAdapter3.selectedPosition = stickerLinkJson.getLinkId();
				multiTypeAdapter3.notifyDataSetChanged();
				return;
			}
			case 2: {
				GradientAdapter2 gradientAdapter = (GradientAdapter2) adapter;
				CropHost cropHost = (CropHost) gradientAdapter.imageLoader;
				// Clicking the gradient that is already selected does nothing. A missing host also
				// ends the branch before the analytics event is logged.
				if (cropHost == null || gradientAdapter.selectedPosition == position) {
					return;
				}
				StickerCropFragment stickerCropFragment = ConfigManager.getInstance().cropFragment;
				ErrorMessages.logEvent("cropshape_menu_background_gradient");
				GradientData gradientData = (GradientData) item;
				// For non-premium users, a gradient whose isFree is not 1 is not applied. While
				// the adapter's activity is valid, the settings fragment's openFontActivity runs
				// instead, and the selection stays unchanged.
				if (gradientData.getIsFree() != 1 && !ConfigManager.getInstance().premium) {
					StickerCropFragment colorFragment = (StickerCropFragment) gradientAdapter.settings;
					if (colorFragment != null) {
						ErrorMessages.ensureInitialized();
						Context activityLoaded = gradientAdapter.activity;
						if (ActivityUtils.isValidContext(activityLoaded)) {
							BaseActivity obBaseActivity = (BaseActivity) activityLoaded;
							colorFragment.openFontActivity();
						}
					}
					return;
				}
				int previousPosition = gradientAdapter.selectedPosition;
				// The previous row is reset through findViewHolderForAdapterPosition, which
				// returns null when that row is not laid out. Such rows are left to the full
				// rebind at the end.
				if (previousPosition >= 0 && gradientAdapter.recyclerView != null) {
					RecyclerView.ViewHolder viewHolder = gradientAdapter.recyclerView.findViewHolderForAdapterPosition(previousPosition);
					GradientViewHolder gradientViewHolder = viewHolder instanceof GradientViewHolder ? (GradientViewHolder) viewHolder : null;
					if (gradientViewHolder != null) {
						gradientViewHolder.innerBorder.setBackgroundResource(DrawableResources.ob_cs_bkg_pattern_border_default);
						gradientViewHolder.outerBorder.setBackgroundResource(DrawableResources.ob_cs_select_bkg_pattern_border_white_2_radius);
						gradientViewHolder.selectedIcon.setVisibility(8);
					}
				}
				// The selection is stored on the adapter before the clicked holder is styled, and
				// applyGradient later reads the stored gradient, so both reflect the new choice.
				gradientAdapter.extra = gradientData;
				gradientAdapter.selectedPosition = position;
				GradientViewHolder selectedHolder = (GradientViewHolder) extra;
				selectedHolder.innerBorder.setBackgroundResource(DrawableResources.ob_cs_bkg_pattern_border_disselected);
				selectedHolder.outerBorder.setBackgroundResource(DrawableResources.ob_cs_select_bkg_pattern_border);
				selectedHolder.selectedIcon.setVisibility(0);
				// applyGradient is only called while the adapter still holds its RecyclerView,
				// with the host cast to ObCShapeMainActivity.
				if (gradientAdapter.recyclerView != null) {
					RecyclerView gradientRecycler = gradientAdapter.recyclerView;
					GradientData selectedGradient = (GradientData) gradientAdapter.extra;
					CropHost host = (CropHost) gradientAdapter.imageLoader;
					((ObCShapeMainActivity) host).applyGradient(gradientRecycler, position, selectedGradient);
				}
				gradientAdapter.notifyDataSetChanged();
				return;
			}
			case 3: {
				FontItem fontItem = (FontItem) item;
				Typeface typeface;
				// If getTypeface throws, the stack trace is printed and the click is aborted.
				try {
					typeface = fontItem.getTypeface();
				} catch (Throwable th) {
					th.printStackTrace();
					return;
				}
				FontListAdapter fontListAdapter = (FontListAdapter) adapter;
				Typeface resolvedTypeface;
				try {
					// With no typeface yet, FontListAdapter.loadTypefaceOrDefault loads one from
					// the font URL. A null result, or no editor listener in payload, ends the
					// click.
					resolvedTypeface = typeface != null ? fontItem.getTypeface() : FontListAdapter.loadTypefaceOrDefault(fontListAdapter.activity, fontItem.getFontUrl());
					if (resolvedTypeface == null) {
						return;
					}
					EditorListener2 editorListener = (EditorListener2) fontListAdapter.payload;
					if (editorListener == null) {
						return;
					}
				} catch (Throwable th) {
					th.printStackTrace();
					return;
				}
				FontHolder fontHolder = (FontHolder) extra;
				if (fontHolder == null) {
					return;
				}
				try {
					// The lines below index fonts by the holder's current binding position. The
					// only exception is the name check, which uses the position captured at
					// construction.
					if (fontHolder.getBindingAdapterPosition() != -1) {
						fontHolder.text.setTextColor(ContextCompat.getColor(fontListAdapter.activity, R.color.colorAccent));
						// Static TemplateState records the outer holder's position and the font
						// row's position, and FontSelectFragment keeps the chosen font URL.
						TemplateState.selectedPosition = ((RecyclerViewHolder2) fontListAdapter.holder).getBindingAdapterPosition();
						TemplateState.selectedId = fontHolder.getBindingAdapterPosition();
						FontItem selectedFont = (FontItem) fontListAdapter.fonts.get(fontHolder.getBindingAdapterPosition());
						FontSelectFragment.selectedFontPath = ((FontItem) fontListAdapter.fonts.get(fontHolder.getBindingAdapterPosition())).getFontUrl();
						RecyclerView fontRecycler = fontListAdapter.recyclerView;
						// The rebind goes through whatever adapter the stored RecyclerView
						// currently has.
						if (fontRecycler != null && fontRecycler.getAdapter() != null) {
							fontListAdapter.recyclerView.getAdapter().notifyDataSetChanged();
						}
						// onFontPairChanged fires only when fonts is not empty and the entry at
						// the captured position has a non-null name.
						if (fontListAdapter.fonts.size() > 0 && fontListAdapter.fonts.get(position) != null && ((FontItem) fontListAdapter.fonts.get(position)).getFontName() != null) {
							((EditorListener2) fontListAdapter.payload).onFontPairChanged(TemplateState.defaultPair, fontHolder.getBindingAdapterPosition(),
								((FontItem) fontListAdapter.fonts.get(fontHolder.getBindingAdapterPosition())).getFontUrl(), resolvedTypeface, true);
							return;
						}
					}
					return;
				} catch (Throwable th) {
					th.printStackTrace();
					return;
				}
			}
			case 4: {
				SelectionAdapter selectionAdapter = (SelectionAdapter) adapter;
				ItemClickListener2 selectionListener = (ItemClickListener2) selectionAdapter.pendingSelection;
				// The click is dropped when no listener is held in pendingSelection or when the
				// holder is unbound.
				if (selectionListener == null || ((FilterViewHolder) item).getBindingAdapterPosition() == -1) {
					return;
				}
				String filter = (String) extra;
				// The filter string is stored before the row shows its border and highlight. Then
				// the listener receives the position and filter, and all rows rebind.
				selectionAdapter.selectedFilter = filter;
				FilterViewHolder filterViewHolder = (FilterViewHolder) item;
				filterViewHolder.borderView.setVisibility(0);
				Context context = selectionAdapter.context;
				filterViewHolder.nameView.setBackgroundColor(ContextCompat.getColor(context, R.color.subTabSelected));
				ItemClickListener2 filterListener = (ItemClickListener2) selectionAdapter.pendingSelection;
				filterListener.onItemClick(position, filter);
				selectionAdapter.notifyDataSetChanged();
				return;
			}
			case 5: {
				FilterAdapter filterAdapter = (FilterAdapter) adapter;
				String filterKey = filterAdapter.filterKey;
				// Acts only when the clicked key equals the adapter's filterKey. A null filterKey
				// or a different key ignores the click.
				if (filterKey == null || !filterKey.equals((String) item)) {
					return;
				}
				String filterKeyCopy = filterAdapter.filterKey;
				OptionCallback callback = filterAdapter.callback;
				if (callback != null) {
					String key = (String) item;
					String value = (String) extra;
					// onResult receives extra as the value and item as the key, in that order.
					callback.onResult(position, value, key);
					return;
				}
				return;
			}
			default: {
				// Handles any other type code. It stores the tab string as payload, colours the
				// tab text with the Context taken from the dataList field, calls the listener held
				// in the activity field and rebinds the list.
				MultiTypeAdapter2 multiTypeAdapter2 = (MultiTypeAdapter2) adapter;
				Object listener = multiTypeAdapter2.activity;
				if ((ItemClickListener2) listener == null || ((FilterViewHolder) item).getBindingAdapterPosition() == -1) {
					return;
				}
				String tab = (String) extra;
				multiTypeAdapter2.payload = tab;
				FilterViewHolder tabViewHolder = (FilterViewHolder) item;
				Context context = (Context) multiTypeAdapter2.dataList;
				tabViewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.subTabSelected));
				ItemClickListener2 tabListener = (ItemClickListener2) multiTypeAdapter2.activity;
				tabListener.onItemClick(position, tab);
				multiTypeAdapter2.notifyDataSetChanged();
				return;
			}
		}
	}
}
