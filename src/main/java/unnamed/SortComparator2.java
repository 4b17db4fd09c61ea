/*
 * Comparator whose ordering depends on mode. Folders, files and stickers sort newest first. Sizes
 * sort by ascending area, files by descending name, and byte arrays by length then content. Every
 * other mode compares strings case-insensitively.
 */
package unnamed;

import android.util.Size;


import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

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
				return Long.compare(((FolderItem) obj2).latestDate, ((FolderItem) obj).latestDate);
			case 3:
				Size size = (Size) obj;
				Size size2 = (Size) obj2;
				// Subtracts the areas. For example, 640x480 against 1280x720 gives 307200 - 921600
				// = -614400, so the smaller size sorts first.
				return (size.getWidth() * size.getHeight()) - (size2.getWidth() * size2.getHeight());
			case 7:
				return Long.compare(((File) obj2).lastModified(), ((File) obj).lastModified());
			case 8:
				return ((File) obj2).getName().compareTo(((File) obj).getName());
			case 24:
				// Shorter arrays first, then signed byte-wise order
				byte[] bytes = (byte[]) obj;
				byte[] bytes2 = (byte[]) obj2;
				if (bytes.length == bytes2.length) {
					while (index < bytes.length) {
						byte value = bytes[index];
						byte value2 = bytes2[index];
						if (value != value2) {
							// Bytes are signed, so 0x80 (-128) sorts before 0x01.
							return value - value2;
						}
						index++;
					}
					return 0;
				}
				return bytes.length - bytes2.length;
			case 25:
				return Long.compare(((EditableSticker) obj2).createTime, ((EditableSticker) obj).createTime);
			default:
				// Every mode not listed above casts both arguments to String.
				return ((String) obj).compareToIgnoreCase((String) obj2);
		}
	}
}
