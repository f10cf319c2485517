/*
 * Holds an EditText through a weak reference so the task does not keep it alive, and on execute
 * passes it, possibly null once collected, to EmojiTextWatcher.updateEmojiSpans with flag 1.
 */
package unnamed;

import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class EditTextHideTask extends UiTask {

    public final WeakReference textRef;

    public EditTextHideTask(EditText text) {
        super();
        this.textRef = new WeakReference(text);
    }

    @Override
    public final void execute() {

        EditText editText = (EditText) textRef.get();
        int flag = 1;

        EmojiTextWatcher.updateEmojiSpans(editText, flag);
    }
}
