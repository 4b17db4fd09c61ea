/*
 * Pairs an HttpResponse with an arbitrary value. toString shows only the response and leaves the
 * value out.
 */
package unnamed;

public final class TypedValue2<T> {
    public final HttpResponse type;
    public final Object value;

    public TypedValue2(HttpResponse httpResponse, Object obj) {
        this.type = httpResponse;
        this.value = obj;
    }

    @Override
    public final String toString() {
        return this.type.toString();
    }
}
