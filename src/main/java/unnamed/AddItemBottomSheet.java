/*
 * A bottom sheet for editing a list of item data against a list of field style specs, shown in a
 * RecyclerView through InputItemAdapter. onCreate clones both lists out of the fragment arguments,
 * so edits stay local until the user saves. onViewCreated wires the three buttons, points the
 * shared PictogramConfig singleton at this sheet, and builds the adapter. On save, the edited list
 * is appended to, or swapped into, the sticker data of the FieldEditor held by itemHolder, and the
 * sheet then dismisses. Icon picks arrive in onIconPicked and apply to the item recorded in
 * editingItem and editingPosition. Teardown releases the config callback, the activity and the
 * pending dismiss task.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.karumi.dexter.R;

import java.util.ArrayList;
import java.util.Iterator;

public class AddItemBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener, FeedbackListener, IconsPickerListener {

    public Activity activity;
    public ImageView closeButton;
    public ImageView infoButton;
    public LinearLayout mainContainer;
    public RelativeLayout bottomLayout;
    public CardView saveButton;
    public RecyclerView fieldRecyclerView;
    public ConstraintLayout.LayoutParams presenter;

    /**
     * Clones of the TextStyleSpec entries passed under "EXTRA_ITEM_DATA_FIELD". This stays null
     * when there are no arguments, and becomes an empty list when the argument itself is missing.
     */
    public ArrayList fieldData;
    public InputItemAdapter adapter;
    /**
     * Clones of the ItemData entries passed under "EXTRA_ITEM_DATA". The adapter gets this same
     * list object, and save hands this list to the editor.
     */
    public ArrayList itemData;
    public static final int NO_OPTION = 0;
    /**
     * Save reads its target as a FieldEditor. When this is null, save skips the write-back and
     * only dismisses.
     */
    public ConsentCallback itemHolder;

    /**
     * -1 means no item is waiting for an icon. onIconPicked acts only when this is set and
     * editingItem is non-null.
     */
    public int editingPosition = -1;
    public ItemData editingItem;

    /**
     * Both are created in onViewCreated. The task is removed from the handler in onDestroy and in
     * onDetach, so it cannot run after the fragment is gone.
     */
    public Handler handler;
    public SwitchRunnable dismissTask;
    public int sheetWidth;
    public int sheetHeight;
    public int sheetTop;

    public AddItemBottomSheet() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case com.infographicmaker.R.id.btnClose:
                try {
                    if (isAdded()) {
                        // dismissAllowingStateLoss is used so the dismiss does not throw if the
                        // host's state has already been saved.
                        dismissAllowingStateLoss();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case com.infographicmaker.R.id.btnItemInfo:
                try {
                    if (AppUtils.isContextValid((Context) getActivity())) {
                        InfoDialogFragment infoDialogFragmentNew = new InfoDialogFragment();
                        if (!infoDialogFragmentNew.isAdded()) {
                            infoDialogFragmentNew.setCancelable(false);
                            if (getActivity().getSupportFragmentManager() != null && !infoDialogFragmentNew.isVisible()) {
                                // The dialog is shown under the tag "gs0" and cannot be cancelled,
                                // so it must close itself.
                                infoDialogFragmentNew.show(getActivity().getSupportFragmentManager(), "gs0");
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case com.infographicmaker.R.id.btnSave:
                if (itemHolder != null) {
                    ArrayList list = itemData;
                    FieldEditor editor = (FieldEditor) itemHolder.target;
                    if (editor.adapter != null && list != null) {
                        StickerData2 holder = (StickerData2) editor.stickerData;
                        if (holder != null) {
                            // A true changed flag means a new entry: the whole edited list is
                            // appended as one element of the holder's item data. A false flag
                            // means an existing entry is replaced at editor.position.
                            if (editor.changed) {
                                if (holder.getItemData() != null) {
                                    holder.getItemData().add(list);
                                    editor.adapter.options = holder.getItemData();
                                    editor.adapter.notifyDataSetChanged();
                                    // hide the add button once the item limit is reached
                                    if (((ArrayList) editor.adapter.options).size() >= TemplateState.maxValue) {
                                        editor.addButton.setVisibility(View.GONE);
                                    } else {
                                        editor.addButton.setVisibility(View.VISIBLE);
                                    }
                                    EditorListener2 listener = editor.editorListener;
                                    if (listener != null) {
                                        listener.onListUpdated(holder.getItemData());
                                    }
                                }
                            } else if (holder.getItemData() != null && editor.position >= 0 && holder.getItemData().size() > editor.position) {
                                holder.getItemData().set(editor.position, list);
                                editor.adapter.notifyItemChanged(editor.position);
                                EditorListener2 listener = editor.editorListener;
                                if (listener != null) {
                                    listener.onListUpdated(holder.getItemData());
                                }
                            }
                        }
                    }
                }
                // This dismiss runs on every save, whether or not anything was written back.
                try {
                    if (isAdded()) {
                        dismissAllowingStateLoss();
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments, itemData and fieldData both stay null and reach the adapter that way.
        if (getArguments() != null) {
            try {
                ArrayList arrayList = (ArrayList) getArguments().getSerializable("EXTRA_ITEM_DATA");
                ArrayList arrayList2 = new ArrayList();
                if (arrayList != null) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        try {
                            // An entry whose clone throws is logged and dropped, so the copy can
                            // be shorter than the argument list.
                            arrayList2.add(((ItemData) it.next()).clone());
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                itemData = arrayList2;
                ArrayList arrayList3 = (ArrayList) getArguments().getSerializable("EXTRA_ITEM_DATA_FIELD");
                ArrayList arrayList4 = new ArrayList();
                if (arrayList3 != null) {
                    Iterator it2 = arrayList3.iterator();
                    while (it2.hasNext()) {
                        try {
                            arrayList4.add(((TextStyleSpec) it2.next()).clone());
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                fieldData = arrayList4;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // Both listeners are attached to each new dialog this fragment creates.
        dialog.setOnShowListener(new BottomSheetShowListener(this, 1));
        ((BottomSheetDialog) dialog).getBehavior().addBottomSheetCallback(new AddItemSheetCallback(this));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(com.infographicmaker.R.layout.add_new_item_bottom_sheet_dialog, viewGroup, false);
        this.closeButton = (ImageView) inflate.findViewById(com.infographicmaker.R.id.btnClose);
        this.infoButton = (ImageView) inflate.findViewById(com.infographicmaker.R.id.btnItemInfo);
        this.mainContainer = (LinearLayout) inflate.findViewById(com.infographicmaker.R.id.layMainViewPager);
        this.bottomLayout = (RelativeLayout) inflate.findViewById(com.infographicmaker.R.id.bottomContainer);
        this.saveButton = (CardView) inflate.findViewById(com.infographicmaker.R.id.btnSave);
        this.fieldRecyclerView = (RecyclerView) inflate.findViewById(com.infographicmaker.R.id.rvItemField);
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        PictogramConfig config = PictogramConfig.getInstance();
        // The callback is cleared only if it still points at this sheet. Another sheet that has
        // since taken over the singleton keeps its callback.
        if (config.callback == this) {
            config.callback = null;
        }
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.handler != null && this.dismissTask != null) {
            this.handler.removeCallbacks(this.dismissTask);
            this.handler = null;
            this.dismissTask = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.presenter != null) {
            this.presenter = null;
        }
        if (this.closeButton != null) {
            this.closeButton.setOnClickListener(null);
            this.closeButton = null;
        }
        if (this.mainContainer != null) {
            this.mainContainer = null;
        }
        if (this.bottomLayout != null) {
            this.bottomLayout = null;
        }
        if (this.saveButton != null) {
            this.saveButton = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.handler != null && this.dismissTask != null) {
            this.handler.removeCallbacks(this.dismissTask);
            this.handler = null;
            this.dismissTask = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        PictogramConfig.getInstance().enabled = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (!(getDialog() == null || getDialog().getWindow() == null)) {
            getDialog().getWindow().clearFlags(2);
            getDialog().getWindow().setSoftInputMode(3);
            // Touches outside the sheet do not cancel it, so close and save are the only ways out.
            getDialog().setCanceledOnTouchOutside(false);
        }
        if (this.closeButton != null) {
            this.closeButton.setOnClickListener(this);
        }
        if (this.infoButton != null) {
            this.infoButton.setOnClickListener(this);
        }
        if (this.saveButton != null) {
            this.saveButton.setOnClickListener(this);
        }
        // A touch listener is added to the field list, and nested scrolling is turned off for that
        // list.
        PageTouchListener pageTouchListener = new PageTouchListener(0);
        if (this.fieldRecyclerView != null) {
            this.fieldRecyclerView.addOnItemTouchListener(pageTouchListener);
            this.fieldRecyclerView.setNestedScrollingEnabled(false);
        }
        if (AppUtils.isContextValid((Context) this.activity)) {
            // These settings are written before openIconRequest can open the picker. Setting
            // callback to this sheet routes picks back to onIconPicked.
            PictogramConfig instance = PictogramConfig.getInstance();
            instance.iconColor = this.activity.getResources().getColor(com.infographicmaker.R.color.pictogram_lib_icon_color);
            instance.showLabels = false;
            instance.callback = this;
            instance.unit = IconUnit.DP;
            instance.size = 50;
            instance.backgroundColor = -16777216;
            instance.enabled = true;
            instance.showSearch = true;
            instance.multiSelect = true;
            instance.showDescription = false;
        }
        if (AppUtils.isContextValid((Context) this.activity) && isAdded()) {
            // The adapter is built only when the activity is valid and the fragment is attached.
            // Otherwise the list has no adapter.
            this.adapter = new InputItemAdapter(this.activity, this.fieldData, this.itemData);
            this.adapter.callback = new CodedOutput(this, 4);
            if (this.fieldRecyclerView != null) {
                this.fieldRecyclerView.setAdapter(this.adapter);
            }
        }
        // new Handler() binds to the looper of the calling thread, which here is the thread
        // running onViewCreated.
        this.handler = new Handler();
        this.dismissTask = new SwitchRunnable(this, 1);
    }

    @Override
    public final void openIconRequest() {
        // The picker opens only while the activity is valid and the fragment is attached.
        if (AppUtils.isContextValid(this.activity) && isAdded()) {
            Bundle bundle = new Bundle();
            PictogramConfig.open(this);
        }
    }

    @Override
    public final void onDrawableLoaded(Drawable drawable) {
    }

    @Override
    public final void onIconPicked(IconPickResult icon) {
        if (this.editingItem != null && this.editingPosition != -1) {
            // A new FieldIcon gets the picked size, svg and id, and then replaces the item's icon
            // in place.
            FieldIcon icon2 = new FieldIcon();
            icon2.setSize(icon.getSize());
            icon2.setSvg(icon.getSvg());
            icon2.setId(icon.getId());
            this.editingItem.setIcon(icon2);
            if (this.adapter != null) {
                this.adapter.notifyItemChanged(this.editingPosition);
            }
            // The pending edit is reset, so a later pick with no new selection is ignored.
            this.editingPosition = -1;
            this.editingItem = null;
        }
    }

    @Override
    public final void sendFeedback(String msg) {
        // A null or empty message sends nothing.
        if (msg != null && !msg.isEmpty()) {
            String str = "Option: Icon Request\n Feedback: ".concat(msg);
            if (AppUtils.isContextValid((Context) this.activity) && isAdded()) {
                // The subject carries the app name from string resources, and the body is the
                // message prefixed with the icon-request label.
                AppUtils.sendFeedbackEmail(this.activity, "Feedback Support (" + (getString(R.string.app_name)) + ")", str);
            }

        }
    }
}
