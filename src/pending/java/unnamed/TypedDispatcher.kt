/*
 * Implements many callback interfaces in one class whose behavior is mostly fixed. It covers
 * pass-through JSON conversion, stack-trace trimming, an argument-checked equality test, Rx error
 * forwarding, media setup from an AssetFileDescriptor, a wall-clock time source and a
 * binder-to-interface lookup. typeId only matters in handleEvent and zza_3, and the companion
 * keeps seven shared instances with ids 22 to 28. The companion also offers standalone helpers: a
 * binary search over newline-separated byte entries, record creation, a map merge, and the
 * null-argument thrower used by equal.
 */
package unnamed

import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.util.Log

import com.google.android.gms.ads.internal.overlay.zzr
import com.google.android.gms.internal.ads.zzbuu
import com.google.android.gms.internal.ads.zzddt
import com.google.android.gms.internal.ads.zzdjm
import com.google.android.gms.internal.ads.zzdkx
import com.google.android.gms.internal.measurement.zzaew
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.internal.measurement.zzbz
import com.google.android.gms.stats.zzd

import io.reactivex.exceptions.OnErrorNotImplementedException

import java.io.IOException

import kotlinx.coroutines.tasks.await

import org.json.JSONObject
import io.reactivex.functions.Consumer

/**
 * typeId is fixed at construction. 25 and 27 pick handleEvent branches, and 22, 23, 24 and 26 pick
 * zza_3 branches. Any other value takes the default branch of both.
 */
