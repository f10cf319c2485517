/*
 * Routes callbacks from several UI listener interfaces to one stored target object, casting that
 * target to whatever type the called method needs. Each method casts target to its own class, so
 * an instance only works for the callbacks that match the object it was built with; any other
 * pairing throws ClassCastException. Only onToolSelected reads kind. applyColor is the longest
 * path: it takes one picked color and brings a color dialog's hex text, RGB labels, swatch and
 * preset selection in line with it.
 */
package unnamed;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;
import com.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/*
 * Implements many callback interfaces at once; {@code kind} picks the behaviour
 * where one interface is shared by several callers.
 */
public final class CallbackDispatcher implements PageListener, ToolSelectListener, FontSelectionListener, DialogActionListener, ImageEventListener, ActivityResultCallback {
    /**
     * Selects the behaviour where one interface serves several callers, and with it the type that
     * target is cast to: 9 in onToolSelected. Any other value takes the default branch.
     */
    public final int kind;

    /**
     * Kept by reference and cast again on every callback; its runtime type decides which of the
     * methods below can be called without a ClassCastException.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public void onFontSelected(TextStyleSpec textStyleSpec) {
        HeadingEditor headingEditor = (HeadingEditor)this.target;
        // Stores the chosen key and heading flag in a static field of TemplateState, so any code
        // reading that field sees it, not only this editor; notifyUpdate runs afterwards so the
        // editor picks up the new pair.
        TemplateState.alternatePair = new Pair<>(textStyleSpec.getKey(), textStyleSpec.isHeading());
        headingEditor.notifyUpdate();
    }

    /**
     * i is a preset index for the color holder and i2 the picked color; later both parameters are
     * reused as scratch variables.
     */
    public void applyColor(int i, int i2) {
        ColorDialog colorDialog = (ColorDialog)this.target;
        ColorViewHolder colorViewHolder = colorDialog.colorHolder;
        if (colorViewHolder != null) {
            colorViewHolder.index = i;
        }
        // Rebuilds the color from its red, green and blue channels only, which forces full alpha;
        // for example 0x80FF0000 becomes 0xFFFF0000.
        i2 = Color.rgb(Color.red(i2), Color.green(i2), Color.blue(i2));
        // Because alpha is now 255, toHexString always yields eight digits starting with "ff",
        // e.g. "ffff0000", before normalizeHexColor reshapes it.
        colorDialog.hexCode = AppUtils.normalizeHexColor(Integer.toHexString(i2));
        colorDialog.redValue = Color.red(i2);
        colorDialog.greenValue = Color.green(i2);
        colorDialog.blueValue = Color.blue(i2);
        colorViewHolder = colorDialog.colorHolder;
        if (colorViewHolder != null) {
            colorViewHolder.color = i2;
            View view = colorViewHolder.view;
            int n = colorDialog.cornerRadius;
            float f = (float)n;
            // RoundRectShape takes an x and y radius for each of the four corners, so all eight
            // entries are the same cornerRadius; a new drawable replaces the old one on each call.
            float[] roundRectShape = new float[]{f, f, f, f, f, f, f, f};
            colorDialog.shapeDrawable = new ShapeDrawable(new RoundRectShape(roundRectShape, null, null));
            colorDialog.shapeDrawable.getPaint().setColor(i2);
            view.setBackground(colorDialog.shapeDrawable);
        }
        // Computed after the channel fields are set, so it reflects the new color and can be
        // compared with the presets below.
        colorDialog.currentColors = colorDialog.computeColors();
        ColorItem colorItem;
        ColorAdapter colorAdapter;
        // The first branch runs only when a preset is selected and its colors no longer equal
        // currentColors; otherwise the code looks for a preset that matches the new color.
        if (colorDialog.selectedPosition != -1 && (colorItem = colorDialog.selectedItem) != null && !Arrays.equals(colorItem.getColorList(), colorDialog.currentColors) && (colorAdapter = colorDialog.adapter) != null) {
            // The color no longer matches the selected preset, so clear its selection
            int locationOnScreen = colorDialog.selectedPosition;
            RecyclerView recyclerView = (RecyclerView)colorAdapter.recyclerView;
            // Returns null when that row is not currently laid out, in which case only the
            // adapter's selected index is reset.
            ItemViewHolder viewHolder = (ItemViewHolder)recyclerView.findViewHolderForAdapterPosition(locationOnScreen);
            colorAdapter.selectedIndex = -1;
            if (viewHolder != null) {
                // 8 is View.GONE, which hides the selection border.
                viewHolder.border.setVisibility(8);
                viewHolder.swatch.setBackgroundResource(DrawableResources.ob_color_picker_selectborder_transperant);
            }
            colorDialog.selectedItem = null;
            colorDialog.selectedPosition = -1;
        } else {
            // A negative result means no preset matches, and the selection is left unchanged.
            i = colorDialog.adapter.findColorIndex(colorDialog.currentColors);
            if (i >= 0) {
                if (colorDialog.items != null && colorDialog.items.size() > 0) {
                    // Uses the adapter's index directly as an index into items, so both lists must
                    // share the same order.
                    colorDialog.selectedItem = (ColorItem)colorDialog.items.get(i);
                    colorDialog.selectedPosition = i;
                    colorDialog.adapter.notifyDataSetChanged();
                }
            }
        }
        // suppressUpdates is held false while the display and text fields below are refreshed, and
        // set back to true at the end of the method.
        colorDialog.suppressUpdates = false;
        colorDialog.updateDisplay();
        String replace = colorDialog.hexCode;
        if (replace != null) {
            // Strips the leading "#" and surrounding spaces, so "#FF0000" becomes "FF0000"; a null
            // hex code becomes the empty string.
            replace = replace.replace("#", "").trim();
        } else {
            replace = "";
        }
        TextView textView = colorDialog.hexLabel;
        if (textView != null) {
            textView.setText(AssetUtils.formatHexLabel(replace));
        }
        textView = colorDialog.redValueView;
        // The RGB labels are written only when all three text views exist.
        if (textView != null && colorDialog.greenValueView != null && colorDialog.blueValueView != null) {
            i = colorDialog.redValue;
            textView.setText(String.valueOf(i));
            colorDialog.greenValueView.setText(String.valueOf(colorDialog.greenValue));
            colorDialog.blueValueView.setText(String.valueOf(colorDialog.blueValue));
        }
        EditText editText = colorDialog.hexInput;
        if (editText != null) {
            // Places the cursor after the last character of the hex input.
            editText.setSelection(editText.getText().length());
        }
        colorDialog.suppressUpdates = true;
    }

