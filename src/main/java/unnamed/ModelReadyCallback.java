/*
 * Stores whether a model check passed in one of ModelConfig's volatile flags, chosen by kind. A
 * null or false result clears that flag.
 */
package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Records the outcome of a model check on ModelConfig: kind 0 teeth repair, 1 beauty skin,
 * 2 buffing.
 */
public final class ModelReadyCallback implements Consumer<Boolean> {
    public final ModelConfig config;
    public final int kind;

    public ModelReadyCallback(ModelConfig config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void accept(Boolean verified) {
        boolean ok = Boolean.TRUE.equals(verified);
        switch (kind) {
            case 0:
                config.teethRepairReady = ok;
                break;
            case 1:
                config.beautySkinReady = ok;
                break;
            // Any kind other than 0 or 1 sets the buffing flag, e.g. kind 5.
            default:
                config.buffingReady = ok;
                break;
        }
    }
}