class TypedDispatcher(@JvmField val typeId: Int) :
    Consumer,
    JsonConverter,
    StackTraceFilter,
    PairPredicate,
    ErrorConsumer,
    SeekerStrategy,
    MediaSourceInitializer,
    BinderConverter,
    TimeSource,
    zzd,
    zzbuu,
    zzbz,
    EventReceiver,
    zzdjm {
    companion object {
        @JvmField
        val typeTwentyTwo = TypedDispatcher(22)
        @JvmField
        val typeTwentyThree = TypedDispatcher(23)
        @JvmField
        val typeTwentyFour = TypedDispatcher(24)
        @JvmField
        val typeTwentyFive = TypedDispatcher(25)
        @JvmField
        val typeTwentySix = TypedDispatcher(26)
        @JvmField
        val typeTwentySeven = TypedDispatcher(27)
        @JvmField
        val typeTwentyEight = TypedDispatcher(28)

        @JvmStatic
        fun throwNullArgument(index: Int): Nothing {
            val args = arrayOfNulls<Any>(3)
            if (index != 1) {
                args[0] = "a"
            } else {
                args[0] = "b"
            }
            args[1] = "kotlin/reflect/jvm/internal/impl/resolve/OverridingUtil\$1"
            args[2] = "equals"
            val message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            throw IllegalArgumentException(message)
        }

        /**
         * Binary search over target, which holds entries sorted by unsigned byte value, each at
         * least one byte long and ending in '\n'. roots from rootIndex on are compared as if
         * joined by '.'. The entry equal to that joined text is returned, or null if there is
         * none. c and n bound the byte range still to search.
         */
        @JvmStatic
        fun findMatchingSegment(target: ByteString2, roots: Array<ByteString2>, rootIndex: Int): String? {
            var n = target.size()
            var c = 0
            while (c < n) {
                // The midpoint usually falls inside an entry, so the entry around it is found by
                // scanning both ways.
                val index = (c + n) / 2
                // Scan back to the beginning of the line containing [index].
                var offset: Int = index
                // Stopping at -1 makes segmentStart 0 for the first entry.
                while (offset > -1) {
                    if (target.getByte(offset).toInt() == '\n'.code) break
                    offset--
                }
                val segmentStart: Int = offset + 1
                // Scan forward to the end of the line containing [index]; this is the exclusive
                // segment end.
                offset = segmentStart + 1
                while (true) {
                    if (target.getByte(offset).toInt() == '\n'.code) break
                    offset++
                }
                val end = offset
                val segmentLength = end - segmentStart
                var segmentTerminated = false

                // Walk both target and root to see if they match. Traverse the root one segment at
                // a time as the root is represented as multiple segments.
                var charIndex = 0
                var rootCharIndex = 0
                var currentRootSegment: Int = rootIndex

                var rootByte: Int
                var delta = 0
                while (true) {
                    // Identify the character to match to against; '.' denotes it's okay to have a
                    // rootByte character left over.
                    if (segmentTerminated) {
                        // After a root segment runs out, one comparison uses '.' as the separator.
                        // rootCharIndex was set to -1, so the increment below moves it to index 0
                        // of the next segment.
                        segmentTerminated = false
                        rootByte = '.'.code
                    } else {
                        rootByte = roots[currentRootSegment].getByte(rootCharIndex).toInt() and 0xff
                    }

                    // Calculate the delta of next internalByte and rootByte. if we didn't match,
                    // we identify
                    // if we need to continue searching and where.
                    delta = rootByte - (target.getByte(segmentStart + charIndex).toInt() and 0xff)
                    // A positive delta means the roots sort after this entry; a negative one means
                    // before it.
                    if (delta != 0) {
                        break
                    }
                    charIndex++
                    rootCharIndex++
                    if (charIndex == segmentLength) {
                        // Example: roots ["b","c"] against the entry "b.c": 'b' matches, root 0
                        // runs out, '.' matches, then 'c' matches, and charIndex reaches the
                        // length 3.
                        break
                    }
                    // If the last root runs out first, delta stays 0 and the length comparison
                    // below decides.
                    if (roots[currentRootSegment].size() == rootCharIndex) {
                        if (currentRootSegment == roots.size - 1) {
                            break
                        }
                        segmentTerminated = true
                        currentRootSegment++
                        rootCharIndex = -1
                    }
                }

                // Calculate the remaining length of matching segment and provided roots.
                if (delta >= 0) {
                    if (delta > 0) {
                        c = end + 1
                        continue
                    } else {
                        // internalLen counts unmatched entry bytes and rootLength counts unmatched
                        // root bytes. Equal counts return the entry, more root bytes search after
                        // it, and fewer fall through to search before it. In the "b.c" example
                        // both are 0, so "b.c" is returned.
                        val internalLen = segmentLength - charIndex
                        var rootLength =
                            roots[currentRootSegment].size() - rootCharIndex
                        for (i in (currentRootSegment + 1) until roots.size) {
                            rootLength += roots[i].size()
                        }
                        val rootLen = rootLength
                        if (rootLen >= internalLen) {
                            if (rootLen <= internalLen) {
                                return target.substring(segmentStart, segmentLength + segmentStart)
                                    .string(TextEncodings.DEFAULT)
                            }
                            c = end + 1
                            continue
                        }
                    }
                }
                // Searches before this entry; reached when delta is negative or the roots were
                // shorter.
                n = segmentStart - 1
            }
            // Reached once the range is empty without an exact match.
            return null
        }

        /**
         * Only date is converted, through ValueParser.parse; the other arguments pass through
         * unchanged, and version may be null.
         */
        @JvmStatic
        fun createRecord(studentProgress: String, date: String, ut: String, version: String?): StringRecord {
            return StringRecord(
                studentProgress,
                ValueParser.parse(date),
                ut,
                version
            )
        }

        /**
         * Both arguments must be zzaew, or a ClassCastException is thrown. An empty update returns
         * base as is. Otherwise merged becomes base.a() when merged.a is false, then c() runs and
         * update's entries are put in, so the returned object may not be base.
         */
        @JvmStatic
        fun mergeMaps(base: Any?, update: Any?): zzaew {
            var merged = base as zzaew
            val other = update as zzaew
            if (!other.isEmpty()) {
                if (!merged.a) {
                    merged = merged.a()
                }
                merged.c()
                if (!other.isEmpty()) {
                    merged.putAll(other)
                }
            }
            return merged
        }
    }


    /**
     * Returns the same object; no parsing happens.
     */
    override fun parseJson(tokener: JSONObject?): Any? {
        return tokener
    }

    /**
     * Keeps the first and last 512 frames of a stack trace longer than 1024 frames.
     */
    override fun filter(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        val maxSize = 1024
        val keep = maxSize / 2
        // Example: 1500 frames keep indices 0 to 511 and 988 to 1499 (1500 minus 512). That fills
        // all 1024 slots, so the unchecked cast sees no nulls.
        val truncated = maxSize - keep
        if (elements.size <= maxSize) {
            return elements
        }
        val trimmed: Array<StackTraceElement?> = arrayOfNulls(maxSize)
        System.arraycopy(elements, 0, trimmed, 0, keep)
        System.arraycopy(elements, elements.size - truncated, trimmed, keep, truncated)
        @Suppress("UNCHECKED_CAST")
        return trimmed as Array<StackTraceElement>
    }


    /**
     * Fetches the token first, then the id. Any exception from either step, including a failed
     * cast of provider, leaves that value empty instead of propagating. TokenPair receives the id
     * first and the token second.
     */
    suspend fun requestToken(provider: TokenProvider): TokenPair {
        val token: String = try {
            val result: String = ((provider as TaskTokenProvider).getTokenTask().await() as TokenResult).token
            result
        } catch (e: Exception) {
            ""
        }
        var id = ""
        try {
            val value = (provider as TaskTokenProvider).getIdTask().await() as String?
            if (value != null) {
                id = value
            }
        } catch (e: Exception) {
        }
        return TokenPair(id, token)
    }

    /**
     * A null first argument throws IllegalArgumentException naming 'a', and a null second one
     * naming 'b'; otherwise equals decides.
     */
    override fun equal(first: TypeIdentity?, second: TypeIdentity?): Boolean {
        if (first == null) {
            throwNullArgument(0)
        }
        if (second == null) {
            throwNullArgument(1)
        }
        return first == second
    }

    /**
     * A null throwable fails at !! with a NullPointerException; otherwise it is wrapped in
     * OnErrorNotImplementedException before reaching RxUtils.onError.
     */
    override fun accept(o: Throwable?) {
        val e = OnErrorNotImplementedException(o!!)
        RxUtils.onError(e)
    }

    /**
     * typeId 27 calls i2 on a zzr, 25 calls K on a zzddt, and any other id calls
     * p("MalformedJson") on a zzdkx. A null o or an object of the wrong type fails at the cast or
     * the !!.
     */
    override fun handleEvent(o: Any?) {
        when (typeId) {
            27 -> (o as zzr?)!!.i2()
            25 -> (o as zzddt?)!!.K()
            else -> {
                (o as zzdkx?)!!.p("MalformedJson")
            }
        }
    }

    override fun reset() {}

    /**
     * Builds a new SeekMapImpl from the same fixed constant on every call.
     */
    override fun timestamp(): SeekMap {
        return SeekMapImpl(-9223372036854775807L)
    }

    override fun getTag(): String? {
        return null
    }

    /**
     * Returns -1 for every input without reading it.
     */
    override fun getSize(input: SeekerInput?): Long {
        return -1
    }

    override fun setOffset(offset: Long) {}

    /**
     * A non-null value that is not a JSONObject throws ClassCastException.
     */
    override fun toJsonObject(value: Any?): JSONObject? {
        return value as JSONObject?
    }

    override fun payload(): ByteArray? {
        return null
    }

    override fun close() {}

    /**
     * Each call fetches zzags.b.get() again. Only the default branch applies toInt; the other
     * branches return their result unconverted.
     */
    override fun zza_3(): Any {
        return when (typeId) {
            22 -> zzags.b.get().d()
            23 -> zzags.b.get().f()
            24 -> zzags.b.get().W1()
            26 -> zzags.b.get().K1()
            else -> zzags.b.get().S1()
                .toInt()
        }
    }

    @Throws(IOException::class)
    override fun extractMedia(extractor: MediaExtractor?, source: Any?) {
        // source must be an AssetFileDescriptor. Passing its start offset and length limits the
        // extractor to that asset's part of the file.
        val result = source as AssetFileDescriptor
        extractor!!.setDataSource(result.fileDescriptor, result.startOffset, result.length)
    }


    override fun onResult(bundle: Bundle?) {
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    /**
     * Same setup as extractMedia, applied to a MediaMetadataRetriever.
     */
    override fun retrieveMetadata(transcoder: MediaMetadataRetriever?, source: Any?) {
        val result = source as AssetFileDescriptor
        transcoder!!.setDataSource(result.fileDescriptor, result.startOffset, result.length)
    }

    override fun onMarker(timestamp: Long, name: String?) {}

    /**
     * Wall-clock time, so it can jump when the system clock changes.
     */
    override fun getTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Returns the local express integrity service if the binder holds one, otherwise a proxy
     * for the remote binder.
     */
    override fun asInterface(binder: IBinder?): Any? {
        if (binder == null) {
            return null
        }

        // The descriptor queried here must match the one given to the proxy below.
        val remoteInterface: IInterface? =
            binder.queryLocalInterface("com.google.android.play.core.integrity.protocol.IExpressIntegrityService")

        if (remoteInterface is ExpressIntegrityService) {
            return remoteInterface
        }

        return ExpressIntegrityServiceProxy(
            binder,
            "com.google.android.play.core.integrity.protocol.IExpressIntegrityService"
        )
    }
}
