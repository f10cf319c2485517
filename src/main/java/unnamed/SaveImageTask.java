/*
 * Runs one of five save jobs for a StickerEditor, chosen by mode and applied in all three
 * AsyncTask callbacks. doInBackground compresses the Bitmap arguments to disk and returns a path
 * or URI string. onPostExecute then applies that string to the editor on the main thread,
 * reloading the image, applying a mask, advancing the page or finishing the activity. Modes 1 and
 * default also write the editor's template or sample image from the background thread. Mode 1
 * exports to the shared Pictures collection through MediaStore on API 29+, and as a plain file
 * plus media scan on older versions.
 */
package unnamed;

import com.bumptech.glide.Priority;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.karumi.dexter.R;
import com.ui.BusinessCardApplication;
import com.ui.view.sticker.StickerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

public final class SaveImageTask extends AsyncTask {
	/**
	 * Picks the branch in onPreExecute, doInBackground and onPostExecute; 0 to 3 have their own
	 * cases, and any other value takes the default cases.
	 */
	public final int mode;
	/**
	 * Editor whose activity, exportFormat and template are read in doInBackground, and whose views
	 * and callback are updated in onPostExecute.
	 */
	public final StickerEditor fragment;
	
	public SaveImageTask(StickerEditor gi, int i) {
		super();
		mode = i;
		fragment = gi;
	}
	
