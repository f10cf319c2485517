/*
 * Routes UI callbacks from many fragments and dialogs to the object stored in value, and also
 * holds one shared Volley RequestQueue. Each instance pairs a type code with a target in value.
 * Most callbacks cast value to the one class they serve and forward to it, and some do nothing.
 * The shared instance from getInstance has type 0, and its value holds the RequestQueue that
 * addRequest feeds. getInstance must run first, because it sets appContext, which getRequestQueue
 * reads when it builds the queue.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.karumi.dexter.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.util.List;

public class CodedOutput implements FeedbackListener, ResponseListener, TemplateLoadListener, ItemClickListener2, DialogActionListener, TabSelectListener, MediaPickListener, InstanceFactory, ItemEditListener, FontBatchListener, ValueChangeListener, ActionListener, PickerCallback, InputEventListener, ClickListener, ColorChangeListener {
    /**
     * The shared instance; only getInstance assigns it, on its first call.
     */
    public static CodedOutput instance;
    /**
     * Comes from the context passed to the first getInstance call; contexts passed to later calls
     * are ignored.
     */
    public static Context appContext;
    /**
     * No callback checks type before casting value, so calling a callback on an instance whose
     * value holds another class throws ClassCastException.
     */
    public final int type;
    public Object value;

    /**
     * value stays null until a caller assigns it.
     */
    public CodedOutput(final int type) {
        this.type = type;
    }

    /**
     * Fixes the type at 17 and stores only the image view as value.
     */
    public CodedOutput(final RelativeLayout relativeLayout, final AppCompatImageView appCompatImageView) {
        this.type = 17;
        this.value = appCompatImageView;
    }

    /**
     * The general form: any target object with the type code the caller picks.
     */
    public CodedOutput(final Object o, final int type) {
        this.type = type;
        this.value = o;
    }

    /**
     * Being synchronized, concurrent first calls create just one instance. appContext is assigned
     * before getRequestQueue runs because value is still null there, so getRequestQueue builds the
     * queue from appContext.
     */
    public static synchronized CodedOutput getInstance(final Context context) {
        if (CodedOutput.instance == null) {
            final CodedOutput holder = new CodedOutput(0);
            CodedOutput.appContext = context;
            holder.value = holder.getRequestQueue();
            CodedOutput.instance = holder;
        }
        return CodedOutput.instance;
    }

    @Override
    public void sendFeedback(final String message) {
        final String tag = SettingFragment.TAG;
        final SettingFragment settingFragment = (SettingFragment) value;
        if (AppUtils.isActivityAlive(settingFragment.baseActivity) && settingFragment.isAdded()) {
            AppUtils.sendFeedbackEmail(settingFragment.baseActivity, "FeedBack (" + settingFragment.getString(R.string.app_name) + ")", message);
        }
    }

    @Override
    public void onTemplateLoaded(final DesignItem template) {
        final SampleImageListFragment sampleImageListFragment = (SampleImageListFragment) value;
        if (!sampleImageListFragment.hasPendingLoad) {
            sampleImageListFragment.hasPendingLoad = true;
            final Handler handler = sampleImageListFragment.handler;
            if (handler != null) {
                final DelayedTask delayedTask = sampleImageListFragment.pendingTask;
                if (delayedTask != null) {
                    handler.postDelayed(delayedTask, 500L);
                }
            }
        }
    }

    @Override
    public void onStarted() {

    }

    @Override
    public Object apply() {
        return (androidx.activity.result.ActivityResultRegistry) this.value;
    }

    @Override
    public void onFontsRetry() {
        AddTextBottomSheetFragment addTextBottomSheetFragment = (AddTextBottomSheetFragment)value;
        if (AppUtils.isContextValid(addTextBottomSheetFragment.activity) && addTextBottomSheetFragment.isAdded()) {
            AddTextBottomSheetFragment.handleSuccess(addTextBottomSheetFragment);
        }
    }

    @Override
    public void onDialogClick(final DialogInterface dialogInterface, final int uccropWhichCombinedButton) {
        if (uccropWhichCombinedButton == -1) {
            ImageEraserFragment eraserFragment2 = (ImageEraserFragment)value;
            eraserFragment2.actionType = 1;
            eraserFragment2.performAction();
        }
    }

    @Override
    public void onStateChanged(final int state) {
    }

    @Override
    public void onTabSelected(final int position, final OptionItem tabItem) {
        final BackgroundMenuFragment backgroundMenuFragment = (BackgroundMenuFragment)value;
        if (backgroundMenuFragment.listener != null) {
            backgroundMenuFragment.listener.onCloseRequested();
        }
        if (backgroundMenuFragment.tabRecyclerView != null && position != -1) {
            backgroundMenuFragment.tabRecyclerView.smoothScrollToPosition(position);
        }
        if (tabItem.getFragment() != null) {
            backgroundMenuFragment.showFragment(tabItem.getFragment());
        }
        if (tabItem.getId() == 2 && backgroundMenuFragment.listener != null) {
            backgroundMenuFragment.listener.onTitleChanged("bg_photos");
        }
    }

    @Override
    public void onMediaPicked(final List list) {
        final int size;
        try {
            list.size();
            size = list.size();
        } catch (final Throwable t) {
            t.printStackTrace();
            return;
        }
        final BgImagePickerFragment photoPickFragment = (BgImagePickerFragment) value;
        try {
            if (size == 0) {
                photoPickFragment.showMessage(photoPickFragment.getString(com.infographicmaker.R.string.err_failed_to_pick_img));
                return;
            }
            final PickedImage mediaItem = (PickedImage) list.get(0);
            if (AppUtils.isContextValid(photoPickFragment.activity) && photoPickFragment.isAdded()) {
                photoPickFragment.activity.runOnUiThread(new DispatchRunnable(6, this, mediaItem));
            }
        } catch (final Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Type 10: the colour picker dialog of ColorGridFragment; the colour, with the chosen
     * opacity (0-255) as its alpha, goes to the fragment's colour listener.
     */
    @Override
    public void onColorChanged(final int color, final int opacity) {
        final ColorGridFragment fragment = (ColorGridFragment) value;
        if (fragment.colorListener != null) {
            fragment.colorListener.onPosition(androidx.core.graphics.ColorUtils.setAlphaComponent(color, opacity));
        }
    }

    /** ImagePicker's result (type 13): the picked items, as onMediaPicked takes them. */
    @Override
    public void onImagesChosen2(final List list) {
        onMediaPicked(list);
    }

    /** A failed pick shows the same error as an empty one. */
    @Override
    public void onError() {
        onMediaPicked(new java.util.ArrayList());
    }

    public RequestQueue getRequestQueue() {
        // Creates the queue lazily; casting a null value gives null, so the first call builds it,
        // and later calls return the stored queue.
        if (((RequestQueue)value) == null) {
            value = FontUtils.getRequestQueue(CodedOutput.appContext);
        }
        return (RequestQueue)value;
    }

    @Override
    public Object create() {
        final MultiHolder holder = (MultiHolder) value;
        return new kotlin.Pair(holder.data, holder.payload);
    }

    @Override
    public void onDismissed() {
        final String tag = SettingFragment.TAG;
    }

    @Override
    public void onEditItem(final ItemData editingItem, final int editingPosition) {
        final AddItemBottomSheet addItemBottomSheet = (AddItemBottomSheet)value;
        addItemBottomSheet.editingPosition = editingPosition;
        addItemBottomSheet.editingItem = editingItem;
        PictogramConfig.getInstance().getClass();
        PictogramConfig.open(addItemBottomSheet);
    }

    /** InputItemAdapter's callback (type 4): the item to edit and its position. */
    @Override
    public void onDataReady(final ItemData item, final int position) {
        onEditItem(item, position);
    }

    @Override
    public void onRangeChanged(final int start, final int end) {
    }

    @Override
    public void onError(final int code, final String message) {
        new Handler().post(new DelayedAction(this, code, 0));
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onValueChanged(final int number) {
        final FrameColorFragment colorFragment2 = (FrameColorFragment)value;
        if (colorFragment2.listener != null) {
            colorFragment2.listener.onBottomChanged(number);
        }
    }

    @Override
    public void onValueSelected(final int n) {
    }

    @Override
    public void onItemChecked(final int n, final Boolean b) {
    }

    @Override
    public void onItemClick(final int n, final Object o) {
        if (o == null) {
            return;
        }
        final SampleImageListFragment sampleImageListFragment;
        sampleImageListFragment = (SampleImageListFragment)this.value;
        try {
            if (!(o instanceof DesignItem)) {
                return;
            }
            o.toString();
            sampleImageListFragment.selectedItem = (DesignItem)o;
            if (sampleImageListFragment.selectedItem.getIsFree() == null || sampleImageListFragment.selectedItem.getIsFree() != 0 || AppStateManager.getPendingList().isAdFree()) {
                if (AppUtils.isContextValid(sampleImageListFragment.activity) && sampleImageListFragment.isAdded()) {
                    final Activity activity = sampleImageListFragment.activity;
                    if (activity != null && AppUtils.isContextValid(activity) && sampleImageListFragment.isAdded()) {
                        final Activity currentActivity = sampleImageListFragment.activity;
                        if (currentActivity instanceof NEWBusinessCardMainActivity) {
                            ((NEWBusinessCardMainActivity)currentActivity).checkProAndProceed();
                        }
                    }
                }
                return;
            }
            if (sampleImageListFragment.selectedItem.getTotalPages() != null && sampleImageListFragment.selectedItem.getTotalPages() == 1) {
                final Intent intent = new Intent(sampleImageListFragment.activity, BaseFragmentActivity.class);
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                sampleImageListFragment.startActivity(intent);
                return;
            }
            if (AppUtils.isContextValid(sampleImageListFragment.activity) && sampleImageListFragment.isAdded() && sampleImageListFragment.activity instanceof NEWBusinessCardMainActivity) {
                ((NEWBusinessCardMainActivity)sampleImageListFragment.activity).checkProAndProceed();
                return;
            }
        }
        catch (final Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onItemClick(final View view, final int n) {
    }

    @Override
    public void onItemClick(final int n, final String s) {
    }

    @Override
    public void onResult(final Object result) {
        final Boolean b = (Boolean)result;
        final FontListFragment fontListFragment;
        fontListFragment = (FontListFragment)value;
        final FontFamilyListAdapter adapter = fontListFragment.adapter;
        if (adapter != null) {
            final YoYo.AnimationComposer composer = YoYo.with(Techniques.FadeIn).duration(700L).repeat(0);
            final RecyclerView fontRecycler = adapter.fontRecycler;
            composer.playOn(fontRecycler);
            adapter.notifyDataSetChanged();
            fontRecycler.scrollToPosition(TextStyleDefaults.textGravity);
            final RecyclerView.ViewHolder holder = fontRecycler.findViewHolderForAdapterPosition(TextStyleDefaults.textGravity);
            if (holder != null && holder instanceof RecyclerViewHolder2) {
                final RecyclerViewHolder2 fontListViewHolder = (RecyclerViewHolder2)holder;
                final int fontSize = TextStyleDefaults.fontSize;
                if (fontSize != -1) {
                    fontListViewHolder.recyclerView.smoothScrollToPosition(fontSize);
                }
            }
        }
    }

    @Override
    public void onValueScrolled(final int n, final float n2) {
    }

    @Override
    public void onCancelled() {
        final String tag = SettingFragment.TAG;
    }

    public void addRequest(final Request request) {
        // Goes through getRequestQueue, so a missing queue is created before the request is added.
        getRequestQueue().add(request);
    }

    @Override
    public void onConfirmed() {
        final String tag = SettingFragment.TAG;
    }

    @Override
    public void onFontUrlFailed(final String s) {
        final AddTextBottomSheetFragment addTextBottomSheetFragment = (AddTextBottomSheetFragment)value;
        addTextBottomSheetFragment.hideDefaultProgressBar();
        final String message = addTextBottomSheetFragment.activity.getString(com.infographicmaker.R.string.err_please_try_again);
        try {
            if (AppUtils.isContextValid(addTextBottomSheetFragment.activity) && addTextBottomSheetFragment.isAdded() && addTextBottomSheetFragment.getUserVisibleHint()) {
                AppUtils.showSnackbar(addTextBottomSheetFragment.activity, addTextBottomSheetFragment.binding.rootLayout, message);
            }
        } catch (final Throwable t) {
            t.printStackTrace();
        }
    }

}
