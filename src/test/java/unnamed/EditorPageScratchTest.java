package unnamed;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EditorPageScratchTest {
    @Test
    public void pageLoadsTextAndUndoes() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        DesignItem page = new DesignItem();
        page.setWidth(600);
        page.setHeight(400);
        Text text = new Text();
        text.setText("Hello card");
        text.setSize(40);
        text.setColor("#FF000000");
        text.setXPos(50);
        text.setYPos(60);
        ArrayList<Text> texts = new ArrayList<>();
        texts.add(text);
        page.setTextJson(texts);
        StickerEditor editor = new StickerEditor();
        Bundle b = new Bundle();
        b.putSerializable("json_obj", page);
        editor.setArguments(b);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, editor).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, editor.stickerView.getStickerCount());
        StickerItem s = editor.stickerView.getAllSticker().get(0);
        assertTrue(s instanceof TextSticker);
        assertEquals("Hello card", ((TextSticker) s).getText());
        float x0 = s.getMappedBoundPoints()[0];
        // move it
        s.getMatrix().postTranslate(30, 0);
        editor.saveHistory();
        DesignItem saved = editor.savePageJson();
        assertEquals((x0 + 30) / editor.pageScale, saved.getTextJson().get(0).getXPos(), 0.5f);
        System.out.println("HIST0 " + editor.undoHistory.get(0).replaceAll(".*(text_json[^]]*).*","$1"));
        System.out.println("HIST1 " + editor.undoHistory.get(1).replaceAll(".*(text_json[^]]*).*","$1"));
        editor.undo();
        System.out.println("AFTER " + editor.stickerView.getAllSticker().get(0).getMappedBoundPoints()[0] + " " + editor.stickerView.getAllSticker().get(0).getMappedBoundPoints()[1]+" x0="+x0);
        assertEquals(x0, editor.stickerView.getAllSticker().get(0).getMappedBoundPoints()[0], 0.5f);
        editor.redo();
        assertEquals(x0 + 30, editor.stickerView.getAllSticker().get(0).getMappedBoundPoints()[0], 0.5f);
        // add text
        Text t2 = new Text();
        t2.setText("Sample Text");
        TextSticker added = editor.createTextSticker(t2);
        editor.stickerView.addSticker(added, ++editor.stickerCount);
        editor.saveHistory();
        assertEquals(2, editor.savePageJson().getTextJson().size());
        editor.stickerView.currentSticker = added;
        android.view.View root = activity.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bmp));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("/tmp/b-editor/page.png")) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        System.out.println("OK texts=" + editor.savePageJson().getTextJson().size() + " w=" + editor.canvasView.getWidth() + " h=" + editor.canvasView.getHeight());
    }
}
