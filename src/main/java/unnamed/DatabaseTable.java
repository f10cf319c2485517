package unnamed;

import android.content.ContentResolver;

/**
 * Each uriCode is distinct (1 to 7). Keep new codes unique so URI matching stays unambiguous.
 */
public enum DatabaseTable {

    /**
     * Table of users.
     */
    USER(1, "user_master"),

    /**
     * Table of PURCHASE_ITEM
     */
    PURCHASE_ITEM(2, "tbl_purchase_items"),

    /**
     * Table of PURCHASE_QUEUE
     */
    PURCHASE_QUEUE(3, "tbl_purchase_queue"),

    /**
     * Table of samples.
     */
    SAMPLE(4, "Tbl_sample_master"),

    /**
     * Sync history of the app.
     */
    SYNC(5, "sync_history"),

    /**
     * Table for re-edit data.
     */
    RE_EDIT(6,"tbl_re_edit"),

    /**
     * Table for Advertise data.
     */
    ADVERTISE(7,"tbl_advertise_master");

    /**
     * URI code of the table.
     */
    public int uriCode;
    /**
     * Base path of the table's URI.
     */
    public String uriBasePath;
    /**
     * Content type of the table.
     */
    public String contentType;

    /**
     * Enum constructor.
     *
     * @param uriCode     URI code of the table.
     * @param uriBasePath Base path of the table's URI.
     */
    DatabaseTable(int uriCode, String uriBasePath) {
        this.uriCode = uriCode;
        this.uriBasePath = uriBasePath;
        // Directory MIME type. For USER it is CURSOR_DIR_BASE_TYPE + "/" + "user_master".
        this.contentType = (ContentResolver.CURSOR_DIR_BASE_TYPE + "/").concat(uriBasePath);
    }
}
