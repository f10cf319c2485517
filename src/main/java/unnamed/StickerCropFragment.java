/*
 * Crop panel with a cancel button and, in portrait only, aspect-crop and shape-crop buttons. When
 * its view is created it registers itself in the AppSettings singleton, together with a session
 * token and an ad-free flag taken from AppStateManager's pending list. Cancel and aspect crop are
 * forwarded to the EditorListener2 in listener. Shape crop launches ObCShapeListActivity with
 * request code 1712. A matching result's CSHAPE_PATH extra is converted with FileUtils.toFilePath,
 * passed to the listener and stored as TextStyleDefaults.textStyleName. The activity reference is
 * cleared in onDestroy and onDetach.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.infographicmaker.R;
import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;
import com.ui.activity.BaseFragmentActivity;

public class StickerCropFragment
    extends BaseFragment
    implements View.OnClickListener {
    public Activity activity;
    public LinearLayout shapeCropLayout;
    public LinearLayout aspectCropLayout;
    public ImageView cancelButton;
    public EditorListener2 listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Copies the activity reference from BaseFragment's baseActivity after super.onAttach has
        // run.
        activity = baseActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String stickerImagePath = bundle.getString("sticker_path");
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_crop_fragment, container, false);
        try {
            // The crop buttons are looked up only in portrait, cancel in both orientations.
            // onViewCreated null-checks each one before wiring it.
            cancelButton = view.findViewById(R.id.btnCancel);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                aspectCropLayout = view.findViewById(R.id.btnLayAspectCrop);
                shapeCropLayout = view.findViewById(R.id.btnLayShapeCrop);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Writes the session token, this fragment, the ad-free flag and the active flag into the
        // shared AppSettings instance on every view creation.
        String sessionToken = AppStateManager.getPendingList().getSessionToken();
        AppSettings appSettings = AppSettings.getInstance();
        appSettings.sessionToken = sessionToken;
        appSettings.fragment = this;
        appSettings.adFree = AppStateManager.getPendingList().isAdFree();
        appSettings.active = true;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (aspectCropLayout != null) {
                aspectCropLayout.setOnClickListener(this);
            }

            if (shapeCropLayout != null) {
                shapeCropLayout.setOnClickListener(this);
            }

            if (cancelButton != null) {
                cancelButton.setOnClickListener(this);
            }
        } else {
            if (cancelButton != null) {
                cancelButton.setOnClickListener(this);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // With a null listener, cancel and aspect-crop clicks do nothing.
        if (view.getId() == R.id.btnCancel) {
            if (listener != null) {
                listener.onClosePanel();
            }
        } else if (view.getId() == R.id.btnLayAspectCrop) {
            if (listener != null) {
                listener.onSave();
            }
        } else if (view.getId() == R.id.btnLayShapeCrop) {
            // The current TextStyleDefaults.textStyleName is written to AppSettings.selectedShape
            // before the picker opens.
            AppSettings.getInstance().selectedShape = TextStyleDefaults.textStyleName;
            try {
                Intent intent = new Intent();
                if (getActivity() != null) {
                    intent.setClass(getActivity(), ObCShapeListActivity.class);
                    // Request code 1712 must match the check in onActivityResult. No launch
                    // happens while the fragment has no activity.
                    startActivityForResult(intent, 1712);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Each crop layout loses its listener and children and is nulled, so nothing from the
        // destroyed view is kept by those fields.
        if (aspectCropLayout != null) {
            aspectCropLayout.setOnClickListener(null);
            aspectCropLayout.removeAllViews();
            aspectCropLayout = null;
        }

        if (shapeCropLayout != null) {
            shapeCropLayout.setOnClickListener(null);
            shapeCropLayout.removeAllViews();
            shapeCropLayout = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1712 with result code 31122018 is accepted, and every other result,
        // including a cancelled one, is ignored.
        if ((requestCode == 1712) && (resultCode == 31122018)) {
            if (data != null) {
                if (data.hasExtra("CSHAPE_PATH")) {
                    String _shapeBGPath = data
                        .getStringExtra("CSHAPE_PATH");
                    // The path is stored only when a listener exists, so with a null listener
                    // TextStyleDefaults keeps its old name.
                    if (listener != null) {
                        listener.onNameChanged(FileUtils.toFilePath(_shapeBGPath));
                        TextStyleDefaults.textStyleName = FileUtils.toFilePath(_shapeBGPath);
                    }
                }
            }
        }
    }

    public final void openFontActivity() {
        // The isAdded check matters because Fragment.startActivity throws IllegalStateException
        // when the fragment is not attached.
        if (activity != null && isAdded()) {
            Intent intent = new Intent(activity, BaseFragmentActivity.class);
            Bundle args = new Bundle();
            args.putString("come_from", "font");
            intent.putExtra("bundle", args);
            // The nested bundle carries come_from "font", and EXTRA_FRAGMENT_SIGNUP is set to 2
            // alongside it.
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
            startActivity(intent);
        }
    }
}
