/*
 * Consumer for both outcomes of a cloud download, with mode choosing which. Mode 0 receives the
 * downloaded File, and any other mode receives a Throwable. On failure the task is failed with
 * code 2 unless the operator was cancelled. On success the local file may be renamed to its
 * detected image extension, its path is cached under a hashed key, both local paths are mapped to
 * the remote path and the task's status listener is notified. Each branch logs even when
 * cancelled.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.bravonex.pridavio.net.service.cloud.CloudImageMapper;

import java.io.File;
import java.util.ArrayList;
import io.reactivex.functions.Consumer;

public final class CloudDownloadCallback implements Consumer {

    public final CloudOperator operator;
    public final AdSearchParams context;
    public final int mode;

    @Override
    public final void accept(Object obj) {
        if (this.mode != 0) {
            CloudOperator this_operator = this.operator;
            AdSearchParams request_params = this.context;
            Throwable error = (Throwable)obj;
            // A cancelled operator suppresses the failTask call, but the error is still logged
            // below.
            if (!this_operator.cancelled) {

                String errorMessage = error.getMessage();
                Object cloudAiTaskOperator = request_params.task;
                ((CloudAiTaskOperator)cloudAiTaskOperator).failTask(2, (String)request_params.taskId, errorMessage);
            }

            Logger2.error("GoogleCloudFileOperator", "downloadFile onFailure: ", error);

        } else {
            CloudOperator this_operator = this.operator;
            AdSearchParams request_params = this.context;
            File file = (File)obj;
            if (!this_operator.cancelled) {

                ArrayList wrappers = new ArrayList<>();
                String downloadedPath = file.getAbsolutePath();
                wrappers.add(new FileParam(downloadedPath, "normal"));

                CloudAiTaskOperator task = (CloudAiTaskOperator)request_params.task;
                String taskId = (String)request_params.taskId;
                String remotePath = (String)request_params.cloudPath;
                String localPath = (String)request_params.localPath;

                if (wrappers.isEmpty()) {
                    Logger2.log("CloudAiTaskOperator", "file download failed,google cloud file path : " + remotePath + ",msg : wrappers is null or empty");

                    task.failTask(2, taskId, "wrappers is null or empty");
                } else {
                    String suffix = "";
                    String extension = CommonUtilsKt.getImageExtension(localPath, "");

                    // suffix runs from the last dot to the end, e.g. "/x/a.jpg" gives ".jpg"; with
                    // no dot it stays "".
                    int dotIndex = localPath.lastIndexOf(".");
                    if (dotIndex >= 0 && dotIndex < localPath.length()) {
                        suffix = localPath.substring(dotIndex);
                    }

                    String absolutePath = localPath;
                    // Renames only when an extension was detected and differs from the current
                    // suffix. With localPath "/x/a.jpg" and extension ".png", the new path is
                    // "/x/a.png". replace swaps every occurrence of the suffix text in the path,
                    // not only the final one.
                    if (!TextUtils.isEmpty(extension) && !TextUtils.equals(extension, suffix)) {
                        String renamedPath = localPath.replace(suffix, extension);

                        File newFile = new File(renamedPath);
                        File oldFile = (File)request_params.targetFile;

                        // If renameTo fails, absolutePath stays the original localPath, and that
                        // path is what gets cached and reported.
                        if (oldFile.renameTo(newFile)) {
                            absolutePath = newFile.getAbsolutePath();
                        }
                    }

                    // The key hashes prefix followed by taskId, so the same task id under two
                    // prefixes gives two separate cache entries.
                    String cacheKey = Collector.hashString(TextUtils.concat(
                            (String)request_params.prefix,
                            taskId
                    ).toString());

                    FileCache.instance.put(cacheKey, absolutePath);
                    // Both the possibly renamed path and the original local path map to the remote
                    // path, so a lookup by either name finds it.
                    CloudImageMapper.put(absolutePath, remotePath);
                    CloudImageMapper.put(localPath, remotePath);
                    StoreListener listener = task.statusListener;
                    if (listener != null) {
                        // The listener receives the task state as it was before the reset to 0 on
                        // the next step.
                        int taskState = task.taskState;
                        listener.onDownloaded(taskState, taskId, absolutePath, remotePath);
                    }

                    task.taskState = 0;
                }
            }
            StringBuilder sb = new StringBuilder();
            sb.append("downloadFile onSuccess: ");
            // Size is bytes divided by 1000 with integer division, e.g. 1,536 bytes logs "1kb".
            sb.append(file.length() / 1000L);
            sb.append("kb");

            Logger2.log(Log.INFO, "GoogleCloudFileOperator", sb.toString());

        }
    }

    /**
     * mode decides which branch accept takes and the type it casts its argument to.
     */
    public CloudDownloadCallback(CloudOperator operator, AdSearchParams request_params, int mode) {
        this.mode = mode;
        this.operator = operator;
        this.context = request_params;
    }
}
