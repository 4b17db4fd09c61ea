package unnamed;

import com.bravonex.pridavio.net.service.data.BaseResponse;
import com.bravonex.pridavio.net.service.data.CloudAiTaskData;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The task service of the cloud AI functions (ImageServerRouter builds one per service tag). The
 * paths are those of stubs/server/PROTOCOL.md; bodies are JSON, encoded by the client's interceptor.
 */
public interface CloudAiService {
    // Style (name##styleId) and mai functions; expand. Raw answers in the AIGC format (status,
    // data.task_id / json_url / image_url), read by DelegatingCallback's default kind.
    @POST("style/create")
    Observable<ResponseBody> mapDefault(@Body RequestBody body);

    @POST("expand/create")
    Observable<ResponseBody> mapOther(@Body RequestBody body);

    // Enhance family and upscale_enhance, by function name.
    @POST("{function}/create")
    Observable<BaseResponse<CloudAiTaskData>> submit(@Path("function") String function, @Body RequestBody body);

    // Hair and ai_remove: color, repair, inpaint or enhance (hair colour: hair_color); through
    // runAsync, so raw answers in the AIGC format like mapDefault.
    @POST("enhance/{type}")
    Observable<ResponseBody> submitTyped(@Path("type") String type, @Body RequestBody body);

    @POST("{tag}/cancel")
    Observable<BaseResponse<Object>> cancelTask(@Path("tag") String tag, @Body RequestBody body);

    // The result file: found once the task is done.
    @GET
    Call<ResponseBody> queryTask(@Url String resultUrl);

    @POST("{function}/upload")
    Observable<BaseResponse<CloudAiTaskData>> uploadFile(@Path("function") String function, @Body RequestBody body, @Query("sync") String sync);
}
