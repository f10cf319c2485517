package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.work.impl.WorkDatabase_Impl;

import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * One holder whose fields are reused differently per kind. Kind 2 is a complex color. Kind 4 holds
 * a migration container and callback. Kind 5 is an HTTP status line. Kind 0 is a BER reader, where
 * data is the InputStream, code the byte limit and payload the shared byte[][] buffers. Kinds 6
 * and 7 are sticker-editor operations run through run().
 */
public final class MultiHolder implements FontCallback {
    public final int kind;
    public Object data;
    public int code;
    public Object payload;

    // Default ctor — kind 1
    public MultiHolder() {
        this.kind = 1;
    }

    // kind 4 — from MigrationContainer + ClickHandler4
    public MultiHolder(MigrationContainer container, ClickHandler4 callback4) {
        this.kind = 4;
        this.code = 12;
        this.data = container;
        this.payload = callback4;
    }

    // kind 2 — from Shader, ColorStateList, int
    public MultiHolder(Shader shader, ColorStateList states, int defaultColor) {
        this.kind = 2;
        this.data = shader;
        this.payload = states;
        this.code = defaultColor;
    }

    // kind given by the caller — from Object, int, Serializable
    public MultiHolder(Object data, int status, Serializable extra, int kind) {
        this.kind = kind;
        this.data = data;
        this.code = status;
        this.payload = extra;
    }

    // kind 7 — from StickerEditor, CustomImageView
    public MultiHolder(StickerEditor editor, CustomImageView imageView) {
        this.kind = 7;
        this.payload = editor;
        // run() records a frame-image change only when code is 15, which this constructor always
        // sets.
        this.code = 15;
        this.data = imageView;
    }

    // kind 6 — from StickerEditor, int, StickerDrawable
    public MultiHolder(StickerEditor editor, int op, StickerDrawable item) {
        this.kind = 6;
        this.payload = editor;
        this.code = op;
        this.data = item;
    }

    // kind 3 — from LazyDiskCacheSupplier
    public MultiHolder(LazyDiskCacheSupplier supplier) {
        this.kind = 3;
        // The wrapper receives this before data is assigned.
        this.payload = ViewUtils2.createLazy(150, new TaggedWrapper(this, 24));
        this.data = supplier;
    }

    /**
     * Returns a kind-2 holder. For <gradient>, data is the Shader and code is 0. For <selector>,
     * data is null, payload is the ColorStateList and code is its default color. Any other root
     * tag throws.
     */
    public static MultiHolder parseComplexColor(Resources resources, int resourceId, Resources.Theme theme) throws IOException, XmlPullParserException {
        XmlResourceParser parser = resources.getXml(resourceId);
        AttributeSet attrs = Xml.asAttributeSet(parser);
        int next;
        // Skips everything up to the first start tag (2) or end of document (1). A document with
        // no element throws below.
        do {
            next = parser.next();
        } while (next != 2 && next != 1);

        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }

