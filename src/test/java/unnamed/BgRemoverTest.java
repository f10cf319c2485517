package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.infographicmaker.R;
import com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity;
import com.ui.activity.EditorActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The editor's "Remove BG" button: a picture picked on the image screen's gallery goes to the
 * background remover (its service: the stand-in API server), whose Done hands back the picture
 * with a transparent background as img_path, and that lands on the page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BgRemoverTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServerProcess.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        ApiServerProcess.stop();
    }

    @Test
    public void pictureComesBackWithoutItsPlainBackgroundAndLandsOnThePage() throws Exception {
        EditorTestSupport.freshDatabase();
        EditorActivity editor = EditorTestSupport.openBlankCard(600, 400);
        StickerEditor page = EditorTestSupport.page(editor);
        // A plain light-grey picture with a red block in the middle, in the device's gallery.
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(240, 240, 240));
        for (int y = 10; y < 30; y++) {
            for (int x = 20; x < 40; x++) {
                picture.setPixel(x, y, Color.RED);
            }
        }
        EditorTestSupport.galleryWith(picture);

        // Remove BG, then the picture picked on the image screen's gallery and cropped.
        EditorTestSupport.click(editor, R.id.btnAiRemover);
        EditorTestSupport.pickFirstPhoto(editor, EditorTestSupport.openImageScreen(editor));
        ShadowActivity.IntentForResult removerStart = shadowOf(editor).getNextStartedActivityForResult();
        assertNotNull("the background remover opens", removerStart);
        assertEquals(ObBgRemoverMainActivity.class.getName(), removerStart.intent.getComponent().getClassName());

        ObBgRemoverMainActivity remover = Robolectric.buildActivity(ObBgRemoverMainActivity.class, removerStart.intent).setup().get();
        for (int i = 0; i < 300 && remover.resultBitmap == null; i++) {
            EditorTestSupport.idle();
            Thread.sleep(20);
        }
        assertNotNull("the remover's answer is shown", remover.resultBitmap);
        EditorTestSupport.saveScreen(remover, "bg-remover");
        remover.findViewById(R.id.btnSave).performClick();
        assertTrue(remover.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(remover).getResultCode());
        Intent result = shadowOf(remover).getResultIntent();
        Bitmap cut = BitmapFactory.decodeFile(result.getStringExtra("img_path"));
        assertEquals(60, cut.getWidth());
        assertEquals(0, Color.alpha(cut.getPixel(2, 2)));
        assertEquals(0, Color.alpha(cut.getPixel(57, 37)));
        assertEquals(Color.RED, cut.getPixel(30, 20));

        shadowOf(editor).receiveResult(removerStart.intent, Activity.RESULT_OK, result);
        for (int i = 0; i < 200 && page.stickerView.getAllSticker().size() < 1; i++) {
            EditorTestSupport.idle();
            Thread.sleep(20);
        }
        assertEquals(1, page.stickerView.getAllSticker().size());
        assertEquals(result.getStringExtra("img_path"), page.writePageJson().getStickerJson().get(0).getStickerImage());
        EditorTestSupport.saveScreen(editor, "bg-remover-page");
    }

    /**
     * A token the remover service no longer knows (401): the new token it answers with is kept and
     * the request goes out again with it; the remover opened again with the picture sends it too
     * and gets the picture back cut out.
     */
    @Test
    public void expiredTokenAnswerIsKeptForTheNextRequest() throws Exception {
        BgRemoverState.getInstance().authToken = null;
        BgRemoverState.getInstance().headerToken = "expired-token";
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "again.png");
        Bitmap picture = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        picture.setPixel(15, 10, Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ObBgRemoverMainActivity.class).putExtra("img_path", file.getAbsolutePath());
        ObBgRemoverMainActivity first = Robolectric.buildActivity(ObBgRemoverMainActivity.class, start).setup().get();
        for (int i = 0; i < 300 && first.resultBitmap == null; i++) {
            EditorTestSupport.idle();
            Thread.sleep(20);
        }
        assertNotNull("its new token is kept", BgRemoverState.getInstance().authToken);
        assertNotNull("the request goes out again with it", first.resultBitmap);

        ObBgRemoverMainActivity again = Robolectric.buildActivity(ObBgRemoverMainActivity.class, start).setup().get();
        for (int i = 0; i < 300 && again.resultBitmap == null; i++) {
            EditorTestSupport.idle();
            Thread.sleep(20);
        }
        assertNotNull("the remover's answer is shown", again.resultBitmap);
        assertEquals(0, Color.alpha(again.resultBitmap.getPixel(1, 1)));
    }
}
