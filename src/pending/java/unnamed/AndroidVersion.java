/*
 * Answers Android version questions from Build.VERSION. On API 30 and above the static block calls
 * ExtensionVersionReader for four extension ids, and BASE_VERSION is always 0. isAndroid12OrAbove
 * accepts a released API level of 31 or more, or an API 30 preview build whose codename ranks at
 * or after "S" according to isCodenameAtLeast.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public abstract class AndroidVersion {
    public static final int BASE_VERSION;

    static {
        BASE_VERSION = 0;
        if (Build.VERSION.SDK_INT >= 30) {
            ExtensionVersionReader.getExtensionVersion(30);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            ExtensionVersionReader.getExtensionVersion(31);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            ExtensionVersionReader.getExtensionVersion(33);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            ExtensionVersionReader.getExtensionVersion(1000000);
        }
    }

    public static final boolean isAndroid12OrAbove() {
        if (Build.VERSION.SDK_INT >= 31) {
            return true;
        }
        // On API 30 a preview build also counts, e.g. SDK_INT 30 with CODENAME "S" or "T".
        if (Build.VERSION.SDK_INT >= 30 ? AndroidVersion.isCodenameAtLeast("S") : false) {
            return true;
        }
        return false;
    }

    /**
     * Returns false on release builds, whose CODENAME is "REL"; otherwise compares the build
     * codename with the expected one, ignoring case.
     */
    public static final boolean isCodenameAtLeast(String expectedCodename) {
        String codename = Build.VERSION.CODENAME;
        Integer zero = 0;
        if (!"REL".equals(codename)) {
            Locale locale = Locale.ROOT;
            // Only "BAKLAVA" has a known rank; other codenames are compared alphabetically.
            Integer buildRank;
            if (codename.toUpperCase(locale).equals("BAKLAVA")) {
                buildRank = zero;
            } else {
                buildRank = null;
            }
            Integer codenameRank;
            if (expectedCodename.toUpperCase(locale).equals("BAKLAVA")) {
                codenameRank = zero;
            } else {
                codenameRank = null;
            }
            // Both BAKLAVA gives 0 vs 0, so true; neither BAKLAVA compares alphabetically, e.g.
            // build "T" vs "S" is true and "R" vs "S" is false.
            if (buildRank != null && codenameRank != null) {
                if (buildRank.intValue() < codenameRank.intValue()) {
                    return false;
                }
            } else if (buildRank == null && codenameRank == null) {
                String upperBuild = codename.toUpperCase(locale);
                String upperExpected = expectedCodename.toUpperCase(locale);
                if (upperBuild.compareTo(upperExpected) < 0) {
                    return false;
                }
            } else if (buildRank == null) {
                // Here only the expected codename is BAKLAVA, so any other build codename ranks
                // below it.
                return false;
            }
            // Also reached when only the build is BAKLAVA, which ranks at or after any other
            // expected codename.
            return true;
        }
        return false;
    }

}
