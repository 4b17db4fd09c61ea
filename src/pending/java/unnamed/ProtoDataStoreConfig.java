/*
 * Holds a store configuration as a value object: uri, schema, handler and migrations come from the
 * constructor, while e and f return fixed values. The accessors a to f expose these parts to zztr,
 * and equals, hashCode and toString are all built from them.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.measurement.zzafc;
import com.google.android.gms.internal.measurement.zznu;
import com.google.android.gms.internal.measurement.zztr;
import com.google.android.gms.internal.measurement.zztw;
import com.google.android.gms.internal.measurement.zzuj;

public final class ProtoDataStoreConfig extends zztr {
    public final gl3 migrations;
    public final te5 handler;
    public final zznu schema;
    public final Uri uri;

    public ProtoDataStoreConfig(Uri uri, zznu schema, te5 handler, gl3 migrations) {
        this.uri = uri;
        this.schema = schema;
        this.handler = handler;
        this.migrations = migrations;
    }

    @Override
    public final Uri a() {
        return uri;
    }

    @Override
    public final zzafc b() {
        return schema;
    }

    @Override
    public final e45 c() {
        return handler;
    }

    @Override
    public final gl3 d() {
        return migrations;
    }

    /**
     * e always returns the shared zztw.a and f always returns true; neither value is stored per
     * instance.
     */
    @Override
    public final zzuj e() {
        return zztw.a;
    }

    @Override
    public final boolean f() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The comparison reads the other object through zztr's accessors, not its fields, so an
        // instance of another zztr subclass can be equal. zztw.a is compared by identity.
        if (obj instanceof zztr) {
            zztr obj2 = (zztr) obj;
            return uri.equals(obj2.a()) && schema.equals(obj2.b()) && handler.equals(obj2.c()) && migrations.equals(obj2.d()) && zztw.a == obj2.e() && true == obj2.f();
        }
        return false;
    }

    /**
     * Each part is XORed into the running value, which is then multiplied by 1000003, in the order
     * equals compares them; changing one without the other breaks the rule that equal objects hash
     * alike.
     */
    @Override
    public final int hashCode() {
        // 1231 and 1237 are the hash codes of the two fixed boolean flags (true, false)
        return ((((((((((uri.hashCode() ^ 1000003) * 1000003) ^ schema.hashCode()) * 1000003) ^ handler.hashCode()) * 1000003) ^ migrations.hashCode()) * 1000003) ^ zztw.a.hashCode()) * 1000003 ^ 1231) * 1000003 ^ 1237;
    }

    @Override
    public final String toString() {
        String uriObj = uri.toString();
        String schemaObj = schema.toString();
        String handlerObj = String.valueOf(handler);
        String migrationsObj = String.valueOf(migrations);
        String variantConfig = zztw.a.toString();
        // The capacity is the sum of the part lengths plus fixed counts, and only sizes the
        // buffer; a wrong estimate costs only a resize.
        StringBuilder sb = new StringBuilder(uriObj.length() + 34 + schemaObj.length() + 10 + handlerObj.length() + 13 + migrationsObj.length() + 16 + variantConfig.length() + 32 + String.valueOf(true).length() + 22);
        sb.append("ProtoDataStoreConfig{uri=");
        sb.append(uriObj);
        sb.append(", schema=");
        sb.append(schemaObj);
        sb.append(", handler=");
        sb.append(handlerObj);
        sb.append(", migrations=");
        sb.append(migrationsObj);
        sb.append(", variantConfig=");
        sb.append(variantConfig);
        sb.append(", useGeneratedExtensionRegistry=");
        sb.append(true);
        // enableTracing is written as a literal false and is read from no field.
        sb.append(", enableTracing=false}");
        return sb.toString();
    }
}
