package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.infographicmaker.R;
import com.ui.fragment.image.activity.ImageActivityPortrait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.DrawableSticker;
import unnamed.EditorTestSupport;
import unnamed.StickerConfig;
import unnamed.StickerEditor;
import unnamed.StickerSheetDialogFragment;

/** Putting a graphic (sticker sheet) and a picture (image screen, request 1812) on the page; read back from the page JSON. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditorAddContentTest {
    private EditorActivity editor;
    private StickerEditor page;

    @Before
    public void open() throws Exception {
        EditorTestSupport.freshDatabase();
        editor = EditorTestSupport.openBlankCard(600, 400);
        page = EditorTestSupport.page(editor);
    }

    private String png(String name) throws Exception {
        File file = new File(editor.getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Glide decodes off the main thread: the looper is idled until the sticker is on the page. */
    private void waitForStickers(int count) throws InterruptedException {
        for (int i = 0; i < 200 && page.stickerView.getAllSticker().size() < count; i++) {
            EditorTestSupport.idle();
            Thread.sleep(20);
        }
        assertEquals(count, page.stickerView.getAllSticker().size());
    }

    private StickerConfig savedSticker() {
        return page.writePageJson().getStickerJson().get(0);
    }

    @Test
    public void graphicFromTheStickerSheetGoesOnThePage() throws Exception {
        EditorTestSupport.click(editor, R.id.btnGraphics);
        StickerSheetDialogFragment sheet = (StickerSheetDialogFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(StickerSheetDialogFragment.class.getName());
        assertNotNull("the sticker sheet opens", sheet);
        String path = png("graphic.png");
        sheet.sheetCallback.onImagePicked(path);
        waitForStickers(1);
        assertEquals(DrawableSticker.class, page.stickerView.getAllSticker().get(0).getClass());
        assertEquals(path, savedSticker().getStickerImage());
    }

    @Test
    public void pictureFromTheImageScreenGoesOnThePage() throws Exception {
        EditorTestSupport.click(editor, R.id.btnAddImage);
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertNotNull("the image screen opens", started);
        assertEquals(ImageActivityPortrait.class.getName(), started.intent.getComponent().getClassName());
        String path = png("picture.png");
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("img_path", path));
        waitForStickers(1);
        assertEquals(path, savedSticker().getStickerImage());
    }
}
