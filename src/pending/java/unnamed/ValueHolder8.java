/*
 * BaseHolder that passes the request params, handler and callback to its parent and reports the
 * SerializerDescriptor given at construction as its source.
 */
package unnamed;

public final class ValueHolder8 extends BaseHolder {
    public final SerializerDescriptor source;

    public ValueHolder8(SerializerDescriptor serializerDescriptor, RequestParams requestParams, RequestHandler requestHandler, RequestCallback requestCallback) {
        super(requestParams, requestHandler, requestCallback);
        this.source = serializerDescriptor;
    }

    @Override
    public final SerializerDescriptor getSource() {
        return this.source;
    }
}
