package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback of a request whose answer is not read (code 18: AuthUtil's time base request); a
 * failure is only printed, and the response is closed.
 */
public final class RequestCode implements Callback {
    public final int code;

    public RequestCode(int code) {
        this.code = code;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        response.close();
    }
}
