/*
 * Shows the editor's Smart View sheet: onCreateView inflates the layout and wraps its views in a
 * binding, then onViewCreated wires the close button, embeds an SvgSmartViewFragment in the host
 * frame and opens the sheet fully expanded. The caller must set listener before the view is
 * created, because onViewCreated copies it into the child list once.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.infographicmaker.R;

/**
 * The editor's Smart View sheet: other layouts for the selected infographic
 * (SvgSmartViewFragment, which hosts the smart-view search). A picked layout goes to listener,
 * which applies it and dismisses the sheet; the close button dismisses it too.
 */
public class SmartViewSheet extends BottomSheetDialogFragment {
    public SmartViewSheetBinding binding;
    public JsonCallback listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_smart_view, container, false);
        // The casts require the layout's root to be a LinearLayout and each found view to have the
        // cast type, or a ClassCastException follows; a missing id leaves that field null, which
        // for btnClose fails at the click wiring below.
        binding = new SmartViewSheetBinding((LinearLayout) view, (ShapeableImageView) view.findViewById(R.id.btnExplore),
                (TextView) view.findViewById(R.id.btnClose), (FrameLayout) view.findViewById(R.id.fragHostSmartView));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnClose.setOnClickListener(new ViewClickDispatcher(this, 1));
        // When the activity is not valid or the fragment is detached, no child is committed and
        // the host frame stays empty.
        if (AppUtils.isContextValid(getActivity()) && isAdded()) {
            SvgSmartViewFragment smartViewFragment = new SvgSmartViewFragment();
            // The list reads its catalog from its arguments: without any, it asks for catalog 0.
            smartViewFragment.setArguments(getArguments() != null ? getArguments() : new Bundle());
            // Copies the current reference, so assigning listener after this point does not reach
            // the list.
            smartViewFragment.resultListener = listener;
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = MiscUtils.beginFragmentTransaction(fm, fm);
            // Replacing, not adding, with the class name as tag keeps one list in the host even if
            // the view is created again.
            ft.replace(binding.fragHostSmartView.getId(), smartViewFragment, SvgSmartViewFragment.class.getName());
            ft.commit();
        }
        if (getDialog() instanceof BottomSheetDialog) {
            FrameLayout sheet = ((BottomSheetDialog) getDialog()).findViewById(R.id.design_bottom_sheet);
            if (sheet != null) {
                // Expanding fully and skipping the collapsed state means a downward drag hides the
                // sheet instead of stopping at peek height.
                BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                BottomSheetBehavior.from(sheet).setSkipCollapsed(true);
            }
        }
    }
}
