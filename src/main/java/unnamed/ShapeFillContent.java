/*
 * Builds a fill path for an animated shape. The constructor creates a path animation from the
 * shape's points, registers it with the event bus and listens to it. setContents wires in related
 * contents: some feed the path merger, others are handed to the animation. getPath rebuilds the
 * path only when needed, using the dirty flag as the record of whether the stored path is current,
 * and onValueChanged clears that flag and invalidates the drawable.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class ShapeFillContent implements PathContent, ContentListener, KeyPathElement {
    public final ShapeAnimation animation;
    /**
     * True means the stored path is current; it is set after a rebuild and cleared by
     * onValueChanged.
     */
    public boolean dirty;
    public final InvalidatableDrawable drawable;
    public final boolean hidden;
    public final String name;
    public final Path path = new Path();
    public final PathMerger merger = new PathMerger(0);

    public ShapeFillContent(InvalidatableDrawable graphicsDrawable, EventBus eventBus, ShapeContentData shapeFillData) {
        this.name = shapeFillData.name;
        this.hidden = shapeFillData.hidden;
        this.drawable = graphicsDrawable;
        this.animation = new ShapeAnimation((List) shapeFillData.shape.points);
        eventBus.register(this.animation);
        this.animation.addListener(this);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void onValueChanged() {
        this.dirty = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list2) {
        List arrayList = null;
        for (int i = 0; i < list.size(); i++) {
            ListMerger listMerger = (ListMerger) list.get(i);
            if ((listMerger instanceof MergedStateObserver) && ((MergedStateObserver) listMerger).source == MergeMode.SIMULTANEOUSLY) {
                this.merger.pending.add((MergedStateObserver) listMerger);
                ((MergedStateObserver) listMerger).addListener(this);
            } else if (listMerger instanceof DrawableInvalidator) {
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                arrayList.add((DrawableInvalidator) listMerger);
            }
        }
        // Stays null when no invalidator was found, rather than becoming an empty list.
        this.animation.pathContents = arrayList;
    }

    @Override
    public final void setValue(TaggedHolder taggedHolder, Object t) {
        // Only the PATH property installs a callback on the path animation. Any other property is
        // ignored.
        if (t == Properties.PATH) {
            this.animation.setValueCallback(taggedHolder);
        }
    }

    @Override
    public final Path getPath() {
        // The cached path is reused only when it is current and the animation has no cache set;
        // otherwise it is rebuilt.
        if (this.dirty) {
            Animation2 animation2 = this.animation;
            if (animation2.cache == null) {
                return this.path;
            }
        }
        this.path.reset();
        // A hidden fill returns the reset, empty path and marks it current, so later calls skip
        // the rebuild.
        if (this.hidden) {
            this.dirty = true;
            return this.path;
        }
        Path path2 = (Path) this.animation.getValue();
        // With no animated value, the reset path is returned and the flag stays false, so the next
        // call tries again.
        if (path2 == null) {
            return this.path;
        }
        this.path.set(path2);
        // The copy is given the EVEN_ODD fill rule before the merger applies its pending contents
        // to it.
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.merger.apply(this.path);
        this.dirty = true;
        return this.path;
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2) {
        Interpolations.resolveKeyPath(keyPath, i, arrayList, keyPath2, this);
    }
}
