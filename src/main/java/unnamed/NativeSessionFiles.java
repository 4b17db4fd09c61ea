package unnamed;

import java.io.File;

/**
 * The files a native crash session leaves (minidump, binary images, metadata, session, app,
 * device) and its exit record; without the native crash handler every one is null
 * (AppConfigProvider).
 */
public interface NativeSessionFiles {
    File getFirstFile();

    File getSecondFile();

    File getThirdFile();

    File getFourthFile();

    File getFifthFile();

    File getSixthFile();

    FileRecord getRecord();
}
