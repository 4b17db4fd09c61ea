// Stand-in for Tencent Mars xlog (com.tencent.mars:mars-xlog, not served): the native file appender.
// Its native library is missing, so it opens no file and writes nothing.
package com.tencent.mars.xlog;

public class Xlog implements Log.LogImp {

    @Override
    public void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
    }

    @Override
    public void appenderFlush(boolean isSync) {
    }

    @Override
    public void setConsoleLogOpen(boolean isOpen) {
    }
}
