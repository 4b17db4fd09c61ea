/*
 * A singleton factory that builds a zzui from a ProtoDataStoreConfig: the config's schema and the
 * zzadf from zzadf.a() form a ChannelCodec, while the parsed config URI, the config's handler, the
 * caller's executor and options pass straight through. a() does nothing.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzadf;
import com.google.android.gms.internal.measurement.zznu;
import com.google.android.gms.internal.measurement.zzru;
import com.google.android.gms.internal.measurement.zzui;
import com.google.android.gms.internal.measurement.zzuw;

import java.util.concurrent.Executor;

public final class ChannelFactory extends zzuw {
    public static final ChannelFactory INSTANCE = new ChannelFactory();

    @Override
    public final void a() {}

    @Override
    public final zzui b(ProtoDataStoreConfig config, String name, Executor executor, zzru options) {
        zzadf registry = zzadf.a();
        zznu messageSchema = config.schema;
        ChannelCodec channelCodec = new ChannelCodec(messageSchema, registry);
        zzui zzuiVar = new zzui(name, UriParser.parse(config.uri), channelCodec, executor, options, config.handler, new TimerAxisOptions());
        return zzuiVar;
    }
}
