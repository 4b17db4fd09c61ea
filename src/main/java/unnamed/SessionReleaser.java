package unnamed;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

/**
 * The test by which EffectSdkSession drops entries from its session registry: a reference whose
 * session is gone, or one to the session itself. kind 1 is the clean-up before the session
 * (re)creates the shared Effect context, which registers it again afterwards; kind 0 the one of
 * release, after which an empty registry releases the context.
 */
public final class SessionReleaser implements Function1<WeakReference<EffectSdkSession>, Boolean> {
    public final EffectSdkSession session;
    public final int kind;

    public SessionReleaser(EffectSdkSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(WeakReference<EffectSdkSession> ref) {
        EffectSdkSession s = ref.get();
        return s == null || s == session;
    }
}
