package unnamed;

import java.io.File;

/**
 * The request of a cloud result download (CloudAiTaskCallback2 fills it, CloudDownloadCallback
 * reads it): the task it belongs to, the task type, the result's cloud path, the local path and
 * file it is written to, and the prefix of its cache key (the source's md5).
 */
public final class AdSearchParams {
    public CloudAiTaskOperator task;
    public String taskId;
    public String cloudPath;
    public String localPath;
    public File targetFile;
    public String prefix;
}
