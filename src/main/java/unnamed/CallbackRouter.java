/*
 * Adapts one object to several UI listener interfaces by casting the stored target to the fragment
 * each callback expects. Only onItemSelected consults kind, using it to choose among four fragment
 * types; every other callback casts target to one fixed type, so the target must match the
 * callbacks a router receives or a ClassCastException follows. The routed actions scroll tab
 * lists, swap child fragments, notify fragment listeners, and open dialogs for text effects,
 * gradients and search.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.infographicmaker.R;

import java.lang.reflect.Method;


public final class CallbackRouter implements TextListener, ToolSelectListener, DismissListener, ItemListener, PatternOptionListener, DialogHost, PageListener {
    /**
     * Left null by the no-argument constructor; callbacks that cast and use it need it set first.
     */
    public Object target;
    public final int kind;

    public CallbackRouter() {
        // Kind 11 has no case of its own, so onItemSelected sends it to the TextMainFragment
        // branch.
        kind = 11;
    }

    public CallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSelectionDone(String selectedText) {
        // target must be a TextureFragment. If it has no parent fragment, nothing happens.
        ThumbnailFragment layerLayersFragment = (ThumbnailFragment) ((TextureFragment) this.target).getParentFragment();
        if (layerLayersFragment != null) {
            layerLayersFragment.selectPage(27);
        }
    }

    @Override
    public void onItemSelected(int index, OptionItem item) {
        // kind 2 routes to StickerEditorFragment, kind 5 to ThumbnailFragment and kind 16 to
        // TextShadowFragment; every other kind routes to TextMainFragment.
        switch (kind) {
            case 16: {
                // A shadow tab: the option is recorded, and its panel shown.
                TextShadowFragment shadowFragment = (TextShadowFragment) target;
                shadowFragment.selectedOption = item.getId();
                shadowFragment.selectOption(item.getId());
                break;
            }
            case 2:
                StickerEditorFragment stickerEditorFragment = (StickerEditorFragment) target;
                androidx.recyclerview.widget.RecyclerView recyclerView = stickerEditorFragment.tabRecycler;
                // NO_POSITION (-1) means the item has no adapter position, so scrolling is
                // skipped.
                if (recyclerView != null && index != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                    recyclerView.smoothScrollToPosition(index);
                }
                if (stickerEditorFragment.listener != null) {
                    stickerEditorFragment.listener.onCloseRequested();
                    stickerEditorFragment.listener.onTick();
                }
                stickerEditorFragment.adjustHeights();
                if (item.getFragment() != null) {
                    stickerEditorFragment.showChildFragment(item.getFragment());
                }

                // Option id 2 also reports the end of loading to the listener, after the child
                // fragment is shown.
                if (item.getId() == 2) {
                    if (stickerEditorFragment.listener != null) {
                        stickerEditorFragment.listener.onLoadEnd();
                    }
                }

                break;
            case 5:
                ThumbnailFragment textEditorFragment = (ThumbnailFragment) target;
                androidx.recyclerview.widget.RecyclerView recyclerView1 = textEditorFragment.recyclerView;
                if (recyclerView1 != null && index != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                    recyclerView1.smoothScrollToPosition(index);
                }
                // Unlike the sticker and text branches, this one neither adjusts heights nor calls
                // onTick.
                if (textEditorFragment.listener != null) {
                    textEditorFragment.listener.onCloseRequested();
                }
                if (item.getFragment() != null) {
                    textEditorFragment.showFragment(item.getFragment());
                }
                break;
            default:
                TextMainFragment mainFragment = (TextMainFragment) target;
                androidx.recyclerview.widget.RecyclerView recyclerView2 = mainFragment.recycleTabText;
                if (recyclerView2 != null && index != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                    recyclerView2.smoothScrollToPosition(index);
                }
                if (item.getFragment() != null) {
                    mainFragment.showFragment(item.getFragment());
                }

                mainFragment.adjustLayoutHeight();
                if (mainFragment.listener != null) {
                    mainFragment.listener.onCloseRequested();
                    mainFragment.listener.onTick();
                }

                // Only ids 2 and 3 do extra work; other ids stop after the common steps above.
                switch (item.getId()) {
                    case 2:
                        if (mainFragment.listener != null) {
                            mainFragment.listener.onRefresh();
                        }
                        break;
                    case 3:
                        // The contrast check runs only above API 26 and while readyFlag is set;
                        // finding high contrast clears the flag below, so the dialog appears at
                        // most once until the flag is set again.
                        if (Build.VERSION.SDK_INT <= 26 || !mainFragment.readyFlag) {
                            break;
                        }

                        // High text contrast is looked up by reflection
                        boolean high = false;
                        if (AppUtils.isContextValid(mainFragment.activity)) {
                            AccessibilityManager am = (AccessibilityManager) mainFragment.activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
                            Method method = null;
                            if (am != null) {
                                try {
                                    // getMethod throws when the method is absent, which leaves
                                    // method null and high false.
                                    method = am.getClass().getMethod("isHighTextContrastEnabled");
                                } catch (NoSuchMethodException ignored) {
                                }
                            }
                            if (method != null) {
                                try {
                                    Object result = method.invoke(am);
                                    // A result that is not a Boolean, or a failed invoke, leaves
                                    // high false.
                                    if (result instanceof Boolean) high = (boolean) result;
                                } catch (Exception ex) {

                                    String msg = ex.getMessage();
                                    high = false;
                                }
                            }
                        }

                        if (high) {
                            if (AppUtils.isContextValid(mainFragment.activity)) {
                                LayoutInflater inflater = LayoutInflater.from(mainFragment.activity);
                                View dialogView = inflater.inflate(R.layout.high_contrast_dialog, null);

                                TextView cancelbtn = dialogView.findViewById(R.id.btn_cancel);
                                TextView delbtn = dialogView.findViewById(R.id.btn_open_setting);

                                // setCancelable(false) means back presses and outside taps do not
                                // dismiss the dialog.
                                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mainFragment.activity, R.style.ThemeOverlay_App_MaterialAlertDialog);
                                builder.setView(dialogView);
                                builder.setCancelable(false);
                                builder.create();
                                androidx.appcompat.app.AlertDialog alertDialog = builder.show();

                                // The listeners are attached after show() because they need the
                                // AlertDialog that show() returns.
                                cancelbtn.setOnClickListener(new DialogButtonListener(alertDialog, 1));
                                delbtn.setOnClickListener(new ClickHandler6(2, mainFragment, alertDialog));
                            }

                            // The flag is cleared and the listener told even when the activity is
                            // no longer valid and no dialog was shown.
                            mainFragment.readyFlag = false;
                            if (mainFragment.listener != null) {
                                mainFragment.listener.onShadowCleared();
                            }
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onShowDialogRequested() {
        // Requests within 1000 ms of the last accepted one are ignored: with lastClickTime 800 and
        // now 1500 the gap is 700, so nothing opens.
        if (SystemClock.elapsedRealtime() - ((TextureFragment) target).lastClickTime > 1000) {
            TextureFragment addTextFragment = (TextureFragment) target;
            // The time is stored before the validity check, so a request rejected for an invalid
            // or detached fragment still starts a new 1000 ms window.
            addTextFragment.lastClickTime = SystemClock.elapsedRealtime();
            if (AppUtils.isContextValid(addTextFragment.getActivity()) && addTextFragment.isAdded()) {
                DialogController textFragment = new DialogController();
                textFragment.setStyle(0, R.style.AddTextBSDRemoveBgStyle);
                textFragment.listener = new DispatchHelper(14, this, textFragment);
                // The dialog class name serves as its tag in the activity's fragment manager.
                textFragment.show(addTextFragment.getActivity().getSupportFragmentManager(), DialogController.class.getName());
            }
        }
    }

    /**
     * Dismissal needs no handling here.
     */
    @Override
    public void onDismiss() {
    }

    @Override
    public void onGradientChosen(GradientData gradientData, int isFree) {
        GradientColor gradientColor = new GradientColor();
        // A null or empty colour array skips everything: no item is added and the selection is
        // unchanged.
        if (gradientData.getColorArray() != null && gradientData.getColorArray().length > 0) {
            // The angle is narrowed to float, and the colours are stored as strings converted by
            // AppUtils.
            gradientColor.setAngle((float) gradientData.getAngle());
            gradientColor.setGradientRadius(gradientData.getGradientRadius());
            gradientColor.setGradientType(gradientData.getGradientType());
            gradientColor.setColorList(AppUtils.colorsToStrings(gradientData.getColorArray()));
            gradientColor.setIsFree(isFree);
            GradientPickerFragment fragment = ((GradientPickerFragment) target);
            if (fragment.callback != null) {
                // The new gradient goes to the callback with -1, an empty string and 2, and only
                // then does the adapter mark it selected and redraw.
                fragment.callback.onItemAdded(-1, gradientColor, "", 2);
            }
            if (fragment.adapter != null) {
                fragment.adapter.setSelectedGradient(gradientColor);
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSearchQuery(String query) {
        TextureFragment fragment = (TextureFragment) target;
        // columnCount is static, so setting it to 3 affects every reader of TextStyleDefaults, not
        // only this fragment.
        TextStyleDefaults.columnCount = 3;
        if (fragment.listener != null) {
            // The query goes to the listener with -1, no item, and 3.
            fragment.listener.onLayerUpdated(-1, null, query, 3);
        }
        int size = fragment.adapter != null ? fragment.adapter.items.size() : 0;
        if (fragment.adapter != null) {
            fragment.adapter.indexOfItem(TextStyleDefaults.glowColorName);
            // notifyDataSetChanged rebinds every row after the listener has been told of the
            // query.
            fragment.adapter.notifyDataSetChanged();
        }
    }


}
