// Stand-in for the Firebase storage library the AI-task library's storage backends reach (not part of
// the program; TaskDispatcher2 case 13 and DependencyFactory case 2 name it): its configuration, as
// IoUtils.lazyStorage hands it out once set up (KoinModuleConfig, at the start). Its upload stores the
// file in the bucket on the local cloud server (the "cloud.server.url" setting, stubs/server), whose
// tasks then find it by its name; as Firebase Storage's putFile, it runs on a thread of its own and
// answers with a Task that the caller's success and failure listeners hear. Its download (getFile)
// fetches a stored object into a local file the same way.
package unnamed;

import java.io.File;
import java.io.IOException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The storage library's configuration, as IoUtils.lazyStorage hands it out once set up. */
public final class LibConfig {

    /**
     * Stores file as objectName in the bucket ("gs://bucket") on a thread of its own; the task gives
     * the stored name. It fails (IOException) with no storage server set, or when the server
     * refuses the file.
     */
    public Task<String> upload(String bucketUrl, String objectName, File file) {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                source.setResult(store(bucketUrl, objectName, file));
            } catch (IOException e) {
                source.setException(e);
            }
        }, "storage-upload").start();
        return source.getTask();
    }

    /**
     * Fetches the object at path (a name in the bucket on the storage server, or the object's
     * absolute URL) into file on a thread of its own; the task gives the file. It fails
     * (IOException) with no storage server set, or when the server has no such object; no partial
     * file is left.
     */
    public Task<File> download(String bucketUrl, String path, File file) {
        TaskCompletionSource<File> source = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                source.setResult(fetch(bucketUrl, path, file));
            } catch (IOException e) {
                file.delete();
                source.setException(e);
            }
        }, "storage-download").start();
        return source.getTask();
    }

    private File fetch(String bucketUrl, String path, File file) throws IOException {
        String base = System.getProperty("cloud.server.url");
        if (base == null) {
            throw new IOException("no storage server for " + bucketUrl);
        }
        String url = path.startsWith("http://") || path.startsWith("https://") ? path : base + path.replaceFirst("^/+", "");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("no object " + path + " in " + bucketUrl + " (code " + response.code() + ")");
            }
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
                response.body().byteStream().transferTo(out);
            }
            return file;
        }
    }

    private String store(String bucketUrl, String objectName, File file) throws IOException {
        String base = System.getProperty("cloud.server.url");
        if (base == null) {
            throw new IOException("no storage server for " + bucketUrl);
        }
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("bucketName", bucketUrl)
                .addFormDataPart("objectName", objectName)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.get("application/octet-stream")))
                .build();
        Request request = new Request.Builder().url(base + "api/upload/file").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("upload refused with code " + response.code() + ": " + objectName);
            }
            return response.body().string();
        }
    }
}
