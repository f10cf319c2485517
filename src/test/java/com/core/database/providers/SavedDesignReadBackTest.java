/*
 * Saves designs through the card provider and reads them back, checking that every page of a
 * design survives the trip. The first test writes a three-page CardItem as Gson JSON straight
 * through the ContentResolver. It then closes the ConfigLoader database, nulls the singleton's
 * instance field by reflection and registers a fresh provider before querying the row by its id.
 * The second test stores a single DesignItem's JSON through DispatchHelper and expects
 * loadAllCards to wrap it as a one-page CardItem whose re-edit id is the row id. Each test nulls
 * the singleton before registering the provider.
 */
package com.core.database.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;

import unnamed.BackgroundJson;
import unnamed.CardItem;
import unnamed.ConfigLoader;
import unnamed.DesignItem;
import unnamed.DispatchHelper;
import unnamed.StickerConfig;
import unnamed.Text;

/**
 * A three-page design saved as the card store saves it (Gson of the CardItem in json_data) is read
 * back whole after the database is closed and opened again, as after a restart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SavedDesignReadBackTest {

    /**
     * Builds one page from the given background colour, one text and one sticker. Every page
     * shares a size of 1080 by 1920, a total of 3 pages and a text x of 12. The read-back loop can
     * therefore check those as constants, while colour, words and sticker tell the pages apart.
     */
    private static DesignItem page(String color, String words, String sticker) {
        DesignItem page = new DesignItem();
        page.setWidth(1080f);
        page.setHeight(1920f);
        page.setTotalPages(3);
        BackgroundJson background = new BackgroundJson();
        background.setBackgroundColor(color);
        page.setBackgroundJson(background);
        Text text = new Text();
        text.setText(words);
        text.setFontName("fonts/Roboto-Regular.ttf");
        text.setXPos(12f);
        ArrayList<Text> texts = new ArrayList<>();
        texts.add(text);
        page.setTextJson(texts);
        StickerConfig stickerConfig = new StickerConfig();
        stickerConfig.setStickerImage(sticker);
        ArrayList<StickerConfig> stickers = new ArrayList<>();
        stickers.add(stickerConfig);
        page.setStickerJson(stickers);
        return page;
    }

    @Test
    public void designWithAllPagesIsReadBackAfterRestart() throws Exception {
        // Sets ConfigLoader's private static instance field to null by reflection before the
        // provider is registered, so the provider does not start from a helper held over from an
        // earlier test.
        Field instance = ConfigLoader.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Robolectric.setupContentProvider(BusinessCardContentProvider.class, BusinessCardContentProvider.AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

        CardItem card = new CardItem();
        ArrayList<DesignItem> pages = new ArrayList<>();
        pages.add(page("#FF0000", "Page one", "stickers/a.png"));
        pages.add(page("#00FF00", "Page two", "stickers/b.png"));
        pages.add(page("#0000FF", "Page three", "stickers/c.png"));
        card.setJsonListObjArrayList(pages);
        card.setIsOffline(1);
        ContentValues cv = new ContentValues();
        // The whole card, with its pages nested inside, goes into the json_data column; the
        // read-back parses this same column with Gson into a CardItem.
        cv.put("json_data", new Gson().toJson(card));
        cv.put("created_time", "2026-01-01 10:00:00");
        cv.put("updated_time", "2026-01-01 10:00:00");
        // The returned URI ends in the new row's id, which the query after the restart uses as its
        // selection argument.
        Uri row = resolver.insert(BusinessCardContentProvider.CONTENT_URI, cv);
        assertNotNull(row);

        // Restart: the open database goes away and a new provider opens the same file.
        ConfigLoader.getInstance().close();
        // The field is nulled only after close, so the old helper releases its database before a
        // new provider is registered on the same file.
        instance.set(null, null);
        Robolectric.setupContentProvider(BusinessCardContentProvider.class, BusinessCardContentProvider.AUTHORITY);

        // Selects by the id taken from the insert URI, so at most one row matches.
        Cursor cursor = resolver.query(BusinessCardContentProvider.CONTENT_URI, null, "id = ?",
                new String[]{row.getLastPathSegment()}, "updated_time DESC");
        assertNotNull(cursor);
        cursor.moveToFirst();
        // The cursor is closed right after json_data is parsed and before the assertions run, so a
        // failing assertion does not leave it open.
        CardItem read = new Gson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow("json_data")), CardItem.class);
        cursor.close();

        assertEquals(1, read.getIsOffline());
        assertEquals(3, read.getJsonListObjArrayList().size());
        String[] colors = {"#FF0000", "#00FF00", "#0000FF"};
        String[] words = {"Page one", "Page two", "Page three"};
        String[] stickers = {"stickers/a.png", "stickers/b.png", "stickers/c.png"};
        // Each page i is compared with the i-th entry of the three arrays, which also checks that
        // page order survives the JSON round trip. A delta of 0f demands exact float equality for
        // the x position and width.
        for (int i = 0; i < 3; i++) {
            DesignItem page = read.getJsonListObjArrayList().get(i);
            assertEquals(colors[i], page.getBackgroundJson().getBackgroundColor());
            assertEquals(words[i], page.getTextJson().get(0).getText());
            assertEquals("fonts/Roboto-Regular.ttf", page.getTextJson().get(0).getFontName());
            assertEquals(12f, page.getTextJson().get(0).getXPos(), 0f);
            assertEquals(stickers[i], page.getStickerJson().get(0).getStickerImage());
            assertEquals(1080f, page.getWidth(), 0f);
            assertEquals(3, page.getTotalPages().intValue());
        }
    }

    /** An older row holds one page (a DesignItem's JSON, no page list): the card store reads it as a one-page design. */
    @Test
    public void olderOnePageRowIsReadAsOnePageDesign() throws Exception {
        Field instance = ConfigLoader.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Robolectric.setupContentProvider(BusinessCardContentProvider.class, BusinessCardContentProvider.AUTHORITY);
        DispatchHelper store = new DispatchHelper(RuntimeEnvironment.getApplication());
        // insertCardJson stores a bare DesignItem's JSON, with no page list, and returns the new
        // row id as a string.
        String id = store.insertCardJson(new Gson().toJson(page("#123456", "Old card", "stickers/old.png")));

        // loadAllCards returns an untyped list. Its single entry must be a CardItem built from
        // that older row, whose getReEdit_Id equals the id insertCardJson returned and whose one
        // page holds the saved text.
        ArrayList<?> cards = store.loadAllCards();
        assertEquals(1, cards.size());
        CardItem card = (CardItem) cards.get(0);
        assertEquals(Integer.valueOf(id), card.getReEdit_Id());
        assertEquals(1, card.getJsonListObjArrayList().size());
        assertEquals("Old card", card.getJsonListObjArrayList().get(0).getTextJson().get(0).getText());
    }
}
