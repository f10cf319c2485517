package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AddTextBottomSheetFragment;
import unnamed.ApiConstants;
import unnamed.AppConfig;
import unnamed.DesignItem;
import unnamed.ApiServerProcess;
import unnamed.EditorTestSupport;
import unnamed.SelectSizeBottomSheet;
import unnamed.StickerEditor;
import unnamed.StrokeFragment;
import unnamed.Text;
import unnamed.TextInputDialogFragment;
import unnamed.TextEffectListFragment;
import unnamed.TextMainFragment;
import unnamed.TextThemeFragment;
import unnamed.TextSticker;

/** Text added from the Add Text sheet and typed in the text dialog, on a design opened from home. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditorTextTest {
    private EditorActivity editor;
    private StickerEditor page;

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServerProcess.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        ApiServerProcess.stop();
    }

    /** Home → the size sheet → the square preset → Done → the editor. */
    @Before
    public void openFromHome() throws Exception {
        EditorTestSupport.freshDatabase();
        NEWBusinessCardMainActivity home = HomeScreenTest.startHome();
        ((View) home.binding.fab).performClick();
        HomeScreenTest.idle(1000);
        SelectSizeBottomSheet sheet = home.previewFragment;
        RecyclerView sizes = (RecyclerView) sheet.selectSizeBinding.sizeListRecyclerView;
        HomeScreenTest.clickableIn(sizes.findViewHolderForAdapterPosition(2).itemView).performClick();
        HomeScreenTest.idle(1500);
        ((View) sheet.selectSizeBinding.btnDone).performClick();
        editor = EditorTestSupport.startEditor(HomeScreenTest.nextStarted());
        page = EditorTestSupport.page(editor);
    }

    /** Text → "Add Text": the sheet's list shows its rows; "Add a heading" goes on the page. */
    private void addHeading() throws Exception {
        AddTextBottomSheetFragment sheet = openAddText();
        shot("add-text-sheet", sheet);
        sheet.binding.rvAddText.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt1).performClick();
        HomeScreenTest.idle(500);
    }

    /** Text → "Add Text": the sheet, its list showing its rows. */
    private AddTextBottomSheetFragment openAddText() throws Exception {
        EditorTestSupport.click(editor, R.id.btnAddText);
        AddTextBottomSheetFragment sheet = (AddTextBottomSheetFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(AddTextBottomSheetFragment.class.getName());
        HomeScreenTest.idle(1500);
        RecyclerView rows = sheet.binding.rvAddText;
        assertTrue("the server's rows came", rows.getAdapter().getItemCount() > 1);
        assertTrue("the list draws its rows", rows.getChildCount() > 1);
        return sheet;
    }

    /** The sheet's server row: "Bold Theme", with its cards. */
    private View themeRow(AddTextBottomSheetFragment sheet) {
        View row = sheet.binding.rvAddText.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Bold Theme", ((TextView) row.findViewById(R.id.tvThemeName)).getText().toString());
        return row;
    }

    private TextSticker text() {
        return (TextSticker) page.stickerView.getAllSticker().get(0);
    }

    private Text savedText() {
        return EditorTestSupport.saveDraft(editor).getJsonListObjArrayList().get(0).getTextJson().get(0);
    }

    @Test
    public void addTextSheetRowPutsItsTextOnThePage() throws Exception {
        addHeading();
        assertEquals(1, page.stickerView.getAllSticker().size());
        assertEquals("Add a heading", text().getText());
        Typeface face = text().getTextTypeFace();
        assertTrue("the heading comes in its row's bold face", face != null && face.isBold());
        shot("add-text-on-page", null);
        assertEquals("Add a heading", savedText().getText());
    }

    /** The sheet's "Bold Theme" row shows its cards; the first card puts its text, in the card's red, on the page. */
    @Test
    public void themeRowCardPutsItsTextOnThePage() throws Exception {
        AddTextBottomSheetFragment sheet = openAddText();
        RecyclerView cards = themeRow(sheet).findViewById(R.id.rvTextEffect);
        assertEquals("the row shows the theme's cards", 2, cards.getChildCount());
        shot("theme-row-cards", sheet);
        cards.getChildAt(0).findViewById(R.id.ivMain).performClick();
        HomeScreenTest.idle(1500);
        assertEquals(1, page.stickerView.getAllSticker().size());
        assertEquals(Color.parseColor("#C62828"), text().getTextColor());
        shot("theme-card-on-page", null);
        assertEquals(Color.parseColor("#C62828"), Color.parseColor(savedText().getColor()));
    }

    /** "See all" of the theme row opens the theme's list in the sheet; its second text goes on the page, in blue. */
    @Test
    public void themeRowSeeAllListPutsThePickedTextOnThePage() throws Exception {
        AddTextBottomSheetFragment sheet = openAddText();
        themeRow(sheet).findViewById(R.id.tvSeeAll).performClick();
        HomeScreenTest.idle(1500);
        TextThemeFragment themes = (TextThemeFragment) sheet.getChildFragmentManager()
                .findFragmentByTag(TextThemeFragment.class.getName());
        assertNotNull("See all opens the theme list", themes);
        RecyclerView list = ((TextEffectListFragment) themes.pagerAdapter.currentFragment).recyclerView;
        assertEquals("the list shows the theme's texts", 2, list.getChildCount());
        // Its texts fly in from their first draw (a layout animation), which a drawing here never ends: shown landed.
        list.setLayoutAnimation(null);
        shot("theme-list", sheet);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        HomeScreenTest.idle(1500);
        assertEquals(1, page.stickerView.getAllSticker().size());
        assertEquals(Color.parseColor("#1565C0"), text().getTextColor());
        shot("theme-list-pick-on-page", null);
    }

    /** A picked theme text whose font can't be fetched, the sheet closed while it loads: the editor keeps running. */
    @Test
    public void themeListFontFailureAfterTheSheetClosedKeepsTheEditorRunning() throws Exception {
        AddTextBottomSheetFragment sheet = openAddText();
        themeRow(sheet).findViewById(R.id.tvSeeAll).performClick();
        HomeScreenTest.idle(1500);
        TextThemeFragment themes = (TextThemeFragment) sheet.getChildFragmentManager()
                .findFragmentByTag(TextThemeFragment.class.getName());
        TextEffectListFragment list = (TextEffectListFragment) themes.pagerAdapter.currentFragment;
        // The picked text's font is not on this machine and its address can't be reached.
        String fontBaseUrl = ApiConstants.fontBaseUrl;
        ApiConstants.fontBaseUrl = "http://127.0.0.1:1/fonts/";
        Text picked = new Text();
        picked.setFontName("fonts/Unreachable.ttf");
        list.textEffectPage = new DesignItem();
        list.textEffectPage.setTextJson(new java.util.ArrayList<>(java.util.List.of(picked)));
        try {
            list.downloadFonts();
            sheet.dismissNow();
            for (int i = 0; i < 100 && !AppConfig.getInstance().downloadQueue.isEmpty(); i++) {
                HomeScreenTest.idle(50);
            }
        } finally {
            ApiConstants.fontBaseUrl = fontBaseUrl;
        }
        assertTrue("the failed download was reported", AppConfig.getInstance().downloadQueue.isEmpty());
        assertTrue(!editor.isFinishing() && page.stickerView.getAllSticker().isEmpty());
    }

    @Test
    public void editTabTypesTheUsersWordsOnTheSelectedText() throws Exception {
        addHeading();
        // The text tapped, as a user selects it.
        tapText(SystemClock.uptimeMillis());
        TextMainFragment panel = (TextMainFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(TextMainFragment.class.getName());
        assertNotNull("tapping the text opens its panel", panel);
        assertEquals("Edit", panel.options.get(1).getText());
        EditorTestSupport.tapItem(panel.recycleTabText, 1);
        TextInputDialogFragment dialog = dialog();
        assertNotNull("the Edit tab opens the text dialog", dialog);
        assertTrue(dialog.isUpdate);
        assertEquals("Add a heading", dialog.textInput.getText().toString());
        assertNotSame("the dialog's own font is in the assets", Typeface.DEFAULT, dialog.typeface);
        dialog.textInput.setText("Grand opening");
        shot("text-dialog", dialog);
        dialog.okButton.performClick();
        EditorTestSupport.idle();
        assertEquals(1, page.stickerView.getAllSticker().size());
        assertEquals("Grand opening", text().getText());
        shot("text-typed-on-page", null);
        Text saved = savedText();
        assertEquals("Grand opening", saved.getText());
        assertEquals("fonts/Chivo-Light.ttf", saved.getFontName());
    }

    /** A double tap on the text opens the text dialog on its words; OK puts the typed words on the page. */
    @Test
    public void doubleTapOnTheTextTypesTheUsersWords() throws Exception {
        addHeading();
        long now = SystemClock.uptimeMillis();
        tapText(now);
        assertNull("one tap only selects", dialog());
        tapText(now + 150);
        TextInputDialogFragment dialog = dialog();
        assertNotNull("the double tap opens the text dialog", dialog);
        assertEquals("Add a heading", dialog.textInput.getText().toString());
        dialog.textInput.setText("Summer sale");
        shot("double-tap-dialog", dialog);
        dialog.okButton.performClick();
        EditorTestSupport.idle();
        assertEquals(1, page.stickerView.getAllSticker().size());
        assertEquals("Summer sale", text().getText());
        shot("double-tap-typed-on-page", null);
        assertEquals("Summer sale", savedText().getText());
    }

    /** The text panel's Size tab (at density 2) on a text added from the sheet, then on it in the reopened draft: it shows the text's size, and + makes the text one bigger. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void sizeTabPlusMakesAnAddedTextBigger() throws Exception {
        addHeading();
        float before = text().getTextSize();
        assertTrue("a new text has a size", before > 0);
        sizeTabPlus("text-size-plus");
        assertEquals(before + 1, savedText().getSize(), 0.01f);
        editor = EditorTestSupport.openSavedDesign(editor.editorFragment.reEditId);
        page = EditorTestSupport.page(editor);
        assertEquals("the draft reopens at that size", before + 1, text().getTextSize(), 0.01f);
        sizeTabPlus("reopened-text-size-plus");
        assertEquals(before + 2, text().getTextSize(), 0.01f);
    }

    /** Template 104's own text (size 40, not edited yet) at density 2: its Size tab shows 20; + makes it bigger and - smaller from the first press; the tab shows the same value when the text is selected again and in the reopened draft. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void sizeTabOnATemplatesOwnTextStepsFromTheFirstPress() throws Exception {
        openTemplate(104);
        assertEquals("Step one", text().getText());
        assertEquals("drawn at its size in pixels", 40f, text().getTextPaint().getTextSize(), 0.01f);
        StrokeFragment tab = sizeTab("20");
        shot("template-text-size-tab", null);
        press(tab, R.id.btnControlRight, "21", true);
        press(tab, R.id.btnControlLeft, "20", false);
        press(tab, R.id.btnControlRight, "21", true);
        shot("template-text-size-plus", null);
        assertEquals(42f, text().getTextPaint().getTextSize(), 0.01f);
        editor.onBackPressed();
        EditorTestSupport.idle();
        sizeTab("21");
        EditorTestSupport.saveDraft(editor);
        editor = EditorTestSupport.openSavedDesign(editor.editorFragment.reEditId);
        page = EditorTestSupport.page(editor);
        assertEquals("the draft reopens at that size", 42f, text().getTextPaint().getTextSize(), 0.01f);
        sizeTab("21");
        shot("template-text-reopened-size-tab", null);
    }

    /** The Size tab's − pressed until it stops ends at the text panel's smallest size, 6; the text stays drawn, and so in its draft. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void sizeTabMinusStopsAtTheSmallestSize() throws Exception {
        addHeading();
        StrokeFragment tab = sizeTab(String.valueOf((int) text().getTextSize()));
        View minus = tab.getView().findViewById(R.id.btnControlLeft);
        for (String last = ""; !last.equals(tab.valueText.getText().toString()); ) {
            last = tab.valueText.getText().toString();
            minus.performClick();
        }
        EditorTestSupport.idle();
        shot("text-size-minus-to-end", null);
        assertEquals("the tab stops at 6", "6", tab.valueText.getText().toString());
        assertEquals("the text is drawn at 6 dp", 12f, text().getTextPaint().getTextSize(), 0.01f);
        assertEquals("the draft keeps 6", 6f, savedText().getSize(), 0.01f);
        editor = EditorTestSupport.openSavedDesign(editor.editorFragment.reEditId);
        page = EditorTestSupport.page(editor);
        sizeTab("6");
        assertEquals("and the text is drawn at 6 dp", 12f, text().getTextPaint().getTextSize(), 0.01f);
        shot("text-size-minus-reopened", null);
    }

    /** Back on the home screen, Featured (Business) → this template → EditActivity → the editor. */
    private void openTemplate(int jsonId) {
        editor = HomeScreenTest.openTemplate(jsonId);
        page = EditorTestSupport.page(editor);
    }

    /** A Size tab button pressed: the tab shows this value and the text is drawn bigger (or smaller). */
    private void press(StrokeFragment tab, int button, String shows, boolean bigger) {
        int width = text().getWidth();
        tab.getView().findViewById(button).performClick();
        EditorTestSupport.idle();
        assertEquals(shows, tab.valueText.getText().toString());
        assertTrue(shows + (bigger ? " draws the text bigger" : " draws the text smaller"), bigger ? text().getWidth() > width : text().getWidth() < width);
    }

    /** The text tapped, its panel's Size tab opened: the tab shows this value. */
    private StrokeFragment sizeTab(String shows) {
        tapText(SystemClock.uptimeMillis());
        TextMainFragment panel = (TextMainFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(TextMainFragment.class.getName());
        assertEquals("Size", panel.options.get(3).getText());
        EditorTestSupport.tapItem(panel.recycleTabText, 3);
        assertEquals("the tab shows the text's size", shows, panel.sizeFragment.valueText.getText().toString());
        return panel.sizeFragment;
    }

    /** The text tapped, its panel's Size tab opened: the tab shows the text's size, and its + makes the text bigger. */
    private void sizeTabPlus(String name) throws Exception {
        int width = text().getWidth();
        StrokeFragment tab = sizeTab(String.valueOf((int) text().getTextSize()));
        tab.getView().findViewById(R.id.btnControlRight).performClick();
        EditorTestSupport.idle();
        assertTrue("+ makes the text bigger", text().getWidth() > width);
        shot(name, null);
    }

    /** A tap (down, up 50 ms later) at the text's centre, at this time, dispatched to the page's sticker view. */
    private void tapText(long at) {
        PointF centre = text().getMappedCenterPoint();
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, centre.x, centre.y, 0));
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, centre.x, centre.y, 0));
        EditorTestSupport.idle();
    }

    private TextInputDialogFragment dialog() {
        return (TextInputDialogFragment) editor.getSupportFragmentManager().findFragmentByTag(TextInputDialogFragment.class.getName());
    }

    /** The editor's screen, with the open sheet or dialog drawn over it, as a PNG under screens.dir. */
    private void shot(String name, DialogFragment over) throws Exception {
        HomeScreenTest.idle(300);
        View decor = editor.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = over == null ? null : over.getDialog();
        if (dialog != null) {
            dialog.getWindow().getDecorView().draw(canvas);
        }
        File folder = new File(System.getProperty("screens.dir", "target/screens"));
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "EditorText-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
