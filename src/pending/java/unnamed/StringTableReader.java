/*
 * Turns integer indices into strings and qualified class names using a string list and a table of
 * name records. Each record names one segment and points to its parent record, with -1 ending the
 * chain; decodeRecord walks that chain from the innermost segment outward and sorts segments into
 * package parts and class parts. getQualifiedClassName joins package parts with "/" and class
 * parts with ".", and isLocalClassName reports whether a segment of kind ordinal 2 appeared on the
 * chain.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class StringTableReader implements RequestParams {
    public final BytesMessage2 strings;
    public final QualifiedNameTable records;

    public StringTableReader(BytesMessage2 strings, QualifiedNameTable records) {
        // Both tables are required; a null argument throws NullPointerException at once.
        strings.getClass();
        records.getClass();
        this.strings = strings;
        this.records = records;
    }

    @Override
    public final String getQualifiedClassName(int index) {
        ValueTriple decoded = decodeRecord(index);
        List packageParts = (List) decoded.first;
        String className = CollectionsKt.joinToString((List) decoded.second, ".", "", "", -1, "...", null);
        // Packages [kotlin, collections] with classes [Map, Entry] give
        // "kotlin/collections/Map.Entry"; with no package parts only "Map.Entry" is returned, and
        // limit -1 means no truncation.
        return packageParts.isEmpty() ? className : CollectionsKt.joinToString(packageParts, "/", "", "", -1, "...", null) + '/' + className;
    }

    @Override
    public final boolean isLocalClassName(int index) {
        return (Boolean) decodeRecord(index).third;
    }

    @Override
    public final String getString(int index) {
        String str = (String) strings.items.get(index);
        str.getClass();
        return str;
    }

    public final ValueTriple decodeRecord(int index) {
        // Each segment is inserted at the front, so the lists end up ordered outermost first.
        List<String> arrayList = new LinkedList<>();
        List<String> arrayList2 = new LinkedList<>();
        boolean isLocal = false;
        while (index != -1) {
            PackageInfo2 record = (PackageInfo2) this.records.entries.get(index);
            String string = (String) strings.items.get(record.nameIndex);
            PackageScope packageScope = record.kind;
            packageScope.getClass();
            // Ordinal 0 adds a class segment, 1 a package segment, and 2 a class segment that also
            // sets isLocal; any other ordinal goes to Preconditions3.unreachable.
            switch (packageScope.ordinal()) {
                case 0:
                    arrayList2.add(0, string);
                    break;
                case 2:
                    arrayList2.add(0, string);
                    isLocal = true;
                    break;
                case 1:
                    arrayList.add(0, string);
                    break;
                default:
                    Preconditions3.unreachable();
                    return null;
            }
            // Following parentIndex moves outward; the loop stops only when a chain reaches -1.
            index = record.parentIndex;
        }
        return new ValueTriple(arrayList, arrayList2, isLocal);
    }
}
