/*
 * RxJava mapping function that treats each input as an OkHttp RequestBody and hands it to a
 * CloudAiService. Modes 0 and 1 both call mapDefault, and any other mode calls mapOther. The mode
 * is fixed at construction.
 */
package unnamed;

public final class ItemMapper implements io.reactivex.functions.Function {
    public final int mode;
    public final CloudAiService source;

    public ItemMapper(CloudAiService source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object apply(Object value) {
        int mode = this.mode;
        CloudAiService source = this.source;
        // Any value that is not a RequestBody throws ClassCastException.
        okhttp3.RequestBody request = (okhttp3.RequestBody) value;
        switch (mode) {
            case 0:
                return source.mapDefault(request);
            case 1:
                return source.mapDefault(request);
            default:
                return source.mapOther(request);
        }
    }
}
