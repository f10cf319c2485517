/*
 * Drop-down adapter for search suggestions in an AutoCompleteTextView. Rows come from its own
 * suggestions list, not from the list passed to the base ArrayAdapter. Filtering goes through a
 * lazily created AutoCompleteFilter. Each row is inflated fresh, its required child views are
 * checked, and the part of the text matching query is colored. The match ignores accents and case,
 * and its indices are mapped back to the unnormalized text so the span lands on the right
 * characters.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.infographicmaker.R;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SearchSuggestionAdapter extends ArrayAdapter implements Filterable
{
   public LayoutInflater inflater;
   public Context context;
   public ArrayList originalItems;
   /**
    * Backs getCount, getItem and getView and holds Strings. It starts empty, so the adapter shows
    * no rows until something fills it.
    */
   public ArrayList suggestions;
   public int maxSuggestions;
   public AutoCompleteTextView autoCompleteView;
   /**
    * An empty query turns highlighting off.
    */
   public String query;
   public OnTagClickListener highlighter;
   public AutoCompleteFilter suggestionFilter;
   @Override
   public final int getCount() {
    return this.suggestions.size();
   }

   @Override
   public final Filter getFilter() {
    // Created once on first request and reused after that.
    if (this.suggestionFilter == null) {
        this.suggestionFilter = new AutoCompleteFilter(this, 0);
    }
    return this.suggestionFilter;
   }

   @Override
   public final Object getItem(int position) {
    String s = (String) this.suggestions.get(position);
    return s;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
    String originalText = (String) this.suggestions.get(position);
    CharSequence displayText = originalText;
    // convertView is not reused, so every call inflates a new row from card_search_suggestion.
    View itemView = this.inflater.inflate(R.layout.card_search_suggestion, parent, false);
    // missingId follows the view being looked up, so the exception names the first missing one.
    // viewLine is checked last, and its id is set only after that lookup fails.
    int missingId = com.karumi.dexter.R.id.icon;
    if ((ShapeableImageView) ViewBindings.findChildViewById(itemView, com.karumi.dexter.R.id.icon) != null) {
        missingId = R.id.laySearch;
        LinearLayout laySearch = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.laySearch);
        if (laySearch != null) {
            missingId = R.id.layTag;
            if ((LinearLayout) ViewBindings.findChildViewById(itemView, R.id.layTag) != null) {
                missingId = R.id.left_arrow;
                if ((ShapeableImageView) ViewBindings.findChildViewById(itemView, R.id.left_arrow) != null) {
                    missingId = R.id.suggestion_word;
                    MaterialTextView suggestionWord = (MaterialTextView) ViewBindings.findChildViewById(itemView, R.id.suggestion_word);
                    if (suggestionWord != null) {
                        LinearLayout root = (LinearLayout) itemView;
                        View viewLine = ViewBindings.findChildViewById(itemView, R.id.viewLine);
                        if (viewLine != null) {
                            SearchSuggestionBinding bindings = new SearchSuggestionBinding(root, laySearch, suggestionWord, viewLine);
                            if (!this.query.isEmpty()) {
                                String query = this.query;
                                if (!query.isEmpty()) {
                                    // Match the query ignoring accents and case
                                    String plainText = Normalizer.normalize(displayText, Normalizer.Form.NFD)
                                            .replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
                                    Locale locale = Locale.ENGLISH;
                                    // Both sides are lower-cased with the ENGLISH locale. Example:
                                    // query "cafe" in "Cafe menu" gives startIndex 0, and a query
                                    // not present gives -1, which leaves the text plain.
                                    int startIndex = plainText.toLowerCase(locale).indexOf(query.toLowerCase(locale));
                                    if (startIndex >= 0) {
                                        // Any failure while building the span is printed, and the
                                        // row keeps its plain text.
                                        try {
                                            SpannableString spannable = new SpannableString(displayText);
                                            // NFD plus stripping can shorten decomposed text, so
                                            // indices are mapped back to the original and clamped
                                            // to its length.
                                            int start = Math.min(toOriginalIndex(originalText, startIndex), originalText.length());
                                            // Example: "Café" with query "cafe" maps start 0 to 0
                                            // and end 4 to 4, so the whole word is colored.
                                            int end = Math.min(toOriginalIndex(originalText, startIndex + query.length()), originalText.length());
                                            // The span is set only for a non-empty range inside
                                            // the text, so a clamped or collapsed range leaves the
                                            // row uncolored.
                                            if (spannable.length() >= end && spannable.length() > start && start < end) {
                                                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context,
                                                        R.color.color_selection)), start, end, 33);
                                            }
                                            displayText = spannable;
                                        } catch (Throwable throwable) {
                                            throwable.printStackTrace();
                                        }
                                    }
                                }
                            }
                            suggestionWord.setText(displayText);
                            // The click listener is attached to the row's root together with this
                            // adapter and the row's bindings.
                            MultiClickListener clickListener = new MultiClickListener(0, this, bindings);
                            bindings.root.setOnClickListener(clickListener);
                            return root;
                        }
                        missingId = R.id.viewLine;
                    }
                }
            }
        }
    }
    String resourceName = itemView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * The given objects go only to the base adapter. suggestions begins empty and query begins as
    * "".
    */
   public SearchSuggestionAdapter(Context context, int resource, int textViewResourceId, List objects) {
    super(context, resource, textViewResourceId, objects);
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.suggestions = new ArrayList();
    this.query = "";
   }

   /**
    * Converts an index into the accent-stripped text back to an index into original. It adds up
    * each character's stripped length and returns the first position whose running total has
    * reached plainIndex and which itself survives stripping, so a combining mark is never chosen.
    * Example: "e" plus a combining acute plus "x" with plainIndex 1 skips the mark at 1 and
    * returns 2. An index past the end returns original.length().
    */
   private static int toOriginalIndex(String original, int plainIndex) {
    int plainLength = 0;
    for (int i = 0; i < original.length(); i++) {
        int charLength = Normalizer.normalize(String.valueOf(original.charAt(i)), Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "").length();
        if (plainLength >= plainIndex && charLength > 0) {
            return i;
        }
        plainLength += charLength;
    }
    return original.length();
   }
}
