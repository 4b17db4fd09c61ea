/*
 * Holds one Context and uses it to serve several interfaces. It chooses between two ways of
 * building a codec adapter for a track, builds a database open helper from a validated
 * configuration, and names an image disk cache folder under the app cache. Two callbacks pass the
 * context to zzbir.a when a Boolean read from zzbkz is true.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.util.zzaz;
import com.google.android.gms.internal.ads.zzagd;
import com.google.android.gms.internal.ads.zzbir;
import com.google.android.gms.internal.ads.zzbkz;
import com.google.android.gms.internal.ads.zzehq;
import com.google.android.gms.internal.ads.zzgvc;
import com.google.android.gms.internal.ads.zzhcv;
import com.google.android.gms.internal.ads.zzhx;
import com.google.android.gms.internal.ads.zzjw;
import com.google.android.gms.internal.ads.zzxb;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import com.google.android.exoplayer2.util.Util;

/**
 * 图片管理模块
 * 
 * 负责广告组件创建、媒体编解码器创建和缓存目录管理
 * 
 * 功能：
 * - 创建广告相关组件
 * - 创建媒体编解码器适配器
 * - 管理缓存目录
 * 
 * 业务逻辑：
 * - 根据Android版本和设备特性选择合适的编解码器
 * 
 * 注意：此类通过多个接口实现了不同的功能模块
 */
public final class ImageManagerModule implements ResponseParser, CacheDirectoryGetter, DatabaseOpenHelperFactory, zzhcv, zzgvc {
    public final Context context;

    public ImageManagerModule(Context context) {
        this.context = context;
    }

    @Override
    public CodecAdapter parse(AdSearchParams params) throws IOException {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 31) {
            Context context = this.context;
            if (context == null || sdkInt < 28 || !context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen")) {
                return new PoolAllocator(12).parse(params);
            }
        }

        // The second path finds the track type from the format's MIME type and builds a
        // TaggedHolder from two TrackTypeSupplier objects for that type, which differ only in
        // their second argument (1 and 3). It then lets the TaggedHolder parse the params.
        TrackFormat format = (TrackFormat) params.format;
        int trackType = MimeTypeUtils.getTrackType(format.mimeType);
        AppUtils6.logDebugOnly("Creating an asynchronous MediaCodec adapter for track type ".concat(Util.getTrackTypeString(trackType)));
        return new TaggedHolder(5, new TrackTypeSupplier(trackType, 1), new TrackTypeSupplier(trackType, 3), false).parse(params);
    }

    @Override
    public DatabaseOpenHelper create(NetworkCallbackHolder holder) {
        String name = (String) holder.name;
        DatabaseCallback callback = (DatabaseCallback) holder.callback;
        Context context = this.context;
        if (callback != null) {
            if (context != null) {
                if (!TextUtils.isEmpty(name)) {
                    // The configuration is built with useNoBackupDirectory set to true, and its
                    // fields are passed straight to DatabaseOpenHelperImpl.
                    NetworkCallbackHolder configuration = new NetworkCallbackHolder(context, name, callback, true);
                    return new DatabaseOpenHelperImpl((Context) configuration.context, (String) configuration.name, (DatabaseCallback) configuration.callback, configuration.useNoBackupDirectory);
                }
                MultiFunctionAdapter.throwIllegalArgumentMessage("Must set a non-null database name to a configuration that uses the no backup directory.");
                return null;
            }
            MultiFunctionAdapter.throwIllegalArgumentMessage("Must set a non-null context to create the configuration.");
            return null;
        }
        MultiFunctionAdapter.throwIllegalArgumentMessage("Must set a callback to create the configuration.");
        return null;
    }

    @Override
    public File getDiskCacheDir() {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        return new File(cacheDir, "image_manager_disk_cache");
    }

    @Override
    public void h(Object obj) {
        zzehq value = (zzehq) obj;
        if (((Boolean) zzbkz.j.c()).booleanValue()) {
            zzbir.a(this.context);
        }
    }

    @Override
    public void p(Throwable th) {
        if (((Boolean) zzbkz.h.c()).booleanValue() && (th instanceof zzaz)) {
            zzbir.a(this.context);
        }
    }

    @Override
    public Object zza_3() {
        int ignored = zzjw.A;
        new zzagd();
        Context context = this.context;
        new zzhx(context);
        zzxb component = new zzxb();
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        hashMap.clear();
        hashMap2.clear();
        return component;
    }
}
