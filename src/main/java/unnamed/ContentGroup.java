/*
 * Groups a list of child contents under one optional transform and applies that transform when
 * drawing, measuring bounds and building a merged path. The first constructor turns each item of a
 * ShapeGroupData into a child and takes the first TransformModel item as the group transform.
 * Drawing, bounds and path building all walk the children from the last one to the first, so a
 * later child is handled before an earlier one. The matrix field is a scratch buffer shared by
 * draw, transformBounds and getPath, so each call overwrites what the last one left there.
 * onNodeMoved passes key-path searches down to any child that is also a TreeListener.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ContentGroup implements ShapeRenderer, PathContent, ContentListener,
        TreeListener {
    /**
     * Scratch matrix holding parent matrix times group transform; rewritten by every draw,
     * transformBounds and getPath call, so it is only valid during one of them.
     */
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final RectF contentBounds = new RectF();
    public final String name;
    public final boolean hidden;
    public final InvalidatableDrawable drawable;
    /**
     * Child contents, all cast to ListMerger when read; list order is kept, and the loops in this
     * class visit it from the last index down to the first.
     */
    public final List contents;
    public final RectF layerBounds = new RectF();
    public final AlphaPaint paint = new AlphaPaint();
    public Transform transform;
    /**
     * Lazily built cache of the PathContent children; it is filled on the first getPathContents
     * call and never rebuilt afterwards.
     */
    public ArrayList pathContents;

    /**
     * Builds the children and finds the transform before delegating, so the main constructor
     * receives finished objects. A group whose items hold no TransformModel ends up with a null
     * transform.
     */
    public ContentGroup(InvalidatableDrawable drawable, EventBus eventBus, ShapeGroupData group, CacheEntry canvasLayout) {
        this(drawable, eventBus, group.name, group.hidden,
                buildContents(drawable, eventBus, group, canvasLayout), findTransformModel(group));
    }

    /**
     * Factories that return null are skipped, so the child list can be shorter than group.items
     * but keeps the relative order of the rest.
     */
    private static ArrayList buildContents(InvalidatableDrawable drawable, EventBus eventBus, ShapeGroupData group, CacheEntry layout) {
            List nodeModels = group.items;
            ArrayList children = new ArrayList(nodeModels.size());

            for (int i = 0; i < nodeModels.size(); i++) {
                ViewFactory2 model = (ViewFactory2) nodeModels.get(i);
                ListMerger child = model.create(drawable, layout, eventBus);
                if (child != null) {
                    children.add(child);
                }
            }
            return children;
        }

    @Override
    public void invalidate() {
        drawable.invalidateSelf();
    }

    /**
     * Only the first TransformModel found is used; any later one in the same item list is ignored
     * here.
     */
    private static TransformModel findTransformModel(ShapeGroupData model) {
        List items = model.items;
        for (int i = 0; i < items.size(); i++) {
            ViewFactory2 m = (ViewFactory2) items.get(i);
            if (m instanceof TransformModel) {
                return (TransformModel) m;
            }
        }
        return null;
    }

    /**
     * With a non-null model the Transform's animations are registered on the event bus, and this
     * group listens to the transform for changes.
     */
    public ContentGroup(InvalidatableDrawable drawable, EventBus eventBus, String name, boolean hidden, ArrayList contents, TransformModel transform) {
        this.name = name;
        this.drawable = drawable;
        this.hidden = hidden;
        this.contents = contents;
        if(transform != null){
            this.transform = new Transform(transform);
            this.transform.addAnimationsTo(eventBus);
            this.transform.addListener(this);
        }

        // The PathModifier children are gathered back to front and then read back from the end of
        // that list. So they are handled in their list order. Example: contents [A, B, C] with A
        // and C modifiers gives pathGeometry [C, A], and A runs before C.
        ArrayList pathGeometry = new ArrayList();

        for (int i = contents.size() - 1; i >= 0; i--) {
            ListMerger content = (ListMerger) contents.get(i);
            if(content instanceof PathModifier)
                pathGeometry.add((PathModifier) content);
        }
        
        // Each modifier gets a fresh iterator positioned after the last element, so it can walk
        // the whole content list backwards from the end.
        for (int i = pathGeometry.size() - 1; i >= 0; i--) {
            ((PathModifier) pathGeometry.get(i)).consumeContents(contents.listIterator(contents.size()));
        }
    }

    @Override
    public void merge(List contentsBefore, List contentsAfter) {
        int size = contentsBefore.size() + contents.size();
        List mergedContents = new ArrayList(size);
        mergedContents.addAll(contentsBefore);
        // Each child is offered the contents before it in the list through subList(0, i), and then
        // it is appended to mergedContents.
        for (int i = contents.size() - 1; i >= 0; i--) {
            ListMerger content = (ListMerger) contents.get(i);
            content.merge(mergedContents, contents.subList(0, i));
            mergedContents.add(content);
        }
    }

    @Override
    public void onNodeChanged(TaggedHolder value, Object text) {
        if (transform != null)
            transform.applyValue(value, text);
    }

    @Override
    public void onNodeMoved(KeyPath keyPath, int n, ArrayList paths, KeyPath key) {
        if (!keyPath.matches(n, name) && !"__container".equals(name))
            return;

        if (!"__container".equals(name)) {
            key.getClass();
            // Copies the incoming key before adding this name, so the caller's KeyPath and any
            // sibling branch are not changed.
            KeyPath newKey = new KeyPath(key);
            newKey.keys.add(name);
            if (keyPath.fullyResolvesTo(n, name)) {
                // When the path ends at this group, a further copy pointing at this object is
                // added to the results; the search can still go on into the children.
                KeyPath oKey2 = new KeyPath(newKey);
                oKey2.resolvedElement = this;
                paths.add(oKey2);
            }
            key = newKey;
        }
        if (keyPath.propagateToChildren(n, name)) {
            // The depth moves past this group's segment before the same search is handed to each
            // child that is a TreeListener.
            n += keyPath.incrementDepthBy(n, name);
            for (int i = 0; i < contents.size(); i++) {
                ListMerger content = (ListMerger) contents.get(i);
                if (content instanceof TreeListener) {
                    TreeListener contentGroup = (TreeListener) content;
                    contentGroup.onNodeMoved(keyPath, n, paths, key);
                }
            }
        }
    }

    @Override
    public void transformBounds(RectF rect, Matrix m, boolean isIndAnimation) {
        this.matrix.set(m);
        if (transform != null) {
            // preConcat applies the group transform before the parent matrix, so child coordinates
            // are mapped through the transform first.
            this.matrix.preConcat(transform.getMatrix());
        }
        // contentBounds is reset once, then used as scratch space that each ShapeRenderer child
        // fills before it is unioned into the caller's rect.
        this.contentBounds.set(0, 0, 0, 0);
        for (int i = contents.size() - 1; i >= 0; i--) {
            ListMerger content = (ListMerger) contents.get(i);
            if (content instanceof ShapeRenderer) {
                ((ShapeRenderer) content).transformBounds(this.contentBounds, this.matrix, isIndAnimation);
                rect.union(this.contentBounds);
            }
        }
    }

    public List getPathContents() {
        if (pathContents == null) {
            pathContents = new ArrayList();
            for (int i = 0; i < contents.size(); i++) {
                ListMerger content = (ListMerger) contents.get(i);
                if (content instanceof PathContent) {
                    pathContents.add((PathContent) content);
                }
            }
        }
        return pathContents;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        this.matrix.set(parentMatrix);
        int alpha = parentAlpha;
        if (transform != null) {
            this.matrix.preConcat(transform.getMatrix());
            Animation2 opacityAnimation = transform.opacity;
            int transformAlpha = opacityAnimation == null ? 100 : ((Integer) opacityAnimation.getValue()).intValue();
            // Scales the parent alpha by the transform opacity percentage. Example: opacity 50
            // with parentAlpha 255 gives 50/100 × 255/255 × 255 = 127.5, which truncates to 127. A
            // missing opacity animation counts as 100.
            alpha = (int) (transformAlpha / 100f * parentAlpha / 255f * 255);
        }
        boolean canvasAntialiasing = drawable.applyOpacityToLayers;
        boolean isRenderingWithLayers = false;
        // An offscreen layer is used only when the drawable enables it, the group has at least two
        // ShapeRenderer children, and the combined alpha is below full. One fully opaque group or
        // a single child draws straight to the canvas.
        if (canvasAntialiasing) {
            int layerContentsCount = 0;
            for (int i = 0; i < contents.size(); i++) {
                if (contents.get(i) instanceof ShapeRenderer) {
                    layerContentsCount++;
                    if (layerContentsCount >= 2) {
                        isRenderingWithLayers = alpha != 255;
                        break;
                    }
                }
            }
        }

        if (isRenderingWithLayers) {
            layerBounds.set(0, 0, 0, 0);
            // The layer bounds come from the parent matrix, because transformBounds adds the group
            // transform itself.
            transformBounds(layerBounds, parentMatrix, true);
            paint.setAlpha(alpha);
            CanvasUtils.saveLayer(canvas, layerBounds, paint);
        }

        // The saved layer already applies the alpha, so the children draw opaque into it.
        if (isRenderingWithLayers) {
            alpha = 255;
        }
        for (int i = contents.size() - 1; i >= 0; i--) {
            Object content = contents.get(i);
            if (content instanceof ShapeRenderer) {
                ((ShapeRenderer) content).draw(canvas, this.matrix, alpha);
            }
        }
        if (isRenderingWithLayers) {
            // Pops the layer saved above, compositing the children at the group alpha; it runs
            // under the same condition as the save so the two stay paired.
            canvas.restore();
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        // The matrix is set to the group transform alone, without any parent matrix, because the
        // returned path is in this group's own space.
        matrix.reset();
        if (transform != null) {
            matrix.set(transform.getMatrix());
        }
        path.reset();
        // A hidden group returns the emptied shared path, not null; callers get the same Path
        // object back on every call.
        if (hidden) {
            return path;
        }
        for (int i = contents.size() - 1; i >= 0; i--) {
            ListMerger content = (ListMerger) contents.get(i);
            if (content instanceof PathContent) {
                path.addPath(((PathContent) content).getPath(), matrix);
            }
        }
        return path;
    }
}
