/*
 * Drives the share screen under Robolectric the way the editor opens it, with the saved file's
 * path, size, dimensions and type as extras, and checks what each button starts. setUp rebuilds
 * the state every test needs: the static folder names, an emptied preferences store wired into
 * AppStateManager, the card content provider, a FileProvider for the shared Uris, and two
 * installed apps that answer image sends and PDF views. saveCard stores a one-page card so the
 * screen has a row for re_edit_id, writePng puts a real image on disk, and open builds and resumes
 * the activity. Each test then reads the started intents in the order its clicks fire them.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.core.database.providers.BusinessCardContentProvider;
import com.google.gson.Gson;
import com.ui.BusinessCardApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import unnamed.AppStateManager;
import unnamed.CardItem;
import unnamed.DesignItem;
import unnamed.ShadowPrintSpooler;

/**
 * The share screen as the editor opens it after a save (request 111 and its extras): the file
 * line, share, print, full-screen preview, home and back for a saved image; the outside viewer for a PDF;
 * and, once the user has paid, the clean copies from TempWatermark saved over the watermarked ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowPrintSpooler.class)
public class ShareScreenTest {
    /**
     * Set afresh in setUp; a plain Application, because the Config replaces the app's own class.
     */
    private Application app;
    /**
     * The package-named preferences store, emptied in setUp so every test starts unpaid; the
     * payment test marks the purchase here.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Config runs a plain Application, so whatever BusinessCardApplication would set at
        // start-up has to be set here by hand, before any activity is built.
        app = RuntimeEnvironment.getApplication();
        // The folder names as BusinessCardApplication.onCreate sets them.
        BusinessCardApplication.ROOT_FOLDER = "BusinessCardMaker";
        BusinessCardApplication.PREFIX_SAVED_IMG = "BusinessCardMaker_";
        // Ends with the separator, so new File(filesDir, it) names the folder the clean copies are
        // read from.
        BusinessCardApplication.FOLDER_SUCCESS_SCREEN_WATERMARK = "TempWatermark" + File.separator;
        prefs = app.getSharedPreferences(app.getPackageName(), 0);
        // commit writes at once rather than in the background, so no flag from an earlier test,
        // such as is_purchased_ad_free, is still set when the activity reads it.
        prefs.edit().clear().commit();
        // Points the pending list's host and primary at this store and its editor, so what the
        // screen reads and writes lands in the store the tests clear and set.
        AppStateManager.getPendingList().host = prefs;
        AppStateManager.getPendingList().primary = prefs.edit();
        // A separate store under the package name plus a suffix, wired into the current session
        // the same way.
        SharedPreferences rate = app.getSharedPreferences(app.getPackageName() + ".obrateusdialog", 0);
        AppStateManager.getCurrentSession().host = rate;
        AppStateManager.getCurrentSession().primary = rate.edit();
        // Registers the card provider under its authority, so saveCard's insert and the screen's
        // lookup by re_edit_id reach the same provider.
        Robolectric.setupContentProvider(BusinessCardContentProvider.class, BusinessCardContentProvider.AUTHORITY);
        // The app's FileProvider; its roots are read again for this test's files folder.
        try {
            // FileProvider keeps the path roots it has read, per authority, in the static sCache
            // map, which outlives a single test; emptying it makes the provider read them again
            // for this run's files folder.
            java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field stops setup here instead of letting the test run
            // against stale roots.
            throw new RuntimeException(e);
        }
        android.content.pm.ProviderInfo fileProvider = new android.content.pm.ProviderInfo();
        fileProvider.authority = "com.infographicmaker.provider";
        // FileProvider refuses to attach unless grantUriPermissions is set and the provider is not
        // exported; exported keeps its default of false.
        fileProvider.grantUriPermissions = true;
        Robolectric.buildContentProvider(FileProvider.class).create(fileProvider);
        // A share target and a PDF viewer are installed.
        addApp("com.share.target", Intent.ACTION_SEND, "image/*");
        addApp("com.pdf.viewer", Intent.ACTION_VIEW, "application/pdf");
    }

    /**
     * Adds an exported activity named pkg.Main to the shadow package manager and gives it a filter
     * for one action and one MIME type.
     */
    private void addApp(String pkg, String action, String type) {
        ComponentName name = new ComponentName(pkg, pkg + ".Main");
        android.content.pm.ActivityInfo info = new android.content.pm.ActivityInfo();
        info.packageName = pkg;
        info.name = name.getClassName();
        info.exported = true;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).addOrUpdateActivity(info);
        IntentFilter filter = new IntentFilter(action);
        // Implicit intents passed to startActivity carry CATEGORY_DEFAULT, so a filter without it
        // would never match them.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType(type);
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new RuntimeException(e);
        }
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(name, filter);
    }

    /**
     * Writes a solid 105 by 60 PNG, a tenth of the 1050 by 600 card, creating dir first, and
     * returns the file so callers can take its path or length. The quality of 100 has no effect,
     * since PNG is lossless.
     */
    private File writePng(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(105, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Stores a one-page card as Gson JSON in json_data, whose page points at savedPath as both its
     * saved file and its sample, and returns the new row id. The id is the last path segment of
     * the inserted Uri, so insert must return a Uri, which needs the provider from setUp, and
     * Integer.parseInt throws if that segment is not a number.
     */
    private int saveCard(String savedPath) {
        DesignItem page = new DesignItem();
        page.setWidth(1050f);
        page.setHeight(600f);
        page.setIsOffline(1);
        page.setSaveFilePath(savedPath);
        page.setSampleImg(savedPath);
        ArrayList<DesignItem> pages = new ArrayList<>();
        pages.add(page);
        CardItem card = new CardItem();
        card.setJsonListObjArrayList(pages);
        ContentValues cv = new ContentValues();
        cv.put("json_data", new Gson().toJson(card));
        cv.put("created_time", "2026-01-01 10:00:00");
        cv.put("updated_time", "2026-01-01 10:00:00");
        Uri row = app.getContentResolver().insert(BusinessCardContentProvider.CONTENT_URI, cv);
        return Integer.parseInt(row.getLastPathSegment());
    }

    private ShareImgActivity open(Intent extras) {
        Intent intent = new Intent(app, ShareImgActivity.class).putExtras(extras);
        // setup takes the activity through create, start, resume and visible, so the returned
        // screen has already read its extras and bound its views.
        return Robolectric.buildActivity(ShareImgActivity.class, intent).setup().get();
    }

    @Test
    public void savedImageIsShownSharedPreviewedAndLeft() throws Exception {
        File png = writePng(new File(app.getFilesDir(), BusinessCardApplication.ROOT_FOLDER), "card.png");
        int id = saveCard(png.getAbsolutePath());
        ShareImgActivity activity = open(new Intent()
                .putExtra("re_edit_id", id)
                .putExtra("img_path", png.getAbsolutePath())
                .putExtra("file_width_height", "1050 X 600")
                .putExtra("file_size", 2500L)
                .putExtra("file_type", "PNG"));
        ShadowActivity shadow = shadowOf(activity);

        // 2500 bytes shows as 2.50 KB, so the size is divided by 1000 rather than 1024 (which
        // would give 2.44), keeping two decimals.
        assertEquals("PNG - 1050 X 600 px - 2.50 KB", activity.binding.fileInfo.getText().toString());
        // For a PNG imgpdf is gone, while it is visible in the PDF test.
        assertEquals(View.GONE, activity.binding.imgpdf.getVisibility());
        // Unpaid, so the remove-watermark row is offered; the payment test checks that it goes.
        assertEquals(View.VISIBLE, activity.binding.layRemoveWaterMark.getVisibility());

        // Share: the one saved image goes to the share sheet; the buttons wait 800 ms.
        activity.binding.btnShare.performClick();
        // getNextStartedActivity hands out started intents in order and removes each one, so every
        // later check reads the intent from its own click.
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image goes out as a content Uri under the FileProvider authority registered in
        // setUp, not as a file path.
        assertEquals("com.infographicmaker.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("card.png"));
        // Clicks stay locked after one until 800 ms of looper time pass, which is why later steps
        // idle that long before the next click.
        assertFalse(activity.clickable);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(activity.clickable);

        // Print: the image is loaded and handed to the print helper as "<app folder>_Print".
        ShadowPrintSpooler.jobNames.clear();
        activity.binding.btnPrint.performClick();
        // Each of up to 200 rounds runs 10 ms of looper time and also sleeps 5 ms of real time, so
        // work done off the main looper can finish and post back; if no job name arrives, get(0)
        // below throws.
        for (int i = 0; i < 200 && ShadowPrintSpooler.jobNames.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        assertEquals(app.getString(com.infographicmaker.R.string.app_folder_name) + "_Print", ShadowPrintSpooler.jobNames.get(0));
        // Lets the 800 ms click lock from the print click run out before the preview is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));

        // The preview opens the full-screen pages.
        activity.binding.templateView.performClick();
        Intent preview = shadow.getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), preview.getComponent().getClassName());
        // The card has one page, so the list holds one path, and img_path is the image the screen
        // was opened with.
        assertEquals(1, ((ArrayList) preview.getSerializableExtra("preview_img_path_list")).size());
        assertEquals(png.getAbsolutePath(), preview.getStringExtra("img_path"));

        // Remove watermark, unpaid: the premium screen.
        activity.binding.layRemoveWaterMark.performClick();
        Intent premium = shadow.getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals(2, premium.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));

        activity.binding.btnHome.performClick();
        Intent home = shadow.getNextStartedActivity();
        assertEquals(NEWBusinessCardMainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("come_from_share_image", false));
        // Compared with equals, so the intent must carry exactly these three flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());

        activity.binding.btnBack.performClick();
        // Back sets RESULT_OK for the editor that started the screen and finishes it.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savedPdfOpensInAViewer() throws Exception {
        File dir = new File(app.getFilesDir(), BusinessCardApplication.ROOT_FOLDER);
        dir.mkdirs();
        File pdf = new File(dir, "card.pdf");
        // The bytes form a minimal PDF; the test checks the viewer intent, not how the file is
        // drawn.
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4\n%%EOF\n".getBytes());
        }
        // re_edit_id -1 and an empty img_path: there is no stored card and no image, only
        // pdf_file_path.
        ShareImgActivity activity = open(new Intent()
                .putExtra("re_edit_id", -1)
                .putExtra("img_path", "")
                .putExtra("pdf_file_path", pdf.getAbsolutePath())
                .putExtra("file_width_height", "1050 X 600")
                .putExtra("file_size", 2_500_000L)
                .putExtra("file_type", "PDF"));

        // 2,500,000 bytes shows as 2.50 MB, again dividing by 1000 at each step.
        assertEquals("PDF - 1050 X 600 px - 2.50 MB", activity.binding.fileInfo.getText().toString());
        // For a PDF, layFb is hidden while the print row stays offered.
        assertEquals(View.GONE, activity.binding.layFb.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.layPrint.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.imgpdf.getVisibility());

        activity.binding.templateView.performClick();
        // For a PDF, tapping the preview opens the file in the installed viewer instead of the
        // full-screen pages.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("com.infographicmaker.provider", view.getData().getAuthority());
        // The read grant lets the outside viewer open the content Uri; the flag is tested by its
        // bit because other flags may also be set.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void afterPaymentTheCleanCopiesReplaceTheWatermarkedOnes() throws Exception {
        // The watermarked card goes in the app folder and a clean PNG of the same name in
        // TempWatermark; the clean file's length is what the copy must match.
        File png = writePng(new File(app.getFilesDir(), BusinessCardApplication.ROOT_FOLDER), "card.png");
        File watermarkDir = new File(app.getFilesDir(), BusinessCardApplication.FOLDER_SUCCESS_SCREEN_WATERMARK);
        long cleanLength = writePng(watermarkDir, "card.png").length();
        int id = saveCard(png.getAbsolutePath());
        // The controller is kept so the lifecycle can be driven again after setup.
        org.robolectric.android.controller.ActivityController<ShareImgActivity> controller = Robolectric.buildActivity(ShareImgActivity.class,
                new Intent(app, ShareImgActivity.class).putExtra("re_edit_id", id).putExtra("img_path", png.getAbsolutePath())
                        .putExtra("file_width_height", "1050 X 600").putExtra("file_size", 2500L).putExtra("file_type", "PNG")).setup();
        // The user pays on the premium screen (a test alone sets paid) and comes back.
        prefs.edit().putBoolean("is_purchased_ad_free", true).commit();
        // Pausing and resuming models the return from the premium screen; the flag is committed
        // first, so the resume sees the user as paid.
        controller.pause().resume();
        // Runs the work the resume posted to the main looper, so the copy and the hiding of the
        // row are done before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        ShareImgActivity activity = controller.get();
        assertEquals(View.GONE, activity.binding.layRemoveWaterMark.getVisibility());
        // The clean copy is in the app folder and the TempWatermark folder is gone.
        File copied = new File(new File(app.getFilesDir(), BusinessCardApplication.ROOT_FOLDER), "card");
        assertTrue(copied.exists());
        assertEquals(cleanLength, copied.length());
        // The whole TempWatermark folder is deleted, not just the copied file.
        assertFalse(watermarkDir.exists());
        // It is published in the gallery (MediaStore, API 29+) under the app's Pictures folder.
        ContentValues published = shadowOf(app.getContentResolver()).getInsertStatements().get(shadowOf(app.getContentResolver()).getInsertStatements().size() - 1).getContentValues();
        assertEquals("image/png", published.getAsString("mime_type"));
        // relative_path is Pictures followed by the root folder set in setUp.
        assertEquals("Pictures/BusinessCardMaker", published.getAsString("relative_path"));
        assertTrue(published.getAsString("_display_name").startsWith(BusinessCardApplication.PREFIX_SAVED_IMG));
    }
}
