package unnamed;

/**
 * The URIs the in-house ads provider serves, with their MIME type.
 */
public enum ContentUriType {
    ADVERTISE("vnd.android.cursor.dir/vnd.obinhouseads.tbl_ob_ads_master"),
    UNKNOWN(null);

    public final String contentType;

    ContentUriType(String contentType) {
        this.contentType = contentType;
    }
}
