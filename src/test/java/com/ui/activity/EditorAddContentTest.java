package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.infographicmaker.R;
import com.ui.fragment.image.activity.ImageActivityPortrait;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.ApiServerProcess;
import unnamed.DrawableSticker;
import unnamed.EditorTestSupport;
import unnamed.FileUtils;
import unnamed.ImagePickerFragment;
import unnamed.PhotoPickerFragment;
import unnamed.StickerConfig;
import unnamed.StickerEditor;
import unnamed.StickerSheetDialogFragment;

/** Putting a graphic (sticker sheet) and a picture (image screen's gallery, request 1812) on the page; read back from the page JSON. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditorAddContentTest {
    private EditorActivity editor;
    private StickerEditor page;

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServerProcess.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        ApiServerProcess.stop();
    }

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

    /**
     * The Image button opens the image screen on its gallery (Photos); its bottom tabs switch
     * (Stock images, then Photos again), and a gallery picture picked there goes through the crop
     * screen onto the page.
     */
    @Test
    public void pictureFromTheImageScreenGoesOnThePage() throws Exception {
        Bitmap picture = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        EditorTestSupport.galleryWith(picture);
        EditorTestSupport.click(editor, R.id.btnAddImage);
        ImageActivityPortrait screen = EditorTestSupport.openImageScreen(editor);
        PhotoPickerFragment photos = EditorTestSupport.photos(screen);
        assertTrue("the gallery shows", photos.isVisible());
        assertEquals(1, photos.imageRecycler.getAdapter().getItemCount());
        EditorTestSupport.saveScreen(screen, "add-image-photos");

        ImagePickerFragment picker = (ImagePickerFragment) photos.getParentFragment();
        EditorTestSupport.click(screen, R.id.stock_resources);
        assertTrue("the stock images show", picker.stockFragment.isVisible());
        assertFalse(photos.isVisible());
        EditorTestSupport.saveScreen(screen, "add-image-stock");
        EditorTestSupport.click(screen, R.id.stock_photos);
        assertTrue(photos.isVisible());

        EditorTestSupport.pickFirstPhoto(editor, screen);
        waitForStickers(1);
        Bitmap placed = BitmapFactory.decodeFile(FileUtils.toFilePath(savedSticker().getStickerImage()));
        assertEquals(Color.BLUE, placed.getPixel(placed.getWidth() / 2, placed.getHeight() / 2));
        EditorTestSupport.saveScreen(editor, "add-image-page");
    }
}
