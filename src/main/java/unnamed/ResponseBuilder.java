// Stand-in for okhttp internals (a response builder, Response.Builder) that ChipSelectionSubscriber's exchange case and the interceptor copies name; nothing in the app creates that case.
package unnamed;

/**
 * A response being built; exchange is the exchange it came from.
 */
public final class ResponseBuilder {
    public Object exchange;
}
