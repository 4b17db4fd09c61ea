package unnamed;

import android.util.Size;

import com.bravonex.pridavio.data.itembean.generic.RecommendedColorTempBean;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;

/**
 * Picks one of many orderings by mode. Each mode casts both arguments to its own type, so passing
 * objects of another type throws ClassCastException.
 */
public final class SortComparator2 implements Comparator {
	public final int mode;

	public SortComparator2(int type) {
		mode = type;
	}

	@Override
	public final int compare(Object obj, Object obj2) {
		int index = 0;
		int greater = 1;
		switch (mode) {
			case 0:
				// Arguments are swapped, so larger sortKey values come first (descending).
				return Long.compare(((FolderItem) obj2).latestDate, ((FolderItem) obj).latestDate);
			case 1:
				return ((Format) obj2).priority - ((Format) obj).priority;
			case 2:
				return ((MediaFormat2) obj2).priority - ((MediaFormat2) obj).priority;
			case 3:
				Size size = (Size) obj;
				Size size2 = (Size) obj2;
				// Ascending by pixel area, e.g. 640x480 (307,200) sorts before 1280x720 (921,600).
				return (size.getWidth() * size.getHeight()) - (size2.getWidth() * size2.getHeight());
			case 4:
				// Swapped arguments give highest score first.
				return Integer.compare(((ScoredEntry) obj2).score, ((ScoredEntry) obj).score);
			case 5:
				return Integer.compare(((ScoredItem) obj2).score, ((ScoredItem) obj).score);
			case 6:
				return ((RecommendedColorTempBean) obj2).count - ((RecommendedColorTempBean) obj).count;
			case 7:
				// Most recently modified file first.
				return Long.compare(((File) obj2).lastModified(), ((File) obj).lastModified());
			case 8:
				// Names in reverse lexicographic order.
				return ((File) obj2).getName().compareTo(((File) obj).getName());
			case 9:
				File file = (File) obj;
				File file2 = (File) obj2;
				// Only the first prefixLength characters are compared. A name shorter than that
				// throws StringIndexOutOfBoundsException.
				return file.getName().substring(0, FileNameFormat.prefixLength).compareTo(file2.getName().substring(0, FileNameFormat.prefixLength));
			case 10:
				// -1 sorts before every other value
				Integer num = (Integer) obj;
				Integer num2 = (Integer) obj2;
				// Example: [3, -1, 1] sorts to [-1, 1, 3].
				if (num.intValue() == -1) {
					return num2.intValue() == -1 ? 0 : -1;
				} else if (num2.intValue() == -1) {
					return greater;
				} else {
					return num.intValue() - num2.intValue();
				}
			case 11:
				// Same ordering as mode 10.
				Integer first = (Integer) obj;
				Integer second = (Integer) obj2;
				if (first.intValue() == -1) {
					return second.intValue() == -1 ? 0 : -1;
				} else if (second.intValue() == -1) {
					return greater;
				} else {
					return first.intValue() - second.intValue();
				}
			case 12:
				Ordering ordering = TrackSelectionUtil.ORDER_PRIMARY;
				// Every pair compares equal, so a stable sort keeps the input order.
				return 0;
			case 13:
				List<ResolutionCandidate> list = (List) obj;
				List<ResolutionCandidate> list2 = (List) obj2;
				// Only the first candidate of each list is compared, and an empty list throws.
				return Integer.compare(list.get(0).pixelCount, list2.get(0).pixelCount);
			case 14:
				List audioGroup = (List) obj;
				List audioGroup2 = (List) obj2;
				// Groups rank by their best candidate under mode 20, then by size, then by their
				// best under mode 22. Collections.max throws on an empty group.
				return CompareChain.fromResult(AudioCandidate.compare((AudioCandidate) Collections.max(audioGroup, new SortComparator2(20)), (AudioCandidate) Collections.max(audioGroup2, new SortComparator2(20)))).compareInts(audioGroup.size(), audioGroup2.size()).compareWith((AudioCandidate) Collections.max(audioGroup, new SortComparator2(22)), (AudioCandidate) Collections.max(audioGroup2, new SortComparator2(22)), new SortComparator2(22)).result();
			case 15:
				List videoGroup = (List) obj;
				List videoGroup2 = (List) obj2;
				return CompareChain.fromResult(VideoCandidate.compare((VideoCandidate) Collections.max(videoGroup, new SortComparator2(21)), (VideoCandidate) Collections.max(videoGroup2, new SortComparator2(21)))).compareInts(videoGroup.size(), videoGroup2.size()).compareWith((VideoCandidate) Collections.max(videoGroup, new SortComparator2(23)), (VideoCandidate) Collections.max(videoGroup2, new SortComparator2(23)), new SortComparator2(23)).result();
			case 16:
				List comparableGroup = (List) obj;
				List comparableGroup2 = (List) obj2;
				return ((ComparableCandidate) Collections.max(comparableGroup)).compareWith((ComparableCandidate) Collections.max(comparableGroup2));
			case 17:
				List trackGroup = (List) obj;
				List trackGroup2 = (List) obj2;
				return ((ComparableTrack) Collections.max(trackGroup)).compareWith((ComparableTrack) Collections.max(trackGroup2));
			case 18:
				List primaryGroup = (List) obj;
				List primaryGroup2 = (List) obj2;
				// Only element 0 of each group decides the order.
				return ((PrimaryCandidate) primaryGroup.get(0)).compareWith((PrimaryCandidate) primaryGroup2.get(0));
			case 19:
				List secondaryGroup = (List) obj;
				List secondaryGroup2 = (List) obj2;
				return ((SecondaryCandidate) secondaryGroup.get(0)).compareWith((SecondaryCandidate) secondaryGroup2.get(0));
			case 20:
				return AudioCandidate.compare((AudioCandidate) obj, (AudioCandidate) obj2);
			case 21:
				return VideoCandidate.compare((VideoCandidate) obj, (VideoCandidate) obj2);
			case 22:
				AudioCandidate candidate = (AudioCandidate) obj;
				AudioCandidate candidate2 = (AudioCandidate) obj2;
				boolean withinLimits = candidate.withinLimits;
				int bitrate = candidate.bitrate;
				// Only the first candidate's flags choose the ordering applied to both sides.
				Ordering qualityOrdering = (withinLimits && candidate.fullySupported) ? TrackSelectionUtil.ORDER_PRIMARY : TrackSelectionUtil.ORDER_PRIMARY.reverse();
				return CompareChains.START.compareWith(bitrate, candidate2.bitrate, candidate.params.preferLower ? TrackSelectionUtil.ORDER_PRIMARY.reverse() : TrackSelectionUtil.ORDER_SECONDARY).compareWith(candidate.qualityScore, candidate2.qualityScore, qualityOrdering).compareWith(bitrate, candidate2.bitrate, qualityOrdering).result();
			case 23:
				VideoCandidate videoCandidate = (VideoCandidate) obj;
				VideoCandidate videoCandidate2 = (VideoCandidate) obj2;
				boolean videoWithinLimits = videoCandidate.withinLimits;
				int videoBitrate = videoCandidate.bitrate;
				Ordering videoOrdering = (videoWithinLimits && videoCandidate.hardwareAccelerated) ? VideoSortOrder.DEFAULT_ORDER : VideoSortOrder.DEFAULT_ORDER.reverse();
				// Throws NullPointerException when params is null.
				videoCandidate.params.getClass();
				return CompareChains.START.compareWith(videoCandidate.pixelCount, videoCandidate2.pixelCount, videoOrdering).compareWith(videoBitrate, videoCandidate2.bitrate, videoOrdering).result();
			case 24:
				// Shorter arrays first, then signed byte-wise order
				byte[] bytes = (byte[]) obj;
				byte[] bytes2 = (byte[]) obj2;
				// Example: {1, 2} sorts before {0, 0, 0}, and {-1} before {1}.
				if (bytes.length == bytes2.length) {
					while (index < bytes.length) {
						byte value = bytes[index];
						byte value2 = bytes2[index];
						if (value != value2) {
							return value - value2;
						}
						index++;
					}
					return 0;
				}
				return bytes.length - bytes2.length;
			case 25:
				return Long.compare(((EditableSticker) obj2).createTime, ((EditableSticker) obj).createTime);
			case 26:
				return ((String) obj).compareToIgnoreCase((String) obj2);
			case 27:
				CacheSpan cacheSpan = (CacheSpan) obj;
				CacheSpan cacheSpan2 = (CacheSpan) obj2;
				long time = cacheSpan.timestamp;
				long time2 = cacheSpan2.timestamp;
				if (time - time2 != 0) {
					// Maps the long difference to plus or minus one. Equal timestamps fall through
					// to compareWith.
					return time >= time2 ? 1 : -1;
				}
				return cacheSpan.compareWith(cacheSpan2);
			case 28:
				KeyedEntry entry = (KeyedEntry) ((KeyedItem) obj);
				KeyedEntry entry2 = (KeyedEntry) ((KeyedItem) obj2);
				return entry.key.compareTo(entry2.key);
			default:
				// Ascending by order, with arguments not swapped.
				return ((OrderedItem) obj).order - ((OrderedItem) obj2).order;
		}
	}
}
