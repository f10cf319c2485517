package unnamed;

import android.os.Bundle;
import android.view.View;

import com.infographicmaker.R;

/**
 * "See all" of a text theme row: the theme's texts open in the add-text sheet, as TextThemeFragment
 * in its add-text mode on that catalog; a pick goes to the page through the sheet's listener.
 */
public final class ThemeClickListener implements View.OnClickListener {
    public final int kind;
    public final MultiTypeAdapter adapter;
    public final CatalogItem item;

    public ThemeClickListener(int kind, MultiTypeAdapter adapter, CatalogItem item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        MultiHolder2 holder = (MultiHolder2) adapter.options;
        if (holder == null || item.getCatalogId() == null) {
            return;
        }
        AddTextBottomSheetFragment sheet = (AddTextBottomSheetFragment) holder.value;
        if (!sheet.isAdded()) {
            return;
        }
        TextThemeFragment themes = new TextThemeFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_come_from_add_text", true);
        args.putInt("catalog_id", item.getCatalogId());
        themes.setArguments(args);
        themes.addTextHandler = sheet.listener;
        sheet.binding.rvAddText.setVisibility(View.GONE);
        sheet.getChildFragmentManager().beginTransaction()
                .replace(R.id.fragHost, themes, TextThemeFragment.class.getName()).commit();
    }
}
