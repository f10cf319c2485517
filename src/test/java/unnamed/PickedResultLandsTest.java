/*
 * Drives the editor under Robolectric with a paused main looper, handing each picker's result
 * straight to the fragment or activity that asked for it, with that part's request code. It then
 * checks that the picked file shows up in the page JSON from writePageJson or on the sticker
 * itself. setUp gives every test a fresh database and a blank card opened at 600 by 400. The
 * helpers write one-colour PNGs into the app's files directory and pump the looper until
 * asynchronous sticker loading finishes. The crop tests first place and select a picture, then
 * open the crop tab through the bottom sheet's tab strip.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.infographicmaker.R;
import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;
import com.ui.background.bkg_options.bg_image.image_catalog.BackgroundActivityPortrait;
import com.ui.activity.EditorActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Before;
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
 * A picker's result handed to the editor part that opens it, with that part's request code, lands
 * on the page: the sticker catalog (1812, the editor host), the background panel's image catalog
 * (2718, from its image tab) and pattern catalog (2712), and the selected picture's shape crop
 * (1712) and aspect crop (UCrop, 69) from its crop tab.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PickedResultLandsTest {
    /**
     * Set up anew for every test; after a recreate this still points at the old activity, so the
     * landscape test looks up the resumed instance instead.
     */
    private EditorActivity editor;
    /**
     * The editor's page, reached through EditorTestSupport.page; its stickerView and writePageJson
     * are what the assertions read.
     */
    private StickerEditor page;

    @Before
    public void open() throws Exception {
        // Runs before every test, so each one starts from an empty database and a newly opened
        // card rather than whatever an earlier test left behind.
        EditorTestSupport.freshDatabase();
        editor = EditorTestSupport.openBlankCard(600, 400);
        page = EditorTestSupport.page(editor);
    }

    /**
     * Writes an 80 by 40 ARGB bitmap filled with one colour as a PNG (lossless, so the quality of
     * 100 has no effect) and returns its absolute path; calling it again with the same name
     * overwrites the file.
     */
    private String png(String name, int color) throws Exception {
        File file = new File(editor.getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // try-with-resources closes the stream, so the file is complete before its path goes to
        // the code under test.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Polls at most 200 times with a 20 ms sleep between tries, about four seconds; on timeout it
     * returns quietly and leaves the next assertion to report the failure.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // With the looper paused, posted callbacks run only when it is idled here, so sleeping
            // alone would never let a background load land on the page.
            EditorTestSupport.idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void stickerCatalogResultGoesOnThePage() throws Exception {
        String path = png("sticker.png", Color.GREEN);
        // Skips the catalog screen and calls onActivityResult with 1812 and the path under
        // img_path; the sticker is added asynchronously, hence the wait for exactly one sticker.
        editor.editorFragment.onActivityResult(1812, Activity.RESULT_OK, new Intent().putExtra("img_path", path));
        waitFor(() -> page.stickerView.getAllSticker().size() == 1);
        assertEquals(path, page.writePageJson().getStickerJson().get(0).getStickerImage());
    }

    @Test
    public void backgroundImageAndPatternBecomeThePageBackground() throws Exception {
        EditorTestSupport.click(editor, R.id.btnBackgroundImage);
        BackgroundMenuFragment panel = (BackgroundMenuFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(BackgroundMenuFragment.class.getName());
        assertNotNull("the background panel opens", panel);

        // The image tab's get-more row opens the background catalog.
        panel.selectOption(1);
        EditorTestSupport.idle();
        BackgroundImageFragment images = (BackgroundImageFragment) panel.getChildFragmentManager().findFragmentByTag(BackgroundImageFragment.class.getName());
        // Under Robolectric the list binds no rows until it is measured and laid out; a 2000 by
        // 300 pixel box leaves room for the last row, the get-more entry, so a view holder exists
        // to click.
        images.recyclerView.measure(android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(300, android.view.View.MeasureSpec.EXACTLY));
        images.recyclerView.layout(0, 0, 2000, 300);
        images.recyclerView.findViewHolderForAdapterPosition(images.adapter.getItemCount() - 1).itemView.performClick();
        // The shadow records the started intent instead of launching the catalog, so it can be
        // checked and answered below.
        ShadowActivity.IntentForResult catalog = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(BackgroundActivityPortrait.class.getName(), catalog.intent.getComponent().getClassName());
        String image = png("background.png", Color.YELLOW);
        // receiveResult sends the reply back through the editor with the recorded intent's request
        // code, so the panel's own result handling runs rather than a direct call.
        shadowOf(editor).receiveResult(catalog.intent, Activity.RESULT_OK, new Intent().putExtra("img_path", image));
        EditorTestSupport.idle();
        assertEquals(image, page.writePageJson().getBackgroundJson().getBackgroundImage());

        // The pattern goes through the GPU filter holder, which wants a device with OpenGL ES 2.
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        // Robolectric's ActivityManager shadow hands this configuration to any code that asks for
        // the device's GL ES version.
        shadowOf((ActivityManager) editor.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        // The pattern catalog hands back its saved pattern as a file:// address.
        String pattern = FileUtils.normalizePath(png("pattern.png", Color.MAGENTA));
        // Goes straight to the pattern fragment with code 2712 under pattern_img_path; the same
        // normalized string is expected back unchanged as the page's texture.
        panel.patternFragment.onActivityResult(2712, Activity.RESULT_OK, new Intent().putExtra("pattern_img_path", pattern));
        EditorTestSupport.idle();
        assertEquals(pattern, page.writePageJson().getBackgroundJson().getBackgroundTexture());
    }

    /** Taps the tab at this position of the sheet's tab strip, past its 500 ms guard. */
    private static void tap(BottomSheetHolder sheet, int position) {
        // 1100 ms of looper time is more than twice the guard, so a tap made by an earlier call
        // cannot swallow this one.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        android.view.View strip = sheet.tabRecycler;
        // The strip is measured 4000 pixels wide so the tab at the asked position is bound and has
        // a view holder.
        strip.measure(android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(200, android.view.View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 4000, 200);
        sheet.tabRecycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        EditorTestSupport.idle();
    }

    /** A picture on the page, selected, with its sheet's crop tab open. */
    private StickerCropFragment openCropTab() throws Exception {
        String path = png("picture.png", Color.BLUE);
        page.addStickerImage(path);
        waitFor(() -> page.stickerView.getAllSticker().size() == 1);
        // Calls the selection listener directly instead of touching the canvas; that is what
        // brings up the picture's bottom sheet looked up next.
        page.stickerView.stickerListener.onStickerSelected(page.stickerView.getAllSticker().get(0));
        EditorTestSupport.idle();
        BottomSheetHolder sheet = (BottomSheetHolder) editor.getSupportFragmentManager()
                .findFragmentByTag(BottomSheetHolder.class.getName());
        // Position 4 of the strip is the crop tab; tap idles afterwards so the panel is committed
        // to the sheet's child fragment manager before the lookup.
        tap(sheet, 4);
        StickerCropFragment crop = (StickerCropFragment) sheet.getChildFragmentManager()
                .findFragmentByTag(StickerCropFragment.class.getName());
        assertNotNull("the crop tab shows its panel", crop);
        return crop;
    }

    @Test
    public void cropTabShapeMasksAndAspectCropRecutsTheSelectedPicture() throws Exception {
        StickerCropFragment crop = openCropTab();
        crop.getView().findViewById(R.id.btnLayShapeCrop).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(ObCShapeListActivity.class.getName(), started.intent.getComponent().getClassName());

        // A round shape: opaque in the middle, clear in the corners.
        Bitmap circle = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // A default Paint fills with opaque black, so the circle of radius 20 centred at (20, 20)
        // is solid and the corners outside it stay fully transparent.
        new android.graphics.Canvas(circle).drawCircle(20, 20, 20, new android.graphics.Paint());
        File shape = new File(editor.getFilesDir(), "circle.png");
        try (FileOutputStream out = new FileOutputStream(shape)) {
            circle.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The shape list answers with its own RESULT_SHAPE code, not RESULT_OK, and gives the file
        // path under CSHAPE_PATH.
        shadowOf(editor).receiveResult(started.intent, ObCShapeListActivity.RESULT_SHAPE,
                new Intent().putExtra("CSHAPE_PATH", shape.getAbsolutePath()));
        EditorTestSupport.idle();
        StickerItem sticker = page.stickerView.getAllSticker().get(0);
        assertEquals(shape.getAbsolutePath(), sticker.getMaskImage());
        assertNotNull(sticker.getMaskBitmap());
        // Pixel (0, 0) lies outside the circle, so alpha 0 shows the mask bitmap was built from
        // the shape file.
        assertEquals(0, Color.alpha(sticker.getMaskBitmap().getPixel(0, 0)));

        // The aspect crop: the crop screen's picture becomes the sticker's.
        crop.getView().findViewById(R.id.btnLayAspectCrop).performClick();
        ShadowActivity.IntentForResult cropStart = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), cropStart.intent.getComponent().getClassName());
        // Runs the real UCrop screen on the recorded intent, so crop() writes a file to the output
        // address that intent carries.
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, cropStart.intent).setup().get();
        cropScreen.crop();
        // The crop screen's own result code and intent are replayed to the editor, just as the
        // finished screen would return them.
        shadowOf(editor).receiveResult(cropStart.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        String cropped = UCrop.getOutput(shadowOf(cropScreen).getResultIntent()).getPath();
        // The recut picture replaces the sticker's image asynchronously, so the test waits until
        // the page JSON names the cropped file.
        waitFor(() -> cropped.equals(page.writePageJson().getStickerJson().get(0).getStickerImage()));
        assertEquals(cropped, page.writePageJson().getStickerJson().get(0).getStickerImage());
    }

    @Test
    public void cropTabCancelTakesTheTapAfterTurningToLandscape() throws Exception {
        openCropTab();
        // The device turns: the editor comes back in landscape with the crop panel restored.
        RuntimeEnvironment.setQualifiers("+land");
        // The qualifier change takes effect on recreate, which builds a new EditorActivity in
        // landscape and restores its fragments.
        editor.recreate();
        EditorTestSupport.idle();
        // The resumed activity is the recreated editor; the editor field still points at the
        // destroyed one.
        EditorActivity turned = (EditorActivity) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).iterator().next();
        BottomSheetHolder sheet = (BottomSheetHolder) turned.getSupportFragmentManager().findFragmentByTag(BottomSheetHolder.class.getName());
        StickerCropFragment crop = (StickerCropFragment) sheet.getChildFragmentManager().findFragmentByTag(StickerCropFragment.class.getName());
        // performClick returns true only when a click listener is attached, so this shows the
        // restored panel's cancel button was wired again.
        assertTrue("cancel takes the tap", crop.getView().findViewById(R.id.btnCancel).performClick());
    }
}
