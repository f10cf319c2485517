package unnamed;

import java.util.ArrayList;

/**
 * The Smart View sheet of the editor's toolbar: the picked chart layout goes onto the current page
 * as a new chart, in the middle, selected, and the sheet closes.
 */
public final class SmartViewDialogListener implements JsonCallback {
    public final EditorFragment host;
    public final SmartViewSheet dialog;

    public SmartViewDialogListener(EditorFragment host, SmartViewSheet dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void applyInfographicJson(String json) {
        if (host.isPagerReady()) {
            StickerEditor page = (StickerEditor) host.getCurrentFragment();
            StickerData2 chart = page.getGson().fromJson(json, StickerData2.class);
            // The layout's size is in page units; the page's chart loader places it in canvas pixels.
            chart.setWidth(chart.getWidth() * page.pageScale);
            chart.setHeight(chart.getHeight() * page.pageScale);
            chart.setXPos((page.scaleX - chart.getWidth()) / 2f);
            chart.setYPos((page.scaleY - chart.getHeight()) / 2f);
            ArrayList<StickerData2> charts = new ArrayList<>();
            charts.add(chart);
            // The loader numbers a chart in the page's list at its place in the list it is handed: first in both.
            page.template.getInfographicJson().add(0, chart);
            new DispatchRunnable4(13, page, charts).run();
            // The loader puts the chart on the canvas in a posted task: it is selected after that.
            page.stickerView.post(() -> {
                page.currentSticker = page.stickerView.stickers.get(page.stickerView.stickers.size() - 1);
                page.stickerView.currentSticker = page.currentSticker;
                page.updateLayers(chart, null, null, null, true, null, null);
                page.saveHistory();
            });
        }
        dialog.dismiss();
    }
}
