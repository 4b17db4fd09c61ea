/*
 * Draws a layer by handing its model's shapes to a ContentGroup, wrapped in a ShapeGroup named
 * "__container", and passes drawing, bounds and key-path resolution to that group. Storage config
 * and buffer pair come from this layer's model, falling back to the parent layer's model when the
 * model's own value is null.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContainerLayer extends BaseLayer {
    public final ContentGroup contentGroup;

    public final GroupLayer parentLayer;

    public ContainerLayer(PlayerController playerController, LayerModel layerModel, GroupLayer parentLayer, AnimationComposition composition) {
        super(playerController, layerModel);
        this.parentLayer = parentLayer;
        ShapeGroup shapeGroup = new ShapeGroup("__container", layerModel.shapes, false);
        this.contentGroup = new ContentGroup(playerController, this, shapeGroup, composition);
        List list = Collections.EMPTY_LIST;
        this.contentGroup.setContents(list, list);
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean flag) {
        super.getBounds(rectF, matrix, flag);
        // The group's bounds are added after the base class has filled rectF, and they use
        // boundsMatrix, not the matrix argument.
        this.contentGroup.getBounds(rectF, boundsMatrix, flag);
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int level) {
        this.contentGroup.draw(canvas, matrix, level);
    }

    @Override
    public final StorageConfigManager getStorageConfig() {
        StorageConfigManager storageConfigManager = layerModel.storageConfig;
        // The fallback reads parentLayer.layerModel, so parentLayer must be non-null whenever this
        // model has no storage config; the same holds for the buffer pair below.
        return storageConfigManager != null ? storageConfigManager : this.parentLayer.layerModel.storageConfig;
    }

    @Override
    public final BufferPair getBufferPair() {
        BufferPair bufferPair = layerModel.bufferPair;
        return bufferPair != null ? bufferPair : this.parentLayer.layerModel.bufferPair;
    }

    @Override
    public final void resolveChildKeyPath(KeyPath keyPath, int level, ArrayList arrayList, KeyPath keyPath2) {
        this.contentGroup.resolveKeyPath(keyPath, level, arrayList, keyPath2);
    }
}
