package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * "See all" of a text theme row: the theme's texts open in the text-theme sheet, on that
 * catalog.
 */
public final class ThemeClickListener implements View.OnClickListener {
    public final int kind;
    public final MultiTypeAdapter adapter;
    public final CatalogItem2 item;

    public ThemeClickListener(int kind, MultiTypeAdapter adapter, CatalogItem2 item) {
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
        Fragment fragment = (Fragment) holder.value;
        if (!fragment.isAdded()) {
            return;
        }
        BottomSheetDialogHost sheet = new BottomSheetDialogHost();
        Bundle args = new Bundle();
        args.putInt("catalog_id", item.getCatalogId());
        sheet.setArguments(args);
        sheet.show(fragment.getParentFragmentManager(), BottomSheetDialogHost.class.getName());
    }
}
