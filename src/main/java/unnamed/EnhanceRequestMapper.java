/*
 * RxJava mapping step that turns an okhttp RequestBody into a CloudAiService call for the stored
 * action. Kind 0 submits with the action unchanged and subscribes on the io scheduler; any other
 * kind maps the action to a short type name and calls submitTyped.
 */
package unnamed;

public final class EnhanceRequestMapper implements io.reactivex.functions.Function {
    public final int kind;
    public final CloudAiService service;
    public final String action;

    public EnhanceRequestMapper(CloudAiService service, String action, int kind) {
        this.kind = kind;
        this.service = service;
        this.action = action;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        String str = this.action;
        CloudAiService enhanceService = this.service;
        okhttp3.RequestBody httpRequestBody = (okhttp3.RequestBody) obj;
        switch (i) {
            case 0:
                return enhanceService.submit(str, httpRequestBody).subscribeOn(io.reactivex.schedulers.Schedulers.io());
            default:
                // Example: "enhance_restore" becomes "repair"; any action not listed, null
                // included, falls back to "enhance".
                if ("enhance_colorize".equals(str)) {
                    str = "color";
                } else if ("enhance_restore".equals(str)) {
                    str = "repair";
                } else if ("ai_remove".equals(str)) {
                    str = "inpaint";
                } else {
                    str = "enhance";
                }
                // Unlike kind 0, no subscribeOn is added here.
                return enhanceService.submitTyped(str, httpRequestBody);
        }
    }
}