        String tagName = parser.getName();
        switch (tagName) {
            case "gradient":
                return new MultiHolder(parseGradient(resources, parser, attrs, theme), null, 0);

            case "selector":
                ColorStateList states = ColorStateListParser.parse(resources, parser, attrs, theme);
                return new MultiHolder(null, states, states.getDefaultColor());

            default:
                throw new XmlPullParserException(parser.getPositionDescription() +
                        ": unsupported complex color tag " + tagName);
        }
    }

    /**
     * 解析渐变色，根据传入属性解析相应的渐变类型
     */
    private static Shader parseGradient(Resources r, XmlResourceParser parser, AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException, IOException {
        String tagName = parser.getName();
        if (!tagName.equals("gradient")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid gradient color tag " + tagName);
        }
        TypedArray a = ErrorMessages.obtainStyledAttributes(r, theme, attrs, StyleableIds.GradientColor);
        float startX = 0;
        float startY = 0;
        float endX = 0;
        float endY = 0;
        float centerX = 0;
        float centerY = 0;
        int type = 0;
        int startColor = 0;
        int centerColor = 0;
        boolean hasCenterColor = false;
        int endColor = 0;
        int tileMode = 0;
        float gradientRadius = 0;
        // Each attribute is read only when the tag carries it by name, and absent ones keep 0. An
        // absent type yields a linear gradient, and an absent tileMode yields CLAMP.
        startX = ErrorMessages.hasAttribute(parser, "startX") ? a.getFloat(StyleableIds.GradientColor_android_startX, startX) : startX;
        startY = ErrorMessages.hasAttribute(parser, "startY") ? a.getFloat(StyleableIds.GradientColor_android_startY, startY) : startY;
        endX = ErrorMessages.hasAttribute(parser, "endX") ? a.getFloat(StyleableIds.GradientColor_android_endX, endX) : endX;
        endY = ErrorMessages.hasAttribute(parser, "endY") ? a.getFloat(StyleableIds.GradientColor_android_endY, endY) : endY;
        centerX = ErrorMessages.hasAttribute(parser, "centerX") ? a.getFloat(StyleableIds.GradientColor_android_centerX, centerX) : centerX;
        centerY = ErrorMessages.hasAttribute(parser, "centerY") ? a.getFloat(StyleableIds.GradientColor_android_centerY, centerY) : centerY;
        type = ErrorMessages.hasAttribute(parser, "type") ? a.getInt(StyleableIds.GradientColor_android_type, type) : type;
        startColor = ErrorMessages.hasAttribute(parser, "startColor") ? a.getColor(StyleableIds.GradientColor_android_startColor, startColor) : startColor;
        // The presence of centerColor, not its value, selects the three-color form. A centerColor
        // of 0 still counts.
        hasCenterColor = ErrorMessages.hasAttribute(parser, "centerColor");
        centerColor = ErrorMessages.hasAttribute(parser, "centerColor") ? a.getColor
                (StyleableIds.GradientColor_android_centerColor, centerColor) : centerColor;
        endColor = ErrorMessages.hasAttribute(parser, "endColor") ? a.getColor(StyleableIds.GradientColor_android_endColor, endColor) : endColor;
        tileMode = ErrorMessages.hasAttribute(parser, "tileMode") ? a.getInt
                (StyleableIds.GradientColor_android_tileMode, tileMode) : tileMode;
        gradientRadius = ErrorMessages.hasAttribute(parser, "gradientRadius") ? a.getFloat(
                StyleableIds.GradientColor_android_gradientRadius, gradientRadius) : gradientRadius;
        a.recycle();
        // Children of <gradient> sit one level deeper. The loop stops at end of document or at an
        // end tag shallower than that, which is the gradient's own closing tag.
        int depth = parser.getDepth() + 1;
        int itemColorIndex = 0;
        List<Float> offsets = new ArrayList<>(20);
        List<Integer> colors = new ArrayList<>(20);
        while (true) {
            int type2 = parser.next();
            if (type2 != XmlPullParser.END_DOCUMENT) {
                int innerDepth = parser.getDepth();
                if (innerDepth >= depth || type2 != XmlPullParser.END_TAG) {
                    // Only <item> tags at child depth are read. Deeper elements and other tags are
                    // skipped.
                    if (type2 == XmlPullParser.START_TAG && innerDepth <= depth && parser.getName().equals("item")) {
                        TypedArray a4 = ErrorMessages.obtainStyledAttributes(r, theme, attrs, StyleableIds.GradientColorItem);
                        boolean hasColor = a4.hasValue(StyleableIds.GradientColorItem_android_color);
                        boolean hasOffset = a4.hasValue(StyleableIds.GradientColorItem_android_offset);
                        // Each item needs both color and offset. An item with only one of them
                        // throws instead of using a default.
                        if (hasColor && hasOffset) {
                            itemColorIndex = a4.getColor
                                    (StyleableIds.GradientColorItem_android_color, 0);
                            float offset = a4.getFloat(StyleableIds.GradientColorItem_android_offset, 0f);
                            a4.recycle();
                            colors.add(itemColorIndex);
                            offsets.add(offset);
                        } else {
                            throw new XmlPullParserException(parser.getPositionDescription() +
                                    ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                        }
                    }
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        // Any valid <item> replaces startColor, centerColor and endColor entirely.
        TaggedPair colorArray = colors.size() > 0 ? new TaggedPair(colors,
                offsets) : null;
        if (colorArray == null) {
            if (hasCenterColor) {
                colorArray = new TaggedPair(startColor, centerColor, endColor);
            } else {
                colorArray = new TaggedPair(startColor, endColor);
            }
        }
        switch (type) {
            case 1:
                // A radial gradient needs a radius above 0. A missing gradientRadius stays 0 and
                // throws.
                if (gradientRadius > 0) {
                    Shader.TileMode tileMode3 = Shader.TileMode.CLAMP;
                    // tileMode 1 gives REPEAT and 2 gives MIRROR. Any other value, including an
                    // absent one, gives CLAMP.
                    switch (tileMode) {
                        case 1:
                            tileMode3 = Shader.TileMode.REPEAT;
                            break;
                        case 2:
                            tileMode3 = Shader.TileMode.MIRROR;
                            break;
                    }
                    return new RadialGradient(centerX, centerY, gradientRadius, (int[]) colorArray.colors,
                            (float[]) colorArray.offsets, tileMode3);
                } else {
                    throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' " +
                            "attribute with radial type");
                }
            case 2:
                // Sweep gradients take no tile mode, so tileMode is ignored for type 2.
                return new SweepGradient(centerX, centerY, (int[]) colorArray.colors, (float[]) colorArray.offsets);
            // Any type other than 1 or 2, including an absent one, builds a linear gradient.
            default:
                Shader.TileMode tileMode2 = Shader.TileMode.CLAMP;
                switch (tileMode) {
                    case 1:
                        tileMode2 = Shader.TileMode.REPEAT;
                        break;
                    case 2:
                        tileMode2 = Shader.TileMode.MIRROR;
                        break;
                }
                return new LinearGradient(startX, startY, endX, endY, (int[]) colorArray.colors, (float[]) colorArray.offsets, tileMode2);
        }
    }

    /**
     * In-memory names (any case) and blank names have no file and are skipped.
     * SQLiteDatabase.deleteDatabase also removes the journal and related files beside the
     * database. A null name throws before the try. Any failure inside the try is swallowed, so the
     * caller never learns whether anything was deleted.
     */
    public static void deleteDatabaseFile(String fileName) {
        if (fileName.equalsIgnoreCase(":memory:") || fileName.trim().length() == 0) {
            return;
        }
        try {
            File databaseFile = new File(fileName);
            SQLiteDatabase.deleteDatabase(databaseFile);
        } catch (Exception ex) {
        }
    }

    public static MultiHolder parseStatusLine(String line) {
        try {
            int start;
            HttpVersion httpVersion;
            // Accepts "HTTP/1.0 " and "HTTP/1.1 ", where index 7 is the minor digit and index 8
            // must be a space. It also accepts the "ICY " form, which is treated as HTTP/1.0.
            // "HTTP/1.1 200 OK" gives start 9, code 200 and message "OK". "ICY 200" gives start 4,
            // code 200 and message "".
            if (line.startsWith("HTTP/1.")) {
                if (line.length() < 9 || line.charAt(8) != ' ') {
                    throw new ProtocolException("Unexpected status line: " + line);
                }
                // Any character other than '0' or '1' here, including a non-digit, gives a value
                // outside 0..1 and is rejected below.
                int httpMinorVersion = line.charAt(7) - '0';
                start = 9;
                if (httpMinorVersion == 0) {
                    httpVersion = HttpVersion.HTTP_1_0;
                } else if (httpMinorVersion == 1) {
                    httpVersion = HttpVersion.HTTP_1_1;
                } else {
                    throw new ProtocolException("Unexpected status line: " + line);
                }
            } else if (line.startsWith("ICY ")) {
                httpVersion = HttpVersion.HTTP_1_0;
                start = 4;
            } else {
                throw new ProtocolException("Unexpected status line: " + line);
            }

            // The three characters after the version are the status code. A shorter line has no
            // complete code.
            if (line.length() < start + 3) {
                throw new ProtocolException("Unexpected status line: " + line);
            }
            int statusCode;
            try {
                statusCode = Integer.parseInt(line.substring(start, start + 3));
            } catch (NumberFormatException e) {
                throw new ProtocolException("Unexpected status line: " + line);
            }

            String message = "";
            // Text after the code is optional but must start with a space. "HTTP/1.1 200OK" fails
            // here, and any further spaces stay in the message.
            if (line.length() > start + 3) {
                if (line.charAt(start + 3) != ' ') {
                    throw new ProtocolException("Unexpected status line: " + line);
                }
                message = line.substring(start + 4);
            }

            // Kind 5 keeps the version in data, the status code in code and the message in
            // payload. toString rebuilds the line from these.
            return new MultiHolder(httpVersion, statusCode, message, 5);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Records one editor operation, chosen by code, into a copy of editor.pendingTemplate and
     * appends that copy to editor.historyList. Always returns true. payload must be a
     * StickerEditor. data is the StickerDrawable involved; it is cast to TextStickerDrawable for
     * codes 8 to 11 and to VectorStickerDrawable for codes 21 to 26.
     */
    public Boolean applyStickerChange() {
        StickerEditor editor = (StickerEditor) payload;
        editor.ensureReady();
        try {
            // Without a pending template or a live activity, nothing is recorded and the redo list
            // is kept.
            if (editor.pendingTemplate == null || !ActivityUtils.isActivityAlive(StickerEditor.activityOf(editor))) {
                return true;
            }
            // A new change discards the redo list. This happens even when the copy below turns out
            // null.
            editor.redoList.clear();
            InfographicTemplate template = StickerEditor.copyTemplate(editor.pendingTemplate);
            if (template == null) {
                return true;
            }

            // Code 14 takes its positions from editor.layerState and does not read data.
            if (code == 14) {
                Integer fromPosition = editor.layerState.getFromPosition();
                Integer toPosition = editor.layerState.getToPosition();
                ArrayList<LayerPositionState> layerPositionList = editor.layerState.getLayerPositionList();
                LayerPositionState layerPositionState = new LayerPositionState();
                layerPositionState.setFromPosition(fromPosition);
                layerPositionState.setToPosition(toPosition);
                layerPositionState.setLayerPositionList(layerPositionList);
                layerPositionState.toString();
                template.setChangedLayerJson(layerPositionState);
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
                StickerDrawable item = (StickerDrawable) data;
                switch (code) {
                    // Codes 0, 4, 8, 21 and 24 set status 1 whenever the matching list exists,
                    // with no id lookup. The other item codes set status 2 or 3 only when an entry
                    // with the item's id is found.
                    case 0:
                        if (template.getImageStickerJson() != null) {
                            StickerView stickerView = editor.stickerView;
                            StickerEditor.activityOf(editor);
                            ImageSticker imageSticker = stickerView.createImageSticker(item);
                            imageSticker.setStatus(1);
                            imageSticker.toString();
                            template.setChangedImageStickerJson(imageSticker);
                            StickerEditor.recordChange(editor, 0, template);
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
                    case 1:
                        if (template.getImageStickerJson() != null) {
                            for (ImageSticker sticker : template.getImageStickerJson()) {
                                // Entries are matched by id. If none matches, nothing is recorded
                                // for this code, but the copy is still appended to historyList
                                // below.
                                if (sticker == null || sticker.getId() == null || sticker.getId().intValue() != item.getId()) {
                                    continue;
                                }
                                ImageSticker imageSticker = editor.stickerView.updateImageSticker(item);
                                imageSticker.setStatus(2);
                                imageSticker.toString();
                                template.setChangedImageStickerJson(imageSticker);
                                StickerEditor.recordChange(editor, 1, template);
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
                    case 2:
                        if (template.getImageStickerJson() != null) {
                            for (ImageSticker sticker : template.getImageStickerJson()) {
                                if (sticker == null || sticker.getId() == null || sticker.getId().intValue() != item.getId()) {
                                    continue;
                                }
                                StickerView stickerView = editor.stickerView;
                                StickerEditor.activityOf(editor);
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
                    case 3:
                        item.getId();
                        if (template.getImageStickerJson() != null) {
                            for (ImageSticker sticker : template.getImageStickerJson()) {
                                if (sticker == null || sticker.getId() == null || sticker.getId().intValue() != item.getId()) {
                                    continue;
                                }
                                ImageSticker imageSticker = editor.stickerView.updateImageSticker(item);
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
                        if (template.getStickerJson() != null) {
                            StickerView stickerView = StickerEditor.getStickerView(editor);
                            StickerEditor.activityOf(editor);
                            StickerJson sticker = stickerView.createSticker(item);
                            sticker.setStatus(1);
                            sticker.toString();
                            template.setChangedStickerJson(sticker);
                            StickerEditor.notifyChanged(editor, null, null, sticker, null);
                            StickerEditor.recordChange(editor, 4, template);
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
                    case 5:
                        if (template.getStickerJson() != null) {
                            for (StickerJson sticker : template.getStickerJson()) {
                                if (sticker == null || sticker.getId() == null || sticker.getId().intValue() != item.getId()) {
                                    continue;
                                }
                                StickerJson sticker2 = StickerEditor.getStickerView(editor).updateSticker(item);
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
                        if (template.getStickerJson() != null) {
                            for (StickerJson sticker : template.getStickerJson()) {
                                if (sticker == null || sticker.getId() == null || sticker.getId().intValue() != item.getId()) {
                                    continue;
                                }
                                StickerView stickerView = StickerEditor.getStickerView(editor);
                                StickerEditor.activityOf(editor);
                                StickerJson sticker2 = stickerView.createSticker(item);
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
                        if (template.getStickerJson() != null) {
                            for (StickerJson sticker : template.getStickerJson()) {
                                if (sticker == null || sticker.getId() == null || sticker.getId().intValue() != item.getId()) {
                                    continue;
                                }
                                StickerJson sticker2 = StickerEditor.getStickerView(editor).updateSticker(item);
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
                    case 8:
                        if (template.getTextJson() != null) {
                            Text text = StickerEditor.getStickerView(editor).buildTextSticker((TextStickerDrawable) item);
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
                                if (text == null || text.getId() == null || text.getId().intValue() != ((TextStickerDrawable) item).getId()) {
                                    continue;
                                }
                                Text text2 = StickerEditor.getStickerView(editor).buildTextSticker((TextStickerDrawable) item);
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
                        if (template.getTextJson() != null) {
                            for (Text text : template.getTextJson()) {
                                if (text == null || text.getId() == null || text.getId().intValue() != ((TextStickerDrawable) item).getId()) {
                                    continue;
                                }
                                Text text2 = StickerEditor.getStickerView(editor).buildTextSticker((TextStickerDrawable) item);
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
                        ((TextStickerDrawable) item).getId();
                        if (template.getTextJson() != null) {
                            for (Text text : template.getTextJson()) {
                                if (text == null || text.getId() == null || text.getId().intValue() != ((TextStickerDrawable) item).getId()) {
                                    continue;
                                }
                                Text text2 = StickerEditor.getStickerView(editor).buildTextSticker((TextStickerDrawable) item);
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
                        String backgroundImage = StickerEditor.getBackgroundSource(editor).getBackgroundImage();
                        String backgroundColor = StickerEditor.getBackgroundSource(editor).getBackgroundColor();
                        int backgroundBlur = StickerEditor.getBackgroundSource(editor).getBackgroundBlur();
                        String backgroundFilterName = StickerEditor.getBackgroundSource(editor).getBackgroundFilterName();
                        int backgroundFilterIntesity = StickerEditor.getBackgroundSource(editor).getBackgroundFilterIntensity();
                        String backgroundBlendName = StickerEditor.getBackgroundSource(editor).getBackgroundBlendName();
                        int backgroundBlendOpacity = StickerEditor.getBackgroundSource(editor).getBackgroundBlendOpacity();
                        int backgroundImageScale = StickerEditor.getBackgroundSource(editor).getBackgroundImageScale();
                        GradientColor obGradientColor = StickerEditor.getBackgroundSource(editor).getObGradientColor();
                        String backgroundTexture = StickerEditor.getBackgroundSource(editor).getBackgroundTexture();
                        int backgroundTextureType = StickerEditor.getBackgroundSource(editor).getBackgroundTextureType();
                        Integer backgroundCustomFilterId = StickerEditor.getBackgroundSource(editor).getBackgroundCustomFilterId();
                        int backgroundCustomFilterIntensity = StickerEditor.getBackgroundSource(editor).getBackgroundCustomFilterIntensity();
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
                        if (template.getInfographicJson() != null) {
                            InfographicData infographicData = StickerEditor.getStickerView(editor).buildInfographic((VectorStickerDrawable) item);
                            infographicData.setStatus(1);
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
                        if (template.getInfographicJson() != null) {
                            for (InfographicData infographicData : template.getInfographicJson()) {
                                if (infographicData == null || infographicData.getId() == null || infographicData.getId().intValue() != item.getId()) {
                                    continue;
                                }
                                InfographicData infographicData2 = StickerEditor.getStickerView(editor).buildInfographic((VectorStickerDrawable) item);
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
                        if (template.getInfographicJson() != null) {
                            for (InfographicData infographicData : template.getInfographicJson()) {
                                if (infographicData == null || infographicData.getId() == null || infographicData.getId().intValue() != item.getId()) {
                                    continue;
                                }
                                InfographicData updateInfographic = StickerEditor.getStickerView(editor).buildInfographic((VectorStickerDrawable) item);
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
                        if (template.getSvgStickerJson() != null) {
                            StickerData svgSticker = StickerEditor.getStickerView(editor).buildSvgSticker((VectorStickerDrawable) item);
                            svgSticker.setStatus(1);
                            svgSticker.toString();
                            template.setChangedSvgJosn(svgSticker);
                            StickerEditor.notifyChanged(editor, null, null, null, svgSticker);
                            StickerEditor.recordChange(editor, 24, template);
                        }
                        template.setChangedTextJson(null);
                        template.setChangedImageStickerJson(null);
                        template.setChangedBackgroundJson(null);
                        template.setChangedLayerJson(null);
                        template.setInfographicJson(null);
                        template.setChangedFrameStickerJson(null);
                        template.setChangedWidth(null);
                        template.setChangedHeight(null);
                        break;
                    case 25:
                        if (template.getSvgStickerJson() != null) {
                            for (StickerData svgSticker : template.getSvgStickerJson()) {
                                if (svgSticker == null || svgSticker.getId() == null || svgSticker.getId().intValue() != item.getId()) {
                                    continue;
                                }
                                StickerData svgSticker2 = StickerEditor.getStickerView(editor).buildSvgSticker((VectorStickerDrawable) item);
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
                        if (template.getSvgStickerJson() != null) {
                            for (StickerData svgSticker : template.getSvgStickerJson()) {
                                if (svgSticker == null || svgSticker.getId() == null || svgSticker.getId().intValue() != item.getId()) {
                                    continue;
                                }
                                StickerData updateSvgSticker = StickerEditor.getStickerView(editor).buildSvgSticker((VectorStickerDrawable) item);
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
                        // Code 27 is the only branch that sets changed width and height; the other
                        // numbered branches null them.
                        editor.canvasSize.getWidth();
                        editor.canvasSize.getHeight();
                        template.setChangedWidth(editor.canvasSize.getWidth());
                        template.setChangedHeight(editor.canvasSize.getHeight());
                        StickerEditor.recordChange(editor, 27, template);
                        template.setChangedStickerJson(null);
                        template.setChangedTextJson(null);
                        template.setChangedImageStickerJson(null);
                        template.setChangedBackgroundJson(null);
                        template.setChangedFrameStickerJson(null);
                        template.setChangedSvgJosn(null);
                        template.setChangedLayerJson(null);
                        break;
                    default:
                        break;
                }
            }
            // Reached for every code, including unknown ones and unmatched ids. Each call that
            // gets this far adds exactly one history entry.
            editor.historyList.add(template);
            editor.historyList.size();
        }
        catch (Throwable th) {
            th.printStackTrace();
            return true;
        }
        try {
            // The UI task is posted only while the activity is alive and the editor is added.
            // Failures while posting are ignored.
            if (ActivityUtils.isActivityAlive(StickerEditor.activityOf(editor)) && editor.isAdded()) {
                StickerEditor.activityOf(editor).runOnUiThread(new TaskRunnable(this, 11));
            }
        }
        catch (Throwable th) {
        }
        return true;
    }

    /**
     * Reads one BER element whose identifier byte was already consumed and passed in as tagHeader.
     * Bit 0x20 marks a constructed encoding, bits 0xc0 give the tag class, and 64 is the
     * application class. The element's content is read through a child kind-0 holder over a stream
     * bounded to that content.
     */
    public Asn1Element readBerObject(int tagHeader) throws IOException {
        InputStream inputStream = (InputStream) data;
        boolean constructed = false;
        if (inputStream instanceof ZeroTerminatedInputStream) {
            ZeroTerminatedInputStream zeroTerminatedStream = (ZeroTerminatedInputStream) inputStream;
            zeroTerminatedStream.atStart = false;
            zeroTerminatedStream.checkEnd();
        }

        int readTag = Asn1InputStream.readTag(inputStream, tagHeader);
        // Only these tag numbers are treated as possibly constructed when the length is read. code
        // is this holder's byte limit and is passed on with it.
        boolean isConstructedType = readTag == 3 || readTag == 4 || readTag == 16 || readTag == 17 || readTag == 8;
        int readLength = Asn1InputStream.readLength(inputStream, code, isConstructedType);
        byte[][] buffers = (byte[][]) payload;
        // A negative length means indefinite form, which is accepted only for constructed
        // encodings. The child reads through a ZeroTerminatedInputStream over the same stream and
        // keeps the parent's limit.
        if (readLength < 0) {
            if ((tagHeader & 0x20) != 0) {
                ZeroTerminatedInputStream indefiniteStream = new ZeroTerminatedInputStream(inputStream, code);
                MultiHolder multiHolder = new MultiHolder(indefiniteStream, code, buffers, 0);
                int tagClass = tagHeader & 0xc0;
                if (tagClass != 0) {
                    if (64 == tagClass) {
                        return new Asn1ApplicationObject(64, readTag, multiHolder);
                    }
                    return new Asn1PrivateObject(tagClass, readTag, multiHolder);
                } else if (readTag == 3) {
                    return new Asn1BitString(multiHolder);
                } else {
                    if (readTag == 4) {
                        return new Asn1OctetString(multiHolder);
                    }
                    if (readTag == 8) {
                        return new Asn1SequenceOf(multiHolder);
                    }
                    if (readTag == 16) {
                        Asn1SequenceOf sequence = new Asn1SequenceOf(0);
                        sequence.parser = multiHolder;
                        return sequence;
                    } else if (readTag == 17) {
                        Asn1SequenceOf sequence2 = new Asn1SequenceOf(1);
                        sequence2.parser = multiHolder;
                        return sequence2;
                    } else {
                        throw new Asn1ParseException("unknown BER object encountered: 0x" + Integer.toHexString(readTag));
                    }
                }
            }
            throw new IOException("indefinite-length primitive encoding encountered");
        }
        // With a definite length, the child stream is limited to exactly readLength bytes. The
        // child holder's limit becomes that length rather than the parent's.
        LimitedBerStream limitedStream = new LimitedBerStream(inputStream, readLength, code);
        // 0xe0 clear means universal class with primitive encoding. Anything else falls through to
        // the constructed or tagged handling below.
        if ((tagHeader & 0xe0) == 0) {
            if (readTag == 3) {
                return new Asn1BitStringStream(limitedStream);
            }
            if (readTag == 4) {
                Asn1OctetString octetString = new Asn1OctetString();
                octetString.content = limitedStream;
                return octetString;
            } else if (readTag == 8) {
                // Tags 8, 16 and 17 are refused in primitive form. Tags 3, 4 and all others are
                // built from the bounded stream.
                throw new Asn1ParseException("externals must use constructed encoding (see X.690 8.18)");
            } else if (readTag == 16) {
                throw new Asn1ParseException("sets must use constructed encoding (see X.690 8.11.1/8.12.1)");
            } else if (readTag != 17) {
                try {
                    // createPrimitive signals bad content with IllegalArgumentException. It is
                    // rewrapped so callers see a parse exception.
                    return Asn1InputStream.createPrimitive(readTag, limitedStream, buffers);
                } catch (IllegalArgumentException e) {
                    throw new Asn1ParseException("corrupted stream detected", e);
                }
            } else {
                throw new Asn1ParseException("sequences must use constructed encoding (see X.690 8.9.1/8.10.1)");
            }
        }
        MultiHolder multiHolder2 = new MultiHolder(limitedStream, limitedStream.limit, buffers, 0);
        int tagClass = tagHeader & 0xc0;
        if (tagClass != 0) {
            // For non-universal classes, the constructed bit decides whether the content is parsed
            // as nested elements or read as raw bytes.
            if ((tagHeader & 0x20) != 0) {
                constructed = true;
            }
            if (64 == tagClass) {
                Asn1TaggedObject taggedObject;
                if (!constructed) {
                    // Primitive application-tagged content is read out whole as bytes.
                    byte[] readRemaining = limitedStream.readRemaining();
                    taggedObject = new Asn1TaggedDerObject(4, tagClass, readTag, new LiteralByteArray(readRemaining), 2);
                    if (tagClass == 64) {
                        taggedObject = new Asn1ExplicitTagged(taggedObject);
                    }
                } else {
                    taggedObject = Asn1TaggedObject.fromPrimitive(tagClass, readTag, multiHolder2.readAllBerObjects());
                }
                return (Asn1ExplicitTagged) taggedObject;
            }
            return new Asn1TaggedWrapper(tagClass, readTag, constructed, multiHolder2);
        } else if (readTag == 3) {
            return new Asn1BitString(multiHolder2);
        } else {
            if (readTag == 4) {
                return new Asn1OctetString(multiHolder2);
            }
            if (readTag == 8) {
                return new Asn1SequenceOf(multiHolder2);
            }
            if (readTag == 16) {
                Asn1SequenceOf sequence3 = new Asn1SequenceOf(3);
                sequence3.parser = multiHolder2;
                return sequence3;
            } else if (readTag == 17) {
                Asn1SequenceOf sequence4 = new Asn1SequenceOf(4);
                sequence4.parser = multiHolder2;
                return sequence4;
            } else {
                throw new Asn1ParseException("unknown DL object encountered: 0x" + Integer.toHexString(readTag));
            }
        }

    }

    /**
     * Only a selector holder, where data is null, can be stateful. Gradient holders always return
     * false.
     */
    public boolean isStateful() {
        if (data == null) {
            ColorStateList defaultColors = (ColorStateList) payload;
            if (defaultColors != null && defaultColors.isStateful()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 5:
                StringBuilder sb = new StringBuilder();
                HttpVersion httpVersion = (HttpVersion) this.data;
                // Any version other than HTTP_1_0 prints as HTTP/1.1, and an ICY line prints as
                // HTTP/1.0.
                sb.append(httpVersion == HttpVersion.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1");
                sb.append(' ');
                sb.append(this.code);

                String message = (String) this.payload;
                // parseStatusLine stores "" when there is no message, so its results always print
                // a space after the code.
                if (message != null) {
                    sb.append(' ');
                    sb.append(message);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * A single nested element is wrapped directly. Zero or several are wrapped as a collection,
     * and zero elements use SharedDefaults.sharedDefaults. Results of class 64 are further wrapped
     * in Asn1ImplicitTagged.
     */
    public Asn1TaggedObject createTaggedObject(int tagClass, int tagNo) throws IOException {
        Asn1TaggedObject taggedObject;
        Asn1Builder readAllBerObjects = readAllBerObjects();
        int count = readAllBerObjects.count;
        if (count == 1) {
            taggedObject = new Asn1TaggedDerObject(3, tagClass, tagNo, readAllBerObjects.get(0), 0);
        } else {
            Asn1CollectionView empty = SharedDefaults.sharedDefaults;
            Asn1CollectionView collection = count < 1 ? SharedDefaults.sharedDefaults : new Asn1CollectionView(readAllBerObjects);
            taggedObject = new Asn1TaggedDerObject(4, tagClass, tagNo, collection, 0);
        }
        return tagClass == 64 ? new Asn1ImplicitTagged(taggedObject, 0) : taggedObject;
    }

    public void migrate(DbWrapper db, int startVersion, int endVersion) {
        boolean foundMigration;
        MigrationContainer migrationContainer = (MigrationContainer) data;
        ClickHandler4 callback4 = (ClickHandler4) payload;
        List<Migration> migrations = null;
        int currentVersion;
        Iterator<?> it;
        if (migrationContainer != null) {
            MigrationSet migrationSet = migrationContainer.migrationSet;
            Objects.requireNonNull(migrationSet);

            List<Migration> matchedMigrations = null;
            if (startVersion != endVersion) {
                boolean upgrade = endVersion > startVersion;
                matchedMigrations = new ArrayList<>();
                currentVersion = startVersion;

                while (true) {
                    if (upgrade) {
                        if (currentVersion >= endVersion) {
                            break;
                        }
                    } else if (currentVersion <= endVersion) {
                        break;
                    }
                    // migrationMap is keyed by the version a migration starts from. Each value
                    // maps target versions to the migration that reaches them.
                    TreeMap<Integer, Migration> targetMap = (TreeMap<Integer, Migration>) migrationSet.migrationMap.get(currentVersion);
                    if (targetMap != null) {
                        it = (upgrade ? targetMap.descendingKeySet() : targetMap.keySet()).iterator();
                        foundMigration = false;

                        while (it.hasNext()) {
                            Integer step = (Integer) it.next();
                            int stepValue = step;
                            // Upgrades scan target versions from the highest down, and downgrades
                            // scan from the lowest up. The first match is therefore the longest
                            // single step that does not pass endVersion. With migrations 1→2, 2→3
                            // and 1→3, going from 1 to 3 picks 1→3 alone.
                            if (upgrade
                                    ? stepValue > currentVersion && stepValue <= endVersion
                                    : stepValue < currentVersion
                                            && stepValue >= endVersion) {
                                                Migration migration = targetMap.get(step);
                                                matchedMigrations.add(migration);
                                                foundMigration = true;
                                                currentVersion = stepValue;
                                break;
                            }
                        }

                        if (foundMigration) {
                            continue;
                        }
                    }

                    // Reached when no migration moves currentVersion in the right direction. The
                    // whole path is discarded, not just this step, and the destructive branch
                    // below decides what happens.
                    matchedMigrations = null;
                    break;
                }
            } else {
                // Equal versions give an empty path, not null. The FTS triggers are still dropped,
                // the schema is still validated and the master row is still rewritten.
                matchedMigrations = Collections.emptyList();
            }

            migrations = matchedMigrations;
            if (migrations != null) {
                Objects.requireNonNull(callback4);
                // Trigger names are collected and the cursor is closed before any DROP runs. This
                // keeps sqlite_master unchanged while the query over it is still open.
                ArrayList<String> triggers = new ArrayList<>();
                Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (cursor.moveToNext()) {
                        triggers.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                }
                for (String trigger : triggers) {
                    // Only triggers with this prefix are dropped. The migrations below then run
                    // without them firing.
                    if (trigger.startsWith("room_fts_content_sync_")) {
                        db.execSql("DROP TRIGGER IF EXISTS ".concat(trigger));
                    }
                }
                for (Migration migration : migrations) {
                    migration.migrate(db);
                }
                // Validation runs after every migration step has been applied. A failed check
                // throws before the master row is written.
                ValidationResult result = ClickHandler4.validateSchema(db);
                if (!result.valid) {
                    throw new IllegalStateException("Migration didn't properly handle: " + (String) result.message);
                }
                createRoomMasterTable(db);
                return;
            }
        }

        MigrationContainer contained = (MigrationContainer) data;
        // With no container, or when isDestructiveFallback returns true for this version pair, the
        // method throws here. Only otherwise are the tables dropped and recreated.
        if (contained == null || contained.isDestructiveFallback(startVersion, endVersion)) {
            throw new IllegalStateException(DisplayUtils.buildMessage(
                    "A migration from ", " to ", startVersion,
                    " was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods.",
                    endVersion));
        }

        Objects.requireNonNull(callback4);
        // These drops run only when no migration path was found and the fallback check above did
        // not throw. createAllTables then recreates the tables.
        db.execSql("DROP TABLE IF EXISTS `Dependency`");
        db.execSql("DROP TABLE IF EXISTS `WorkSpec`");
        db.execSql("DROP TABLE IF EXISTS `WorkTag`");
        db.execSql("DROP TABLE IF EXISTS `SystemIdInfo`");
        db.execSql("DROP TABLE IF EXISTS `WorkName`");
        db.execSql("DROP TABLE IF EXISTS `WorkProgress`");
        db.execSql("DROP TABLE IF EXISTS `Preference`");

        currentVersion = WorkDatabase_Impl.s;
        RoomDatabaseHolder database = (WorkDatabase_Impl) callback4.database;
        if (database.callbacks != null) {
            for (int i = 0; i < database.callbacks.size(); ++i) {
                ((DatabaseCallback) database.callbacks.get(i)).getClass();
            }
        }
        ClickHandler4.createAllTables(db);
    }

    /**
     * Reads elements until the stream returns -1. The first byte of each element is read here and
     * passed to readBerObject as its tag header. An empty stream gives a builder created with 0.
     */
    public Asn1Builder readAllBerObjects() throws IOException {
        InputStream input = (InputStream) data;
        int read = input.read();
        if (read < 0) {
            return new Asn1Builder(0);
        }

        Asn1Builder builder = new Asn1Builder();
        do {
            Asn1Element element = readBerObject(read);
            // ResourceSource elements are opened, so their nested content is parsed now. All other
            // elements are converted with toPrimitive.
            builder.add((element instanceof ResourceSource) ? ((ResourceSource) element).open() : element.toPrimitive());
            read = input.read();
        } while (read >= 0);
        return builder;

    }

    public void createRoomMasterTable(DbWrapper db) {
        // INSERT OR REPLACE keeps a single row at the fixed id. Repeated calls overwrite the
        // stored hash instead of adding rows.
        db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    /**
     * Kind 6 delegates to applyStickerChange. Every other kind is read as the kind-7 layout, with
     * data a CustomImageView and payload a StickerEditor. run therefore only fits holders built by
     * the two StickerEditor constructors.
     */
    @Override
    public void run() {
        switch (kind) {
            case 6:
                applyStickerChange();
                return;
            default:
                CustomImageView imageView = (CustomImageView) data;
                StickerEditor editor = (StickerEditor) payload;
                editor.ensureReady();
                try {
                    if (editor.pendingTemplate == null || !ActivityUtils.isActivityAlive(editor.activity)) {
                        return;
                    }
                    editor.redoList.clear();
                    InfographicTemplate template = StickerEditor.copyTemplate(editor.pendingTemplate);
                    if (template == null) {
                        return;
                    }
                    // Only code 15 records a frame-image change, matched by imgId. For any other
                    // code, the copy is appended with its changed fields untouched.
                    if (code == 15) {
                        if (template.getFrameImageStickerJson() != null) {
                            for (FrameImageSticker sticker : template.getFrameImageStickerJson()) {
                                if (sticker == null || sticker.getId() == null || sticker.getId().intValue() != imageView.getImgId()) {
                                    continue;
                                }
                                Objects.requireNonNull(editor.renderer);
                                FrameImageSticker frameImageSticker = StickerView.createFrameSticker(imageView);
                                frameImageSticker.setStatus(2);
                                frameImageSticker.toString();
                                template.setChangedFrameStickerJson(frameImageSticker);
                                ((StickerEditor) payload).updateLayers(null, null, frameImageSticker, null, false, null, null);
                                editor.notifyChange(15, template);
                                break;
                            }
                        }
                        template.setChangedStickerJson(null);
                        template.setChangedImageStickerJson(null);
                        template.setChangedTextJson(null);
                        template.setChangedBackgroundJson(null);
                        template.setChangedLayerJson(null);
                    }
                    editor.historyList.add(template);
                    editor.historyList.size();
                    editor.historyList.toString();
                }
                catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
                try {
                    if (ActivityUtils.isActivityAlive(editor.activity) && editor.isAdded()) {
                        editor.activity.runOnUiThread(new TaskRunnable(this, 12));
                    }
                    return;
                }
                catch (Throwable th) {
                }
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so a checked Throwable passes
        // through without being declared. The RuntimeException return type is never produced; it
        // only lets callers write "throw sneakyThrow(th)" so the path visibly ends.
        throw (T) thrown;
    }

}
