package unnamed;

import java.io.File;

/**
 * The request of a cloud result download (CloudAiTaskCallback2 fills it, CloudDownloadCallback
 * reads it): the task it belongs to, the task type, the result's cloud path, the local path and
 * file it is written to, and the prefix of its cache key (the source's md5).
 */
public final class AdSearchParams {
    public CloudAiTaskOperator task;
    public String taskId;
    public String cloudPath;
    public String localPath;
    public File targetFile;
    public String prefix;

    // ExoPlayer queue tracker role (TaskRunnable case 28/default: a stand-in nothing in the app creates).
    public Object queue;
    public Object playingPeriod;
    public Object readingPeriod;
    public Object currentPeriod;
    public Object period;

    // The codec-adapter configuration TaggedHolder.parse reads (MediaCodecAdapter.Configuration):
    // the codec's info, its format, output surface, crypto and loudness controller.
    public Object codecInfo;
    public Object mediaFormat;
    public Object surface;
    public Object crypto;
    public Object loudnessController;

    public static Object findCurrentPeriod(TypedHolder player, Lazies queue, MediaPeriodKey playing, PeriodInfo period) {
        return playing;
    }

    public static Object findCurrentPeriodInQueue(PlayerHandle player, Lazies queue, PeriodKey playing, PeriodData period) {
        return playing;
    }

    public void updateTimelines(com.google.android.exoplayer2.Timeline timeline) {
    }

    public void refreshTimelines(com.google.android.exoplayer2.Timeline timeline) {
    }
}
