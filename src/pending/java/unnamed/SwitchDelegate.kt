/*
 * Gathers many unrelated callback implementations into one class, with kind choosing the branch
 * where one method serves several cases. The companion keeps shared instances per kind, plus
 * static helpers for an exclusive file lock with retry, for length-prefixed protocol name bytes,
 * and for two-point paths. Instance methods create open helpers, handle display cutouts, write GIF
 * data to a file, and parse report settings JSON with defaults. Others point media readers at a
 * file descriptor and look up a FLAC extractor constructor by reflection. No member keeps state
 * beyond kind.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import android.graphics.Path
import com.google.android.gms.internal.measurement.zzagy
import com.google.android.gms.internal.measurement.zzagz
import com.google.android.gms.internal.measurement.zzahe
import com.google.android.gms.internal.measurement.zzahf
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.measurement.internal.zzfy
import com.google.android.gms.internal.ads.zzagd
import com.google.android.gms.internal.ads.zzagh
import com.google.android.gms.internal.ads.zzdej
import com.google.android.gms.internal.ads.zzdfo
import com.google.android.gms.internal.ads.zzdir
import com.google.android.gms.ads.internal.overlay.zzr
import com.google.android.gms.ads.internal.util.zzbc
import com.google.android.gms.internal.ads.zzagb
import com.google.android.gms.internal.ads.zzdjm
import com.google.android.gms.internal.base.zal
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileLock
import java.util.Collections
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.delay

class SwitchDelegate(@JvmField val kind: Int) : InstanceProvider, OpenHelperFactory, Resolver, SettingsCallback, DisplayCutoutHandler, ResourceFileEncoder, MediaDataExtractor, zal, zzagb, ObjectConsumer, zzbc, zzdjm {
    /**
     * Ignores its argument and uses kind 0.
     */
    constructor(t: CacheIndexStore) : this(0)

    companion object {
        // Shared instances for kinds 18 to 29 other than 21, so callers can reuse one object per
        // kind.
        @JvmField
        val KIND_18 = SwitchDelegate(18)

        @JvmField
        val KIND_19 = SwitchDelegate(19)

        @JvmField
        val KIND_20 = SwitchDelegate(20)

        @JvmField
        val KIND_22 = SwitchDelegate(22)

        @JvmField
        val KIND_23 = SwitchDelegate(23)

        @JvmField
        val KIND_24 = SwitchDelegate(24)

        @JvmField
        val KIND_25 = SwitchDelegate(25)

        @JvmField
        val KIND_26 = SwitchDelegate(26)

        @JvmField
        val KIND_27 = SwitchDelegate(27)

        @JvmField
        val KIND_28 = SwitchDelegate(28)

        @JvmField
        val KIND_29 = SwitchDelegate(29)

        // Retries with a doubling delay while the lock attempt reports a deadlock.
        @JvmStatic
        @Throws(IOException::class)
        suspend fun lockFileWithRetry(stream: FileOutputStream): FileLock {
            // The delays run 10, 20, 40 ms and so on up to 40960 ms: thirteen caught attempts and
            // about 81.9 s of waiting in total, then one last lock call whose exception escapes.
            // The lock spans the whole file (0 to Long.MAX_VALUE) and is exclusive, since shared
            // is false. Any IOException without the deadlock text is rethrown at once.
            var delayMs = 10L
            val maxDelayMs = 60000L
            while (delayMs <= maxDelayMs) {
                try {
                    return stream.getChannel().lock(0L, Long.MAX_VALUE, false)
                } catch (e: IOException) {
                    val message = e.message
                    if (message != null && message.contains("Resource deadlock would occur")) {
                        delay(delayMs)
                        delayMs *= 2
                    } else {
                        throw e
                    }
                }
            }
            return stream.getChannel().lock(0L, Long.MAX_VALUE, false)
        }

        @JvmStatic
        fun toProtocolNames(list: List<HttpProtocol>): ArrayList<String> {
            // Drops HTTP_1_0, compared by identity, and keeps the rest in order; an empty list
            // gives an empty result.
            val filtered = ArrayList<HttpProtocol>()
            for (protocol in list) {
                if (protocol !== HttpProtocol.HTTP_1_0) {
                    filtered.add(protocol)
                }
            }
            val names = ArrayList<String>(filtered.size)
            for (protocol in filtered) {
                names.add(protocol.protocolName)
            }
            return names
        }

        @JvmStatic
        fun encodeProtocols(list: List<HttpProtocol>): ByteArray {
            val buffer = WireBuffer()
            val iterator = toProtocolNames(list).iterator()
            while (iterator.hasNext()) {
                val str = iterator.next()
                // Each name is written as one length byte followed by its UTF-8 bytes, so "h2"
                // becomes 2, 'h', '2'. The length is the char count, which matches the byte count
                // only for ASCII names.
                buffer.writeByte(str.length)
                buffer.writeUtf8(str)
            }
            // Reads every buffered byte, so the array holds all the entries back to back.
            return buffer.readByteArray(buffer.size)
        }

        @JvmStatic
        fun createLinePath(f: Float, f2: Float, f3: Float, f4: Float): Path {
            // Builds a two-point straight segment from (f, f2) to (f3, f4).
            val path = Path()
            path.moveTo(f, f2)
            path.lineTo(f3, f4)
            return path
        }
    }

    override fun accept(o: Any?) {
        // Kinds 26, 27 and 28 each cast o to their own type; every other kind casts it to zzdir,
        // so an o of the wrong type throws ClassCastException.
        when (this.kind) {
            26 -> (o as zzdej).H()
            27 -> (o as zzdfo).D1()
            28 -> (o as zzr).f1()
            else -> (o as zzdir).t()
        }
    }

    override fun create(config: OpenHelperConfig): OpenHelper {
        // Each config field is cast to the type FrameworkOpenHelper takes; options is passed
        // through as it is.
        return FrameworkOpenHelper(config.context as Context, config.name as String, config.callback as OpenHelperCallback, config.options)
    }

    fun isSmallScreen(context: Context): Boolean {
        // 0xf is SCREENLAYOUT_SIZE_MASK. Sizes below LARGE (3), that is undefined, small and
        // normal, count as small.
        return (context.getResources().getConfiguration().screenLayout and 0xf) < 3
    }

    override fun get(): Any {
        val instance = SharedInstance.obtain()
        NullChecks.checkNotNull(instance)
        return instance
    }

    override fun applyCutoutMode(activity: CutoutActivity) {
        val window = activity.getWindow()
        val attributes = window.getAttributes()
        try {
            // getField throws where the platform's attributes have no such field; the catch then
            // skips setAttributes and leaves the window unchanged.
            val field = attributes.javaClass.getField("layoutInDisplayCutoutMode")
            field.setAccessible(true)
            field.setInt(attributes, 1) // LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES = 1
            window.setAttributes(attributes)
        } catch (e: Exception) {
        }
    }

    override fun getNotchRects(activity: Activity, callback: NotchRectCallback) {
        // Reports a single rect built from the screen width and the notch height.
        callback.onResult(Collections.singletonList(ObjectsUtil.buildNotchRect(activity, ObjectsUtil.screenWidth(activity), ObjectsUtil.notchHeight(activity))))
    }

    override fun encode(o: Any?, file: File, options: EncodeOptions): Boolean {
        val drawable = (o as ResourceHolder<*>).get() as AnimatedGifDrawable
        try {
            // asReadOnlyBuffer gives a view with its own position, so writing does not move the
            // decoder's buffer position. On IOException the method returns false; the isLoggable
            // check at WARN (5) has no effect on the result.
            BufferFiles.writeToFile(drawable.state.frameLoader.gifDecoder.rawData.asReadOnlyBuffer(), file)
            return true
        } catch (e: IOException) {
            Log.isLoggable("GifEncoder", 5)
            return false
        }
    }

    @Throws(JSONException::class)
    override fun buildFromJson(timeProvider: TimeSource, json: JSONObject): AppSettings {
        // settings_version is read and discarded. The defaults are a 3600 s cache, 10.0 uploads
        // per minute, a backoff base of 1.2, a 60 s step, and 8 custom exception events when
        // "session" or its key is absent.
        json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val backoffStepSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        val sessionSettings = if (json.has("session")) {
            SessionSettings(json.getJSONObject("session").optInt("max_custom_exception_events", 8), 6)
        } else {
            SessionSettings(JSONObject().optInt("max_custom_exception_events", 8), 6)
        }
        // "features" is required, since getJSONObject throws JSONException when it is missing,
        // while each flag inside it has a default.
        val features = json.getJSONObject("features")
        val featureSettings = FeatureSettings(
            features.optBoolean("collect_reports", true),
            features.optBoolean("collect_anrs", false),
            features.optBoolean("collect_build_ids", false)
        )
        // Without expires_at, the expiry is the current time plus cacheDuration in ms; a
        // cacheDuration of 3600 gives now + 3,600,000.
        return AppSettings(
            if (json.has("expires_at")) json.optLong("expires_at") else (cacheDuration * 1000L) + System.currentTimeMillis(),
            sessionSettings,
            featureSettings,
            uploadRate,
            backoffBase,
            backoffStepSeconds
        )
    }

    override fun hasNotch(activity: Activity): Boolean {
        return try {
            val resources = activity.getResources()
            // getIdentifier returns 0 when the framework has no such string. The result is true
            // only for a found, non-empty value, and any Throwable yields false.
            val identifier = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android")
            val str = if (identifier > 0) resources.getString(identifier) else null
            str != null && !TextUtils.isEmpty(str)
        } catch (th: Throwable) {
            th.toString()
            false
        }
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, o: Any?) {
        // o must be a ParcelFileDescriptor; only its file descriptor is given to the extractor.
        extractor.setDataSource((o as ParcelFileDescriptor).getFileDescriptor())
    }

    override fun getEncodeStrategy(options: EncodeOptions): Int {
        return 1
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, o: Any?) {
        retriever.setDataSource((o as ParcelFileDescriptor).getFileDescriptor())
    }

    override fun zza_3(): Any? {
        // Kind 23 converts its result to Int. Kinds 18 and 25, and any kind not listed, take the
        // else branch.
        return when (this.kind) {
            19 -> (zzagy.b.a.a as zzagz).zza()
            20 -> {
                val flagList = zzfy.a
                (zzahe.b.a.a as zzahf).zza()
            }
            22 -> {
                val flagList = zzfy.a
                zzags.b.get().u()
            }
            23 -> {
                val flagList = zzfy.a
                zzags.b.get().B().toInt()
            }
            24 -> {
                val flagList = zzfy.a
                zzags.b.get().H()
            }
            else -> {
                val flagList = zzfy.a
                zzags.b.get().A()
            }
        }
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun zza(): Constructor<*>? {
        val modes = zzagd.c
        // FlacLibrary.isAvailable is called statically with no arguments. Only a result equal to
        // Boolean.TRUE yields FlacExtractor's int constructor; otherwise the result is null.
        // Missing classes or methods throw as declared rather than returning null.
        return if (java.lang.Boolean.TRUE == Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", *arrayOfNulls<Class<*>>(0)).invoke(null, *arrayOfNulls<Any>(0))) {
            Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(zzagh::class.java).getConstructor(Int::class.javaPrimitiveType)
        } else {
            null
        }
    }
}
