/*
 * Lists the user's saved designs in a RecyclerView with an empty-state view, and can export their
 * sample images to the gallery. The lifecycle order matters: onAttach copies baseActivity into
 * activity, and onCreate builds the helpers from it. onCreateView inflates the layout and builds
 * binding, onViewCreated wires the adapter over items, and each onResume reloads cards through
 * updateList. onDestroyView releases the adapter, while onDestroy and onDetach both call
 * clearReferences, after which onResume stops reloading. The static helpers take the fragment as a
 * parameter and either write to it or act through its activity.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.infographicmaker.R;
import com.ui.activity.EditActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class MyDesignFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Built in onCreateView. primary is cast to RelativeLayout and toggled as the empty view,
     * secondary is the MultiTypeHandler wrapping the start button, and tertiary is the
     * RecyclerView.
     */
    public AppStateManager binding;
    public DispatchHelper designHelper;
    /**
     * Copied from baseActivity in onAttach and nulled by clearReferences; most methods test it
     * with AppUtils.isContextValid before use.
     */
    public Activity activity;
    public AppStateManager uiHelper;
    public Gson gson;
    /**
     * Source of the cards loaded on each resume; onResume does nothing while this is null.
     */
    public DispatchHelper myDesignDatabase;
    public MediaStoreQuery storageHelper;
    /**
     * Created in onViewCreated over items and dropped in onDestroyView, so it exists only while
     * the view does.
     */
    public ColorPickerAdapter designAdapter;
    /**
     * Read only by saveAllImages, which returns at once if this or its template list is null or
     * empty.
     */
    public CardItem designList;
    public BottomSheetMyDesignBinding listHolder;
    public final ArrayList unusedList = new ArrayList<>();
    public final ArrayList itemList = new ArrayList<>();
    public final int maxItems = ApiConstants.MAX_ITEMS;
    public final ArrayList sourceItems = new ArrayList<>();
    /**
     * Backing list handed to the adapter. updateList clears and refills this same instance rather
     * than replacing it, so the adapter sees the change when notified.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Outputs of computeLayoutSize, in pixels scaled by 4 and rounded; they stay zero until it
     * succeeds.
     */
    public float widthDetail = 0.0f;
    public float heightDetail = 0.0f;
    /**
     * A value of 3 makes openEditor add the canvas-resize extra.
     */
    public int businessCardType = 0;

    /**
     * Shows the message as a snackbar only when the activity is valid, the fragment is attached
     * and the host is a NEWBusinessCardMainActivity. Otherwise it does nothing, and any error is
     * printed rather than thrown.
     */
    public static void forwardToActivity(MyDesignFragment fragment, String str) {
        try {
            if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
                Activity activity = fragment.activity;
                if (activity instanceof NEWBusinessCardMainActivity) {
                    ((NEWBusinessCardMainActivity) activity).showSnackbar(str);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Fits a box with width-to-height ratio f2:f into the screen and stores its size, times 4, in
     * heightDetail and widthDetail. The height-bound size is used unless its width exceeds the
     * usable width; in that case the width is capped and the height is rescaled.
     */
    public static void computeLayoutSize(MyDesignFragment fragment, Activity activity, float f, float f2) {
        int deviceTier = 0;
        // With an invalid activity or a non-positive f or f2, both fields keep their previous
        // values.
        if (AppUtils.isContextValid(activity) && f > 0.0f && f2 > 0.0f) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int i = displayMetrics.widthPixels;
            int i2 = displayMetrics.heightPixels;
            float f3 = displayMetrics.density;
            if (i > 0 && i2 > 0 && f3 > 0.0f) {
                // 166dp in pixels, reserved from the height along with the tier margin.
                float f4 = f3 * 166.0f;
                if (AppUtils.isContextValid(activity)) {
                    // Pick a size tier from the screen height in dp
                    float heightDp = 0;
                    if (AppUtils.isContextValid(activity) && activity.getResources() != null && activity.getResources().getDisplayMetrics() != null) {
                        DisplayMetrics displayMetrics2 = activity.getResources().getDisplayMetrics();
                        if (displayMetrics2 != null) {
                            heightDp = displayMetrics2.heightPixels / displayMetrics2.density;
                        }
                    }
                    int roundedHeightDp = Math.round(heightDp);
                    // Tier margin in dp: 32 below 400dp of screen height, 50 from 400 to 720
                    // inclusive, and 90 above 720. For example, 2160px at density 2 is 1080dp,
                    // which gives 90.
                    deviceTier = 32;
                    if (roundedHeightDp >= 400) {
                        deviceTier = 50;
                        if (roundedHeightDp > 720) {
                            deviceTier = 90;
                        }
                    }
                }
                // Example: a 1080x2160 screen at density 2, with dpToPx giving 180 for 90dp,
                // yields f5 = (2160 - (180 + 332)) * 4 = 6592. With f = f2 = 1, f6 is also 6592.
                float f5 = ((i2 - (ActivityUtils2.dpToPx(activity, deviceTier) + f4)) * 4.0f) * 1.0f;
                float f6 = ((f2 * f5) / f) * 1.0f;
                float f7 = (i - f3 * 10.0f) * 4.0f * 1.0f;
                // Continuing the example, f7 = (1080 - 20) * 4 = 4240 is less than 6592, so both
                // sizes become 4240 and the f2:f ratio is kept.
                if (f6 > f7) {
                    f5 = (f * f7) / f2;
                    Math.round(f5);
                    Math.round(f7);
                    f6 = f7;
                } else {
                    Math.round(f5);
                    Math.round(f6);
                }
                fragment.heightDetail = Math.round(f5);
                fragment.widthDetail = Math.round(f6);
            }
        }
    }

    /**
     * Drops the activity and helper references. Both onDestroy and onDetach call it, so the second
     * call finds the fields already null. binding and designAdapter are not touched here.
     */
    public final void clearReferences() {
        Activity activity = this.activity;
        if (activity != null) {
            this.activity = null;
        }
        AppStateManager appStateManager = this.uiHelper;
        if (appStateManager != null) {
            this.uiHelper = null;
        }
        if (this.gson != null) {
            this.gson = null;
        }
        DispatchHelper dispatchHelper = this.myDesignDatabase;
        if (dispatchHelper != null) {
            this.myDesignDatabase = null;
        }
        MediaStoreQuery mediaStoreQuery = this.storageHelper;
        if (mediaStoreQuery != null) {
            this.storageHelper = null;
        }
    }

    /**
     * Replaces the shown cards with list, then refreshes the adapter and the empty view. A null
     * list throws at size(), and onResume catches that.
     */
    public final void updateList(ArrayList list) {
        // Copy first so that passing items itself still works after the clear below.
        ArrayList newItems = new ArrayList();
        if (list.size() > 0) {
            newItems.addAll(list);
        }
        ArrayList imageItemDTOS = this.items;
        if (imageItemDTOS != null) {
            imageItemDTOS.clear();
            newItems.isEmpty();
            imageItemDTOS.addAll(newItems);
            // The adapter is absent before onViewCreated and after onDestroyView; the list is
            // updated either way.
            ColorPickerAdapter adapter = this.designAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Show the empty-state layout only when no cards remain.
            if (imageItemDTOS.isEmpty()) {
                ((RelativeLayout) this.binding.primary).setVisibility(View.VISIBLE);
            } else {
                ((RelativeLayout) this.binding.primary).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates the Gson once, on the first call. serializeSpecialFloatingPointValues lets NaN and
     * infinite floats be written instead of Gson rejecting them.
     */
    public final Gson getGson() {
        if (this.gson == null) {
            this.gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
        }
        return this.gson;
    }

    /**
     * Starts EditActivity to reopen saved design re_edit_id, passing i as is_offline plus fixed
     * my-design flags. It does nothing when the activity is invalid.
     */
    public final void openEditor(int i, int re_edit_id) {
        if (AppUtils.isContextValid(this.activity)) {
            Intent intent = new Intent(this.activity, EditActivity.class);
            intent.putExtra("is_come_from_my_design", true);
            intent.putExtra("is_offline", i);
            intent.putExtra("is_custom_ratio", 0);
            intent.putExtra("is_my_design", 1);
            intent.putExtra("re_edit_id", re_edit_id);
            if (this.businessCardType == 3) {
                intent.putExtra("is_come_from_my_design_canvas_resize", true);
            }
            startActivity(intent);
        }
    }

    /**
     * Exports each template's sample image to the gallery. Returns quietly with no selection or no
     * templates. A template that fails to export is logged and skipped.
     */
    public final void saveAllImages() {
        System.currentTimeMillis();
        // Limits a call to one dialog: whichever outcome comes first, saved or error, sets this
        // flag. Later templates then show nothing, even if their outcome differs.
        boolean isSaved = false;
        try {
            if (designList == null || designList.getJsonListObjArrayList() == null || designList.getJsonListObjArrayList().isEmpty()) {
                return;
            }
            Iterator<DesignItem> it = designList.getJsonListObjArrayList().iterator();
            while (it.hasNext()) {
                DesignItem template = it.next();
                // Reset per template: a template with no sample image has no path.
                String captured_image_path = "";

                if (template.getSampleImg() != null && template.getSampleImg().length() > 0) {
                    captured_image_path = template.getSampleImg();
                }
                // Exporting needs a non-empty path and an attached fragment with a valid activity;
                // otherwise the else branch reports the failure.
                if (!captured_image_path.isEmpty() && AppUtils.isContextValid(activity) && isAdded()) {
                    try {
                        String imagePath = captured_image_path.startsWith("content://")
                                ? FileUtils.getPathFromUri(activity, Uri.parse(captured_image_path))
                                : captured_image_path;
                        String absolutePathFromUri = FileUtils.toFilePath(imagePath);
                        // Reads the file's bytes and writes them to the media store. An exception
                        // from any step lands in the catch below and affects only this template.
                        String imageSavePath = String.valueOf(FileUtils.saveToMediaStore(activity, FileUtils.readFile(absolutePathFromUri)));

                        FileUtils.getPathFromUri(baseActivity, Uri.parse(imageSavePath));
                        if (!isSaved) {
                            showSavedDialog();
                            isSaved = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (!isSaved) {
                            showErrorDialog(getString(R.string.save_unavailable), getString(R.string.save_unavailable_msg));
                            isSaved = true;
                        }
                    }
                } else if (!isSaved) {
                    showErrorDialog(getString(R.string.save_unavailable), getString(R.string.save_unavailable_msg));
                    isSaved = true;
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Builds an OK dialog and shows the Dialog from onCreateDialog directly, not through a
     * fragment manager. It uses baseActivity, and any error is printed and swallowed.
     */
    public final void showErrorDialog(String str, String str2) {
        try {
            AlertDialogFragment dialogFragment = AlertDialogFragment.newDialogWithOk(str, str2, getString(R.string.general_ok));
            dialogFragment.listener = new MultiIconEvent(29);
            if (AppUtils.isContextValid(baseActivity)) {
                Dialog dialog = dialogFragment.onCreateDialog(baseActivity);
                if (dialog != null) {
                    dialog.show();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Shows a confirmation with a done label, an empty title and an empty second label. It does
     * nothing once activity is null or invalid.
     */
    public final void showSavedDialog() {
        if (AppUtils.isContextValid(this.activity)) {
            AlertDialogFragment dialogFragment = AlertDialogFragment.newDialogWithButtons("", this.activity.getString(R.string.save_design_to_gallery), this.activity.getString(R.string.done), "");
            dialogFragment.listener = new MultiIconEvent(28);
            if (AppUtils.isContextValid(this.activity)) {
                Dialog dialog = dialogFragment.onCreateDialog(this.activity);
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so that baseActivity is available; onCreate then builds its
        // helpers from this field.
        activity = baseActivity;
    }

    @Override
    public final void onClick(View v) {
        // Only the start-creating button is handled, by asking the host to show the featured
        // fragment. If the host is another activity, the cast fails and the catch below handles
        // it.
        if (v.getId() == R.id.btnStartCreating && AppUtils.isContextValid(this.activity)) {
            try {
                if (AppUtils.isContextValid(this.activity)) {
                    ((NEWBusinessCardMainActivity) this.activity).showFeaturedFragment(1);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Handler handler = new Handler();
        // These helpers read activity, so onAttach must have set it first.
        this.uiHelper = new AppStateManager(this.activity);
        this.storageHelper = new MediaStoreQuery(this.activity);
        this.myDesignDatabase = new DispatchHelper((Context) activity);
        FirebaseCrashlytics.getInstance().log("HomeMyDesignFragment");
        // Creates the shared Gson now so that later getGson calls reuse it.
        getGson();
        if (this.myDesignDatabase == null) {
            this.myDesignDatabase = new DispatchHelper((Context) activity);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_mydesign_img_list, container, false);

        // i2 tracks the ID being checked, so the exception at the end names the first required
        // view that is missing.
        int i2 = R.id.bannerAdView;
        View findViewById = ViewBindings.findChildViewById(inflate, R.id.bannerAdView);
        if (findViewById != null) {
            i2 = R.id.emptyView;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.emptyView);
            if (relativeLayout != null) {
                i2 = R.id.includeEmpty;
                View findViewById2 = ViewBindings.findChildViewById(inflate, R.id.includeEmpty);
                if (findViewById2 != null) {
                    i2 = R.id.btnStartCreating;
                    // The button and the title are looked up inside the includeEmpty view, not the
                    // root.
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(findViewById2, R.id.btnStartCreating);
                    if (materialButton != null) {
                        i2 = R.id.txt_my_design_title;
                        // The title is only checked for presence; it is not kept.
                        if (((MaterialTextView) ViewBindings.findChildViewById(findViewById2, R.id.txt_my_design_title)) != null) {

                            LinearLayout linearLayout = (LinearLayout) findViewById2;
                            MultiTypeHandler multiTypeHandler = new MultiTypeHandler(materialButton, 20);
                            i2 = R.id.listAllImgByCat;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.listAllImgByCat);
                            if (recyclerView != null) {

                                RelativeLayout relativeLayout2 = (RelativeLayout) inflate;
                                this.binding = new AppStateManager(relativeLayout2, findViewById, relativeLayout, multiTypeHandler, recyclerView);
                                return relativeLayout2;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        clearReferences();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the adapter and its recyclerView field, which holds the ClickDispatcher2 bound
        // to this fragment, keeps them from outliving the view. onViewCreated makes fresh ones.
        if (this.designAdapter != null) {
            this.designAdapter.recyclerView = null;
            this.designAdapter = null;
        }
        ArrayList arrayList = this.unusedList;
        if (arrayList != null) {
            arrayList.clear();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Same cleanup as onDestroy; whichever runs second finds the fields already null.
        clearReferences();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Reloads on every resume, so cards saved elsewhere appear. This is skipped once
            // clearReferences has run, and on any error the previous list stays shown.
            if (myDesignDatabase != null) {
                if (myDesignDatabase == null) {
                    this.myDesignDatabase = new DispatchHelper((Context) activity);
                }
                updateList(myDesignDatabase.loadAllCards());
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // binding.tertiary is the RecyclerView set in onCreateView, which runs before this.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
        ((RecyclerView) binding.tertiary).setLayoutManager(linearLayoutManager);
        AppStateManager stateManager = new AppStateManager(activity);
        // The adapter gets the items list that updateList later refills.
        ColorPickerAdapter adapter = new ColorPickerAdapter(stateManager, activity, items);

        this.designAdapter = adapter;
        ((RecyclerView) binding.tertiary).setAdapter(adapter);
        // Scheduling makes the animation from layout_animation_from_bottom play on the next layout
        // pass.
        LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(((RecyclerView) binding.tertiary).getContext(), R.anim.layout_animation_from_bottom);
        ((RecyclerView) binding.tertiary).setLayoutAnimation(loadLayoutAnimation);
        ((RecyclerView) binding.tertiary).scheduleLayoutAnimation();
        // Set once the adapter exists; onDestroyView clears it again.
        this.designAdapter.recyclerView = new ClickDispatcher2(this, 2);

        // secondary wraps the start button, whose clicks go to onClick.
        MaterialButton button = (MaterialButton) ((MultiTypeHandler) binding.secondary).target;
        button.setOnClickListener(this);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
