/*
 * Shows a grid of saved designs and hands a cropped image back to the caller. onAttach copies
 * baseActivity into activity, and onCreate then uses it to build the DispatchHelper. onViewCreated
 * sets up the grid, and both it and onResume load all cards through refreshItems, which refills
 * the items list in place. That list is shared with the adapter. When a UCrop result arrives, the
 * output path goes into imagePath, and returnSelectedImage either passes it to the listener or
 * finishes the host activity with it.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;
import com.ui.fragment.image.activity.ImageActivityPortrait;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public class BackgroundPickerFragment extends BaseFragment {
    /**
     * Set from baseActivity in onAttach; onCreate and onViewCreated read it, so they depend on
     * onAttach having run first.
     */
    public Activity activity;
    /**
     * Chooses the route in returnSelectedImage: true sends the path to listener, false finishes
     * the activity with a result.
     */
    public boolean isEditing;
    public ValueListener2 listener;
    /**
     * Holds the same list object as items, so refreshItems only needs notifyDataSetChanged to
     * update the grid.
     */
    public IconsPickerState adapter;
    public RelativeLayout emptyView;
    public RecyclerView recyclerView;
    /**
     * Final and never replaced: it is cleared and refilled in place, so the reference the adapter
     * holds stays current.
     */
    public final ArrayList items = new ArrayList();
    public DispatchHelper repository;
    /**
     * A null or blank value makes returnSelectedImage do nothing.
     */
    public String imagePath = "";
    public LinearLayout anchorView;
    public FrameLayout bannerAdView;
    /**
     * Starts at 1 but is overwritten from the "orientation" argument when arguments exist;
     * Bundle.getInt gives 0 for a missing key. It is sent back as the "orientation" extra.
     */
    public int orientation = 1;
    public boolean comeFromTools = false;

    /**
     * Applies lossless PNG output at quality 100, free-style cropping and visible bottom controls,
     * with accent and white colours resolved through activity, which must be non-null; returns the
     * builder that withOptions yields.
     */
    public final UCrop EaseOfUCropOptions(@NonNull UCrop easeOfUCrop) {
        UCrop.Options options = new UCrop.Options();

        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);

        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);

        options.setToolbarColor(ContextCompat.getColor(activity, R.color.colorAccent));
        options.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorAccent));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(activity, R.color.colorAccent));
        options.setToolbarWidgetColor(ContextCompat.getColor(activity, R.color.white));

        return easeOfUCrop.withOptions(options);
    }

    /**
     * Flattens every card's design list and keeps a design only if its sample image path is
     * non-empty, the file at that path exists, and getPreviewOriginal is true; order follows card
     * and then position in the card.
     */
    public final void refreshItems(@NonNull ArrayList combinations) {
        ArrayList items = this.items;
        Objects.toString(combinations);

        if (items != null) {
            ArrayList all = new ArrayList();
            Iterator it = combinations.iterator();

            while (it.hasNext()) {
                CardItem card = (CardItem) it.next();

                Iterator it2 = card.getJsonListObjArrayList().iterator();

                while (it2.hasNext()) {
                    DesignItem template = (DesignItem) it2.next();

                    if (template.getSampleImg() != null && !template.getSampleImg().isEmpty()) {
                        String savePath = template.getSampleImg().replace("file://", "");

                        File previewFile = new File(savePath);

                        if (previewFile.exists() && template.getPreviewOriginal()) {
                            all.add(template);
                        }
                    }
                }
            }

            // Cleared and refilled rather than reassigned, because the adapter keeps a reference
            // to this same list.
            items.clear();
            items.addAll(all);

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        // emptyView is null after onDestroy or onDetach; otherwise it is shown exactly when no
        // design passed the filter.
        if (emptyView != null) {
            if (items == null || items.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing unless the context is valid and imagePath is non-blank. The result intent
     * carries img_path, orientation and logo_sticker_type 7 with RESULT_OK before the activity
     * finishes.
     */
    public final void returnSelectedImage() {
        if (AppUtils.isContextValid(activity)) {
            if (imagePath != null && !imagePath.trim().isEmpty()) {
                if (isEditing) {
                    if (listener != null) {
                        listener.onMessage(imagePath);
                    }
                } else {
                    Intent intentImageActivity = new Intent(activity, ImageActivityPortrait.class);

                    intentImageActivity.putExtra("img_path", imagePath);
                    intentImageActivity.putExtra("orientation", orientation);
                    intentImageActivity.putExtra("logo_sticker_type", 7);
                    activity.setResult(Activity.RESULT_OK, intentImageActivity);
                    activity.finish();
                }
            }
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the crop request is handled here; any other request code only reaches super.
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                final Uri uriCroppedFile = UCrop.getOutput(data);
                Objects.toString(uriCroppedFile);

                if (uriCroppedFile != null) {
                    try {
                        if (uriCroppedFile.toString().length() > 0) {
                            String croppedUri = uriCroppedFile.toString();
                            uriCroppedFile.toString();
                            // imagePath must be assigned before returnSelectedImage runs, because
                            // that method reads the field rather than taking a parameter.
                            imagePath = FileUtils.toFilePath(croppedUri);

                            returnSelectedImage();
                        }
                    } catch (Throwable e) {
                        // A failure while converting or returning is printed and swallowed,
                        // leaving the fragment where it was.
                        e.printStackTrace();
                    }
                }

            } else if (resultCode == UCrop.RESULT_ERROR) {
                try {
                    final Throwable cropError = UCrop.getError(data);

                    if (cropError != null && cropError.getMessage() != null) {
                        hideProgressBar();

                        String msg = getString(R.string.plz_select_valid_img);

                        try {
                            if (recyclerView != null && AppUtils.isContextValid(activity) && isAdded()) {
                                AppUtils.showSnackbarAnchored(baseActivity, recyclerView, anchorView, msg);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        cropError.getMessage();
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Later callbacks read activity rather than the context passed in here.
        activity = baseActivity;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        AssetUtils.getScreenWidth(activity);
        // If this is never created, onResume and onViewCreated skip loading and the grid stays
        // empty.
        repository = new DispatchHelper((Context) activity);

        Bundle b = getArguments();

        // Only orientation and comeFromTools are kept in fields; the other values are read into
        // locals. Missing keys give 0 or false.
        if (b != null) {
            int re_edit_id = b.getInt("re_edit_id");
            boolean is_come_from_my_design = b.getBoolean("is_come_from_my_design");

            orientation = b.getInt("orientation");

            comeFromTools = b.getBoolean("is_come_from_tools_option");
            boolean is_com_from_collage_grid_tool = b.getBoolean("is_come_from_collage_grid_tool");
            String mainCallAnalyticEventForSinglePick = b.getString("analytic_event_param_name");
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Views are looked up once here; onDestroy and onDetach later drop the banner and
        // empty-view references.
        View view = inflater.inflate(R.layout.fragment_my_design_img_opt, viewGroup, false);

        recyclerView = view.findViewById(R.id.listAllBg);
        emptyView = view.findViewById(R.id.emptyView);
        bannerAdView = view.findViewById(R.id.bannerAdView);
        anchorView = view.findViewById(R.id.anchorView);

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // onDestroy and onDetach both run this cleanup; whichever runs second finds the fields
        // already null and does nothing.
        if (bannerAdView != null) {
            bannerAdView.removeAllViews();
            bannerAdView = null;
        }

        if (emptyView != null) {
            emptyView = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        if (bannerAdView != null) {
            bannerAdView.removeAllViews();
            bannerAdView = null;
        }

        if (emptyView != null) {
            emptyView = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Reloads on every resume, so designs whose preview file has been deleted drop out; any
        // failure is printed and ignored.
        try {
            DispatchHelper li = this.repository;
            if (li != null) {
                ArrayList cards = li.loadAllCards();
                refreshItems(cards);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        if (AppUtils.isContextValid(activity) && isAdded()) {

            ArrayList items = this.items;

            RecyclerView recyclerView = this.recyclerView;

            if (items != null && recyclerView != null) {

                // Column count: 5 on tablets, and on phones 3 in portrait and 5 in landscape. The
                // manager stays null if the context check fails, and then the existing layout
                // manager is left alone.
                boolean bool_value = getResources().getBoolean(R.bool.isTablet);

                GridLayoutManager manager = null;

                if (bool_value) {
                    if (AppUtils.isContextValid(activity) && isAdded()) {
                        manager = new GridLayoutManager(activity, 5);
                    }
                } else {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        if (AppUtils.isContextValid(activity) && isAdded()) {
                            manager = new GridLayoutManager(activity, 3);
                        }
                    } else {
                        if (AppUtils.isContextValid(activity) && isAdded()) {
                            manager = new GridLayoutManager(activity, 5);
                        }
                    }
                }

                if (manager != null) {
                    recyclerView.setLayoutManager(manager);
                }

                Activity activity = this.activity;
                Context applicationContext = activity.getApplicationContext();
                AppStateManager stateManager = new AppStateManager(applicationContext);
                IconsPickerState newAdapter = new IconsPickerState(2);
                new ArrayList();
                // Cell size stays 0 unless the context is valid and the screen density is
                // positive.
                newAdapter.itemHeight = 0.0F;
                newAdapter.itemWidth = 0.0F;
                newAdapter.stateManager = stateManager;
                newAdapter.items = items;
                items.size();

                if (AppUtils.isContextValid(activity)) {
                    float density = AssetUtils.getScreenDensity(activity);
                    float width = AssetUtils.getScreenWidth(activity);

                    // Cell size follows the column count: 5 on tablets and in landscape, 3 in portrait
                    if (bool_value) {
                        // The first argument differs by layout: 48 with 5 columns here and in
                        // landscape, 32 with 3 columns in portrait, matching the grid built above.
                        if (density > 0.0F) {
                            newAdapter.itemWidth = MiscUtils.calculateItemSize(48.0F, density, width, 5.0F);
                        }
                    } else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        if (density > 0.0F) {
                            newAdapter.itemWidth = MiscUtils.calculateItemSize(32.0F, density, width, 3.0F);
                        }
                    } else if (density > 0.0F) {
                        newAdapter.itemWidth = MiscUtils.calculateItemSize(48.0F, density, width, 5.0F);
                    }
                    // Cells are square: height copies the computed width.
                    newAdapter.itemHeight = newAdapter.itemWidth;
                }

                adapter = newAdapter;

                recyclerView.setAdapter(newAdapter);

                // The slide-up layout animation is scheduled only while the fragment is attached.
                if (AppUtils.isContextValid(baseActivity) && isAdded() && recyclerView != null) {
                    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(baseActivity, R.anim.layout_animation_from_bottom);
                    recyclerView.setLayoutAnimation(controller);
                    recyclerView.scheduleLayoutAnimation();
                }

                // The click listener is attached after the adapter is installed, with this
                // fragment passed in.
                adapter.clickListener = new ClickDispatcher2(this, 6);
            }
        }

        // The first load runs even when grid setup was skipped; refreshItems tolerates a null
        // adapter.
        try {
            DispatchHelper li = this.repository;
            if (li != null) {
                ArrayList cards = li.loadAllCards();
                refreshItems(cards);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
