/*
 * Suspension state for PreDownloadHelper.preDownloadModel: the fields hold its values across
 * suspensions and label holds its resume point. invokeSuspend stores the result, sets label's sign
 * bit and calls preDownloadModel again with this object, passing null for the other three
 * arguments.
 */
package unnamed;

import android.content.Context;

import com.bravonex.pridavio.data.ModelDownloadItem;

import java.util.List;

public final class ModelDownloadContinuation extends Continuation22 {
    public Context context;
    public ModelDownloadItem item;
    public ModelDownloadManager downloadManager;
    public List models;
    public boolean flag;
    public String modelName;
    public Object result;
    public int label;

    public ModelDownloadContinuation(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PreDownloadHelper.preDownloadModel(null, null, null, this);
    }
}
