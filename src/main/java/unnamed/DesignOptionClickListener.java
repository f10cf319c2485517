package unnamed;

import android.content.ContentResolver;
import android.content.Intent;
import android.view.View;

import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.activity.ShareImgActivity;

/**
 * Options of a saved design (bottom_sheet_my_design): 0 print, 1 preview, 2 save to gallery,
 * 3 re-edit, 4 delete, 5 duplicate, 6 share. Each closes the sheet first.
 */
public final class DesignOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final MyDesignFragment fragment;
    public final BottomSheetDialog dialog;

    public DesignOptionClickListener(MyDesignFragment fragment, BottomSheetDialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MyDesignFragment fragment = this.fragment;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded() || fragment.designList == null) {
            return;
        }
        CardItem design = fragment.designList;
        String firstImage = fragment.itemList.size() > 0 ? (String) fragment.itemList.get(0) : "";
        switch (kind) {
            case 0:
                if (fragment.activity instanceof NEWBusinessCardMainActivity) {
                    ((NEWBusinessCardMainActivity) fragment.activity).printDocument(firstImage);
                }
                break;
            case 1: {
                Intent intent = new Intent(fragment.activity, ShareImgActivity.class);
                intent.putExtra("re_edit_id", design.getReEdit_Id() != null ? design.getReEdit_Id() : -1);
                intent.putExtra("img_path", firstImage);
                fragment.startActivity(intent);
                break;
            }
            case 2:
                fragment.saveAllImages();
                break;
            case 3:
                if (fragment.activity instanceof NEWBusinessCardMainActivity) {
                    ((NEWBusinessCardMainActivity) fragment.activity).checkProAndProceed();
                }
                break;
            case 4:
                if (design.getReEdit_Id() != null && fragment.myDesignDatabase != null) {
                    ContentResolver resolver = fragment.activity.getContentResolver();
                    resolver.delete(BusinessCardContentProvider.CONTENT_URI, "id = ?",
                            new String[]{String.valueOf(design.getReEdit_Id())});
                    fragment.designList = null;
                    fragment.updateList(fragment.myDesignDatabase.loadAllCards());
                }
                break;
            case 5:
                if (fragment.myDesignDatabase != null) {
                    CardItem copy = design.clone();
                    copy.setReEdit_Id(null);
                    fragment.myDesignDatabase.insertCardJson(fragment.getGson().toJson(copy, CardItem.class));
                    fragment.updateList(fragment.myDesignDatabase.loadAllCards());
                }
                break;
            case 6:
                AppUtils.shareImages(fragment.activity, fragment.itemList, "");
                break;
            default:
                break;
        }
    }
}
