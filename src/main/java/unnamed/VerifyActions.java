package unnamed;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Function9;

/**
 * Steps of ModelUtils' model checks, one class for all kinds: the zip steps (kinds 19, 21, 22,
 * 23, 27 for two files, 24 for three, 25 for nine) give true only when every file passed its MD5
 * check; kinds 20 (double chin) and 26 (auto adjust) log the outcome.
 */
public final class VerifyActions implements BiFunction<Boolean, Boolean, Boolean>,
        Function3<Boolean, Boolean, Boolean, Boolean>,
        Function9<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean>,
        Consumer<Boolean> {
    public final int kind;

    public VerifyActions(int kind) {
        this.kind = kind;
    }

    private static boolean all(Boolean... results) {
        for (Boolean result : results) {
            if (!Boolean.TRUE.equals(result)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Boolean apply(Boolean a, Boolean b) {
        return all(a, b);
    }

    @Override
    public Boolean apply(Boolean a, Boolean b, Boolean c) {
        return all(a, b, c);
    }

    @Override
    public Boolean apply(Boolean a, Boolean b, Boolean c, Boolean d, Boolean e, Boolean f, Boolean g, Boolean h,
                         Boolean i) {
        return all(a, b, c, d, e, f, g, h, i);
    }

    @Override
    public void accept(Boolean verified) {
        String name = kind == 20 ? "DoubleChinModel" : "AutoAdjustModel";
        Logger2.log(name, "model files verified: " + verified);
    }
}
