/*
 * Records one sticker-editor operation as an undo snapshot and then posts a follow-up task to the
 * UI thread. A holder is built with a StickerEditor in payload, an operation number in code and
 * the affected view or sticker in data. onCallback routes kind 6 to applyStickerChange and every
 * other kind to the frame-image path. Both paths follow the same order. They clear
 * editor.redoHistory, clone editor.template, set one changed-section field on the clone from the
 * live view, null most of the other changed fields, serialise the clone with Gson into
 * editor.undoHistory, and post a TaskRunnable if the editor is still attached. The editor's
 * template, histories, activity and sticker view are the shared state that each call reads and
 * updates.
 */
package unnamed;

import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One holder whose fields are reused differently per kind. Kinds 6 and 7 are sticker-editor
 * operations run through onCallback().
 */
public final class MultiHolder implements FontCallback {
    /**
     * Fixed at construction: 7 for the image-view constructor and 6 for the sticker-item
     * constructor. onCallback switches on it.
     */
    public final int kind;
    /**
     * Holds the object the operation acts on. For kind 7 it is a CustomImageView. For kind 6 it is
     * a StickerDrawable, which applyStickerChange casts to StickerItem, TextSticker or
     * StickerDrawable depending on code.
     */
    public Object data;
    /**
     * Operation number. For kind 6 it selects the case in applyStickerChange, and for kind 7 it
     * must be 15. It is public and mutable, so a later write changes which branch runs.
     */
    public int code;
    /**
     * Set to the owning StickerEditor by both constructors. Both paths cast it back on every call,
     * so any other object here raises ClassCastException before their try blocks.
     */
    public Object payload;

    // kind 7 — from StickerEditor, CustomImageView
    public MultiHolder(StickerEditor editor, CustomImageView imageView) {
        // Makes onCallback take its default branch, the frame-image path.
        this.kind = 7;
        this.payload = editor;
        // onCallback() records a frame-image change only when code is 15, which this constructor always
        // sets.
        this.code = 15;
        // The image view whose getImgId() is matched against the template's frame-image entries.
        this.data = imageView;
    }

    // kind 6 — from StickerEditor, int, StickerDrawable
    public MultiHolder(StickerEditor editor, int op, StickerDrawable item) {
        // Makes onCallback delegate to applyStickerChange.
        this.kind = 6;
        this.payload = editor;
        // op is stored without checking. A value with no case (for example 13 or anything from 15
        // to 20) reaches the default branch, and the clone is appended to the history with none of
        // its changed fields touched.
        this.code = op;
        this.data = item;
    }

