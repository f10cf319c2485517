package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.infographicmaker.R;

/**
 * Sheet that finds an image for a pattern or a texture: tapping its content opens the pattern
 * search (StickerSearchFragment2) inside the sheet, and the picked image goes to listener.
 */
public class DialogController extends BottomSheetDialogFragment {
    public Activity activity;
    public AttachmentHelper listener;
    public PatternImageDialogBinding binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_pattern_image, container, false);
        binding = PatternImageDialogBinding.bind(root);
        binding.closeButton.setOnClickListener(new ClickHandler2(this, 0));
        binding.contentLayout.setOnClickListener(new ClickHandler2(this, 1));
        return root;
    }

    /** Closes the sheet; nothing happens once it is no longer added. */
    public void dismissDialog() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
