package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.infographicmaker.R;

/**
 * The editor's image picker sheet: it hosts an ImagePickerFragment (its arguments are the sheet's),
 * shows a loading view until the picker's tab content is up, and keeps the option last chosen
 * ("OPT_STOCK", "OPT_MY_ATR", "OPT_MY_DESIGN", "OPT_PHOTOS").
 */
public class LoadingIndicator extends BottomSheetDialogFragment implements AnalyticsHost {
    public ImagePickerSheetBinding binding;
    public ImagePickerFragment imagePicker;
    public String selectedOption = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new ImagePickerSheetBinding(inflater.inflate(R.layout.bottom_sheet_image_picker_host, container, false));
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imagePicker = new ImagePickerFragment();
        imagePicker.setArguments(getArguments());
        getChildFragmentManager().beginTransaction()
                .replace(R.id.contentView, imagePicker, ImagePickerFragment.class.getName())
                .commitAllowingStateLoss();
    }

    public void selectOption(String option) {
        trackOption(option);
        refreshOptions();
    }

    @Override
    public void trackOption(String option) {
        selectedOption = option;
    }

    /** The picker's content replaces the loading view and the hint. */
    public void refreshOptions() {
        if (binding == null) {
            return;
        }
        binding.loadingView.setVisibility(View.GONE);
        binding.contentView.setVisibility(View.VISIBLE);
        binding.hintView.setVisibility(View.GONE);
    }

    @Override
    public void trackEvent() {
        dismissDialog();
    }

    public void dismissDialog() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
