package unnamed;

import android.graphics.RectF;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

/**
 * The mesh geometry DelegatingCallback.drawEdgeHandles asks for. The mesh-edit feature is lost:
 * no item carries mesh data (ContainerItem.meshEnabled stays false), so there are no edge ratios,
 * crop rect or mapped points, and no handle is drawn.
 */
public final class MeshGeometry {
    private MeshGeometry() {
    }

    public static RectF getEdgeRatios(ContainerItem item) {
        return null;
    }

    public static RectF getCropRect(ContainerItem item) {
        return null;
    }

    public static MappedPoint mapPoint(ContainerItem item, float x, float y) {
        return null;
    }
}
