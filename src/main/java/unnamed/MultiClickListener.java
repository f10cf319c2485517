/*
 * Routes clicks from many lists, sheets, dialogs and ad views through a single
 * View.OnClickListener, and the integer kind fixed at construction picks the behaviour. Each case
 * casts owner to the adapter, fragment or sheet that holds the shared state, and casts target to
 * the per-click object, such as a view holder, a dialog, a place, an animation or a URL. A kind
 * that does not match these types fails with ClassCastException. Most list cases drop the click
 * when their callback is null or the holder has no adapter position, and otherwise forward the
 * row's data. The colour-list cases keep a selected position and a last-clicked view in the
 * adapter, call the editor listener and rebind the whole list. The size-sheet cases share
 * SelectSizeBottomSheet's flag and timestamp, so the ratio sheet opens at most once at a time and
 * at most once per second.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.infographicmaker.R;
import com.ui.BusinessCardApplication;
import com.ui.activity.BaseFragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Each instance serves one row or control. kind, owner and target are its only fields, so many
 * views can carry their own instances without sharing click state.
 */
public final class MultiClickListener implements View.OnClickListener {
    // Selects which click behaviour onClick runs.
    public final int kind;
    /**
     * Holds the state a case reads and changes, such as an adapter, a fragment or a bottom sheet.
     * Its real type depends on kind and is recovered by a cast inside each case.
     */
    public final Object owner;
    /**
     * Per-click object paired with owner: a view holder for list rows, a dialog, an animation, a
     * place, an image entry, a tag or, for kind 15, the ad URL. Cases 8, 13, 14 and 15 check it
     * for null before use.
     */
    public Object target;

