/*
 * Encrypts a request's parameters into its body, passes the request to a delegate converter, and
 * decrypts the delegate's reply. convert merges the request params with the lazily built common
 * params, drops null values, sorts by key and serializes the result as JSON. It encrypts that text
 * through AuthUtil once the key provider has loaded its library, and swaps the params for the
 * cipher body. A reply that is not a kotlin Result Failure is decrypted and must look like JSON;
 * otherwise a Failure carrying UtServiceAuthException is returned. As an AuthInfoProvider it
 * exposes its tagged logger and the key provider's context.
 */
package unnamed;

import com.android.auth.AuthUtil;
import com.ixdaza.service_auth.entity.UtServiceAuthException;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result.Failure;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class AuthCipherClient implements SerializableConverter, AuthInfoProvider {
    public final SerializableConverter delegate;
    public final ScopeHolder2 requestBuilder;
    public final AuthLibraryLoader keyProvider;
    public final ToolLogger logger;
    /**
     * Computed once, on first access, and merged into each request's params.
     */
    public final Lazy commonParams;

    public AuthCipherClient(SerializableConverter delegate, ScopeHolder2 requestBuilder, AuthLibraryLoader keyProvider) {
        this.delegate = delegate;
        this.requestBuilder = requestBuilder;
        this.keyProvider = keyProvider;
        logger = MiscUtils.createWithTags(CommonUtilsKt.singletonSet("UtNetworkAuthImpl"), this);
        commonParams = LazyKt.lazy(new DispatchFunction(12, this));
    }

    @Override
    public ToolLogger getLogger() {
        return logger;
    }

    /** The context of the key provider (the application's), where the auth params are read. */
    @Override
    public android.content.Context getContext() {
        return keyProvider.context;
    }

    @Override
    public final Serializable convert(RequestSpec request) {
        try {
            LinkedHashMap params = request.params;
            LogLevel2 verbose = LogLevel2.Verbose;
            Set tags = EmptySet.INSTANCE;
            LogLevel2 debug = LogLevel2.Debug;
            AuthLibraryLoader loader = this.keyProvider;
            ToolLogger log = this.logger;
            if (params != null) {
                LinkedHashMap extra = new LinkedHashMap<>();
                // In each merge the later map wins on equal keys, so common params replace request
                // params of the same name; extra is empty and adds nothing.
                LinkedHashMap merged = (LinkedHashMap) MapsKt.plus(MapsKt.plus(params, (Map) this.commonParams.getValue()), extra);
                LinkedHashMap nonNull = new LinkedHashMap<>();
                // Entries with null values are dropped, since JSONObject.put with a null value
                // removes the key instead of storing it.
                for (Map.Entry entry : (Set<Map.Entry>) merged.entrySet()) {
                    if (entry.getValue() != null) {
                        nonNull.put(entry.getKey(), entry.getValue());
                    }
                }
                Map copy = new LinkedHashMap<>(MapsKt.mapCapacity(nonNull.size()));
                for (Map.Entry entry : (Set<Map.Entry>) nonNull.entrySet()) {
                    copy.put(entry.getKey(), entry.getValue());
                }
                // Sorted by key so the encoded text is stable.
                TreeMap sorted = new TreeMap<>(copy);
                JSONObject object = new JSONObject();
                for (Map.Entry entry : (Set<Map.Entry>) sorted.entrySet()) {
                    object.put((String) entry.getKey(), entry.getValue());
                }
                String plainText = object.toString();
                // The auth library must be loaded before any AuthUtil call; the same holds again
                // before decoding the reply.
                loader.ensureLoaded();
                String encodeText = AuthUtil.getEncodeText(plainText);
                log.printLog("req plainText\uff1a".concat(plainText), debug, tags);
                log.printLog("req cipherText:".concat(encodeText), verbose, tags);
                // Clearing params leaves the cipher text as the only payload the delegate sees.
                request.params = null;
                request.body = encodeText;
            }
            // Requests without params skip encryption and reach the delegate unchanged, but their
            // reply is still decoded.
            Serializable serializable = this.delegate.convert(request);
            // A Failure from the delegate is returned as is; any other value is taken to be the
            // cipher text string.
            if (!(serializable instanceof Failure)) {
                String cipherText = (String) serializable;
                log.printLog("resp cipherText\uff1a".concat(cipherText), verbose, tags);
                loader.ensureLoaded();
                String decodeText = AuthUtil.getDecodeText(cipherText);
                serializable = decodeText;
                log.printLog("resp plainText\uff1a".concat(decodeText), debug, tags);
                // Rejects only non-blank text that neither starts with { nor ends with }: "ok"
                // becomes a Failure, while "{ok" or "" is returned as the decoded result.
                if (!StringsKt.isBlank(decodeText) && !StringsKt.startsWith(decodeText, "{", false) && !StringsKt.endsWith(decodeText, "}", false)) {
                    UtServiceAuthException e = new UtServiceAuthException();
                    return new Failure(e);
                }
            }
            return serializable;
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, reaches the caller unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
