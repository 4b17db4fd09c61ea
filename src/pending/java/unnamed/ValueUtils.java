package unnamed;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;
import android.text.TextUtils;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.mediation.MaxAdFormat;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbew;
import com.google.android.gms.internal.ads.zzeae;
import com.google.android.gms.internal.ads.zzeh;
import com.google.android.gms.internal.measurement.zzada;
import com.google.android.gms.internal.measurement.zzaef;
import com.google.android.gms.internal.play_billing.zzfx;
import com.inmobi.media.Z9;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static helpers for building log text, doing small arithmetic, and handling SDK objects.
 */
public abstract class ValueUtils {

	public static boolean fileExists(String path) {
		return new File(path).exists();
	}

	public static int combineHashes(int a, int b, int c) {
		return zzfx.c(a) + b + c;
	}

	public static int sumAlternating(int a, int b, int c, int d) {
		// c is subtracted. For example, 1 + 2 - 3 + 4 = 4.
		return a + b - c + d;
	}

	public static void logEvent(String size, com.inmobi.media.n1 value, Z9 callback, String message) {
		// StringBuilder(String) uses size as the starting text, so the result is size followed by
		// value.
		callback.c(message, new StringBuilder(size).append(value).toString());
	}

	public static final boolean isSpecialType(int value) {
		return value == 3 || value == 4 || value == 6;
	}

	/**
	 * The tag codes are Boolean 1, String 2, Long 3, Double 4, and 0 for anything else, including
	 * Integer and Float. A null object throws NullPointerException at getClass.
	 */
	public static int getTypeTag(Object object) {
		if (object instanceof String) {
			return 2;

		} else if (object instanceof Boolean) {
			return 1;

		} else if (object instanceof Long) {
			return 3;

		} else if (object instanceof Double) {
			return 4;

		} else {
			ErrorLog.log("invalid tag type: " + object.getClass());
			return 0;
		}
	}

	/**
	 * Same mapping as getTypeTag; change both together.
	 */
	public static int getTypeTagValue(Object object) {
		if (object instanceof String) {
			return 2;

		} else if (object instanceof Boolean) {
			return 1;

		} else if (object instanceof Long) {
			return 3;

		} else if (object instanceof Double) {
			return 4;

		} else {
			ErrorLog.log("invalid tag type: " + object.getClass());
			return 0;
		}
	}

	public static int combineSizes3(int a, int b, int c) {
		return zzada.b(a) + b + c;
	}

	public static int combineSizes4(int a, int b, int c, int d) {
		return zzada.b(a) + b + c + d;
	}

	public static int sumWithStringLength(int a, int b, String text) {
		return text.length() + a + b;
	}

	public static IObjectWrapper wrapAndRecycleParcel(Parcel src) {
		IObjectWrapper wrapper = IObjectWrapper.Stub.R(src.readStrongBinder());
		// src is recycled here and must not be used by the caller afterward.
		src.recycle();
		return wrapper;
	}

	public static IObjectWrapper wrapAndRecycleBothParcels(Parcel src, Parcel dst) {
		IObjectWrapper wrapper = IObjectWrapper.Stub.R(src.readStrongBinder());
		zzbew.f(dst);
		return wrapper;
	}

	public static zzaef expandAndCopy(zzaef buffer) {
		int size = buffer.size();
		// Requests double the current size. A size of 0 stays 0.
		return buffer.d(size + size);
	}

	public static String appendLongWithText(long val, String suffix, StringBuilder sb) {
		sb.append(suffix);
		sb.append(val);
		return sb.toString();
	}

	public static String classNameConcat(Number number, String suffix) {
		// For example, an Integer gives "java.lang.Integer" followed by suffix.
		return number.getClass().getName().concat(suffix);
	}

	public static String concatFour(String a, String b, String c, String d) {
		return a + b + c + d;
	}

	public static String appendStringAndChar(StringBuilder sb, String str, char ch) {
		sb.append(str);
		sb.append(ch);
		return sb.toString();
	}

