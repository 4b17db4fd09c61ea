package unnamed;

import android.content.Context;

/**
 * Whether the model files of the skin tools were verified in this process: teeth repair,
 * beauty skin and buffing (set by {@link ModelReadyCallback} after the MD5 checks of ModelUtils).
 */
public final class ModelConfig {
    private static volatile ModelConfig instance;

    public volatile boolean teethRepairReady;
    public volatile boolean beautySkinReady;
    public volatile boolean buffingReady;

    private ModelConfig() {
    }

    public static ModelConfig getInstance(Context context) {
        ModelConfig config = instance;
        if (config == null) {
            synchronized (ModelConfig.class) {
                config = instance;
                if (config == null) {
                    config = new ModelConfig();
                    instance = config;
                }
            }
        }
        return config;
    }
}
