/*
 * Exports the editor's pages to PDF through a background task whose mode picks the work in each
 * step. In mode 0 the worker thread only picks a timestamped path in the app folder. The UI-thread
 * step then writes the PdfDocument there, reloads it with PDFBox and adds URI link annotations for
 * linked texts and stickers on each page. When the annotated page count matches the page adapter's
 * count, it starts a mode 2 task that saves the loaded PDDocument to public storage and shares it.
 * The fragment's activity, template, canvas view and callback are the state shared by all steps.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.PDPageTree;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ui.BusinessCardApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.Stack;

/**
 * The mode selects the work in each step. Mode 0 makes an app-folder PDF path, then writes a
 * PdfDocument and adds link annotations. Mode 1 saves the sample image and renders a PdfDocument.
 * Any other mode makes a public or MediaStore path, saves a PDDocument there and shares it. The
 * argument has to match that mode: a PdfDocument for 0 and 1, a PDDocument otherwise.
 */
public final class PdfExportTask extends AsyncTask {
   /**
    * Chosen at construction and read again in every callback, so one instance runs a single mode's
    * work in each step.
    */
   public final int mode;
   /**
    * The editor whose activity, template, canvas size and callback each step reads; its callback
    * is always cast to EditorFragment.
    */
   public final StickerEditor fragment;
   /**
    * Document handed to onPostExecute; it is cast to PdfDocument in modes 0 and 1 and to
    * PDDocument in any other mode.
    */
   public final Object argument;

   /**
    * Stores the three values only; nothing runs until execute is called.
    */
   public PdfExportTask(StickerEditor fragment, Object argument, final int mode) {
      this.mode = mode;
      this.fragment = fragment;
      this.argument = argument;
   }

