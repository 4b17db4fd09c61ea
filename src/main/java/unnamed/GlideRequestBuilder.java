// Stand-in for Glide internals (a request handed to its callback) that RunnableTask case 17 names; nothing in the app creates that case.
package unnamed;

public final class GlideRequestBuilder {
    public final Callback callback;

    public GlideRequestBuilder(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onRequest(GlideRequestBuilder builder);
    }
}
