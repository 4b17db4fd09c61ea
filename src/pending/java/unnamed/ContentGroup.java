/*
 * Groups child content items under one name with an optional animated transform, and passes
 * drawing, bounds, path building, key-path resolution and content wiring on to the children.
 * Drawing, bounds and paths walk the children from last to first through the shared
 * transformMatrix. When merge paths are enabled and several drawn children share a translucent
 * alpha, drawing goes through an offscreen layer so that alpha is applied once to the composite.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.diff.ListChangeListener;

public final class ContentGroup implements ShapeRenderer, PathProvider, Updatable, KeyPathElement {
    public final XfermodePaint layerPaint = new XfermodePaint();
    public final RectF layerBounds = new RectF();
    /**
     * transformMatrix, path and contentBounds are overwritten by each call of draw, mapBounds and
     * getPath, so their contents hold only until the next such call.
     */
    public final Matrix transformMatrix = new Matrix();
    public final Path path = new Path();
    public final RectF contentBounds = new RectF();
    public final String name;
    public final PlayerController lottieDrawable;
    public final boolean hidden;
    public final ArrayList contents;
    /**
     * Filled on the first getPathContents call and then cached; later changes to contents are not
     * reflected.
     */
    public ArrayList pathContents;
    public TransformAnimation transform;

    public ContentGroup(PlayerController lottieDrawable, ParentContext parent, String name, boolean hidden, ArrayList contents, TransformModel transformModel) {
        this.name = name;
        this.lottieDrawable = lottieDrawable;
        this.hidden = hidden;
        this.contents = contents;
        // Without a transform model every method treats the transform as identity and keeps the
        // incoming alpha.
        if (transformModel != null) {
            this.transform = new TransformAnimation(transformModel);
            this.transform.addAnimations(parent);
            this.transform.setProgress(this);
        }

        // The first loop collects ListIteratorProcessor children starting from the last, and the
        // second walks that list backwards, so processors run in model order: contents [A, B, C]
        // with A and C processors gives list [C, A], and A is called before C, each with an
        // iterator placed after the last child.
        ArrayList list = new ArrayList();
        for (int i1 = contents.size() - 1; i1 >= 0; i1--) {
            ListChangeListener content = (ListChangeListener) contents.get(i1);
            if (content instanceof ListIteratorProcessor) {
                list.add((ListIteratorProcessor) content);
            }
        }

        for (int i1 = list.size() - 1; i1 >= 0; i1--) {
            ((ListIteratorProcessor) list.get(i1)).process(contents.listIterator(contents.size()));
        }
    }

    @Override
    public final void invalidate() {
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list1) {
        // Each child, from last to first, gets the incoming list plus the children already visited
        // (those after it), and the sublist of children before it: incoming [P] and contents [A,
        // B, C] give C ([P], [A, B]), then B ([P, C], [A]), then A ([P, C, B], []). The same list2
        // object goes to every child and grows after each call.
        int size = list.size();
        ArrayList contents = this.contents;
        int i = contents.size() + size;
        ArrayList list2 = new ArrayList(i);
        list2.addAll(list);
        for (int i1 = contents.size() - 1; i1 >= 0; i1--) {
            ListChangeListener content = (ListChangeListener) contents.get(i1);
            content.setContents(list2, contents.subList(0, i1));
            list2.add(content);
        }
    }

    @Override
    public final void addValueCallback(DispatchHolder property, Object callback) {
        TransformAnimation transform = this.transform;
        if (transform != null) {
            transform.addValueCallback(property, callback);
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        String name = this.name;
        // A name of __container is transparent: it matches at any depth and is never added to the
        // partial key path or recorded itself, while its children are still searched if the key
        // path propagates.
        if (keyPath.matches(depth, name) || "__container".equals(name)) {
            if (!"__container".equals(name)) {
                KeyPath newCurrent = new KeyPath(currentPartialKeyPath);
                newCurrent.keys.add(name);

                // A full match records a copy of the extended path with this group as the resolved
                // element.
                if (keyPath.fullyResolves(depth, name)) {
                    KeyPath withContainer = new KeyPath(newCurrent);
                    withContainer.resolvedElement = this;
                    accumulator.add(withContainer);
                }

                currentPartialKeyPath = newCurrent;
            }

            if (keyPath.propagates(depth, name)) {
                int newDepth = keyPath.depthIncrement(depth, name) + depth;
                int i2 = 0;
                while (true) {
                    ArrayList contents = this.contents;
                    if (i2 >= contents.size()) {
                        break;
                    }

                    ListChangeListener content = (ListChangeListener) contents.get(i2);
                    if (content instanceof KeyPathElement) {
                        ((KeyPathElement) content).resolveKeyPath(keyPath, newDepth, accumulator, currentPartialKeyPath);
                    }
                    i2++;
                }
            }
        }
    }

    @Override
    public final void mapBounds(RectF rect, Matrix matrix, boolean applyParents) {
        Matrix transformMatrix = this.transformMatrix;
        // Children get the parent matrix combined with this group's transform; contentBounds is
        // zeroed once, and each child writes into it before it is unioned into rect.
        transformMatrix.set(matrix);
        TransformAnimation transform = this.transform;
        if (transform != null) {
            transformMatrix.preConcat(transform.getMatrix());
        }
        RectF contentBounds = this.contentBounds;
        contentBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
        ArrayList contents = this.contents;
        for (int i = contents.size() - 1; i >= 0; i--) {
            ListChangeListener content = (ListChangeListener) contents.get(i);
            if (content instanceof ShapeRenderer) {
                ShapeRenderer shapeRenderer = (ShapeRenderer) content;

                shapeRenderer.mapBounds(contentBounds, transformMatrix, applyParents);
                rect.union(contentBounds);
            }
        }
    }

    @Override
    public final String getName() {
        throw null;
    }

    public final List getPathContents() {
        if (this.pathContents == null) {
            this.pathContents = new ArrayList();
            int i = 0;
            while (true) {
                ArrayList contents = this.contents;
                if (i >= contents.size()) {
                    break;
                }

                ListChangeListener content = (ListChangeListener) contents.get(i);
                if (content instanceof PathProvider) {
                    this.pathContents.add((PathProvider) content);
                }
                i++;
            }
        }
        return this.pathContents;
    }

    public ContentGroup(PlayerController drawable, ParentContext layer, PathModel shapeGroup, CompositionData composition) {
        // Children are built from the shape group's items, dropping any for which the creator
        // returns null, and the first TransformModel among those items becomes the transform.
        this(drawable, layer, shapeGroup.name, shapeGroup.hidden, createContents(drawable, layer, shapeGroup.items, composition), findTransform(shapeGroup.items));
    }

    @Override
    public final Path getPath() {
        Matrix transformMatrix = this.transformMatrix;
        // Unlike draw and mapBounds, the path uses only this group's own transform, not a parent
        // matrix; a hidden group returns the emptied path.
        transformMatrix.reset();
        TransformAnimation transform = this.transform;
        if (transform != null) {
            transformMatrix.set(transform.getMatrix());
        }

        Path path = this.path;
        path.reset();
        if (this.hidden) {
            return path;
        }

        ArrayList contents = this.contents;
        for (int i = contents.size() - 1; i >= 0; i--) {
            ListChangeListener content = (ListChangeListener) contents.get(i);

            if (content instanceof PathProvider) {
                PathProvider pathProvider = (PathProvider) content;

                path.addPath(pathProvider.getPath(), transformMatrix);
            }
        }

        return path;
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int alpha) {
        if (!this.hidden) {
            Matrix transformMatrix = this.transformMatrix;
            transformMatrix.set(matrix);

            TransformAnimation transform = this.transform;
            if (transform != null) {
                transformMatrix.preConcat(transform.getMatrix());
                AnimatableInteger opacity = transform.startOpacity;
                // Opacity defaults to 100 when absent and is passed as a fraction, so 50 becomes
                // 0.5f, to ArrayHelper.scaleAlpha along with the incoming alpha.
                alpha = (int) ArrayHelper.scaleAlpha((opacity == null ? 100 : ((Integer) opacity.getValue()).intValue()) / 100.0F, alpha, 255.0F, 255.0F);
            }

            boolean mergePathsEnabled = this.lottieDrawable.mergePathsEnabled;
            // An offscreen layer is needed when several drawing children share a translucent alpha
            int useLayer = 0;
            ArrayList contents = this.contents;
            // The scan stops at the second ShapeRenderer child; a layer is used only then, and
            // only if alpha is not 255, so a single child or an opaque group is drawn directly.
            if (mergePathsEnabled) {
                int drawingCount = 0;
                for (int i = 0; i < contents.size(); i++) {
                    if (contents.get(i) instanceof ShapeRenderer && ++drawingCount >= 2) {
                        if (alpha != 255) {
                            useLayer = 1;
                        }
                        break;
                    }
                }
            }

            if (useLayer != 0) {
                RectF layerBounds = this.layerBounds;
                layerBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
                // Bounds are mapped with the parent matrix because mapBounds adds this group's
                // transform itself; it also rewrites transformMatrix with the same product, so
                // children still receive the right matrix.
                this.mapBounds(layerBounds, matrix, true);
                XfermodePaint layerPaint = this.layerPaint;
                layerPaint.setAlpha(alpha);
                ThreadLocalSupplier defaultSupplier = PathUtils.DEFAULT;
                canvas.saveLayer(layerBounds, layerPaint);
            }

            if (useLayer != 0) {
                // The layer paint already carries the alpha, so children draw opaque inside it;
                // otherwise the translucency would be applied twice and overlapping children would
                // show through each other.
                alpha = 255;
            }

            for (int i = contents.size() - 1; i >= 0; i--) {
                Object content = contents.get(i);
                if (content instanceof ShapeRenderer) {
                    ((ShapeRenderer) content).draw(canvas, transformMatrix, alpha);
                }
            }

            if (useLayer != 0) {
                // Pairs with the saveLayer above and composites the layer using the paint's alpha.
                canvas.restore();
            }
        }
    }

    private static ArrayList createContents(PlayerController drawable, ParentContext layer, List items, CompositionData composition) {
        ArrayList list = new ArrayList(items.size());
        for (int i1 = 0; i1 < items.size(); i1++) {
            Creator creator = (Creator) items.get(i1);
            ListChangeListener content = creator.create(drawable, composition, layer);
            if (content != null) {
                list.add(content);
            }
        }
        return list;
    }

    private static TransformModel findTransform(List items) {
        for (int i = 0; i < items.size(); i++) {
            Creator creator = (Creator) items.get(i);
            if (creator instanceof TransformModel) {
                return (TransformModel) creator;
            }
        }
        return null;
    }
}
