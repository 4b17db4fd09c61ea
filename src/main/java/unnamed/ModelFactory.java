package unnamed;

import android.content.Context;

import io.reactivex.functions.Consumer;

/**
 * Takes the outcome of a model check: kind 0 the body models (BodyModelConfig), kind 1 the face
 * models (FaceDetectManager, which reads its models from modelPath).
 */
public final class ModelFactory implements Consumer<Boolean> {
    public final Context context;
    public final int kind;
    public final String modelDir;

    public ModelFactory(Context context, int kind, String modelDir) {
        this.context = context;
        this.kind = kind;
        this.modelDir = modelDir;
    }

    @Override
    public void accept(Boolean verified) {
        boolean ok = Boolean.TRUE.equals(verified);
        if (kind == 0) {
            BodyModelConfig config = BodyModelConfig.getInstance(context);
            config.modelDir = modelDir;
            config.modelsReady = ok;
        } else {
            FaceDetectManager manager = FaceDetectManager.getInstance(context);
            if (ok) {
                manager.modelPath = modelDir;
            }
            manager.cacheValid = ok;
        }
    }
}
