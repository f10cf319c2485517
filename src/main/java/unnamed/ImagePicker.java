/*
 * Launches either the system picture chooser or the camera and turns the result into a list of
 * PickedImage. Whether it is a camera picker is fixed at construction. pickImage starts the
 * matching activity for result through the fragment when there is one, otherwise through the
 * activity; for the camera it first names the output file under folder(). The host must pass the
 * result Intent to handleResult. On a background thread that checks the camera file, or copies the
 * chosen picture into folder(), then reports to callback and listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The in-house gallery picker. A gallery picker (type 1) opens the system picture chooser with
 * request 3111; a camera picker (type 0 or 4222) opens the camera with request 4222 and writes to
 * outputPath. handleResult copies the picked picture into the app's folder and hands a PickedImage
 * to callback (or listener), off the main thread.
 */
public class ImagePicker {
    public static final int REQUEST_GALLERY = 3111;
    public static final int REQUEST_CAMERA = 4222;

    public final Activity activity;
    public final Fragment fragment;
    /**
     * True only for type 0 or REQUEST_CAMERA; any other type, including the 1 used by the
     * single-argument constructor, makes a gallery picker.
     */
    public final boolean camera;
    public PickerCallback callback;
    /** Receives the same result as callback, for callers of the listener form. */
    public ImagesPickedListener listener;
    public String outputPath;
    /**
     * Subfolder of the app's files directory that holds both camera shots and copied picks;
     * folder() creates it on demand.
     */
    public String folderName = "Pictures";
    public boolean generateThumbnails;
    public boolean generateMetadata;
    public boolean multipleSelection;
    public boolean cameraEnabled;
    public boolean cropEnabled;
    public boolean showCamera;
    public boolean showFolders;
    public boolean returnAfterFirst;
    public boolean showImageCount;

    public ImagePicker(Activity activity, int type) {
        this.activity = activity;
        this.fragment = null;
        this.camera = type == 0 || type == REQUEST_CAMERA;
    }

    public ImagePicker(Fragment fragment, int type) {
        // The activity is read once here, so the fragment must already be attached when the picker
        // is built.
        this.activity = fragment.getActivity();
        this.fragment = fragment;
        this.camera = type == 0 || type == REQUEST_CAMERA;
    }

    public ImagePicker(Fragment fragment) {
        this(fragment, 1);
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void start() {
        pickImage();
    }

    public void pickImages() {
        pickImage();
    }

    /** Opens the chooser or the camera; for the camera, returns the file it will write. */
    public String pickImage() {
        Intent intent;
        int request;
        if (camera) {
            // The millisecond timestamp gives each shot its own name, IMG_<millis>.jpg, so earlier
            // shots are not overwritten.
            File file = new File(folder(), "IMG_" + System.currentTimeMillis() + ".jpg");
            outputPath = file.getAbsolutePath();
            try {
                // The authority is the package name plus ".provider", so the manifest must declare
                // a FileProvider with that authority covering this folder; otherwise getUriForFile
                // throws, and the throw surfaces as a PickerException.
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                // The write grant lets the camera app write the photo into the app's own file.
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Throwable t) {
                throw new PickerException("Cannot open the camera", t);
            }
            request = REQUEST_CAMERA;
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            request = REQUEST_GALLERY;
        }
        if (fragment != null) {
            fragment.startActivityForResult(intent, request);
        } else {
            activity.startActivityForResult(intent, request);
        }
        // Only the camera knows its file in advance; a gallery pick's path is known only after
        // handleResult copies it.
        return camera ? outputPath : null;
    }

    /** Takes the chooser's or the camera's result and reports the picture to callback. */
    public void handleResult(Intent data) {
        // The Uri is read on the calling thread. For the camera the Intent is ignored, because the
        // photo is already at outputPath.
        final Uri uri = camera || data == null ? null : data.getData();
        // A plain new thread runs the work, so callback and listener are invoked off the main
        // thread and must post any UI work themselves.
        new Thread(() -> {
            ArrayList<PickedImage> items = new ArrayList<>();
            try {
                if (camera) {
                    // A missing or empty file means nothing was written, for example a cancelled
                    // shot; then an empty list is delivered, not an error.
                    if (outputPath != null && new File(outputPath).length() > 0) {
                        // The shot already sits in the app folder, so it serves as both the path
                        // and the original.
                        items.add(new PickedImage(outputPath, outputPath, new File(outputPath).getName()));
                    }
                } else if (uri != null) {
                    items.add(copy(uri));
                }
            } catch (Throwable t) {
                t.printStackTrace();
                if (callback != null) {
                    callback.onError();
                }
                if (listener != null) {
                    listener.onReset();
                }
                // Returning here keeps the success callbacks from also running after an error was
                // reported.
                return;
            }
            if (callback != null) {
                callback.onImagesChosen2(items);
            }
            if (listener != null) {
                listener.onImagesPicked(items);
            }
        }).start();
    }

    private File folder() {
        // getExternalFilesDir may return null when external storage is unavailable; the internal
        // files directory is used then.
        File dir = new File(activity.getExternalFilesDir(null) != null ? activity.getExternalFilesDir(null) : activity.getFilesDir(), folderName);
        // The result of mkdirs is not checked. If the folder can't be made, the later
        // FileOutputStream throws, and handleResult reports an error.
        dir.mkdirs();
        return dir;
    }

    private PickedImage copy(Uri uri) throws Exception {
        Context context = activity;
        String name = null;
        // A failed display-name query is swallowed; the fallback below supplies a name.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Throwable ignored) {
        }
        if (name == null) {
            // With no display name, the Uri's last path segment is used, or "image" when it has
            // none.
            name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "image";
        }
        // The millisecond prefix keeps two picks of the same file, such as cat.jpg, from
        // overwriting each other.
        File out = new File(folder(), System.currentTimeMillis() + "_" + name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        }
        // For file Uris the source path is kept as the original; for content Uris the copy itself
        // stands as the original.
        String original = "file".equals(uri.getScheme()) ? uri.getPath() : out.getAbsolutePath();
        return new PickedImage(out.getAbsolutePath(), original, name);
    }
}
