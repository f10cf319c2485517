/*
 * Attaches emoji handling to a TextView through its transformation method and its input filters,
 * and toggles both together. While enabled, the transformation method is wrapped in
 * TransformationWrapper and this helper's EmojiInputFilter is appended. While disabled, the
 * wrapper is unwrapped and every EmojiInputFilter is removed. setEnabled flips the flag and
 * reapplies both to the view.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class TextViewEmojiHelper extends EmojiHelperBase {
    public final EmojiInputFilter emojiFilter;
    public boolean enabled = true;
    public final TextView textView;

    public TextViewEmojiHelper(TextView textView) {
        this.textView = textView;
        this.emojiFilter = new EmojiInputFilter(textView);
    }

    @Override
    public final void setAllCaps(boolean allCaps) {
        // Only turning all caps on rewraps the current transformation method; false leaves it
        // untouched.
        if (allCaps) {
            this.textView.setTransformationMethod(wrapTransformationMethod(this.textView.getTransformationMethod()));
        }
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod instance) {
        if (!this.enabled) {
            // When disabled, a wrapper is replaced by its delegate, and anything else is returned
            // as is.
            return instance instanceof TransformationWrapper ? ((TransformationWrapper) instance).delegate : instance;
        } else {
            // password methods are left unwrapped
            if (!(instance instanceof TransformationWrapper)) {
                // An existing wrapper is not wrapped a second time.
                if (!(instance instanceof PasswordTransformationMethod)) {
                    return new TransformationWrapper(instance);
                }
            }
            return instance;
        }
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] filters) {
        InputFilter[] inputFilterArr;
        InputFilter[] inputFilterArr2;
        final int length;
        if (!this.enabled) {
            // drop every emoji filter while disabled
            SparseArray<EmojiInputFilter> emojiInputFilters = null;
            int count = 0;
            // The indexes of every EmojiInputFilter are recorded, including ones that belong to
            // other helpers; if none is found, the original array is returned.
            for (int index = 0; index < filters.length; index++) {
                if (filters[index] instanceof EmojiInputFilter) {
                    if (emojiInputFilters == null) {
                        emojiInputFilters = new SparseArray<>(1);
                    }
                    emojiInputFilters.put(index, (EmojiInputFilter) filters[index]);
                }
            }
            if (emojiInputFilters == null) {
                return filters;
            }
            length = filters.length;
            // The copy keeps the other filters in order, so [A, E, B] with E an emoji filter
            // becomes [A, B].
            InputFilter[] temp = new InputFilter[(filters.length - emojiInputFilters.size())];
            for (int i = 0; i < length; i++) {
                if (emojiInputFilters.indexOfKey(i) < 0) {
                    temp[count] = filters[i];
                    count++;
                }
            }
            inputFilterArr = temp;
        } else {
            // append this helper's filter unless it is already present
            inputFilterArr = filters;
            length = inputFilterArr.length;
            for (int i2 = 0; i2 < length; i2++) {
                // Presence is checked by identity, so only this helper's own filter counts; [A, B]
                // becomes [A, B, emojiFilter].
                if (inputFilterArr[i2] == this.emojiFilter) {
                    return inputFilterArr;
                }
            }
            inputFilterArr2 = new InputFilter[(inputFilterArr.length + 1)];
            System.arraycopy(inputFilterArr, 0, inputFilterArr2, 0, length);
            inputFilterArr2[length] = this.emojiFilter;
            inputFilterArr = inputFilterArr2;
        }
        return inputFilterArr;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        this.textView.setTransformationMethod(wrapTransformationMethod(this.textView.getTransformationMethod()));
        // The result is handed back through setFilters because getFilters returns a new array
        // whenever it adds or removes a filter.
        this.textView.setFilters(getFilters(this.textView.getFilters()));
    }
}