    /**
     * Records one editor operation, chosen by code, into a copy of editor.template and
     * appends that copy to editor.undoHistory. Always returns true. payload must be a
     * StickerEditor. data is the StickerDrawable involved; it is cast to TextSticker for
     * codes 8 to 11 and to StickerDrawable for codes 21 to 26.
     */
    public Boolean applyStickerChange() {
        // The cast and ensureLoaded run outside the try, so a wrong payload type or a failure
        // while loading propagates to the caller instead of returning true.
        StickerEditor editor = (StickerEditor) payload;
        editor.ensureLoaded();
        try {
            // With no template or an unusable activity, the method returns at once. It leaves both
            // histories as they were and posts no UI task, because this return also skips the
            // second try block.
            if (editor.template == null || !ActivityUtils.isContextValid(editor.activity)) {
                return true;
            }
            // Any new edit clears the redo list first. This happens before the clone's null check,
            // so a null clone still leaves redo empty while undo gains nothing.
            editor.redoHistory.clear();
            // All setChanged calls below act on this copy, so editor.template's own changed fields
            // are not altered by recording a snapshot.
            DesignItem template = editor.template.clone();
            if (template == null) {
                return true;
            }

            // Code 14 is checked before the switch because it reads editor.layerState instead of
            // data. data is therefore never cast to StickerItem for this code.
            if (code == 14) {
                Integer fromPosition = editor.layerState.getFromPosition();
                Integer toPosition = editor.layerState.getToPosition();
                ArrayList<Layer> layerPositionList = editor.layerState.getLayerPositionList();
                // A new Layer carries the from position, the to position and the list of layer
                // positions taken from the editor's current layer state.
                Layer layerPositionState = new Layer();
                layerPositionState.setFromPosition(fromPosition);
                layerPositionState.setToPosition(toPosition);
                layerPositionState.setLayerPositionList(layerPositionList);
                layerPositionState.toString();
                template.setChangedLayerJson(layerPositionState);
                // recordChange is called before the other changed fields are nulled. It therefore
                // sees whatever the clone carried in those fields, while the JSON appended later
                // holds only the layer change among them. Every case in the switch keeps the same
                // order.
                StickerEditor.recordChange(editor, 14, template);
                template.setChangedStickerJson(null);
                template.setChangedTextJson(null);
                template.setChangedImageStickerJson(null);
                template.setChangedBackgroundJson(null);
                template.setChangedFrameStickerJson(null);
                template.setChangedSvgJosn(null);
                template.setChangedWidth(null);
                template.setChangedHeight(null);
            } else {
                // The cast happens once for every code except 14, even for codes 12 and 27 and the
                // default, which never read item. Data that is not a StickerItem throws here, and
                // the catch returns true without appending a snapshot.
                StickerItem item = (StickerItem) data;
                switch (code) {
                    // Image stickers use codes 0 to 3, logo stickers 4 to 7, text 8 to 11,
                    // infographics 21 to 23 and SVG stickers 24 to 26. In each group the first
                    // code stamps status 1 with no id search, and the others stamp 2 or 3 only
                    // after an id match. For example, code 2 stamps 3 and code 3 stamps 2.
                    case 0:
                        // Only a null list is skipped. An empty but non-null image-sticker list
                        // still records the new sticker, because this code does not search by id.
                        if (template.getImageStickerJson() != null) {
                            StickerView stickerView = editor.stickerView;
                            editor.getActivity();
                            // The recorded entry is rebuilt from the live item through the sticker
                            // view, not taken from the template's stored list.
                            ImageSticker imageSticker = stickerView.createImageSticker(item);
                            imageSticker.setStatus(1);
                            imageSticker.toString();
                            template.setChangedImageStickerJson(imageSticker);
                            StickerEditor.recordChange(editor, 0, template);
                        }
                        // Each case nulls every changed field except the one it owns and
                        // changedInfographicJson. If the guard above fails, the owned field keeps
                        // whatever the clone already held.
                        template.setChangedStickerJson(null);
                        template.setChangedTextJson(null);
                        template.setChangedBackgroundJson(null);
                        template.setChangedLayerJson(null);
                        template.setChangedFrameStickerJson(null);
                        template.setChangedSvgJosn(null);
                        template.setChangedWidth(null);
                        template.setChangedHeight(null);
                        break;
                    case 1:
                        // Update path. It builds the entry from the item only after an existing
                        // entry with the same id is found.
                        if (template.getImageStickerJson() != null) {
                            for (ImageSticker sticker : template.getImageStickerJson()) {
                                // Entries are matched by id. If none matches, nothing is recorded
                                // for this code, but the copy is still appended to the history
                                // below.
                                if (sticker == null || sticker.getId() == null || sticker.getId().intValue() != item.getId()) {
                                    continue;
                                }
                                ImageSticker imageSticker = editor.stickerView.createImageSticker(item);
                                imageSticker.setStatus(2);
                                imageSticker.toString();
                                template.setChangedImageStickerJson(imageSticker);
                                StickerEditor.recordChange(editor, 1, template);
                                // This break leaves only the for loop, so only the first entry
                                // with a matching id is recorded even when ids repeat. The switch
                                // continues to the clearing calls.
                                break;
                            }
                        }
                        template.setChangedStickerJson(null);
                        template.setChangedTextJson(null);
                        template.setChangedBackgroundJson(null);
                        template.setChangedLayerJson(null);
                        template.setChangedFrameStickerJson(null);
                        template.setChangedSvgJosn(null);
                        template.setChangedWidth(null);
                        template.setChangedHeight(null);
                        break;
                    // The lookup is the same as in code 1, but the entry is stamped with status 3.
                    case 2:
                        if (template.getImageStickerJson() != null) {
                            for (ImageSticker sticker : template.getImageStickerJson()) {
                                if (sticker == null || sticker.getId() == null || sticker.getId().intValue() != item.getId()) {
                                    continue;
                                }
                                StickerView stickerView = editor.stickerView;
                                editor.getActivity();
                                ImageSticker imageSticker = stickerView.createImageSticker(item);
                                imageSticker.setStatus(3);
                                imageSticker.toString();
                                template.setChangedImageStickerJson(imageSticker);
                                StickerEditor.recordChange(editor, 2, template);
                                break;
                            }
                        }
                        template.setChangedStickerJson(null);
                        template.setChangedTextJson(null);
                        template.setChangedBackgroundJson(null);
                        template.setChangedLayerJson(null);
                        template.setChangedFrameStickerJson(null);
                        template.setChangedSvgJosn(null);
                        template.setChangedWidth(null);
                        template.setChangedHeight(null);
                        break;
                    // Same lookup and status 2 as code 1, but reported to recordChange as code 3.
                    case 3:
                        item.getId();
                        if (template.getImageStickerJson() != null) {
                            for (ImageSticker sticker : template.getImageStickerJson()) {
                                if (sticker == null || sticker.getId() == null || sticker.getId().intValue() != item.getId()) {
                                    continue;
                                }
                                ImageSticker imageSticker = editor.stickerView.createImageSticker(item);
                                imageSticker.setStatus(2);
                                imageSticker.toString();
                                template.setChangedImageStickerJson(imageSticker);
                                StickerEditor.recordChange(editor, 3, template);
                                break;
                            }
                        }
                        template.setChangedStickerJson(null);
                        template.setChangedTextJson(null);
                        template.setChangedBackgroundJson(null);
                        template.setChangedLayerJson(null);
                        template.setChangedFrameStickerJson(null);
                        template.setChangedSvgJosn(null);
                        template.setChangedWidth(null);
                        template.setChangedHeight(null);
                        break;
                    case 4:
                        // Logo stickers: toLogoState converts the live item into a StickerConfig,
                        // which goes into changedStickerJson.
                        if (template.getStickerJson() != null) {
                            StickerView stickerView = editor.stickerView;
                            editor.getActivity();
                            StickerConfig sticker = stickerView.toLogoState(item);
                            sticker.setStatus(1);
                            sticker.toString();
                            template.setChangedStickerJson(sticker);
                            // notifyChanged takes one non-null argument per call, in the position
                            // for its section: first for StickerData2, second for Text, third for
                            // StickerConfig, fourth for StickerData. It runs before recordChange
                            // in every case that calls it.
                            StickerEditor.notifyChanged(editor, null, null, sticker, null);
                            StickerEditor.recordChange(editor, 4, template);
                        }
                        // changedStickerJson is left out of this clearing because this case owns
                        // it.
                        template.setChangedTextJson(null);
                        template.setChangedImageStickerJson(null);
                        template.setChangedBackgroundJson(null);
                        template.setChangedLayerJson(null);
                        template.setChangedFrameStickerJson(null);
                        template.setChangedSvgJosn(null);
                        template.setChangedWidth(null);
                        template.setChangedHeight(null);
                        break;
                    case 5:
                        // Logo update: the item id must match a StickerConfig already in the
                        // template before status 2 is recorded.
                        if (template.getStickerJson() != null) {
                            for (StickerConfig sticker : template.getStickerJson()) {
                                if (sticker == null || sticker.getId() == null || sticker.getId().intValue() != item.getId()) {
                                    continue;
                                }
                                StickerConfig sticker2 = editor.stickerView.toLogoState(item);
                                sticker2.setStatus(2);
                                sticker2.toString();
                                template.setChangedStickerJson(sticker2);
                                StickerEditor.notifyChanged(editor, null, null, sticker2, null);
                                StickerEditor.recordChange(editor, 5, template);
                                break;
                            }
                        }
                        template.setChangedTextJson(null);
                        template.setChangedImageStickerJson(null);
                        template.setChangedBackgroundJson(null);
                        template.setChangedLayerJson(null);
                        template.setChangedFrameStickerJson(null);
                        template.setChangedSvgJosn(null);
                        template.setChangedWidth(null);
                        template.setChangedHeight(null);
                        break;
                    case 6:
                        // Logo lookup as in code 5, but the recorded entry gets status 3.
                        if (template.getStickerJson() != null) {
                            for (StickerConfig sticker : template.getStickerJson()) {
                                if (sticker == null || sticker.getId() == null || sticker.getId().intValue() != item.getId()) {
                                    continue;
                                }
                                StickerView stickerView = editor.stickerView;
                                editor.getActivity();
                                StickerConfig sticker2 = stickerView.toLogoState(item);
                                sticker2.setStatus(3);
                                sticker2.toString();
                                template.setChangedStickerJson(sticker2);
                                StickerEditor.notifyChanged(editor, null, null, sticker2, null);
                                StickerEditor.recordChange(editor, 6, template);
                                break;
                            }
                        }
                        template.setChangedTextJson(null);
                        template.setChangedImageStickerJson(null);
                        template.setChangedBackgroundJson(null);
                        template.setChangedLayerJson(null);
                        template.setChangedFrameStickerJson(null);
                        template.setChangedSvgJosn(null);
                        template.setChangedWidth(null);
                        template.setChangedHeight(null);
                        break;
                    case 7:
                        item.getId();
                        // Same lookup and status 2 as code 5, but reported as code 7.
                        if (template.getStickerJson() != null) {
                            for (StickerConfig sticker : template.getStickerJson()) {
                                if (sticker == null || sticker.getId() == null || sticker.getId().intValue() != item.getId()) {
                                    continue;
                                }
                                StickerConfig sticker2 = editor.stickerView.toLogoState(item);
                                sticker2.setStatus(2);
                                sticker2.toString();
                                template.setChangedStickerJson(sticker2);
                                StickerEditor.notifyChanged(editor, null, null, sticker2, null);
                                StickerEditor.recordChange(editor, 7, template);
                                break;
                            }
                        }
                        template.setChangedTextJson(null);
                        template.setChangedImageStickerJson(null);
                        template.setChangedBackgroundJson(null);
                        template.setChangedLayerJson(null);
                        template.setChangedFrameStickerJson(null);
                        template.setChangedSvgJosn(null);
                        template.setChangedWidth(null);
                        template.setChangedHeight(null);
                        break;
                    // Text codes cast item to TextSticker. A plain StickerItem throws here, and
                    // the catch returns true without appending anything.
                    case 8:
                        if (template.getTextJson() != null) {
                            // cloneAsText builds a Text from the sticker view's live text, which
                            // goes into changedTextJson.
                            Text text = editor.stickerView.cloneAsText((TextSticker) item);
                            text.setStatus(1);
                            text.toString();
                            template.setChangedTextJson(text);
                            StickerEditor.notifyChanged(editor, null, text, null, null);
                            StickerEditor.recordChange(editor, 8, template);
                        }
                        template.setChangedStickerJson(null);
                        template.setChangedImageStickerJson(null);
                        template.setChangedBackgroundJson(null);
                        template.setChangedLayerJson(null);
                        template.setChangedFrameStickerJson(null);
                        template.setChangedSvgJosn(null);
                        template.setChangedWidth(null);
                        template.setChangedHeight(null);
                        break;
                    case 9:
                        if (template.getTextJson() != null) {
                            for (Text text : template.getTextJson()) {
                                // Ids are compared with the TextSticker's id, so a Text entry with
                                // a null id is skipped instead of unboxed.
                                if (text == null || text.getId() == null || text.getId().intValue() != ((TextSticker) item).getId()) {
                                    continue;
                                }
                                Text text2 = editor.stickerView.cloneAsText((TextSticker) item);
                                text2.setStatus(2);
                                text2.toString();
                                template.setChangedTextJson(text2);
                                StickerEditor.notifyChanged(editor, null, text2, null, null);
                                StickerEditor.recordChange(editor, 9, template);
                                break;
                            }
                        }
                        template.setChangedStickerJson(null);
                        template.setChangedImageStickerJson(null);
                        template.setChangedBackgroundJson(null);
                        template.setChangedLayerJson(null);
                        template.setChangedFrameStickerJson(null);
                        template.setChangedSvgJosn(null);
                        template.setChangedWidth(null);
                        template.setChangedHeight(null);
                        break;
                    case 10:
                        // Text lookup as in code 9, but the recorded entry gets status 3.
                        if (template.getTextJson() != null) {
                            for (Text text : template.getTextJson()) {
                                if (text == null || text.getId() == null || text.getId().intValue() != ((TextSticker) item).getId()) {
                                    continue;
                                }
                                Text text2 = editor.stickerView.cloneAsText((TextSticker) item);
                                text2.setStatus(3);
                                text2.toString();
                                template.setChangedTextJson(text2);
                                StickerEditor.notifyChanged(editor, null, text2, null, null);
                                StickerEditor.recordChange(editor, 10, template);
                                break;
                            }
                        }
                        template.setChangedStickerJson(null);
                        template.setChangedImageStickerJson(null);
                        template.setChangedBackgroundJson(null);
                        template.setChangedLayerJson(null);
                        template.setChangedFrameStickerJson(null);
                        template.setChangedSvgJosn(null);
                        template.setChangedWidth(null);
                        template.setChangedHeight(null);
                        break;
                    case 11:
                        ((TextSticker) item).getId();
                        // Same lookup and status 2 as code 9, but reported as code 11.
                        if (template.getTextJson() != null) {
                            for (Text text : template.getTextJson()) {
                                if (text == null || text.getId() == null || text.getId().intValue() != ((TextSticker) item).getId()) {
                                    continue;
                                }
                                Text text2 = editor.stickerView.cloneAsText((TextSticker) item);
                                text2.setStatus(2);
                                text2.toString();
                                template.setChangedTextJson(text2);
                                StickerEditor.notifyChanged(editor, null, text2, null, null);
                                StickerEditor.recordChange(editor, 11, template);
                                break;
                            }
                        }
                        template.setChangedStickerJson(null);
                        template.setChangedImageStickerJson(null);
                        template.setChangedBackgroundJson(null);
                        template.setChangedLayerJson(null);
                        template.setChangedFrameStickerJson(null);
                        template.setChangedSvgJosn(null);
                        template.setChangedWidth(null);
                        template.setChangedHeight(null);
                        break;
                    case 12:
                        // Background values are read from editor.template, the live design, not
                        // from the clone. There is no null check on getBackgroundJson, so a
                        // missing background throws into the catch and nothing is appended.
                        String backgroundImage = editor.template.getBackgroundJson().getBackgroundImage();
                        String backgroundColor = editor.template.getBackgroundJson().getBackgroundColor();
                        int backgroundBlur = editor.template.getBackgroundJson().getBackgroundBlur();
                        String backgroundFilterName = editor.template.getBackgroundJson().getBackgroundFilterName();
                        int backgroundFilterIntesity = editor.template.getBackgroundJson().getBackgroundFilterIntensity();
                        String backgroundBlendName = editor.template.getBackgroundJson().getBackgroundBlendName();
                        int backgroundBlendOpacity = editor.template.getBackgroundJson().getBackgroundBlendOpacity();
                        int backgroundImageScale = editor.template.getBackgroundJson().getBackgroundImageScale();
                        GradientColor obGradientColor = editor.template.getBackgroundJson().getObGradientColor();
                        String backgroundTexture = editor.template.getBackgroundJson().getBackgroundTexture();
                        int backgroundTextureType = editor.template.getBackgroundJson().getBackgroundTextureType();
                        Integer backgroundCustomFilterId = editor.template.getBackgroundJson().getBackgroundCustomFilterId();
                        int backgroundCustomFilterIntensity = editor.template.getBackgroundJson().getBackgroundCustomFilterIntensity();
                        // Thirteen values are copied one by one into a new BackgroundJson, so the
                        // changed background is a separate object from the template's own
                        // background holder.
                        BackgroundJson backgroundJson = new BackgroundJson();
                        backgroundJson.setBackgroundColor(backgroundColor);
                        backgroundJson.setBackgroundImage(backgroundImage);
                        backgroundJson.setBackgroundBlur(backgroundBlur);
                        backgroundJson.setObGradientColor(obGradientColor);
                        backgroundJson.setBackgroundFilterName(backgroundFilterName);
                        backgroundJson.setBackgroundFilterIntensity(backgroundFilterIntesity);
                        backgroundJson.setBackgroundBlendName(backgroundBlendName);
                        backgroundJson.setBackgroundBlendOpacity(backgroundBlendOpacity);
                        backgroundJson.setBackgroundImageScale(backgroundImageScale);
                        backgroundJson.setBackgroundTextureType(backgroundTextureType);
                        backgroundJson.setBackgroundTexture(backgroundTexture);
                        backgroundJson.setBackgroundCustomFilterId(backgroundCustomFilterId);
                        backgroundJson.setBackgroundCustomFilterIntensity(backgroundCustomFilterIntensity);
                        backgroundJson.toString();
                        template.setChangedBackgroundJson(backgroundJson);
                        // Unlike the sticker codes, this one reads no item and needs no id match,
                        // so a snapshot is recorded on every call that gets this far.
                        StickerEditor.recordChange(editor, 12, template);
                        template.setChangedStickerJson(null);
                        template.setChangedTextJson(null);
                        template.setChangedImageStickerJson(null);
                        template.setChangedLayerJson(null);
                        template.setChangedFrameStickerJson(null);
                        template.setChangedSvgJosn(null);
                        template.setChangedWidth(null);
                        template.setChangedHeight(null);
                        break;
                    case 21:
                        // Infographic codes cast item to StickerDrawable, and createInfographic
                        // produces the StickerData2 stored in changedInfographicJson.
                        if (template.getInfographicJson() != null) {
                            StickerData2 infographicData = editor.stickerView.createInfographic((StickerDrawable) item);
                            infographicData.setStatus(1);
                            // changedInfographicJson is set only by codes 21 to 23 and is not
                            // cleared in their clearing calls.
                            template.setChangedInfographicJson(infographicData);
                            StickerEditor.notifyChanged(editor, infographicData, null, null, null);
                            StickerEditor.recordChange(editor, 21, template);
                        }
                        template.setChangedStickerJson(null);
                        template.setChangedTextJson(null);
                        template.setChangedImageStickerJson(null);
                        template.setChangedBackgroundJson(null);
                        template.setChangedLayerJson(null);
                        template.setChangedFrameStickerJson(null);
                        template.setChangedSvgJosn(null);
                        template.setChangedWidth(null);
                        template.setChangedHeight(null);
                        break;
                    case 22:
                        // Infographic lookup by id. A match records status 3.
                        if (template.getInfographicJson() != null) {
                            for (StickerData2 infographicData : template.getInfographicJson()) {
                                if (infographicData == null || infographicData.getId() == null || infographicData.getId().intValue() != item.getId()) {
                                    continue;
                                }
                                StickerData2 infographicData2 = editor.stickerView.createInfographic((StickerDrawable) item);
                                infographicData2.setStatus(3);
                                infographicData2.toString();
                                template.setChangedInfographicJson(infographicData2);
                                StickerEditor.notifyChanged(editor, infographicData2, null, null, null);
                                StickerEditor.recordChange(editor, 22, template);
                                break;
                            }
                        }
                        template.setChangedStickerJson(null);
                        template.setChangedTextJson(null);
                        template.setChangedImageStickerJson(null);
                        template.setChangedBackgroundJson(null);
                        template.setChangedLayerJson(null);
                        template.setChangedFrameStickerJson(null);
                        template.setChangedSvgJosn(null);
                        template.setChangedWidth(null);
                        template.setChangedHeight(null);
                        break;
                    case 23:
                        item.getId();
                        // Same lookup as code 22, but stamps status 2.
                        if (template.getInfographicJson() != null) {
                            for (StickerData2 infographicData : template.getInfographicJson()) {
                                if (infographicData == null || infographicData.getId() == null || infographicData.getId().intValue() != item.getId()) {
                                    continue;
                                }
                                StickerData2 updateInfographic = editor.stickerView.createInfographic((StickerDrawable) item);
                                updateInfographic.setStatus(2);
                                template.setChangedInfographicJson(updateInfographic);
                                StickerEditor.notifyChanged(editor, updateInfographic, null, null, null);
                                StickerEditor.recordChange(editor, 23, template);
                                break;
                            }
                        }
                        template.setChangedStickerJson(null);
                        template.setChangedTextJson(null);
                        template.setChangedImageStickerJson(null);
                        template.setChangedBackgroundJson(null);
                        template.setChangedLayerJson(null);
                        template.setChangedFrameStickerJson(null);
                        template.setChangedSvgJosn(null);
                        template.setChangedWidth(null);
                        template.setChangedHeight(null);
                        break;
                    case 24:
                        // SVG codes store a StickerData built by createSvgData in changedSvgJosn
                        // and pass it in notifyChanged's fourth position.
                        if (template.getSvgStickerJson() != null) {
                            StickerData svgSticker = editor.stickerView.createSvgData((StickerDrawable) item);
                            svgSticker.setStatus(1);
                            svgSticker.toString();
                            template.setChangedSvgJosn(svgSticker);
                            StickerEditor.notifyChanged(editor, null, null, null, svgSticker);
                            StickerEditor.recordChange(editor, 24, template);
                        }
                        // The SVG cases clear changedInfographicJson but leave changedStickerJson
                        // and changedSvgJosn as they are.
                        template.setChangedTextJson(null);
                        template.setChangedImageStickerJson(null);
                        template.setChangedBackgroundJson(null);
                        template.setChangedLayerJson(null);
                        template.setChangedInfographicJson(null);
                        template.setChangedFrameStickerJson(null);
                        template.setChangedWidth(null);
                        template.setChangedHeight(null);
                        break;
                    case 25:
                        // SVG lookup by id. A match records status 3.
                        if (template.getSvgStickerJson() != null) {
                            for (StickerData svgSticker : template.getSvgStickerJson()) {
                                if (svgSticker == null || svgSticker.getId() == null || svgSticker.getId().intValue() != item.getId()) {
                                    continue;
                                }
                                StickerData svgSticker2 = editor.stickerView.createSvgData((StickerDrawable) item);
                                svgSticker2.setStatus(3);
                                svgSticker2.toString();
                                template.setChangedSvgJosn(svgSticker2);
                                StickerEditor.notifyChanged(editor, null, null, null, svgSticker2);
                                StickerEditor.recordChange(editor, 25, template);
                                break;
                            }
                        }
                        template.setChangedTextJson(null);
                        template.setChangedImageStickerJson(null);
                        template.setChangedBackgroundJson(null);
                        template.setChangedLayerJson(null);
                        template.setChangedInfographicJson(null);
                        template.setChangedFrameStickerJson(null);
                        template.setChangedWidth(null);
                        template.setChangedHeight(null);
                        break;
                    case 26:
                        // Same SVG lookup, but stamps status 2.
                        if (template.getSvgStickerJson() != null) {
                            for (StickerData svgSticker : template.getSvgStickerJson()) {
                                if (svgSticker == null || svgSticker.getId() == null || svgSticker.getId().intValue() != item.getId()) {
                                    continue;
                                }
                                StickerData updateSvgSticker = editor.stickerView.createSvgData((StickerDrawable) item);
                                updateSvgSticker.setStatus(2);
                                updateSvgSticker.toString();
                                template.setChangedSvgJosn(updateSvgSticker);
                                StickerEditor.notifyChanged(editor, null, null, null, updateSvgSticker);
                                StickerEditor.recordChange(editor, 26, template);
                                break;
                            }
                        }
                        template.setChangedTextJson(null);
                        template.setChangedImageStickerJson(null);
                        template.setChangedBackgroundJson(null);
                        template.setChangedLayerJson(null);
                        template.setChangedInfographicJson(null);
                        template.setChangedFrameStickerJson(null);
                        template.setChangedWidth(null);
                        template.setChangedHeight(null);
                        break;
                    case 27:
                        // Size change: width and height are copied from the live template into the
                        // clone's changed width and height. These are the two fields this case
                        // does not clear afterwards.
                        editor.template.getWidth();
                        editor.template.getHeight();
                        template.setChangedWidth(editor.template.getWidth());
                        template.setChangedHeight(editor.template.getHeight());
                        StickerEditor.recordChange(editor, 27, template);
                        template.setChangedStickerJson(null);
                        template.setChangedTextJson(null);
                        template.setChangedImageStickerJson(null);
                        template.setChangedBackgroundJson(null);
                        template.setChangedFrameStickerJson(null);
                        template.setChangedSvgJosn(null);
                        template.setChangedLayerJson(null);
                        break;
                    // Codes with no case, such as 13 or 15 to 20, do nothing here. The clone is
                    // still serialised and appended below.
                    default:
                        break;
                }
            }
            // Each path that gets this far appends one JSON string, including lookups that found
            // no matching id, so every call adds exactly one undo entry.
            editor.undoHistory.add(new Gson().toJson(template));
            editor.undoHistory.size();
        }
        catch (Throwable th) {
            // Any failure inside the try ends the call with true, after redo was already cleared,
            // without appending a snapshot or posting the UI task.
            th.printStackTrace();
            return true;
        }
        try {
            // The UI task is posted only while the activity is usable and the editor is still
            // added. It receives this holder and the number 11, and failures while posting are
            // ignored.
            if (ActivityUtils.isContextValid(editor.activity) && editor.isAdded()) {
                editor.activity.runOnUiThread(new TaskRunnable(this, 11));
            }
        }
        catch (Throwable th) {
        }
        // The caller gets true on every path that returns normally.
        return true;
    }

