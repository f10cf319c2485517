/*
 * Holds the four views of one suggestion row exactly as the caller passes them. The constructor
 * stores them and finds nothing itself, so any field is null if the caller passed null.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of card_search_suggestion, one suggested word under the search field.
 */
public final class SearchSuggestionBinding {
    public final LinearLayout root;
    public final LinearLayout laySearch;
    public final MaterialTextView suggestionWord;
    public final View viewLine;

    public SearchSuggestionBinding(LinearLayout root, LinearLayout laySearch, MaterialTextView suggestionWord, View viewLine) {
        this.root = root;
        this.laySearch = laySearch;
        this.suggestionWord = suggestionWord;
        this.viewLine = viewLine;
    }
}
