package unnamed;

/**
 * Kind 0 submits action unchanged on IoSchedulers.io. Other kinds first map action to a short type
 * name.
 */
public final class EnhanceRequestMapper implements MapFunction {
    public final int kind;
    public final EnhanceService service;
    public final String action;

    public EnhanceRequestMapper(EnhanceService service, String action, int kind) {
        this.kind = kind;
        this.service = service;
        this.action = action;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        String str = this.action;
        EnhanceService enhanceService = this.service;
        HttpRequestBody httpRequestBody = (HttpRequestBody) obj;
        switch (i) {
            case 0:
                return enhanceService.submit(str, httpRequestBody).runOn(IoSchedulers.io);
            default:
                EndpointConfig config = CloudEndpoint.DEFAULT;
                // enhance_colorize maps to color, enhance_restore to repair, and ai_remove to
                // inpaint. Anything else, null included, becomes enhance, and comparing from the
                // literal avoids a null dereference.
                if ("enhance_colorize".equals(str)) {
                    str = "color";
                } else if ("enhance_restore".equals(str)) {
                    str = "repair";
                } else if ("ai_remove".equals(str)) {
                    str = "inpaint";
                } else {
                    str = "enhance";
                }
                return enhanceService.submitTyped(str, httpRequestBody);
        }
    }
}
