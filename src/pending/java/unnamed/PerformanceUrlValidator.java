/*
 * Decides whether a recorded network request is fit to report; the first failing check logs at
 * debug level and returns false. It checks the URL first: non-blank, parseable, allowed by an
 * optional domain allowlist resource, a host of at most 255 characters, http or https, no user
 * info and no zero or negative port. Then it checks the method, the request payload and the
 * timings. Finally it requires a positive response code, a positive response payload and a
 * recorded request payload.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URI;

/**
 * PerformanceUrlValidator Helps to validate the url.
 */
public final class PerformanceUrlValidator extends MetricValidator {
    /**
     * Shared by every instance, since it is read through the static getInstance.
     */
    public static final PerfLogger logger = PerfLogger.getInstance();
    public final Context context;
    public final NetworkRequestRecord request;

    public PerformanceUrlValidator(NetworkRequestRecord request, Context context) {
        this.context = context;
        this.request = request;
    }

    /**
     * @return true if the network request is valid
     */
    @Override
    public final boolean isValid() {
        // Validates resultUrl
        String url = request.getUrl();
        // A null URL or one made only of whitespace is rejected before parsing.
        boolean isEmpty = url == null ? true : url.trim().isEmpty();
        if (isEmpty) {
            logger.debug();
            return false;
        }
        URI resultUrl = getResultUrl();
        if (resultUrl == null) {
            logger.debug();
            return false;
        }

        // Validate resultUrl host against the domain allowlist, if the app defines one
        Resources resources = context.getResources();
        // The allowlist is applied only when the app defines this string-array resource; an
        // identifier of 0 means no such resource.
        int identifier = resources.getIdentifier("firebase_performance_whitelisted_domains", "array",
                context.getPackageName());
        if (identifier != 0) {
            PerfLogger.getInstance().info();
            // The domain array is read once into a static field and reused by later validations.
            if (DomainAllowlist.allowedDomains == null) {
                DomainAllowlist.allowedDomains = resources.getStringArray(identifier);
            }
            String host = resultUrl.getHost();
            // A URI with no host skips the allowlist here and is rejected by the hasHost check
            // below.
            if (host != null) {
                boolean allowlisted = false;
                for (String domain : DomainAllowlist.allowedDomains) {
                    // Matching is by substring, so host "api.example.com" passes for domain
                    // "example.com".
                    if (host.contains(domain)) {
                        allowlisted = true;
                        break;
                    }
                }
                if (!allowlisted) {
                    resultUrl.toString();
                    logger.debug();
                    return false;
                }
            }
        }

        // Validate resultUrl host value
        if (hasHost(resultUrl)) {
            if (!isValidHost(resultUrl)) {
                logger.debug();
                return false;
            }
        } else {
            logger.debug();
            return false;
        }

        // Validate resultUrl scheme
        if (!isSchemeSupported(resultUrl)) {
            logger.debug();
            return false;
        }

        // Validate reserved characters
        if (hasUserInfo(resultUrl)) {
            logger.debug();
            return false;
        }

        // Validate usage of port in the URL
        if (hasPort(resultUrl) && !isValidPort(resultUrl)) {
            logger.debug();
            return false;
        }

        // Validate method
        RequestMethod method = null;
        if (request.hasHttpMethod()) {
            method = request.getHttpMethod();
        }
        // The method must be present and must not be HTTP_METHOD_UNKNOWN.
        if (method == null || method == RequestMethod.HTTP_METHOD_UNKNOWN) {
            request.getHttpMethod().toString();
            logger.debug();
            return false;
        }

        // Validate payload
        if (request.hasRequestPayloadBytes()) {
            if (!isPayloadBytesValid(request.getRequestPayloadBytes())) {
                logger.debug();
                return false;
            }
        }

        // Validate request start time
        if (request.hasClientStartTimeUs()) {
            if (!isRequestStartTimeValid(request.getClientStartTimeUs())) {
                logger.debug();
                return false;
            }
        }

        // Validate time to request completed
        if (request.hasTimeToRequestCompletedUs()) {
            if (!isTimeToRequestCompletedValid(request.getTimeToRequestCompletedUs())) {
                logger.debug();
                return false;
            }
        }

        // Validate time to response initiated
        if (request.hasHttpResponseCode() && request.getHttpResponseCode() > 0) {
            if (request.hasTimeToResponseInitiatedUs()) {
                if (!isTimeToResponseInitiatedValid(request.getTimeToResponseInitiatedUs())) {
                    logger.debug();
                    return false;
                }
            }

            // Validate time to response completed
            if (request.hasTimeToResponseCompletedUs()) {
                if (!isTimeToResponseCompletedValid(request.getTimeToResponseCompletedUs())) {
                    logger.debug();
                    return false;
                }
            }

            // Validate response payload
            if (request.hasResponsePayloadBytes()
                    && isResponsePayloadBytesValid(request.getResponsePayloadBytes())) {
                // If client payload is not available server payload should not be published
                if (!request.hasRequestPayloadBytes()) {
                    logger.debug();
                    return false;
                }
                return true;
            }
            logger.debug();
            return false;
        } else {
            logger.debug();
            return false;
        }
    }

    /**
     * Returns null for a null URL or one URI.create rejects, such as a string containing a space;
     * the exception message is logged as a warning.
     */
    @Nullable
    private URI getResultUrl() {
        URI uri = null;

        String url = request.getUrl();
        if (url != null) {
            try {
                uri = URI.create(url);
            } catch (IllegalArgumentException | IllegalStateException e) {
                logger.warn("getResultUrl throws exception %s", e.getMessage());
            }
        }

        return uri;
    }

    private boolean hasHost(@Nullable URI url) {
        if (url == null) {
            return false;
        }

        String host = url.getHost();

        return host != null && !host.trim().isEmpty();
    }

    private boolean isValidHost(@NonNull URI url) {
        String hostUrl = url.getHost();
        if (hostUrl == null) {
            return false;
        }

        // only support host names not greater than 255 characters
        return hostUrl.length() <= 255;
    }

    private boolean isSchemeSupported(@NonNull URI url) {
        String scheme = url.getScheme();

        if (scheme != null) {
            return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
        }
        return false;
    }

    private boolean hasUserInfo(@NonNull URI url) {
        return url.getUserInfo() != null;
    }

    private boolean hasPort(@NonNull URI url) {
        // If port number is not specified, getPort returns -1
        return url.getPort() != -1;
    }

    /**
     * Only called after hasPort, so the -1 branch returns true only for other callers; a port of 0
     * is rejected.
     */
    private boolean isValidPort(@NonNull URI url) {
        if (url.getPort() != -1) {
            int port = url.getPort();
            return port > 0;
        }

        return true;
    }

    private boolean isPayloadBytesValid(long payloadBytes) {
        return payloadBytes > 0;
    }

    private boolean isRequestStartTimeValid(long startTime) {
        return startTime >= 0;
    }

    private boolean isTimeToRequestCompletedValid(long timeTaken) {
        return timeTaken >= 0;
    }

    private boolean isTimeToResponseInitiatedValid(long timeTaken) {
        return timeTaken >= 0;
    }

    private boolean isTimeToResponseCompletedValid(long timeTaken) {
        return timeTaken >= 0;
    }

    private boolean isResponsePayloadBytesValid(long responsePayload) {
        return responsePayload > 0;
    }
}
