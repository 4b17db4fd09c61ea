package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The cloud storage client of the AI tools' uploads (GoogleCloudFileOperator.client): stores a
 * picture (PNG) under an object path on the upload service and reports the stored object's name
 * to the callback. upload is the resumable way (a session, then the bytes as one chunk),
 * simpleUpload one multipart request. The service is the one of the "cloud.server.url" setting
 * (the local server of the tests and the start command; protocol in stubs/server/PROTOCOL.md).
 * Runs the requests on the calling thread (the upload chain subscribes on the io scheduler).
 */
public final class CloudStorageClient {
    private static final MediaType PNG = MediaType.get("image/png");
    private final OkHttpClient http = new OkHttpClient();

    /** The upload service's base url, with a trailing slash. */
    static String baseUrl() {
        String base = System.getProperty("cloud.server.url", "https://service.example/");
        return base.endsWith("/") ? base : base + "/";
    }

    static byte[] encode(Bitmap picture) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Resumable upload: init names the object and gives a session, one chunk sends every byte. */
    public void upload(Bitmap picture, String objectName, UploadCallback callback) {
        callback.onStart();
        try {
            byte[] bytes = encode(picture);
            HttpUrl init = HttpUrl.get(baseUrl() + "api/upload/init").newBuilder()
                    .addQueryParameter("name", objectName).addQueryParameter("bucketName", "")
                    .addQueryParameter("type", "image/png").build();
            String session = call(new Request.Builder().url(init).post(RequestBody.create(new byte[0], null)).build());
            HttpUrl chunk = HttpUrl.get(baseUrl() + "api/upload/chunk").newBuilder()
                    .addQueryParameter("sessionUri", session).addQueryParameter("offset", "0")
                    .addQueryParameter("total", String.valueOf(bytes.length)).build();
            call(new Request.Builder().url(chunk)
                    .header("Content-Range", "bytes 0-" + (bytes.length - 1) + "/" + bytes.length)
                    .put(RequestBody.create(bytes, MediaType.get("application/octet-stream"))).build());
            callback.onProgress(1.0);
            callback.onSuccess(objectName);
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }

    /** One multipart request with the object name and the file; the service answers the stored name. */
    public void simpleUpload(Bitmap picture, String objectName, UploadCallback callback) {
        callback.onStart();
        try {
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("bucketName", "")
                    .addFormDataPart("objectName", objectName)
                    .addFormDataPart("file", objectName, RequestBody.create(encode(picture), PNG))
                    .build();
            String stored = call(new Request.Builder().url(baseUrl() + "api/upload/file").post(body).build());
            callback.onProgress(1.0);
            callback.onSuccess(stored.isEmpty() ? objectName : stored);
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }

    /** The answer's text; a code other than 2xx fails. */
    private String call(Request request) throws java.io.IOException {
        try (Response response = http.newCall(request).execute()) {
            String text = response.body() == null ? "" : response.body().string().trim();
            if (!response.isSuccessful()) {
                throw new java.io.IOException("upload service answered " + response.code() + ": " + text);
            }
            return text;
        }
    }
}
