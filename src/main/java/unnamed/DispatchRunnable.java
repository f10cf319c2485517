/*
 * Runs one of several UI and file jobs, chosen by the integer kind fixed at construction, against
 * a target object and a payload. run() switches on kind; each case casts target and payload to the
 * types it expects, does its work and returns, and any other kind falls through to calling payload
 * as a Consumer that accepts target. Most cases handle the result of an image or font pick: they
 * check for a null result, filter by extension and size, and then pass a path on to a fragment or
 * activity, or copy files into an app directory and refresh a list. Case 24 queues a new kind-25
 * instance on AsyncTask's executor for each font it copies, and case 25 then queues a
 * DispatchRunnable2 with the updated font response. Cases 4 and 12 read and write the shared page
 * indexes ApiConstants.currentPage and ApiConstants.previousPage.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.infographicmaker.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Runs one of many small jobs chosen by kind. target and payload must be the types that case casts
 * them to, or run() fails with ClassCastException. Kinds without a case reach the last line, which
 * passes target to payload as a Consumer.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run(). Cases exist for 4, 5, 6, 12, 18 and 21 to 27; any other value
     * reaches the Consumer fallback at the end of run().
     */
    public final int kind;
    /**
     * The object the job acts on. For several kinds it is a wrapper, and the real fragment or
     * activity is read from its value or target field.
     */
    public final Object target;
    /**
     * The job's input: a template, picked image, list of picks, billing source, Context, or, for
     * kinds without a case, the Consumer itself. Unlike the other two fields it is not final.
     */
    public Object payload;

    /**
     * Sets the same three fields as the other constructor, but takes payload first; the boolean
     * argument is not kept.
     */
    public DispatchRunnable(Object payload, int kind, Object target, boolean unused) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Case 24 uses this form to queue a kind-25 job for each copied font.
     */
    public DispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Every case ends in a return, so the Consumer call after the switch runs only for kinds
        // with no case.
        switch (this.kind) {
            case 4: {
                // Inserts the template chosen in the add-page dialog as a new page directly after
                // the selected one in the editor, then moves the dialog's selection forward.
                AddPageDialogFragment dialog = (AddPageDialogFragment)this.target;
                CardActions listener = dialog.pageSelectionListener;
                // Without a listener nothing happens. The listener is cast to EditorFragment, so
                // any other CardActions implementation throws ClassCastException here.
                if (listener != null) {
                    DesignItem template = (DesignItem)this.payload;
                    // A null template returns early, leaving both the editor and the dialog
                    // selection unchanged.
                    if (template == null) {
                        return;
                    }
                    int position = dialog.selectedIndex;
                    EditorFragment editor = (EditorFragment)listener;
                    // The editor is changed only when position lies in 0 to size-1 of a non-empty
                    // page list and an adapter exists. Otherwise the page insert is skipped, but
                    // the dialog selection below still advances.
                    if (position >= 0) {
                        ArrayList pages = editor.pageList;
                        if (pages != null && pages.size() > 0 && position < pages.size() && editor.pageAdapter != null) {
                            PageAdapter fragmentPagerAdapter = editor.pageAdapter;
                            // The bundle passes the editor's design flags and the template, so the
                            // new StickerEditor page opens in the same mode as the existing pages.
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("is_come_from_my_design", editor.isFromMyDesign);
                            bundle.putInt("is_custom_design", editor.customDesignType);
                            bundle.putInt("orientation", editor.orientation);
                            bundle.putBoolean("is_fresh_card", editor.isFreshCard);
                            bundle.putSerializable("json_obj", template);
                            StickerEditor stickerEditor = new StickerEditor();
                            stickerEditor.setArguments(bundle);
                            stickerEditor.callback = editor;
                            // The data list and the adapter both receive the new item at position
                            // + 1, which keeps list and fragment indexes aligned. With 3 pages and
                            // position 2, the new page goes to index 3, the end.
                            pages.add(position + 1, template);
                            PageAdapter.addPage(fragmentPagerAdapter, stickerEditor, position + 1);
                            // Writes the grown list back into the card data holder, so the card's
                            // stored page list includes the new page.
                            CardItem infographicCard = editor.dataHolder;
                            if (infographicCard != null) {
                                infographicCard.setJsonListObjArrayList(pages);
                            }
                            if (editor.pageCountText != null) {
                                String s = String.valueOf(fragmentPagerAdapter.fragments.size());
                                editor.pageCountText.setText(s);
                            }
                            fragmentPagerAdapter.notifyDataSetChanged();
                            // Sets the offscreen limit to the full page count, so the pager keeps
                            // every page fragment alive.
                            editor.designPager.setOffscreenPageLimit(fragmentPagerAdapter.fragments.size());
                            // Posted rather than run directly, so navigation happens after the
                            // pager has handled notifyDataSetChanged.
                            editor.designPager.post(new PagerNavigationTask(editor, position, 2));
                        }
                    }
                    dialog.selectedPage = template;
                    // Advances the shared page index and syncs previousPage and selectedIndex to
                    // it. If currentPage was 1, all three become 2.
                    ++ApiConstants.currentPage;
                    dialog.pageAdapter.notifyDataSetChanged();
                    ApiConstants.previousPage = ApiConstants.currentPage;
                    dialog.selectedIndex = ApiConstants.currentPage;
                    RecyclerView recyclerPages = dialog.recyclerPages;
                    if (recyclerPages != null) {
                        // Scrolls to selectedIndex + 1; with selectedIndex 2 the list scrolls to
                        // index 3.
                        recyclerPages.scrollToPosition(dialog.selectedIndex + 1);
                    }
                    dialog.updateProTagVisibility();
                    return;
                }
                return;
            }
            case 5: {
                // Handles an image picked for the background. It checks extension and size, then
                // starts a UCrop crop for the fragment's activity.
                MultiHolder2 multiHolder2 = (MultiHolder2)this.target;
                PickedImage mediaItem2 = (PickedImage) this.payload;
                if (mediaItem2 != null) {
                    String originalPath = mediaItem2.originalPath;
                    BackgroundFragment backgroundFragment = (BackgroundFragment) multiHolder2.value;
                    backgroundFragment.getClass();
                    // Accepts only jpg, png and jpeg as the file extension.
                    String fileExtension = FileUtils.getFileExtension(originalPath);
                    // The extension test ignores case, so "JPG" or "PNG" pass too.
                    if (fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("png") || fileExtension.equalsIgnoreCase("jpeg")) {
                        // 20971520 bytes is 20 × 1024 × 1024, or 20 MiB. For a larger file the
                        // message appears only when the activity is valid. The file deleted is the
                        // path held in lastPath, which this branch does not update.
                        if (new File(originalPath).length() > 20971520L) {
                            if (AppUtils.isContextValid(backgroundFragment.activity)) {
                                backgroundFragment.showSnackbar(backgroundFragment.activity.getString(R.string.err_img_too_large));
                            }
                            FileUtils.deleteFile(backgroundFragment.lastPath);
                        } else {
                            // Stores the path before cropping; the crop source Uri is built from
                            // this field.
                            backgroundFragment.lastPath = originalPath;
                            float sampleWidth = backgroundFragment.sampleWidth;
                            float sampleHeight = backgroundFragment.sampleHeight;
                            try {
                                // The crop result is a new PNG in the app files directory, named
                                // with the current milliseconds so each crop gets its own file.
                                // Its size is capped at 1024 × 1024.
                                UCrop uCrop = UCrop.of(Uri.parse("file://" + backgroundFragment.lastPath), Uri.fromFile(new File(backgroundFragment.activity.getFilesDir(), "U_Crop_Image_" + System.currentTimeMillis() + ".png"))).withMaxResultSize(1024, 1024);
                                // The builder returned by applyCropOptions is the one configured
                                // and started. The aspect ratio comes from the fragment's sample
                                // size; for example, 16 and 9 lock the crop to 16:9.
                                uCrop = backgroundFragment.applyCropOptions(uCrop);
                                uCrop.withAspectRatio(sampleWidth, sampleHeight);
                                uCrop.start(backgroundFragment.activity);
                            } catch (Throwable th) {
                                // Any failure while building or starting the crop is only printed,
                                // and the user sees no message.
                                th.printStackTrace();
                            }
                        }
                    } else {
                        // Any extension outside the three accepted ones shows the invalid-file
                        // message.
                        backgroundFragment.showSnackbar(backgroundFragment.getString(R.string.plz_select_valid_file));
                    }
                } else {
                    // A null payload means the pick failed.
                    BackgroundFragment bgPickerFragment = (BackgroundFragment) multiHolder2.value;
                    bgPickerFragment.showSnackbar(bgPickerFragment.getString(R.string.failed_to_choose_img));
                }
                return;
            }
            case 6: {
                // Handles an image picked in BgImagePickerFragment. When the fragment was opened
                // from the tools option, the image goes through the same extension and 20 MiB
                // checks. Otherwise it goes straight to the image editor.
                CodedOutput fragmentWrapper = (CodedOutput)this.target;
                PickedImage mediaItem2 = (PickedImage) this.payload;
                if (mediaItem2 != null) {
                    String originalPath = mediaItem2.originalPath;
                    BgImagePickerFragment bgImagePickerFragment = (BgImagePickerFragment) fragmentWrapper.value;
                    if (bgImagePickerFragment.fromToolsOption) {
                        String fileExtension = FileUtils.getFileExtension(originalPath);
                        if (fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("png") || fileExtension.equalsIgnoreCase("jpeg")) {
                            // An oversized file shows a message, deletes the fragment's imagePath
                            // and hides the progress bar. A file within the limit is returned to
                            // the fragment by its original path.
                            if (new File(mediaItem2.originalPath).length() > 20971520L) {
                                BgImagePickerFragment bgImagePickerFragment2 = (BgImagePickerFragment) fragmentWrapper.value;
                                bgImagePickerFragment2.showMessage(bgImagePickerFragment2.getString(R.string.err_img_too_large));
                                FileUtils.deleteFile(((BgImagePickerFragment) fragmentWrapper.value).imagePath);
                                ((BgImagePickerFragment) fragmentWrapper.value).hideProgressBar();
                            } else {
                                ((BgImagePickerFragment) fragmentWrapper.value).returnImagePath(mediaItem2.originalPath);
                            }
                        } else if (AppUtils.isContextValid(((BgImagePickerFragment) fragmentWrapper.value).activity) && ((BgImagePickerFragment) fragmentWrapper.value).isAdded()) {
                            // The invalid-type message and the progress-bar hide happen only when
                            // the activity is valid and the fragment is added. Otherwise nothing
                            // changes on screen.
                            BgImagePickerFragment bgImagePickerFragment2 = (BgImagePickerFragment) fragmentWrapper.value;
                            bgImagePickerFragment2.showMessage(bgImagePickerFragment2.getString(R.string.plz_select_valid_file));
                            ((BgImagePickerFragment) fragmentWrapper.value).hideProgressBar();
                        }
                    } else {
                        // Without the tools option, no extension or size check is made before the
                        // editor opens.
                        bgImagePickerFragment.openImageEditor(originalPath);
                    }
                } else {
                    // A null payload means the pick failed; only a message is shown here.
                    BgImagePickerFragment bgImagePickerFragment = (BgImagePickerFragment) fragmentWrapper.value;
                    bgImagePickerFragment.showMessage(bgImagePickerFragment.getString(R.string.failed_to_choose_img));
                }
                return;
            }
            case 12: {
                // Resolves a page-thumbnail tap once its clicks have been counted. A count of two
                // or more is handled as a double tap, and a count of one as a single tap.
                ClickWrapper itemClick = (ClickWrapper)this.target;
                // A double tap records the page, reports the click and then checks the holder's
                // item with true. It does not rebind any rows.
                if (itemClick.clickCount >= 2) {
                    ItemHolder viewHolder = itemClick.holder;
                    PageThumbnailAdapter pageAdapter = viewHolder.adapter;
                    if (pageAdapter.itemTouchCallback != null) {
                        androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder2 = viewHolder.viewHolder;
                        // -1 is RecyclerView.NO_POSITION, which the holder returns when it is no
                        // longer bound, so stale taps are ignored.
                        if (viewHolder2.getBindingAdapterPosition() != -1) {
                            ApiConstants.currentPage = viewHolder2.getBindingAdapterPosition();
                            pageAdapter.itemTouchCallback.onItemClick(viewHolder2.getBindingAdapterPosition(), viewHolder.data);
                            pageAdapter.itemTouchCallback.onItemChecked(itemClick.holder.item, Boolean.valueOf(true));
                        }
                    }
                }
                // A single tap rebinds both the old and the new page so the highlight moves. With
                // previousPage 0 and a tap on item 3, items 0 and 3 are notified and previousPage
                // becomes 3.
                if (itemClick.clickCount == 1) {
                    ItemHolder itemClick2 = itemClick.holder;
                    PageThumbnailAdapter pageAdapter2 = itemClick2.adapter;
                    if (pageAdapter2.itemTouchCallback != null) {
                        androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder3 = itemClick2.viewHolder;
                        if (viewHolder3.getBindingAdapterPosition() != -1) {
                            ApiConstants.currentPage = viewHolder3.getBindingAdapterPosition();
                            pageAdapter2.itemTouchCallback.onItemClick(viewHolder3.getBindingAdapterPosition(), itemClick2.data);
                            pageAdapter2.notifyItemChanged(ApiConstants.previousPage);
                            pageAdapter2.notifyItemChanged(ApiConstants.currentPage);
                            ApiConstants.previousPage = ApiConstants.currentPage;
                        }
                    }
                }
                // Resets the count after every run, including a count of 0, so the next tap
                // sequence starts fresh.
                itemClick.clickCount = 0;
                return;
            }
            case 18: {
                // Passes a picked image to ImagePickerFragment. originalPath is used if present
                // and fallbackPath if it is not; with neither, the progress bar is hidden and a
                // fixed English message is shown.
                CallbackDispatcher4 pickerCallback = (CallbackDispatcher4)this.target;
                PickedImage pickedItem = (PickedImage) this.payload;
                if (pickedItem != null) {
                    String originalPath2 = pickedItem.originalPath;
                    if (originalPath2 != null && !originalPath2.isEmpty()) {
                        ((ImagePickerFragment) pickerCallback.target).handlePickedFile(pickedItem.originalPath);
                    } else {
                        String fallbackPath = pickedItem.fallbackPath;
                        if (fallbackPath != null && !fallbackPath.isEmpty()) {
                            ((ImagePickerFragment) pickerCallback.target).handlePickedFile(pickedItem.fallbackPath);
                        } else {
                            ((ImagePickerFragment) pickerCallback.target).hideProgressBar();
                            ((ImagePickerFragment) pickerCallback.target).showSnackBar("Please select valid file.");
                        }
                    }
                } else {
                    ImagePickerFragment imagePicker = (ImagePickerFragment) pickerCallback.target;
                    imagePicker.showSnackBar(imagePicker.getString(R.string.failed_to_choose_img));
                }
                return;
            }
            case 21: {
                // Copies picked images into the my-art directory and reloads the grid. The
                // fragment is held as the target of a ConsentCallback.
                MyArtImageFragment r2 = (MyArtImageFragment)((ConsentCallback)this.target).target;
                List<PickedImage> mediaList2 = (List<PickedImage>) this.payload;
                // A null list means the pick failed: the progress bar is hidden and a message is
                // shown.
                if (mediaList2 == null) {
                    r2.hideProgressBar();
                    r2.showMessage("Failed to choose image");
                    return;
                }
                r2.getClass();
                // An empty list skips to the failure message at the end of this case.
                if (mediaList2.size() > 0) {
                    if (r2.getMyArtRepository() == null) {
                        r2.hideProgressBar();
                        r2.showMessage("Failed to choose image");
                        return;
                    }
                    // ensureDirectory and then resetDirectory run on the directory before any file
                    // is copied into it.
                    FileManager.ensureDirectory(r2.myArtDirPath);
                    FileManager appFileManager3 = r2.getMyArtRepository();
                    String myArtDirPath = r2.myArtDirPath;
                    appFileManager3.getClass();
                    FileManager.resetDirectory(myArtDirPath);
                    for (PickedImage mediaImageModel2 : mediaList2) {
                        // Entries with no path are skipped. Only JPEG, TIFF, GIF, PNG and JPG
                        // extensions, in any case, are copied, and the rest are skipped silently.
                        // Each copy goes to directory + "/" + name, so two picks with the same
                        // name share one destination.
                        if (mediaImageModel2.path != null && !mediaImageModel2.path.isEmpty()) {
                            String fullFileExtension2 = FileUtils.getFileExtension(mediaImageModel2.path);
                            if (!fullFileExtension2.equalsIgnoreCase("JPEG") && !fullFileExtension2.equalsIgnoreCase("TIFF") && !fullFileExtension2.equalsIgnoreCase("GIF") && !fullFileExtension2.equalsIgnoreCase("PNG") && !fullFileExtension2.equalsIgnoreCase("JPG")) {
                                continue;
                            }
                            FileManager appFileManager4 = r2.getMyArtRepository();
                            String path2 = mediaImageModel2.path;
                            String s2 = r2.myArtDirPath;
                            String s3 = mediaImageModel2.name;
                            appFileManager4.getClass();
                            FileManager.copyFile(path2, s2 + "/" + s3);
                        }
                    }
                    r2.hideProgressBar();
                    // Reloads the images from disk and reverses their order. The list then becomes
                    // a null entry followed by the images, so loaded [a, b, c] becomes [null, c,
                    // b, a].
                    ArrayList objectArrayList3 = r2.loadMyArtImages();
                    // If nothing is loaded, items stay as they were and the adapter is not
                    // notified.
                    if (objectArrayList3.size() > 0) {
                        objectArrayList3.size();
                        Collections.reverse(objectArrayList3);
                        ArrayList arrayList2 = r2.items;
                        arrayList2.clear();
                        arrayList2.add(null);
                        arrayList2.addAll(objectArrayList3);
                        RecyclerView.Adapter mediaAdapter = r2.adapter;
                        if (mediaAdapter != null) {
                            mediaAdapter.notifyDataSetChanged();
                            r2.updateEmptyView();
                            // Replays whatever layout animation the RecyclerView already has.
                            r2.recyclerView.scheduleLayoutAnimation();
                            return;
                        }
                    }
                    return;
                }
                r2.hideProgressBar();
                r2.showMessage("Failed to choose image");
                return;
            }
            case 22: {
                // Follows case 21, with these differences: the fragment comes from a
                // CallbackDispatcher4, messages appear only while the fragment is added, a null
                // items list is tolerated, and the bottom layout animation is loaded here.
                MyArtImageFragment myArtImageFragment = (MyArtImageFragment)((CallbackDispatcher4)this.target).target;
                List<PickedImage> photoList2 = (List<PickedImage>) this.payload;
                if (photoList2 == null) {
                    myArtImageFragment.hideProgressBar();
                    if (myArtImageFragment.isAdded()) {
                        myArtImageFragment.showMessage(myArtImageFragment.getString(R.string.failed_to_choose_img));
                    }
                    return;
                }
                myArtImageFragment.getClass();
                if (photoList2.size() > 0) {
                    // A null repository skips to the same failure path as an empty list.
                    if (myArtImageFragment.getMyArtRepository() != null) {
                        FileManager myArtRepository2 = myArtImageFragment.getMyArtRepository();
                        String myArtDirPath2 = myArtImageFragment.myArtDirPath;
                        myArtRepository2.getClass();
                        FileManager.ensureDirectory(myArtDirPath2);
                        FileManager myArtRepository3 = myArtImageFragment.getMyArtRepository();
                        String s10 = myArtImageFragment.myArtDirPath;
                        myArtRepository3.getClass();
                        FileManager.resetDirectory(s10);
                        for (PickedImage mediaImageModel3 : photoList2) {
                            if (mediaImageModel3.path != null && !mediaImageModel3.path.isEmpty()) {
                                String fullFileExtension3 = FileUtils.getFileExtension(mediaImageModel3.path);
                                if (!fullFileExtension3.equalsIgnoreCase("JPEG") && !fullFileExtension3.equalsIgnoreCase("TIFF") && !fullFileExtension3.equalsIgnoreCase("GIF") && !fullFileExtension3.equalsIgnoreCase("PNG") && !fullFileExtension3.equalsIgnoreCase("JPG")) {
                                    continue;
                                }
                                FileManager myArtRepository4 = myArtImageFragment.getMyArtRepository();
                                String path3 = mediaImageModel3.path;
                                String s11 = myArtImageFragment.myArtDirPath;
                                String s12 = mediaImageModel3.name;
                                myArtRepository4.getClass();
                                FileManager.copyFile(path3, s11 + "/" + s12);
                            }
                        }
                        myArtImageFragment.hideProgressBar();
                        ArrayList arrayList5 = myArtImageFragment.loadMyArtImages();
                        if (arrayList5.size() > 0) {
                            arrayList5.size();
                            Collections.reverse(arrayList5);
                            ArrayList arrayList6 = myArtImageFragment.items;
                            if (arrayList6 != null) {
                                arrayList6.clear();
                                arrayList6.add(null);
                                arrayList6.addAll(arrayList5);
                            }
                            RecyclerView.Adapter imageAdapter = myArtImageFragment.adapter;
                            if (imageAdapter != null) {
                                imageAdapter.notifyDataSetChanged();
                                myArtImageFragment.updateEmptyView();
                                View recyclerView2 = myArtImageFragment.recyclerView;
                                if (recyclerView2 != null) {
                                    // Sets the bottom-entry animation before scheduling, so the
                                    // reload always plays that animation.
                                    LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(recyclerView2.getContext(), R.anim.layout_animation_from_bottom);
                                    myArtImageFragment.recyclerView.setLayoutAnimation(loadLayoutAnimation);
                                    myArtImageFragment.recyclerView.scheduleLayoutAnimation();
                                }
                                return;
                            }
                        }
                        return;
                    }
                }
                myArtImageFragment.hideProgressBar();
                if (myArtImageFragment.isAdded()) {
                    myArtImageFragment.showMessage(myArtImageFragment.getString(R.string.failed_to_choose_img));
                }
                return;
            }
            case 23: {
                // Reports that consumption finished by calling setNotPurchased with true, the
                // billing source and a text label.
                BillingSource billingSource = (BillingSource) this.payload;
                ((PremiumFragment)this.target).setNotPurchased(true, billingSource, "onConsumeFinished() \n");
                return;
            }
            case 24: {
                // Imports picked font files into the font directory. Each file gets a usable name
                // and is copied, and each successful copy queues a kind-25 job that registers the
                // font.
                FontPickerController fontPickerFragment2 = (FontPickerController)((MultiCallback)this.target).target;
                String tag = FontPickerController.TAG;
                List<MediaFile> fontsList = (List<MediaFile>) this.payload;
                // A null list means the pick failed: the progress is hidden, a message is shown
                // and the case returns.
                if (fontsList == null) {
                    fontPickerFragment2.hideProgress();
                    fontPickerFragment2.showMessage(fontPickerFragment2.getString(FontPickerStrings.ob_font_failed_choose_font));
                    DebugLog.log();
                    return;
                }
                fontPickerFragment2.getClass();
                if (fontsList.size() > 0) {
                    FileManager fileManager = fontPickerFragment2.getFileManager();
                    String fontDirPath2 = fontPickerFragment2.fontDirPath;
                    fileManager.getClass();
                    // The font directory is passed to ensureDirectory and then resetDirectory
                    // before the loop copies files.
                    FileManager.ensureDirectory(fontDirPath2);
                    DebugLog.log();
                    FileManager fileManager2 = fontPickerFragment2.getFileManager();
                    String s16 = fontPickerFragment2.fontDirPath;
                    fileManager2.getClass();
                    FileManager.resetDirectory(s16);
                    DebugLog.log();
                    for (MediaFile font2 : fontsList) {
                        if (font2.originalPath != null) {
                            if (!font2.originalPath.isEmpty()) {
                                String originalPath2 = font2.originalPath;
                                // The extension is the text after the last dot, lowercased;
                                // "Roboto.TTF" gives "ttf". A path with no dot yields the whole
                                // path, which fails the ttf/otf test.
                                String substring5 = originalPath2.substring(originalPath2.lastIndexOf(".") + 1, originalPath2.length());
                                String lowerCase = substring5.toLowerCase();
                                if (lowerCase.equalsIgnoreCase("ttf") || lowerCase.equalsIgnoreCase("otf")) {
                                    // A title is needed to build the new file name. An entry
                                    // without one drops to the invalid-font message after the
                                    // nested checks.
                                    if (font2.title != null) {
                                        if (!font2.title.isEmpty()) {
                                            String fileName2 = font2.title;
                                            boolean matches2 = false;
                                            String name2 = "";
                                            if (fileName2 != null && !fileName2.isEmpty()) {
                                                // Removes the last extension: "My_Font.ttf" becomes
                                                // "My_Font". A title with no dot stays whole.
                                                String replaceFirst2 = fileName2.replaceFirst("[.][^.]+$", "");
                                                DebugLog.log();
                                                try {
                                                    // Keeps the title only if it contains letters,
                                                    // digits and underscores alone. "My Font.ttf" gives
                                                    // "My Font", whose space fails the test.
                                                    matches2 = Pattern.matches("^[A-Za-z0-9_]+$", replaceFirst2);
                                                    if (matches2) {
                                                        DebugLog.log();
                                                    } else {
                                                        DebugLog.log();
                                                    }
                                                } catch (PatternSyntaxException patternSyntaxException) {
                                                    patternSyntaxException.printStackTrace();
                                                } catch (Throwable th2) {
                                                    th2.printStackTrace();
                                                }
                                                if (matches2) {
                                                    name2 = replaceFirst2;
                                                } else {
                                                    // Names with other characters are replaced by a generated one
                                                    String replace2 = UUID.randomUUID().toString().replace("-", "");
                                                    String substring6 = replace2.substring(0, 13);
                                                    DebugLog.log();
                                                    name2 = "" + substring6 + "_" + "font_file" + "_file_" + System.currentTimeMillis();
                                                    DebugLog.log();
                                                }
                                            }
                                            String fileName3 = font2.title;
                                            // The new file name is the chosen name plus the
                                            // lowercased extension of the title, not of the path.
                                            // "My_Font.TTF" becomes "My_Font.ttf".
                                            String s23 = name2 + "." + fileName3.substring(fileName3.lastIndexOf(".") + 1, fileName3.length()).toLowerCase();
                                            DebugLog.log();
                                            String fontDest2 = fontPickerFragment2.fontDirPath.concat(File.separator).concat(s23);
                                            fontPickerFragment2.getFileManager().getClass();
                                            // An existing file is never overwritten; the
                                            // font-exists message is shown instead. This happens
                                            // when the same valid title is picked again.
                                            if (!FileManager.fileExists(fontDest2)) {
                                                FileManager fileManager3 = fontPickerFragment2.getFileManager();
                                                String originalPath3 = font2.originalPath;
                                                fileManager3.getClass();
                                                boolean copyFile2 = FileManager.copyFile(originalPath3, fontDest2);
                                                DebugLog.log();
                                                // The item's title and path are moved to the copy
                                                // before it is queued, so case 25 reads the file
                                                // from the font directory.
                                                font2.title = s23;
                                                font2.originalPath = fontDest2;
                                                if (copyFile2) {
                                                    // Registration runs on AsyncTask's executor with the
                                                    // updated item, and the fonts-changed flag is set.
                                                    AsyncTask.execute(new DispatchRunnable(25, fontPickerFragment2, font2));
                                                    AnalyticsTracker.getInstance().setFontsChanged(true);
                                                    fontPickerFragment2.hideProgress();
                                                    fontPickerFragment2.showMessage(fontPickerFragment2.getString(FontPickerStrings.ob_font_custom_success));
                                                    continue;
                                                } else {
                                                    DebugLog.log();
                                                    fontPickerFragment2.hideProgress();
                                                    fontPickerFragment2.showMessage(fontPickerFragment2.getString(FontPickerStrings.ob_font_err_valid_font));
                                                    continue;
                                                }
                                            } else {
                                                fontPickerFragment2.hideProgress();
                                                fontPickerFragment2.showMessage(fontPickerFragment2.getString(FontPickerStrings.ob_font_err_exist));
                                                continue;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached by any entry that fails a check. It shows the invalid-font
                        // message and the loop goes on, so several bad files each show the message
                        // in turn.
                        DebugLog.log();
                        fontPickerFragment2.hideProgress();
                        fontPickerFragment2.showMessage(fontPickerFragment2.getString(FontPickerStrings.ob_font_err_valid_font));
                    }
                    return;
                }
                // An empty list shows the failure message.
                fontPickerFragment2.hideProgress();
                fontPickerFragment2.showMessage(fontPickerFragment2.getString(FontPickerStrings.ob_font_failed_choose_font));
                DebugLog.log();
                return;
            }
            case 25: {
                // Adds one copied font to the cached font response and hands the updated model to
                // DispatchRunnable2 with kind 17. A null item, or one without a path, is ignored.
                MediaFile fontFile = (MediaFile) this.payload;
                if (fontFile == null || fontFile.originalPath == null || fontFile.originalPath.isEmpty()) {
                    return;
                }
                FontPickerController fontPickerFragment3 = (FontPickerController)this.target;
                String fontDir2 = fontPickerFragment3.fontDirPath;
                String fileName4 = fontFile.title;
                // The font URL is the font directory, "/" and the title, passed through
                // normalizePath.
                String sb2 = fontDir2 + "/" + fileName4;
                String build2 = FileUtils.normalizePath(sb2);
                String originalPath4 = fontFile.originalPath;
                String fontName2 = "Custom";
                try {
                    // The display name is read from the font file. On any exception it stays
                    // "Custom".
                    fontName2 = (String) FontNameExtractor.extractName(originalPath4).name;
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
                FontItem fontItem2 = new FontItem();
                fontItem2.setFontUrl(build2);
                // The same fixed catalog id tags the item here and is used below to find or create
                // its family.
                fontItem2.setCatalogId(22071995);
                fontItem2.setFontName(fontName2);
                fontItem2.setFontFile(fontFile.title);
                fontItem2.setFontId(0);
                String json = AnalyticsTracker.getInstance().getCachedJson();
                // Parses the cached JSON with the app's Gson. A null model, missing data, a null
                // family list or a family count of zero or less returns without recording the
                // font.
                FontResponse fontResponseModel = AppConfig.getInstance().getGson().fromJson(json, FontResponse.class);
                if (fontResponseModel != null && fontResponseModel.getData() != null) {
                    if (fontResponseModel.getData().getFontFamily() == null) {
                        return;
                    }
                    if (FontUtils.getFontFamilyCount(fontResponseModel) <= 0) {
                        return;
                    }
                    // The first family whose catalog id matches gets the item at index 0, and
                    // later families are not visited. Once that family holds more than one font,
                    // it is renamed "Custom".
                    Iterator<FontFamily> fontFamilyIterator = fontResponseModel.getData().getFontFamily().iterator();
                    boolean matchedCatalog = false;
                    while (true) {
                        if (fontFamilyIterator.hasNext()) {
                            FontFamily fontFamilyModel2 = fontFamilyIterator.next();
                            if (fontFamilyModel2.getCatalogId().intValue() != 22071995) {
                                continue;
                            }
                            if (fontFamilyModel2.getFontList() != null) {
                                fontFamilyModel2.getFontList().add(0, fontItem2);
                                if (fontFamilyModel2.getFontList().size() > 1) {
                                    fontFamilyModel2.setName("Custom");
                                }
                            }
                            // The flag is set even when the family's font list is null. In that
                            // case the item is not added anywhere and no new family is created.
                            matchedCatalog = true;
                        }
                        break;
                    }
                    // If no family matches, a new free family named after the font is created and
                    // inserted at the front of the family list.
                    if (!matchedCatalog) {
                        FontFamily fontFamilyModel3 = new FontFamily();
                        fontFamilyModel3.setCatalogId(22071995);
                        fontFamilyModel3.setName(fontName2);
                        fontFamilyModel3.setIsFree(1);
                        fontFamilyModel3.setIsOffline(0);
                        ArrayList<FontItem> arrayList7 = new ArrayList<>();
                        arrayList7.add(fontItem2);
                        fontFamilyModel3.setFontList(arrayList7);
                        fontResponseModel.getData().getFontFamily().add(0, fontFamilyModel3);
                    }
                    // The updated model is handed to DispatchRunnable2 with kind 17 on AsyncTask's
                    // executor.
                    AsyncTask.execute(new DispatchRunnable2(fontResponseModel, 17));
                    return;
                }
                return;
            }
            case 26: {
                // Passes a picked image to the icons picker activity, with the same choice as case
                // 18: originalPath, then fallbackPath, then a failure message.
                CallbackDispatcher4 iconPickerCallback = (CallbackDispatcher4)this.target;
                PickedImage mediaItem2 = (PickedImage)this.payload;
                if (mediaItem2 != null) {
                    String originalPath2 = mediaItem2.originalPath;
                    if (originalPath2 != null && !originalPath2.isEmpty()) {
                        ObIconsPickerIconsActivity.onImagePicked((ObIconsPickerIconsActivity) iconPickerCallback.target, mediaItem2.originalPath);
                    } else {
                        String fallbackPath = mediaItem2.fallbackPath;
                        if (fallbackPath != null && !fallbackPath.isEmpty()) {
                            ObIconsPickerIconsActivity.onImagePicked((ObIconsPickerIconsActivity) iconPickerCallback.target, mediaItem2.fallbackPath);
                        } else {
                            ObIconsPickerIconsActivity obIconsPickerIconsActivity = (ObIconsPickerIconsActivity) iconPickerCallback.target;
                            int i2 = ObIconsPickerIconsActivity.REQUEST_CODE;
                            obIconsPickerIconsActivity.hideProgressBar();
                            ObIconsPickerIconsActivity obIconsActivity2 = (ObIconsPickerIconsActivity) iconPickerCallback.target;
                            obIconsActivity2.showSnackbar(obIconsActivity2.getString(Strings.obIconsPicker_failed_choose_image));
                        }
                    }
                } else {
                    // A null payload hides the progress bar, shows the failure snackbar and logs
                    // the failure.
                    ObIconsPickerIconsActivity obIconsActivity = (ObIconsPickerIconsActivity) iconPickerCallback.target;
                    int i3 = ObIconsPickerIconsActivity.REQUEST_CODE;
                    obIconsActivity.hideProgressBar();
                    ObIconsPickerIconsActivity obIconsActivity2 = (ObIconsPickerIconsActivity) iconPickerCallback.target;
                    obIconsActivity2.showSnackbar(obIconsActivity2.getString(Strings.obIconsPicker_failed_choose_image));
                    AppLog.log("ObIconsPickerIconsActivity", "Failed to choose image");
                }
                return;
            }
            case 27: {
                // Does nothing unless the Context in payload is valid. Otherwise the dialog's
                // pending colour is applied.
                boolean b2 = AppUtils.isContextValid((Context)this.payload);
                if (!b2) {
                    return;
                }
                ColorPickerDialog colorPickerDialog = (ColorPickerDialog)this.target;
                int stateFlag = ColorPickerDialog.stateFlag;
                int pendingColor = colorPickerDialog.pendingColor;
                // shouldSave is set before the pending-colour check, so it becomes true even when
                // no colour is applied.
                colorPickerDialog.shouldSave = true;
                // UNSET_COLOR marks that there is no pending colour, and nothing is applied.
                b2 = (pendingColor != ColorPickerDialog.UNSET_COLOR);
                if (!b2) {
                    return;
                }
                Objects.toString(colorPickerDialog.colorField);
                colorPickerDialog.applyColor(colorPickerDialog.pendingColor);
                return;
            }
        }
        ((androidx.core.util.Consumer)this.payload).accept(this.target);
    }
}
