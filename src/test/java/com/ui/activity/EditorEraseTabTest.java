/*
 * One Robolectric test puts a blue 80x40 PNG on a blank card as a picture sticker and selects it,
 * which opens the BottomSheetHolder tool sheet. Tapping tab 3 must start EraserActivity for a
 * result, with the sticker's file path as img_path. A transparent PNG is then returned as the
 * eraser's result, and the page's JSON must switch to that file. Tapping tab 1 must start
 * ImageActivityPortrait with sticker_replace set in its bundle. The tap helper lays out the tab
 * strip and advances the clock before each tap.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.ui.eraser.EraserActivity;
import com.ui.fragment.image.activity.ImageActivityPortrait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.BottomSheetHolder;
import unnamed.EditorTestSupport;
import unnamed.StickerEditor;

/** The selected picture's Erase tab: the eraser gets the sticker's picture, and its result becomes the sticker's picture; Replace opens the picker. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditorEraseTabTest {

    /**
     * Writes a solid-colour 80x40 PNG into the activity's files folder and returns its absolute
     * path, which is the value the img_path extras are compared with.
     */
    private static String png(Activity activity, String name, int color) throws Exception {
        File file = new File(activity.getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Up to 200 rounds of idling plus a 20 ms sleep, about 4 s at most; it returns quietly when
     * time runs out, so the callers assert afterwards.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            EditorTestSupport.idle();
            Thread.sleep(20);
        }
    }

    /** Taps the tab at this position of the sheet's tab strip, past its 500 ms guard. */
    private static void tap(BottomSheetHolder sheet, int position) {
        // Moves the main looper's clock 1100 ms forward, well past the 500 ms guard, then lays the
        // strip out 4000 px wide so that every tab, including position 3, has a view holder to
        // click.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        android.view.View strip = sheet.tabRecycler;
        strip.measure(android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(200, android.view.View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 4000, 200);
        sheet.tabRecycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        EditorTestSupport.idle();
    }

    @Test
    public void eraseTabOpensTheEraserAndPutsTheErasedPictureInTheSticker() throws Exception {
        EditorTestSupport.freshDatabase();
        EditorActivity editor = EditorTestSupport.openBlankCard(600, 400);
        StickerEditor page = EditorTestSupport.page(editor);
        String path = png(editor, "picture.png", Color.BLUE);
        page.addStickerImage(path);
        waitFor(() -> page.stickerView.getAllSticker().size() == 1);
        // Selection is sent straight to the sticker listener instead of through a touch, which is
        // enough to open the tool sheet.
        page.stickerView.stickerListener.onStickerSelected(page.stickerView.getAllSticker().get(0));
        EditorTestSupport.idle();
        BottomSheetHolder sheet = (BottomSheetHolder) editor.getSupportFragmentManager()
                .findFragmentByTag(BottomSheetHolder.class.getName());
        assertNotNull("the picture's tool sheet opens", sheet);

        tap(sheet, 3);
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertNotNull("the eraser opens", started);
        assertEquals(EraserActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(path, started.intent.getStringExtra("img_path"));

        String erased = png(editor, "erased.png", Color.TRANSPARENT);
        // Sends RESULT_OK back for the same intent the editor started, which the editor receives
        // as the eraser's result.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("img_path", erased));
        waitFor(() -> erased.equals(page.writePageJson().getStickerJson().get(0).getStickerImage()));
        assertEquals(erased, page.writePageJson().getStickerJson().get(0).getStickerImage());

        // Replace opens the image picker in sticker-replace mode.
        tap(sheet, 1);
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(ImageActivityPortrait.class.getName(), picker.getComponent().getClassName());
        // The bundle flag is compared as a boxed Boolean; a missing key reads as false and fails
        // the test.
        assertEquals(true, picker.getBundleExtra("bundle").getBoolean("sticker_replace"));
    }
}
