/*
 * Saves a card holding one chart whose template, named bars, has one heading field and one item
 * field, then opens it in the editor and waits for the chart to appear. Each test taps the chart,
 * clicks an option of its MenuFragment chosen by id, edits through the sheet that opens, and
 * checks the change first on the chart sticker and then in the saved draft. Ids 2, 3, 4 and 5 lead
 * to the items, heading, layout and colour views, as the fragments each test reads show. Every
 * test starts from a fresh database through openCard.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ui.activity.EditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The chart panel's Items, Heading, Layout and Colour tabs: the chart's edit sheet (or the layouts
 * sheet) opens on the tapped chart, an edit there comes back to the chart on the page, and the
 * draft saves it with the card.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChartEditSheetTest {
    /**
     * Editor opened on the saved card before each test; page is its sticker editor.
     */
    private EditorActivity editor;
    private StickerEditor page;
    private int id;

    /**
     * A text field spec of size 24 under the given key; the heading and row values below use the
     * same keys.
     */
    private static TextStyleSpec field(String key) {
        TextStyleSpec spec = new TextStyleSpec();
        spec.setKey(key);
        spec.setType("text");
        spec.setSize("24");
        return spec;
    }

    /**
     * One key/value pair of chart data, as used in both heading and rows.
     */
    private static ItemData value(String key, String value) {
        ItemData data = new ItemData();
        data.setKey(key);
        data.setValue(value);
        return data;
    }

    /**
     * Runs before every test, so each edit starts from the chart with heading Sales and one row
     * One.
     */
    @Before
    public void openCard() throws Exception {
        EditorTestSupport.freshDatabase();
        CardItem card = EditorTestSupport.card(800, 600, null);
        StickerData2 chart = new StickerData2();
        chart.setXPos(200f);
        chart.setYPos(150f);
        chart.setWidth(300f);
        chart.setHeight(200f);
        TemplateJson template = new TemplateJson();
        template.setName("bars");
        // Composition is left empty; the shape list holds one text shape at (10, 20) whose input
        // value is the key heading.
        template.setComposition(new HashMap<>());
        SvgShape label = new SvgShape();
        label.setElement("text");
        label.setInputValue("heading");
        label.setXPos(10f);
        label.setYPos(20f);
        ArrayList<SvgShape> shapes = new ArrayList<>();
        shapes.add(label);
        HashMap<String, ArrayList<SvgShape>> shapeList = new HashMap<>();
        shapeList.put("text", shapes);
        template.setShapeList(shapeList);
        ArrayList<TextStyleSpec> itemFields = new ArrayList<>();
        itemFields.add(field("title"));
        template.setItemFields(itemFields);
        ArrayList<TextStyleSpec> headingFields = new ArrayList<>();
        headingFields.add(field("heading"));
        template.setHeadingFields(headingFields);
        chart.setTemplateJson(template);
        // Heading data is one list of pairs; item data is a list of rows, each its own list of
        // pairs, here one row with title One.
        ArrayList<ItemData> heading = new ArrayList<>();
        heading.add(value("heading", "Sales"));
        chart.setHeadingData(heading);
        ArrayList<ItemData> row = new ArrayList<>();
        row.add(value("title", "One"));
        ArrayList<ArrayList<ItemData>> rows = new ArrayList<>();
        rows.add(row);
        chart.setItemData(rows);
        ArrayList<StickerData2> charts = new ArrayList<>();
        charts.add(chart);
        card.getJsonListObjArrayList().get(0).setInfographicJson(charts);

        id = EditorTestSupport.save(card);
        editor = EditorTestSupport.openSavedDesign(id);
        page = EditorTestSupport.page(editor);
        // Polls up to 300 times, 10 ms apart, until the chart sticker is on the page; on timeout
        // chart() stays null and the test fails at its first use in chartTab.
        for (int i = 0; i < 300 && chart() == null; i++) {
            Thread.sleep(10);
            EditorTestSupport.idle();
        }
    }

    /**
     * First StickerDrawable of type 8 on the main sticker view, the type this test treats as a
     * chart; null until it loads.
     */
    private StickerDrawable chart() {
        for (StickerItem sticker : page.stickerView.getAllSticker()) {
            if (sticker instanceof StickerDrawable && sticker.getStickerType() == 8) {
                return (StickerDrawable) sticker;
            }
        }
        return null;
    }

    /**
     * Lays the view out 1000×1500 so its holders exist and can be found by adapter position.
     */
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1500);
    }

    /** Taps the chart on the page, then the chart panel's tab with this id. */
    private void chartTab(int tabId) {
        // Touches the chart's mapped centre, so the tap lands on it wherever it was placed; down
        // and up at the same point, 50 ms apart.
        PointF center = chart().getMappedCenterPoint();
        long now = SystemClock.uptimeMillis();
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, center.x, center.y, 0));
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, center.x, center.y, 0));
        EditorTestSupport.idle();
        // The chart panel is found in the activity's fragment manager by its full class name.
        MenuFragment panel = (MenuFragment) editor.getSupportFragmentManager().findFragmentByTag(MenuFragment.class.getName());
        assertNotNull("the chart panel opens", panel);
        layOut(panel.optionsList);
        // Menu items are matched on their OptionItem id rather than position; if two items shared
        // an id, both would be clicked.
        for (int i = 0; i < panel.menuItems.size(); i++) {
            if (((OptionItem) panel.menuItems.get(i)).getId() == tabId) {
                panel.optionsList.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        EditorTestSupport.idle();
    }

    /**
     * The edit sheet is tagged by simple class name, unlike the panels, which use the full name.
     */
    private InfographicEditSheet sheet() {
        Fragment sheet = editor.getSupportFragmentManager().findFragmentByTag(InfographicEditSheet.class.getSimpleName());
        assertNotNull("the chart's edit sheet opens", sheet);
        return (InfographicEditSheet) sheet;
    }

    /**
     * Saves the draft and returns the first chart of the first page of the saved card.
     */
    private StickerData2 saveDraft() {
        return EditorTestSupport.saveDraft(editor).getJsonListObjArrayList().get(0).getInfographicJson().get(0);
    }

    @Test
    public void headingTabRenamesTheChartHeading() {
        // The drawable before the edit; assertNotSame later shows the chart got a new drawable
        // object after its heading changed.
        Drawable before = chart().getDrawable();
        chartTab(3);
        HeadingFragment heading = sheet().headingFragment;
        assertEquals("the sheet opens on the chart's heading", "Sales", heading.headingData.get(0).getValue());
        layOut(heading.recyclerView);
        // The first row's text box, which the heading fragment shows with the chart's heading
        // value.
        EditText input = heading.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(com.infographicmaker.R.id.etInputText);
        input.setText("Revenue");
        heading.saveButton.performClick();
        EditorTestSupport.idle();
        assertEquals("Revenue", chart().getHeadingData().get(0).getValue());
        assertNotSame("the chart is drawn again", before, chart().getDrawable());

        StickerData2 saved = saveDraft();
        assertEquals("Revenue", saved.getHeadingData().get(0).getValue());
        assertEquals("bars", saved.getTemplateJson().getName());
    }

    @Test
    public void colourTabRecoloursTheChart() {
        chartTab(5);
        // The colour tab's palette grid inside the edit sheet.
        ColorPaletteFragment colours = sheet().colorFragment;
        RecyclerView grid = colours.recyclerView;
        layOut(grid);
        int position = -1;
        // The grid's entries come from SvgChartUtils.cache; this finds the adapter position of
        // palette id 2, the last match winning, and stays -1 when none is found.
        for (int i = 0; i < SvgChartUtils.cache.size(); i++) {
            Integer paletteId = ((TemplateItem) SvgChartUtils.cache.get(i)).getId();
            if (paletteId != null && paletteId == 2) {
                position = i;
            }
        }
        ((BindingViewHolder) grid.findViewHolderForAdapterPosition(position)).binding.card.performClick();
        EditorTestSupport.idle();
        // The chart keeps the palette as an Integer id, and the draft saves the same id.
        assertEquals(Integer.valueOf(2), chart().getPaletteId());

        assertEquals(Integer.valueOf(2), saveDraft().getPaletteId());
    }

    @Test
    public void itemsTabRewritesAChartRow() {
        chartTab(2);
        FieldEditor items = sheet().editFragment;
        // The row list lives in the items fragment's own view.
        RecyclerView rows = items.getView().findViewById(com.infographicmaker.R.id.rvItemData);
        layOut(rows);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("the sheet lists the chart's rows", "One", ((TextView) row.findViewById(com.infographicmaker.R.id.txtItemHeading)).getText().toString());
        // Clicking a row opens AddItemBottomSheet in the items fragment's child manager; the test
        // edits its first input.
        row.performClick();
        EditorTestSupport.idle();
        AddItemBottomSheet itemSheet = (AddItemBottomSheet) items.getChildFragmentManager().findFragmentByTag(AddItemBottomSheet.class.getName());
        layOut(itemSheet.fieldRecyclerView);
        EditText input = itemSheet.fieldRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(com.infographicmaker.R.id.etInputText);
        input.setText("Two");
        itemSheet.saveButton.performClick();
        EditorTestSupport.idle();
        // Row 0, field 0 of the chart now holds the typed value in place of One.
        assertEquals("Two", chart().getItemData().get(0).get(0).getValue());

        assertEquals("Two", saveDraft().getItemData().get(0).get(0).getValue());
    }

    @Test
    public void itemsTabAddsAChartRowAndDragsItFirst() {
        chartTab(2);
        FieldEditor items = sheet().editFragment;
        // The add button opens the same item sheet with no row yet; saving appends the new row at
        // index 1.
        items.addButton.performClick();
        EditorTestSupport.idle();
        AddItemBottomSheet itemSheet = (AddItemBottomSheet) items.getChildFragmentManager().findFragmentByTag(AddItemBottomSheet.class.getName());
        layOut(itemSheet.fieldRecyclerView);
        ((EditText) itemSheet.fieldRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(com.infographicmaker.R.id.etInputText)).setText("Two");
        itemSheet.saveButton.performClick();
        EditorTestSupport.idle();
        assertEquals(2, chart().getItemData().size());
        assertEquals("Two", chart().getItemData().get(1).get(0).getValue());

        // The new row's handle is pressed and the row dragged over the first one, then let go.
        RecyclerView rows = items.getView().findViewById(com.infographicmaker.R.id.rvItemData);
        layOut(rows);
        // The drag is driven by hand: a down on the second row's handle, then the touch helper's
        // callback moves that holder over the first and releases it, after which the test expects
        // the chart's rows in the new order.
        RecyclerView.ViewHolder second = rows.findViewHolderForAdapterPosition(1);
        long now = SystemClock.uptimeMillis();
        second.itemView.findViewById(com.infographicmaker.R.id.imgItemDrag).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        TouchCallbackWrapper drag = ((PageItemTouchHelper) items.itemTouchHelper).callbackWrapper;
        drag.onMove(second, rows.findViewHolderForAdapterPosition(0));
        drag.onItemReleased(rows, second);
        EditorTestSupport.idle();
        assertEquals("Two", chart().getItemData().get(0).get(0).getValue());

        assertEquals("Two", saveDraft().getItemData().get(0).get(0).getValue());
    }

    @Test
    public void layoutTabGivesTheChartAnotherLayout() {
        chartTab(4);
        // The layout option opens SmartViewSheet in the activity, with SvgSmartViewFragment in its
        // child manager.
        SmartViewSheet layouts = (SmartViewSheet) editor.getSupportFragmentManager().findFragmentByTag(SmartViewSheet.class.getName());
        assertNotNull("the layouts sheet opens", layouts);
        SvgSmartViewFragment smartView = (SvgSmartViewFragment) layouts.getChildFragmentManager().findFragmentByTag(SvgSmartViewFragment.class.getName());
        // A picked layout comes back to the smart view as its JSON.
        StickerData2 picked = new StickerData2();
        picked.setTemplateJson(new TemplateJson());
        picked.getTemplateJson().setName("timeline");
        picked.getTemplateJson().setShapeList(new HashMap<>());
        // The pick is handed straight to onActivityResult with request code 1122, RESULT_OK and
        // the picked sticker serialised by Gson under EXTRA_SVG_SMART_VIEW_JSON.
        smartView.onActivityResult(1122, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("EXTRA_SVG_SMART_VIEW_JSON", new com.google.gson.Gson().toJson(picked)));
        EditorTestSupport.idle();
        // The picked template had no item fields, yet the chart ends with the old title field and
        // its row, so the chart's fields and data are carried over into the new layout.
        assertEquals("timeline", chart().getTemplateJson().getName());
        assertEquals("the chart keeps its rows", "title", chart().getTemplateJson().getItemFields().get(0).getKey());

        StickerData2 saved = saveDraft();
        assertEquals("timeline", saved.getTemplateJson().getName());
        assertEquals("One", saved.getItemData().get(0).get(0).getValue());
    }
}
