/*
 * Watches an EditText and runs inserted text through the shared EmojiCompatHolder. While emoji
 * data is not yet loaded, it registers a lazily created EditTextHideTask instead. The static
 * updateEmojiSpans reprocesses the whole text once loading reports state 1, then puts the
 * selection back.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EmojiTextWatcher implements TextWatcher {

    public final EditText editText;
    public boolean enabled;
    public final boolean fromFactory;

    public EditTextHideTask watcher;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        this.fromFactory = false;
        this.enabled = true;
    }

    /**
     * This does nothing unless the state is 1 and the field is attached to a window. The text is
     * then processed from index 0 to its full length.
     */
    public static void updateEmojiSpans(EditText editText, int state) {
        // 1: emoji data loaded
        if (state == 1 && editText != null && editText.isAttachedToWindow()) {
            final Editable editableText = editText.getEditableText();

            // The selection is read before processing, so the cursor can be restored afterwards.
            final int selectionStart = Selection.getSelectionStart(editableText);
            final int selectionEnd = Selection.getSelectionEnd(editableText);

            final EmojiCompatHolder emojiCompat = EmojiCompatHolder.instance();

            emojiCompat.process(editableText, 0, editableText == null ? 0 : editableText.length());

            // Each bound is restored only if it is 0 or more. When only one bound is valid, a
            // caret is placed there.
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
                Selection.setSelection(editableText, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionEnd);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        final EditText editText = this.editText;
        // Nothing is processed in the layout editor preview or while the watcher is disabled.
        if (editText.isInEditMode() || !this.enabled) {
            return;
        }

        // Only changes that keep or add characters are handled. Typing one character (before 0,
        // count 1) is processed; deleting one (before 1, count 0) is skipped.
        if ((this.fromFactory || EmojiCompatHolder.sInstance != null) && before <= count) {
            if (!(charSequence instanceof Spannable)) {
                return;
            }
            int loadState = EmojiCompatHolder.instance().getLoadState();

            // 0: loading, 1: loaded, 3: loading not started yet
            if (loadState != 3 && loadState != 0) {
                if (loadState != 1) {
                    return;
                }

                Spannable spannable = (Spannable) charSequence;
                // Only the changed range is processed. Text inserted at 5 with count 3 covers
                // indices 5 to 8.
                EmojiCompatHolder.instance().process(spannable, start, count + start);

            } else {
                // While loading or not yet started, the same watcher is reused on every change
                // after it is first created.
                EmojiCompatHolder emojiCompat = EmojiCompatHolder.instance();
                if (this.watcher == null) {
                    this.watcher = new EditTextHideTask(editText);
                }
                emojiCompat.registerWatcher(this.watcher);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
