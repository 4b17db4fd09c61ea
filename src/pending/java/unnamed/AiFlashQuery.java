/*
 * Holds the settings of one AI flash query. It sends a Query request for a resource through the
 * flow repository's port tool and returns the raw response object.
 */
package unnamed;

import com.ixdaza.ai_flash.AiFlashFlow;
import com.ixdaza.ai_flash.AiFlashPortRepository;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AiFlashQuery {
    public final AiFlashFlow flow;
    public final String flowId;
    public final QueryCallback callback;
    public final boolean forceRefresh;
    public final String cacheKey;

    public AiFlashQuery(AiFlashFlow flow, String flowId,
                        QueryCallback callback, boolean forceRefresh, String cacheKey) {
        this.flow = flow;
        this.flowId = flowId;
        this.callback = callback;
        this.forceRefresh = forceRefresh;
        this.cacheKey = cacheKey;
    }

    /**
     * The cacheKey parameter, not the field, becomes the resMd5 value. scope is only checked for
     * null.
     */
    public final Object queryResource(QueryScope scope, String cacheKey) {
        scope.getClass();
        cacheKey.getClass();
        AiFlashPortRepository repo = this.flow.repository;
        Object result;
        repo.getClass();
        PortTool portTool = repo.portTool;
        String host = repo.domain;
        Map query = Collections.singletonMap("resMd5", cacheKey);
        String id = this.flowId;
        String path = portTool.buildPath(host, id, Operation.Query);
        // The singleton map is immutable, so decorate receives a mutable copy. If decorate returns
        // null, the plain resMd5 map is used.
        Map params = QueryParams.decorate(
                new LinkedHashMap(query), id, Operation.Query);
        if (params == null) {
            params = query;
        }
        result = portTool.request(PortTool.buildRequest(path, params));
        return result;
    }
}
