package unnamed;

/**
 * One image of the gallery grid: its MediaStore id and file path.
 */
public class ImageEntry {
    public final long id;
    public final String path;

    public ImageEntry(long id, String path) {
        this.id = id;
        this.path = path;
    }
}