    /**
     * Each case ends in return on every path, so no case falls through into the next one.
     */
    @Override
    public final void onClick(View view) {
        // Both fields are read into locals once, so each case works on the values present when the
        // click began.
        Object target = this.target;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                // Suggestion row tap. owner is the suggestion adapter holding the word being
                // typed, and target is the row binding whose text is the full suggestion.
                SearchSuggestionAdapter adapter = (SearchSuggestionAdapter) owner;
                // An empty query means there is no typed word to replace, so the tap is ignored
                // before the row is read.
                if (adapter.query.isEmpty()) {
                    return;
                } else {
                    SearchSuggestionBinding holder = (SearchSuggestionBinding) target;
                    String query = holder.suggestionWord.getText().toString();
                    String target2 = adapter.query;
                    // Here query is the suggestion text and target2 is the typed word. Both must
                    // be non-empty, because lastIndexOf with an empty string would return the text
                    // length and insert at the end.
                    if (query.isEmpty() || target2.isEmpty()) {
                        return;
                    }
                    AutoCompleteTextView textView = adapter.autoCompleteView;
                    if (textView == null) {
                        return;
                    } else {
                        // maxSuggestions is set to 0 before the text is rewritten. The highlighter
                        // call below runs only while it still reads 0.
                        adapter.maxSuggestions = 0;
                        String string = textView.getText().toString();
                        // Only the last occurrence of the typed word is replaced. For example, text "a
                        // b ca" with typed word "ca" and query "cat" gives i = 4, so the text
                        // becomes "a b cat" and the caret goes to 3 + 4 = 7.
                        int i = string.lastIndexOf(target2);
                        String replaced;
                        // When the typed word no longer occurs in the text, lastIndexOf gives -1
                        // and StringBuilder.replace throws. The catch then uses the suggestion
                        // alone as the new text, and the caret lands at query.length() - 1, so
                        // "cat" puts it at 2.
                        try {
                            replaced = new StringBuilder(string).replace(i, target2.length() + i, query).toString();
                        } catch (Exception exception) {
                            exception.toString();
                            replaced = query;
                        }
                        if (!replaced.isEmpty()) {
                            // The rewritten text replaces the field's content. The caret goes
                            // right after the inserted suggestion, and the dropdown is closed so
                            // it does not stay over the completed text.
                            textView.setText(replaced);
                            textView.setSelection(query.length() + i);
                            textView.dismissDropDown();
                            if (adapter.highlighter != null && adapter.maxSuggestions == 0) {
                                // The highlighter receives the whole rewritten text, not only the
                                // suggestion word.
                                adapter.highlighter.onSuggestionClick(replaced);
                                return;
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                }
            }
            case 1: {
                // Blog list row: forwards the row's image id and the whole list item to bg. The
                // click is dropped when bg is null.
                BlogItemHolder adapter2 = (BlogItemHolder) owner;
                if (adapter2.bg == null) {
                    return;
                } else {
                    BlogViewHolder holder2 = (BlogViewHolder) target;
                    // -1 is RecyclerView.NO_POSITION, which means the holder has no current
                    // adapter position. Checking it first keeps bgList from being indexed with -1.
                    if (holder2.getBindingAdapterPosition() == -1) {
                        return;
                    } else {
                        // getImgId() is unboxed with intValue(), so a null id throws
                        // NullPointerException here.
                        adapter2.bg.onItemClick(((ImageListResponse.ImageItem) adapter2.bgList.get(holder2.getBindingAdapterPosition())).getImgId().intValue(), adapter2.bgList.get(holder2.getBindingAdapterPosition()));
                        return;
                    }
                }
            }
            case 2: {
                // Background colour swatch for the blend fragment. The tapped row's position comes
                // from the clicked view and indexes items. The fragment is reached through the
                // adapter's MultiTypeHandler context.
                ColorPickerAdapter adapter3 = (ColorPickerAdapter) owner;
                int childLayoutPosition = ((RecyclerView) adapter3.recyclerView).getChildLayoutPosition(view);
                // selectedPosition holds the position selected before this tap. The lookup returns
                // null when that row is off screen.
                BackgroundColorViewHolder holder3 = (BackgroundColorViewHolder) ((RecyclerView) adapter3.recyclerView).findViewHolderForAdapterPosition(adapter3.selectedPosition);
                BackgroundColorViewHolder holder4 = (BackgroundColorViewHolder) target;
                // When the previous selection is still on screen, the tapped row's check mark is
                // hidden first. Both branches below then set the tapped row's indicators again.
                if (holder3 != null) {
                    holder4.checkMark.setVisibility(8);
                }
                // pendingFlag holds the last clicked view and is null before the first tap. So on
                // the first tap both indicators of the tapped row end hidden, and from the second
                // tap on they are shown.
                View view2 = (View) adapter3.pendingFlag;
                MultiTypeHandler adapter5 = (MultiTypeHandler) adapter3.context;
                if (view2 != null) {
                    int intValue = ((Integer) adapter3.items.get(childLayoutPosition)).intValue();
                    BackgroundBlendFragment fragment1 = (BackgroundBlendFragment) adapter5.target;
                    // selectedColor is stored on the fragment even without a listener. The close
                    // request, the onRangeChanged call with a fixed 50, and the intensity tab
                    // update run only when a listener is attached.
                    fragment1.selectedColor = intValue;
                    EditorListener2 listener1 = fragment1.listener;
                    if (listener1 != null) {
                        listener1.onCloseRequested();
                        fragment1.listener.onRangeChanged(intValue, 50, false);
                        fragment1.updateIntensityTabColor();
                    }
                    // Both branches record the new position and the clicked view in the same way.
                    // They differ only in the visibility they give the tapped row.
                    adapter3.selectedPosition = childLayoutPosition;
                    holder4.selectionIndicator.setVisibility(0);
                    holder4.checkMark.setVisibility(0);
                    adapter3.pendingFlag = view;
                } else {
                    int intValue2 = ((Integer) adapter3.items.get(childLayoutPosition)).intValue();
                    BackgroundBlendFragment fragment2 = (BackgroundBlendFragment) adapter5.target;
                    fragment2.selectedColor = intValue2;
                    EditorListener2 listener = fragment2.listener;
                    if (listener != null) {
                        listener.onCloseRequested();
                        fragment2.listener.onRangeChanged(intValue2, 50, false);
                        fragment2.updateIntensityTabColor();
                    }
                    adapter3.selectedPosition = childLayoutPosition;
                    holder4.selectionIndicator.setVisibility(8);
                    holder4.checkMark.setVisibility(8);
                    adapter3.pendingFlag = view;
                }
                // Every row is rebound after selectedPosition changes, so row appearance is rebuilt
                // from adapter state.
                adapter3.notifyDataSetChanged();
                return;
            }
            case 3: {
                // Same selection flow as kind 2 for a MultiTypeAdapter3 list. Here the colour goes
                // straight to host, used as an EditorListener2, through onStateChanged, and only
                // selectionIcon is toggled.
                MultiTypeAdapter3 adapter6 = (MultiTypeAdapter3) owner;
                int childLayoutPosition2 = ((RecyclerView) adapter6.attached).getChildLayoutPosition(view);
                ColorViewHolder3 holder5 = (ColorViewHolder3) ((RecyclerView) adapter6.attached).findViewHolderForAdapterPosition(adapter6.selectedPosition);
                ColorViewHolder3 holder6 = (ColorViewHolder3) target;
                if (holder5 != null) {
                    holder6.selectionIcon.setVisibility(8);
                }
                // source plays the part pendingFlag plays in kind 2: it is null until the first
                // tap, and on that tap the icon ends hidden.
                if ((View) adapter6.source != null) {
                    EditorListener2 listener2 = (EditorListener2) adapter6.host;
                    // With a null host no colour is sent, yet the selected position and source
                    // still move to the tapped row.
                    if (listener2 != null) {
                        listener2.onCloseRequested();
                        ((EditorListener2) adapter6.host).onStateChanged(((Integer) adapter6.items.get(childLayoutPosition2)).intValue(), false);
                    }
                    adapter6.selectedPosition = childLayoutPosition2;
                    holder6.selectionIcon.setVisibility(0);
                    adapter6.source = view;
                } else {
                    EditorListener2 listener3 = (EditorListener2) adapter6.host;
                    if (listener3 != null) {
                        listener3.onCloseRequested();
                        ((EditorListener2) adapter6.host).onStateChanged(((Integer) adapter6.items.get(childLayoutPosition2)).intValue(), false);
                    }
                    adapter6.selectedPosition = childLayoutPosition2;
                    holder6.selectionIcon.setVisibility(8);
                    adapter6.source = view;
                }
                adapter6.notifyDataSetChanged();
                return;
            }
            case 4: {
                // Size list row: scrolls the size list to the tapped item through the sheet's
                // scrollToPosition. selectedFilter holds the sheet callbacks, and the click is
                // dropped when it is null.
                SelectionAdapter adapter7 = (SelectionAdapter) owner;
                if (((SizeSheetCallbacks) adapter7.selectedFilter) == null) {
                    return;
                } else {
                    ItemViewHolder holder7 = (ItemViewHolder) target;
                    if (holder7.getAbsoluteAdapterPosition() == -1) {
                        return;
                    } else {
                        int absoluteAdapterPosition = holder7.getAbsoluteAdapterPosition();
                        String str = ApiConstants.defaultTag;
                        SizeSheetCallbacks callbacks = (SizeSheetCallbacks) adapter7.selectedFilter;
                        if (callbacks != null) {
                            SelectSizeBottomSheet sizeSheet = (SelectSizeBottomSheet) callbacks;
                            LinearLayoutManager layoutManager = sizeSheet.layoutManager;
                            // The scroll needs the sheet's layout manager. If that is still null,
                            // the tap does nothing.
                            if (layoutManager != null && absoluteAdapterPosition >= 0) {
                                sizeSheet.scrollToPosition(layoutManager, (RecyclerView) sizeSheet.selectSizeBinding.sizeListRecyclerView, absoluteAdapterPosition);
                            }
                        }
                        return;
                    }
                }
            }
            case 5: {
                // Custom-size row: opens a second bottom sheet where width, height, unit and ratio
                // are entered, and wires its controls back to the size sheet.
                SelectionAdapter adapter8 = (SelectionAdapter) owner;
                if (((SizeSheetCallbacks) adapter8.selectedFilter) == null) {
                    return;
                } else {
                    CreateViewHolder holder8 = (CreateViewHolder) target;
                    if (holder8.getBindingAdapterPosition() == -1) {
                        return;
                    } else {
                        int bindingAdapterPosition = holder8.getBindingAdapterPosition();
                        final SelectSizeBottomSheet selectSizeBottomSheet = (SelectSizeBottomSheet) (SizeSheetCallbacks) adapter8.selectedFilter;
                        // flag keeps a second ratio sheet from opening over the first.
                        // Only the sheet's close button (kind 6) clears it.
                        if (!selectSizeBottomSheet.flag) {
                            LinearLayoutManager linearLayoutManager = selectSizeBottomSheet.layoutManager;
                            // The list scrolls only for position 0 and only when a layout manager
                            // exists. Other rows open the sheet without scrolling.
                            if (!(linearLayoutManager == null || bindingAdapterPosition != 0)) {
                                selectSizeBottomSheet.scrollToPosition(linearLayoutManager, (RecyclerView) selectSizeBottomSheet.selectSizeBinding.sizeListRecyclerView, bindingAdapterPosition);
                            }
                            // Taps within 1000 ms of the last accepted one are dropped. For
                            // example, with timestamp at 5000, a tap at 5600 is ignored, while one
                            // at 6100 opens the sheet and sets timestamp to 6100.
                            if (SystemClock.elapsedRealtime() - selectSizeBottomSheet.timestamp > 1000) {
                                selectSizeBottomSheet.timestamp = SystemClock.elapsedRealtime();
                                try {
                                    // A fresh binding is inflated for each opening and stored on
                                    // the sheet. The listeners set below and the sheet's own
                                    // helpers therefore work on this dialog's views.
                                    selectSizeBottomSheet.sizeInputBinding = RatioSheetContent.inflate(selectSizeBottomSheet.getLayoutInflater());
                                    CoordinatorLayout root = (CoordinatorLayout) selectSizeBottomSheet.sizeInputBinding.root;
                                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(selectSizeBottomSheet.activity, R.style.AppBottomSheetDialogTheme);
                                    bottomSheetDialog.setContentView(root);
                                    // State 3 is BottomSheetBehavior.STATE_EXPANDED. Together with
                                    // dragging turned off and outside touches ignored, the sheet
                                    // opens fully expanded and cannot be swiped down or closed by
                                    // a touch outside it.
                                    bottomSheetDialog.getBehavior().setState(3);
                                    bottomSheetDialog.getBehavior().setDraggable(false);
                                    bottomSheetDialog.show();
                                    bottomSheetDialog.setCanceledOnTouchOutside(false);
                                    // Both unit fields start as pixels before setupPaperSizeSpinner and
                                    // updateUnitNote run, matching the "px" label set just
                                    // below.
                                    selectSizeBottomSheet.unit = R.id.txt_pixel;
                                    selectSizeBottomSheet.previousUnit = R.id.txt_pixel;
                                    ((MaterialTextView) selectSizeBottomSheet.sizeInputBinding.txtNote).setText(selectSizeBottomSheet.getString(R.string.ratio_dialog_note));
                                    ((MaterialTextView) selectSizeBottomSheet.sizeInputBinding.txtUnit).setText(selectSizeBottomSheet.getString(R.string.px));
                                    ((RelativeLayout) selectSizeBottomSheet.sizeInputBinding.unit).setOnClickListener(new UnitPopupHolder(selectSizeBottomSheet, 3));
                                    selectSizeBottomSheet.setupPaperSizeSpinner();
                                    selectSizeBottomSheet.updateUnitNote();
                                    ((EditText) selectSizeBottomSheet.sizeInputBinding.editHeight).setOnFocusChangeListener(new DimensionFocusListener(selectSizeBottomSheet, 1));
                                    ((EditText) selectSizeBottomSheet.sizeInputBinding.editWidth).setOnFocusChangeListener(new DimensionFocusListener(selectSizeBottomSheet, 0));
                                    ((EditText) selectSizeBottomSheet.sizeInputBinding.editHeight).addTextChangedListener(new DimensionTextWatcher(selectSizeBottomSheet, 0));
                                    ((EditText) selectSizeBottomSheet.sizeInputBinding.editWidth).addTextChangedListener(new DimensionTextWatcher(selectSizeBottomSheet, 1));
                                    bottomSheetDialog.setCanceledOnTouchOutside(false);
                                    ((ShapeableImageView) selectSizeBottomSheet.sizeInputBinding.closePupup).setOnClickListener(new MultiClickListener(6, selectSizeBottomSheet, bottomSheetDialog));
                                    bottomSheetDialog.setOnDismissListener(new SizeSheetDismissListener(selectSizeBottomSheet, 2));
                                    ((LinearLayout) selectSizeBottomSheet.sizeInputBinding.ratio).setOnClickListener(new UnitPopupHolder(selectSizeBottomSheet, 0));
                                    ((MaterialButton) selectSizeBottomSheet.sizeInputBinding.apply).setOnClickListener(new ClickHandler(selectSizeBottomSheet, bindingAdapterPosition, bottomSheetDialog, 4));
                                    // flag is set only when the hosting activity is
                                    // still valid.
                                    if (AppUtils.isContextValid(selectSizeBottomSheet.getActivity())) {
                                        bottomSheetDialog.show();
                                        selectSizeBottomSheet.flag = true;
                                        return;
                                    }
                                    return;
                                } catch (Throwable th) {
                                    th.printStackTrace();
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                }
            }
            case 6:
                ((BottomSheetDialog) target).dismiss();
                ((SelectSizeBottomSheet) owner).flag = false;
                return;
            case 7: {
                // Rotate button on the size sheet. target is the RotateAnimation started on the
                // button.
                SelectSizeBottomSheet selectSizeBottomSheet2 = (SelectSizeBottomSheet) owner;
                float f = selectSizeBottomSheet2.lastWidth;
                // The swap happens only when both sides are positive. Height is passed first and
                // width second, so 16:9 becomes updateSizeLabel(9, 16). The rotate
                // animation runs even when nothing is swapped.
                if (f > 0.0f) {
                    float f2 = selectSizeBottomSheet2.lastHeight;
                    if (f2 > 0.0f) {
                        selectSizeBottomSheet2.updateSizeLabel(f2, f);
                    }
                }
                ((MaterialButton) selectSizeBottomSheet2.selectSizeBinding.btnChangeSize).startAnimation((RotateAnimation) target);
                return;
            }
            case 8: {
                // Place row in the location picker: returns a Maps search link for the tapped
                // place to the calling activity and then closes that activity.
                CallbackDispatcher4 callbackDispatcher = ((LocationAdapter) owner).listener;
                if (callbackDispatcher == null) {
                    return;
                } else {
                    LocationPickerFragment fragment6 = (LocationPickerFragment) callbackDispatcher.target;
                    // Needs a live activity and a place with both a name and an id. Otherwise the
                    // tap does nothing.
                    if (AppUtils.isActivityAlive(fragment6.baseActivity) && target != null && ((PlaceItem) target).getName() != null && ((PlaceItem) target).getFsqId() != null) {
                        // The place name is trimmed, newlines are removed and it is percent-encoded
                        // before it goes into the Maps search query. For example, " Central Park "
                        // becomes "Central%20Park". Reserved characters such as & # ? are encoded too.
                        String str2 = "https://www.google.com/maps/search/?api=1&query=" + Uri.encode(((PlaceItem) target).getName().trim().replace("\n", "")) + "&query_place_id=" + ((PlaceItem) target).getFsqId();
                        Intent intent = new Intent();
                        intent.putExtra("google_map_share_location", str2);
                        // -1 is Activity.RESULT_OK. The link travels in the
                        // google_map_share_location extra, and finish() returns it to the caller.
                        fragment6.baseActivity.setResult(-1, intent);
                        fragment6.baseActivity.finish();
                        return;
                    }
                    return;
                }
            }
            case 9: {
                // Add-new tile in the page thumbnail list. It reports its binding position with an
                // empty string as the second argument.
                PageThumbnailAdapter adapter13 = (PageThumbnailAdapter) owner;
                if (adapter13.itemTouchCallback == null) {
                    return;
                } else {
                    AddNewViewHolder holder8 = (AddNewViewHolder) target;
                    if (holder8.getBindingAdapterPosition() == -1) {
                        return;
                    } else {
                        adapter13.itemTouchCallback.onItemClick(holder8.getBindingAdapterPosition(), "");
                        return;
                    }
                }
            }
            case 10: {
                // Icon grid. imageViews holds File objects, and the tapped file's absolute path is
                // normalised and sent with the position. The click is dropped when no listener is
                // set or the position is -1.
                IconsPickerState iconsPickerState = (IconsPickerState) owner;
                if (((ItemClickListener2) iconsPickerState.fontIconLoader) == null) {
                    return;
                } else {
                    IconViewHolder holder9 = (IconViewHolder) target;
                    if (holder9.getBindingAdapterPosition() == -1) {
                        return;
                    } else {
                        ((ItemClickListener2) iconsPickerState.fontIconLoader).onItemClick(holder9.getBindingAdapterPosition(), FileUtils.normalizePath(((File) ((List) iconsPickerState.imageViews).get(holder9.getBindingAdapterPosition())).getAbsolutePath()));
                        return;
                    }
                }
            }
            case 11: {
                // Sends the position stored on the PositionHolder together with 0. It makes no
                // NO_POSITION check, unlike the holder-based cases.
                ItemClickListener2 itemClickListener2 = (ItemClickListener2) ((IconsPickerState) owner).fontIconLoader;
                if (itemClickListener2 == null) {
                    return;
                } else {
                    itemClickListener2.onItemClick(((PositionHolder) target).position, 0);
                    return;
                }
            }
            case 12: {
                // In this case recyclerView holds an ItemClickListener2, not a RecyclerView. The
                // tapped row is reported as checked with Boolean.TRUE.
                ColorPickerAdapter adapter17 = (ColorPickerAdapter) owner;
                if (((ItemClickListener2) adapter17.recyclerView) == null) {
                    return;
                } else {
                    DesignCardViewHolder holder10 = (DesignCardViewHolder) target;
                    if (holder10.getBindingAdapterPosition() == -1) {
                        return;
                    } else {
                        ((ItemClickListener2) adapter17.recyclerView).onItemChecked(holder10.getBindingAdapterPosition(), Boolean.TRUE);
                        return;
                    }
                }
            }
            case 13: {
                // Pro card dialog. Users without ad-free status are sent to BaseFragmentActivity
                // with come_from set to pro_card inside a nested bundle and EXTRA_FRAGMENT_SIGNUP
                // set to 2. The dialog is dismissed in both cases when present.
                if (!AppStateManager.getPendingList().isAdFree()) {
                    EditorFragment editorFragment = (EditorFragment) owner;
                    Intent intent2 = new Intent(editorFragment.activity, BaseFragmentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("come_from", "pro_card");
                    intent2.putExtra("bundle", bundle);
                    intent2.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                    editorFragment.startActivity(intent2);
                }
                Dialog dialog = (Dialog) target;
                if (dialog == null) {
                    return;
                } else {
                    dialog.dismiss();
                    return;
                }
            }
            case 14: {
                // Save prompt. The alert is closed when present, and onSaveRequested runs whether
                // or not there is an alert.
                androidx.appcompat.app.AlertDialog alertDialogHandle = (androidx.appcompat.app.AlertDialog) target;
                if (alertDialogHandle == null) {
                    ((EditorFragment) owner).onSaveRequested();
                    return;
                } else {
                    alertDialogHandle.dismiss();
                    ((EditorFragment) owner).onSaveRequested();
                    return;
                }
            }
            case 15: {
                // Native ad views. Only the headline, body, icon, image and call-to-action views
                // open the URL. Clicks on any other view only log.
                AppLog.debug("ON", " onClick : ");
                int id = view.getId();
                if (id == AdViewIds.ad_text_headline || id == AdViewIds.ad_text_body || id == AdViewIds.ad_app_icon || id == AdViewIds.ad_image || id == AdViewIds.ad_call_to_action) {
                    NativeAdPopulator nativeAdPopulator = (NativeAdPopulator) owner;
                    Activity activity = nativeAdPopulator.activity;
                    AppLog.debug("ON", " openBrowser : ");
                    if (AppUtils.isContextValid(activity)) {
                        String url = (String) target;
                        if (url != null && url.length() > 0) {
                            // The VIEW intent starts only when an activity resolves for it and
                            // that activity is exported. Otherwise a long toast reports that no
                            // app was found. A null or empty URL skips both.
                            Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            ActivityInfo info = browserIntent.resolveActivityInfo(activity.getPackageManager(), browserIntent.getFlags());
                            if (info != null && info.exported) {
                                activity.startActivity(browserIntent);
                            } else {
                                Toast.makeText(activity, AdStrings.err_no_app_found, 1).show();
                            }
                        }
                    }
                    // getInstance runs after every click on a listed ad view, whether or not the
                    // browser opened.
                    AppStoreLauncher.getInstance();
                    return;
                }
                return;
            }
            case 16: {
                // Font row. The item at the tapped position is handed to the FontAdapter selection
                // callback, reached through the TaggedPair stored in options.
                FontHolder holder11 = (FontHolder) target;
                holder11.getBindingAdapterPosition();
                MultiTypeAdapter adapter18 = (MultiTypeAdapter) owner;
                if (((TaggedPair) adapter18.options) == null) {
                    return;
                } else {
                    if (holder11.getBindingAdapterPosition() == -1) {
                        return;
                    } else {
                        TaggedPair taggedPair = (TaggedPair) adapter18.options;
                        holder11.getBindingAdapterPosition();
                        Object item = ((ArrayList) adapter18.items).get(holder11.getBindingAdapterPosition());
                        Objects.toString(item);
                        FontSelectionListener fontListener = (FontSelectionListener) ((FontAdapter) taggedPair.primary).selectionCallback;
                        if (fontListener != null) {
                            ((AspectViewHolder) taggedPair.secondary).getBindingAdapterPosition();
                            // The item is cast to TextStyleSpec here, so a list holding another
                            // type throws ClassCastException.
                            fontListener.onFontSelected((TextStyleSpec) item);
                        }
                        return;
                    }
                }
            }
            case 17: {
                // Hex colour swatch in the colour picker dialog. Here selectedIndex holds the
                // previous selection, and the dialog is reached through the CallbackDispatcher4
                // context.
                OptionAdapter2 adapter19 = (OptionAdapter2) owner;
                int childLayoutPosition3 = ((RecyclerView) adapter19.owner).getChildLayoutPosition(view);
                ColorViewHolder mq = (ColorViewHolder) ((RecyclerView) adapter19.owner).findViewHolderForAdapterPosition(adapter19.selectedIndex);
                // The previously selected row is restyled only when it is on screen and
                // findViewHolderForAdapterPosition returns it.
                if (mq != null) {
                    mq.selectIcon.setVisibility(8);
                    mq.selectBorder.setBackgroundResource(DrawableResources.ob_color_picker_selectborder_transperant);
                }
                // items holds colour strings. Color.parseColor accepts forms such as #RRGGBB and
                // #AARRGGBB, and throws IllegalArgumentException for unknown strings.
                int parseColor = Color.parseColor((String) ((ArrayList) adapter19.items).get(childLayoutPosition3));
                CallbackDispatcher4 callbackDispatcher1 = (CallbackDispatcher4) adapter19.context;
                ColorPickerDialog colorPickerDialog = (ColorPickerDialog) callbackDispatcher1.target;
                if (AppUtils.isContextUsable(colorPickerDialog.activity)) {
                    try {
                        RecyclerView recyclerView = colorPickerDialog.colorRecyclerView;
                        if (recyclerView != null) {
                            // A failure in applySelection is printed and ignored, so the colour is
                            // still stored and applied after it.
                            AssetUtils.applySelection(colorPickerDialog.activity, recyclerView, childLayoutPosition3);
                        }
                    } catch (Throwable th2) {
                        th2.printStackTrace();
                    }
                    int mode = ColorPickerDialog.colorMode;
                    // Integer.toHexString gives ARGB digits without leading zeros. For example,
                    // opaque red 0xFFFF0000 gives ffff0000 and transparent green 0x0000FF00 gives
                    // ff00, and normalizeHexColor receives that text.
                    colorPickerDialog.selectedHexColor = AppUtils.normalizeHexColor(Integer.toHexString(parseColor));
                    colorPickerDialog.selectedPosition = childLayoutPosition3;
                    Integer.toHexString(parseColor);
                    colorPickerDialog.applyColor(parseColor, true, true);
                }
                // Here selectedIndex holds the selected position. The old and new rows are restyled
                // directly, without a full rebind, and this happens even when the dialog's
                // activity is no longer usable.
                adapter19.selectedIndex = childLayoutPosition3;
                ColorViewHolder mq2 = (ColorViewHolder) target;
                mq2.selectBorder.setBackgroundResource(DrawableResources.ob_color_picker_select_border);
                mq2.selectIcon.setVisibility(0);
                return;
            }
            case 18: {
                // Brush colour swatch in the drawing editor. The swatch list is null-checked
                // before the tapped position is read from it.
                ColorPickerAdapter adapter23 = (ColorPickerAdapter) owner;
                RecyclerView swatchRecycler = (RecyclerView) adapter23.recyclerView;
                if (swatchRecycler == null) {
                    return;
                } else {
                    int childLayoutPosition5 = swatchRecycler.getChildLayoutPosition(view);
                    ColorItemViewHolder holder14 = (ColorItemViewHolder) ((RecyclerView) adapter23.recyclerView).findViewHolderForAdapterPosition(adapter23.selectedPosition);
                    ColorItemViewHolder holder15 = (ColorItemViewHolder) target;
                    // When the previous selection is on screen and has a colour layout, the tapped
                    // row's icons are hidden. They are shown again just below once
                    // selectedPosition moves to it.
                    if (holder14 != null && holder14.colorLayout != null) {
                        ImageView image = holder15.selectedIcon;
                        if (image != null) {
                            image.setVisibility(8);
                            holder15.selectionImage.setVisibility(8);
                        }
                    }
                    adapter23.selectedPosition = childLayoutPosition5;
                    if (holder15.colorLayout != null) {
                        ImageView image2 = holder15.selectedIcon;
                        if (image2 != null) {
                            image2.setVisibility(0);
                            holder15.selectionImage.setVisibility(0);
                        }
                    }
                    CallbackDispatcher4 callbackDispatcher4 = (CallbackDispatcher4) adapter23.callback;
                    if (callbackDispatcher4 != null) {
                        // The colour reaches the drawing only while its drawing view exists. Then
                        // the picker is dismissed, and brushColor and the view's current brush
                        // colour are both set to it.
                        int intValue4 = ((Integer) adapter23.items.get(childLayoutPosition5)).intValue();
                        BrushColorFragment colorPickerFragment3 = (BrushColorFragment) callbackDispatcher4.target;
                        if (colorPickerFragment3.listener != null) {
                            DrawingFragment drawingFragment = (DrawingFragment) colorPickerFragment3.listener;
                            if (drawingFragment.dialog != null) {
                                ErrorMessages.prepare();
                            }
                            if (drawingFragment.drawingView != null) {
                                drawingFragment.dismissColorPicker();
                                drawingFragment.brushColor = intValue4;
                                drawingFragment.drawingView.setCurrentBrushColor(intValue4);
                            }
                        }
                    }
                    adapter23.notifyDataSetChanged();
                    return;
                }
            }
            case 19: {
                // Like kind 1, but the second argument is the item's compressed image instead of
                // the whole item.
                BlogItemHolder adapter24 = (BlogItemHolder) owner;
                if (adapter24.bg == null) {
                    return;
                } else {
                    ImageViewHolder holder16 = (ImageViewHolder) target;
                    if (holder16.getBindingAdapterPosition() == -1) {
                        return;
                    } else {
                        adapter24.bg.onItemClick(((ImageListResponse.ImageItem) adapter24.bgList.get(holder16.getBindingAdapterPosition())).getImgId().intValue(), ((ImageListResponse.ImageItem) adapter24.bgList.get(holder16.getBindingAdapterPosition())).getCompressedImg());
                        return;
                    }
                }
            }
            case 20: {
                // Photo grid. Stores the tapped image path on the picker fragment, then takes one
                // of three routes depending on how the picker was opened.
                CallbackDispatcher4 callbackDispatcher2 = ((ImageGridAdapter) owner).dispatcher;
                if (callbackDispatcher2 == null) {
                    return;
                } else {
                    String str3 = ((ImageEntry) target).path;
                    PhotoPickerFragment fragment11 = (PhotoPickerFragment) callbackDispatcher2.target;
                    boolean fromToolsOption = fragment11.fromToolsOption;
                    fragment11.imagePath = str3;
                    new Bundle();
                    // Tools route. The path goes back to an ImagePickerFragment, found first by
                    // its class-name tag and otherwise as this fragment's parent.
                    if (fragment11.fromToolsOption) {
                        if (AppUtils.isContextValid(fragment11.activity) && fragment11.isAdded()) {
                            String str4 = fragment11.imagePath;
                            if (AppUtils.isContextValid(fragment11.getActivity()) && fragment11.isAdded()) {
                                Fragment findFragmentByTag = fragment11.getActivity().getSupportFragmentManager().findFragmentByTag(ImagePickerFragment.class.getName());
                                if (findFragmentByTag != null && findFragmentByTag instanceof ImagePickerFragment) {
                                    ((ImagePickerFragment) findFragmentByTag).returnToolImage(str4);
                                } else if (fragment11.getParentFragment() instanceof ImagePickerFragment) {
                                    ((ImagePickerFragment) fragment11.getParentFragment()).returnToolImage(str4);
                                }
                            }
                        }
                    } else if (fragment11.fromCollageGridTool) {
                        // Collage route. collageFolderPath is refreshed only while the activity is
                        // valid and the fragment is added. Otherwise the previously stored folder
                        // is used.
                        if (AppUtils.isContextValid(fragment11.activity) && fragment11.isAdded()) {
                            String picturesFolder = BusinessCardApplication.PICTURES_FOLDER;
                            fragment11.collageFolderPath = FileUtils.getFolderPath(fragment11.activity, picturesFolder);
                        }
                        String fileName = FileUtils.getFileName(fragment11.imagePath.startsWith("content://") ? FileUtils.getPathFromUri(fragment11.activity, Uri.parse(fragment11.imagePath)) : FileUtils.normalizePath(fragment11.imagePath));
                        StringBuilder builder = new StringBuilder().append(fragment11.collageFolderPath);
                        String destination = FontUtils.buildInfoUrl(File.separator, fileName, builder);
                        FileUtils.copyFile(fragment11.activity, fragment11.imagePath.startsWith("content://") ? fragment11.imagePath : FileUtils.normalizePath(fragment11.imagePath), FileUtils.normalizePath(destination));
                    } else if (AppUtils.isContextValid(fragment11.getActivity()) && fragment11.isAdded()) {
                        // Default route. Resumes cropping on an ImagePickerFragment and resets a
                        // BgImagePickerFragment, each found by tag first and then as parent. Both
                        // lookups always run on this route.
                        Fragment findFragmentByTag2 = fragment11.getActivity().getSupportFragmentManager().findFragmentByTag(ImagePickerFragment.class.getName());
                        if (findFragmentByTag2 == null || !(findFragmentByTag2 instanceof ImagePickerFragment)) {
                            if (fragment11.getParentFragment() instanceof ImagePickerFragment) {
                                ((ImagePickerFragment) fragment11.getParentFragment()).resumeCrop();
                            }
                        } else {
                            ((ImagePickerFragment) findFragmentByTag2).resumeCrop();
                        }
                        Fragment findFragmentByTag3 = fragment11.getActivity().getSupportFragmentManager().findFragmentByTag(BgImagePickerFragment.class.getName());
                        if (findFragmentByTag3 == null || !(findFragmentByTag3 instanceof BgImagePickerFragment)) {
                            if (fragment11.getParentFragment() instanceof BgImagePickerFragment) {
                                ((BgImagePickerFragment) fragment11.getParentFragment()).resetFragments();
                            }
                        } else {
                            ((BgImagePickerFragment) findFragmentByTag3).resetFragments();
                        }
                    }
                    fragment11.albumRecycler.getVisibility();
                    return;
                }
            }
            case 21: {
                // Full-screen pager page. The click is dropped when no listener is set or the
                // position is -1.
                FullScreenPagerAdapter adapter26 = (FullScreenPagerAdapter) owner;
                if (adapter26.listener == null) {
                    return;
                } else {
                    FullScreenPagerAdapter.PageHolder holder17 = (FullScreenPagerAdapter.PageHolder) target;
                    if (holder17.getBindingAdapterPosition() == -1) {
                        return;
                    } else {
                        // The tapped position is written to the static ApiConstants.selectedIndex
                        // before the callback runs. The full rebind afterwards restyles every page
                        // against it.
                        ApiConstants.selectedIndex = holder17.getBindingAdapterPosition();
                        adapter26.listener.onItemClick(holder17.getBindingAdapterPosition(), "");
                        adapter26.notifyDataSetChanged();
                        return;
                    }
                }
            }
            case 22: {
                // Same flow as kind 21 for the gradient preview list, whose listener is stored in
                // settings. It also writes the shared selectedIndex before notifying.
                GradientAdapter2 adapter27 = (GradientAdapter2) owner;
                if (((ItemClickListener2) adapter27.settings) == null) {
                    return;
                } else {
                    PreviewViewHolder holder18 = (PreviewViewHolder) target;
                    if (holder18.getBindingAdapterPosition() == -1) {
                        return;
                    } else {
                        ApiConstants.selectedIndex = holder18.getBindingAdapterPosition();
                        ((ItemClickListener2) adapter27.settings).onItemClick(holder18.getBindingAdapterPosition(), "");
                        adapter27.notifyDataSetChanged();
                        return;
                    }
                }
            }
            case 23: {
                MultiTypeAdapter2 adapter28 = (MultiTypeAdapter2) owner;
                // On this adapter items holds the TagSelectionListener, not data. Tags with an
                // empty name are not reported.
                if (((TagSelectionListener) adapter28.items) == null) {
                    return;
                } else {
                    Tag tag = (Tag) target;
                    if (tag.getTagName().isEmpty()) {
                        return;
                    } else {
                        ((TagSelectionListener) adapter28.items).onTagSelected(tag.getTagName());
                        return;
                    }
                }
            }
            case 24: {
                // Same swatch flow as kind 2. The colour is reported through the
                // ConsentPresenter's listener: onCloseRequested runs first, then onProgress with
                // the colour.
                ColorPickerAdapter adapter29 = (ColorPickerAdapter) owner;
                int childLayoutPosition7 = ((RecyclerView) adapter29.recyclerView).getChildLayoutPosition(view);
                ColorCardViewHolder holder19 = (ColorCardViewHolder) ((RecyclerView) adapter29.recyclerView).findViewHolderForAdapterPosition(adapter29.selectedPosition);
                ColorCardViewHolder holder20 = (ColorCardViewHolder) target;
                if (holder19 != null) {
                    holder20.selectionImage.setVisibility(8);
                }
                if ((View) adapter29.pendingFlag != null) {
                    int intValue6 = ((Integer) adapter29.items.get(childLayoutPosition7)).intValue();
                    ConsentPresenter consentPresenter = (ConsentPresenter) ((ConsentCallback) adapter29.callback).target;
                    EditorListener2 listener4 = consentPresenter.listener;
                    if (listener4 != null) {
                        listener4.onCloseRequested();
                        consentPresenter.listener.onProgress(intValue6);
                    }
                    adapter29.selectedPosition = childLayoutPosition7;
                    holder20.selectionImage.setVisibility(0);
                    adapter29.pendingFlag = view;
                } else {
                    int intValue7 = ((Integer) adapter29.items.get(childLayoutPosition7)).intValue();
                    ConsentPresenter consentPresenter2 = (ConsentPresenter) ((ConsentCallback) adapter29.callback).target;
                    EditorListener2 listener5 = consentPresenter2.listener;
                    if (listener5 != null) {
                        listener5.onCloseRequested();
                        consentPresenter2.listener.onProgress(intValue7);
                    }
                    adapter29.selectedPosition = childLayoutPosition7;
                    holder20.selectionImage.setVisibility(8);
                    adapter29.pendingFlag = view;
                }
                adapter29.notifyDataSetChanged();
                return;
            }
            case 25: {
                BlogItemHolder adapter31 = (BlogItemHolder) owner;
                if (adapter31.bg == null) {
                    return;
                } else {
                    GalleryViewHolder holder21 = (GalleryViewHolder) target;
                    if (holder21.getBindingAdapterPosition() == -1) {
                        return;
                    } else {
                        adapter31.bg.onItemClick(((ImageListResponse.ImageItem) adapter31.bgList.get(holder21.getBindingAdapterPosition())).getImgId().intValue(), ((ImageListResponse.ImageItem) adapter31.bgList.get(holder21.getBindingAdapterPosition())).getCompressedImg());
                        return;
                    }
                }
            }
            case 26: {
                // Same swatch flow as kind 2, with the last-clicked view kept in selectedView. The
                // presenter's bindValue receives the boxed Integer from items.
                AdapterState adapter32 = (AdapterState) owner;
                int childLayoutPosition8 = adapter32.recyclerView.getChildLayoutPosition(view);
                PresenterViewHolder holder22 = (PresenterViewHolder) adapter32.recyclerView.findViewHolderForAdapterPosition(adapter32.selectedPosition);
                PresenterViewHolder holder23 = (PresenterViewHolder) target;
                if (holder22 != null) {
                    holder23.indicator.setVisibility(8);
                }
                View view3 = adapter32.selectedView;
                PresenterHelper presenterHelper = adapter32.presenter;
                if (view3 != null) {
                    presenterHelper.bindValue((Integer) adapter32.items.get(childLayoutPosition8));
                    adapter32.selectedPosition = childLayoutPosition8;
                    holder23.indicator.setVisibility(0);
                    adapter32.selectedView = view;
                } else {
                    presenterHelper.bindValue((Integer) adapter32.items.get(childLayoutPosition8));
                    adapter32.selectedPosition = childLayoutPosition8;
                    holder23.indicator.setVisibility(8);
                    adapter32.selectedView = view;
                }
                adapter32.notifyDataSetChanged();
                return;
            }
            case 27: {
                // Grid image row. Sends the item's id and compressed image to bg, like kind 19.
                GridAdapter adapter33 = (GridAdapter) owner;
                if (adapter33.bg == null) {
                    return;
                } else {
                    GridViewHolder holder24 = (GridViewHolder) target;
                    if (holder24.getBindingAdapterPosition() == -1) {
                        return;
                    } else {
                        adapter33.bg.onItemClick(((ImageListResponse.ImageItem) adapter33.bgList.get(holder24.getBindingAdapterPosition())).getImgId().intValue(), ((ImageListResponse.ImageItem) adapter33.bgList.get(holder24.getBindingAdapterPosition())).getCompressedImg());
                        return;
                    }
                }
            }
            case 28:
                // Kind 28 is handled in updateSelection.
                updateSelection(view);
                return;
            // Every kind not listed above, including 29, lands here and is treated as a
            // MultiTypeAdapter3 colour list.
            default: {
                // Colour swatch for an SVG colour fragment, reached through the EditorHolder kept
                // in host.
                MultiTypeAdapter3 adapter36 = (MultiTypeAdapter3) owner;
                int childLayoutPosition10 = ((RecyclerView) adapter36.attached).getChildLayoutPosition(view);
                ColorViewHolder2 holder27 = (ColorViewHolder2) ((RecyclerView) adapter36.attached).findViewHolderForAdapterPosition(adapter36.selectedPosition);
                ColorViewHolder2 holder28 = (ColorViewHolder2) target;
                if (holder27 != null) {
                    holder28.selectionIndicator.setVisibility(8);
                }
                View view5 = (View) adapter36.source;
                EditorHolder editorHolder = (EditorHolder) adapter36.host;
                if (view5 != null) {
                    int intValue12 = ((Integer) adapter36.items.get(childLayoutPosition10)).intValue();
                    // The colour is painted on the picker card and sent with onSpeedChanged only
                    // while the fragment has a listener. The selection still moves when it has
                    // none.
                    SvgColorFragment colorPickerFragment4 = (SvgColorFragment) editorHolder.target;
                    EditorListener2 listener9 = colorPickerFragment4.listener;
                    if (listener9 != null) {
                        listener9.onCloseRequested();
                        CardView cardView = colorPickerFragment4.pickerCardView;
                        if (cardView != null) {
                            cardView.setCardBackgroundColor(intValue12);
                        }
                        colorPickerFragment4.listener.onSpeedChanged(intValue12);
                    }
                    adapter36.selectedPosition = childLayoutPosition10;
                    holder28.selectionIndicator.setVisibility(0);
                    adapter36.source = view;
                } else {
                    int intValue13 = ((Integer) adapter36.items.get(childLayoutPosition10)).intValue();
                    SvgColorFragment colorPickerFragment42 = (SvgColorFragment) editorHolder.target;
                    EditorListener2 listener10 = colorPickerFragment42.listener;
                    if (listener10 != null) {
                        listener10.onCloseRequested();
                        CardView cardView2 = colorPickerFragment42.pickerCardView;
                        if (cardView2 != null) {
                            cardView2.setCardBackgroundColor(intValue13);
                        }
                        colorPickerFragment42.listener.onSpeedChanged(intValue13);
                    }
                    adapter36.selectedPosition = childLayoutPosition10;
                    holder28.selectionIndicator.setVisibility(8);
                    adapter36.source = view;
                }
                adapter36.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Fixes kind at 15 and, after logging, stores the ad URL as target for the ad-view case.
     */
    public MultiClickListener(NativeAdPopulator nativeAdPopulator, int i, String str) {
        this.kind = 15;
        this.owner = nativeAdPopulator;
        this.target = "";
        AppLog.debug("ON", " AdViewClickListener : ");
        this.target = str;
    }

    /**
     * kind, owner and target must match one case in onClick. The casts there are the only check
     * that they agree.
     */
    public MultiClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.target = obj2;
    }

    /**
     * Kind 28: the swatch flow of kind 2 for a ColorPickerAdapter whose context is a
     * ClickHandler4. It reports the colour to the ColorPickerFragment with onFlagChanged(colour,
     * false). The tapped row's indicator is shown only once pendingFlag already holds a view, that
     * is from the second tap on. The final rebind refreshes every row.
     */
    private final void updateSelection(View view) {
        ColorPickerAdapter adapter34 = (ColorPickerAdapter) this.owner;
        int childLayoutPosition = ((RecyclerView) adapter34.recyclerView).getChildLayoutPosition(view);
        ColorViewHolder2 holder29 = (ColorViewHolder2) ((RecyclerView) adapter34.recyclerView).findViewHolderForAdapterPosition(adapter34.selectedPosition);
        ColorViewHolder2 holder30 = (ColorViewHolder2) this.target;
        if (holder29 != null) {
            holder30.selectionIndicator.setVisibility(8);
        }
        View view6 = (View) adapter34.pendingFlag;
        ClickHandler4 clickHandler4 = (ClickHandler4) adapter34.context;
        if (view6 != null) {
            int intValue = ((Integer) adapter34.items.get(childLayoutPosition)).intValue();
            ColorPickerFragment fragment10 = (ColorPickerFragment) clickHandler4.target;
            EditorListener2 listener6 = fragment10.listener;
            if (listener6 != null) {
                listener6.onFlagChanged(intValue, false);
            }
            adapter34.selectedPosition = childLayoutPosition;
            holder30.selectionIndicator.setVisibility(0);
            adapter34.pendingFlag = view;
        } else {
            int intValue2 = ((Integer) adapter34.items.get(childLayoutPosition)).intValue();
            ColorPickerFragment fragment11 = (ColorPickerFragment) clickHandler4.target;
            EditorListener2 listener7 = fragment11.listener;
            if (listener7 != null) {
                listener7.onFlagChanged(intValue2, false);
            }
            adapter34.selectedPosition = childLayoutPosition;
            holder30.selectionIndicator.setVisibility(8);
            adapter34.pendingFlag = view;
        }
        adapter34.notifyDataSetChanged();
    }

    /**
     * Fixes kind at 4 for a size list row, pairing the adapter with the row holder whose position
     * it scrolls to.
     */
    public MultiClickListener(SelectionAdapter selectionAdapter, ItemViewHolder itemViewHolder, int i) {
        this.kind = 4;
        this.owner = selectionAdapter;
        this.target = itemViewHolder;
    }
}