    @Override
    public void onDialogClick(DialogInterface dialogInterface, int i) {
        EditorFragment editorFragment = (EditorFragment)this.target;
        // i is the DialogInterface button id: -1 is BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE; any
        // other value, such as -3, does nothing.
        if (i != -2) {
            if (i == -1) {
                if (dialogInterface != null) {
                    dialogInterface.cancel();
                }
                Bundle bundle = new Bundle();
                // After cancelling, the sign-up screen opens only while the fragment's context is
                // valid, with fragment extra 2 and a "water_mark" origin in the nested bundle.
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
        // The export sheet opens only when a page list exists and holds at most MAX_ITEMS pages; a
        // null list or a larger one shows the multi-page dialog.
        if (pageList != null && pageList.size() <= ApiConstants.MAX_ITEMS) {
            editorFragment.showExportSheet();
        } else if (!AppStateManager.getPendingList().isAdFree()) {
            editorFragment.showMultiPageDialog();
        } else {
            editorFragment.showMultiPageDialog();
        }
    }

    @Override
    public void onToolSelected(int i, OptionItem tabItem) {
        // kind 9 treats target as an InfographicEditSheet; every other value treats it as a
        // MenuFragment.
        switch (this.kind) {
            case 9: {
                InfographicEditSheet infographicEditSheet = (InfographicEditSheet)this.target;
                Objects.toString(tabItem);
                // The keyboard is hidden for every tab except the one whose text matches the
                // localized heading string, ignoring case; "input_method" is
                // Context.INPUT_METHOD_SERVICE.
                if (!tabItem.getText().equalsIgnoreCase(infographicEditSheet.getString(R.string.infographic_heading)) && AppUtils.isContextValid(infographicEditSheet.hostActivity) && infographicEditSheet.rvBottom != null) {
                    ((InputMethodManager)infographicEditSheet.hostActivity.getSystemService("input_method")).hideSoftInputFromWindow(infographicEditSheet.rvBottom.getWindowToken(), 0);
                }
                if (tabItem.getFragment() != null) {
                    infographicEditSheet.showChildFragment(tabItem.getFragment());
                }
                // Ids 1 and 6 to 10 reveal the text options, scroll the menu to that tool and
                // close the sheet; ids 2, 3 and 5 reveal the options and retitle the sheet; id 4
                // closes the sheet and notifies the editor.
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
                            ArrayList toolItems = menuFragment.menuItems;
                            if (toolItems != null && !toolItems.isEmpty()) {
                                // Scroll the menu to the tool with the selected id
                                for (int position = 0; position < toolItems.size(); position++) {
                                    OptionItem item = (OptionItem)toolItems.get(position);
                                    if (item != null && item.getId() == id) {
                                        RecyclerView optionsList = menuFragment.optionsList;
                                        if (optionsList != null) {
                                            optionsList.scrollToPosition(position);
                                            // new Handler() binds to the calling thread's looper,
                                            // so the runnable for this position runs 10 ms after
                                            // the scroll has been requested.
                                            new Handler().postDelayed(new MenuRunnable(menuFragment, position, 0), 10L);
                                        }
                                        // Stops at the first item with a matching id, so a
                                        // duplicated id only ever scrolls to the earliest one.
                                        break;
                                    }
                                }
                            }
                        }
                        // Cleared before dismissSheet so the dismissal sees it as false; case 4
                        // dismisses without clearing it.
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
                        // The sheet is dismissed before the editor's onCreate2 is called.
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
                // Only the tool with id 3 hides the soft keyboard here.
                if (tabItem.getId() == 3 && AppUtils.isContextValid(menuFragment.activity) && menuFragment.optionsList != null) {
                    ((InputMethodManager)menuFragment.activity.getSystemService("input_method")).hideSoftInputFromWindow(menuFragment.optionsList.getWindowToken(), 0);
                }
                RecyclerView optionsList = menuFragment.optionsList;
                // i is the tapped position; -1 means no position, and the list does not scroll.
                if (optionsList != null && i != -1) {
                    optionsList.smoothScrollToPosition(i);
                }
                if (tabItem.getFragment() != null) {
                    menuFragment.showChildFragment(tabItem.getFragment());
                }
                EditorListener2 editorListener2 = menuFragment.listener;
                if (editorListener2 != null) {
                    // onCloseRequested and adjustLayoutHeights run for every tool, before the
                    // id-specific call below.
                    editorListener2.onCloseRequested();
                }
                menuFragment.adjustLayoutHeights();
                int id = tabItem.getId();
                // Id 2 calls onAnimationEnd, 3 calls onBegin, 4 calls onCreate2 and 5 calls
                // onUndo; any other id gets only the common steps above.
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
    public void onActivityResult(Object object) {
        ActivityResult activityResult = (ActivityResult)object;
        StickerEditor stickerEditor = (StickerEditor)this.target;
        // -1 is Activity.RESULT_OK, so cancelled or failed results are ignored.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            if (data != null) {
                // The picked image path comes from the "img_path" extra; a null or empty path adds
                // nothing.
                String imagePath = data.getStringExtra("img_path");
                if (imagePath != null && !imagePath.isEmpty()) {
                    FileUtils.normalizePath(imagePath);
                    stickerEditor.addStickerImage(FileUtils.normalizePath(imagePath));
                }
            }
        }
    }

    /**
     * Starts the target Animator again each time this method is called.
     */
    public void onAnimationEnd() {
        ((Animator)this.target).start();
    }

    @Override
    public void onRefresh() {
        // The refresh callback only dismisses the drawing fragment's color picker.
        DrawingFragment drawingFragment = (DrawingFragment)this.target;
        drawingFragment.dismissColorPicker();
    }

}
