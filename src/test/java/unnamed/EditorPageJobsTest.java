/*
 * Drives a saved one-text card through editor jobs by sending real touches and clicks to the page,
 * its panels and the link sheet. Each result is then checked three ways: the live sticker on the
 * page, a PNG of the window, and the card read back after Save as Draft. Every test starts from
 * the card opened in openCardWithText, and page is the canvas of that editor. Because the looper
 * is paused, each step idles the main looper by hand. The map test runs the picker activity itself
 * and hands its result back to the editor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.infographicmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Jobs the editor's panels and buttons hand to the page: the text Size tab, the Nudge arrows, the
 * Layers panel, and a place picked on the map as a link; on a saved card opened as My Designs
 * opens it, read back from the page, the screen and the saved draft.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditorPageJobsTest {
    private EditorActivity editor;
    private StickerEditor page;

    @Before
    public void openCardWithText() throws Exception {
        EditorTestSupport.freshDatabase();
        // A 600 x 400 card whose only text sits at (100, 100) with size 40; the assertions below
        // measure against those numbers.
        editor = EditorTestSupport.openSavedDesign(EditorTestSupport.save(EditorTestSupport.card(600, 400, "Hello card")));
        page = EditorTestSupport.page(editor);
    }

    @After
    public void free() {
        // Ad-free is set through a shared accessor, so it is switched off here so that a test
        // which turns it on does not leave it on for the next test.
        AppStateManager.getPendingList().setAdFree(false);
    }

    /** Taps the text on the page: the text panel opens on its Nudge tab. */
    private TextMainFragment tapText() {
        // The first sticker's centre in screen coordinates, where a tap lands on the text.
        PointF center = page.stickerView.getAllSticker().get(0).getMappedCenterPoint();
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at one point read as a tap, not a drag, so the text is
        // selected and its panel opens.
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, center.x, center.y, 0));
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, center.x, center.y, 0));
        EditorTestSupport.idle();
        // The panel is looked up with its class name as tag; null here means the tap did not
        // select the text.
        TextMainFragment panel = (TextMainFragment) editor.getSupportFragmentManager().findFragmentByTag(TextMainFragment.class.getName());
        assertNotNull(panel);
        return panel;
    }

    /** The screen as drawn now, as a PNG in the screens folder. */
    private void screen(Activity activity, String name) throws Exception {
        // Half a second lets pending posts settle before drawing; the bitmap takes the decor
        // view's current size, so the window must already have one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private Text savedText(int index) {
        // Saves through the real Back and Save as Draft path, then reads the stored card: page 0's
        // text list, where index 0 is the original text and later indexes are added texts.
        return EditorTestSupport.saveDraft(editor).getJsonListObjArrayList().get(0).getTextJson().get(index);
    }

    @Test
    public void sizeTabPlusMakesTheTextBigger() throws Exception {
        TextMainFragment panel = tapText();
        TextSticker text = (TextSticker) page.stickerView.getCurrentSticker();
        int width = text.getWidth();
        // Position 3 of the panel's tab strip switches it to the Size tab.
        EditorTestSupport.tapItem(panel.recycleTabText, 3);
        View plus = panel.sizeFragment.getView().findViewById(R.id.btnControlRight);
        // Ten taps on the plus control; from the starting size 40, the expected 50 means one point
        // per tap.
        for (int i = 0; i < 10; i++) {
            plus.performClick();
        }
        EditorTestSupport.idle();
        assertEquals(50f, text.getTextSize(), 0.01f);
        // The sticker grows to fit the larger font, so its width must exceed the width read
        // before.
        assertTrue(text.getWidth() > width);
        screen(editor, "text-size");
        // The new size must also reach the saved draft, not only the live sticker.
        assertEquals(50f, savedText(0).getSize(), 0.01f);
    }

    /** Holds a Nudge arrow for 250 ms (a step at once, then one each 100 ms) and lets it go. */
    private void hold(View arrow) {
        long now = SystemClock.uptimeMillis();
        arrow.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Time moves on the paused looper while the arrow stays down, so the repeating steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        arrow.dispatchTouchEvent(MotionEvent.obtain(now, now + 250, MotionEvent.ACTION_UP, 1, 1, 0));
        EditorTestSupport.idle();
    }

    @Test
    public void nudgeArrowsMoveTheText() throws Exception {
        View nudge = tapText().nudgeFragment.getView();
        PointF start = page.stickerView.getCurrentSticker().getMappedCenterPoint();
        hold(nudge.findViewById(R.id.btnNudgeRight));
        hold(nudge.findViewById(R.id.btnNudgeUp));
        PointF moved = page.stickerView.getCurrentSticker().getMappedCenterPoint();
        // Each hold makes three steps (at 0, 100 and 200 ms) of one pixel each here: right adds 3
        // to x, and up takes 3 from y.
        assertEquals(start.x + 3, moved.x, 0.01f);
        assertEquals(start.y - 3, moved.y, 0.01f);
        screen(editor, "nudge");
        Text saved = savedText(0);
        // The card placed the text at (100, 100), so the saved position has moved right and up.
        assertTrue(saved.getXPos() > 100 && saved.getYPos() < 100);
    }

    @Test
    public void layersPanelListsTheElementsOnThePage() throws Exception {
        tapText();
        // Each Copy duplicates the selected text; two copies plus the original give three
        // stickers.
        EditorTestSupport.click(editor, R.id.btnCopy);
        tapText();
        EditorTestSupport.click(editor, R.id.btnCopy);
        assertEquals(3, page.stickerView.getAllSticker().size());
        EditorTestSupport.click(editor, R.id.btnLayer);
        RecyclerView list = editor.findViewById(R.id.layerListView);
        // Under Robolectric the list gets no layout pass of its own, so it is measured and laid
        // out by hand; only then does it create one child row per layer.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        assertEquals(3, list.getChildCount());
        screen(editor, "layers");
    }

    /** The editor's Link button, the sheet's Location type, then the sheet's location button. */
    private void tapLocation() {
        EditorTestSupport.click(editor, R.id.btnAddLink);
        TextLinkOptionFragment sheet = (TextLinkOptionFragment) editor.getSupportFragmentManager().findFragmentByTag("C2");
        // Opens the sheet's list of link types.
        sheet.socialIcon.performClick();
        EditorTestSupport.idle();
        // The list opens at the sheet's type (a website, the last); Location is the first.
        sheet.recyclerView.scrollToPosition(0);
        EditorTestSupport.tapItem(sheet.recyclerView, 0);
        // Link id 1 is the Location type; the saved link below must carry the same id.
        assertEquals(1, sheet.selectedLinkType.getLinkId());
        // This button leads either to the map picker or to the Pro screen, depending on ad-free;
        // the two tests below check each branch.
        sheet.locationButton.performClick();
        EditorTestSupport.idle();
    }

    @Test
    public void placePickedOnTheMapIsTheLink() throws Exception {
        // Ad-free is on, so the location button leads to the picker.
        AppStateManager.getPendingList().setAdFree(true);
        tapLocation();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // The picker was started for a result with this request code; the same intent is used
        // below to return its answer.
        assertEquals(5689, started.requestCode);
        // The picker, in marker mode, with the map moved to the place.
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Permission and a GPS fix are in place before the picker is built, so both are there when
        // it starts.
        LocationManager locations = editor.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.97);
        here.setLongitude(77.59);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(here);
        BaseFragmentActivity picker = Robolectric.buildActivity(BaseFragmentActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        picker.findViewById(R.id.btn_marker).performClick();
        ((LocationPickerFragment) picker.getSupportFragmentManager().findFragmentByTag(LocationPickerFragment.class.getName()))
                .map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(12.5, 77.25), 15f));
        // The selected place is the camera target, not the simulated fix, which is why the link
        // holds 12.5,77.25.
        picker.findViewById(R.id.btn_select_location).performClick();
        // The picker's result code and intent are delivered to the editor as the answer to the
        // request it started.
        shadowOf(editor).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        EditorTestSupport.idle();
        String place = "http://www.google.com/maps/place/12.5,77.25";
        // The original text plus one new text for the link.
        assertEquals(2, page.stickerView.getAllSticker().size());
        assertEquals(place, page.stickerView.getCurrentSticker().getStickerLink().getLinkValue());
        screen(editor, "link");
        Text saved = savedText(1);
        // The link is saved both as the text's words and as its link value, with the Location id.
        assertEquals(place, saved.getText());
        assertEquals(place, saved.getLinkJson().getLinkValue());
        assertEquals(1, saved.getLinkJson().getLinkId());
    }

    @Test
    public void freeUserGetsTheProScreen() throws Exception {
        tapLocation();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // Started with no request code: the Pro screen (2), not the picker.
        assertEquals(-1, started.requestCode);
        assertEquals(2, started.intent.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        // Building the started screen proves the intent opens a real screen and keeps its picture.
        screen(Robolectric.buildActivity(BaseFragmentActivity.class, started.intent).setup().get(), "link-free-pro");
    }
}
