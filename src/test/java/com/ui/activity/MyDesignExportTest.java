package com.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.infographicmaker.R;
import com.ui.BusinessCardApplication;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ApiServerProcess;
import unnamed.AppStateManager;
import unnamed.CardItem;
import unnamed.DesignCardViewHolder;
import unnamed.DesignItem;
import unnamed.EditorTestSupport;
import unnamed.FileManager;
import unnamed.FileUtils;
import unnamed.GalleryProvider;
import unnamed.MyDesignFragment;
import unnamed.SaveImageTaskTest;
import unnamed.ShadowPrintSpooler;

/**
 * My designs' options sheet on saved exports: print a PDF design (its file through
 * PdfPrintAdapter) and an image design (its picture through PrintHelper), save an image design
 * to the gallery, share it; a design saved as PNG from a template, on its card and in its preview.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = ShadowPrintSpooler.class)
public class MyDesignExportTest {
    private Application app;
    /**
     * Holds the share screen intent kept by myDesignsAfterSavingATemplateAsPng; the PNG card test
     * reads its img_path extra to decode the saved sample.
     */
    private Intent shared;

    /**
     * ApiServerProcess starts once before any test in the class and stops once after all of them.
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
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);
        // The pending list gets the same preferences and editor the test opens, so app code that
        // reads it sees this test's store.
        AppStateManager.getPendingList().host = prefs;
        AppStateManager.getPendingList().primary = prefs.edit();
        // Every row is deleted, so each test's design count starts at zero; the tests assert
        // exactly 2 or 1 items.
        app.getContentResolver().delete(BusinessCardContentProvider.CONTENT_URI, null, null);
        // The spooler record is emptied, so adapter indexes 0 and 1 refer to this test's own print
        // jobs.
        ShadowPrintSpooler.adapters.clear();
        // The FileProvider's roots are read again for this test's files folder.
        try {
            // The cache is static, so without clearing it a path strategy cached by an earlier
            // test would still resolve against that test's root.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // The MediaStore authority is served by GalleryProvider, so the save option's inserts land
        // in its items and files lists.
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        GalleryProvider.addPrimaryVolume(app);
        // The app's FileProvider, and an app that takes shared images.
        android.content.pm.ProviderInfo fileProvider = new android.content.pm.ProviderInfo();
        fileProvider.authority = "com.infographicmaker.provider";
        fileProvider.grantUriPermissions = true;
        // The authority matches the one the share test expects on its stream URI, so reads through
        // the content resolver reach this provider.
        Robolectric.buildContentProvider(androidx.core.content.FileProvider.class).create(fileProvider);
        android.content.ComponentName target = new android.content.ComponentName("com.share.target", "com.share.target.Main");
        android.content.pm.ActivityInfo info = new android.content.pm.ActivityInfo();
        info.packageName = target.getPackageName();
        info.name = target.getClassName();
        info.exported = true;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = target.getPackageName();
        // An exported activity is registered outside the app with a send-multiple image filter, so
        // the share intent has at least one target that can handle it.
        shadowOf(app.getPackageManager()).addOrUpdateActivity(info);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_SEND_MULTIPLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("image/*");
        } catch (android.content.IntentFilter.MalformedMimeTypeException e) {
            throw new RuntimeException(e);
        }
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(target, filter);
    }

    /**
     * Advances the looper in 50 ms slices; a duration that is not a multiple of 50 rounds up, so
     * 120 gives three slices, 150 ms.
     */
    private static void idle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** A design exported to this file (then any later pages), stored as the editor stores it. */
    private void saveDesign(File exported, int exportType, String updatedTime, DesignItem... laterPages) {
        // The first page uses the exported file as both its save path and its sample image; the
        // later pages follow in order. The card goes into json_data as Gson JSON, with the same
        // time in created_time and updated_time.
        DesignItem page = new DesignItem();
        page.setWidth(600f);
        page.setHeight(400f);
        page.setIsOffline(1);
        page.setSaveFilePath(exported.getAbsolutePath());
        page.setSampleImg(exported.getAbsolutePath());
        ArrayList<DesignItem> pages = new ArrayList<>();
        pages.add(page);
        pages.addAll(Arrays.asList(laterPages));
        CardItem card = new CardItem();
        card.setJsonListObjArrayList(pages);
        card.setExportType(exportType);
        ContentValues values = new ContentValues();
        values.put("json_data", new Gson().toJson(card, CardItem.class));
        values.put("created_time", updatedTime);
        values.put("updated_time", updatedTime);
        app.getContentResolver().insert(BusinessCardContentProvider.CONTENT_URI, values);
    }

    /**
     * The list is measured 20000 px tall with an exact spec, so every card is laid out and
     * findViewHolderForAdapterPosition finds a holder; then the card's menu button is clicked and
     * 300 ms pass for the sheet to show.
     */
    private static void openOptions(MyDesignFragment designs, int position) {
        RecyclerView list = (RecyclerView) designs.binding.tertiary;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        ((DesignCardViewHolder) list.findViewHolderForAdapterPosition(position)).binding.menuButton.performClick();
        idle(300);
    }

    @Test
    public void printSaveAndShareFromTheOptionsSheet() throws Exception {
        File folder = new File(new FileManager(app).getRootPath(), BusinessCardApplication.ROOT_FOLDER);
        folder.mkdirs();
        File png = new File(folder, "card.png");
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        // The bitmap is filled with one solid colour so the PNG has content to compare byte for
        // byte later.
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File pdf = new File(folder, "card.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            // Only the PDF header and end marker are written; the bytes are compared, never
            // parsed.
            out.write("%PDF-1.4\n%%EOF\n".getBytes());
        }
        saveDesign(png, 0, "2026-01-01 10:00:00");
        // The PDF design has the later updated time; the test expects it at position 0 and the PNG
        // design at position 1.
        saveDesign(pdf, 1, "2026-02-01 10:00:00");

        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class,
                new Intent(app, NEWBusinessCardMainActivity.class)).setup().get();
        // Three seconds of looper time let the main screen finish its start-up before My Designs
        // is chosen.
        idle(3000);
        ((BottomNavigationView) home.binding.bottomNavigationView).setSelectedItemId(R.id.home_my_design);
        idle(2000);
        MyDesignFragment designs = home.myDesignFragment;
        assertEquals(2, designs.items.size());

        // Print the PDF design: the spooler gets its file through PdfPrintAdapter.
        openOptions(designs, 0);
        ((View) designs.listHolder.printButton).performClick();
        assertEquals(1, ShadowPrintSpooler.adapters.size());
        File printed = new File(app.getCacheDir(), "printed.pdf");
        // The first adapter is written directly into a cache file with a null cancellation signal,
        // standing in for the print system's call.
        PrintDocumentAdapter adapter = ShadowPrintSpooler.adapters.get(0);
        // A one-element array lets the anonymous callback set a flag the test can read afterwards.
        final boolean[] written = {false};
        try (ParcelFileDescriptor out = ParcelFileDescriptor.open(printed, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE)) {
            adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, out, null, new PrintDocumentAdapter.WriteResultCallback() {
                @Override
                public void onWriteFinished(PageRange[] pages) {
                    written[0] = true;
                }
            });
        }
        assertEquals(true, written[0]);
        // The printed file must equal the saved PDF byte for byte, which shows the adapter copies
        // the design's own file.
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(printed.toPath()));

        // Print the image design: its picture is loaded and goes to the spooler through PrintHelper.
        openOptions(designs, 1);
        HomeScreenTest.saveScreen(((View) designs.listHolder.printButton).getRootView(), "my-designs-options-print");
        ((View) designs.listHolder.printButton).performClick();
        // Up to 100 rounds of 50 ms looper time plus a 5 ms real sleep give work on other threads
        // time to hand the picture to the spooler.
        for (int i = 0; i < 100 && ShadowPrintSpooler.adapters.size() < 2; i++) {
            idle(50);
            Thread.sleep(5);
        }
        assertEquals(2, ShadowPrintSpooler.adapters.size());
        assertEquals(app.getString(R.string.app_folder_name) + "_Print", ShadowPrintSpooler.jobNames.get(ShadowPrintSpooler.jobNames.size() - 1));
        // The second adapter's enclosing class is PrintHelper, which shows the image went through
        // PrintHelper rather than the PDF adapter.
        assertEquals("androidx.print.PrintHelper", ShadowPrintSpooler.adapters.get(1).getClass().getEnclosingClass().getName());

        // Save the image design to the gallery: a PNG under Pictures/<app folder>, same bytes.
        openOptions(designs, 1);
        ((View) designs.listHolder.saveButton).performClick();
        idle(300);
        // Row 0 is the first gallery insert of this test; is_pending 0 means the item was
        // published after its bytes were written.
        ContentValues item = GalleryProvider.items.get(0);
        assertEquals("image/png", item.getAsString("mime_type"));
        assertEquals("Pictures/" + BusinessCardApplication.ROOT_FOLDER, item.getAsString("relative_path"));
        assertEquals(0, (int) item.getAsInteger("is_pending"));
        assertArrayEquals(Files.readAllBytes(png.toPath()), Files.readAllBytes(GalleryProvider.files.get(0).toPath()));

        // Share it: the share sheet gets the file through the app's FileProvider.
        openOptions(designs, 1);
        // Clearing the started list means the next activity read is the one started by Share.
        shadowOf(home).clearNextStartedActivities();
        ((View) designs.listHolder.shareButton).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, streams.size());
        assertEquals("com.infographicmaker.provider", streams.get(0).getAuthority());
        // The stream is read through the content resolver, so it goes through the FileProvider
        // registered in setUp and must give back the PNG's bytes.
        assertArrayEquals(Files.readAllBytes(png.toPath()), app.getContentResolver().openInputStream(streams.get(0)).readAllBytes());
    }

    /** Save on a two-page design whose second page has no picture: the gallery gets the first page's picture once. */
    @Test
    public void saveOfATwoPageDesignAddsEachPictureOnce() throws Exception {
        File png = EditorTestSupport.bluePicture(app, "first-page.png");
        // The second page has no save path or sample image, so only the first page can add a
        // picture to the gallery.
        DesignItem second = new DesignItem();
        second.setWidth(600f);
        second.setHeight(400f);
        second.setIsOffline(1);
        saveDesign(png, 0, "2026-01-01 10:00:00", second);

        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class,
                new Intent(app, NEWBusinessCardMainActivity.class)).setup().get();
        idle(3000);
        ((BottomNavigationView) home.binding.bottomNavigationView).setSelectedItemId(R.id.home_my_design);
        idle(2000);
        MyDesignFragment designs = home.myDesignFragment;
        assertEquals(1, designs.items.size());
        openOptions(designs, 0);
        ((View) designs.listHolder.saveButton).performClick();
        idle(300);
        // Exactly one gallery row shows that the first page's picture is not added twice and the
        // empty page adds nothing.
        assertEquals(1, GalleryProvider.items.size());
        assertArrayEquals(Files.readAllBytes(png.toPath()), Files.readAllBytes(GalleryProvider.files.get(0).toPath()));
    }

    /** Home, a template, Save as PNG, the share screen's Home, My Designs: the card shows the saved picture with no spinner over it, Preview says PNG. */
    @Test
    public void pngSavedFromATemplateShowsOnItsCardAndInItsPreview() throws Exception {
        NEWBusinessCardMainActivity home = myDesignsAfterSavingATemplateAsPng();
        MyDesignFragment designs = home.myDesignFragment;

        // The card shows the saved sample picture, not the "preview not generated" placeholder.
        RecyclerView list = (RecyclerView) designs.binding.tertiary;
        // A 1080 x 1920 exact layout gives the first card a holder before loadedCard looks it up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        DesignCardViewHolder card = loadedCard(designs);
        // The list's layout animation starts at the first drawing and gets no frame time after it.
        EditorTestSupport.saveScreen(home, "my-designs-png-card");
        // The first capture draws the list and starts the animation; once it is cleared, the
        // second capture shows the card at rest.
        card.itemView.clearAnimation();
        EditorTestSupport.saveScreen(home, "my-designs-png-card");
        // The front view is hidden on the card, and so is the progress bar below it.
        assertEquals(View.GONE, ((View) card.binding.frontView).getVisibility());
        assertEquals(View.GONE, card.itemView.findViewById(R.id.progressBar).getVisibility());
        Bitmap shown = ((BitmapDrawable) ((ImageView) card.binding.frontImage).getDrawable()).getBitmap();
        Bitmap sample = BitmapFactory.decodeFile(FileUtils.getFile(shared.getStringExtra("img_path")).getPath());
        // The shown width must match the sample's aspect at the shown height, within 2 px; for
        // example, a 600 x 800 sample shown 400 high should be 300 wide.
        assertEquals(sample.getWidth() * shown.getHeight() / (float) sample.getHeight(), shown.getWidth(), 2f);
        // The centre pixels of the sample and the shown bitmap must match, which shows it is the
        // saved picture and not a placeholder.
        assertEquals(sample.getPixel(sample.getWidth() / 2, sample.getHeight() / 2), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        // Options, Preview: the type is the file's own.
        openOptions(designs, 0);
        shadowOf(home).clearNextStartedActivities();
        ((View) designs.listHolder.previewButton).performClick();
        Intent preview = shadowOf(home).getNextStartedActivity();
        // The preview intent carries the file type as PNG, taken from the design's own file.
        assertEquals("PNG", preview.getStringExtra("file_type"));
        ShareImgActivity previewScreen = Robolectric.buildActivity(ShareImgActivity.class, preview).setup().get();
        idle(500);
        // The preview screen's file info line begins with the same type.
        assertTrue(((TextView) previewScreen.findViewById(R.id.fileInfo)).getText().toString().startsWith("PNG - "));
        EditorTestSupport.saveScreen(previewScreen, "my-designs-png-preview");
    }

    /** On a 360 dp phone, a tall design's card (600 x 800) holds its whole picture and its Options row, and a tap on Options opens the options sheet. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void tallDesignCardShowsItsWholePictureAndItsOptions() throws Exception {
        NEWBusinessCardMainActivity home = myDesignsAfterSavingATemplateAsPng();
        MyDesignFragment designs = home.myDesignFragment;
        DesignCardViewHolder card = loadedCard(designs);
        // The list's layout animation starts at the first drawing and gets no frame time after it.
        View decor = home.getWindow().getDecorView();
        HomeScreenTest.saveScreen(decor, "my-designs-tall-card");
        card.itemView.clearAnimation();
        HomeScreenTest.saveScreen(decor, "my-designs-tall-card");
        View box = card.binding.aspectSizer;
        View options = card.binding.menuButton;
        // The sizer box keeps the design's 600 x 800 ratio, 0.75, within 0.01.
        assertEquals(600 / 800f, box.getWidth() / (float) box.getHeight(), 0.01f);
        // Positions are compared in window coordinates, so the picture box must end no lower than
        // the preview renderer's bottom edge.
        assertTrue("the whole picture shows in the card", bottom(box) <= bottom(card.binding.previewRenderer));
        // The Options row's top, its bottom minus its height, must sit at or below the box's
        // bottom, so the row lies wholly under the picture and inside the card.
        assertTrue("the Options row shows in the card", options.isShown() && options.getHeight() > 0
                && bottom(box) <= bottom(options) - options.getHeight() && bottom(options) <= bottom(card.binding.previewRenderer));

        // A tap on Options (down and up at its middle) opens the options sheet.
        int[] at = new int[2];
        options.getLocationInWindow(at);
        float x = at[0] + options.getWidth() / 2f;
        float y = at[1] + options.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // The tap is sent through the decor view at the button's window centre, so hit testing
        // over the real layout has to reach it; a direct click would skip that.
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle(300);
        assertNotNull("the options sheet opened", designs.listHolder);
        assertTrue(((View) designs.listHolder.previewButton).isShown());
        HomeScreenTest.saveScreen(((View) designs.listHolder.previewButton).getRootView(), "my-designs-tall-card-options");
    }

    /** Home, template 104 (600 x 800), Save as PNG (its share screen's intent kept in shared), the share screen's Home, My Designs with the one design. */
    private NEWBusinessCardMainActivity myDesignsAfterSavingATemplateAsPng() throws Exception {
        // The database is reset before the home screen starts, so the list ends with exactly the
        // one design this export saves.
        EditorTestSupport.freshDatabase();
        HomeScreenTest.startHome();
        EditorActivity editor = HomeScreenTest.openTemplate(104);
        // The export's result intent is kept in shared for the test that checks the card's
        // picture.
        shared = SaveImageTaskTest.export(editor, R.id.typePng, R.id.typeLowQualityNew);
        ShareImgActivity shareScreen = Robolectric.buildActivity(ShareImgActivity.class, shared).setup().get();
        shareScreen.findViewById(R.id.btnHome).performClick();
        // The main screen is built from the intent that the share screen's Home button started.
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class,
                shadowOf(shareScreen).getNextStartedActivity()).setup().get();
        idle(3000);
        ((BottomNavigationView) home.binding.bottomNavigationView).setSelectedItemId(R.id.home_my_design);
        idle(2000);
        assertEquals(1, home.myDesignFragment.items.size());
        return home;
    }

    /** The view's bottom edge in its window. */
    private static int bottom(Object view) {
        int[] at = new int[2];
        ((View) view).getLocationInWindow(at);
        // Adds the view's height to its top y in the window.
        return at[1] + ((View) view).getHeight();
    }

    /** The first card of the list, once its picture has loaded. */
    private static DesignCardViewHolder loadedCard(MyDesignFragment designs) throws Exception {
        DesignCardViewHolder card = (DesignCardViewHolder) ((RecyclerView) designs.binding.tertiary).findViewHolderForAdapterPosition(0);
        // Waits up to 60 rounds, about 3 s of looper time plus real sleeps, for the front image to
        // hold a BitmapDrawable; if it never loads, the card is still returned and the caller's
        // checks fail.
        for (int i = 0; i < 60 && !(((ImageView) card.binding.frontImage).getDrawable() instanceof BitmapDrawable); i++) {
            idle(50);
            Thread.sleep(5);
        }
        return card;
    }
}
