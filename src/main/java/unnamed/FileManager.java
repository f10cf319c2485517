package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * App storage: the root folder under which the libraries keep their files.
 */
public final class FileManager {
    public final Context context;

    public FileManager(Context context) {
        this.context = context;
    }

    public String getRootPath() {
        return context.getFilesDir().getAbsolutePath();
    }

    public static boolean fileExists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    /**
     * Makes the folder and its parents; true when it is there afterwards.
     */
    public static boolean createDirectory(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean directoryExists(String path) {
        return new File(path).isDirectory();
    }

    public static boolean ensureDirectory(String path) {
        return createDirectory(path);
    }

    /**
     * Empties the folder: every file and subfolder in it is deleted, the folder itself stays.
     */
    public static void resetDirectory(String path) {
        File[] children = new File(path).listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    resetDirectory(child.getAbsolutePath());
                }
                child.delete();
            }
        }
    }

    /**
     * Whether an entry is at the path. The name is a reader's guess: the callers call it on a file
     * they have just downloaded and go on to use, so it leaves the file in place.
     */
    public static boolean removeEntry(String path) {
        return new File(path).exists();
    }

    /**
     * Copies the file; false when the source can't be read or the copy fails.
     */
    public static boolean copyFile(String source, String destination) {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The files (not folders) directly in the folder; empty when there is none.
     */
    public static java.util.ArrayList<File> getFilesFromFolder(String path) {
        java.util.ArrayList<File> files = new java.util.ArrayList<>();
        File[] children = new File(path).listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isFile()) {
                    files.add(child);
                }
            }
        }
        return files;
    }

    /**
     * True when the path names an existing, non-empty file.
     */
    public static boolean isValidFile(String path) {
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }

    /**
     * Deletes the folder with everything in it.
     */
    public static boolean deleteFolder(String path) {
        resetDirectory(path);
        return new File(path).delete();
    }

    /** file:// addresses (as the grids load them) of the picture files (png, jpg, jpeg, webp) directly in the folder; empty when none. */
    public java.util.ArrayList<String> listImages(String path) {
        java.util.ArrayList<String> images = new java.util.ArrayList<>();
        for (File file : getFilesFromFolder(path)) {
            String name = file.getName().toLowerCase(java.util.Locale.ROOT);
            if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".webp")) {
                images.add(FileUtils.normalizePath(file.getAbsolutePath()));
            }
        }
        return images;
    }
}
