/*
 * A bare activity gets a 600x400 frame for the page and a 300-high frame at the bottom for panels.
 * setUp writes a red 100x100 PNG, makes it the only graphic of a 600x400 design, adds
 * StickerEditor with that design, waits for the sticker to load and taps it to select it. Each
 * test wires a panel's listener to the page, shows the panel in the lower frame and works its
 * control. It then parses the last entry of the page's undo history with Gson as the page JSON
 * that action recorded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.infographicmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The image/sticker panel's tabs on a graphic of the page, and the page's background panel, driven
 * as the editor host drives them:
 * the tab's listener is the page canvas, the graphic is tapped, the tab is used, and the page JSON
 * it records is read back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StickerPanelsTest {
    private AppCompatActivity activity;
    private StickerEditor page;

    @Before
    public void setUp() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        activity = controller.get();
        // The package-named preferences and an editor of them go into AppStateManager's holder
        // before setup() creates the activity.
        android.content.SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), 0);
        AppStateManager.getPendingList().host = prefs;
        AppStateManager.getPendingList().primary = prefs.edit();
        // AppCompatActivity needs an AppCompat theme in place before onCreate, which setup() runs.
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        FrameLayout root = new FrameLayout(activity);
        FrameLayout pageHost = new FrameLayout(activity);
        // 1001 and 1002 are the container ids the page transaction and showPanel use.
        pageHost.setId(1001);
        FrameLayout panelHost = new FrameLayout(activity);
        panelHost.setId(1002);
        root.addView(pageHost, new FrameLayout.LayoutParams(600, 400));
        root.addView(panelHost, new FrameLayout.LayoutParams(600, 300, android.view.Gravity.BOTTOM));
        activity.setContentView(root);

        File image = new File(activity.getFilesDir(), "graphic.png");
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Quality is ignored for PNG, which is lossless, so the file decodes back to pure red.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DesignItem design = new DesignItem();
        design.setWidth(600);
        design.setHeight(400);
        design.setTextJson(new ArrayList<>());
        StickerConfig graphic = new StickerConfig();
        graphic.setId(1);
        graphic.setStickerImage("file://" + image.getAbsolutePath());
        graphic.setWidth(100f);
        graphic.setHeight(100f);
        // In android.graphics.Matrix order these values mean no scale or turn, moved 200 right and
        // 100 down, so the graphic spans 200-300 by 100-200 with its centre at (250, 150).
        graphic.setValues(new float[]{1, 0, 200, 0, 1, 100, 0, 0, 1});
        ArrayList<StickerConfig> stickers = new ArrayList<>();
        stickers.add(graphic);
        design.setStickerJson(stickers);

        page = new StickerEditor();
        Bundle args = new Bundle();
        args.putSerializable("json_obj", design);
        page.setArguments(args);
        // commitNow builds the fragment's view at once, so stickerView exists for the loop below.
        activity.getSupportFragmentManager().beginTransaction().add(1001, page).commitNow();
        // The sticker loads asynchronously; this polls up to 200 times, about 2 s, running
        // main-looper tasks. If it is still empty, get(0) below throws.
        for (int i = 0; i < 200 && page.stickerView.getAllSticker().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        StickerItem sticker = page.stickerView.getAllSticker().get(0);
        PointF center = sticker.getMappedCenterPoint();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap, which selects the graphic for
        // every tab.
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, center.x, center.y, 0));
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, center.x, center.y, 0));
        assertNotNull(page.stickerView.getCurrentSticker());
    }

    private void showPanel(Fragment panel) {
        // replace keeps one panel in the frame; idling runs the work posted while the panel is
        // created.
        activity.getSupportFragmentManager().beginTransaction().replace(1002, panel).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private StickerConfig savedGraphic() {
        // Tests rely on the action having appended a new entry; an action that records nothing
        // would make this read the previous state.
        String json = page.undoHistory.get(page.undoHistory.size() - 1);
        return new Gson().fromJson(json, DesignItem.class).getStickerJson().get(0);
    }

    @Test
    public void opacityTabFadesTheGraphic() {
        OpacityFragment panel = new OpacityFragment();
        panel.listener = page;
        showPanel(panel);
        panel.seekBar.setProgress(30);
        // setProgress alone does not report a let-go, so the release is called by hand to commit
        // the value 30.
        panel.onStopTrackingTouch(panel.seekBar);
        assertEquals(Integer.valueOf(30), savedGraphic().getOpacity());
    }

    @Test
    public void flipTabMirrorsTheGraphic() {
        FlipFragment panel = new FlipFragment();
        panel.panelListener = page;
        showPanel(panel);
        panel.flipHorizontalButton.performClick();
        assertEquals(Boolean.TRUE, savedGraphic().getIsFlipHorizontal());
        assertEquals(Boolean.FALSE, savedGraphic().getIsFlipVertical());
    }

    @Test
    public void backgroundColourTabColoursThePage() {
        BackgroundColorFragment panel = new BackgroundColorFragment();
        panel.listener = page;
        showPanel(panel);
        // The list has no layout pass of its own here; measuring and laying it out binds its rows,
        // so the holder at position 4 exists.
        panel.colorList.measure(600, 300);
        panel.colorList.layout(0, 0, 600, 300);
        // Item 0 is the picker row; the colours of colors.json follow it.
        int colour = (Integer) panel.adapter.items.get(4);
        panel.colorList.findViewHolderForAdapterPosition(4).itemView.performClick();
        String saved = new Gson().fromJson(page.undoHistory.get(page.undoHistory.size() - 1), DesignItem.class)
                .getBackgroundJson().getBackgroundColor();
        // A colour string parsed without an alpha part comes back opaque, so this match needs the
        // listed colour to be opaque too.
        assertEquals(colour, Color.parseColor(saved));
    }
}
