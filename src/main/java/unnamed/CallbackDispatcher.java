package unnamed;

import android.animation.Animator;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.animation.AnimatableView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.search.SearchBar;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.infographicmaker.R;
import com.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.JavaAdapter;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.tools.shell.Global;

/*
 * Implements many callback interfaces at once; {@code kind} picks the behaviour
 * where one interface is shared by several callers.
 */
public final class CallbackDispatcher implements PageListener, SuccessContinuation, Deferred.DeferredHandler, RequirementsWatcher.Listener, Transformer, Continuation, BinarySearchSeeker.SeekTimestampConverter, ContextAction, ClickListener3, FontSelectionListener, CanvasCompat.CanvasOperation, DialogActionListener, ImageEventListener, StateListener, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, ActionListener, AnimatableView.Listener, ActivityResultListener, SynchronizationGuard.CriticalSection {
    /**
     * Selects the behaviour where one interface serves several callers, and with it the type that
     * target is cast to: 3 in handle, 6 in then(Task), 8 in run(Context), 9 in onToolSelected, 15
     * in run(Canvas), 28 in execute. Any other value takes the default branch.
     */
    public final int kind;

    /**
     * Cast to the type the invoked callback expects. A target of another type throws
     * ClassCastException on first use.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public void onHeadingSelected(TextStyleSpec textStyleSpec) {
        HeadingEditor headingEditor = (HeadingEditor)this.target;
        TemplateState.selectedHeading = new Pair<>(textStyleSpec.getKey(), textStyleSpec.isHeading());
        headingEditor.notifyUpdate();
    }

    @Override
    public Object apply(Object obj) {
        return EventGDTLogger.a((EventGDTLogger)this.target, (SessionEvent)obj);
    }

    /**
     * Copies the picked colour into the dialog's fields, swatch and text views, and keeps the
     * preset selection in step with it. The first argument becomes the colour holder's index.
     */
    public void applyColor(int i, int i2) {
        ColorDialog colorDialog = (ColorDialog)this.target;
        ColorViewHolder colorViewHolder = colorDialog.colorHolder;
        if (colorViewHolder != null) {
            colorViewHolder.index = i;
        }
        // Rebuilding from red, green and blue forces alpha to 0xFF. For example, 0x80FF0000
        // becomes 0xFFFF0000, so hexCode and the swatch always show an opaque colour.
        i2 = Color.rgb(Color.red(i2), Color.green(i2), Color.blue(i2));
        colorDialog.hexCode = AssetUtils.toHexColor(Integer.toHexString(i2));
        colorDialog.redValue = Color.red(i2);
        colorDialog.greenValue = Color.green(i2);
        colorDialog.blueValue = Color.blue(i2);
        colorViewHolder = colorDialog.colorHolder;
        if (colorViewHolder != null) {
            colorViewHolder.color = i2;
            View view = colorViewHolder.view;
            int n = colorDialog.cornerRadius;
            float f = (float)n;
            // RoundRectShape takes one x and one y radius for each of the four corners, so eight
            // equal values round every corner by cornerRadius.
            float[] roundRectShape = new float[]{f, f, f, f, f, f, f, f};
            colorDialog.shapeDrawable = new ShapeDrawable(new RoundRectShape(roundRectShape, null, null));
            colorDialog.shapeDrawable.getPaint().setColor(i2);
            view.setBackground(colorDialog.shapeDrawable);
        }
        colorDialog.currentColors = colorDialog.computeColors();
        ColorItem colorItem;
        ColorAdapter colorAdapter;
        // A selectedPosition of -1 means no preset is selected. The preset is cleared only when
        // one is selected and its colour list differs from the new colours.
        if (colorDialog.selectedPosition != -1 && (colorItem = colorDialog.selectedItem) != null && !Arrays.equals(colorItem.getColorList(), colorDialog.currentColors) && (colorAdapter = colorDialog.adapter) != null) {
            // The color no longer matches the selected preset, so clear its selection
            int locationOnScreen = colorDialog.selectedPosition;
            RecyclerView recyclerView = (RecyclerView)colorAdapter.recyclerView;
            ItemViewHolder viewHolder = (ItemViewHolder)recyclerView.findViewHolderForAdapterPosition(locationOnScreen);
            // Cleared before the view holder is checked, so the adapter forgets the selection even
            // when that row is off screen and has no holder.
            colorAdapter.selectedIndex = -1;
            if (viewHolder != null) {
                viewHolder.border.setVisibility(8);
                viewHolder.swatch.setBackgroundResource(ColorPickerResources.ob_color_picker_selectborder_transperant);
            }
            colorDialog.selectedItem = null;
            colorDialog.selectedPosition = -1;
        } else {
            // Otherwise look for a preset whose colours equal the current ones. A negative index
            // means none matches and the selection is left as it is.
            i = colorDialog.adapter.findColorIndex(colorDialog.currentColors);
            if (i >= 0) {
                // An empty or null item list leaves the selection unchanged even when the adapter
                // reports a match.
                if (colorDialog.items != null && colorDialog.items.size() > 0) {
                    colorDialog.selectedItem = (ColorItem)colorDialog.items.get(i);
                    colorDialog.selectedPosition = i;
                    colorDialog.adapter.notifyDataSetChanged();
                }
            }
        }
        // The flag is false only while the display and the text fields below are refreshed, and is
        // set back to true at the end.
        colorDialog.suppressUpdates = false;
        colorDialog.updateDisplay();
        String replace = colorDialog.hexCode;
        if (replace != null) {
            // The label gets the bare digits without '#'. A null hexCode shows as an empty label.
            replace = replace.replace("#", "").trim();
        } else {
            replace = "";
        }
        TextView textView = colorDialog.hexLabel;
        if (textView != null) {
            textView.setText(AssetUtils.formatHexLabel(replace));
        }
        textView = colorDialog.redValueView;
        if (textView != null && colorDialog.greenValueView != null && colorDialog.blueValueView != null) {
            i = colorDialog.redValue;
            textView.setText(String.valueOf(i));
            colorDialog.greenValueView.setText(String.valueOf(colorDialog.greenValue));
            colorDialog.blueValueView.setText(String.valueOf(colorDialog.blueValue));
        }
        EditText editText = colorDialog.hexInput;
        if (editText != null) {
            // Puts the cursor after the last character of the hex input.
            editText.setSelection(editText.getText().length());
        }
        colorDialog.suppressUpdates = true;
    }

