package unnamed;

import java.util.ArrayList;

/**
 * The base URLs requests are sent to: the current one, and the named alternatives (maps from a
 * "BaseUrlName" header value to a base URL) that DispatchHolder's call factory swaps it for.
 */
public class BaseUrlManager {
    /** Named base URLs, each map holding name -> URL; none are set up here. */
    public static ArrayList urlMaps;
    public String baseUrl;
}
