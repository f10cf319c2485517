/*
 * Bottom sheet with a close button and two option rows. onCreateView inflates them and
 * onViewCreated routes all three to onClick. The two options reach the listener, which onClick
 * casts to PhotoPickerFragment: "select more" calls its requestPermissions, and "setting" opens
 * this app's system details screen through its activity with request code 12345. Close always
 * dismisses, but each option dismisses only when a listener is set. The context captured in
 * onAttach is cleared again on detach and on destroy.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.infographicmaker.R;

public class LimitedAccessBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    
    public ShapeableImageView closeButton;
    
    public Context context;
    
    public LinearLayout selectMoreLayout;
    
    public LinearLayout settingLayout;

    /**
     * Must be a PhotoPickerFragment whenever it is set, because onClick casts it. While it is
     * null, both option rows do nothing and the sheet stays open.
     */
    public LimitedAccessListener listener;


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnClose) {
            dismissSafely();
        } else if (id == R.id.laySelectMore) {
            LimitedAccessListener limitedAccessListener = this.listener;
            if (limitedAccessListener != null) {
                ((PhotoPickerFragment) limitedAccessListener).requestPermissions();
                dismissSafely();
            }
        } else {
            if (id != R.id.laySetting) {
                return;
            }
            LimitedAccessListener limitedAccessListener2 = this.listener;
            if (limitedAccessListener2 != null) {
                PhotoPickerFragment photoPickerFragment2 = (PhotoPickerFragment) limitedAccessListener2;
                // The settings screen starts only while the picker's activity is valid and the
                // fragment is attached, yet the sheet is dismissed in either case.
                if (AppUtils.isContextValid(photoPickerFragment2.activity) && photoPickerFragment2.isAdded()) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // A package-scheme URI built from this app's package name selects the app's
                    // own entry in the system application details screen.
                    intent.setData(Uri.fromParts("package", photoPickerFragment2.activity.getPackageName(), null));
                    photoPickerFragment2.activity.startActivityForResult(intent, 12345);
                }
                dismissSafely();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog_Link);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_image_limited_access, viewGroup, false);
        this.selectMoreLayout = (LinearLayout) inflate.findViewById(R.id.laySelectMore);
        this.settingLayout = (LinearLayout) inflate.findViewById(R.id.laySetting);
        this.closeButton = (ShapeableImageView) inflate.findViewById(R.id.btnClose);
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Context context = this.context;
        if (context != null) {
            this.context = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        Context context = this.context;
        if (context != null) {
            this.context = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // This relies on onCreateView having already assigned all three view fields, which happens
        // before this callback.
        this.settingLayout.setOnClickListener(this);
        this.selectMoreLayout.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
    }

    /**
     * Dismisses only while the fragment is added. It allows state loss, so a call made after state
     * has been saved does not throw, and any other exception is printed and swallowed.
     */
    public final void dismissSafely() {
        try {
            if (isAdded())
                dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
