package unnamed;

/**
 * A picture handed back by the gallery picker: the copy in the app's folder (path), the file it
 * came from when that is readable (originalPath, else the copy), and its name.
 */
public class MediaItem2 {
    public String path;
    public String originalPath;
    public String fallbackPath;
    public String name;

    public MediaItem2(String path, String originalPath, String name) {
        this.path = path;
        this.fallbackPath = path;
        this.originalPath = originalPath != null ? originalPath : path;
        this.name = name;
    }
}
