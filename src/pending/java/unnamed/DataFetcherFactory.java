/*
 * Maps kind to a data type for getDataClass and build: 0 means ByteBuffer, 1 an arbitrary object,
 * and any other value ParcelFileDescriptor. build casts obj to the type for its kind, so an object
 * of another type throws ClassCastException.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class DataFetcherFactory implements WrapperFactory {
    public final int kind;

    public DataFetcherFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0: {
                return ByteBuffer.class;
            }
            case 1: {
                // For kind 1 this throws, while build still wraps obj in an ObjectFetcher.
                throw new UnsupportedOperationException("Not implemented");
            }
            default: {
                return ParcelFileDescriptor.class;
            }
        }
    }

    @Override
    public final DataWrapper build(Object obj) {
        switch (this.kind) {
            case 0: {
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                return new TaskDispatcher2(5, byteBuffer);
            }
            case 1: {
                return new ObjectFetcher(obj);
            }
            default: {
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
                return new com.bumptech.glide.load.data.a_2(parcelFileDescriptor);
            }
        }
    }
}
