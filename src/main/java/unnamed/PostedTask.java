package unnamed;

/**
 * Posted to the page's zoom layout once TaskRunnable kind 14 has sized it to the page; kind 3 then
 * fits the page in it (pan reset, zoom to the minimum, as ZoomRunnable mode 0).
 */
public final class PostedTask implements Runnable {
    public final TaskRunnable task;
    public final int kind;

    public PostedTask(TaskRunnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            StickerEditor page = (StickerEditor) ((ActionRunnable2) task.target).payload;
            new ZoomRunnable(page, 0).run();
        }
    }
}
