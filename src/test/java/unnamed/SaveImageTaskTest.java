package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.MediaStore;

import com.ui.BusinessCardApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * A page saved as JPG and as PNG the way the editor runs SaveImageTask (mode 1, with the
 * watermarked and the clean bitmap): the image goes to the gallery (MediaStore, API 29+) under
 * Pictures/&lt;app folder&gt;, the page keeps a sample copy, and the clean copy waits in TempWatermark.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SaveImageTaskTest {
    private Activity activity;
    private EditorFragment host;
    private StickerEditor page;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BusinessCardApplication.ROOT_FOLDER = "BusinessCardMaker";
        BusinessCardApplication.PREFIX_SAVED_IMG = "BusinessCardMaker_";
        BusinessCardApplication.FOLDER_SUCCESS_SCREEN_WATERMARK = "TempWatermark" + File.separator;
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        GalleryProvider.addPrimaryVolume(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = new EditorFragment();
        host.activity = activity;
    }

    private static Bitmap card(int color) {
        Bitmap bitmap = Bitmap.createBitmap(1050, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private String save(int format) throws Exception {
        page = new StickerEditor();
        page.activity = activity;
        page.callback = host;
        page.template = new DesignItem();
        page.exportFormat = format;
        SaveImageTask task = new SaveImageTask(page, 1);
        task.execute(new Bitmap[]{card(0xFFCC0000), card(0xFF0000CC)});
        for (int i = 0; i < 500 && task.getStatus() != AsyncTask.Status.FINISHED; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (String) task.get();
    }

    @Test
    public void pagesGoToTheGalleryWithACleanCopyKept() throws Exception {
        String jpg = save(1);
        assertTrue(jpg.startsWith("content://media/"));
        ContentValues item = GalleryProvider.items.get(0);
        assertEquals("image/jpeg", item.getAsString("mime_type"));
        assertEquals("Pictures/BusinessCardMaker", item.getAsString("relative_path"));
        assertTrue(item.getAsString("_display_name").matches("BusinessCardMaker_\\d{8}_\\d{6}\\.jpg"));
        assertEquals(0, (int) item.getAsInteger("is_pending"));
        File jpgFile = GalleryProvider.files.get(0);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(jpgFile.getAbsolutePath(), size);
        assertEquals("image/jpeg", size.outMimeType);
        assertEquals(1050, size.outWidth);
        assertEquals(600, size.outHeight);
        // The watermarked image went to the gallery, the clean one to TempWatermark.
        Bitmap saved = BitmapFactory.decodeFile(jpgFile.getAbsolutePath());
        assertTrue(((saved.getPixel(500, 300) >> 16) & 0xFF) > 200);
        File watermarkDir = new File(activity.getFilesDir(), BusinessCardApplication.FOLDER_SUCCESS_SCREEN_WATERMARK);
        File[] clean = watermarkDir.listFiles();
        assertEquals(1, clean.length);
        Bitmap cleanBitmap = BitmapFactory.decodeFile(clean[0].getAbsolutePath());
        assertEquals(1050, cleanBitmap.getWidth());
        assertTrue((cleanBitmap.getPixel(500, 300) & 0xFF) > 200);
        // The page's sample image is set and the host goes on with the next page.
        assertTrue(new File(FileUtils.toFilePath(page.template.getSampleImg())).length() > 0);
        assertEquals(1, host.advanced);

        String png = save(2);
        assertTrue(png.startsWith("content://media/"));
        ContentValues pngItem = GalleryProvider.items.get(1);
        assertEquals("image/png", pngItem.getAsString("mime_type"));
        assertTrue(pngItem.getAsString("_display_name").endsWith(".png"));
        size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(GalleryProvider.files.get(1).getAbsolutePath(), size);
        assertEquals("image/png", size.outMimeType);
        assertEquals(1050, size.outWidth);
        assertEquals(2, watermarkDir.listFiles().length);
        assertEquals(2, host.advanced);
    }
}