	@Override
	public final void onPostExecute(Object obj) {
		String samplePath = "";
		StickerEditor gk = fragment;
		switch(mode) {
			case 0: {
				String string = (String) obj;
				super.onPostExecute(string);
				gk.hideProgressBar();
				gk.isSaved = true;
				if (!string.startsWith("content://")) {
					string = FileUtils.normalizePath(string);
				}
				StickerView stickerView = gk.stickerView;
				// Loads the newly saved image back into the sticker view at immediate priority.
				gk.imageLoader.loadCenterCrop(string, new ImageLoadCallback(gk, stickerView, string), new ErrorCallback(7), Priority.IMMEDIATE);
				return;
			}
			case 1: {
				String string = (String) obj;
				super.onPostExecute(string);
				gk.hideProgressBar();
				// The EXIF step runs only while the activity is valid, the fragment is attached
				// and the export returned a non-empty string; the template and page updates below
				// run either way.
				if (AppUtils.isContextValid(gk.activity) && gk.isAdded() && string != null && !string.isEmpty()) {
					Context context = gk.activity;
					try {
						if (AppUtils.isContextValid(context) && !string.isEmpty()) {
							String filePath;
							if (string.startsWith("content://")) {
								ContentResolver contentResolver = context.getContentResolver();
								if (contentResolver != null) {
									// Resolve the content uri to the real file path
									Cursor cursor = contentResolver.query(Uri.parse(string), new String[]{"_data"}, null, null, null);
									if (cursor != null && cursor.moveToFirst()) {
										filePath = cursor.getString(0);
									} else {
										filePath = null;
									}
									if (cursor != null) {
										cursor.close();
									}
								} else {
									filePath = null;
								}
							} else {
								filePath = string;
							}
							if (filePath != null && !filePath.isEmpty()) {
								// Rewrites the saved file with its Make tag set to the app name.
								// Any throwable is only printed, so a failure here still lets the
								// page advance.
								ExifInterface exifEditor = new ExifInterface(filePath);
								exifEditor.setAttribute("Make", context.getString(R.string.app_name));
								exifEditor.saveAttributes();
							}
						}
					} catch (Throwable throwable) {
						throwable.printStackTrace();
					}
				}
				DesignItem template = gk.template;
				// samplePath stays "" unless the template holds a non-empty sample image, which
				// mode 1 of doInBackground sets after a successful export.
				if (template != null && template.getSampleImg() != null && !gk.template.getSampleImg().isEmpty()) {
					samplePath = gk.template.getSampleImg();
				}
				DesignItem pendingTemplate = gk.template;
				if (pendingTemplate != null) {
					// Stores the export result, which is "" when doInBackground failed.
					pendingTemplate.setSaveFilePath(string);
				}
				gk.updateSampleImage(samplePath);
				EditorCallback callback = gk.callback;
				if (callback != null) {
					((EditorFragment) callback).advancePage();
				}
				return;
			}
			case 2: {
				String string = (String) obj;
				super.onPostExecute(string);
				String uriString = FileUtils.normalizePath(string);
				StickerView stickerView = gk.stickerView;
				// Creates the loader on demand, since this mode can run before one exists.
				if (gk.imageLoader == null) {
					gk.imageLoader = new AppStateManager(gk.activity);
				}
				AppStateManager imageLoader = gk.imageLoader;
				if (imageLoader != null && uriString != null) {
					imageLoader.loadCenterCrop(uriString, new ImageLoadCallback(gk, stickerView, uriString), new ErrorCallback(14), Priority.IMMEDIATE);
				}
				// Leaves edit mode whether or not the image load was started.
				gk.exitEditMode();
				return;
			}
			case 3: {
				String string = (String) obj;
				super.onPostExecute(string);
				gk.hideProgressBar();
				StickerView stickerView = gk.stickerView;
				// Applies the mask only when the current sticker is a DrawableSticker.
				if (stickerView != null && stickerView.getCurrentSticker() != null && gk.stickerView.getCurrentSticker() instanceof DrawableSticker) {
					gk.stickerView.getCurrentSticker().setMaskImage(string);
					StickerView maskView = gk.stickerView;
					if (maskView.currentSticker != null) {
						Bitmap bitmap = BitmapFactory.decodeFile(string.replace("file://", ""));
						maskView.applyMask(bitmap, maskView.currentSticker);
						Bitmap maskBitmap = maskView.processMaskBitmap(bitmap);
						maskView.currentSticker.setMaskBitmap(maskBitmap);
					}
					if (gk.isShadowEnabled) {
						gk.stickerView.setStickerShadowEnable(true);
					}
					gk.updateSticker(7, gk.stickerView.getCurrentSticker());
				}
				gk.handleActiveMode();
				gk.refreshStickers();
				EditorCallback callback = gk.callback;
				if (callback != null) {
					EditorFragment host = (EditorFragment) callback;
					host.previewImage2.setVisibility(View.VISIBLE);
					host.helpIcon.setVisibility(View.VISIBLE);
					host.maskUndoButton.setVisibility(View.INVISIBLE);
					host.maskRedoButton.setVisibility(View.INVISIBLE);
				}
				StickerView currentView = gk.stickerView;
				// Touch is turned back on only when the current sticker is a frame sticker.
				if (currentView != null && currentView.getCurrentSticker() != null && gk.stickerView.getCurrentSticker().getStickerType() == StickerItem.FRAME_STICKER) {
					gk.stickerView.setTouchEnable(true);
				}
				return;
			}
			default: {
				// Reports completion to the host, then closes the activity if it is still valid
				// and the fragment is attached.
				super.onPostExecute((String) obj);
				gk.hideProgressBar();
				View saveProgressView = gk.saveProgressView;
				if (saveProgressView != null) {
					saveProgressView.setVisibility(View.GONE);
				}
				EditorCallback callback = gk.callback;
				if (callback != null) {
					((EditorFragment) callback).onSaveComplete();
				}
				if (AppUtils.isContextValid(gk.activity) && gk.isAdded()) {
					gk.activity.finish();
				}
				return;
			}
		}
	}

	/**
	 * Only mode 2 shows a progress bar before its background work; every other mode just calls
	 * super.
	 */
	@Override
	public final void onPreExecute() {
		switch(mode) {
			case 0:
				super.onPreExecute();
				return;
			case 1:
				super.onPreExecute();
				return;
			default:
				switch(mode) {
					case 2:
						super.onPreExecute();
						StickerEditor gk = fragment;
						gk.showProgressBar(gk.getString(com.infographicmaker.R.string.please_wait));
						return;
					case 3:
						super.onPreExecute();
						return;
					default:
						super.onPreExecute();
						return;
				}
		}
	}

