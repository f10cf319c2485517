/*
 * Receives a loaded image as a Glide CustomTarget, writes it as a PNG under PATTEN_ROOT_FOLDER,
 * stores the saved path on the screen that asked for it, and then either hands the selection back
 * or opens a sign-up screen. The mode field, fixed at construction, picks one of three branches in
 * onResourceReady, and each branch casts target to a different screen type and reads index in its
 * own way. Every branch saves the file before it checks whether the item is unlocked, so a locked
 * item still leaves a file on disk. The unlock test reads shared state from
 * AppStateManager.getPendingList() or static lookups on the screen classes.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.ui.BusinessCardApplication;
import com.ui.activity.BaseFragmentActivity;
import com.ui.fragment.sticker.sticker_options.fill.effect.StickerEffectActivityPortrait;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Typed on Object, so every branch casts the resource to Bitmap; a load that yields any other type
 * fails with ClassCastException.
 */
public final class ImageSaveCallback
extends com.bumptech.glide.request.target.CustomTarget<Object> {
    public final ItemClickListener2 target;
    /**
     * In mode 0 and the default branch this is a catalog item id, turned into a string for the
     * unlock checks; in mode 1 it is a list position.
     */
    public final int index;
    public final int mode;

    /**
     * Mode 0 needs a PatternListFragment, mode 1 a ClickDispatcher2 targeting a
     * StickerSearchFragment2, and any other value a ScrollFlagHolder. A mismatch throws
     * ClassCastException.
     */
    public ImageSaveCallback(ItemClickListener2 target, int index, int mode) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onResourceReady(Object f, com.bumptech.glide.request.transition.Transition<? super Object> context) {
        int mode = this.mode;
        int idx = this.index;
        ItemClickListener2 listener = this.target;
        // mode selects which screen receives the saved image
        switch (mode) {
            case 0: {
                Bitmap bitmap = (Bitmap)f;
                // The stamp is day, month, four-digit year, an underscore, then 24-hour hours,
                // minutes and seconds in the device locale, so two saves within the same second
                // get the same stamp.
                String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault()).format(new Date());
                PatternListFragment listFragment = (PatternListFragment)listener;
                String folder = BusinessCardApplication.PATTEN_ROOT_FOLDER;
                StringBuilder stringBuilder = new StringBuilder();
                String fileName = DisplayUtils.joinPath(BusinessCardApplication.PATTEN_ROOT_FOLDER, timeStamp, stringBuilder);
                // The path returned by saveBitmap is normalized and kept on the fragment before
                // any unlock check runs.
                listFragment.currentFilter = FileUtils.normalizePath(FileUtils.saveBitmap(listFragment.activity, bitmap, folder, fileName, Bitmap.CompressFormat.PNG));
                String catalogItemId = String.valueOf(idx);
                // Free patterns skip the unlock lookup and go straight to returning the selection.
                if (!listFragment.isFree) {
                    boolean usePurchased = false;
                    String[] unlockedPacks = AppStateManager.getPendingList().getStickerFreeIds();
                    // A null or empty id list leaves usePurchased false, so a paid pattern then
                    // sends the user to the sign-up screen.
                    if (unlockedPacks != null && unlockedPacks.length > 0) {
                        ArrayList<String> listContain = new ArrayList<String>();
                        Collections.addAll(listContain, unlockedPacks);
                        if (listContain.size() > 0) {
                            usePurchased = listContain.contains(catalogItemId);
                        }
                    }
                    if (!usePurchased) {
                        PatternCatalogFragment mFragment = (PatternCatalogFragment)listFragment.getParentFragment();
                        // Without a parent catalog there is nothing to launch from, so the saved
                        // file stays and nothing else happens.
                        if (mFragment == null) return;
                        if (!ActivityUtils.isContextValid(mFragment.activity)) return;
                        Intent intent = new Intent(mFragment.activity, BaseFragmentActivity.class);
                        // All three branches launch BaseFragmentActivity with
                        // EXTRA_FRAGMENT_SIGNUP set to 2 when an item is locked.
                        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                        mFragment.startActivity(intent);
                        return;
                    }
                }
                // The fragment may have been detached while the image loaded; these checks stop
                // calls on an activity that is gone.
                if (!ActivityUtils.isContextValid(listFragment.getActivity())) return;
                if (!listFragment.isAdded()) return;
                // The catalog is looked up first by its class name as tag, with the parent
                // fragment as fallback; if neither is a PatternCatalogFragment, the path stays set
                // but no selection is returned.
                Fragment patternFragment = listFragment.getActivity().getSupportFragmentManager().findFragmentByTag(PatternCatalogFragment.class.getName());
                if (patternFragment != null && patternFragment instanceof PatternCatalogFragment) {
                    ((PatternCatalogFragment)patternFragment).returnSelectedPattern();
                } else if (listFragment.getParentFragment() instanceof PatternCatalogFragment) {
                    ((PatternCatalogFragment)listFragment.getParentFragment()).returnSelectedPattern();
                }
                return;
            }
            case 1: {
                Bitmap bitmap = (Bitmap)f;
                final String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault()).format(new Date());
                final ClickDispatcher2 clickDispatcher2 = (ClickDispatcher2)listener;
                final StickerSearchFragment2 mStickerSearchFragment = (StickerSearchFragment2)clickDispatcher2.target;
                final String folder = BusinessCardApplication.PATTEN_ROOT_FOLDER;
                StringBuilder stringBuilder = new StringBuilder();
                String fileName = DisplayUtils.joinPath(BusinessCardApplication.PATTEN_ROOT_FOLDER, timeStamp, stringBuilder);
                mStickerSearchFragment.selectedImagePath = FileUtils.normalizePath(FileUtils.saveBitmap(mStickerSearchFragment.activity, bitmap, folder, fileName, Bitmap.CompressFormat.PNG));
                // In this mode the index is a position in stickerList. The item id comes from
                // getImgId.
                int position = idx;
                ((StickerSearchFragment2)clickDispatcher2.target).tempPath = String.valueOf(((ImageListResponse.ImageItem)((StickerSearchFragment2)clickDispatcher2.target).stickerList.get(position)).getImgId());
                // The item counts as unlocked if it is marked free (getIsFree() == 1) or the
                // shared state reports ad-free.
                if (((ImageListResponse.ImageItem)((StickerSearchFragment2)clickDispatcher2.target).stickerList.get(position)).getIsFree() == 1 || AppStateManager.getPendingList().isAdFree()) {
                    ((StickerSearchFragment2)clickDispatcher2.target).isUnlocked = true;
                } else {
                    ((StickerSearchFragment2)clickDispatcher2.target).isUnlocked = false;
                }
                // A locked item still passes when its id is among the recent searches; otherwise
                // the sign-up screen opens.
                if (!((StickerSearchFragment2)clickDispatcher2.target).isUnlocked && !StickerSearchFragment2.isInRecentSearches(((StickerSearchFragment2)clickDispatcher2.target).tempPath)) {
                    if (!ActivityUtils.isContextValid(mStickerSearchFragment.activity)) return;
                    Intent intent = new Intent(mStickerSearchFragment.activity, BaseFragmentActivity.class);
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                    mStickerSearchFragment.startActivity(intent);
                    return;
                }
                // Reached only when the item is unlocked or its id is in the recent searches.
                mStickerSearchFragment.finishWithResult();
                return;
            }
            default: {
                Bitmap bitmap = (Bitmap)f;
                String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault()).format(new Date());
                final ScrollFlagHolder mFragment = (ScrollFlagHolder)listener;
                String folder = BusinessCardApplication.PATTEN_ROOT_FOLDER;
                StringBuilder stringBuilder = new StringBuilder();
                String fileName = DisplayUtils.joinPath(BusinessCardApplication.PATTEN_ROOT_FOLDER, timeStamp, stringBuilder);
                mFragment.imagePath = FileUtils.normalizePath(FileUtils.saveBitmap(mFragment.activity, bitmap, folder, fileName, Bitmap.CompressFormat.PNG));
                String catalogItemId = String.valueOf(idx);
                // A paid item passes only if isCatalogSelected accepts its id string.
                if (!mFragment.isFree && !ScrollFlagHolder.isCatalogSelected(catalogItemId)) {
                    Intent intent = new Intent(mFragment.activity, BaseFragmentActivity.class);
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                    mFragment.startActivity(intent);
                    return;
                }
                if (!ActivityUtils.isContextValid(mFragment.getActivity())) return;
                if (!mFragment.isAdded()) return;
                // The result is taken from the ItemFragment's current pager page and not from
                // mFragment, so the path sent back is the one that page's ScrollFlagHolder holds.
                Fragment siblingFragment = mFragment.getActivity().getSupportFragmentManager().findFragmentByTag(ItemFragment.class.getName());
                if (siblingFragment != null && siblingFragment instanceof ItemFragment) {
                    ((ItemFragment)siblingFragment).viewPager.getCurrentItem();
                    if (((ItemFragment)siblingFragment).pagerAdapter == null) return;
                    Fragment currentFrag = ((ItemFragment)siblingFragment).pagerAdapter.currentFragment;
                    if (currentFrag == null) return;
                    // Each guard here returns silently, so a missing adapter, a missing or foreign
                    // page, or a blank path means no result is set and the activity stays open.
                    if (!(currentFrag instanceof ScrollFlagHolder)) return;
                    final ScrollFlagHolder currentFragment = (ScrollFlagHolder)currentFrag;
                    if (!ActivityUtils.isContextValid(currentFragment.activity)) return;
                    if (currentFragment.imagePath == null) return;
                    if (currentFragment.imagePath.trim().isEmpty()) return;
                    Intent intent = new Intent(currentFragment.activity, StickerEffectActivityPortrait.class);
                    intent.putExtra("sticker_effect_img_path", currentFragment.imagePath);
                    // -1 is Activity.RESULT_OK; the intent is only result data for the activity
                    // that started this one, carrying the path under sticker_effect_img_path, and
                    // its target class is not launched.
                    currentFragment.activity.setResult(-1, intent);
                    currentFragment.activity.finish();
                    return;
                }
                // With no ItemFragment under that tag the path is saved and nothing more happens.
                return;
            }
        }
    }

    /**
     * Left empty because this target holds no field of its own that refers to the loaded resource.
     */
    @Override
    public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
    }
}
