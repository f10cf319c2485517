package unnamed;

/**
 * A picture handed back by the gallery picker: the copy in the app's folder (path), the file it
 * came from when that is readable (originalPath, else the copy), and its name.
 */
public class PickedImage {
    public String path;
    public String originalPath;
    public String fallbackPath;
    public String name;

    public PickedImage(String path, String originalPath, String name) {
        this.path = path;
        this.fallbackPath = path;
        this.originalPath = originalPath != null ? originalPath : path;
        this.name = name;
    }
}
