package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;

import com.core.database.providers.BusinessCardContentProvider;
import com.google.gson.Gson;
import com.ui.activity.EditActivity;
import com.ui.activity.EditorActivity;
import com.ui.fragment.image.activity.ImageActivityPortrait;
import com.yalantis.ucrop.UCropActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Opens the editor as the app does: a saved design through EditActivity (the My Designs extras),
 * or a blank card straight into EditorActivity (the custom-size extras); reads the card back.
 */
public final class EditorTestSupport {
    private EditorTestSupport() {
    }

    /** A fresh designs database for this test (the helper is a static singleton). */
    public static void freshDatabase() throws Exception {
        Field instance = ConfigLoader.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Robolectric.setupContentProvider(BusinessCardContentProvider.class, BusinessCardContentProvider.AUTHORITY);
    }

    /** A one-page card of the given size with one text on it. */
    public static CardItem card(float width, float height, String words) {
        DesignItem page = new DesignItem();
        page.setWidth(width);
        page.setHeight(height);
        page.setBackgroundJson(new BackgroundJson());
        page.getBackgroundJson().setBackgroundColor("#FFFFFF");
        page.setFrameJson(new FrameJson());
        ArrayList<Text> texts = new ArrayList<>();
        if (words != null) {
            Text text = new Text();
            text.setText(words);
            text.setColor("#000000");
            text.setSize(40);
            text.setXPos(100);
            text.setYPos(100);
            texts.add(text);
        }
        page.setTextJson(texts);
        page.setImageStickerJson(new ArrayList<>());
        page.setStickerJson(new ArrayList<>());
        page.setOldUserSVGTemplatesMigratedToNewSvgJson(true);
        ArrayList<DesignItem> pages = new ArrayList<>();
        pages.add(page);
        CardItem card = new CardItem();
        card.setJsonListObjArrayList(pages);
        return card;
    }

    /** Writes the card as the card store does; returns its row id. */
    public static int save(CardItem card) {
        return Integer.parseInt(new DispatchHelper(RuntimeEnvironment.getApplication()).insertCardJson(new Gson().toJson(card)));
    }

    /** The card as it stands in the designs database. */
    public static CardItem read(int id) {
        return new DispatchHelper(RuntimeEnvironment.getApplication()).getCardById(id);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view of the screen as a user does, past the editor's double-tap guards (500 ms). */
    public static void click(android.app.Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps the item at this position of a strip, past the strips' 500 ms guard. */
    public static void tapItem(androidx.recyclerview.widget.RecyclerView strip, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        strip.measure(android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(300, android.view.View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 4000, 300);
        strip.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Back (the first ones close the open panels and the selection), then "Save as Draft": the card as saved. */
    public static CardItem saveDraft(EditorActivity editor) {
        for (int i = 0; i < 4 && !(ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing()); i++) {
            editor.onBackPressed();
            idle();
        }
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return read(editor.editorFragment.reEditId);
    }

    /** Opens a saved design as My Designs does (EditActivity), and follows it into EditorActivity. */
    public static EditorActivity openSavedDesign(int reEditId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class);
        intent.putExtra("is_come_from_my_design", true);
        intent.putExtra("is_offline", 0);
        intent.putExtra("is_custom_ratio", 0);
        intent.putExtra("is_my_design", 1);
        intent.putExtra("re_edit_id", reEditId);
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle();
            next = shadowOf(edit).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("EditActivity did not start the editor");
        }
        return startEditor(next);
    }

    /** Opens a blank card as the custom-size sheet does: stored first, then EditorActivity. */
    public static EditorActivity openBlankCard(float width, float height) {
        CardItem card = card(width, height, null);
        card.setShowLastEditDialog(true);
        int id = save(card);
        Bundle bundle = new Bundle();
        bundle.putInt("orientation", ApiConstants.orientation);
        bundle.putInt("re_edit_id", id);
        bundle.putInt("is_custom_design", 1);
        bundle.putSerializable("multiple_page_json_obj", card);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class);
        intent.putExtra("bundle", bundle);
        return startEditor(intent);
    }

    public static EditorActivity startEditor(Intent intent) {
        ActivityController<EditorActivity> controller = Robolectric.buildActivity(EditorActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    /** The page canvas the editor shows now. */
    public static StickerEditor page(EditorActivity editor) {
        return (StickerEditor) editor.editorFragment.getCurrentFragment();
    }

    /** The device's gallery (MediaStore) with this picture in it, readable by the app. */
    public static void galleryWith(Bitmap picture) throws IOException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(GalleryProvider.class, android.provider.MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("_display_name", "picture.png");
        android.net.Uri item = app.getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (java.io.OutputStream out = app.getContentResolver().openOutputStream(item)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Opens the image screen the editor started, as it opens (the gallery's Photos tab), once its grid shows the gallery. */
    public static ImageActivityPortrait openImageScreen(EditorActivity editor) throws InterruptedException {
        ImageActivityPortrait screen = Robolectric.buildActivity(ImageActivityPortrait.class, shadowOf(editor).peekNextStartedActivityForResult().intent).setup().get();
        for (int i = 0; i < 200 && (photos(screen) == null || photos(screen).imageRecycler.getAdapter() == null || photos(screen).imageRecycler.getAdapter().getItemCount() == 0); i++) {
            idle();
            Thread.sleep(20);
        }
        return screen;
    }

    /** The gallery (Photos tab) of the image screen. */
    public static PhotoPickerFragment photos(ImageActivityPortrait screen) {
        return (PhotoPickerFragment) ((ImagePickerFragment) screen.getSupportFragmentManager().findFragmentByTag(ImagePickerFragment.class.getName()))
                .getChildFragmentManager().findFragmentByTag(PhotoPickerFragment.class.getName());
    }

    /** Taps the gallery's first picture, then the crop screen's Crop; the image screen's answer goes back to the editor. */
    public static void pickFirstPhoto(EditorActivity editor, ImageActivityPortrait screen) {
        tapItem(photos(screen).imageRecycler, 0);
        cropAndReturn(editor, screen);
    }

    /** The crop screen the image screen opened: its Crop, then the image screen's answer goes back to the editor. */
    public static void cropAndReturn(EditorActivity editor, ImageActivityPortrait screen) {
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        cropScreen.crop();
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        idle();
        returnToEditor(editor, screen);
    }

    /** The image screen's answer (it has finished) goes back to the editor. */
    public static void returnToEditor(EditorActivity editor, ImageActivityPortrait screen) {
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** Draws the activity's window (once its pictures have loaded) into a PNG under the screens folder (screens.dir). */
    public static File saveScreen(android.app.Activity activity, String name) throws Exception {
        android.view.View decor = activity.getWindow().getDecorView();
        for (int i = 0; i < 20; i++) {
            decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            idle();
            Thread.sleep(10);
        }
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(bitmap));
        File file = new File(System.getProperty("screens.dir", "target/screens"), name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** An 80 x 40 solid blue PNG written as the named file under the app's files folder. */
    public static File bluePicture(Context context, String name) throws IOException {
        File file = new File(context.getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
