/*
 * Checks two rows of the page background panel that lead off the panel: the Photos tab launches
 * the image screen for a result, and the image tab's first row opens ColorPickerDialog. Before
 * each test a fresh database gets one 800×600 card, the editor opens it, and the background button
 * shows BackgroundMenuFragment. Each test checks the live page's template first and then the
 * BackgroundJson of a saved draft. That way both the page and the stored design must carry the
 * choice.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;
import com.ui.activity.EditorActivity;
import com.ui.fragment.image.activity.ImageActivityPortrait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The page background panel's rows that open another screen: the Photos tab (the image screen,
 * request 5623, whose picture the panel puts on the page) and the image tab's colour-picker row
 * (the colour picker dialog, whose colour becomes the page's background); read back from the page
 * and from the card saved as a draft.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BackgroundPanelRowsTest {
    /**
     * The saved card's database id, used to reopen it in the editor.
     */
    private int id;
    private EditorActivity editor;
    private StickerEditor page;
    private BackgroundMenuFragment menu;

    @Before
    public void openBackgroundPanel() throws Exception {
        // The static style defaults are cleared too, since static fields outlive a single test.
        EditorTestSupport.freshDatabase();
        TextStyleDefaults.alignName = null;
        TextStyleDefaults.gradientBrush = null;
        TextStyleDefaults.shapeName = null;
        id = EditorTestSupport.save(EditorTestSupport.card(800, 600, "Hello card"));
        editor = EditorTestSupport.openSavedDesign(id);
        page = EditorTestSupport.page(editor);
        EditorTestSupport.click(editor, R.id.btnBackgroundImage);
        menu = (BackgroundMenuFragment) editor.getSupportFragmentManager().findFragmentByTag(BackgroundMenuFragment.class.getName());
        assertNotNull(menu);
    }

    /**
     * Exact 2000×300 measure and layout let the list bind view holders, so
     * findViewHolderForAdapterPosition returns one for the rows used.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 300);
        return list;
    }

    /** Back (the first one closes the open panel), "Save as Draft": the page as the designs database holds it. */
    private DesignItem savedPage() {
        // Element 0 of the saved list is the page this test edits.
        return EditorTestSupport.saveDraft(editor).getJsonListObjArrayList().get(0);
    }

    @Test
    public void photosRowPicturePicksThePageBackground() throws Exception {
        // The Photos tab (id 2) is the strip's second tab.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        // Adapter position 1 is the second tab, Photos.
        laidOut(menu.tabRecyclerView).findViewHolderForAdapterPosition(1).itemView.performClick();
        EditorTestSupport.idle();
        // The image screen is started for result; its intent is needed to route the answer back to
        // the editor.
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertNotNull("the Photos row opens the image screen", picker);
        assertEquals(ImageActivityPortrait.class.getName(), picker.intent.getComponent().getClassName());

        File file = new File(editor.getFilesDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers as the image screen does, with RESULT_OK and the picture's path under img_path.
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("img_path", file.getAbsolutePath()));
        EditorTestSupport.idle();
        assertEquals(file.getAbsolutePath(), page.template.getBackgroundJson().getBackgroundImage());
        assertEquals(file.getAbsolutePath(), savedPage().getBackgroundJson().getBackgroundImage());
    }

    @Test
    public void imageTabColourRowColoursThePage() {
        // Option 1 shows BackgroundImageFragment in the menu's child fragment manager, where it is
        // found by its class-name tag.
        menu.selectOption(1);
        EditorTestSupport.idle();
        BackgroundImageFragment images = (BackgroundImageFragment) menu.getChildFragmentManager().findFragmentByTag(BackgroundImageFragment.class.getName());
        laidOut(images.recyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
        EditorTestSupport.idle();
        assertTrue("the colour picker dialog opens", ShadowDialog.getLatestDialog() instanceof ColorPickerDialog);
        ColorPickerDialog dialog = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        // Third preset, position 2; its colour is parsed from the same presetColors list, so the
        // check does not depend on the preset values.
        laidOut(dialog.presetRecyclerView).findViewHolderForAdapterPosition(2).itemView.performClick();
        int colour = Color.parseColor(dialog.presetColors.get(2));
        // The colour is applied only when OK is clicked.
        dialog.findViewById(R.id.btnOk).performClick();
        EditorTestSupport.idle();
        // Both sides are parsed to ints, so different spellings of one colour still match.
        assertEquals(colour, Color.parseColor(page.template.getBackgroundJson().getBackgroundColor()));
        BackgroundJson saved = savedPage().getBackgroundJson();
        assertEquals(colour, Color.parseColor(saved.getBackgroundColor()));
        // Picking a colour leaves the saved background image empty.
        assertEquals("", saved.getBackgroundImage());
    }
}
