/*
 * Serves FontSelectFragment through three callback interfaces at once, with callbackType choosing
 * what onResult does. onFontSelected records the chosen font's key and heading flag in
 * TemplateState.defaultPair and has the owner update its selection. onCallback resolves the search
 * text into a group index and an item index in static TemplateState fields, along with
 * FontSelectFragment.selectedFontPath. onResult with type 2 reads those indices to scroll the
 * outer font-group list and then the matching inner list. All shared state is static, so the
 * values that onResult reads are whatever the last onCallback stored.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public final class FontPickerCallback implements FontSelectionListener, FontCallback, ClickListener {
    public final FontSelectFragment owner;
    public final int callbackType;


    /**
     * i becomes callbackType, which only onResult reads: 2 selects the scrolling behaviour, and
     * any other value a plain refresh.
     */
    public FontPickerCallback(FontSelectFragment fontSelectFragment, int i) {
        this.callbackType = i;
        this.owner = fontSelectFragment;
    }

    @Override
    public void onFontSelected(TextStyleSpec font) {
        // Stores the picked font's key with its heading flag before the owner redraws its
        // selection.
        TemplateState.defaultPair = new Pair<>(font.getKey(), font.isHeading());
        owner.updateSelectedFont(true);
    }

    /**
     * Maps TemplateState.searchText to a group index and an item index. A URL in
     * owner.fontUrls selects group 0 with item -1 and an empty path. Otherwise each item is tested
     * by full URL, then by file name against getFontName, then against getFontFile, and the first
     * item that matches any of these wins. The two name matches rewrite selectedFontUrl to the
     * item's URL. With no match, the state is left unchanged.
     */
    @Override
    public void onCallback() {
        try {
            if (this.owner.fontUrls != null && this.owner.fontUrls.size() > 0 && TemplateState.searchText != null && !TemplateState.searchText.isEmpty() && this.owner.fontUrls.contains(TemplateState.searchText)) {
                TemplateState.selectedPosition = 0;
                TemplateState.selectedId = -1;
                FontSelectFragment.selectedFontPath = "";
                return;
            }
            if (this.owner.fontItems == null) {
                return;
            }

            if (this.owner.fontItemAdapter != null && this.owner.fontItems != null && this.owner.fontItems.size() > 0) {
                // Walks groups in order and items within each group; a hit at group 2, item 5
                // stores 2 in selectedPosition and 5 in selectedId.
                for (int i = 0; i < this.owner.fontItems.size(); i++) {
                    if (this.owner.fontItems.get(i) != null && this.owner.fontItems.get(i).getFontList() != null && this.owner.fontItems.get(i).getFontList().size() > 0) {
                        for (int i2 = 0; i2 < this.owner.fontItems.get(i).getFontList().size(); i2++) {

                            if (TemplateState.searchText.equals(this.owner.fontItems.get(i).getFontList().get(i2).getFontUrl())) {
                                TemplateState.selectedPosition = i;
                                TemplateState.selectedId = i2;
                                FontSelectFragment.selectedFontPath = TemplateState.searchText;
                                return;
                            }

                            if (FileUtils.getFileName(TemplateState.searchText).equals(this.owner.fontItems.get(i).getFontList().get(i2).getFontName())) {
                                TemplateState.selectedPosition = i;
                                TemplateState.selectedId = i2;
                                FontSelectFragment.selectedFontPath = this.owner.fontItems.get(i).getFontList().get(i2).getFontUrl();
                                // After this rewrite, searchText holds the item's URL, so a later
                                // call matches on the exact-URL test at once.
                                TemplateState.searchText = FontSelectFragment.selectedFontPath;
                                return;
                            }

                            if (FileUtils.getFileName(TemplateState.searchText).equals(this.owner.fontItems.get(i).getFontList().get(i2).getFontFile())) {
                                TemplateState.selectedPosition = i;
                                TemplateState.selectedId = i2;
                                FontSelectFragment.selectedFontPath = this.owner.fontItems.get(i).getFontList().get(i2).getFontUrl();
                                TemplateState.searchText = FontSelectFragment.selectedFontPath;
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onResult(Object obj) {
        // Type 2 fades the outer list in over 700 ms, rebinds it and scrolls to selectedPosition
        // before looking for that row's holder.
        switch (this.callbackType) {
            case 2:
                FontFamilySelectAdapter fontAdapter2 = this.owner.fontItemAdapter;
                if (fontAdapter2 != null) {
                    YoYo.with(Techniques.FadeIn).duration(700).repeat(0).playOn(fontAdapter2.recyclerView);
                    fontAdapter2.notifyDataSetChanged();
                    fontAdapter2.recyclerView.scrollToPosition(TemplateState.selectedPosition);
                    // This returns null when the row is not laid out yet, as can happen right
                    // after scrollToPosition, and the inner scroll is then skipped. A selectedId
                    // of -1, stored for a URL found in fontUrls, also skips it.
                    RecyclerView.ViewHolder findViewHolderForAdapterPosition = fontAdapter2.recyclerView.findViewHolderForAdapterPosition(TemplateState.selectedPosition);
                    if (findViewHolderForAdapterPosition != null && (findViewHolderForAdapterPosition instanceof RecyclerViewHolder2)) {
                        RecyclerViewHolder2 recyclerViewHolder2 = (RecyclerViewHolder2) findViewHolderForAdapterPosition;
                        if (TemplateState.selectedId != -1) {
                            recyclerViewHolder2.recyclerView.smoothScrollToPosition(TemplateState.selectedId);
                        }
                    }
                    return;
                }
                return;
            // Any other type just rebinds the outer list and lets the owner update its selected
            // font.
            default:
                if (this.owner.fontItemAdapter != null) {
                    this.owner.fontItemAdapter.notifyDataSetChanged();
                }
                this.owner.updateSelectedFont(true);
                return;
        }
    }
}
