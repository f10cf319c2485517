package com.talrono.obshapecrop.ui.view.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import unnamed.StyledDrawableItem;

/**
 * The shape crop's picture layer: draws each added item's drawable, fitted and centred in the view.
 */
public class ObCShapeStickerView extends View {
    public final ArrayList<StyledDrawableItem> stickers = new ArrayList<>();

    public ObCShapeStickerView(Context context) {
        super(context);
    }

    public ObCShapeStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds an item, fitted to the view (widthRatio, heightRatio: the share of each side it may take). */
    public void addSticker(StyledDrawableItem item, int widthRatio, int heightRatio) {
        int width = item.bounds.width();
        int height = item.bounds.height();
        if (width > 0 && height > 0 && getWidth() > 0 && getHeight() > 0) {
            item.scale = Math.min(getWidth() * widthRatio / (float) width, getHeight() * heightRatio / (float) height);
        } else {
            item.scale = 1.0F;
        }
        stickers.add(item);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StyledDrawableItem item : stickers) {
            int width = (int) (item.bounds.width() * item.scale);
            int height = (int) (item.bounds.height() * item.scale);
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            item.drawable.setBounds(new Rect(left, top, left + width, top + height));
            item.drawable.draw(canvas);
        }
    }
}
