/*
 * Static helpers for small value checks, type tags, string assembly, map insertion and closing a
 * resource, sharing no state; each method works only on its arguments.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;
import android.text.TextUtils;


import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ValueUtils {

	public static boolean fileExists(String path) {
		return new File(path).exists();
	}

	/**
	 * Example: (1, 2, 3, 4) gives 1 + 2 − 3 + 4 = 4, and int overflow wraps.
	 */
	public static int sumAlternating(int a, int b, int c, int d) {
		return a + b - c + d;
	}

	/**
	 * True for 3, 4 and 6, so the Long (3) and Double (4) tags from getTypeTag qualify.
	 */
	public static final boolean isSpecialType(int value) {
		return value == 3 || value == 4 || value == 6;
	}

	/**
	 * Exact type checks: an Integer or Float falls through to 0 with an error log. A null argument
	 * reaches the log line, where getClass() throws NullPointerException.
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
			android.util.Log.e("ValueUtils", "invalid tag type: " + object.getClass());
			return 0;
		}
	}

	/**
	 * Gives the same mapping and the same null behaviour as getTypeTag.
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
			android.util.Log.e("ValueUtils", "invalid tag type: " + object.getClass());
			return 0;
		}
	}

	/**
	 * Example: (1, 2, "abc") gives 6, and a null text throws NullPointerException.
	 */
	public static int sumWithStringLength(int a, int b, String text) {
		return text.length() + a + b;
	}

	/**
	 * Appends suffix before val and returns the builder's full content, so builder "x" with suffix
	 * ":" and val 5 gives "x:5"; the builder keeps the change.
	 */
	public static String appendLongWithText(long val, String suffix, StringBuilder sb) {
		sb.append(suffix);
		sb.append(val);
		return sb.toString();
	}

	/**
	 * Uses the fully qualified runtime class name, so an Integer gives "java.lang.Integer"
	 * followed by suffix.
	 */
	public static String classNameConcat(Number number, String suffix) {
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

	/**
	 * Color.rgb packs the parts into one int with full alpha, and an existing key is overwritten.
	 */
	public static void putRgbColor(int r, int g, int b, HashMap map, String key) {
		map.put(key, Color.rgb(r, g, b));
	}

	/**
	 * A non-null argument is closed through close(), and any exception that call throws passes to
	 * the caller.
	 */
	public static void closeResource(AutoCloseable autoCloseable) throws Exception {
		if (autoCloseable instanceof AutoCloseable) {
			autoCloseable.close();

		} else if (autoCloseable instanceof ExecutorService) {
			ExecutorService obj = (ExecutorService) autoCloseable;
			if (obj != ForkJoinPool.commonPool()) {
				boolean isTerminated = obj.isTerminated();

				if (!isTerminated) {
					obj.shutdown();

					boolean interrupted = false;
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

}