    @Override
    public void onDialogClick(DialogInterface dialogInterface, int i) {
        EditorFragment editorFragment = (EditorFragment)this.target;
        if (i != -2) {
            if (i == -1) {
                if (dialogInterface != null) {
                    dialogInterface.cancel();
                }
                Bundle bundle = new Bundle();
                // The sign-up screen opens only while the fragment's context is valid. The dialog
                // has already been cancelled either way.
                if (AppUtils.isContextValid(editorFragment.context)) {
                    Intent intent = new Intent(editorFragment.activity, BaseFragmentActivity.class);
                    bundle.putString("come_from", "water_mark");
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                    intent.putExtra("bundle", bundle);
                    editorFragment.startActivity(intent);
                    return;
                }
                return;
            }
            return;
        }
        if (dialogInterface != null) {
            dialogInterface.cancel();
        }
        ArrayList pageList = editorFragment.pageList;
        // A null page list falls through to the else branches, the same as a list longer than
        // MAX_ITEMS.
        if (pageList != null && pageList.size() <= ApiConstants.MAX_ITEMS) {
            editorFragment.showCardSix();
        } else if (!AppStateManager.getPendingList().isAdFree()) {
            editorFragment.showCardTwo();
        } else {
            editorFragment.showCardTwo();
        }
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory)this.target, definition);
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory)this.target, playerId);
    }

    public boolean commitContent(CallbackDispatcher4 callbackDispatcher4, int n, Bundle bundle) {
        ContentBuilder contentBuilder;
        boolean onTouched;
        int sdkInt = Build.VERSION.SDK_INT;

        // From API 25, bit 0 of n asks for permission before the content is passed on. If the
        // request throws, the content is reported as not handled.
        if (sdkInt >= 25 && (n & 1) != 0) {
            try {
                ((ContentInfoWrapper)callbackDispatcher4.target).requestPermission();
            } catch (Exception exception) {
                return false;
            }
            Object contentInfo = ((ContentInfoWrapper)callbackDispatcher4.target).unwrap();
            // Copied so the caller's bundle does not get the extra key. A null bundle starts
            // empty.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (Parcelable)contentInfo);
        }

        ClipData clipData = new ClipData(((ContentInfoWrapper)callbackDispatcher4.target).getDescription(), new ClipData.Item(((ContentInfoWrapper)callbackDispatcher4.target).getContentUri()));

        // From API 31 a different builder type is used. Both paths get the same clip data and
        // source value 2 before the link URI and extras are set.
        if (sdkInt >= 31) {
            contentBuilder = new MultiTypeHandler(clipData, 2);

        } else {
            DownloadConfig downloadConfig = new DownloadConfig(0);
            contentBuilder = downloadConfig;
            downloadConfig.clipData = clipData;
            downloadConfig.source = 2;
        }

        ContentInfoWrapper contentInfoWrapper = (ContentInfoWrapper)callbackDispatcher4.target;
        contentBuilder.setLinkUri(contentInfoWrapper.getLinkUri());
        contentBuilder.setExtras(bundle);
        UiHolder contentInfoCompat = contentBuilder.build();
        View view = (View)this.target;
        // True only when the receiving call returns null, meaning no content is left over.
        onTouched = ViewAttributeHelper.performReceiveContent(view, contentInfoCompat) == null;
        return onTouched;
    }

    @Override
    public void onToolSelected(int i, TabItem tabItem) {
        // Kind 9 drives an InfographicEditSheet. Every other kind treats target as a MenuFragment.
        switch (this.kind) {
            case 9: {
                InfographicEditSheet infographicEditSheet = (InfographicEditSheet)this.target;
                Objects.toString(tabItem);
                // The keyboard is hidden for every tab except the heading tab, and only while the
                // activity is valid and rvBottom exists.
                if (!tabItem.getText().equalsIgnoreCase(infographicEditSheet.getString(R.string.infographic_heading)) && AppUtils.isContextValid(infographicEditSheet.hostActivity) && infographicEditSheet.rvBottom != null) {
                    ((InputMethodManager)infographicEditSheet.hostActivity.getSystemService("input_method")).hideSoftInputFromWindow(infographicEditSheet.rvBottom.getWindowToken(), 0);
                }
                if (tabItem.getFragment() != null) {
                    infographicEditSheet.showChildFragment(tabItem.getFragment());
                }
                // Ids 1 and 6 to 10 show the options, scroll the text menu to the matching tool
                // and close the sheet. Ids 2, 3 and 5 only retitle the sheet, and 4 closes it and
                // notifies the editor.
                switch (tabItem.getId()) {
                    case 1:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10: {
                        if (infographicEditSheet.findTextFragment() != null) {
                            View view = infographicEditSheet.findTextFragment().optionsLayout;
                            if (view != null) {
                                view.setVisibility(0);
                            }
                            MenuFragment menuFragment = infographicEditSheet.findTextFragment();
                            int id = tabItem.getId();
                            ArrayList toolItems = menuFragment.toolItems;
                            if (toolItems != null && !toolItems.isEmpty()) {
                                // Scroll the menu to the tool with the selected id
                                for (int position = 0; position < toolItems.size(); position++) {
                                    TabItem item = (TabItem)toolItems.get(position);
                                    if (item != null && item.getId() == id) {
                                        RecyclerView optionsList = menuFragment.optionsList;
                                        if (optionsList != null) {
                                            optionsList.scrollToPosition(position);
                                            // Runs 10 ms after the jump scroll has been requested,
                                            // with the same position.
                                            new Handler().postDelayed(new MenuRunnable(menuFragment, position, 0), 10L);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        // Cleared before dismissSheet, so this dismissal does not save.
                        infographicEditSheet.shouldSaveOnDismiss = false;
                        infographicEditSheet.dismissSheet();
                        break;
                    }
                    case 2: {
                        if (infographicEditSheet.findTextFragment() != null) {
                            View view = infographicEditSheet.findTextFragment().optionsLayout;
                            if (view != null) {
                                view.setVisibility(0);
                            }
                        }
                        TextView txtAppTitle = infographicEditSheet.txtAppTitle;
                        if (txtAppTitle != null) {
                            txtAppTitle.setText("Edit");
                        }
                        break;
                    }
                    case 3: {
                        if (infographicEditSheet.findTextFragment() != null) {
                            View view = infographicEditSheet.findTextFragment().optionsLayout;
                            if (view != null) {
                                view.setVisibility(0);
                            }
                        }
                        TextView txtAppTitle = infographicEditSheet.txtAppTitle;
                        if (txtAppTitle != null) {
                            txtAppTitle.setText("Heading");
                        }
                        break;
                    }
                    case 4: {
                        if (infographicEditSheet.findTextFragment() != null) {
                            View view = infographicEditSheet.findTextFragment().optionsLayout;
                            if (view != null) {
                                view.setVisibility(0);
                            }
                        }
                        infographicEditSheet.dismissSheet();
                        EditorListener2 editorListener2 = infographicEditSheet.editor;
                        if (editorListener2 != null) {
                            editorListener2.onCreate2();
                        }
                        break;
                    }
                    case 5: {
                        if (infographicEditSheet.findTextFragment() != null) {
                            View view = infographicEditSheet.findTextFragment().optionsLayout;
                            if (view != null) {
                                view.setVisibility(0);
                            }
                        }
                        TextView txtAppTitle = infographicEditSheet.txtAppTitle;
                        if (txtAppTitle != null) {
                            txtAppTitle.setText("Select Color");
                        }
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            default: {
                MenuFragment menuFragment = (MenuFragment)this.target;
                // Only tab id 3 hides the keyboard here.
                if (tabItem.getId() == 3 && AppUtils.isContextValid(menuFragment.activity) && menuFragment.optionsList != null) {
                    ((InputMethodManager)menuFragment.activity.getSystemService("input_method")).hideSoftInputFromWindow(menuFragment.optionsList.getWindowToken(), 0);
                }
                RecyclerView optionsList = menuFragment.optionsList;
                // A position of -1 means there is nothing to scroll to.
                if (optionsList != null && i != -1) {
                    optionsList.smoothScrollToPosition(i);
                }
                if (tabItem.getFragment() != null) {
                    menuFragment.showChildFragment(tabItem.getFragment());
                }
                // The listener is asked to close before the id-specific callback below runs.
                EditorListener2 editorListener2 = menuFragment.listener;
                if (editorListener2 != null) {
                    editorListener2.onCloseRequested();
                }
                menuFragment.adjustLayoutHeights();
                int id = tabItem.getId();
                // Ids 2 to 5 each call one listener method. Other ids only get the common steps
                // above.
                if (id != 2) {
                    if (id != 3) {
                        if (id != 4) {
                            if (id == 5) {
                                EditorListener2 listener = menuFragment.listener;
                                if (listener != null) {
                                    listener.onUndo();
                                }
                            }
                        } else {
                            EditorListener2 listener = menuFragment.listener;
                            if (listener != null) {
                                listener.onCreate2();
                            }
                        }
                    } else {
                        EditorListener2 listener = menuFragment.listener;
                        if (listener != null) {
                            listener.onBegin();
                        }
                    }
                } else {
                    EditorListener2 listener = menuFragment.listener;
                    if (listener != null) {
                        listener.onAnimationEnd();
                    }
                }
                return;
            }
        }
    }

    @Override
    public Object execute() {
        // Kind 28 runs the event store cleanup. Every other kind loads client metrics.
        switch (this.kind) {
            case 28:
                return ((EventStore)this.target).cleanUp();
            default:
                return ((ClientHealthMetricsStore)this.target).loadClientMetrics();
        }
    }

    @Override
    public void onImagePicked(Object object) {
        ActivityResult activityResult = (ActivityResult)object;
        StickerEditor stickerEditor = (StickerEditor)this.target;
        // -1 is Activity.RESULT_OK. Cancelled results, missing data and a null or empty "img_path"
        // add nothing.
        if (activityResult.resultCode == -1) {
            Intent data = activityResult.data;
            if (data != null) {
                String imagePath = data.getStringExtra("img_path");
                if (imagePath != null && !imagePath.isEmpty()) {
                    FileUtils.resolvePath(imagePath);
                    stickerEditor.addImageSticker(FileUtils.resolvePath(imagePath), stickerEditor.stickerContainer, false);
                }
            }
        }
    }

    @Override
    public void handle(Provider provider) {
        // Kind 3 routes to the native component proxy. Every other kind goes to the remote config
        // listener.
        if (this.kind != 3) {
            CrashlyticsRemoteConfigListener crashlyticsRemoteConfigListener = (CrashlyticsRemoteConfigListener)this.target;
            RemoteConfigDeferredProxy.a(crashlyticsRemoteConfigListener, provider);
            return;
        }
        CrashlyticsNativeComponentDeferredProxy crashlyticsNativeComponentDeferredProxy = (CrashlyticsNativeComponentDeferredProxy)this.target;
        CrashlyticsNativeComponentDeferredProxy.b(crashlyticsNativeComponentDeferredProxy, provider);
    }

    /**
     * Starting the animator again from its own end callback makes it repeat for as long as this
     * listener is attached.
     */
    @Override
    public void onAnimationEnd() {
        ((Animator)this.target).start();
    }

    @Override
    public void onProgress(long l, long l2, long l3) {
        ProgressiveDownloader progressiveDownloader = (ProgressiveDownloader)this.target;
        ProgressiveDownloader.a(progressiveDownloader, l, l2, l3);
    }

    @Override
    public void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int n) {
        DownloadManager downloadManager = (DownloadManager)this.target;
        DownloadManager.b(downloadManager, requirementsWatcher, n);
    }

    @Override
    public void onTouchExplorationStateChanged(boolean bl) {
        SearchBar searchBar = (SearchBar)this.target;
        SearchBar.p(searchBar, bl);
    }

    @Override
    public void onRefresh() {
        DrawingFragment drawingFragment = (DrawingFragment)this.target;
        drawingFragment.dismissColorPicker();
    }

    @Override
    public boolean perform(View view, AccessibilityAction accessibilityAction) {
        BottomSheetDragHandleView bottomSheetDragHandleView = (BottomSheetDragHandleView)this.target;
        return BottomSheetDragHandleView.c(bottomSheetDragHandleView, view);
    }

    @Override
    public Object run(Context context) {
        // Kind 8 expects a Global target. Every other kind expects a Script.
        switch (this.kind) {
            case 8:
                return Global.a((Global)this.target, context);
            default:
                return JavaAdapter.a((Script)this.target, context);
        }
    }

    @Override
    public Task then(Object object) {
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse)this.target;
        ConfigContainer configContainer = (ConfigContainer)object;
        return ConfigFetchHandler.b(fetchResponse, configContainer);
    }

    @Override
    public long timeUsToTargetTime(long l) {
        // Binary-search seeking works in FLAC sample numbers, so a time in microseconds is turned
        // into the sample number at that time.
        FlacStreamMetadata flacStreamMetadata = (FlacStreamMetadata)this.target;
        return flacStreamMetadata.getSampleNumber(l);
    }

    @Override
    public void run(Canvas canvas) {
        // Kind 15 draws for a MaskableFrameLayout. Every other kind draws for a NavigationView.
        if (this.kind != 15) {
            NavigationView navigationView = (NavigationView)this.target;
            NavigationView.a(navigationView, canvas);
            return;
        }
        MaskableFrameLayout maskableFrameLayout = (MaskableFrameLayout)this.target;
        MaskableFrameLayout.b(maskableFrameLayout, canvas);
    }

    @Override
    public Object then(Task task) {
        int n = this.kind;
        Object object = this.target;
        // Only kind 6 holds a Task as target. Every other kind expects a
        // SessionReportingCoordinator.
        if (n != 6) {
            return SessionReportingCoordinator.b((SessionReportingCoordinator)object, task);
        }
        Task task2 = (Task)object;
        return FirebaseRemoteConfig.d(task2, task);
    }
}