   /**
    * Runs off the UI thread and returns a path string, or "" when no path could be made;
    * onPostExecute treats "" as nothing to write. The varargs array must be a Bitmap[] at runtime,
    * as in execute(new Bitmap[1]), or the cast below throws ClassCastException.
    */
   @Override
   public final Object doInBackground(Object[] input) {
      Object[] changeinput = input;
      String result = "";
      StickerEditor fr = this.fragment;
      int modeinput = this.mode;
      switch (modeinput) {

         case 0: {

            Bitmap[] params = (Bitmap[]) changeinput;
            // Seconds-resolution timestamp, so two exports in the same second get the same name,
            // and the existing file is removed before reuse.
            String filename_bitmap = new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault()).format(new Date());
            Bitmap bitmap = params[0];
            // The base name comes from the saved-image prefix and the timestamp; ".pdf" is
            // appended where the File is built.
            String fileName = DisplayUtils.joinPath(BusinessCardApplication.PREFIX_SAVED_IMG, filename_bitmap, new StringBuilder());
            Activity activity = fr.activity;
            String path = BusinessCardApplication.ROOT_FOLDER;
            String filePath;

            // Without a valid activity no folder can be resolved, so the result is "".
            if (AppUtils.isContextValid(activity)) {
               try {
                  // Any Throwable from resolving the folder or building the file is caught and
                  // turns into an empty path.
                  File file = new File(FileUtils.getFolderPath(activity, path) + File.separator + fileName + ".pdf");
                  // An older file with the same name is deleted so the later write starts from a
                  // fresh file.
                  if (file.exists()) {
                     boolean delete = file.exists();
                     file.delete();
                     boolean exists = file.exists();
                  }
                  // Only the path is returned; no bytes are written here, as the PdfDocument is
                  // written on the UI thread in onPostExecute.
                  filePath = file.getAbsolutePath();
               } catch (Throwable ex) {
                  ex.printStackTrace();
                  String message = ex.getMessage();
                  filePath = "";
               }
            } else {
               filePath = "";
            }

            // A null or empty path collapses to "", the single failure value onPostExecute checks
            // for.
            if (filePath != null && !filePath.isEmpty()) {
               result = filePath;
            } else {
               result = "";
            }

            break;
         }
         // Mode 1 makes no file; it only records a sample image for the template and always
         // returns "".
         case 1: {
            Bitmap[] params = (Bitmap[]) changeinput;
            new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault()).format(new Date());
            Bitmap bitmap = params[0];
            String path = BusinessCardApplication.PREFIX_SAVED_IMG;
            DesignItem item = fr.template;
            if (item != null) {
                // The saved image path is kept on the template, where the default mode's post step
                // reads it to attach to the share.
                String imgSavePath = fr.saveSampleImage(bitmap);
                item.setSampleImg(imgSavePath);
            }
            result = "";


            break;
         }
         // Reached for every mode other than 0 and 1, including the mode 2 task that mode 0 chains
         // to.
         default: {
            Bitmap[] params = (Bitmap[]) changeinput;
            String filename_bitmap = new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault()).format(new Date());
            // When chained from mode 0 the array is new Bitmap[1], so this bitmap is null.
            Bitmap bitmap = params[0];
            String fileName = DisplayUtils.joinPath(BusinessCardApplication.PREFIX_SAVED_IMG, filename_bitmap, new StringBuilder());
            Context context = fr.activity;
            String path = BusinessCardApplication.ROOT_FOLDER;
            String localTAG = StickerEditor.class.getSimpleName();
            String filePath;
            // Breaking out of this block jumps straight to the empty-path check below with
            // filePath set to "".
            label811: {
               if (AppUtils.isContextValid(context)) {
                  int version = Build.VERSION.SDK_INT;
                  // Starts as null; if the file lookup below throws, it stays null, which the
                  // later check treats like "".
                  filePath = null;
                  if (version < 29) {
                     try {
                        File file = new File(FileUtils.getPublicFolderPath(path) + File.separator + fileName + ".pdf");
                        if (file.exists()) {
                           boolean delete = file.exists();
                           file.delete();
                           boolean exists = file.exists();
                        }

                        filePath = file.getAbsolutePath();
                     } catch (Throwable ex) {
                        ex.printStackTrace();
                        String message = ex.getMessage();
                     }
                  } else if (AppUtils.isContextValid(context)) {
                     String mimeType = "application/pdf";
                     String bitmapPath = Environment.DIRECTORY_DOCUMENTS + File.separator + path;
                     String folderName = fileName + ".pdf";
                     ContentValues values = new ContentValues();
                     values.put("_display_name", folderName);
                     values.put("relative_path", bitmapPath);
                     values.put("mime_type", mimeType);
                     values.put("is_pending", 1);
                     ContentResolver resolver = context.getContentResolver();
                     // Every case where no volume is found ends with an empty path and no file.
                     Set volumeNames = MediaStore.getExternalVolumeNames(context);
                     if (volumeNames != null && !volumeNames.isEmpty()) {
                        ArrayList sortedVolumeNames = new ArrayList(volumeNames);
                        if (sortedVolumeNames.size() > 0) {
                           // Prefer the primary external volume, then any external one, then the first listed
                           String volumeName = "external_primary";
                           if (!sortedVolumeNames.contains("external_primary")) {
                              volumeName = "external";
                              if (!sortedVolumeNames.contains("external")) {
                                 volumeName = (String) sortedVolumeNames.get(0);
                              }
                           }

                           Uri collection;
                           // A null or empty volume name gives no collection, which leads to a
                           // null URI and an empty path below.
                           if (volumeName != null && !volumeName.isEmpty()) {
                              collection = MediaStore.Files.getContentUri(volumeName);
                           } else {
                              collection = null;
                           }

                           Uri fileUri;
                           if (resolver != null && collection != null) {
                              String contentAuthority = collection.getAuthority();
                              // A collection URI without an authority is reported to Crashlytics
                              // with debug info, and the export stops with an empty path.
                              if (contentAuthority == null || contentAuthority.isEmpty()) {
                                 String errorMsg = AppUtils.buildDebugInfo(localTAG, collection, values, "Uri hasn't Authenticate.");

                                 if (FirebaseCrashlytics.getInstance() != null) {
                                    FirebaseCrashlytics.getInstance().recordException(new Throwable(errorMsg));
                                 }

                                 filePath = "";
                                 break label811;
                              }

                              // insert returns null when the row could not be created, which
                              // leaves fileUri null and the path empty.
                              fileUri = resolver.insert(collection, values);
                              if (fileUri != null) {
                                 try {
                                    OutputStream outStream = resolver.openOutputStream(fileUri);
                                    if (outStream != null) {
                                       outStream.flush();
                                       outStream.close();
                                    }
                                 } catch (IOException ex) {
                                    ex.printStackTrace();
                                    String message = ex.getMessage();
                                 }
                              }
                           } else {
                              fileUri = null;
                           }

                           // Clearing is_pending publishes the entry so other apps and the share
                           // target can see it.
                           values.clear();
                           values.put("is_pending", 0);
                           if (resolver != null && fileUri != null) {
                              resolver.update(fileUri, values, null, null);
                              fileUri.toString();
                           }

                           if (fileUri != null) {
                              filePath = fileUri.toString();
                           } else {
                              filePath = "";
                           }
                        } else {
                           filePath = "";
                        }
                     } else {
                        filePath = "";
                     }
                  } else {
                     filePath = "";
                  }
               } else {
                  filePath = "";
               }
            }

