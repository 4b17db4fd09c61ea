package unnamed;

import android.content.Context;

/**
 * Outcome of a result report sent from ResultFeedbackDialog: a sent report marks the result as a
 * violation in its feedback helper; both outcomes are logged under "AIReport".
 */
public final class ReportCallbackHolder {
    public final Context context;
    public final String info;
    public final String sourceUrl;
    public final String resultUrl;
    public final ExpandFeedbackHelper helper;
    public final String resultPath;

    public ReportCallbackHolder(Context context, String info, String sourceUrl, String resultUrl,
            ExpandFeedbackHelper helper, String resultPath) {
        this.context = context;
        this.info = info;
        this.sourceUrl = sourceUrl;
        this.resultUrl = resultUrl;
        this.helper = helper;
        this.resultPath = resultPath;
    }

    public void onSubmitComplete(boolean retried) {
        Analytics.logEvent(context, "AIReport", "SubmitSuccess");
        helper.onReported(resultPath);
    }

    public void onSubmitFailed() {
        Analytics.logEvent(context, "AIReport", "SubmitFail");
    }
}
