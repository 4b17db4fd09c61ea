package unnamed;

import android.content.Context;

/**
 * Whether the body models (ckpts.model, humandt.model) were verified in this process, and the
 * folder they sit in.
 */
public final class BodyModelConfig {
    private static volatile BodyModelConfig instance;

    public volatile boolean modelsReady;
    public volatile String modelDir;

    private BodyModelConfig() {
    }

    public static BodyModelConfig getInstance(Context context) {
        BodyModelConfig config = instance;
        if (config == null) {
            synchronized (BodyModelConfig.class) {
                config = instance;
                if (config == null) {
                    config = new BodyModelConfig();
                    instance = config;
                }
            }
        }
        return config;
    }
}
