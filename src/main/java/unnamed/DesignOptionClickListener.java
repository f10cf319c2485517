/*
 * Carries out the option picked from a saved design's sheet, acting on the fragment's current
 * design (designList) and its image paths (itemList). The sheet is dismissed before the fragment
 * is checked, so a tap on a detached fragment still closes the sheet and does nothing else. The
 * first image path, or an empty string when there is none, feeds printing and the preview. The
 * other options hand off to the host activity, a confirm dialog, the design database or a share
 * intent.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.infographicmaker.R;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.activity.ShareImgActivity;

/**
 * Options of a saved design (bottom_sheet_my_design): 0 print, 1 preview, 2 save to gallery,
 * 3 re-edit, 4 delete, 5 duplicate, 6 share. Each closes the sheet first.
 */
public final class DesignOptionClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick; a value outside 0 to 6 only dismisses the sheet.
     */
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
        // An empty list gives an empty path, so print and preview then work on "".
        String firstImage = fragment.itemList.size() > 0 ? (String) fragment.itemList.get(0) : "";
        switch (kind) {
            case 0:
                // A PDF export prints its file; an image is loaded and printed as a picture.
                if (design.getExportType() == 1 && fragment.activity instanceof NEWBusinessCardMainActivity) {
                    ((NEWBusinessCardMainActivity) fragment.activity).printDocument(firstImage);
                } else if (fragment.uiHelper != null) {
                    // The picture branch needs uiHelper, and without it the tap does nothing; the
                    // load result goes to a ResultDispatcher of kind 4.
                    fragment.uiHelper.loadUrlImage(FileUtils.normalizePath(firstImage), null, new ResultDispatcher(fragment, 4));
                }
                break;
            case 1: {
                Intent intent = new Intent(fragment.activity, ShareImgActivity.class);
                // -1 is sent when the design has no re-edit id.
                intent.putExtra("re_edit_id", design.getReEdit_Id() != null ? design.getReEdit_Id() : -1);
                intent.putExtra("img_path", firstImage);
                // Type, page size and file size, as the editor's export hands them to the preview;
                // the type and size are read from the file itself.
                String file = firstImage.startsWith("content://") ? String.valueOf(FileUtils.getPathFromUri(fragment.activity, Uri.parse(firstImage))) : firstImage;
                // inJustDecodeBounds reads only the header, so outMimeType is filled without
                // decoding the pixels.
                BitmapFactory.Options header = new BitmapFactory.Options();
                header.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(FileUtils.getFile(file).getPath(), header);
                // Example: a non-PDF export whose header reports image/png becomes PNG, while any
                // other or unreadable type, including a null outMimeType, becomes JPEG.
                intent.putExtra("file_type", design.getExportType() == 1 ? "PDF" : "image/png".equals(header.outMimeType) ? "PNG" : "JPEG");
                if (design.getJsonListObjArrayList() != null && !design.getJsonListObjArrayList().isEmpty()) {
                    DesignItem page = design.getJsonListObjArrayList().get(0);
                    // Sizes are cut to int, so a 1080.6 by 1920.0 page gives "1080 X 1920"; the
                    // extra is left out when the design has no pages.
                    intent.putExtra("file_width_height", (int) page.getWidth() + " X " + (int) page.getHeight());
                }
                intent.putExtra("file_size", FileUtils.getFile(file).length());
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
            case 4: {
                // Asks first; the dialog's Yes deletes the row (MultiHolder2's default type).
                AlertDialogFragment confirm = AlertDialogFragment.newDialogWithButtons(fragment.getString(R.string.del_card_title),
                        fragment.getString(R.string.del_dialog), fragment.getString(R.string.yes), fragment.getString(R.string.no));
                confirm.listener = new MultiHolder2(fragment, 0);
                // The dialog is built straight from onCreateDialog and shown, without adding the
                // fragment to a fragment manager.
                Dialog confirmDialog = confirm.onCreateDialog(fragment.activity);
                if (confirmDialog != null) {
                    confirmDialog.show();
                }
                break;
            }
            case 5:
                if (fragment.myDesignDatabase != null) {
                    CardItem copy = design.clone();
                    // The copy drops the source's re-edit id before it is stored as a new row.
                    copy.setReEdit_Id(null);
                    fragment.myDesignDatabase.insertCardJson(fragment.getGson().toJson(copy, CardItem.class));
                    // The list is reloaded from the database so the copy appears.
                    fragment.updateList(fragment.myDesignDatabase.loadAllCards());
                }
                break;
            case 6:
                // Every image path of the design is shared, not only the first.
                AppUtils.shareImages(fragment.activity, fragment.itemList, "");
                break;
            default:
                break;
        }
    }
}
