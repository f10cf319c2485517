/*
 * Shows the infographic editing tools in a bottom-sheet dialog: a RecyclerView of option tabs
 * along the bottom and a frame holding one child fragment, which is the field editor, heading
 * editor or color palette. onCreate reads the requested sub-option from the arguments.
 * onViewCreated builds the option list, preselects the tab whose text matches that sub-option and
 * shows that tab's child fragment. Dismissal and editing events go to the EditorListener2 in
 * editor, which must be set before onViewCreated because it is copied into the child fragments
 * there. View references are dropped in onDestroyView, and the rest in onDestroy and onDetach.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.infographicmaker.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InfographicEditSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    public static int ITEM_INFO_REQUEST;
    public static int FONT_REQUEST;
    public static int TEXT_INPUT_REQUEST;
    /**
     * Text of the tab to open first, from the EXTRA_SUB_OPT argument, compared ignoring case with
     * each OptionItem's text; null matches no tab.
     */
    public String subOption;
    public ConstraintLayout.LayoutParams listener;
    public Activity hostActivity;
    public OptionsAdapter menuAdapter;
    public FieldEditor editFragment;
    public HeadingFragment headingFragment;
    public ColorPaletteFragment colorFragment;
    public RelativeLayout bottomContainer;
    public RecyclerView rvBottom;
    public RelativeLayout layMainViewPager;
    public ImageView btnItemInfo, btnClose;
    public TextView txtAppTitle;
    public FrameLayout layFragContainer;
    public View touchOutside;
    public EditorListener2 editor;
    /**
     * Set by dismissSheet just before the dialog is dismissed.
     */
    public boolean isDismissing = false;
    /**
     * When true, dismissSheet also calls editor.onDismiss after editor.onFinish.
     */
    public boolean shouldSaveOnDismiss = true;

    /**
     * Raw list of OptionItem entries, rebuilt in onViewCreated and handed to the adapter;
     * clearReferences sets it to null.
     */
    public ArrayList menuItems = new ArrayList<>();

    /**
     * Drops references to the host activity, sub-option, adapter, menu list and child fragments.
     * It runs from both onDetach and onDestroy, and each step checks for null first, so a second
     * call changes nothing.
     */
    public final void clearReferences() {
        if (hostActivity != null) {
            hostActivity = null;
        }
        if (subOption != null) {
            subOption = null;
        }
        if (listener != null) {
            listener = null;
        }

        if (menuAdapter != null) {
            menuAdapter = null;
        }
        if (menuItems != null) {
            menuItems.clear();
            menuItems = null;
        }

        if (editFragment != null) {
            editFragment = null;
        }
        if (headingFragment != null) {
            headingFragment = null;
        }
        if (colorFragment != null) {
            colorFragment = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, subOption stays null, so no tab is preselected, selectTab stays 0 and
        // no child fragment is shown.
        if (getArguments() != null) {
            try {
                subOption = getArguments().getString("EXTRA_SUB_OPT");
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The show listener and the slide callback are attached before the dialog is returned, so
        // both are in place when it first shows.
        dialog.setOnShowListener(new BottomSheetShowListener(this, 2));
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        BottomSheetBehavior bottomSheetBehavior = bottomSheetDialog.getBehavior();
        BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;
        bottomSheetCallback = new BottomSheetSlideListener(this);
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Assumes the fragment is attached to an Activity; any other Context throws
        // ClassCastException here.
        hostActivity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        clearReferences();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.item_data_bottom_sheet_dialog_new, container, false);
        layFragContainer = view.findViewById(R.id.layFragContainer);
        btnItemInfo = view.findViewById(R.id.btnItemInfo);
        txtAppTitle = view.findViewById(R.id.txtAppTitle);
        btnClose = view.findViewById(R.id.btnClose);
        layMainViewPager = view.findViewById(R.id.layMainViewPager);
        bottomContainer = view.findViewById(R.id.bottomContainer);
        rvBottom = view.findViewById(R.id.rvBottom);
        return view;
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The sheet shows without dimming the content behind it, keeps the soft keyboard hidden
        // and does not cancel on outside touches.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            getDialog().setCanceledOnTouchOutside(false);
        }

        if (btnItemInfo != null) {
            btnItemInfo.setOnClickListener(this);
        }
        if (btnClose != null) {
            btnClose.setOnClickListener(this);
        }

        // Child fragments are created anew with each view. They share this sheet's arguments and
        // receive the editor current at this point; a listener set later does not reach them.
        editFragment = new FieldEditor();
        editFragment.setArguments(getArguments());
        editFragment.editorListener = editor;

        headingFragment = new HeadingFragment();
        headingFragment.setArguments(getArguments());
        headingFragment.saveListener = editor;
        headingFragment.saveCallback = new MultiCallback(this, 2);

        colorFragment = new ColorPaletteFragment();
        colorFragment.setArguments(getArguments());
        colorFragment.adapter = editor;


        // Clearing first keeps a recreated view from duplicating entries. Ids 1 to 10 stay fixed
        // per option even when heading (3) or font and style (8, 9) are left out, so the switch
        // below keys on ids, not positions.
        menuItems.clear();
        menuItems.add(new OptionItem(1, getString(R.string.infographic_nudge), null, R.drawable.ic_nudge_selector));
        menuItems.add(new OptionItem(2, getString(R.string.infographic_items), editFragment, R.drawable.ic_svg_item_selector));
        if (TemplateState.headingFields != null && !TemplateState.headingFields.isEmpty()) {
            menuItems.add(new OptionItem(3, getString(R.string.infographic_heading), headingFragment, R.drawable.ic_svg_heading_selector));
        }
        menuItems.add(new OptionItem(4, getString(R.string.infographic_layout), null, R.drawable.ic_svg_layout_selector));
        menuItems.add(new OptionItem(5, getString(R.string.infographic_color), colorFragment, R.drawable.ic_svg_color_selector));
        menuItems.add(new OptionItem(6, getString(R.string.infographic_rotation), null, R.drawable.ic_editor_text_rotation_new));
        menuItems.add(new OptionItem(7, getString(R.string.infographic_size), null, R.drawable.ic_svg_size_selector));
        // Font and style tabs only apply when the template holds a text field
        boolean hasTextField = false;
        List fields = TemplateState.textFields;
        // Iteration holds the list's own monitor, which excludes other code that synchronizes on
        // the same list while the scan runs.
        synchronized (fields) {
            Iterator iterator = fields.iterator();
            while (iterator.hasNext()) {
                if (((TextStyleSpec) iterator.next()).getType().equalsIgnoreCase("text")) {
                    hasTextField = true;
                    break;
                }
            }
        }
        if (hasTextField) {
            menuItems.add(new OptionItem(8, getString(R.string.infographic_font), null, R.drawable.ic_svg_font_selector));
            menuItems.add(new OptionItem(9, getString(R.string.infographic_style), null, R.drawable.ic_svg_text_style_selector));
        }
        menuItems.add(new OptionItem(10, getString(R.string.infographic_opacity), null, R.drawable.ic_svg_opacity_selector));


        // The adapter exists only while the host activity is valid; otherwise rvBottom gets no
        // adapter, though the tab selection below still runs.
        if (AppUtils.isContextValid(hostActivity)) {
            menuAdapter = new OptionsAdapter(menuItems, hostActivity, new AppStateManager(hostActivity), editor);
            // The first item whose text equals subOption ignoring case becomes selected; for
            // example, a match on the color item sets selectedId to 5.
            for (int i = 0; i < menuAdapter.items.size(); i++) {
                OptionItem item = (OptionItem) menuAdapter.items.get(i);
                if (item != null && item.getText() != null && item.getText().equalsIgnoreCase(subOption)) {
                    menuAdapter.selectedId = item.getId();
                    break;
                }
            }
            menuAdapter.clickListener = new CallbackDispatcher(this, 9);
            rvBottom.setAdapter(menuAdapter);
        }
        // Computed from menuItems directly, so a child fragment is still shown when no adapter was
        // created. The matching rule is the same as above, and the value stays 0 when nothing
        // matches.
        int selectTab = 0;
        for (int i = 0; i < menuItems.size(); i++) {
            OptionItem item = (OptionItem) menuItems.get(i);

            if (item != null && item.getText() != null && item.getText().equalsIgnoreCase(subOption)) {
                selectTab = item.getId();
                break;
            }
        }

        // Only ids 2, 3 and 5 carry a child fragment; any other id, and 0, leaves the frame empty
        // and the title unchanged.
        switch (selectTab) {
            case 2:
                if (txtAppTitle != null) {
                    txtAppTitle.setText("Edit");
                }
                showChildFragment(editFragment);
                if (editor != null) {
                    editor.onBrightnessChanged();
                }
                break;
            case 3:
                if (editor != null) {
                    editor.onBrightnessChanged();
                }
                if (txtAppTitle != null) {
                    txtAppTitle.setText("Heading");
                }
                showChildFragment(headingFragment);
                break;
            case 5:
                if (editor != null) {
                    editor.onBrightnessChanged();
                }
                if (txtAppTitle != null) {
                    txtAppTitle.setText("Select Color");
                }
                showChildFragment(colorFragment);

                break;
        }

        // Outside cancellation is off, so the dialog's touch_outside view gets its own touch
        // listener, and a dismiss listener is attached once the view exists.
        if (getDialog() != null && getDialog() instanceof BottomSheetDialog && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) getDialog();
            bottomSheetDialog.setOnDismissListener(new SheetDismissListener(this));
            touchOutside = window.findViewById(com.karumi.dexter.R.id.touch_outside);
            if (touchOutside != null) {
                touchOutside.setOnTouchListener(new FeedbackTouchListener(this, 1));
            }
        }
    }


    @Override
    public void onClick(View view) {
        // Only the close and info buttons register this listener, in onViewCreated.
        switch (view.getId()) {
            case R.id.btnClose:
                dismissSheet();
                break;
            case R.id.btnItemInfo:
                try {
                    if (AppUtils.isContextValid(getActivity())) {
                        // A fresh info dialog is created on every click and shown non-cancelable
                        // under the tag gs0 in the activity's fragment manager.
                        InfoDialogFragment fragment = new InfoDialogFragment();
                        if (!fragment.isAdded()) {
                            fragment.setCancelable(false);
                            if (getActivity().getSupportFragmentManager() != null && !fragment.isVisible()) {
                                fragment.show(getActivity().getSupportFragmentManager(), "gs0");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * Does nothing unless the sheet is added. It calls editor.onFinish, then editor.onDismiss when
     * shouldSaveOnDismiss is set, and only then dismisses, allowing state loss so the call still
     * goes through after state was saved. Any exception is printed, not thrown.
     */
    public final void dismissSheet() {
        try {
            if (isAdded()) {
                String appVariant = ApiConstants.appVariant;
                if (editor != null) {
                    editor.onFinish();
                    if (shouldSaveOnDismiss) {
                        editor.onDismiss();
                    }
                }
                isDismissing = true;
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null if the activity is invalid, the sheet is not added, the lookup yields anything
     * but an EditorFragment, or anything throws.
     */
    public final EditorFragment findEditorHostFragment() {
        try {
            if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                // Looks in the activity's fragment manager, not this sheet's child manager, using
                // the class name as the tag.
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(EditorFragment.class.getName());
                if (fragment instanceof EditorFragment) {
                    return (EditorFragment) fragment;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The editor's text menu, found by its tag; null if it is not shown or anything throws.
     */
    public final MenuFragment findTextFragment() {
        try {
            if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                // Same lookup as findEditorHostFragment, keyed by MenuFragment's class name.
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(MenuFragment.class.getName());
                if (fragment instanceof MenuFragment) {
                    return (MenuFragment) fragment;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearReferences();
    }

    @Override
    public void onDestroyView() {
        // Releases listeners, the RecyclerView adapter, the frame's child views and the view
        // fields, so the destroyed view tree is no longer referenced; onCreateView and
        // onViewCreated set them again for a new view.
        super.onDestroyView();

        if (touchOutside != null) {
            touchOutside.setOnTouchListener(null);
            touchOutside = null;
        }
        if (listener != null) {
            listener = null;
        }
        if (btnClose != null) {
            btnClose.setOnClickListener(null);
            btnClose = null;
        }

        if (layMainViewPager != null) {
            layMainViewPager = null;
        }
        if (bottomContainer != null) {
            bottomContainer = null;
        }
        if (rvBottom != null) {
            rvBottom.setAdapter(null);
            rvBottom = null;
        }
        if (btnItemInfo != null) {
            btnItemInfo.setOnClickListener(null);
            btnItemInfo = null;
        }
        if (txtAppTitle != null) {
            txtAppTitle = null;
        }
        if (layFragContainer != null) {
            layFragContainer.removeAllViews();
            layFragContainer = null;
        }

        if (bottomContainer != null) {
            bottomContainer = null;
        }

        if (layMainViewPager != null) {
            layMainViewPager = null;
        }
    }

    /**
     * Tags each child with its class name. If a fragment with that tag is already in the child
     * manager, nothing happens; otherwise replace swaps out whatever child the frame held. The
     * call is skipped when the activity is invalid or the sheet is not added, and exceptions are
     * printed.
     */
    public final void showChildFragment(Fragment fragment) {
        try {
            if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                FragmentManager fm = getChildFragmentManager();
                if (fm.findFragmentByTag(fragment.getClass().getName()) == null) {
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.layFragContainer, fragment, fragment.getClass().getName());
                    ft.commitAllowingStateLoss();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
