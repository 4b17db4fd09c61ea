/*
 * Runs as a Callable: call() fetches the resolved url synchronously with one shared OkHttp client,
 * streams the body into outFile in 8 KB chunks and returns outFile; call() reads only url and
 * outFile of the fields it is built with.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a cloud task's result into its local file and gives that file. A relative result path
 * is read from the active storage config's base (ImageServerRouter.resolveUrl). A failed download
 * throws, and leaves no partial file.
 */
public final class FileDownloadSource implements Callable {
    /**
     * Shared by every instance, so downloads reuse one connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final GoogleCloudFileOperator downloader;
    public final String url;
    public final AdSearchParams params;
    public final int functionType;
    public final File outFile;

    public FileDownloadSource(GoogleCloudFileOperator downloader, String url, AdSearchParams params, int functionType, File outFile) {
        this.downloader = downloader;
        this.url = url;
        this.params = params;
        this.functionType = functionType;
        this.outFile = outFile;
    }

    @Override
    public Object call() throws IOException {
        Request request = new Request.Builder().url(ImageServerRouter.resolveUrl(url)).build();
        // The response, and with it the body, is closed on every exit, including the throw just
        // below.
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            // A non-2xx code or missing body throws before outFile is opened, so no file is made.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("download failed: " + response.code() + " " + url);
            }
            File parent = outFile.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // The catch also covers a FileOutputStream that cannot be opened, for example when
            // mkdirs failed.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(outFile)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                outFile.delete();
                throw e;
            }
        }
        // The raw Callable hands back Object; callers cast it to File.
        return outFile;
    }
}
