/*
 * Drives the home activity end to end under Robolectric in paused-looper mode, against a local API
 * server process started once for the whole class. It covers featured catalogs and their template
 * pages, the category list, tag search, saved designs and their options sheet, new blank designs
 * of a chosen size, the last-edit prompt, the toolbar, permission prompts, back and rating, error
 * retry and session-token renewal. Tests share static helpers. startHome stores the
 * ActivityController in a static field that openTemplate and the my-designs test read back. idle
 * advances the main looper in small slices with short real sleeps, so background network replies
 * can post their results. nextStarted polls the application's started-activity queue, and
 * drainStarted empties it so an earlier launch isn't mistaken for the next one. Every test starts
 * with an empty design table.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import android.os.Bundle;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;

import com.core.database.providers.BusinessCardContentProvider;
import com.google.gson.Gson;

import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;
import android.view.View;
import android.view.ViewGroup;
import android.content.DialogInterface;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import unnamed.EditorTestSupport;
import unnamed.ApiServerProcess;
import unnamed.CardItem;
import unnamed.DesignCardViewHolder;
import unnamed.DispatchHelper;
import unnamed.MyDesignFragment;
import unnamed.SelectSizeBottomSheet;
import unnamed.AppStateManager;
import unnamed.CatalogItem;
import unnamed.CategoryListFragment;
import unnamed.SearchTagFragment;
import unnamed.DesignItem;
import unnamed.FeaturedFragment;
import unnamed.SampleImageListFragment;

/** The home screen as the splash opens it, with the stand-in API server running. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test, so every test and startHome can reach the server.
        ApiServerProcess.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Stops the server after the last test of the class.
        ApiServerProcess.stop();
    }

    /**
     * Advances the paused main looper in 50 ms slices until at least millis have passed, rounding
     * up to whole slices. For example, 3000 gives 60 slices and 30 still gives one. The 5 ms real
     * sleep between slices gives background threads, such as network calls, time to deliver
     * results that the next slice then runs.
     */
    static void idle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps looping, so the full idle time is still
                // advanced.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Set by startHome and read by openTemplate and by the pause/resume step of the my-designs
     * test. startHome must therefore run first in each test that uses it.
     */
    static ActivityController<NEWBusinessCardMainActivity> controller;

    /** No saved designs before each test. */
    @Before
    public void noSavedDesigns() {
        // Deletes every row through the same provider URI that saveDesign and designCount use, so
        // saved-design counts start at zero.
        RuntimeEnvironment.getApplication().getContentResolver().delete(BusinessCardContentProvider.CONTENT_URI, null, null);
    }

    static NEWBusinessCardMainActivity startHome() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, NEWBusinessCardMainActivity.class);
        // setup() creates, starts and resumes the activity. The following 3000 ms idle lets the
        // first server requests complete before tests inspect fragments.
        controller = Robolectric.buildActivity(NEWBusinessCardMainActivity.class, intent).setup();
        idle(3000);
        return controller.get();
    }

    /** The pager's page shown, once its first page of templates came from the server. */
    static SampleImageListFragment shownPage(NEWBusinessCardMainActivity home) {
        // Polls up to 100 times with 100 ms of idle each, about 10 s of looper time. It returns
        // only when the featured fragment, its pager adapter and a SampleImageListFragment page
        // exist, and that page has a non-null first item. Otherwise it returns null, which callers
        // assert on or fail on.
        for (int i = 0; i < 100; i++) {
            FeaturedFragment featured = home.featuredFragment;
            if (featured != null && featured.pagerAdapter != null
                    && featured.pagerAdapter.currentFragment instanceof SampleImageListFragment) {
                SampleImageListFragment page = (SampleImageListFragment) featured.pagerAdapter.currentFragment;
                if (!page.items.isEmpty() && page.items.get(0) != null) {
                    return page;
                }
            }
            idle(100);
        }
        return null;
    }

    /** Clicks the row of the template with this id in the page's list. */
    /** Template jsonId tapped on the home screen's shown page, followed through EditActivity into the editor. */
    static EditorActivity openTemplate(int jsonId) {
        // Needs startHome to have set controller. The first started intent is the tap's launch,
        // and drainStarted then discards any others so EditActivity's own launch is read from its
        // shadow alone.
        clickTemplate(shownPage(controller.get()), jsonId);
        Intent open = nextStarted();
        drainStarted();
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, open).setup().get();
        Intent next = null;
        // Polls EditActivity's shadow up to 100 times for the intent it starts, which is null if
        // none comes. That intent is then handed to EditorTestSupport.startEditor.
        for (int i = 0; i < 100 && next == null; i++) {
            idle(100);
            next = shadowOf(edit).getNextStartedActivity();
        }
        return EditorTestSupport.startEditor(next);
    }

    static void clickTemplate(SampleImageListFragment page, int jsonId) {
        RecyclerView list = (RecyclerView) page.binding.listAllImgByCat;
        // A 1080 x 20000 exact layout gives every row room to be laid out and bound. Without it,
        // findViewHolderForAdapterPosition returns null for rows below the first screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < page.items.size(); i++) {
            DesignItem item = page.items.get(i);
            // getJsonId is an Integer, so it is checked for null before being unboxed in the ==
            // comparison with the int id.
            if (item != null && item.getJsonId() != null && item.getJsonId() == jsonId) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                assertNotNull("row of template " + jsonId, holder);
                holder.itemView.performClick();
                return;
            }
        }
        // Reached only when no item in the page carries this jsonId.
        throw new AssertionError("template " + jsonId + " not in the list");
    }

    static Intent nextStarted() {
        // Polls up to 60 times, about 6 s of looper time, and returns the first launch recorded on
        // the application, or null when none appears.
        for (int i = 0; i < 60; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            idle(100);
        }
        return null;
    }

    @Test
    public void browseTemplatesByCategory() {
        NEWBusinessCardMainActivity home = startHome();
        FeaturedFragment featured = home.featuredFragment;
        // The catalog names and ids, and the template ids below, are what the local server
        // returns. Catalog 0 is shown first.
        assertEquals("Business", featured.catalogs.get(0).getName());
        assertEquals("Marketing", featured.catalogs.get(1).getName());
        SampleImageListFragment page = shownPage(home);
        assertNotNull("the first catalog's templates came from the server", page);
        assertEquals(11, page.catalogId);
        // Template 101 is the first one the server lists for catalog 11.
        assertEquals(Integer.valueOf(101), page.items.get(0).getJsonId());
        // The first card shows its picture once it loaded (its placeholder hides).
        RecyclerView list = (RecyclerView) page.binding.listAllImgByCat;
        // Lays the list out at one 1080 x 1920 screen, so row 0 has a bound view holder whose
        // image state can be checked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        // Waits up to 50 x 100 ms for the image load to hide the placeholder. The bitmap check
        // then confirms the loaded picture replaced it.
        for (int i = 0; i < 50 && card.findViewById(R.id.imgPlaceHolder).getVisibility() != View.GONE; i++) {
            idle(100);
        }
        assertTrue(((android.widget.ImageView) card.findViewById(R.id.frontCard)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);

        // A tab click shows the other catalog's templates.
        featured.onItemClick(1, featured.catalogs.get(1));
        // Lets the tab change and the request for catalog 12's templates complete before shownPage
        // looks for the new current page.
        idle(1500);
        page = shownPage(home);
        assertEquals(12, page.catalogId);
        assertEquals(Integer.valueOf(105), page.items.get(0).getJsonId());
    }

    @Test
    public void openTemplateFreeOpensEditorAndPremiumOpensPremiumScreen() {
        NEWBusinessCardMainActivity home = startHome();
        SampleImageListFragment page = shownPage(home);
        assertNotNull(page);
        // Template 101 is free, so the tap opens EditActivity with its id, a free flag of 1 and
        // its catalog's name.
        clickTemplate(page, 101);
        Intent edit = nextStarted();
        assertNotNull("a free template opens the editor", edit);
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(101, edit.getIntExtra("json_id", -1));
        assertEquals(1, edit.getIntExtra("is_free_template", -1));
        assertEquals("Business", edit.getStringExtra("catalog_name"));

        // Template 103 is premium. For a user without ad-free, the tap opens BaseFragmentActivity
        // with fragment code 2, the same code the toolbar's purchase button uses.
        clickTemplate(page, 103);
        Intent premium = nextStarted();
        assertNotNull("a premium template opens the premium screen for a free user", premium);
        assertEquals(BaseFragmentActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals(2, premium.getIntExtra("EXTRA_FRAGMENT_SIGNUP", -1));

        // A premium user opens it in the editor.
        AppStateManager.getPendingList().setAdFree(true);
        // After setAdFree(true), the same premium template opens the editor, with is_free_template
        // 0 marking it as not free.
        clickTemplate(page, 103);
        Intent premiumEdit = nextStarted();
        assertEquals(EditActivity.class.getName(), premiumEdit.getComponent().getClassName());
        assertEquals(103, premiumEdit.getIntExtra("json_id", -1));
        assertEquals(0, premiumEdit.getIntExtra("is_free_template", -1));
    }

    /** Lays the list out tall enough for every row and clicks the row at this position. */
    static void clickRow(RecyclerView list, int position) {
        // Same tall layout as clickTemplate, so the row at any position is bound before its holder
        // is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        // Clicks the first view with a listener inside the row, since some rows take clicks on a
        // child rather than on the row itself.
        View clickable = clickableIn(holder.itemView);
        assertNotNull("a clickable view in row " + position, clickable);
        clickable.performClick();
    }

    /** The row itself, or the first view in it that has a click listener. */
    static View clickableIn(View view) {
        // Depth-first and in child order. The first listener found wins, and the result is null
        // when no view in the tree has one.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickableIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Selecting the bottom-navigation item runs the activity's selection handling, which switches
     * the shown fragment. The 2000 ms idle covers any loading that switch starts.
     */
    static void selectTab(NEWBusinessCardMainActivity home, int tabId) {
        ((BottomNavigationView) home.binding.bottomNavigationView).setSelectedItemId(tabId);
        idle(2000);
    }

    /**
     * Keeps the list's order, so the asserts below check sorting as well as contents.
     */
    static List<String> names(List<CatalogItem> items) {
        List<String> names = new ArrayList<>();
        for (CatalogItem item : items) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void categoryListFiltersSortsAndOpensTheCategory() {
        NEWBusinessCardMainActivity home = startHome();
        selectTab(home, R.id.home_category);
        CategoryListFragment categories = home.categoryFragment;
        assertTrue(categories.isVisible());
        // With no filter, both catalogs show, in the server's order.
        assertEquals(Arrays.asList("Business", "Marketing"), names(categories.displayedItems));

        ((TextView) categories.binding.searchInput).setText("mark");
        idle(200);
        assertEquals(Arrays.asList("Marketing"), names(categories.displayedItems));
        ((View) categories.binding.clearSearchButton).performClick();
        idle(200);
        assertEquals(2, categories.displayedItems.size());

        // Sort popup: Z to A.
        ((View) categories.binding.filterButton).performClick();
        idle(200);
        ((View) categories.sortOptions.sortZAText).performClick();
        idle(200);
        assertEquals(Arrays.asList("Marketing", "Business"), names(categories.displayedItems));

        // A tap on "Marketing" shows the featured tab on that catalog's page.
        clickRow((RecyclerView) categories.binding.categoryList, 0);
        idle(2000);
        assertTrue(home.featuredFragment.isVisible());
        SampleImageListFragment page = shownPage(home);
        assertEquals(12, page.catalogId);
        BottomNavigationView nav = (BottomNavigationView) home.binding.bottomNavigationView;
        assertEquals(R.id.home_featured, nav.getSelectedItemId());
    }

    @Test
    public void searchTemplatesByTag() {
        NEWBusinessCardMainActivity home = startHome();
        // The search tab loads tags from the server on first display, hence the non-empty
        // templateItems check.
        selectTab(home, R.id.home_search);
        SearchTagFragment search = home.searchFragment;
        assertTrue(search.isVisible());
        assertTrue("tags came from the server", search.templateItems.size() > 0);

        // Suggestions from en_words.json.
        search.binding.searchedTag.setText("repo");
        idle(500);
        ListAdapter suggestions = search.binding.searchedTag.getAdapter();
        assertTrue(suggestions.getCount() > 0);
        assertEquals("report", suggestions.getItem(0));

        search.binding.searchedTag.setText("business");
        // The search icon runs the search and records the term. The newest term comes first in
        // recent history.
        search.binding.searchIconView.performClick();
        idle(2000);
        assertEquals(View.VISIBLE, search.binding.searchResultLayout.getVisibility());
        assertEquals("business", AppStateManager.getPendingList().getRecentHistory().get(0));
        DesignItem found = null;
        int position = -1;
        // Results can hold more than DesignItem entries, hence the instanceof check. The first
        // free item is used, so its tap opens the editor instead of the premium screen.
        for (int i = 0; i < search.searchResults.size(); i++) {
            if (search.searchResults.get(i) instanceof DesignItem
                    && ((DesignItem) search.searchResults.get(i)).getIsFree() == 1) {
                found = (DesignItem) search.searchResults.get(i);
                position = i;
                break;
            }
        }
        assertNotNull("a free template found for the tag", found);
        // Clears earlier launches so nextStarted returns the launch from this tap.
        drainStarted();
        clickRow(search.binding.templatesRecyclerView, position);
        Intent edit = nextStarted();
        assertNotNull("a found template opens", edit);
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(found.getJsonId().intValue(), edit.getIntExtra("json_id", -1));

        // Back clears the search first.
        home.onBackPressed();
        assertEquals(View.VISIBLE, search.binding.searchTagLayout.getVisibility());
        assertEquals(View.GONE, search.binding.searchResultLayout.getVisibility());

        // Recent searches cleared through the confirmation.
        search.binding.labelClearAll.performClick();
        idle(200);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(200);
        assertTrue(AppStateManager.getPendingList().getRecentHistory().isEmpty());
        assertTrue(search.recentSearches.isEmpty());
    }
    /** Saves a design as the editor does: a CardItem of one page, with its updated time. */
    static int saveDesign(String sampleImg, String updatedTime, boolean showLastEditDialog) {
        DesignItem page = new DesignItem();
        page.setWidth(600f);
        page.setHeight(800f);
        page.setIsFree(1);
        page.setIsOffline(1);
        page.setSampleImg(sampleImg);
        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), sampleImg);
        try (FileOutputStream out = new FileOutputStream(saved)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        page.setSaveFilePath(saved.getAbsolutePath());
        CardItem card = new CardItem();
        ArrayList<DesignItem> pages = new ArrayList<>();
        pages.add(page);
        card.setJsonListObjArrayList(pages);
        card.setShowLastEditDialog(showLastEditDialog);
        ContentValues values = new ContentValues();
        // The whole CardItem goes into json_data as Gson JSON, which is the form the app reads
        // rows back from.
        values.put("json_data", new Gson().toJson(card, CardItem.class));
        values.put("created_time", updatedTime);
        values.put("updated_time", updatedTime);
        Uri row = RuntimeEnvironment.getApplication().getContentResolver()
                .insert(BusinessCardContentProvider.CONTENT_URI, values);
        // Parsing fails with NumberFormatException if the provider returns a Uri that does not end
        // in a numeric id.
        return Integer.parseInt(row.getLastPathSegment());
    }

    static int designCount() {
        // Counts every row the provider returns. try-with-resources closes the cursor.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(BusinessCardContentProvider.CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void myDesignsNewestFirstWithOptionsSheet() {
        NEWBusinessCardMainActivity home = startHome();
        selectTab(home, R.id.home_my_design);
        MyDesignFragment designs = home.myDesignFragment;
        assertTrue(designs.isVisible());
        // With the table emptied by @Before, the empty-state view shows.
        assertEquals("no designs: the empty state", View.VISIBLE, ((View) designs.binding.primary).getVisibility());

        int older = saveDesign("older.png", "2026-01-01 10:00:00", false);
        int newer = saveDesign("newer.png", "2026-02-01 10:00:00", false);
        // Back from the editor: the list reloads as the screen resumes.
        controller.pause().resume();
        idle(500);
        assertEquals(2, designs.items.size());
        // The row with the later updated_time comes first. Row ids link list items back to
        // saveDesign's return values.
        assertEquals(Integer.valueOf(newer), ((CardItem) designs.items.get(0)).getReEdit_Id());
        assertEquals(Integer.valueOf(older), ((CardItem) designs.items.get(1)).getReEdit_Id());
        assertEquals(View.GONE, ((View) designs.binding.primary).getVisibility());

        RecyclerView list = (RecyclerView) designs.binding.tertiary;
        // Options sheet of the newest design: duplicate.
        openOptions(list, 0);
        ((View) designs.listHolder.duplicateButton).performClick();
        idle(300);
        assertEquals(3, designCount());
        assertEquals(3, designs.items.size());

        // Options sheet: delete asks first; No keeps the design, Yes removes the row.
        openOptions(list, 1);
        // designList holds the design whose options sheet was opened last, read here before the
        // row is deleted.
        int deleted = designs.designList.getReEdit_Id();
        ((View) designs.listHolder.deleteButton).performClick();
        idle(300);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The row stays until the dialog is answered.
        assertEquals(3, designCount());
        saveScreen(confirm.getWindow().getDecorView(), "my-designs-delete-confirm");
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(300);
        assertEquals(3, designCount());
        // The negative button closed the sheet, so it is opened again before the second delete.
        openOptions(list, 1);
        ((View) designs.listHolder.deleteButton).performClick();
        idle(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(300);
        assertEquals(2, designCount());
        // Confirms the deleted id is gone rather than just counting rows.
        for (Object item : designs.items) {
            assertTrue(((CardItem) item).getReEdit_Id() != deleted);
        }

        // Options sheet: re-edit opens the editor loader on the saved row.
        openOptions(list, 0);
        int reEdit = designs.designList.getReEdit_Id();
        ((View) designs.listHolder.reEditButton).performClick();
        Intent edit = nextStarted();
        assertNotNull(edit);
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // Re-edit sends the saved row's id and an is_my_design flag of 1 to EditActivity.
        assertEquals(reEdit, edit.getIntExtra("re_edit_id", -1));
        assertEquals(1, edit.getIntExtra("is_my_design", -1));

        // Options sheet: preview opens the full preview of the design.
        openOptions(list, 0);
        ((View) designs.listHolder.previewButton).performClick();
        Intent preview = nextStarted();
        assertNotNull(preview);
        assertEquals(ShareImgActivity.class.getName(), preview.getComponent().getClassName());
        // The preview's line under the image: type, page size and file size (a tall screen shows it).
        RuntimeEnvironment.setQualifiers("+h900dp");
        ShareImgActivity previewScreen = Robolectric.buildActivity(ShareImgActivity.class, preview).setup().get();
        idle(500);
        long size = new File(RuntimeEnvironment.getApplication().getFilesDir(), "newer.png").length();
        assertEquals("PNG - 600 X 800 px - " + new java.text.DecimalFormat("0.00").format(size / 1000f) + " KB",
                ((TextView) previewScreen.findViewById(R.id.fileInfo)).getText().toString());
        saveScreen(previewScreen.getWindow().getDecorView(), "my-designs-preview");

        // Options sheet: share sends the design's saved image to an app that takes images.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Share");
        ActivityInfo mailActivity = new ActivityInfo();
        mailActivity.packageName = mail.getPackageName();
        mailActivity.name = mail.getClassName();
        mailActivity.exported = true;
        shadowOf(home.getPackageManager()).addOrUpdateActivity(mailActivity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND_MULTIPLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("image/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(mail, filter);
        openOptions(list, 0);
        drainStarted();
        ((View) designs.listHolder.shareButton).performClick();
        Intent chooser = nextStarted();
        // A screen started late by an earlier step (under load) is passed over.
        while (chooser != null && !Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = nextStarted();
        }
        // The latest toast text goes into the message, so a failure shows what the app reported
        // instead of opening the chooser.
        assertNotNull("the share chooser (" + ShadowToast.getTextOfLatestToast() + ")", chooser);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // One page was saved, so exactly one image Uri is shared.
        assertEquals(1, streams.size());
        assertTrue(streams.get(0).toString().endsWith(".png"));
    }

    static void openOptions(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // The holder is cast to DesignCardViewHolder so its menu button can be reached. The 300 ms
        // idle lets the sheet appear before the caller clicks its buttons.
        DesignCardViewHolder holder = (DesignCardViewHolder) list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        holder.binding.menuButton.performClick();
        idle(300);
    }

    @Test
    public void newBlankDesignOfChosenSize() {
        NEWBusinessCardMainActivity home = startHome();
        ((View) home.binding.fab).performClick();
        idle(1000);
        // The fab opens the size sheet, which the activity keeps in previewFragment.
        SelectSizeBottomSheet sheet = home.previewFragment;
        assertNotNull(sheet);
        assertTrue(sheet.isAdded());
        // custom_ratio.json's sizes; the second is the 1080 x 1080 square.
        RecyclerView sizes = (RecyclerView) sheet.selectSizeBinding.sizeListRecyclerView;
        // Position 0 is the custom-size entry, so adapter position 2 is the file's second size,
        // the square. The sheet records the chosen size in lastWidth and lastHeight.
        RecyclerView.ViewHolder square = sizes.findViewHolderForAdapterPosition(2);
        clickableIn(square.itemView).performClick();
        idle(1500);
        assertEquals(1080f, sheet.lastWidth, 0.01f);
        assertEquals(1080f, sheet.lastHeight, 0.01f);

        ((View) sheet.selectSizeBinding.btnDone).performClick();
        Intent editor = nextStarted();
        assertNotNull("the editor opens on the blank design", editor);
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        Bundle bundle = editor.getBundleExtra("bundle");
        assertEquals(1, bundle.getInt("is_custom_design"));
        int id = bundle.getInt("re_edit_id");
        CardItem blank = (CardItem) bundle.getSerializable("multiple_page_json_obj");
        assertEquals(1080f, blank.getJsonListObjArrayList().get(0).getWidth(), 0.01f);
        assertEquals("#afa8b8", blank.getJsonListObjArrayList().get(0).getBackgroundJson().getBackgroundColor());
        // The blank design is already in the database when the editor starts, found by the id from
        // the bundle.
        CardItem saved = new DispatchHelper((Context) home).getCardById(id);
        assertNotNull("the blank design is saved", saved);
    }

    @Test
    public void continueTheLastEditPrompt() {
        // Both designs are saved before the home screen starts. Only the later one has
        // showLastEditDialog set, so startup picks it as lastEditedDesign and shows the prompt.
        int older = saveDesign("older.png", "2026-01-01 10:00:00", false);
        int last = saveDesign("last.png", "2026-02-01 10:00:00", true);
        NEWBusinessCardMainActivity home = startHome();
        assertEquals(Integer.valueOf(last), home.lastEditedDesign.getReEdit_Id());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The positive button reopens that design in EditActivity and marks it as coming from my
        // designs.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent edit = nextStarted();
        assertNotNull(edit);
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(last, edit.getIntExtra("re_edit_id", -1));
        assertTrue(edit.getBooleanExtra("is_come_from_my_design", false));
        assertTrue(older != last);
    }

    @Test
    public void toolbarSharesTheAppOpensSettingsAndPremium() {
        NEWBusinessCardMainActivity home = startHome();
        // Clears launches made during startup, so the share tap's chooser comes first.
        drainStarted();
        ((View) home.binding.btnShare).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the app's own package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + home.getPackageName()));

        ((View) home.binding.btnSetting).performClick();
        Intent settings = nextStarted();
        assertEquals(BaseFragmentActivity.class.getName(), settings.getComponent().getClassName());
        // Settings and purchase both open BaseFragmentActivity, told apart by fragment code 1 for
        // settings and 2 for premium.
        assertEquals(1, settings.getIntExtra("EXTRA_FRAGMENT_SIGNUP", -1));

        ((View) home.binding.btnPurchase).performClick();
        Intent premium = nextStarted();
        assertEquals(BaseFragmentActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals(2, premium.getIntExtra("EXTRA_FRAGMENT_SIGNUP", -1));
    }

    static void drainStarted() {
        // getNextStartedActivity removes each intent it returns, so the loop ends once the queue
        // is empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // skip
        }
    }

    @Test
    public void notificationAndExactAlarmPromptsOnFirstUse() {
        // Set before startHome, so that at startup the activity sees that exact alarms cannot be
        // scheduled and shows its dialog.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        NEWBusinessCardMainActivity home = startHome();
        // The pending-list host is read as SharedPreferences to check that the notification
        // permission was recorded as asked.
        SharedPreferences prefs = (SharedPreferences) AppStateManager.getPendingList().host;
        assertTrue(prefs.getBoolean("is_notification_permission_asked", false));
        // The exact-alarm dialog: "yes" opens the system setting.
        assertNotNull(home.alarmPermissionDialog);
        assertTrue(home.alarmPermissionDialog.isShowing());
        drainStarted();
        // The yes button closes the dialog and opens the system's exact-alarm setting.
        home.alarmPermissionDialog.findViewById(R.id.txtViewRE_Yes).performClick();
        Intent setting = nextStarted();
        assertNotNull(setting);
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, setting.getAction());
        assertTrue(!home.alarmPermissionDialog.isShowing());
    }

    @Test
    public void backShowsRatingThenSecondBackExits() {
        NEWBusinessCardMainActivity home = startHome();
        // The first press shows the rating prompt and the exit toast and sets exitConfirmed. The
        // 2100 ms idle then passes the 2 s window that clears it.
        home.onBackPressed();
        idle(200);
        assertTrue("the rating prompt showed", home.exitConfirmed);
        assertEquals(home.getString(R.string.exit_app_msg), ShadowToast.getTextOfLatestToast());
        idle(2100);
        assertTrue("after 2 s a back press no longer exits", !home.exitConfirmed);

        // Two presses within 2 s: the second one exits the app (System.exit, caught here).
        home.onBackPressed();
        idle(200);
        assertTrue(home.exitConfirmed);
        // The second press inside the window calls System.exit(0). exitStatusOf catches that, so
        // the JVM keeps running and the test reads status 0.
        Integer status = exitStatusOf(home::onBackPressed);
        assertEquals(Integer.valueOf(0), status);
        assertTrue(home.isFinishing());
    }

    @Test
    public void lowRatingFeedbackOnTheHomeScreenIsMailed() {
        NEWBusinessCardMainActivity home = startHome();
        // A mail app is installed.
        ComponentName mail = new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivity");
        // Registers an activity that takes message/rfc822 ACTION_SEND, so the feedback mail has an
        // app to resolve to.
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("message/rfc822");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(mail, filter);
        home.onBackPressed();
        idle(200);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        ((android.widget.RatingBar) sheet.findViewById(R.id.ratingBar)).setRating(2);
        sheet.findViewById(R.id.btnRate).performClick();
        idle(200);
        ((TextView) sheet.findViewById(R.id.editFeedback)).setText("Templates load slowly");
        saveScreen(sheet.getWindow().getDecorView(), "home-rating-feedback");
        drainStarted();
        // Submit sends the typed text as the body, under a subject built from the app's name.
        sheet.findViewById(R.id.btnSubmitFeedback).performClick();
        Intent sent = nextStarted();
        assertNotNull("the feedback mail", sent);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("FeedBack (" + home.getString(R.string.app_name) + ")", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Templates load slowly"));
    }

    /** Runs the action and returns the status it called System.exit with (null: none). */
    @SuppressWarnings("removal")
    static Integer exitStatusOf(Runnable action) {
        // A one-element array lets the anonymous SecurityManager record the status for the
        // enclosing method to return.
        Integer[] status = {null};
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allows every other permission check, so only System.exit is affected while this
            // manager is installed.
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                // Records the status and throws, so exit never completes. The throw unwinds back
                // through action.run to the catch below.
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            action.run();
        } catch (SecurityException expected) {
            // the exit
        } finally {
            // Restores the earlier manager even if the action throws something else.
            System.setSecurityManager(previous);
        }
        return status[0];
    }

    @Test
    public void featuredErrorViewRetriesOnceTheServerAnswers() throws Exception {
        // With the server stopped, startup gets no catalogs and shows the error view.
        ApiServerProcess.stop();
        try {
            NEWBusinessCardMainActivity home = startHome();
            FeaturedFragment featured = home.featuredFragment;
            assertTrue(featured.catalogs.isEmpty());
            assertEquals(View.VISIBLE, ((View) featured.binding.errorView).getVisibility());
            ApiServerProcess.start();
            ((View) featured.binding.errorView).performClick();
            idle(3000);
            assertEquals(2, featured.catalogs.size());
            assertEquals(View.GONE, ((View) featured.binding.errorView).getVisibility());
        } finally {
            // Ensures the server runs for later tests even when an assert above fails.
            ApiServerProcess.start();
        }
    }

    @Test
    public void staleSessionTokenIsRenewedAndTheTemplatesLoad() {
        // A token from an earlier server run is set before startup. Templates only arrive if the
        // app gets a new token, and the final check confirms the stored token changed.
        AppStateManager.getPendingList().setSessionToken("token-of-an-earlier-server-run");
        NEWBusinessCardMainActivity home = startHome();
        assertNotNull("the templates came after a new token", shownPage(home));
        assertEquals(2, home.featuredFragment.catalogs.size());
        assertTrue(!"token-of-an-earlier-server-run".equals(AppStateManager.getPendingList().getSessionToken()));
    }

    /** Draws this window's decor view into a PNG under screens.dir (laid out at 1080 x 1920 if it has no size). */
    public static void saveScreen(View decor, String name) {
        // A dialog or sheet window may not have been laid out yet. In that case it gets an exact
        // 1080 x 1920 layout first, so createBitmap is not given a zero size.
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(bitmap));
        // Files go to the screens.dir system property, or target/screens when it is unset, and the
        // directory is created if missing.
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void customSizeInInchesForAPremiumUser() {
        NEWBusinessCardMainActivity home = startHome();
        ((View) home.binding.fab).performClick();
        idle(1000);
        SelectSizeBottomSheet sheet = home.previewFragment;
        RecyclerView sizes = (RecyclerView) sheet.selectSizeBinding.sizeListRecyclerView;
        // Position 0 is the custom size.
        sizes.scrollToPosition(0);
        idle(300);
        clickableIn(sizes.findViewHolderForAdapterPosition(0).itemView).performClick();
        idle(500);
        assertNotNull("the custom-size dialog", sheet.sizeInputBinding);
        ((View) sheet.sizeInputBinding.unit).performClick();
        idle(300);
        ((View) sheet.unitLabelBinding.txtInches).performClick();
        idle(300);
        // The user taps Width, types, and applies with Height still empty.
        TextView width = (TextView) sheet.sizeInputBinding.editWidth;
        TextView height = (TextView) sheet.sizeInputBinding.editHeight;
        width.requestFocus();
        assertTrue(width.hasFocus());
        width.setText("2");
        ((View) sheet.sizeInputBinding.apply).performClick();
        idle(300);
        assertEquals("Please enter the height", String.valueOf(height.getError()));
        saveScreen(((View) sheet.sizeInputBinding.root).getRootView(), "custom-size-height-missing");
        height.requestFocus();
        height.setText("3.5");
        // A free user is sent to the premium screen; the dialog stays.
        drainStarted();
        ((View) sheet.sizeInputBinding.apply).performClick();
        Intent premium = nextStarted();
        assertEquals(BaseFragmentActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals(2, premium.getIntExtra("EXTRA_FRAGMENT_SIGNUP", -1));
        // Billing answers unpaid at start; the user buys premium and applies again.
        AppStateManager.getPendingList().setAdFree(true);
        ((View) sheet.sizeInputBinding.apply).performClick();
        idle(500);
        // 96 px to the inch.
        assertEquals(192f, sheet.lastWidth, 0.01f);
        assertEquals(336f, sheet.lastHeight, 0.01f);
        // Done opens the editor on a blank page of that size.
        ((View) sheet.selectSizeBinding.btnDone).performClick();
        Intent editor = nextStarted();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        CardItem blank = (CardItem) editor.getBundleExtra("bundle").getSerializable("multiple_page_json_obj");
        assertEquals(192f, blank.getJsonListObjArrayList().get(0).getWidth(), 0.01f);
        assertEquals(336f, blank.getJsonListObjArrayList().get(0).getHeight(), 0.01f);
    }
}