    /**
     * Kind 6 delegates to applyStickerChange. Every other kind is read as the kind-7 layout, with
     * data a CustomImageView and payload a StickerEditor. onCallback therefore only fits holders built by
     * the two StickerEditor constructors.
     */
    @Override
    public void onCallback() {
        // kind is final, so each holder always takes the same branch.
        switch (kind) {
            case 6:
                // The Boolean returned by applyStickerChange is discarded.
                applyStickerChange();
                return;
            default:
                // These casts and ensureLoaded run outside the try. A holder whose data is not a
                // CustomImageView fails here and the exception reaches the caller.
                CustomImageView imageView = (CustomImageView) data;
                StickerEditor editor = (StickerEditor) payload;
                editor.ensureLoaded();
                try {
                    // Same guard as the kind-6 path: no template or an unusable activity returns
                    // without touching either history.
                    if (editor.template == null || !ActivityUtils.isContextValid(editor.activity)) {
                        return;
                    }
                    // As on the kind-6 path, redo is cleared before the clone's null check.
                    editor.redoHistory.clear();
                    DesignItem template = editor.template.clone();
                    if (template == null) {
                        return;
                    }
                    // Any other code appends the clone without setting or clearing changed fields.
                    if (code == 15) {
                        if (template.getFrameImageStickerJson() != null) {
                            for (FrameImageSticker sticker : template.getFrameImageStickerJson()) {
                                // Frame entries are matched against the view's image id. Entries
                                // that are null or have a null id are skipped.
                                if (sticker == null || sticker.getId() == null || sticker.getId().intValue() != imageView.getImgId()) {
                                    continue;
                                }
                                // A null sticker view throws here and is caught below, so no
                                // snapshot is appended. createFrameSticker itself is called
                                // statically on StickerView.
                                Objects.requireNonNull(editor.stickerView);
                                // The recorded frame entry is built from the live image view and
                                // then stamped with status 2.
                                FrameImageSticker frameImageSticker = StickerView.createFrameSticker(imageView);
                                frameImageSticker.setStatus(2);
                                frameImageSticker.toString();
                                // After this field is set, the editor's updateLayers receives the
                                // frame sticker as its third of seven arguments with the flag
                                // false, and then notifyChange records the clone under code 15.
                                template.setChangedFrameStickerJson(frameImageSticker);
                                ((StickerEditor) payload).updateLayers(null, null, frameImageSticker, null, false, null, null);
                                // Called on the first matching entry only, because the break below
                                // ends the loop.
                                editor.notifyChange(15, template);
                                break;
                            }
                        }
                        // Only these five fields are cleared. Width, height, SVG, infographic and
                        // the frame field itself keep the values carried over from the clone.
                        template.setChangedStickerJson(null);
                        template.setChangedImageStickerJson(null);
                        template.setChangedTextJson(null);
                        template.setChangedBackgroundJson(null);
                        template.setChangedLayerJson(null);
                    }
                    // One JSON entry is appended even when no frame entry matched.
                    editor.undoHistory.add(new Gson().toJson(template));
                    editor.undoHistory.size();
                    editor.undoHistory.toString();
                }
                catch (Throwable th) {
                    // A failure returns without appending and without posting the UI task.
                    th.printStackTrace();
                    return;
                }
                try {
                    // Posted under the same conditions as on the kind-6 path, but with the number
                    // 12 instead of 11.
                    if (ActivityUtils.isContextValid(editor.activity) && editor.isAdded()) {
                        editor.activity.runOnUiThread(new TaskRunnable(this, 12));
                    }
                    // Returns whether or not the task was posted. A failure while posting is
                    // swallowed by the empty catch.
                    return;
                }
                catch (Throwable th) {
                }
        }
    }

}
