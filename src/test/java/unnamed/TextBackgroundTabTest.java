package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ui.activity.EditorActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

/**
 * The text panel's Background tab (id 10): an image picked in the background catalog goes behind
 * the selected text as its background texture (saved to a file), and the editor stays open.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TextBackgroundTabTest {
    // The Background tab's position in the text panel's strip.
    private static final int TEXT_BACKGROUND = 9;

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServerProcess.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        ApiServerProcess.stop();
    }

    @Test
    public void pickedImageBecomesTheTextsBackground() throws Exception {
        EditorTestSupport.freshDatabase();
        int id = EditorTestSupport.save(EditorTestSupport.card(800, 600, "Hello card"));
        EditorActivity editor = EditorTestSupport.openSavedDesign(id);
        StickerEditor page = EditorTestSupport.page(editor);
        TextSticker text = (TextSticker) page.stickerView.getAllSticker().get(0);
        // A down and an up at the same point 50 ms apart make a tap on the text's mapped centre,
        // which selects the sticker and shows the text panel that is looked up next.
        PointF center = text.getMappedCenterPoint();
        long now = SystemClock.uptimeMillis();
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, center.x, center.y, 0));
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, center.x, center.y, 0));
        EditorTestSupport.idle();
        TextMainFragment panel = (TextMainFragment) editor.getSupportFragmentManager().findFragmentByTag(TextMainFragment.class.getName());
        assertNotNull("the text panel opens", panel);
        // The looper is paused, so its clock is moved 1100 ms ahead to run what the panel posts
        // with a delay before its strip is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        RecyclerView strip = panel.recycleTabText;
        // The strip is laid out 4000 px wide so that position 9 is on screen; an item outside the
        // laid-out area has no view holder and findViewHolderForAdapterPosition would give null.
        strip.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 4000, 300);
        strip.findViewHolderForAdapterPosition(TEXT_BACKGROUND).itemView.performClick();
        EditorTestSupport.idle();

        BackgroundFragment backgrounds = panel.backgroundFragment;
        // The catalog list fills asynchronously, so each round runs 50 ms of looper time, sleeps
        // 10 ms of real time and lays the panel out again, for up to 300 rounds, until the pager's
        // current page is a BackgroundListFragment whose list has items.
        for (int i = 0; i < 300 && !(backgrounds.pagerAdapter != null && backgrounds.pagerAdapter.currentFragment instanceof BackgroundListFragment
                && ((BackgroundListFragment) backgrounds.pagerAdapter.currentFragment).recyclerView != null
                && ((BackgroundListFragment) backgrounds.pagerAdapter.currentFragment).recyclerView.getAdapter() != null
                && ((BackgroundListFragment) backgrounds.pagerAdapter.currentFragment).recyclerView.getAdapter().getItemCount() > 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
            // The panel is not laid out here: a layout pass lets the pager show its first page.
            backgrounds.getView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
            backgrounds.getView().layout(0, 0, 1080, 1200);
        }
        BackgroundListFragment list = (BackgroundListFragment) backgrounds.pagerAdapter.currentFragment;
        list.recyclerView.measure(1080, 1920);
        list.recyclerView.layout(0, 0, 1080, 1920);
        // The list's first laid-out child is the first catalog image; clicking it starts the pick,
        // which sets imagePath when done.
        list.recyclerView.getChildAt(0).performClick();
        for (int i = 0; i < 100 && list.imagePath == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        EditorTestSupport.idle();

        assertFalse("the editor stays open", editor.isFinishing());
        // The picked image is still the server's address here; only the copy saved below is drawn.
        assertTrue(list.imagePath.startsWith("http://127.0.0.1:"));
        // The catalog image is saved to a file, which the text draws.
        for (int i = 0; i < 200 && !text.getBgTextureImage().startsWith("file://"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        String texture = text.getBgTextureImage();
        assertTrue(new java.io.File(texture.substring("file://".length())).length() > 0);

        // The draft keeps the page's first text, which must carry the same file path.
        Text saved = EditorTestSupport.saveDraft(editor).getJsonListObjArrayList().get(0).getTextJson().get(0);
        assertEquals(texture, saved.getBgTextureImage());
    }
}
