/*
 * Handles a successful font-list response for a FontFragment and makes sure every listed font file
 * ends up at rootPath/catalogId/fontFile. The fragment's fontList is refilled and its download
 * bookkeeping reset. Each font is then found already present, moved over from fontsLocalPath, or
 * downloaded with PRDownloader. Fonts satisfied locally report 100 percent progress and success
 * and record their path at once; downloads report through listeners bound to the fragment. A
 * detached fragment, or an empty or missing list, calls onResponseFailed(true) instead.
 */
package unnamed;

import com.android.volley.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class FontResponseListener implements Response.Listener {

    public final FontFragment owner;

    public FontResponseListener(FontFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onResponse(Object response) {


        FontListResponse fontListResponse = (FontListResponse) response;
        FontFragment fragment = this.owner;

        // The request may complete after the fragment's activity is gone or the fragment has been
        // removed; in that case nothing is touched except the failure callback.
        if (AppUtils.isContextValid(fragment.baseActivity) && fragment.isAdded()) {

            if (fontListResponse.getData() != null && fontListResponse.getData().getFontList() != null && fontListResponse.getData().getFontList().size() > 0) {
                ArrayList<FontItem> fontItems = fontListResponse.getData().getFontList();
                ArrayList fonts = fragment.fontList;

                // Cleared and refilled in place, so anything holding this same list sees the new
                // fonts; a null fontList is left null.
                if (fonts != null) {
                    fonts.clear();
                    fonts.addAll((Collection) fontItems);
                }
                // Bookkeeping is reset before any font is handled, and totalCount counts every
                // listed font, including ones later skipped.
                fragment.downloadedFonts.clear();
                fragment.downloadedCount = 0;
                fragment.failedCount = 0;
                fragment.totalCount = fontItems.size();
                Iterator iterator = fontItems.iterator();

                while (iterator.hasNext()) {
                    FontItem fontItem = (FontItem) iterator.next();
                    int catalogId = fontItem.getCatalogId();
                    String fontUrl = fontItem.getFontUrl();
                    String fontFile = fontItem.getFontFile();

                    // With no fileManager, no font is checked, moved or downloaded.
                    if (fragment.fileManager != null) {
                        // Only spaces are encoded; for example, "My Font.ttf" becomes
                        // "My%20Font.ttf".
                        String replace = fontUrl.replace(" ", "%20");

                        String catalogFolder = AppConfig.rootPath + "/" + catalogId;
                        // A fontFile that resolves outside its catalog folder, such as "../x.ttf",
                        // is skipped.
                        if (!isInsideFolder(catalogFolder, fontFile)) {
                            DebugLog.log();
                            continue;
                        }
                        fragment.fileManager.getClass();
                        // The folder is created before the checks, so both the move and the
                        // download have a destination.
                        FileManager.createDirectory(catalogFolder);

                        FileManager fileManager = fragment.fileManager;
                        String filePath = catalogFolder + "/" + fontFile;
                        fileManager.getClass();
                        boolean exists = FileManager.fileExists(filePath);

                        DebugLog.log();
                        DebugLog.log();
                        DebugLog.log();
                        DebugLog.log();

                        if (!exists) {
                            FileManager fileManager1 = fragment.fileManager;
                            String fontRedeemFolder = AppConfig.fontsLocalPath;


                            fileManager1.getClass();
                            // The fallback location is searched only when it exists as a
                            // directory.
                            boolean redeemFolderExists = FileManager.directoryExists(fontRedeemFolder);
                            if (redeemFolderExists) {

                                // If not, check if there is a fallback font file
                                FileManager fileManager2 = fragment.fileManager;
                                String fallbackFilePath = AppConfig.fontsLocalPath + "/" + fontFile;
                                fileManager2.getClass();
                                boolean fallbackFileExists = FileManager.fileExists(fallbackFilePath);

                                if (fallbackFileExists) {
                                    // If the fallback file exists, move it to the target directory
                                    FileManager fileManager3 = fragment.fileManager;
                                    StringBuilder stringBuilder = new StringBuilder();
                                    String sourcePath = MiscUtils.appendAll(AppConfig.fontsLocalPath, "/", fontFile, stringBuilder);
                                    String destinationPath = catalogFolder + "/" + fontFile;
                                    fileManager3.getClass();
                                    // Copying and then deleting makes this a move; if the copy
                                    // fails, the source is kept.
                                    boolean copySuccess = FileManager.copyFile(sourcePath, destinationPath);
                                    if (copySuccess) {
                                        // Delete the original file after copying
                                        File originalFile = new File(sourcePath);
                                        originalFile.delete();
                                    }

                                    // Verify if the file is now present in the target directory
                                    FileManager fileManager4 = fragment.fileManager;
                                    String finalFilePath = catalogFolder + "/" + fontFile;
                                    fileManager4.getClass();
                                    // Presence is checked again whatever the copy returned; if the
                                    // file is still missing, the loop falls through to a normal
                                    // download.
                                    boolean finalFileExists = FileManager.fileExists(finalFilePath);
                                    if (finalFileExists) {
                                        DebugLog.log();
                                        fragment.updateProgress(100);
                                        fragment.onFontDownloaded(true);
                                        // The path recorded is the destination path in the
                                        // catalog folder.
                                        fragment.downloadedFonts.add(FileUtils.normalizePath(finalFilePath));
                                        continue;
                                    }
                                    DebugLog.log();
                                }
                            }

                            // Downloads the encoded URL into the catalog folder under the name
                            // fontFile. Start and pause go to RetryBinding codes 29 and 28, while
                            // progress and the final result go to the fragment.
                            com.downloader.request.DownloadRequest downloadTaskBuilder = com.downloader.PRDownloader.download(replace, catalogFolder, fontFile).build();

                            downloadTaskBuilder.setOnStartOrResumeListener(new RetryBinding(29));
                            downloadTaskBuilder.setOnPauseListener(new RetryBinding(28));
                            downloadTaskBuilder.setOnProgressListener(new FontProgressListener(fragment));
                            downloadTaskBuilder.start(new FontDownloadListener(fragment, catalogFolder, fontFile, 25, false));
                        } else {
                            // An existing file is recorded the same way as a moved one.
                            fragment.downloadedFonts.add(FileUtils.normalizePath(catalogFolder + "/" + fontFile));
                            DebugLog.log();
                            fragment.updateProgress(100);
                            fragment.onFontDownloaded(true);
                        }
                    }
                }
            } else {
                fragment.onResponseFailed(true);
            }
        } else {
            fragment.onResponseFailed(true);
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the comparison. The target must lie
     * strictly below base plus a separator. With folder "/r/5", the file "../6/a.ttf" gives
     * "/r/6/a.ttf" and fails, and an empty name gives "/r/5" itself and also fails. An IOException
     * counts as outside.
     */
    private static boolean isInsideFolder(String folder, String fileName) {
        try {
            String base = new File(folder).getCanonicalPath();
            String target = new File(folder + "/" + fileName).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
