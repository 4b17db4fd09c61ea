package unnamed;

import android.media.AudioManager;

/** Holds the audio manager, looked up once (TaskRunner kind 9). */
public final class IntentFactory {
    public static AudioManager audioManager;

    public static boolean isNullOrEmpty(java.util.Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Asks the media scanner to add the saved file to the gallery (the fallback when a direct
     * scan fails).
     */
    public static void sendScanBroadcast(android.content.Context context, String filePath) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(android.net.Uri.fromFile(new java.io.File(filePath)));
        context.sendBroadcast(intent);
    }

    /** The store page of this app (the "update required" dialog's update button). */
    public static android.content.Intent buildIntent(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private IntentFactory() {
    }
}
