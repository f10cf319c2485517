/*
 * Robolectric tests, run with a paused looper, drive the editor end to end against a local API
 * server process and a fresh database. Most tests first call openChartCard, which walks from the
 * home screen through EditActivity into the editor. It then waits until the page holds two
 * stickers and one frame image whose picture has loaded. The tests tap elements through the canvas
 * view and use shown to check which panel fragment is on screen. The Smart View tests wait for the
 * sheet's list from the server, then check where the picked layout goes: onto the selected chart,
 * or in as a new chart that is kept in the saved draft. The pattern tests start from a blank card,
 * reach the pattern search sheet through the background panel, and check what a search result or a
 * refused search does to the page. Screenshots are written as PNG files along the way.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;
import com.ui.view.sticker.CustomImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import unnamed.AddTextBottomSheetFragment;
import unnamed.ApiServerProcess;
import unnamed.BackgroundMenuFragment;
import unnamed.SmartViewSheet;
import unnamed.DialogController;
import unnamed.EditorTestSupport;
import unnamed.FrameStickerOptionsFragment;
import unnamed.MenuFragment;
import unnamed.OptionItem;
import unnamed.StickerData2;
import unnamed.StickerDrawable;
import unnamed.StickerEditor;
import unnamed.StickerEditorFragment;
import unnamed.StickerItem;
import unnamed.StickerSearchFragment2;
import unnamed.SvgSmartViewFragment;
import unnamed.TextMainFragment;

/**
 * The server's chart card (an SVG sticker, a chart and a frame image) opened from the
 * home screen, its elements' panels and the chart's Smart View; a background pattern found by the
 * pattern sheet's search, picked onto the page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditorChartTemplateTest {
    /**
     * Set by openChartCard or patternSearch at the start of each test; JUnit makes a new instance
     * per test, so nothing carries over from an earlier test.
     */
    private EditorActivity editor;
    private StickerEditor page;

    /**
     * The server runs once for the whole class;
     * patternSearchRefusedWithoutANewTokenShowsTheRetryView restarts it in another mode and must
     * put the default one back before it ends.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ApiServerProcess.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        ApiServerProcess.stop();
    }

    @Before
    public void database() throws Exception {
        // Each test starts from an empty designs database, so drafts saved by one test are never
        // read back by another.
        EditorTestSupport.freshDatabase();
    }

    /**
     * Checks the condition once, then up to 100 more times, each after HomeScreenTest.idle(100);
     * the test fails if the condition never becomes true.
     */
    private static void idleUntil(BooleanSupplier done) {
        boolean reached = done.getAsBoolean();
        for (int i = 0; i < 100 && !reached; i++) {
            HomeScreenTest.idle(100);
            reached = done.getAsBoolean();
        }
        assertTrue(reached);
    }

    /** Template 107 tapped in the home screen's Marketing tab, followed through EditActivity into the editor. */
    private void openChartCard() {
        NEWBusinessCardMainActivity home = HomeScreenTest.startHome();
        HomeScreenTest.clickRow((RecyclerView) home.featuredFragment.binding.recyclerView, 1);
        // Waits until the page shown after tapping the first row has catalog id 12; only then can
        // template 107 be found on it.
        idleUntil(() -> HomeScreenTest.shownPage(home).catalogId == 12);
        HomeScreenTest.clickTemplate(HomeScreenTest.shownPage(home), 107);
        Intent open = HomeScreenTest.nextStarted();
        HomeScreenTest.drainStarted();
        // EditActivity is built with the intent the home screen started; it starts the editor
        // later, so the next line polls its shadow and keeps the intent in a one-element array,
        // because a lambda cannot assign a local variable.
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, open).setup().get();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(edit).getNextStartedActivity()) != null);
        editor = EditorTestSupport.startEditor(next[0]);
        page = EditorTestSupport.page(editor);
        // The card counts as loaded only when both stickers exist and the single frame image view
        // already has a picture, since the frame tap needs its laid-out box.
        idleUntil(() -> page.stickerView.getStickerCount() == 2 && page.stickerView.imageViews.size() == 1
                && page.stickerView.imageViews.get(0).getImage() != null);
    }

    /**
     * Returns the first sticker whose type test (type 8) matches the flag: true gives the chart,
     * false gives the first sticker that is not type 8, here the SVG. Returns null if none
     * matches, and the cast assumes a StickerDrawable.
     */
    private StickerDrawable element(boolean chart) {
        for (StickerItem sticker : page.stickerView.getAllSticker()) {
            if ((sticker.getStickerType() == 8) == chart) {
                return (StickerDrawable) sticker;
            }
        }
        return null;
    }

    /** A finger's tap at this point of the page: the page's views take it as they are stacked. */
    private void tap(float x, float y) {
        // The down and up events are 50 ms apart at the same point and go to the canvas view, so
        // its stacked children decide which one takes the tap; idling afterwards lets the
        // resulting click and panel changes run.
        long now = SystemClock.uptimeMillis();
        page.canvasView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.canvasView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        EditorTestSupport.idle();
    }

    private void tap(StickerItem sticker) {
        // Uses the mapped centre, which is the sticker's centre after its matrix, in the sticker
        // view's coordinates.
        tap(sticker.getMappedCenterPoint().x, sticker.getMappedCenterPoint().y);
    }

    /** The panel (or sheet) of this class that the editor shows, on screen. */
    private <T extends Fragment> T shown(Class<T> type) {
        // Panels are looked up by a tag equal to their class name; the assertion fails when the
        // fragment is missing or when its view is not shown through its whole parent chain.
        T panel = type.cast(editor.getSupportFragmentManager().findFragmentByTag(type.getName()));
        assertTrue(type.getSimpleName() + " on screen", panel != null && panel.getView().isShown());
        return panel;
    }

    private static void layOut(View view) {
        // Gives a view a fixed 1080 by 1600 size, so that a dialog window has a size before it is
        // drawn and its list rows get view holders.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1600);
    }

    /** The screen (or the sheet over it) as a PNG under the screens folder. */
    private static void savePng(View decor, String name) throws Exception {
        // The bitmap takes the view's current size, so the view must already be laid out; a zero
        // width or height makes Bitmap.createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The folder comes from the screens.dir system property and defaults to target/screens;
        // mkdirs creates it on first use.
        File file = new File(System.getProperty("screens.dir", "target/screens"), name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void chartCardElementsOpenTheirPanels() throws Exception {
        openChartCard();
        savePng(editor.getWindow().getDecorView(), "chart-card");
        // The SVG sticker opens StickerEditorFragment and the chart (type 8) opens MenuFragment;
        // each tap also checks that the earlier panel gave way.
        tap(element(false));
        shown(StickerEditorFragment.class);
        tap(element(true));
        shown(MenuFragment.class);
        CustomImageView frame = page.stickerView.imageViews.get(0);
        // The frame image sits inside a parent box, so the tap goes to the centre of that box,
        // computed from the box's layout position and size.
        View box = (View) frame.getParent();
        tap(box.getLeft() + box.getWidth() / 2f, box.getTop() + box.getHeight() / 2f);
        shown(FrameStickerOptionsFragment.class);
        HomeScreenTest.idle(200);
        savePng(editor.getWindow().getDecorView(), "frame-panel");
    }

    /** A text added from the Add Text sheet; then the frame image's panel, closed with Back: the other elements still take taps. */
    @Test
    public void afterTheFramePanelOtherElementsAreSelected() throws Exception {
        openChartCard();
        // Opens the Add Text sheet and waits 1500 ms so its list has rows; the first row's txt1
        // view is then clicked to add a text sticker.
        EditorTestSupport.click(editor, R.id.btnAddText);
        HomeScreenTest.idle(1500);
        ((AddTextBottomSheetFragment) editor.getSupportFragmentManager().findFragmentByTag(AddTextBottomSheetFragment.class.getName()))
                .binding.rvAddText.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt1).performClick();
        HomeScreenTest.idle(500);
        // Back closes the text panel. The frame is then tapped and closed with Back twice, which
        // checks that the frame panel can reopen after Back.
        editor.onBackPressed();
        EditorTestSupport.idle();
        View box = (View) page.stickerView.imageViews.get(0).getParent();
        tap(box.getLeft() + box.getWidth() / 2f, box.getTop() + box.getHeight() / 2f);
        shown(FrameStickerOptionsFragment.class);
        editor.onBackPressed();
        EditorTestSupport.idle();
        tap(box.getLeft() + box.getWidth() / 2f, box.getTop() + box.getHeight() / 2f);
        shown(FrameStickerOptionsFragment.class);
        editor.onBackPressed();
        EditorTestSupport.idle();
        tap(element(false));
        // The SVG sticker must become the current sticker, not just show its panel, which shows
        // that taps reach the stickers again.
        assertEquals(element(false), page.stickerView.getCurrentSticker());
        shown(StickerEditorFragment.class);
        savePng(editor.getWindow().getDecorView(), "svg-after-frame");
        StickerItem chart = element(true);
        // The chart is tapped 20 px inside the first point of its mapped bounds (x at index 0, y
        // at index 1), not at its centre.
        tap(chart.getMappedBoundPoints()[0] + 20, chart.getMappedBoundPoints()[1] + 20);
        assertEquals(chart, page.stickerView.getCurrentSticker());
        shown(MenuFragment.class);
        // The new text is the third sticker, at index 2, after the card's SVG and chart.
        StickerItem text = page.stickerView.getAllSticker().get(2);
        tap(text);
        assertEquals(text, page.stickerView.getCurrentSticker());
        shown(TextMainFragment.class);
        HomeScreenTest.idle(300);
        savePng(editor.getWindow().getDecorView(), "text-after-frame");
    }

    /** The Smart View sheet on screen, once its list came from the server. */
    private SvgSmartViewFragment smartViewList() {
        // The list fragment is a child of the Smart View sheet; the method waits for exactly one
        // item from the server and requires the error view to stay invisible.
        SvgSmartViewFragment list = (SvgSmartViewFragment) shown(SmartViewSheet.class).getChildFragmentManager().findFragmentByTag(SvgSmartViewFragment.class.getName());
        idleUntil(() -> list.items.size() == 1);
        assertEquals(View.INVISIBLE, list.errorView.getVisibility());
        return list;
    }

    @Test
    public void smartViewGivesTheChartThePickedLayout() throws Exception {
        openChartCard();
        // The editor's Smart View button lists the layouts too (nothing is selected there).
        EditorTestSupport.click(editor, R.id.btnSmartView);
        smartViewList();
        // The sheet opened from the toolbar is closed so that the chart underneath can be tapped.
        shown(SmartViewSheet.class).binding.btnClose.performClick();
        EditorTestSupport.idle();

        tap(element(true));
        MenuFragment chartPanel = shown(MenuFragment.class);
        // Taps every chart menu entry whose option id is 4; if there is none, the following
        // smartViewList call fails on its shown assertion.
        for (int i = 0; i < chartPanel.menuItems.size(); i++) {
            if (((OptionItem) chartPanel.menuItems.get(i)).getId() == 4) {
                EditorTestSupport.tapItem(chartPanel.optionsList, i);
            }
        }
        SvgSmartViewFragment list = smartViewList();
        // The sheet's dialog window is given a fixed size and idled for 1000 ms before its
        // screenshot.
        View sheet = shown(SmartViewSheet.class).getDialog().getWindow().getDecorView();
        layOut(sheet);
        HomeScreenTest.idle(1000);
        savePng(sheet, "smart-view");
        list.imageRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking the first layout changes the existing chart's template name to "circle".
        idleUntil(() -> "circle".equals(element(true).getTemplateJson().getName()));
        savePng(editor.getWindow().getDecorView(), "smart-view-picked");
    }

    /** The toolbar's Smart View (nothing selected): the picked layout is a new chart, selected, kept in the draft. */
    @Test
    public void toolbarSmartViewAddsThePickedChart() throws Exception {
        openChartCard();
        EditorTestSupport.click(editor, R.id.btnSmartView);
        smartViewList().imageRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // With nothing selected, picking a layout adds a sticker, so the count goes from 2 to 3;
        // the new one becomes current, and the first chart keeps "bars".
        idleUntil(() -> page.stickerView.getStickerCount() == 3);
        StickerDrawable added = (StickerDrawable) page.stickerView.getCurrentSticker();
        assertEquals("circle", added.getTemplateJson().getName());
        assertEquals("bars", element(true).getTemplateJson().getName());
        savePng(editor.getWindow().getDecorView(), "toolbar-smart-view-added");
        // The circle's bottom (100,90 in the 400x200 layout) is drawn, in its colour, not cut off.
        Bitmap picture = Bitmap.createBitmap(added.getWidth(), added.getHeight(), Bitmap.Config.ARGB_8888);
        // The drawable is drawn at the sticker's own size, and the pixel is scaled from the
        // 400x200 layout. For an 800x400 sticker, 800*100/400 = 200 and 400*90/200 = 180.
        // Multiplying before dividing keeps integer precision.
        added.getDrawable().setBounds(0, 0, added.getWidth(), added.getHeight());
        added.getDrawable().draw(new Canvas(picture));
        assertEquals(0xFFFB8C00, picture.getPixel(added.getWidth() * 100 / 400, added.getHeight() * 90 / 200));
        // The saved first page holds two infographic entries: the original chart, and the added
        // circle at index 1.
        List<StickerData2> saved = EditorTestSupport.saveDraft(editor).getJsonListObjArrayList().get(0).getInfographicJson();
        assertEquals(2, saved.size());
        assertEquals("circle", saved.get(1).getTemplateJson().getName());
    }

    /** A blank card's background panel, its Patterns tab's last card (more patterns) and the sheet's search box tapped. */
    private StickerSearchFragment2 patternSearch() {
        // The blank card replaces the chart card for the pattern tests, and page is reassigned to
        // match it.
        editor = EditorTestSupport.openBlankCard(800, 600);
        page = EditorTestSupport.page(editor);
        // The pattern goes through the GPU filter holder, which wants a device with OpenGL ES 2.
        android.content.pm.ConfigurationInfo gl = new android.content.pm.ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        // The shadow ActivityManager reports this configuration to the editor.
        shadowOf((android.app.ActivityManager) editor.getSystemService(android.content.Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        EditorTestSupport.click(editor, R.id.btnBackgroundImage);
        BackgroundMenuFragment backgroundPanel = shown(BackgroundMenuFragment.class);
        // Taps the background panel tab whose option id is 5.
        for (int i = 0; i < backgroundPanel.options.size(); i++) {
            if (((OptionItem) backgroundPanel.options.get(i)).getId() == 5) {
                EditorTestSupport.tapItem(backgroundPanel.tabRecyclerView, i);
            }
        }
        RecyclerView patterns = backgroundPanel.patternFragment.recyclerView;
        // The patterns list's last position is the card that opens the pattern sheet.
        EditorTestSupport.tapItem(patterns, patterns.getAdapter().getItemCount() - 1);
        DialogController sheet = shown(DialogController.class);
        // Tapping the sheet's content layout opens its search, whose fragment is a child found by
        // class-name tag; the result may be null if that fragment was never added.
        sheet.binding.contentLayout.performClick();
        EditorTestSupport.idle();
        return (StickerSearchFragment2) sheet.getChildFragmentManager().findFragmentByTag(StickerSearchFragment2.class.getName());
    }

    @Test
    public void morePatternsSearchResultBecomesThePagePattern() throws Exception {
        StickerSearchFragment2 search = patternSearch();
        DialogController sheet = shown(DialogController.class);
        // A search for "dots" must return exactly one pattern; the decor is laid out afterwards so
        // that row 0 has a view holder.
        search.searchedTag.setText("dots");
        search.btnSearch.performClick();
        idleUntil(() -> search.stickerList.size() == 1);
        View decor = sheet.getDialog().getWindow().getDecorView();
        layOut(decor);
        RecyclerView.ViewHolder row = search.listStickerResult.findViewHolderForAdapterPosition(0);
        // Waits until the row's progress bar is gone, then requires a bitmap drawable in the
        // thumbnail, so the picture really loaded.
        idleUntil(() -> row.itemView.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertTrue("the found pattern's picture", ((ImageView) row.itemView.findViewById(R.id.stickerThumb)).getDrawable() instanceof BitmapDrawable);
        savePng(decor, "pattern-search");
        row.itemView.performClick();
        // Picking the row sets the page background's texture; the editor's back icon must then
        // show a bitmap, and the sheet must no longer be added.
        idleUntil(() -> page.template.getBackgroundJson().getBackgroundTexture() != null);
        assertTrue("the pattern is drawn", editor.editorFragment.backIcon.getDrawable() instanceof BitmapDrawable);
        assertFalse("the sheet closes", sheet.isAdded());
        EditorTestSupport.saveScreen(editor, "pattern-search-picked");
        String texture = page.template.getBackgroundJson().getBackgroundTexture();
        // Saving the draft must keep exactly the texture the page holds.
        assertEquals(texture, EditorTestSupport.saveDraft(editor).getJsonListObjArrayList().get(0).getBackgroundJson().getBackgroundTexture());
    }

    /** The server forgot the session and sends no new token with its 401: the search stops loading and shows its retry view. */
    @Test
    public void patternSearchRefusedWithoutANewTokenShowsTheRetryView() throws Exception {
        StickerSearchFragment2 search = patternSearch();
        // Swaps in a server started with --no-renewal; the finally block restores a default server
        // even when an assertion fails, so later tests still have the normal server.
        ApiServerProcess.stop();
        try {
            ApiServerProcess.start("--no-renewal");
            search.searchedTag.setText("stripes");
            search.btnSearch.performClick();
            // The search must stop refreshing rather than spin forever, and then show its error
            // view.
            idleUntil(() -> !search.swipeRefresh.isRefreshing());
            assertEquals(View.VISIBLE, search.errorView.getVisibility());
        } finally {
            ApiServerProcess.stop();
            ApiServerProcess.start();
        }
    }
}
