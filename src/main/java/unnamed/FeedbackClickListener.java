/*
 * When the send button is clicked, it hides the keyboard, closes the dialog and reads the typed
 * text. It then builds a mail subject and a plain-text device report in one StringBuffer. Next it
 * gathers the files in the app's ".log" folder as content URIs. Everything goes into a
 * SEND_MULTIPLE intent that is opened through a chooser. Disk sizes come from StatFs, and the JVM
 * heap figures come from Runtime.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.bravonex.pridavio.FileProvider;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.TimeZone;

// Sends the entered feedback by mail, together with device information and the app's log files.
public final class FeedbackClickListener implements View.OnClickListener {
    public final EditText inputView;
    public final FeedbackDialog dialog;
    public final AppCompatActivity activity;

    public FeedbackClickListener(EditText inputView, FeedbackDialog dialog, AppCompatActivity activity) {
        this.inputView = inputView;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditText inputView = this.inputView;
        EditorProUtils.hideKeyboard(inputView);
        dialog.dismiss();
        String message = inputView.getText().toString();

        if (message == null) {
            return;
        } else {
            int length = message.length();
            AppCompatActivity activity = this.activity;
            // The subject starts with the message length in parentheses. For example, a
            // 5-character message gives "(5)" followed by the feedback_subject string.
            String subject = "(" + length + ")" + activity.getResources().getString(R.string.feedback_subject);
            int cachedIndex = AppUtils4.cachedIndex;
            String versionName = "unknown";
            int versionCode = 0;

            // Each value is read with its own lookup. If the lookup fails, versionName stays
            // "unknown" and versionCode stays 0. If only the second lookup fails, the name is kept
            // and the code is 0.
            try {
                versionName = "v" + activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }

            StringBuffer info = new StringBuffer();
            // An empty message skips both the text and its five-newline separator, so the report
            // starts with the app line.
            if (!message.equals("")) {
                info.append(message);
                info.append("\n\n\n\n\n");
            }

            info.append("Photoapp ");
            info.append(versionName);
            info.append("_" + versionCode + "\n\n");
            info.append("Model:");
            info.append(Build.MODEL);
            // These labels are appended right after the model with no separator, and the GPU field
            // is left empty.
            info.append("GPUModel:,OS:v");
            info.append(Build.VERSION.RELEASE);
            info.append(",CPU:");
            info.append(Build.CPU_ABI);
            info.append(",ScreenSize:");
            info.append(activity.getResources().getDisplayMetrics().widthPixels);
            info.append("x");
            info.append(activity.getResources().getDisplayMetrics().heightPixels);
            info.append(",Screen density:");
            info.append(activity.getResources().getDisplayMetrics().densityDpi);
            info.append(",Total Internal Space:");
            info.append(AppUtils5.getTotalStorageMb() + "M");
            info.append(",Total External Space:");

            // Sizes fall back to 100 MB when they cannot be read.
            float totalExternalMb;
            // The long getters are tried first. Catching Throwable falls back to the int getters
            // on platforms that lack the long ones.
            try {
                File externalDir = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(externalDir.getPath());
                long blockSize;
                try {
                    blockSize = stat.getBlockSizeLong();
                } catch (Throwable e) {
                    blockSize = stat.getBlockSize();
                }
                long blockCount;
                try {
                    blockCount = stat.getBlockCountLong();
                } catch (Throwable e) {
                    blockCount = stat.getBlockCount();
                }
                // The product is computed in long, divided by 1024 as an integer, then divided as
                // a float. For example, 1,000,000 blocks of 4096 bytes gives 4,000,000 KB, which
                // is 3906.25 MB.
                totalExternalMb = blockCount * blockSize / 1024L / 1024.0F;
                // A zero or negative result is replaced by 100.
                if (!(totalExternalMb > 0.0F)) {
                    totalExternalMb = 100.0F;
                }
            } catch (Exception | Error e) {
                totalExternalMb = 100.0F;
            }
            info.append(totalExternalMb + "M");
            info.append(",Free Internal Space:");

            // Free internal space uses the data directory and counts only blocks available to the
            // app.
            float freeInternalMb;
            try {
                File dataDir = Environment.getDataDirectory();
                StatFs stat = new StatFs(dataDir.getPath());
                long blockSize;
                try {
                    blockSize = stat.getBlockSizeLong();
                } catch (Throwable e) {
                    blockSize = stat.getBlockSize();
                }
                long availableBlocks;
                try {
                    availableBlocks = stat.getAvailableBlocksLong();
                } catch (Throwable e) {
                    availableBlocks = stat.getAvailableBlocks();
                }
                freeInternalMb = availableBlocks * blockSize / 1024L / 1024.0F;
                if (!(freeInternalMb > 0.0F)) {
                    freeInternalMb = 100.0F;
                }
            } catch (Exception | Error e) {
                freeInternalMb = 100.0F;
            }
            info.append(freeInternalMb + "M");
            info.append(",Free External Space:");

            // This starts at 100 and is replaced only by a positive measured value, which matches
            // the two blocks above.
            float freeExternalMb = 100.0F;
            try {
                File externalDir = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(externalDir.getPath());
                long blockSize;
                try {
                    blockSize = stat.getBlockSizeLong();
                } catch (Throwable e) {
                    blockSize = stat.getBlockSize();
                }
                long availableBlocks;
                try {
                    availableBlocks = stat.getAvailableBlocksLong();
                } catch (Throwable e) {
                    availableBlocks = stat.getAvailableBlocks();
                }
                float availableMb = availableBlocks * blockSize / 1024L / 1024.0F;
                if (availableMb > 0.0F) {
                    freeExternalMb = availableMb;
                }
            } catch (Exception | Error e) {
            }
            info.append(freeExternalMb + "M");
            info.append(",Free Space For Saving:,Total Memory:");
            // JVM heap figures in MB as floats. For example, 268,435,456 bytes prints 256.0. Only
            // the free-memory value is followed by "M,".
            info.append(Runtime.getRuntime().totalMemory() / 1024.0F / 1024.0F);
            info.append(",Free Memory:");
            info.append(Runtime.getRuntime().freeMemory() / 1024.0F / 1024.0F);
            info.append("M,");
            // Style 0 is TimeZone.SHORT, and false asks for the standard-time name. It is appended
            // directly after "M,".
            info.append(TimeZone.getDefault().getDisplayName(false, 0));
            info.append("uuid,");
            // StringBuffer.append writes "null" when the preference is missing.
            info.append(Preferences.getStringOrNull("uuid"));

            // SEND_MULTIPLE allows several log URIs to travel in EXTRA_STREAM.
            Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
            intent.setType("application/octet-stream");
            intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@feedback.example"});
            String fullSubject = subject + " " + versionName;
            intent.putExtra("android.intent.extra.SUBJECT", fullSubject);
            intent.putExtra("android.intent.extra.TEXT", info.toString());
            Logger2.log("Utils", "BasicInfo=" + info.toString());

            ArrayList attachments = new ArrayList();
            ArrayList logUris = new ArrayList();
            String logDir = AppFileUtils.getResourceDir(activity) + "/.log";
            CommonUtilsKt.recreateDirectory(logDir);
            // File.list returns null if the folder cannot be read. That case is handled below and
            // leaves no attachments.
            String[] logNames = new File(logDir).list(new LogFileFilter());
            ArrayList<String> logPaths = new ArrayList<>();
            if (logNames != null) {
                int count = logNames.length;
                for (int i = 0; i < count; i++) {
                    logPaths.add(logDir + "/" + logNames[i]);
                }
            }

            for (String logPath : logPaths) {
                // Each path becomes a FileProvider content URI so the receiving mail app can read
                // the file.
                logUris.add(FileProvider.getUriForFile(activity, new File(logPath)));
            }

            attachments.addAll(logUris);

            // EXTRA_STREAM is set only when at least one log file was found.
            if (!attachments.isEmpty()) {
                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", attachments);
            }

            // If the package checked by Collector.isAppInstalled is present, the intent is bound
            // to it and started with FLAG_ACTIVITY_NEW_TASK.
            if (Collector.isAppInstalled(activity, "com.google.android.gm")) {
                intent.setPackage("com.google.android.gm");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // The chooser's title is the full subject, including the version name.
            activity.startActivity(Intent.createChooser(intent, fullSubject));
        }
    }
}
