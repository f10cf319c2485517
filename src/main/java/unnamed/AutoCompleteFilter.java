/*
 * Narrows a SearchSuggestionAdapter's originalItems to the strings that start, ignoring case, with
 * the word being typed, and hands the matches back to that adapter. performFiltering works out the
 * word from the text and from the cursor of the adapter's autoCompleteView, writes it to the
 * adapter's query field and returns the matching list. publishResults then installs that list as
 * the adapter's suggestions and notifies the adapter's observers. The query field is written
 * during filtering, and the suggestions field only in publishResults.
 */
package unnamed;

import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;

/**
 * kind 0 and any other kind both filter a SearchSuggestionAdapter (the other kind was written for a
 * SuggestionAdapter, the same adapter under another name), using the same
 * steps. performFiltering runs on the Filter's worker thread, and publishResults runs on the UI
 * thread.
 */
public final class AutoCompleteFilter extends Filter {
    /**
     * Value 0 runs the first branch of each switch; every other value runs the default branch,
     * which does the same work.
     */
    public final int kind;
    public final ArrayAdapter adapter;

    public AutoCompleteFilter(ArrayAdapter adapter, int i) {
        super();
        this.kind = i;
        this.adapter = adapter;
    }

    @Override // android.widget.Filter
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        switch (this.kind) {
            case 0:
                Filter.FilterResults filterResults = new Filter.FilterResults();
                String str = "";
                // The word is extracted only when there is text and the adapter has an
                // autoCompleteView; otherwise the whole text is matched.
                if (charSequence != null && charSequence.length() > 0) {
                    SearchSuggestionAdapter searchSuggestionAdapter = (SearchSuggestionAdapter) this.adapter;
                    if (searchSuggestionAdapter.autoCompleteView != null) {
                        // query first holds the whole text and is narrowed to the word below when
                        // a word is found.
                        searchSuggestionAdapter.query = charSequence.toString();
                        int selectionStart = ((SearchSuggestionAdapter) this.adapter).autoCompleteView.getSelectionStart();
                        // Use only the word under the cursor, up to the cursor.
                        int i = 0;
                        // Each token adds its length plus one for its space, so i is the offset
                        // just past the token's trailing space. For "red blue" with the cursor at
                        // 6: i becomes 4, then 9 > 6, the word starts at 9 - 4 - 1 = 4, and
                        // substring(0, 2) gives "bl". Empty tokens from double spaces still add
                        // one each, which keeps the offsets aligned.
                        for (String str2 : charSequence.toString().split(" ")) {
                            i += str2.length() + 1;
                            if (i > selectionStart) {
                                // With the cursor right after a space, the length is 0 and str
                                // stays empty. If no token passes the cursor, as with "red " and
                                // the cursor at 4 (split drops trailing empty tokens), str also
                                // stays empty. In both cases the whole text is matched instead.
                                str = str2.substring(0, selectionStart - ((i - str2.length()) - 1));
                                break;
                            }
                        }
                        String str3 = ((SearchSuggestionAdapter) this.adapter).query;
                        // query was just set to non-empty text, so in practice this only checks
                        // that a word was found; if so, it replaces both query and the text to
                        // match.
                        if (str3 != null && !str3.isEmpty() && !str.isEmpty()) {
                            SearchSuggestionAdapter searchSuggestionAdapter2 = (SearchSuggestionAdapter) this.adapter;
                            searchSuggestionAdapter2.query = str;
                            charSequence = str;
                        }
                    }
                }
                // Null or empty text leaves values null and count 0, which publishResults turns
                // into an empty suggestion list and an invalidation.
                if (charSequence != null && charSequence.length() != 0) {
                    String lowerCase = charSequence.toString().toLowerCase();
                    ArrayList arrayList2 = ((SearchSuggestionAdapter) this.adapter).originalItems;
                    // Sized for the case where every item matches; matches keep the order of
                    // originalItems.
                    ArrayList arrayList3 = new ArrayList(arrayList2.size());
                    for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                        String str4 = (String) arrayList2.get(i2);
                        // Both sides are lower-cased with the default locale, so "Bl" matches
                        // "blue".
                        if (str4.toLowerCase().startsWith(lowerCase)) {
                            arrayList3.add(str4);
                        }
                    }
                    filterResults.values = arrayList3;
                    filterResults.count = arrayList3.size();
                } else {
                    ArrayList arrayList = ((SearchSuggestionAdapter) this.adapter).originalItems;
                }
                return filterResults;
            default:
                // These are the same steps as kind 0, applied to SearchSuggestionAdapter.
                Filter.FilterResults filterResults2 = new Filter.FilterResults();
                String str5 = "";
                if (charSequence != null && charSequence.length() > 0) {
                    SearchSuggestionAdapter suggestionAdapter = (SearchSuggestionAdapter) this.adapter;
                    if (suggestionAdapter.autoCompleteView != null) {
                        suggestionAdapter.query = charSequence.toString();
                        int selectionStart2 = ((SearchSuggestionAdapter) this.adapter).autoCompleteView.getSelectionStart();
                        int i3 = 0;
                        for (String str6 : charSequence.toString().split(" ")) {
                            i3 += str6.length() + 1;
                            if (i3 > selectionStart2) {
                                str5 = str6.substring(0, selectionStart2 - ((i3 - str6.length()) - 1));
                                break;
                            }
                        }
                        String str7 = ((SearchSuggestionAdapter) this.adapter).query;
                        if (str7 != null && !str7.isEmpty() && !str5.isEmpty()) {
                            SearchSuggestionAdapter suggestionAdapter2 = (SearchSuggestionAdapter) this.adapter;
                            suggestionAdapter2.query = str5;
                            charSequence = str5;
                        }
                    }
                }
                if (charSequence != null && charSequence.length() != 0) {
                    String lowerCase2 = charSequence.toString().toLowerCase();
                    ArrayList arrayList6 = ((SearchSuggestionAdapter) this.adapter).originalItems;
                    ArrayList arrayList7 = new ArrayList(arrayList6.size());
                    for (int i4 = 0; i4 < arrayList6.size(); i4++) {
                        String str8 = (String) arrayList6.get(i4);
                        if (str8.toLowerCase().startsWith(lowerCase2)) {
                            arrayList7.add(str8);
                        }
                    }
                    filterResults2.values = arrayList7;
                    filterResults2.count = arrayList7.size();
                } else {
                    ArrayList arrayList8 = ((SearchSuggestionAdapter) this.adapter).originalItems;
                }
                return filterResults2;
        }
    }

    @Override // android.widget.Filter
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        switch (this.kind) {
            case 0:
                // A null values field becomes a new empty list, so publishResults never leaves
                // suggestions null.
                Object obj = filterResults.values;
                SearchSuggestionAdapter searchSuggestionAdapter = (SearchSuggestionAdapter) this.adapter;
                if (obj != null) {
                    searchSuggestionAdapter.suggestions = (ArrayList) obj;
                } else {
                    searchSuggestionAdapter.suggestions = new ArrayList<>();
                }
                // Any match reports a data change; zero matches tells observers the data is no
                // longer valid.
                if (filterResults.count > 0) {
                    searchSuggestionAdapter.notifyDataSetChanged();
                    return;
                } else {
                    searchSuggestionAdapter.notifyDataSetInvalidated();
                    return;
                }
            default:
                Object obj2 = filterResults.values;
                SearchSuggestionAdapter suggestionAdapter = (SearchSuggestionAdapter) this.adapter;
                if (obj2 != null) {
                    suggestionAdapter.suggestions = (ArrayList) obj2;
                } else {
                    suggestionAdapter.suggestions = new ArrayList<>();
                }
                if (filterResults.count > 0) {
                    suggestionAdapter.notifyDataSetChanged();
                    return;
                } else {
                    suggestionAdapter.notifyDataSetInvalidated();
                    return;
                }
        }
    }
}
