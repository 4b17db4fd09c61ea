package unnamed;

import android.content.Context;

/**
 * A flash-service client that builds the static auth params of its requests (DispatchFunction
 * case 12: package name, signatures, versions, language, ...): the context they are read from
 * and the logger a field that cannot be read is reported to. AuthCipherClient is one.
 */
public interface AuthInfoProvider {
    ToolLogger getLogger();

    Context getContext();
}
