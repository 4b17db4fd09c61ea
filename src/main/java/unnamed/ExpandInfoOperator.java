/*
 * Maps an ExpandInfo to a new ExpandInfo built from its initial and current properties, each
 * resized to the stored ImageSize width and height.
 */
package unnamed;

import com.bravonex.pridavio.data.itembean.expand.ExpandInfo;

import java.util.function.UnaryOperator;

public final class ExpandInfoOperator implements UnaryOperator {
    public final ImageSize matrix;

    public ExpandInfoOperator(ImageSize imageSize) {
        this.matrix = imageSize;
    }

    @Override
    public final Object apply(Object obj) {
        // Any element that is not an ExpandInfo makes this throw ClassCastException.
        ExpandInfo expandInfo = (ExpandInfo) obj;
        ImageSize matrix = this.matrix;
        return new ExpandInfo(expandInfo.getMInitProperty().resize(matrix.width, matrix.height), expandInfo.getMProperty().resize(matrix.width, matrix.height));
    }
}