	public static JSONArray getJsonArrayOrEmpty(String key, JSONObject jsonObject) {
		return JsonUtils.getJSONArray(jsonObject, key, new JSONArray());
	}

	public static JSONObject getJsonObjectOrEmpty(com.applovin.impl.m5 obj, String key) {
		return obj.a(key, new JSONObject());
	}

	public static void putRgbColor(int r, int g, int b, HashMap map, String key) {
		// Color.rgb gives an opaque color with alpha 0xFF, and each component is expected in
		// 0-255. For example, (255, 0, 0) gives 0xFFFF0000.
		map.put(key, Color.rgb(r, g, b));
	}

	public static void logSizedMessage(int i, int size, String prefix) {
		// This int is a capacity, not text, and a negative value throws
		// NegativeArraySizeException.
		StringBuilder size1 = new StringBuilder(i);
		size1.append(prefix);
		size1.append(size);
		zzeh.c(size1.toString());
	}

	public static void appendFormatLabel(MaxAdFormat format, StringBuilder builder, String suffix) {
		builder.append(format.getLabel());
		builder.append(suffix);
	}

	public static void logWithTimestamp(DefaultClock clock, zzeae tag, String text) {
		// Throws NullPointerException for a null clock. The timestamp comes from
		// System.currentTimeMillis, not from the clock.
		clock.getClass();
		tag.c(System.currentTimeMillis(), text);
	}

	/**
	 * A null argument matches no instanceof test and falls to the final branch.
	 */
	public static void closeResource(AutoCloseable autoCloseable) throws Exception {
		if (autoCloseable instanceof AutoCloseable) {
			autoCloseable.close();

		} else if (autoCloseable instanceof ExecutorService) {
			ExecutorService obj = (ExecutorService) autoCloseable;
			// The shared common pool is never shut down here.
			if (obj != ForkJoinPool.commonPool()) {
				boolean isTerminated = obj.isTerminated();

				if (!isTerminated) {
					obj.shutdown();

					boolean interrupted = false;
					// Waits in one-day steps until the executor terminates. The first interrupt
					// escalates to shutdownNow and waiting continues.
					while (!isTerminated) {
						try {
							isTerminated = obj.awaitTermination(1L, TimeUnit.DAYS);

						} catch (InterruptedException e) {
							if (!interrupted) {
								obj.shutdownNow();
								interrupted = true;
							}
						}
					}

					if (interrupted) {
						// Restores the interrupt status that was swallowed while waiting.
						Thread.currentThread().interrupt();
					}
				}
			}

		} else if (autoCloseable instanceof TypedArray) {
			((TypedArray) autoCloseable).recycle();

		} else if (autoCloseable instanceof MediaMetadataRetriever) {
			((MediaMetadataRetriever) autoCloseable).release();

		} else if (autoCloseable instanceof MediaDrm) {
			((MediaDrm) autoCloseable).release();

		} else {
			MultiTaskHelper.throwIllegalArgument();
		}
	}

	public static void logEventAlt(String size, com.inmobi.media.n1 value, Z9 callback, String message) {
		callback.a(message, new StringBuilder(size).append(value).toString());
	}

	public static void logConcat(String number, String prefix) {
		// A null number becomes "null". A null prefix throws NullPointerException.
		zzeh.c(prefix.concat(String.valueOf(number)));
	}

	public static void logToSdk(String size, String text, com.applovin.impl.sdk.p callback, String message) {
		callback.a(message, new StringBuilder(size).append(text).toString());
	}

	public static void logBuilderMessage(StringBuilder builder, int val, String suffix) {
		builder.append(suffix);
		builder.append(val);
		zzeh.c(builder.toString());
	}

	public static void appendAndLog(StringBuilder builder, String line, com.applovin.impl.sdk.p callback, String message) {
		builder.append(line);
		callback.a(message, builder.toString());
	}

	public static boolean isSameText(com.bytedance.sdk.component.adexpress.dynamic.oo.kj o, String msg) {
		// TextUtils.equals treats two nulls as equal.
		return TextUtils.equals(o.ork().sf(), msg);
	}
}