            String str = filePath;
            // The sample image is saved only when a target path exists, so a failed path leaves
            // the template unchanged.
            if (str != null && !str.isEmpty()) {
               DesignItem template = fr.template;
               if (template != null) {
                  String imgSavePath = fr.saveSampleImage(bitmap);
                  template.setSampleImg(imgSavePath);
               }

               result = str;
            } else {
               result = "";
            }
         }
      }

      return result;
   }

   /**
    * Runs on the UI thread with the string doInBackground returned; in modes 0 and default, an
    * empty string means no write, no annotation and no share.
    */
   @Override
   public final void onPostExecute(Object value) {
      Object argument = this.argument;
      StickerEditor fr = this.fragment;
      int modeinput = this.mode;
      switch (modeinput) {

         case 0: {
            String filePathx = (String) value;
            super.onPostExecute(filePathx);
            if (filePathx != null && !filePathx.isEmpty()) {
               // A ClassCastException follows if a mode 0 task was built with anything but a
               // PdfDocument.
               PdfDocument document = (PdfDocument) argument;
               if (document != null) {
                  try {
                     if (filePathx.startsWith("content://")) {
                        Uri uri = Uri.parse(filePathx);
                        document.writeTo(fr.activity.getContentResolver().openOutputStream(uri));
                     } else {
                        File file = new File(filePathx);
                        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                           document.writeTo(fileOutputStream);
                        }
                     }
                  } catch (IOException ex) {
                     // On a write failure the document is closed, the progress bar is hidden and
                     // no annotation or share follows.
                     String message = ex.toString();
                     document.close();
                     if (fr.callback != null) {
                        ((EditorFragment) fr.callback).hideProgressBar();
                     }
                     return;
                  }
               }

               // The Android PdfDocument is closed here, since the file is reloaded below with
               // PDFBox for editing.
               if (document != null) {
                  document.close();
               }

               int outputWidth = fr.canvasView.getWidth();
               int outputHeight = fr.canvasView.getHeight();
               EditorCallback callback = fr.callback;
               if (callback != null) {
                  View view = fr.canvasView;
                  if (view != null) {
                     // The canvas size in pixels is the source space that link positions are
                     // scaled from; zero width or height skips annotation, as division by it would
                     // not give page coordinates.
                     float srcWidth = (float) view.getWidth();
                     float srcHeight = (float) fr.canvasView.getHeight();
                     EditorFragment m = (EditorFragment) callback;

                     // When any check fails, only the progress bar is hidden and no PDDocument is
                     // loaded.
                     if (!filePathx.isEmpty() && AppUtils.isContextValid(m.activity) && m.isAdded() && srcWidth > 0.0F && srcHeight > 0.0F) {
                        PDDocument pdfFile = null;
                        try {
                           if (filePathx.startsWith("content://")) {
                              pdfFile = PDDocument.load(m.activity.getContentResolver().openInputStream(Uri.parse(filePathx)));
                           } else {
                              File file = new File(filePathx);
                              pdfFile = PDDocument.load(file);
                           }

                           if (AppUtils.isContextValid(m.activity) && m.isAdded() && !filePathx.isEmpty()) {
                              // PDFBoxResourceLoader.init must run before PDFBox on Android uses
                              // its bundled resources; the metadata is filled in right after, on
                              // the loaded document.
                              PDFBoxResourceLoader.init(m.activity);
                              AppUtils.fillDocumentMetadata(m.activity, pdfFile, filePathx);
                           }

                           // Returns early when the catalog is missing, when there is no page
                           // adapter or when it has no pages.
                           if (pdfFile.getDocumentCatalog() == null) {
                              return;
                           }

                           PageAdapter pageAdapter = m.pageAdapter;
                           if (pageAdapter == null) {
                              return;
                           }

                           if (pageAdapter.fragments.size() <= 0) {
                              return;
                           }

                           pdfFile.getDocumentCatalog().getPages();
                           // Pages are walked in document order; count records how many were
                           // processed and is compared with the adapter's page count afterwards.
                           Iterator iterator = pdfFile.getDocumentCatalog().getPages().iterator();
                           int count = 0;

                           // Add a link annotation to each page for every text or sticker that carries a link
                           while (iterator.hasNext()) {
                              PDPage pdfFileContent = (PDPage) iterator.next();
                              // A content stream is opened per page before its links are added and
                              // closed once they are done.
                              PDPageContentStream contentStream = new PDPageContentStream(pdfFile, pdfFileContent, PDPageContentStream.AppendMode.PREPEND, false);

                              // Crop box width and height in PDF points; a (0,0)-(612,792) box
                              // gives 612 and 792. The variable named targetPageOriginY holds the
                              // height.
                              PDRectangle boundingBox = pdfFileContent.getCropBox();
                              float targetPageCropWidth = boundingBox.getUpperRightX() - boundingBox.getLowerLeftX();
                              PDRectangle boundingBox2 = pdfFileContent.getCropBox();
                              float targetPageOriginY = boundingBox2.getUpperRightY() - boundingBox2.getLowerLeftY();
                              PDPageTree pageTree = pdfFile.getDocumentCatalog().getPages();
                              // The page's index picks the DesignItem at the same position in
                              // pageList, so pageList must follow the PDF page order.
                              int refPathX = pageTree.indexOf(pdfFileContent);
                              ArrayList templateList = m.pageList;
                              if (templateList != null && templateList.size() > 0 && refPathX >= 0) {
                                 DesignItem itemInfo = (DesignItem) templateList.get(refPathX);
                                 if (itemInfo != null && itemInfo.getTextJson() != null && itemInfo.getTextJson().size() > 0) {
                                    Iterator<Text> textIterator = itemInfo.getTextJson().iterator();

                                    while (textIterator.hasNext()) {
                                       Text textJson = textIterator.next();
                                       textJson.getText();
                                       textJson.getLinkAdded();
                                       // Only texts marked as linked, with a non-empty link value,
                                       // get an annotation.
                                       if (textJson.getLinkAdded()) {
                                          StickerLinkJson linkJsonOne = textJson.getLinkJson();
                                          linkJsonOne.toString();

                                          if (!linkJsonOne.getLinkValue().isEmpty()) {
                                             PDAnnotation pdfLinkAnnotation = new PDAnnotationLink();
                                             COSDictionary refObjRect = pdfLinkAnnotation.getCOSObject();
                                             float refObjWidthPoints;
                                             float refObjHeightPoints;
                                             // Sizes are scaled by 72/300, and by four times that
                                             // when exportType is 2: a width of 300 gives 72
                                             // points, or 288 with exportType 2.
                                             if (m.exportType == 2) {
                                                refObjWidthPoints = linkJsonOne.getWidth() * 72.0F * 4.0F / 300.0F;
                                                refObjHeightPoints = linkJsonOne.getHeight() * 72.0F * 4.0F;
                                             } else {
                                                refObjWidthPoints = linkJsonOne.getWidth() * 72.0F / 300.0F;
                                                refObjHeightPoints = linkJsonOne.getHeight() * 72.0F;
                                             }

                                             // The divide by 300 for height is applied after the
                                             // branch, so both branches end up with the same
                                             // formula as the width.
                                             refObjHeightPoints /= 300.0F;
                                             // Positions scale from canvas pixels to page points:
                                             // xPos 540 on a 1080-pixel-wide canvas over a
                                             // 612-point page gives 306.
                                             float adjustedXPos = linkJsonOne.getxPos() * targetPageCropWidth / srcWidth;
                                             float adjustedYPos = linkJsonOne.getyPos() * targetPageOriginY / srcHeight;
                                             // The angle is rounded to whole degrees, and negative
                                             // values wrap into 0–360, so -30 becomes 330.
                                             int angle = Math.round((float) linkJsonOne.getAngle());
                                             float adjustedAngle = (float) angle;
                                             angle = (int) adjustedAngle;
                                             if (angle < 0) {
                                                angle = 360 - Math.abs(angle);
                                             }

                                             // Size of the rotated link area's bounding box
                                             float x;
                                             float y;
                                             // For 0–90 and 180–270 the box is cos·w + sin·h by
                                             // sin·w + cos·h; with w 72, h 36 and 30°, this gives
                                             // 80 by 67.
                                             if (angle >= 0 && angle <= 90 || angle >= 180 && angle <= 270) {
                                                double angleRadians = Math.toRadians(angle);
                                                x = Math.round(Math.cos(angleRadians) * refObjWidthPoints + Math.sin(angleRadians) * refObjHeightPoints);
                                                y = Math.round(refObjWidthPoints * Math.sin(angleRadians) + refObjHeightPoints * Math.cos(angleRadians));
                                             } else if ((angle <= 90 || angle >= 180) && (angle <= 270 || angle > 360)) {
                                                y = 0.0F;
                                                x = 0.0F;
                                             } else {
                                                // For 91–179 and 271–360 the angle is reduced by 90
                                                // and width and height swap roles; at 120° with w 72
                                                // and h 36, it gives 67 by 80.
                                                double angleRadians = Math.toRadians(angle - 90);
                                                x = Math.round(Math.cos(angleRadians) * refObjHeightPoints + Math.sin(angleRadians) * refObjWidthPoints);
                                                y = Math.round(refObjHeightPoints * Math.sin(angleRadians) + refObjWidthPoints * Math.cos(angleRadians));
                                             }

                                             // PDF y grows upward while canvas y grows downward,
                                             // so the lower-left y is page height minus yPos: 306
                                             // on a 792 page gives 486. abs is taken because cos
                                             // and sin turn negative in 180–270.
                                             PDRectangle rectangle = new PDRectangle(adjustedXPos, targetPageOriginY - adjustedYPos, Math.abs(x), Math.abs(y));
                                             refObjRect.setItem(COSName.RECT, rectangle.getCOSArray());
                                             // A URI action dictionary (/Type /Action, /S /URI)
                                             // that the viewer opens when the link area is
                                             // clicked.
                                             COSDictionary linkAction = new COSDictionary();
                                             linkAction.setName(COSName.TYPE, "Action");
                                             linkAction.setName(COSName.S, "URI");
                                             if (!linkJsonOne.getLinkValue().startsWith("https://") && !linkJsonOne.getLinkValue().startsWith("http://")) {
                                                String linkUri = linkJsonOne.getLinkPrefix() + linkJsonOne.getLinkValue();
                                                linkAction.setString(COSName.URI, linkUri);
                                             } else {
                                                String linkUri = linkJsonOne.getLinkValue();
                                                linkAction.setString(COSName.URI, linkUri);
                                             }

                                             refObjRect.setItem(COSName.A, linkAction);
                                             // The annotation is added to the page's list, so it
                                             // is written when the document is saved in the
                                             // chained task.
                                             pdfFileContent.getAnnotations().add(pdfLinkAnnotation);
                                          }
                                       }
                                    }
                                 }

                                 // Stickers get the same rectangle and action as texts, but their
                                 // size comes from the StickerConfig, while position and angle
                                 // come from its link data.
                                 if (itemInfo != null && itemInfo.getStickerJson() != null && itemInfo.getStickerJson().size() > 0) {
                                    Iterator<StickerConfig> stickerIterator = itemInfo.getStickerJson().iterator();

                                    while (stickerIterator.hasNext()) {
                                       StickerConfig refObjStickerJson = stickerIterator.next();
                                       refObjStickerJson.getLinkAdded();
                                       if (refObjStickerJson.getLinkAdded()) {
                                          StickerLinkJson linkJson = refObjStickerJson.getLinkJson();
                                          linkJson.toString();

                                          if (!linkJson.getLinkValue().isEmpty()) {
                                             PDAnnotation linkAnnot = new PDAnnotationLink();
                                             COSDictionary linkAnnotDict = linkAnnot.getCOSObject();
                                             float stickerWidthPoints;
                                             float stickerHeightPoints;
                                             if (m.exportType == 2) {
                                                stickerWidthPoints = refObjStickerJson.getWidth() * 72.0F * 4.0F / 300.0F;
                                                stickerHeightPoints = refObjStickerJson.getHeight() * 72.0F * 4.0F;
                                             } else {
                                                stickerWidthPoints = refObjStickerJson.getWidth() * 72.0F / 300.0F;
                                                stickerHeightPoints = refObjStickerJson.getHeight() * 72.0F;
                                             }

                                             stickerHeightPoints /= 300.0F;
                                             float linkRectX = linkJson.getxPos() * targetPageCropWidth / srcWidth;
                                             float linkRectY = linkJson.getyPos() * targetPageOriginY / srcHeight;
                                             int linkAngInt = Math.round((float) linkJson.getAngle());
                                             float linkAngIntFloat = (float) linkAngInt;
                                             linkAngInt = (int) linkAngIntFloat;
                                             if (linkAngInt < 0) {
                                                linkAngInt = 360 - Math.abs(linkAngInt);
                                             }

                                             float linkRectXEnd;
                                             float linkRectYEnd;
                                             if (linkAngInt >= 0 && linkAngInt <= 90 || linkAngInt >= 180 && linkAngInt <= 270) {
                                                double angleRadians = Math.toRadians(linkAngInt);
                                                linkRectXEnd = Math.round(Math.cos(angleRadians) * stickerWidthPoints + Math.sin(angleRadians) * stickerHeightPoints);
                                                linkRectYEnd = Math.round(stickerWidthPoints * Math.sin(angleRadians) + stickerHeightPoints * Math.cos(angleRadians));
                                             } else if ((linkAngInt <= 90 || linkAngInt >= 180) && (linkAngInt <= 270 || linkAngInt > 360)) {
                                                linkRectYEnd = 0.0F;
                                                linkRectXEnd = 0.0F;
                                             } else {
                                                double angleRadians = Math.toRadians(linkAngInt - 90);
                                                linkRectXEnd = Math.round(Math.cos(angleRadians) * stickerHeightPoints + Math.sin(angleRadians) * stickerWidthPoints);
                                                linkRectYEnd = Math.round(stickerHeightPoints * Math.sin(angleRadians) + Math.cos(angleRadians) * stickerWidthPoints);
                                             }

                                             PDRectangle rectangle = new PDRectangle(linkRectX, targetPageOriginY - linkRectY, Math.abs(linkRectXEnd), Math.abs(linkRectYEnd));
                                             linkAnnotDict.setItem(COSName.RECT, rectangle.getCOSArray());
                                             COSDictionary linkAction = new COSDictionary();
                                             linkAction.setName(COSName.TYPE, "Action");
                                             linkAction.setName(COSName.S, "URI");
                                             if (!linkJson.getLinkValue().startsWith("https://") && !linkJson.getLinkValue().startsWith("http://")) {
                                                String uri = linkJson.getLinkPrefix() + linkJson.getLinkValue();
                                                linkAction.setString(COSName.URI, uri);
                                             } else {
                                                String uri = linkJson.getLinkValue();
                                                linkAction.setString(COSName.URI, uri);
                                             }

                                             linkAnnotDict.setItem(COSName.A, linkAction);
                                             pdfFileContent.getAnnotations().add(linkAnnot);
                                          }
                                       }
                                    }
                                 }
                              }

                              contentStream.close();
                              ++count;
                           }

                           int sourcePageCount = m.pageAdapter.fragments.size();
                           // Only when every adapter page was processed does a mode 2 task take
                           // over the loaded PDDocument, via the first page's fragment; that task
                           // saves and closes it, so it is not closed here.
                           if (count == m.pageAdapter.fragments.size()) {
                              new PdfExportTask((StickerEditor) m.pageAdapter.getFragment(0), pdfFile, 2).execute(new Bitmap[1]);
                              return;
                           }

                           // Otherwise the PDDocument is closed and the progress bar hidden
                           // without saving.
                           closeQuietly(pdfFile);
                           m.hideProgressBar();
                        } catch (IOException ex) {
                           closeQuietly(pdfFile);
                           m.hideProgressBar();
                           ex.printStackTrace();
                        }
                     } else {
                        m.hideProgressBar();
                     }
                  }
               }
            }
            break;
         }
         case 1: {
            // doInBackground always returns "" in mode 1, so the value carries nothing; only the
            // PdfDocument argument is used.
            super.onPostExecute((String) value);
            PdfDocument document = (PdfDocument) argument;
            if (document != null) {
               EditorCallback callback = fr.callback;
               if (callback != null) {
                  EditorFragment m = (EditorFragment) callback;

                  // exportType 2 goes to renderPdfPage and every other type to renderPdfPageFast,
                  // both given the same document.
                  if (m.exportType == 2) {
                     m.renderPdfPage(document);
                  } else {
                     m.renderPdfPageFast(document);
                  }
               }
            }

            break;
         }
         default: {
            String filePathx = (String) value;
            super.onPostExecute(filePathx);
            if (filePathx != null && !filePathx.isEmpty()) {
               DesignItem itemInfo = fr.template;
               String sampleImg;
               // The sample image saved in doInBackground is passed on to the share; "" is used
               // when the template has none.
               if (itemInfo != null && itemInfo.getSampleImg() != null && !fr.template.getSampleImg().isEmpty()) {
                  fr.template.getSampleImg();
                  sampleImg = fr.template.getSampleImg();
               } else {
                  sampleImg = "";
               }

               // In the chained flow this is the annotated PDDocument from mode 0; a
               // ClassCastException follows if any other type was given.
               PDDocument pdfFile = (PDDocument) argument;
               if (pdfFile != null) {
                  try {
                     if (filePathx.startsWith("content://")) {
                        Uri fileUri = Uri.parse(filePathx);
                        pdfFile.save(fr.activity.getContentResolver().openOutputStream(fileUri));
                     } else {
                        File file = new File(filePathx);
                        FileOutputStream outputStream = new FileOutputStream(file);
                        pdfFile.save(outputStream);
                     }

                     // The PDDocument is closed after the save. If saving throws, it is closed
                     // there and nothing is shared.
                     pdfFile.close();
                  } catch (IOException ex) {
                     // On save failure the document is closed, the progress bar hidden and nothing
                     // is shared.
                     String message = ex.toString();
                     closeQuietly(pdfFile);
                     if (fr.callback != null) {
                        ((EditorFragment) fr.callback).hideProgressBar();
                     }
                     return;
                  }
               }

               // The file is shared only after a successful save, together with the sample image
               // path.
               EditorCallback callback = fr.callback;
               if (callback != null) {
                  ((EditorFragment) callback).shareFile(sampleImg, filePathx);
               }
            }
         }
      }
   }

   /**
    * Closes a PDDocument and ignores an IOException from closing; a null document is skipped, so
    * failure paths can call it whether or not loading succeeded.
    */
   private static void closeQuietly(PDDocument doc) {
      if (doc == null) {
         return;
      }
      try {
         doc.close();
      } catch (IOException ignored) {
      }
   }

   /**
    * Every mode only calls the superclass, so no set-up runs before the background work.
    */
   @Override
   public final void onPreExecute() {
      int modeinput = this.mode;

      switch (modeinput) {

         case 0:  {
            super.onPreExecute();
            break;
         }
         case 1: {
            super.onPreExecute();
            break;
         }
         default: {
            super.onPreExecute();
         }
      }
   }
}
