package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.provider.MediaStore;

import com.infographicmaker.R;
import com.ui.BusinessCardApplication;
import com.ui.activity.EditorActivity;
import com.ui.activity.ShareImgActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/**
 * A saved design exported from the editor's Save button by a free user, as JPG and then as PNG:
 * "No" to the watermark prompt, the export sheet (format, original size, Save), SaveImageTask for
 * the page, the image in the gallery under Pictures/&lt;app folder&gt;, the clean copy in
 * TempWatermark, the card stored, and the share screen opened (request 111) with the file's extras.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SaveImageTaskTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);
        prefs.edit().clear().commit();
        AppStateManager.getPendingList().host = prefs;
        AppStateManager.getPendingList().primary = prefs.edit();
        EditorTestSupport.freshDatabase();
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        GalleryProvider.addPrimaryVolume(app);
    }

    /** Save, "No" to the watermark prompt if it shows, then the sheet's cards and Save; returns the intent started. */
    public static Intent export(EditorActivity editor, int formatCard, int sizeCard) {
        EditorFragment host = editor.editorFragment;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        host.getView().findViewById(R.id.btnSave).performClick();
        EditorTestSupport.idle();
        if (!AppStateManager.getPendingList().isAdFree()) {
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            EditorTestSupport.idle();
        }
        host.promptHelper.findViewById(formatCard).performClick();
        host.promptHelper.findViewById(sizeCard).performClick();
        host.promptHelper.findViewById(R.id.btnSave).performClick();
        Intent started = null;
        for (int i = 0; i < 400 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            started = shadowOf(editor).getNextStartedActivity();
        }
        assertNotNull(started);
        return started;
    }

    private static BitmapFactory.Options bounds(File file) {
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), size);
        return size;
    }

    @Test
    public void pageGoesToTheGalleryAndTheShareScreenOpens() {
        int id = EditorTestSupport.save(EditorTestSupport.card(1050, 600, "Business card"));
        EditorActivity editor = EditorTestSupport.openSavedDesign(id);
        File watermarkDir = new File(new FileManager(app).getRootPath(), BusinessCardApplication.FOLDER_SUCCESS_SCREEN_WATERMARK);

        Intent share = export(editor, R.id.typeJpeg, R.id.typeLowQualityNew);
        assertEquals(ShareImgActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("JPEG", share.getStringExtra("file_type"));
        assertEquals("1050 X 600", share.getStringExtra("file_width_height"));
        assertEquals(id, share.getIntExtra("re_edit_id", -1));
        File sample = FileUtils.getFile(share.getStringExtra("img_path"));
        assertEquals(sample.length(), share.getLongExtra("file_size", 0));
        assertEquals("image/jpeg", bounds(sample).outMimeType);
        // The gallery item: Pictures/<app folder>, visible, a JPEG of the card's pixel size.
        ContentValues item = GalleryProvider.items.get(0);
        assertEquals("image/jpeg", item.getAsString("mime_type"));
        assertEquals("Pictures/" + BusinessCardApplication.ROOT_FOLDER, item.getAsString("relative_path"));
        assertTrue(item.getAsString("_display_name").startsWith(BusinessCardApplication.PREFIX_SAVED_IMG));
        assertEquals(0, (int) item.getAsInteger("is_pending"));
        BitmapFactory.Options jpg = bounds(GalleryProvider.files.get(0));
        assertEquals("image/jpeg", jpg.outMimeType);
        assertEquals(1050, jpg.outWidth);
        assertEquals(600, jpg.outHeight);
        // A free user's image carries the watermark in its corner; the clean copy kept for the
        // share screen's "remove watermark" does not.
        File[] clean = watermarkDir.listFiles();
        assertEquals(1, clean.length);
        int marked = BitmapFactory.decodeFile(GalleryProvider.files.get(0).getAbsolutePath()).getPixel(1046, 596);
        int plain = BitmapFactory.decodeFile(clean[0].getAbsolutePath()).getPixel(1046, 596);
        assertTrue(Integer.toHexString(marked), (marked & 0xFF) < 128);
        assertTrue(Integer.toHexString(plain), (plain & 0xFF) > 200);
        // The card is stored with the page's sample image.
        assertEquals(share.getStringExtra("img_path"), EditorTestSupport.read(id).getJsonListObjArrayList().get(0).getSampleImg());

        share = export(editor, R.id.typePng, R.id.typeLowQualityNew);
        assertEquals("PNG", share.getStringExtra("file_type"));
        assertEquals("image/png", GalleryProvider.items.get(1).getAsString("mime_type"));
        assertTrue(GalleryProvider.items.get(1).getAsString("_display_name").endsWith(".png"));
        BitmapFactory.Options png = bounds(GalleryProvider.files.get(1));
        assertEquals("image/png", png.outMimeType);
        assertEquals(1050, png.outWidth);
        assertEquals("image/png", bounds(FileUtils.getFile(share.getStringExtra("img_path"))).outMimeType);
        assertEquals(1, watermarkDir.listFiles().length);
    }
}
