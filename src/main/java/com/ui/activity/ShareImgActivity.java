package com.ui.activity;

import com.bumptech.glide.Priority;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.infographicmaker.R;
import com.karumi.dexter.Dexter;
import com.ui.BusinessCardApplication;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import unnamed.AdManager;
import unnamed.AdPosition;
import unnamed.AppStateManager;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CardItem;
import unnamed.ClickHandler4;
import unnamed.AlertDialogFragment;
import unnamed.ConsentCallback;
import unnamed.DelayedAction;
import unnamed.DispatchHelper;
import unnamed.DrawableLoadListener;
import unnamed.EditorHolder;
import unnamed.FileManager;
import unnamed.FileUtils;
import unnamed.ImageTransform;
import unnamed.DesignItem;
import unnamed.KeyListener;
import unnamed.LoadCallback;
import unnamed.MiscUtils;
import unnamed.MultiTypeCallback;
import unnamed.PermissionResultListener;
import unnamed.PdfPrintAdapter;
import unnamed.RateDialogBuilder;
import unnamed.RateDialogStyle;
import unnamed.RatingDialog;
import unnamed.SampleItem;
import unnamed.ScanListener;
import unnamed.ShareBinding;
import unnamed.ApiConstants;

public class ShareImgActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so every instance shares it, and onDestroy sets it to null for the whole class, not
     * just for this screen.
     */
    public static String TAG = "ShareImgActivity";
    /**
     * Filled once in onCreate from the design items of templateData. Its first element sets the
     * preview's aspect ratio, and each element adds at most one entry to filePaths.
     */
    public final ArrayList previewList = new ArrayList<>();
    /**
     * Holds one path per design item, taking the saved file path before the sample image. Items
     * with neither are skipped, so an index here can stop matching the same index in previewList.
     * Sharing uses this list, and the second pass of saveImagesToStorage pairs it by index with
     * the files it is given.
     */
    public final ArrayList filePaths = new ArrayList<>();
    public ShareBinding binding;
    /**
     * Comes from the "img_path" extra. It is the single image shown in the preview and used for
     * printing when no PDF is present.
     */
    public String imagePath = null;
    /**
     * A non-empty value switches the screen to PDF mode. In that mode, share, print and preview
     * tap all work on this path rather than on the images.
     */
    public String pdfPath = null;
    public String fileType = "";
    public String fileWidthHeight = "";
    public String fileSizeText = "";
    /**
     * Byte count from the "file_size" extra, 0 when absent. onCreate turns it into fileSizeText.
     */
    public long fileSize = 0;
    /**
     * Passed on to FullScreenActivity when the preview is tapped, and reset to 0 in onDestroy.
     */
    public int orientation = ApiConstants.DEFAULT_ORIENTATION;
    /**
     * Created in onCreate with the application context. The print branch creates it again, with
     * the activity, if it is null.
     */
    public AppStateManager imageLoader;
    public DispatchHelper dbHelper;
    public FileManager fileHelper;
    /**
     * loading becomes true when a preview load starts, and onResume calls scheduleRefresh while it
     * is still true. clickable is cleared before each share, print or rate action so a second tap
     * is ignored, and a delayed action is posted 800 ms later.
     */
    public boolean loading = false, clickable = true;
    /**
     * rateShownOnResume stops onResume from showing its rating dialog again. Both resumeFlag and
     * rateShownOnResume are cleared together when resumeFlag is set at a resume.
     */
    public boolean rateShownOnResume = false;
    public boolean resumeFlag = false;
    /**
     * Set the first time the rate button opens a dialog. It blocks both the button dialog and the
     * onResume dialog afterwards.
     */
    public boolean rateDialogShown = false;
    /**
     * Created lazily by getHandler and set to null in onDestroy.
     */
    public Handler handler;
    /**
     * The base context captured in attachBaseContext. The print path and the media scan use it
     * rather than the activity itself.
     */
    public Context context;
    public Gson gson;
    public float imageWidth;
    /**
     * The card loaded from the database by reEditId. It stays null when no id was passed or no
     * card matched.
     */
    public CardItem templateData = null;
    /**
     * -1 means no "re_edit_id" extra, and then no database lookup is done.
     */
    public int reEditId = -1;
    // Premium state seen at creation; when it turns premium later, the images are saved again without watermark
    public boolean premiumAtStart = false;
    /**
     * True only when the user was not ad-free at creation. onResume consumes it once, when the
     * state turns ad-free, and saves the images again.
     */
    public boolean pendingWatermarkRemoval = false;

    /**
     * Builds the permission dialog with a go-to-settings button and a cancel button, and shows it
     * only while the activity is still valid. The check runs again just before building the
     * Dialog, and a null result from onCreateDialog is silently skipped.
     */
    public static void showPermissionDeniedDialog(ShareImgActivity shareImgActivity) {
        if (AppUtils.isContextValid(shareImgActivity)) {
            AlertDialogFragment dialogCompat = AlertDialogFragment.newDialogWithButtons(shareImgActivity.getString(R.string.need_permission_title), shareImgActivity.getString(R.string.need_permission_message), shareImgActivity.getString(R.string.goto_settings), shareImgActivity.getString(R.string.capital_cancel));
            // The click listener is a ClickHandler4 bound to this activity with the selector 6.
            dialogCompat.listener = new ClickHandler4(shareImgActivity, 6);

            if (AppUtils.isContextValid(shareImgActivity)) {
                // The Dialog is built straight from the fragment's onCreateDialog and shown on its
                // own, without going through a fragment manager.
                Dialog dialog = dialogCompat.onCreateDialog(shareImgActivity);
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Stored before super.attachBaseContext, so the field is set before any later lifecycle
        // code reads it.
        context = base;
        super.attachBaseContext(base);
    }

    /**
     * Created on the first call and bound to the looper of that calling thread. The share, print
     * and rate branches post their 800 ms delayed actions through it.
     */
    public final Handler getHandler() {
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }

    /**
     * Lazy creation. Every file operation here goes through this getter, so none of them depends
     * on onCreate having run getFileHelper first.
     */
    public final FileManager getFileHelper() {
        if (null == fileHelper)
            fileHelper = new FileManager(this);
        return fileHelper;
    }

    public final void scheduleRefresh() {
        try {
            Thread.currentThread().getStackTrace()[3].getMethodName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posts DelayedAction with selector 2 to a fresh Handler on the current thread's looper,
        // so it runs after the current callback such as onResume returns.
        new Handler().post(new DelayedAction(this, 2));
    }

    /**
     * Collects the images in watermarkDir and passes them to saveImagesToStorage. From API 34 it
     * saves at once with no runtime request; below that it asks Dexter first and hands
     * watermarkDir to PermissionResultListener.
     */
    public final void saveAfterPermissionCheck(String watermarkDir) {
        if (!AppUtils.isContextValid(this)) return;
        if (Build.VERSION.SDK_INT >= 34) {
            saveImagesToStorage(getFileHelper().getFilesFromFolder(watermarkDir));
            return;
        }
        ArrayList<String> permissions = new ArrayList<>();
        // Read access is requested on every version below 34. API 33 adds READ_MEDIA_IMAGES,
        // versions below 29 add WRITE_EXTERNAL_STORAGE, and 29 to 32 ask for read only.
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT == 33) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else if (Build.VERSION.SDK_INT < 29) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        Dexter.withContext(this)
                .withPermissions(permissions)
                .withListener(new PermissionResultListener(this, watermarkDir, 1))
                .withErrorListener(new MultiTypeCallback(23))
                .onSameThread()
                .check();
    }

    /**
     * Shows a placeholder and leaves loading false for a null or empty path. Otherwise it marks
     * loading and shows the progress bar before starting an immediate-priority load capped at 2048
     * pixels, with DrawableLoadListener as the callback.
     */
    public final void loadPreviewImage(String previewImagePath) {
        if (previewImagePath == null || previewImagePath.isEmpty()) {
            binding.templateView.setImageResource(R.drawable.app_img_loader);
            return;
        }
        try {
            Thread.currentThread().getStackTrace()[3].getMethodName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        loading = true;
        binding.progressBar.setVisibility(View.VISIBLE);
        // Ad-free users load through AppStateManager.loadImageSized at 2048 by 2048. Everyone else
        // loads through Glide with no disk cache, no animation and no transformation, so the file
        // is read fresh from storage each time.
        if (AppStateManager.getPendingList().isAdFree()) {
            imageLoader.loadImageSized(binding.templateView, previewImagePath, new DrawableLoadListener(this, 0), 2048, 2048, Priority.IMMEDIATE);
        } else {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this)
                    .load(previewImagePath)
                    .dontAnimate())
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .dontTransform())
                    .override(2048))
                    .listener(new DrawableLoadListener(this, 1))
                    .priority(Priority.IMMEDIATE))
                    .into(binding.templateView);
        }
    }

    /**
     * Saves the files of list in two passes and then, if every save succeeded, deletes the
     * watermark folder they were read from. Anything still needed from that folder must be used
     * before this returns.
     */
    public final void saveImagesToStorage(List list) {
        // Makes sure the preview is reloaded once at most, right after the first valid file is
        // copied.
        boolean previewImageLoaded = false;
        boolean saveFailed = false;
        // Destination folder for the first pass: the FileManager root path followed by
        // ROOT_FOLDER.
        String savePath = getFileHelper().getRootPath() + File.separator + BusinessCardApplication.ROOT_FOLDER;
        for (int i = 0; i < list.size(); i++) {
            // Null entries and entries that fail isValidFile are skipped in the first pass.
            if (list.get(i) != null && getFileHelper().isValidFile(((File) list.get(i)).getAbsolutePath())) {
                String tempSourcePath = ((File) list.get(i)).getAbsolutePath();
                String imageName = FileUtils.getFileNameWithoutExtension(tempSourcePath);
                // The target name is the source name with its extension removed. For example,
                // "/w/card.png" is copied to savePath + "/card".
                getFileHelper().copyFile(tempSourcePath, MiscUtils.newBuilder(savePath).append(File.separator).append(imageName).toString());
                if (!previewImageLoaded) {
                    // This reloads imagePath, not the file just copied.
                    loadPreviewImage(imagePath);
                    previewImageLoaded = true;
                }
            }
        }
        // The second pass pairs the file at index i with filePaths at index i. Indices where
        // filePaths has no non-empty entry are skipped, so a list longer than filePaths saves only
        // its first filePaths.size() files.
        for (int i = 0; i < list.size(); i++) {
            String tempSourcePath = ((File) list.get(i)).getAbsolutePath();
            if (filePaths != null && filePaths.size() > i
                    && filePaths.get(i) != null && ((String) filePaths.get(i)).length() > 0) {
                String savedFilePath = (String) filePaths.get(i);
                // Content URIs are resolved to a file path first, so the name and extension can be
                // cut from a plain path.
                if (savedFilePath.startsWith("content://")) {
                    savedFilePath = FileUtils.getPathFromUri(this, Uri.parse(savedFilePath));
                }
                String savedFilePathWithoutExt = FileUtils.getFileNameWithoutExtension(savedFilePath);
                String ext = savedFilePath.substring(savedFilePath.lastIndexOf(".") + 1, savedFilePath.length());
                String fileName = BusinessCardApplication.PREFIX_SAVED_IMG + System.currentTimeMillis();
                savedFilePath = savedFilePath.replace(savedFilePathWithoutExt + "." + ext, fileName + "." + ext);
                try {
                    // When the renamed target does not exist yet, ROOT_FOLDER is created so the
                    // copy below has a folder to land in.
                    if (!getFileHelper().fileExists(savedFilePath)) {
                        getFileHelper().createDirectory(BusinessCardApplication.ROOT_FOLDER);
                    }
                    // From API 29 the bytes of the temp file go through the MediaStore, and
                    // savedFilePath is not used for the write. Below 29 the file is copied to
                    // savedFilePath and then scanned so the gallery lists it.
                    if (Build.VERSION.SDK_INT >= 29) {
                        FileUtils.saveToMediaStore(this, FileUtils.readFile(tempSourcePath));
                    } else {
                        getFileHelper().copyFile(tempSourcePath, savedFilePath);
                        MediaScannerConnection.scanFile(context, new String[]{savedFilePath}, null,
                                new ScanListener(6));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure is recorded, but the loop goes on, so later files are still
                    // attempted.
                    saveFailed = true;
                }
            }
        }
        // On any failure, a toast is shown and the method returns before deleting the watermark
        // folder, which keeps the source files.
        if (saveFailed) {
            Toast.makeText(this, "Failed to save images.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only when no save threw. The watermark folder is removed, including the files in
        // list.
        String watermarkFolderPath = getFileHelper().getRootPath() + File.separator + BusinessCardApplication.FOLDER_SUCCESS_SCREEN_WATERMARK;
        if (getFileHelper().fileExists(watermarkFolderPath)) {
            getFileHelper().deleteFolder(watermarkFolderPath);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200123 is handled. It makes sure the watermark folder exists and then
        // runs the permission-checked save.
        if (requestCode == 200123) {
            String watermarkFolderPath = getFileHelper().getRootPath() + File.separator + BusinessCardApplication.FOLDER_SUCCESS_SCREEN_WATERMARK;
            if (!getFileHelper().fileExists(watermarkFolderPath)) {
                getFileHelper().createDirectory(watermarkFolderPath);
            }
            saveAfterPermissionCheck(watermarkFolderPath);
        }
    }

    @Override
    public final void onBackPressed() {
        // Reports RESULT_OK to the caller on back, the same as btnBack does.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Arrow-form cases do not fall through, so each view id runs exactly one block.
        switch (view.getId()) {
            case R.id.btnBack -> {
                setResult(RESULT_OK);
                finish();
            }
            case R.id.btnFb -> {
                if (clickable) {
                    clickable = false;
                    // With an empty filePaths, nothing is shared, but clickable is still cleared
                    // and the delayed action still posted.
                    if (filePaths != null && filePaths.size() > 0) {
                        // Shares every image in filePaths to one fixed target package.
                        AppUtils.shareImages(this, filePaths, "com.facebook.katana");
                    }
                    getHandler().postDelayed(new DelayedAction(this, 0), 800);
                }
            }
            case R.id.btnHome -> {
                Intent intent = new Intent(this, NEWBusinessCardMainActivity.class);
                intent.putExtra("come_from_share_image", true);
                // NEW_TASK together with CLEAR_TASK clears the current task before the main screen
                // starts, which removes this activity without calling finish.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("showDialog", 1);
                startActivity(intent);
            }
            case R.id.btnShare, R.id.btnTwitter, R.id.btnPinterest -> {
                if (clickable) {
                    clickable = false;
                    // A PDF always takes priority over images. One image is shared alone, and
                    // several go out together with no target package.
                    if (pdfPath != null && !pdfPath.isEmpty()) {
                        AppUtils.sharePdf(this, pdfPath);
                    } else if (filePaths != null && filePaths.size() > 0) {
                        if (filePaths.size() == 1) {
                            AppUtils.shareImage(this, (String) filePaths.get(0));
                        } else {
                            AppUtils.shareImages(this, filePaths, "");
                        }
                    }
                    getHandler().postDelayed(new DelayedAction(this, 1), 800);
                }
            }
            case R.id.btnPrint -> {
                if (clickable) {
                    clickable = false;
                    if (pdfPath != null && !pdfPath.isEmpty()) {
                        if (AppUtils.isContextValid(context)) {
                            // The PDF is printed only if it still exists. Content URIs are checked
                            // through the resolver and plain paths on the file system, and print
                            // errors are logged and dropped.
                            if (pdfPath != null && !pdfPath.isEmpty() && (pdfPath.startsWith("content://") ? FileUtils.isUriExists(this, Uri.parse(pdfPath)) : FileUtils.isFileExists(pdfPath))) {
                                try {
                                    PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
                                    // PdfPrintAdapter supplies the document to the system print
                                    // service with default attributes.
                                    printManager.print("Document", new PdfPrintAdapter(context, pdfPath), new PrintAttributes.Builder().build());
                                } catch (Exception e) {
                                    Objects.toString(e);
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        // The image print path needs imageLoader. It is null again after
                        // onDestroy, so it is rebuilt here when missing.
                        if (imageLoader == null) {
                            imageLoader = new AppStateManager(this);
                        }
                        if (imagePath != null && !imagePath.isEmpty()) {
                            if (AppStateManager.getPendingList().isAdFree()) {
                                // Content URIs are passed on unchanged and other paths are
                                // normalized first. Ad-free users load with transform 15 and
                                // callback 0; others load with transform 16 and callback 1.
                                imageLoader.loadUrlWithTransform(imagePath.startsWith("content://") ? imagePath : FileUtils.normalizePath(imagePath), new ImageTransform(15), new LoadCallback(this, 0), Priority.IMMEDIATE);
                            } else {
                                imageLoader.loadUrlWithOptions(imagePath.startsWith("content://") ? imagePath : FileUtils.normalizePath(imagePath), new ImageTransform(16), new LoadCallback(this, 1), Priority.IMMEDIATE);
                            }
                        } else {
                            try {
                                if (AppUtils.isContextValid(this))
                                    AppUtils.showSnackbarAnchored(this, binding.layoutFHostFront, binding.anchorView, "Coming Soon....");

                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    getHandler().postDelayed(new DelayedAction(this, 4), 800);
                }
            }
            case R.id.btnRate -> {
                if (clickable) {
                    clickable = false;
                    // rateDialogShown limits this to one dialog per activity instance, and it also
                    // stops the onResume dialog from appearing afterwards.
                    if (!rateDialogShown) {
                        rateDialogShown = true;
                        try {
                            RateDialogBuilder rateDialogBuilder = new RateDialogBuilder(this);
                            rateDialogBuilder.title = getString(R.string.app_name);
                            // forceShow is set and useSessionCount turned off, unlike the onResume
                            // dialog, which uses a session threshold of 3.
                            rateDialogBuilder.forceShow = true;
                            rateDialogBuilder.showPositiveButton = true;
                            rateDialogBuilder.cancelable = Boolean.TRUE;
                            rateDialogBuilder.showNegativeButton = true;
                            rateDialogBuilder.useSessionCount = false;
                            rateDialogBuilder.source = "share_rate";
                            // The store listing URL is built from this app's package name.
                            rateDialogBuilder.playStoreUrl = "http://play.google.com/store/apps/details?id=" + this.getPackageName();
                            rateDialogBuilder.listener = new ConsentCallback(this, 23);
                            RatingDialog ratingDialog = new RatingDialog(rateDialogBuilder.context, rateDialogBuilder);
                            if (AppUtils.isContextValid(this)) {
                                ratingDialog.showDialog(RateDialogStyle.BOTTOM_RATEING);
                            }
                            // The key listener is attached after showDialog, and it is attached
                            // even when the context check skipped showing the dialog.
                            ratingDialog.setOnKeyListener(new KeyListener(this, ratingDialog, 1));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    getHandler().postDelayed(new DelayedAction(this, 3), 800);
                }
            }
            case R.id.templateView -> {
                if (pdfPath != null && !pdfPath.isEmpty()) {
                    if (!pdfPath.isEmpty()) {
                        try {
                            // Content URIs are opened directly. Plain paths are wrapped by the
                            // FileProvider whose authority is the app package name plus
                            // ".provider". Both grant read access to the viewer, and a missing
                            // plain file opens nothing.
                            if (pdfPath.startsWith("content://")) {
                                Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                                pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                Uri pdfUri = Uri.parse(pdfPath);
                                pdfIntent.setDataAndType(pdfUri, "application/pdf");
                                pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                try {
                                    startActivity(pdfIntent);
                                } catch (ActivityNotFoundException e) {
                                    // No application available to view PDF
                                    Toast.makeText(this, "No application available to preview PDF.", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                File file = new File(pdfPath);
                                if (file.exists()) {
                                    Uri pdfUri = FileProvider.getUriForFile(this, getString(R.string.app_package_name) + ".provider", file);
                                    Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                                    pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    pdfIntent.setDataAndType(pdfUri, "application/pdf");
                                    pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    try {
                                        startActivity(pdfIntent);
                                    } catch (ActivityNotFoundException e) {
                                        Toast.makeText(this, "No application available to preview PDF.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Without a PDF, builds one SampleItem per design item for the full-screen
                    // viewer.
                    String thumbPrefix = AppStateManager.getPendingList().getPrefixUrl();
                    ArrayList arrayList = new ArrayList<>();
                    if (templateData != null && templateData.getJsonListObjArrayList() != null && templateData.getJsonListObjArrayList().size() > 0) {
                        for (DesignItem pdfFileObjects : templateData.getJsonListObjArrayList()) {
                            if (pdfFileObjects != null) {
                                String pdfPageImageURL = "";
                                // Offline items use only their sample image. Online items fall
                                // back to the thumbnail prefix plus "webp_original/" plus the webp
                                // name; for example, prefix "P/" and "a.webp" give
                                // "P/webp_original/a.webp".
                                if (pdfFileObjects.getIsOffline().intValue() == 1) {
                                    if (pdfFileObjects.getSampleImg() != null && !pdfFileObjects.getSampleImg().isEmpty()) {
                                        pdfPageImageURL = pdfFileObjects.getSampleImg();
                                    }
                                } else {
                                    if (pdfFileObjects.getSampleImg() != null && !pdfFileObjects.getSampleImg().isEmpty()) {
                                        pdfPageImageURL = pdfFileObjects.getSampleImg();
                                    } else if (thumbPrefix != null && !thumbPrefix.isEmpty() && pdfFileObjects.getWebpName() != null && !pdfFileObjects.getWebpName().isEmpty()) {
                                        pdfPageImageURL = MiscUtils.newBuilder(thumbPrefix).append("webp_original/").append(pdfFileObjects.getWebpName()).toString();
                                    }
                                }
                                // An item with no usable URL is still added with an empty image
                                // string and its width and height, so the pages stay in order.
                                SampleItem imageObj = new SampleItem();
                                imageObj.setSampleImage(pdfPageImageURL);
                                imageObj.setWidth(pdfFileObjects.getWidth());
                                imageObj.setHeight(pdfFileObjects.getHeight());
                                arrayList.add(imageObj);
                            }
                        }
                    }
                    Bundle bundle = new Bundle();
                    Intent slideImageIntent = new Intent(this, FullScreenActivity.class);
                    // The viewer also gets the preview image path and the orientation. The bundle
                    // extra is empty.
                    slideImageIntent.putExtra("preview_img_path_list", arrayList);
                    slideImageIntent.putExtra("bundle", bundle);
                    slideImageIntent.putExtra("orientation", orientation);
                    slideImageIntent.putExtra("img_path", imagePath);
                    startActivity(slideImageIntent);
                }
            }
            case R.id.layRemoveWaterMark -> {
                if (clickable) {
                    clickable = true;
                    // Users who are not ad-free are sent to BaseFragmentActivity with
                    // EXTRA_FRAGMENT_SIGNUP set to 2. Ad-free users just have the watermark banner
                    // hidden.
                    if (!AppStateManager.getPendingList().isAdFree()) {
                        Intent intent2 = new Intent(this, BaseFragmentActivity.class);
                        Bundle bundle2 = new Bundle();
                        intent2.putExtra("bundle", bundle2);
                        intent2.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                        startActivity(intent2);
                    } else {
                        if (binding.layRemoveWaterMark.getVisibility() != View.GONE) {
                            binding.layRemoveWaterMark.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The setup order matters: helpers and Gson first, then the layout, intent extras, card
        // lookup, path list, premium snapshot, aspect ratio, preview load, mode buttons, file
        // info, banner ad and click listeners.
        super.onCreate(savedInstanceState);
        Context applicationContext = getApplicationContext();
        // The loader holds the application context, not the activity.
        this.imageLoader = new AppStateManager(applicationContext);
        this.dbHelper = new DispatchHelper((Context) this);
        getFileHelper();
        if (gson == null) {
            // Gson is built to write NaN and infinite float values instead of rejecting them.
            gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
        }

        binding = ShareBinding.inflate(getLayoutInflater());
        RelativeLayout rootView = binding.getRoot();
        setContentView(rootView);
        if (getIntent() != null) {
            reEditId = getIntent().getIntExtra("re_edit_id", -1);
            imagePath = getIntent().getStringExtra("img_path");
            pdfPath = getIntent().getStringExtra("pdf_file_path");
            fileWidthHeight = getIntent().getStringExtra("file_width_height");
            fileType = getIntent().getStringExtra("file_type");
            fileSize = getIntent().getLongExtra("file_size", 0);

            CardItem templateDataObject = null;
            // The card is read from the database only when an id was passed.
            if (dbHelper != null && reEditId != -1) {
                templateDataObject = dbHelper.getCardById(reEditId);
            }
            templateData = templateDataObject;
            Objects.toString(templateData);
        }
        if (templateData != null && templateData.getJsonListObjArrayList() != null) {
            previewList.addAll(templateData.getJsonListObjArrayList());
        }
        if (previewList == null || previewList.size() <= 0) {
        } else {
            // Walks every design item and keeps the first non-empty path of each, save path before
            // sample image, in list order.
            Iterator<DesignItem> jsonListObjIterator = previewList.iterator();
            while (true) {
                if (!jsonListObjIterator.hasNext()) {
                    break;
                }
                DesignItem jsonListObj = jsonListObjIterator.next();
                if (jsonListObj != null) {
                    String editedImagePath = "";
                    if (jsonListObj.getSaveFilePath() != null && !jsonListObj.getSaveFilePath().isEmpty()) {
                        editedImagePath = jsonListObj.getSaveFilePath();
                    } else if (jsonListObj.getSampleImg() != null && !jsonListObj.getSampleImg().isEmpty()) {
                        editedImagePath = jsonListObj.getSampleImg();
                    }
                    if (editedImagePath != null && !editedImagePath.isEmpty()) {
                        filePaths.add(editedImagePath);
                    }
                }
            }
        }

        // This snapshot is what onResume compares against to detect a purchase made after the
        // screen opened.
        premiumAtStart = AppStateManager.getPendingList().isAdFree();
        if (premiumAtStart) {
            pendingWatermarkRemoval = false;
        } else {
            pendingWatermarkRemoval = true;
        }

        // Falls back to 16:9 at 1920 by 1080 when the first item is missing or has a zero side,
        // which also avoids dividing by zero. An item of 1080 by 1920 gives a ratio of 0.5625.
        if (previewList == null || previewList.size() <= 0 || previewList.get(0) == null || ((DesignItem) previewList.get(0)).getWidth() == 0 || ((DesignItem) previewList.get(0)).getHeight() == 0) {
            binding.layoutFHostFront.setAspectRatio(1.7777778f, 1920, 1080);
        } else {
            imageWidth = ((DesignItem) previewList.get(0)).getWidth();
            float imageHeight = ((DesignItem) previewList.get(0)).getHeight();
            binding.layoutFHostFront.setAspectRatio((imageWidth / imageHeight), imageWidth, imageHeight);
        }

        if (previewList != null && previewList.size() > 0) {
            previewList.size();
        }
        // The preview image is loaded in both modes, PDF included.
        loadPreviewImage(imagePath);
        // PDF mode hides the social buttons and shows print and the PDF marker. Image mode shows
        // print only when there is at most one file.
        if (pdfPath != null && !pdfPath.isEmpty()) {
            binding.layFb.setVisibility(View.GONE);
            binding.layPrint.setVisibility(View.VISIBLE);
            binding.layPinterest.setVisibility(View.GONE);
            binding.layTwitter.setVisibility(View.GONE);
            binding.imgpdf.setVisibility(View.VISIBLE);
        } else {
            if (filePaths != null && filePaths.size() > 1) {
                binding.layPrint.setVisibility(View.GONE);
            } else {
                binding.layPrint.setVisibility(View.VISIBLE);
            }
            binding.imgpdf.setVisibility(View.GONE);
        }

        // Uses decimal units with two decimals. For example, 512 bytes gives "0.51 KB" and
        // 2,500,000 bytes gives "2.50 MB". Sizes of 1e12 bytes or more leave fileSizeText empty.
        float size = fileSize;
        NumberFormat f = new DecimalFormat("0.00");
        if (size < 1E6F) {
            fileSizeText = f.format(size / 1000.0F) + " KB";
        } else if (size < 1E9F) {
            fileSizeText = f.format(size / 1E6F) + " MB";
        } else if (size < 1E12F) {
            fileSizeText = f.format(size / 1E9F) + " GB";
        }

        // The joined text always contains the separators, so the label is always set. For example:
        // "PNG - 1080x1920 px - 245.30 KB".
        String str = fileType + " - " + fileWidthHeight + " px - " + fileSizeText;
        if (!str.isEmpty()) {
            binding.fileInfo.setText(str);
        }

        // The banner ad is requested only for users who are not ad-free. onResume hides it once
        // they become ad-free.
        if (!AppStateManager.getPendingList().isAdFree()) {
            if (AppUtils.isContextValid(this)) {
                AdManager.getInstance().loadAdaptiveBannerAd((FrameLayout) binding.bannerAdView, this, AdPosition.TOP);
            }
        }

        // Every button, the preview and the watermark banner route to onClick, which tells them
        // apart by view id.
        binding.btnBack.setOnClickListener(this);
        binding.btnHome.setOnClickListener(this);
        binding.btnRate.setOnClickListener(this);
        binding.btnShare.setOnClickListener(this);
        binding.btnPrint.setOnClickListener(this);
        binding.btnFb.setOnClickListener(this);
        binding.btnTwitter.setOnClickListener(this);
        binding.btnPinterest.setOnClickListener(this);
        binding.templateView.setOnClickListener(this);
        binding.layRemoveWaterMark.setOnClickListener(this);
    }

    @Override
    public final void onDestroy() {
        // Clears references and flags after super.onDestroy. TAG is static, so nulling it affects
        // every instance.
        super.onDestroy();
        if (imageLoader != null) {
            imageLoader = null;
        }
        if (TAG != null) {
            TAG = null;
        }
        if (imagePath != null) {
            imagePath = null;
        }
        if (orientation != 0) {
            orientation = 0;
        }
        if (loading) {
            loading = false;
        }
        if (handler != null) {
            handler = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        // The watermark re-save runs before the UI refresh, so the saved files reflect the new
        // ad-free state.
        super.onResume();
        // Became premium since creation: save the images again without watermark
        if (!premiumAtStart && pendingWatermarkRemoval && AppStateManager.getPendingList().isAdFree()) {
            // Both flags change before the save starts, so a later resume cannot run the re-save
            // again.
            pendingWatermarkRemoval = false;
            premiumAtStart = true;
            String watermarkFolderPath = getFileHelper().getRootPath() + File.separator + BusinessCardApplication.FOLDER_SUCCESS_SCREEN_WATERMARK;
            if (!getFileHelper().fileExists(watermarkFolderPath)) {
                getFileHelper().createDirectory(watermarkFolderPath);
            }
            saveAfterPermissionCheck(watermarkFolderPath);
        }
        // A preview load still marked as running when the activity returns triggers
        // scheduleRefresh.
        if (loading) {
            scheduleRefresh();
        }
        if (AppStateManager.getPendingList().isAdFree()) {
            binding.bannerAdView.setVisibility(View.GONE);
        }
        // The watermark banner follows the current ad-free state on every resume, so a purchase
        // made elsewhere hides it.
        if (AppStateManager.getPendingList().isAdFree()) {
            if (binding.layRemoveWaterMark.getVisibility() != View.GONE) {
                binding.layRemoveWaterMark.setVisibility(View.GONE);
            }
        } else {
            if (binding.layRemoveWaterMark.getVisibility() != View.VISIBLE) {
                binding.layRemoveWaterMark.setVisibility(View.VISIBLE);
            }
        }

        // Skips the resume rating dialog once it has been shown or the rate button has already
        // opened one.
        if (rateShownOnResume || rateDialogShown) {
            return;
        }
        try {
            RateDialogBuilder rateDialogBuilder = new RateDialogBuilder(this);
            rateDialogBuilder.title = getString(R.string.app_name);
            rateDialogBuilder.showPositiveButton = true;
            rateDialogBuilder.cancelable = Boolean.TRUE;
            // This dialog uses the session count, with session 3 and threshold 3, where the button
            // dialog is forced.
            rateDialogBuilder.session = 3;
            rateDialogBuilder.useSessionCount = true;
            rateDialogBuilder.threshold = 3;
            rateDialogBuilder.showNegativeButton = true;
            rateDialogBuilder.source = "share_resume";
            rateDialogBuilder.playStoreUrl = "http://play.google.com/store/apps/details?id=" + this.getPackageName();
            rateDialogBuilder.listener = new EditorHolder(this, 3);
            RatingDialog ratingDialog = new RatingDialog(rateDialogBuilder.context, rateDialogBuilder);
            if (AppUtils.isContextValid(this)) {
                ratingDialog.showDialog(RateDialogStyle.BOTTOM_RATEING);
            }
            ratingDialog.setOnKeyListener(new KeyListener(this, ratingDialog, 0));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // When resumeFlag is set, it clears both flags so a later resume can offer the dialog
        // again. Otherwise it marks the dialog as shown for the rest of this activity.
        if (resumeFlag) {
            resumeFlag = false;
            rateShownOnResume = false;
            return;
        }
        rateShownOnResume = true;
    }
}
