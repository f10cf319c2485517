/*
 * Text-entry dialog with a font picker. It reads the starting text, update flag and font path from
 * its arguments, shows them in an EditText and hosts a FontListFragment that reports each font
 * choice through onFontChanged. Tapping OK passes the text, font id, path and typeface to the
 * TypefaceCallback listener and dismisses. A static showing flag, set in show and cleared on
 * dismiss, keeps a second copy from opening, and taps on the field switch focus and the keyboard
 * through focusState and keyboardShown.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.imageview.ShapeableImageView;
import com.infographicmaker.R;

import java.util.Objects;

public class TextInputDialogFragment extends DialogFragment implements View.OnClickListener, EditorListener2 {
    public EditText textInput;
    public ImageView okButton;
    public ImageView clearButton;
    public ShapeableImageView backButton;
    public LinearLayout rootLayout;
    public View dividerView;
    public FrameLayout fontContainer;
    /**
     * Default font path used when the arguments give none; fontId stays -1 until the font list
     * reports a choice.
     */
    public String fontPath = "fonts/Chivo-Light.ttf";
    public int fontId = -1;
    public boolean isUpdate = false;
    public String initialText = "";
    public FragmentActivity activity;
    public Typeface typeface;
    /**
     * 1 after the editor has taken focus from a tap, 0 after focus was dropped; read with
     * keyboardShown in the ipText branch of onClick.
     */
    public int focusState = 0;
    public boolean keyboardShown = false;
    public TypefaceCallback listener;
    /**
     * Static, so it guards against duplicate dialogs across all instances; each dismissal must
     * reset it or later show calls do nothing.
     */
    public static boolean showing = false;

    public final void dismissDialog() {
        try {
            showing = false;
            // The flag is cleared before dismissing, so a failed dismiss still lets the dialog
            // open again.
            if (getDialog() != null && getDialog().isShowing()) getDialog().dismiss();
        } catch (Throwable ignored) { ignored.printStackTrace(); }
    }

    /**
     * Both focusable flags must be set back on first, because clearEditorFocus turns them off and
     * an unfocusable view cannot take focus.
     */
    public final void requestFocusForEditor() {
        if (textInput != null) {
            textInput.setFocusableInTouchMode(true);
            textInput.setFocusable(true);
            textInput.requestFocus();
        }
    }

    public final void clearEditorFocus() {
        if (textInput != null) {
            textInput.setFocusableInTouchMode(false);
            textInput.setFocusable(false);
            textInput.clearFocus();
        }
        // The divider is hidden whenever focus is cleared, and this class never makes it visible
        // again.
        if (dividerView != null) dividerView.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            if (getDialog() != null && getDialog().getWindow() != null) {
                getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.black_70_per)));
                // The second call replaces the first, keeping the keyboard hidden on open and
                // resizing the window once it is shown.
                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } catch (Throwable e) { e.printStackTrace(); }
    }

    @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) { super.onActivityResult(requestCode, resultCode, data); }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // activity is used for the keyboard service and typeface loading, and is cleared in
        // onDestroy.
        if (getActivity() != null) activity = getActivity();
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                // Without a listener, OK does nothing and the dialog stays open.
                if (listener != null) {
                    String text = textInput.getText().toString();
                    listener.onFontLoaded(isUpdate, text, fontId, fontPath, typeface);
                    try { dismissDialog(); } catch (Throwable ignored) { ignored.printStackTrace(); }
                }
                break;
            case R.id.btnClear:
                textInput.setText("");
                break;
            case R.id.ipText:
                // When keyboardShown is set, a tap with focusState 1 hides the keyboard and drops
                // focus, setting focusState to 0, and any other focusState refocuses and shows the
                // keyboard, setting it to 1; when it is not set, the tap only takes focus again.
                if (keyboardShown) {
                    if (focusState == 1) {
                        focusState = 0;
                        if (textInput != null) {
                            keyboardShown = true;
                            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textInput.getWindowToken(), 0);
                        }
                        clearEditorFocus();
                    } else {
                        focusState = 1;
                        clearEditorFocus();
                        requestFocusForEditor();
                        if (textInput != null) {
                            keyboardShown = false;
                            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(textInput, 0);
                        }
                    }
                } else {
                    focusState = 1;
                    clearEditorFocus();
                    requestFocusForEditor();
                }
                break;
            case R.id.btnBack:
                try { dismissDialog(); } catch (Throwable ignored) { ignored.printStackTrace(); }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing ip_text yields null, which is put into the field only for updates.
            initialText = args.getString("ip_text");
            isUpdate = args.getBoolean("is_update");
            args.getString("font_path");
            // The chosen path also becomes the default font family and is loaded into a typeface
            // at once, using the activity stored in onAttach.
            if (args.getString("font_path") != null) fontPath = args.getString("font_path");
            else fontPath = "fonts/Chivo-Light.ttf";
            // Resets the font list's static selected path before the list is created.
            FontListFragment.selectedFontPath = "";
            TextStyleDefaults.fontFamily = fontPath;
            typeface = AppUtils.loadTypeface(activity, fontPath);
        }
        if (AppUtils.isContextValid(getActivity())) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onViewCreated calls methods on okButton, clearButton, backButton and textInput directly,
        // so the layout must contain those ids.
        View view = inflater.inflate(R.layout.text_dialog_edit_text_picker, container, false);
        rootLayout = view.findViewById(R.id.rootView);
        textInput = view.findViewById(R.id.ipText);
        okButton = view.findViewById(R.id.btnOk);
        clearButton = view.findViewById(R.id.btnClear);
        backButton = view.findViewById(R.id.btnBack);
        dividerView = view.findViewById(R.id.viewLayout);
        fontContainer = view.findViewById(R.id.layFont);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (activity != null) activity = null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Listeners are detached and view references nulled so the destroyed view tree is not
        // held; the font container is emptied of its child views.
        if (backButton != null) { backButton.setOnClickListener(null); backButton = null; }
        if (clearButton != null) { clearButton.setOnClickListener(null); clearButton = null; }
        if (okButton != null) { okButton.setOnClickListener(null); okButton = null; }
        if (textInput != null) { textInput = null; }
        if (rootLayout != null) { rootLayout = null; }
        if (dividerView != null) { dividerView = null; }
        if (fontContainer != null) { fontContainer.removeAllViews(); fontContainer = null; }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (textInput != null && Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
            textInput.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        if (textInput != null) {
            textInput.requestFocus();
        }
        // Only an update fills in the old text, with the cursor placed at its end.
        if (isUpdate) {
            if (textInput != null) {
                textInput.setText(initialText);
                textInput.setSelection(textInput.getText().toString().length());
            }
        }
        if (textInput != null && typeface != null) {
            textInput.setTypeface(typeface);
        }
        clearButton.setImageResource(R.drawable.ic_textdialog_delete);
        okButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        textInput.setOnClickListener(this);
        // The font list gets this dialog as its listener plus the current font path, and reports
        // each choice to onFontChanged.
        FontListFragment fontFragment = new FontListFragment();
        fontFragment.listener = this;
        Bundle fontArgs = new Bundle();
        fontArgs.putString("font_path", fontPath);
        fontFragment.setArguments(fontArgs);
        if (AppUtils.isContextValid(getActivity())) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = MiscUtils.beginFragmentTransaction(fm, fm);
            ft.replace(R.id.layFont, fontFragment, FontListFragment.class.getName());
            // State loss is allowed, so committing after state is saved does not throw.
            ft.commitAllowingStateLoss();
        }
        // In portrait the editor takes focus on open and focusState becomes 1.
        if (isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            focusState = 1;
            clearEditorFocus();
            requestFocusForEditor();
        }
        // Key events on the dialog go to a DialogBackKeyListener bound to this fragment.
        if (getDialog() != null) getDialog().setOnKeyListener(new DialogBackKeyListener(this, 0));
    }

    @Override public final boolean isEnabled() { return false; }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the static flag on every dismissal, including touches outside, so show works
        // again.
        showing = false;
    }

    @Override
    public final void onFontChanged(int position, String fontPath, Typeface typeface) {
        Objects.toString(typeface);
        // Choices are ignored once the view is destroyed, since textInput is then null.
        if (textInput != null) {
            this.typeface = typeface;
            fontId = position;
            this.fontPath = fontPath;
            textInput.setTypeface(typeface);
            TextStyleDefaults.fontFamily = fontPath;
            TextStyleDefaults.textGravity = TextStyleDefaults.fontSize = fontId;
        }
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        try {
            // Opens only when no instance is showing; if show throws, the flag stays false and the
            // error is swallowed.
            if (!showing) { super.show(manager, tag); showing = true; }
        } catch (Throwable ignored) { ignored.printStackTrace(); }
    }
}
