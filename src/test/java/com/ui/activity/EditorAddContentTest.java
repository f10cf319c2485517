package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;
import com.ui.fragment.image.activity.ImageActivityPortrait;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.ApiServerProcess;
import unnamed.BackgroundFragment;
import unnamed.BackgroundListFragment;
import unnamed.CardItem;
import unnamed.DrawableSticker;
import unnamed.EditorTestSupport;
import unnamed.FileUtils;
import unnamed.ImagePickerFragment;
import unnamed.MyArtImageFragment;
import unnamed.PhotoPickerFragment;
import unnamed.StickerConfig;
import unnamed.StickerEditor;
import unnamed.StickerSearchFragment;
import unnamed.StickerSheetDialogFragment;

/** Putting a graphic (sticker sheet) and a picture (each tab of the image screen, request 1812) on the page; read back from the page JSON. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditorAddContentTest {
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

    @Before
    public void open() throws Exception {
        EditorTestSupport.freshDatabase();
        editor = EditorTestSupport.openBlankCard(600, 400);
        page = EditorTestSupport.page(editor);
    }

    private String png(String name) throws Exception {
        return EditorTestSupport.bluePicture(editor, name).getAbsolutePath();
    }

    /** Glide decodes off the main thread: the looper is idled until the sticker is on the page. */
    private void waitForStickers(int count) throws InterruptedException {
        for (int i = 0; i < 200 && page.stickerView.getAllSticker().size() < count; i++) {
            EditorTestSupport.idle();
            Thread.sleep(20);
        }
        assertEquals(count, page.stickerView.getAllSticker().size());
    }

    private StickerConfig savedSticker() {
        return page.writePageJson().getStickerJson().get(0);
    }

    @Test
    public void graphicFromTheStickerSheetGoesOnThePage() throws Exception {
        EditorTestSupport.click(editor, R.id.btnGraphics);
        StickerSheetDialogFragment sheet = (StickerSheetDialogFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(StickerSheetDialogFragment.class.getName());
        assertNotNull("the sticker sheet opens", sheet);
        String path = png("graphic.png");
        sheet.sheetCallback.onImagePicked(path);
        waitForStickers(1);
        assertEquals(DrawableSticker.class, page.stickerView.getAllSticker().get(0).getClass());
        assertEquals(path, savedSticker().getStickerImage());
    }

    /**
     * The Image button opens the image screen on its gallery (Photos); its bottom tabs switch
     * (Stock images, then Photos again), and a gallery picture picked there goes through the crop
     * screen onto the page.
     */
    @Test
    public void pictureFromTheImageScreenGoesOnThePage() throws Exception {
        ImageActivityPortrait screen = openImageScreen();
        PhotoPickerFragment photos = EditorTestSupport.photos(screen);
        assertTrue("the gallery shows", photos.isVisible());
        assertEquals(1, photos.imageRecycler.getAdapter().getItemCount());
        EditorTestSupport.saveScreen(screen, "add-image-photos");

        ImagePickerFragment picker = (ImagePickerFragment) photos.getParentFragment();
        EditorTestSupport.click(screen, R.id.stock_resources);
        assertTrue("the stock images show", picker.stockFragment.isVisible());
        assertFalse(photos.isVisible());
        EditorTestSupport.saveScreen(screen, "add-image-stock");
        EditorTestSupport.click(screen, R.id.stock_photos);
        assertTrue(photos.isVisible());

        EditorTestSupport.pickFirstPhoto(editor, screen);
        waitForStickers(1);
        assertBlueOnThePage();
        EditorTestSupport.saveScreen(editor, "add-image-page");
    }

    /** The My art tab lists the saved my-art pictures; a tapped one goes on the page (no crop: the first commit returns it as is). */
    @Test
    public void pictureFromMyArtGoesOnThePage() throws Exception {
        File folder = new File(editor.getCacheDir(), "my_art");
        folder.mkdirs();
        assertTrue(EditorTestSupport.bluePicture(editor, "art.png").renameTo(new File(folder, "art.png")));
        ImageActivityPortrait screen = openImageScreen();
        EditorTestSupport.click(screen, R.id.stock_my_art);
        ImagePickerFragment picker = picker(screen);
        assertTrue("the my art grid shows", picker.pickerFragment.isVisible());
        saveGrid(screen, picker.pickerFragment.recyclerView, "add-image-my-art");
        EditorTestSupport.tapItem(picker.pickerFragment.recyclerView, 1);
        assertTrue(screen.isFinishing());
        EditorTestSupport.returnToEditor(editor, screen);
        waitForStickers(1);
        assertTrue(savedSticker().getStickerImage().endsWith("art.png"));
        assertBlueOnThePage();
        EditorTestSupport.saveScreen(editor, "add-image-my-art-page");
    }

    /** The My design tab lists the saved designs' pictures; a tapped one goes through the crop screen onto the page. */
    @Test
    public void pictureFromMyDesignGoesOnThePage() throws Exception {
        CardItem design = EditorTestSupport.card(600, 400, null);
        design.getJsonListObjArrayList().get(0).setSampleImg(FileUtils.normalizePath(EditorTestSupport.bluePicture(editor, "design.png").getAbsolutePath()));
        design.getJsonListObjArrayList().get(0).setPreviewOriginall(true);
        EditorTestSupport.save(design);
        ImageActivityPortrait screen = openImageScreen();
        EditorTestSupport.click(screen, R.id.stock_my_design);
        ImagePickerFragment picker = picker(screen);
        assertTrue("the my design grid shows", picker.cropFragment.isVisible());
        saveGrid(screen, picker.cropFragment.recyclerView, "add-image-my-design");
        EditorTestSupport.tapItem(picker.cropFragment.recyclerView, 0);
        EditorTestSupport.cropAndReturn(editor, screen);
        waitForStickers(1);
        assertBlueOnThePage();
        EditorTestSupport.saveScreen(editor, "add-image-my-design-page");
    }

    /** The Stock images tab lists the server's catalog; a tapped image goes on the page (no crop: the editor asks for no aspect). */
    @Test
    public void pictureFromStockImagesGoesOnThePage() throws Exception {
        ImageActivityPortrait screen = openImageScreen();
        EditorTestSupport.click(screen, R.id.stock_resources);
        BackgroundFragment stock = picker(screen).stockFragment;
        for (int i = 0; i < 300 && !(stock.pagerAdapter.currentFragment instanceof BackgroundListFragment
                && ((BackgroundListFragment) stock.pagerAdapter.currentFragment).imageList.size() > 0); i++) {
            EditorTestSupport.idle();
            Thread.sleep(10);
            screen.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            screen.getWindow().getDecorView().layout(0, 0, 1080, 1920);
        }
        BackgroundListFragment list = (BackgroundListFragment) stock.pagerAdapter.currentFragment;
        EditorTestSupport.saveScreen(screen, "add-image-stock-list");
        EditorTestSupport.tapItem(list.recyclerView, 0);
        assertTrue(screen.isFinishing());
        EditorTestSupport.returnToEditor(editor, screen);
        waitForStickers(1);
        assertEquals(list.imagePath, savedSticker().getStickerImage());
        EditorTestSupport.saveScreen(editor, "add-image-stock-page");
    }

    /** A long-pressed My art picture asks first: No keeps it, Yes deletes its file and the grid is one shorter. */
    @Test
    public void myArtPictureLongPressedIsDeletedOnYes() throws Exception {
        File folder = new File(editor.getCacheDir(), "my_art");
        folder.mkdirs();
        assertTrue(EditorTestSupport.bluePicture(editor, "one.png").renameTo(new File(folder, "one.png")));
        assertTrue(EditorTestSupport.bluePicture(editor, "two.png").renameTo(new File(folder, "two.png")));
        ImageActivityPortrait screen = openImageScreen();
        EditorTestSupport.click(screen, R.id.stock_my_art);
        MyArtImageFragment myArt = picker(screen).pickerFragment;
        File first = new File(FileUtils.toFilePath(myArt.items.get(1)));
        longPressAndAnswer(myArt.recyclerView, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(first.exists());
        assertEquals(3, myArt.recyclerView.getAdapter().getItemCount());
        longPressAndAnswer(myArt.recyclerView, DialogInterface.BUTTON_POSITIVE);
        assertFalse(first.exists());
        assertEquals(2, myArt.recyclerView.getAdapter().getItemCount());
        assertEquals(1, folder.list().length);
        saveGrid(screen, myArt.recyclerView, "add-image-my-art-deleted");
    }

    /** Stock images, its search, a tag typed: a found image goes on the page as a listed stock image does. */
    @Test
    public void pictureFromStockSearchGoesOnThePage() throws Exception {
        ImageActivityPortrait screen = openImageScreen();
        EditorTestSupport.click(screen, R.id.stock_resources);
        EditorTestSupport.click(screen, R.id.btnSearch);
        StickerSearchFragment search = picker(screen).stockFragment.searchFragment;
        assertTrue("the search shows", search.isVisible());
        search.searchInput.setText("blue");
        search.searchButton.performClick();
        for (int i = 0; i < 300 && search.stickerItems.isEmpty(); i++) {
            EditorTestSupport.idle();
            Thread.sleep(10);
        }
        assertEquals("the tag's one image is found", 1, search.stickerItems.size());
        EditorTestSupport.saveScreen(screen, "add-image-stock-search");
        EditorTestSupport.tapItem(search.stickerResultList, 0);
        assertTrue(screen.isFinishing());
        EditorTestSupport.returnToEditor(editor, screen);
        waitForStickers(1);
        assertEquals(search.imagePath, savedSticker().getStickerImage());
        EditorTestSupport.saveScreen(editor, "add-image-stock-search-page");
    }

    /** Long-presses the grid's second cell (past its 500 ms guard), saves the dialog's window and taps the given button. */
    private static void longPressAndAnswer(RecyclerView grid, int button) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1500);
        grid.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        EditorTestSupport.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("the delete dialog shows", dialog.isShowing());
        View window = dialog.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new android.graphics.Canvas(bitmap));
        File shot = new File(System.getProperty("screens.dir", "target/screens"), "add-image-my-art-delete-dialog.png");
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        dialog.getButton(button).performClick();
        EditorTestSupport.idle();
        assertFalse(dialog.isShowing());
    }

    /** The editor's Image button opens the image screen (on its gallery, which holds a blue picture). */
    private ImageActivityPortrait openImageScreen() throws Exception {
        Bitmap picture = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        EditorTestSupport.galleryWith(picture);
        EditorTestSupport.click(editor, R.id.btnAddImage);
        return EditorTestSupport.openImageScreen(editor);
    }

    /** Saves the screen with the grid as it stands after its entrance animation (a drawing into a bitmap does not play it) and its pictures' loading. */
    private static void saveGrid(ImageActivityPortrait screen, RecyclerView grid, String name) throws Exception {
        grid.setLayoutAnimation(null);
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        EditorTestSupport.saveScreen(screen, name);
    }

    private static ImagePickerFragment picker(ImageActivityPortrait screen) {
        return (ImagePickerFragment) screen.getSupportFragmentManager().findFragmentByTag(ImagePickerFragment.class.getName());
    }

    /** The picture on the page, read from the file the page saves, is the blue one. */
    private void assertBlueOnThePage() {
        Bitmap placed = BitmapFactory.decodeFile(FileUtils.toFilePath(savedSticker().getStickerImage()));
        assertEquals(Color.BLUE, placed.getPixel(placed.getWidth() / 2, placed.getHeight() / 2));
    }
}