	/**
	 * objArr holds Bitmaps, and bitmaps[0] is the image to save. Mode 1 also reads bitmaps[1] as
	 * an optional watermark image, so callers of that mode must pass at least two elements.
	 */
	@Override
	public final Object doInBackground(Object[] objArr) {
		StickerEditor gk = fragment;
		switch(mode) {
			case 0: {
				Bitmap[] bitmaps = (Bitmap[]) objArr;
				Locale locale = Locale.getDefault();
				// Day, month and year, then hours, minutes and seconds, so names differ only when
				// saves are at least a second apart.
				String timestamp = new SimpleDateFormat("ddMMyyyy_HHmmss", locale).format(new Date());
				Bitmap bitmap = bitmaps[0];
				String folder = BusinessCardApplication.ROOT_FOLDER;
				String fileName = DisplayUtils.joinPath(BusinessCardApplication.PREFIX_SAVED_IMG, timestamp, new StringBuilder());
				return FileUtils.saveBitmap(gk.activity, bitmap, folder, fileName, Bitmap.CompressFormat.PNG);
			}
			case 1: {
				Bitmap[] bitmaps = (Bitmap[]) objArr;
				Locale locale = Locale.getDefault();
				String timestamp = new SimpleDateFormat("ddMMyyyy_HHmmss", locale).format(new Date());
				Bitmap bitmap = bitmaps[0];
				Bitmap bitmap2 = bitmaps[1];
				String fileName = DisplayUtils.joinPath(BusinessCardApplication.PREFIX_SAVED_IMG, timestamp, new StringBuilder());
				// exportFormat 2 saves PNG and 1 saves JPEG; any other value skips both branches
				// and ends with an empty result.
				int saveFormat = gk.exportFormat;
				Integer pendingOff = 0;
				Integer pendingOn = 1;
				String savedPath;
				// Paths that set savedPath leave with break saved. Leaving through break failed,
				// or falling out of the nested ifs, reaches savedPath = "" below.
				saved: {
					failed: {
						if (saveFormat == 2) {
							Context context = gk.activity;
							String folder = BusinessCardApplication.ROOT_FOLDER;
							Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
							String simpleName = StickerEditor.class.getSimpleName();
							String tag = FileUtils.TAG;
							if (AppUtils.isContextValid(context)) {
								// API 29 and up insert into MediaStore; older versions write a
								// file under the folder path and ask the media scanner to index
								// it.
								if (Build.VERSION.SDK_INT >= 29) {
									if (AppUtils.isContextValid(context)) {
										ContentValues values = new ContentValues();
										values.put("_display_name", fileName + ".png");
										values.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + folder);
										values.put("mime_type", "image/png");
										values.put("_size", Integer.valueOf(bitmap.getByteCount()));
										values.put("width", Integer.valueOf(bitmap.getWidth()));
										values.put("height", Integer.valueOf(bitmap.getHeight()));
										// Keep the entry hidden until the image is written
										values.put("is_pending", pendingOn);
										ContentResolver contentResolver = context.getContentResolver();
										Set externalVolumeNames = MediaStore.getExternalVolumeNames(context);
										if (externalVolumeNames != null && !externalVolumeNames.isEmpty()) {
											ArrayList volumeList = new ArrayList(externalVolumeNames);
											if (volumeList.size() > 0) {
												String volumeName;
												// Prefers the external_primary volume, then
												// external, and otherwise takes whichever name the
												// set yields first.
												if (volumeList.contains("external_primary")) {
													volumeName = "external_primary";
												} else if (volumeList.contains("external")) {
													volumeName = "external";
												} else {
													volumeName = (String) volumeList.get(0);
												}
												Uri contentUri;
												if (volumeName != null && !volumeName.isEmpty()) {
													contentUri = MediaStore.Images.Media.getContentUri(volumeName);
												} else {
													contentUri = null;
												}
												if (contentResolver != null && contentUri != null) {
													String authority = contentUri.getAuthority();
													// A URI without an authority, or with a scheme other
													// than content, is reported to Crashlytics with the
													// debug details and counts as a failure.
													if (authority == null || authority.isEmpty()) {
														String errorMessage = AppUtils.buildDebugInfo(simpleName, contentUri, values, "Uri hasn't Authenticate.");
														if (FirebaseCrashlytics.getInstance() != null) {
															FirebaseCrashlytics.getInstance().recordException(new Throwable(errorMessage));
														}
														break failed;
													}
													String scheme = contentUri.getScheme();
													if (!"content".equals(scheme)) {
														String errorMessage = AppUtils.buildDebugInfo(simpleName, contentUri, values, "Scheme is not valid : " + scheme);
														if (FirebaseCrashlytics.getInstance() != null) {
															FirebaseCrashlytics.getInstance().recordException(new Throwable(errorMessage));
														}
														break failed;
													}
													try {
														// insert can return null. No image is then written,
														// contentUri stays null, and control falls through
														// to the empty result.
														contentUri = contentResolver.insert(contentUri, values);
													} catch (Throwable throwable) {
														throwable.printStackTrace();
														String errorMessage = AppUtils.buildDebugInfo(simpleName, contentUri, values, "contentResolver has insert operation getting crash.");
														if (FirebaseCrashlytics.getInstance() != null) {
															FirebaseCrashlytics.getInstance().recordException(new Throwable(errorMessage));
														}
														break failed;
													}
													if (contentUri != null) {
														try {
															OutputStream os = contentResolver.openOutputStream(contentUri);
															if (os != null) {
																try {
																	bitmap.compress(format, 100, os);
																	os.flush();
																} finally {
																	os.close();
																}
															}
														} catch (IOException e) {
															e.printStackTrace();
															e.getMessage();
															// Removes the inserted entry when writing fails, so
															// no empty pending item is left behind.
															contentResolver.delete(contentUri, null, null);
															break failed;
														}
													}
												} else {
													contentUri = null;
												}
												// Clears the pending flag once the bytes are
												// written, which makes the new image visible.
												values.clear();
												values.put("is_pending", pendingOff);
												if (contentResolver != null && contentUri != null) {
													contentResolver.update(contentUri, values, null, null);
													contentUri.toString();
												}
												if (contentUri != null) {
													savedPath = contentUri.toString();
													break saved;
												}
											}
										}
									}
								} else {
									// Builds folderPath + separator + fileName + ".png". An
									// existing file with that name is deleted first so the new
									// image replaces it.
									StringBuilder pathBuilder = new StringBuilder().append(FileUtils.getFolderPath(folder));
									String path = MiscUtils.appendAll(File.separator, fileName, ".png", pathBuilder);
									File file = new File(path);
									if (file.exists()) {
										file.exists();
										file.delete();
									}
									try {
										FileOutputStream fos = new FileOutputStream(file);
										try {
											bitmap.compress(format, 100, fos);
											fos.flush();
										} finally {
											fos.close();
										}
										file.getAbsolutePath();
										// The scan result goes to a MediaScanListener; the
										// absolute path is returned at once without waiting for
										// the scan.
										MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, new MediaScanListener(0));
										savedPath = file.getAbsolutePath();
										break saved;
									} catch (Throwable throwable) {
										throwable.printStackTrace();
										throwable.getMessage();
									}
								}
							}
						} else if (saveFormat == 1) {
							Context context = gk.activity;
							String folder = BusinessCardApplication.ROOT_FOLDER;
							Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
							String simpleName = StickerEditor.class.getSimpleName();
							String tag = FileUtils.TAG;
							if (AppUtils.isContextValid(context)) {
								if (Build.VERSION.SDK_INT >= 29) {
									ContentValues values = new ContentValues();
									values.put("_display_name", fileName + ".jpg");
									values.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + folder);
									values.put("mime_type", "image/jpeg");
									values.put("_size", Integer.valueOf(bitmap.getByteCount()));
									values.put("width", Integer.valueOf(bitmap.getWidth()));
									values.put("height", Integer.valueOf(bitmap.getHeight()));
									// Keep the entry hidden until the image is written
									values.put("is_pending", pendingOn);
									ContentResolver contentResolver = context.getContentResolver();
									Set externalVolumeNames = MediaStore.getExternalVolumeNames(context);
									if (externalVolumeNames != null && !externalVolumeNames.isEmpty()) {
										ArrayList volumeList = new ArrayList(externalVolumeNames);
										if (volumeList.size() > 0) {
											String volumeName;
											if (volumeList.contains("external_primary")) {
												volumeName = "external_primary";
											} else if (volumeList.contains("external")) {
												volumeName = "external";
											} else {
												volumeName = (String) volumeList.get(0);
											}
											Uri contentUri;
											if (volumeName != null && !volumeName.isEmpty()) {
												contentUri = MediaStore.Images.Media.getContentUri(volumeName);
											} else {
												contentUri = null;
											}
											// Same MediaStore flow as the PNG branch, with a .jpg
											// name and image/jpeg type.
											if (contentResolver != null && contentUri != null) {
												String authority = contentUri.getAuthority();
												if (authority == null || authority.isEmpty()) {
													String errorMessage = AppUtils.buildDebugInfo(simpleName, contentUri, values, "Uri hasn't Authenticate.");
													if (FirebaseCrashlytics.getInstance() != null) {
														FirebaseCrashlytics.getInstance().recordException(new Throwable(errorMessage));
													}
													break failed;
												}
												String scheme = contentUri.getScheme();
												if (!"content".equals(scheme)) {
													String errorMessage = AppUtils.buildDebugInfo(simpleName, contentUri, values, "Scheme is not valid : " + scheme);
													if (FirebaseCrashlytics.getInstance() != null) {
														FirebaseCrashlytics.getInstance().recordException(new Throwable(errorMessage));
													}
													break failed;
												}
												try {
													contentUri = contentResolver.insert(contentUri, values);
												} catch (Exception e) {
													e.printStackTrace();
													String errorMessage = AppUtils.buildDebugInfo(simpleName, contentUri, values, "contentResolver has insert operation getting crash.");
													if (FirebaseCrashlytics.getInstance() != null) {
														FirebaseCrashlytics.getInstance().recordException(new Throwable(errorMessage));
													}
													break failed;
												}
												if (contentUri != null) {
													try {
														OutputStream os = contentResolver.openOutputStream(contentUri);
														if (os != null) {
															try {
																bitmap.compress(format, 100, os);
																os.flush();
															} finally {
																os.close();
															}
														}
													} catch (IOException e) {
														e.printStackTrace();
														e.getMessage();
														contentResolver.delete(contentUri, null, null);
														break failed;
													}
												}
											} else {
												contentUri = null;
											}
											values.clear();
											values.put("is_pending", pendingOff);
											if (contentResolver != null && contentUri != null) {
												contentResolver.update(contentUri, values, null, null);
												contentUri.toString();
											}
											if (contentUri != null) {
												savedPath = contentUri.toString();
												break saved;
											}
										}
									}
								} else {
									// Before API 29 the JPEG is compressed into memory first, and
									// that byte array is passed to FileUtils.addMetadata before it
									// is written to the file.
									StringBuilder pathBuilder = new StringBuilder().append(FileUtils.getFolderPath(folder));
									String path = MiscUtils.appendAll(File.separator, fileName, ".jpg", pathBuilder);
									File file = new File(path);
									if (file.exists()) {
										file.exists();
										file.delete();
									}
									try {
										FileOutputStream fos = new FileOutputStream(file);
										try {
											ByteArrayOutputStream baos = new ByteArrayOutputStream();
											bitmap.compress(format, 100, baos);
											byte[] bytes = baos.toByteArray();
											FileUtils.addMetadata(bytes);
											fos.write(bytes);
										} finally {
											fos.close();
										}
										file.getAbsolutePath();
										MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, new MediaScanListener(1));
										savedPath = file.getAbsolutePath();
										break saved;
									} catch (Throwable throwable) {
										throwable.printStackTrace();
										throwable.getMessage();
									}
								}
							}
						}
					}
					savedPath = "";
				}
				// Sample and watermark images are made only after a successful export.
				if (savedPath != null && !savedPath.isEmpty()) {
					int currentFormat = gk.exportFormat;
					String samplePath;
					if (currentFormat == 2) {
						samplePath = gk.saveSampleImage(bitmap);
						if (bitmap2 != null) {
							// The regex strips the last extension, so "/a/b/card.png" becomes
							// "/a/b/card" before the base name is taken; the watermark copy reuses
							// that name in the watermark folder.
							String watermarkName = FileUtils.getFileNameWithoutExtension(samplePath.replaceFirst("[.][^.]+$", ""));
							if (AppUtils.isContextValid(gk.activity)) {
								FileUtils.normalizePath(FileUtils.saveBitmap(gk.activity, bitmap2, BusinessCardApplication.FOLDER_SUCCESS_SCREEN_WATERMARK, watermarkName, Bitmap.CompressFormat.PNG));
							}
						}
					} else if (currentFormat == 1) {
						// JPEG samples are named by the current time in milliseconds, not by the
						// timestamp above.
						String sampleName = Long.valueOf(System.currentTimeMillis()).toString();
						Activity activity = gk.activity;
						String folder = BusinessCardApplication.ROOT_FOLDER;
						Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
						samplePath = FileUtils.normalizePath(FileUtils.saveBitmapJpeg(activity, bitmap, folder, sampleName, format));
						if (bitmap2 != null) {
							String watermarkName = FileUtils.getFileNameWithoutExtension(samplePath.replaceFirst("[.][^.]+$", ""));
							if (AppUtils.isContextValid(gk.activity)) {
								FileUtils.normalizePath(FileUtils.saveBitmapJpeg(gk.activity, bitmap2, BusinessCardApplication.FOLDER_SUCCESS_SCREEN_WATERMARK, watermarkName, format));
							}
						}
					} else {
						samplePath = "";
					}
					// Sets the template's sample image on the background thread; onPostExecute of
					// mode 1 reads it afterwards.
					if (gk.template != null && samplePath != null && !samplePath.isEmpty()) {
						gk.template.setSampleImg(samplePath);
					}
				} else {
					savedPath = "";
				}
				// Returns a content URI string on API 29+, an absolute file path on older
				// versions, or "" on failure.
				return savedPath;
			}
			case 2: {
				Bitmap[] bitmaps = (Bitmap[]) objArr;
				Locale locale = Locale.getDefault();
				String timestamp = new SimpleDateFormat("ddMMyyyy_HHmmss", locale).format(new Date());
				Bitmap bitmap = bitmaps[0];
				// Same as mode 0, but saves to the drawing folder with the drawing prefix.
				String folder = BusinessCardApplication.DRAWING_ROOT_FOLDER;
				String fileName = DisplayUtils.joinPath(BusinessCardApplication.PREFIX_DRAWING_IMG, timestamp, new StringBuilder());
				return FileUtils.saveBitmap(gk.activity, bitmap, folder, fileName, Bitmap.CompressFormat.PNG);
			}
			case 3: {
				Bitmap[] bitmaps = (Bitmap[]) objArr;
				Locale locale = Locale.getDefault();
				String timestamp = new SimpleDateFormat("ddMMyyyy_HHmmss", locale).format(new Date());
				Bitmap bitmap = bitmaps[0];
				// Saves the mask as a PNG; onPostExecute of mode 3 decodes this file back into a
				// mask bitmap.
				String folder = BusinessCardApplication.MASK_ROOT_FOLDER;
				String fileName = DisplayUtils.joinPath(BusinessCardApplication.PREFIX_MASK_IMG, timestamp, new StringBuilder());
				return FileUtils.saveBitmap(gk.activity, bitmap, folder, fileName, Bitmap.CompressFormat.PNG);
			}
			default: {
				Bitmap[] bitmaps = (Bitmap[]) objArr;
				Locale locale = Locale.getDefault();
				String timestamp = new SimpleDateFormat("ddMMyyyy_HHmmss", locale).format(new Date());
				Bitmap bitmap = bitmaps[0];
				String fileName = DisplayUtils.joinPath(BusinessCardApplication.PREFIX_SAVED_IMG, timestamp, new StringBuilder());
				String filePath = FileUtils.saveBitmap(gk.activity, bitmap, BusinessCardApplication.ROOT_FOLDER, fileName, Bitmap.CompressFormat.PNG);
				// Also writes a sample image and hands its path to the editor before returning the
				// saved path.
				gk.updateSampleImage(gk.saveSampleImage(bitmap));
				return filePath;
			}
		}
	}
}
