/*
 * Routes sticker and image events from the editor views to one StickerEditor, and the mode given
 * at construction decides which events are handled. Mode 0 handles sticker add, move, rotate,
 * resize, state change and delete by updating the editor's current sticker or calling
 * updateSticker with a code. Any other mode handles list item selection, image clicks, touches,
 * drags and toolbar visibility, changing the editor's selected image, selectedImageId and
 * EditorFragment previews. Zoom toggling is handled the same way in both modes. Some steps are
 * deferred through a Handler or View.post using DelayedRunnable and ActionRunnable2, which get
 * this listener and an int code.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;
import com.ui.zoomview.ZoomLayout;

public final class EditorListener implements StickerListener {

    public final int mode;
    public final StickerEditor host;
    public EditorListener(StickerEditor host, int mode) {
        this.mode=mode;
        this.host=host;
    }

    private void onLayerHidden(StickerItem sticker){}
    private void onLayerShown(StickerItem sticker){}
    private void onLayerLocked(StickerItem sticker){}
    private void onLayerUnlocked(StickerItem sticker){}
    private void onLayerFlipped(StickerItem sticker){}
    private void onLayerReordered(StickerItem sticker){}
    private void onLayerDeleted(StickerItem sticker){}
    private void onImageSelected(CustomImageView view){}
    private void onImageDeselected(CustomImageView view){}
    private void onImageLongPressed(CustomImageView view){}
    private void applyImageChange(int index,CustomImageView view){}
    private void setActiveImage(int index){}
    private void setEditingLocked(boolean locked){}


    @Override
    public void onStickerAdded(StickerItem sticker) {
        StickerEditor stickerEditorFragment;
        switch (mode) {
            case 0:
                stickerEditorFragment=host;
                stickerEditorFragment.currentSticker = sticker;
                int defaultHint = stickerEditorFragment.defaultHint;
                stickerEditorFragment.editMode = StickerEditor.DEFAULT_MODE;
                if (stickerEditorFragment.overlayStickerView != null) {
                    stickerEditorFragment.overlayStickerView.resetSelection();
                    stickerEditorFragment.overlayStickerView.setSelectionLocked(true);
                    stickerEditorFragment.refreshLayers();
                }
                stickerEditorFragment.stickerView.setSelectionLocked(false);
                // delayedActionPosted is never cleared here, so the delayed action with code 8 is
                // posted at most once per editor, 100 ms after the first sticker added.
                if (!stickerEditorFragment.delayedActionPosted) {
                    stickerEditorFragment.delayedActionPosted = true;

                    Handler handler_ = new Handler();
                    handler_.postDelayed(new DelayedRunnable(this, 8), 100L);

                }
                break;
            default:
                stickerEditorFragment= host;
                stickerEditorFragment.refreshLayers();
                break;
        }
    }

    @Override
    public void onStickerDeleted(StickerItem sticker) {
        StickerEditor editorFragment;
        switch (mode) {
            case 0:
                editorFragment = host;
                // Deletion is reported to the editor as update code 2 with the removed sticker.
                editorFragment.updateSticker(2, sticker);
                break;
        }
    }

    @Override
    public void onStickerTapped(StickerItem sticker) {
        switch (mode) {
            case 0:
                break;
        }
    }

    @Override
    public void onStickerDoubleTapped(StickerItem sticker) {
        switch (mode) {
            case 0:
                break;
        }
    }

    @Override
    public void onStickerMoved(StickerItem sticker) {
        StickerEditor editorFragment;
        switch (mode) {
            case 0:
                editorFragment = host;
                editorFragment.updateSticker(1, sticker);
                break;
        }
    }

    @Override
    public void onStickerRotated(StickerItem sticker) {
        switch (mode) {
            case 0:
                StickerEditor editorFragment=host;
                // Rotation and onStickerStateChanged both send code 3, so the editor cannot tell
                // them apart from the code alone.
                editorFragment.updateSticker(3,sticker);
                break;
        }
    }

    @Override
    public void onStickerResized(StickerItem sticker) {
        if (mode == 0) {
            StickerEditor editorFragment = host;
            // Resize updates are dropped while the editor's isResizeEnabled flag is off.
            if (editorFragment.isResizeEnabled) {
                editorFragment.updateSticker(0, sticker);
            }
        }
    }

    @Override
    public void onStickerStateChanged(StickerItem sticker) {
        switch (mode) {
            case 0:
                StickerEditor editorFragment = host;
                editorFragment.updateSticker(3, sticker);
                break;
        }
    }

    @Override
    public void onItemSelected(int position) {
        switch (mode) {
            case 0:
                break;
            default:
                // Selecting a list item clears any image selection first, then records the
                // position, forgets the selected image view and switches the editor to edit mode 4
                // before redrawing.
                StickerEditor editorFragment = host;
                editorFragment.resetImageSelection();
                editorFragment.selectedPosition = position;
                editorFragment.selectedImageView = null;
                editorFragment.editMode = 4;
                editorFragment.refreshEditor();
                break;
        }
    }

    @Override
    public void setZoomEnabled(boolean enabled) {
        // Both branches do the same thing; zoom is only changed when the zoom layout already
        // exists.
        switch (mode) {
            case 0:
                StickerEditor editorFragment = host;
                ZoomLayout zoomLayout = editorFragment.zoomLayout;
                if(zoomLayout!=null){
                    zoomLayout.zoomEnabled = enabled;
                }
                break;

            default:
                StickerEditor stickerEditorfragment = host;
                ZoomLayout zoomLayout2 = stickerEditorfragment.zoomLayout;
                if (zoomLayout2 != null) {
                    zoomLayout2.zoomEnabled = enabled;
                    return;
                }
                return;
        }
    }


    @Override
    public void onImageClicked(CustomImageView view) {
        switch (mode) {
            case 0:
                break;
            default:
                FragmentManager fragmentManager;
                FrameStickerOptionsFragment frameStickerOptionsFragment;
                StickerEditor editorFragment=host;
                // Stores the clicked view's width and height divided by ApiConstants.densityScale
                // in TextStyleDefaults, so the frame options see the size in scaled units; for
                // example 300 px at a scale of 3 gives 100.
                TextStyleDefaults.skewAngle = view.getWidth()/ApiConstants.densityScale;
                TextStyleDefaults.tiltX = view.getHeight()/ApiConstants.densityScale;
                editorFragment.updateImageSelection(view);
                Bundle bundle = new Bundle();
                boolean isValid = ActivityUtils.isContextValid(editorFragment.baseActivity);
                // The frame sticker is put in the bundle only while baseActivity is valid, so the
                // options fragment may receive a bundle without it.
                if(isValid){
                    bundle.putSerializable("frame_sticker", (StickerView.toFrameSticker(view)));
                }
                isValid = ActivityUtils.isContextValid(editorFragment.getActivity());
                if(!isValid) return;

                boolean isAdded = editorFragment.isAdded();
                if(!isAdded) return;

                fragmentManager = editorFragment.getActivity().getSupportFragmentManager();
                if(fragmentManager!=null){
                    // Only an already shown FrameStickerOptionsFragment, looked up by its class
                    // name as tag, is refreshed; none is created here.
                    Fragment existing = fragmentManager.findFragmentByTag(FrameStickerOptionsFragment.class.getName());

                    if(existing != null){
                        frameStickerOptionsFragment = (FrameStickerOptionsFragment)existing;
                        frameStickerOptionsFragment.refreshChildFragments(bundle);
                    }
                }
                break;
        }

    }

    @Override
    public void onImageSelectedById(int index, CustomImageView image) {
        switch (mode) {
            case 0:
                break;
            default:
                StickerEditor editorFragment = host;
                EditorFragment backgroundOptionsFragment = (EditorFragment) editorFragment.callback;
                if (backgroundOptionsFragment != null) {
                    // The copy button is updated with (false, true) before the isImageTouched
                    // check, so this happens even when the rest of the selection is skipped.
                    backgroundOptionsFragment.updateCopyButton(false, true);
                }
                TextStyleDefaults.shadowColorIndex = -1;
                // onImageTouched sets isImageTouched, and while it stays set a selection by id
                // stops here, so a touch and a selection on the same gesture do not both open
                // options.
                if (editorFragment.isImageTouched) {
                    return;
                }
                EditorFragment optionsFragment = (EditorFragment) editorFragment.callback;
                if (optionsFragment != null) {
                    optionsFragment.setPreviewVisible(false);
                }
                // Sticker layers are deselected and locked only when they hold stickers, so image
                // selection and sticker selection are never active together.
                if (editorFragment.stickerView != null && editorFragment.stickerView.getStickerCount() > 0) {
                    editorFragment.stickerView.setSelectionLocked(true);
                    editorFragment.stickerView.resetSelection();
                }
                if (editorFragment.overlayStickerView != null && editorFragment.overlayStickerView.getStickerCount() > 0) {
                    editorFragment.overlayStickerView.setSelectionLocked(true);
                    editorFragment.overlayStickerView.resetSelection();
                    editorFragment.refreshLayers();
                }
                // With no image selected before, the stored id is cleared so the toggle check
                // below cannot match a stale id.
                if(editorFragment.selectedImageView==null){
                    editorFragment.selectedImageId = -1;
                }
                editorFragment.selectedImageView = image;
                int imgId = image.getImgId();
                EditorFragment backgroundOptionsFragmenta = (EditorFragment) editorFragment.callback;
                if (backgroundOptionsFragmenta != null) {
                    backgroundOptionsFragmenta.updateCopyButton(false,false);
                }
                // Selecting the same image again closes its options
                if (editorFragment.selectedImageId == imgId) {
                    editorFragment.closeImageOptions();
                    editorFragment.resetImageSelection();
                    editorFragment.selectedImageId = -1;
                    return;
                }
                // Same size scaling as in onImageClicked, applied before the options for this
                // image are opened.
                TextStyleDefaults.skewAngle = image.getWidth()/ApiConstants.densityScale;
                TextStyleDefaults.tiltX = image.getHeight()/ApiConstants.densityScale;
                editorFragment.openImageOptions(imgId);
                editorFragment.selectedImageId = imgId;
                break;

        }
    }

    @Override
    public void onImageDragged(CustomImageView view) {

        switch (mode) {
            case 0:
                return;
            default:
                StickerEditor editorFragment = host;
                // Dragging only refreshes the editor's record of the selected image and does not
                // open or close options.
                editorFragment.updateImageSelection(view);
                return;
        }
    }

    @Override
    public void onImageTouched(CustomImageView view) {
        switch (mode) {
            case 0:
                break;

            default:
                StickerEditor editorFragment=host;
                // A null view skips selection but still sets isImageTouched and posts the delayed
                // action.
                if(view!=null){
                    editorFragment.selectedImageView=view;
                    editorFragment.selectedImageView.markSelected();
                    editorFragment.showImageOptions();
                    int imgId = view.getImgId();
                    editorFragment.openImageOptions(imgId);
                    // The ActionRunnable2 with code 3 runs after the view's pending layout and
                    // drawing work, not immediately.
                    view.post(new ActionRunnable2(this, 3, view, false));
                }
                editorFragment.isImageTouched = true;

                Handler handler_=new Handler();
                // The action with code 9 runs 500 ms after every touch, so quick repeated touches
                // post several of them.
                handler_.postDelayed(new DelayedRunnable(this,9),500);
        }



    }

    @Override
    public void setToolbarVisible(boolean visible) {

        switch (mode) {
            case 0:
                break;

            default:
                StickerEditor stickerEditorFragment=host;
                // The preview follows the requested visibility only when the active tab equals
                // lastTab; on any other tab it is forced hidden.
                if(stickerEditorFragment.activeTab == stickerEditorFragment.lastTab){
                    EditorFragment optionsFragment = (EditorFragment) stickerEditorFragment.callback;
                    if(optionsFragment!=null){
                        optionsFragment.setPreviewVisible(visible);
                    }
                }else{
                    EditorFragment backgroundOptionsFragment=(EditorFragment) stickerEditorFragment.callback;
                    if(backgroundOptionsFragment!=null){
                        backgroundOptionsFragment.setPreviewVisible(false);
                    }

                }



        break;
        }
        }
}
