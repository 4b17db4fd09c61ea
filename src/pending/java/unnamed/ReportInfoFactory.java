/*
 * Builds the ReportInfo that describes this app and device, and holds a shared encoder set up for
 * the report types. createReportInfo reads the package name, version code and version name from
 * the package manager, the app id from the service locator's config, and the current and running
 * process details. It assembles these into AndroidApplicationInfo and then ReportInfo.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.ArrayList;

public final class ReportInfoFactory {

    public static final ReportInfoFactory INSTANCE = new ReportInfoFactory();
    public static final TaskDispatcher2 encoder;

    static {
        // Each report type is paired with its encoder, and null values are left out of the output.
        EncoderConfigBuilder builder = new EncoderConfigBuilder();
        builder.register(SessionEvent2.class, SessionEventEncoder.INSTANCE);
        builder.register(ReportSession.class, ReportSessionEncoder.INSTANCE);
        builder.register(DataCollectionStatus.class, SessionConfigEncoder.INSTANCE);
        builder.register(ReportInfo.class, ReportInfoEncoder.INSTANCE);
        builder.register(AndroidApplicationInfo.class, AndroidAppInfoEncoder.INSTANCE);
        builder.register(ProcessDetails.class, ProcessDetailsEncoder.INSTANCE);
        builder.ignoreNullValues = true;
        encoder = new TaskDispatcher2(28, builder);
    }

    public static ReportInfo createReportInfo(ServiceLocator serviceLocator) {
        try {
            // ensureInitialized is called before each group of reads from the locator.
            serviceLocator.ensureInitialized();
            Context context = serviceLocator.context;
            context.getClass();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            // getLongVersionCode is available from API 28; older devices use the int versionCode
            // field. Either way the value becomes a string, for example 42 becomes "42".
            String valueOf = Build.VERSION.SDK_INT >= 28 ? String.valueOf(packageInfo.getLongVersionCode()) : String.valueOf(packageInfo.versionCode);
            serviceLocator.ensureInitialized();
            String str = serviceLocator.config.appId;
            // These getClass calls throw NullPointerException if the app id, the device fields or
            // the package name are null.
            str.getClass();
            Build.MODEL.getClass();
            Build.VERSION.RELEASE.getClass();
            packageName.getClass();
            String str2 = packageInfo.versionName;
            // A missing versionName falls back to the version code string.
            if (str2 == null) {
                str2 = valueOf;
            }
            Build.MANUFACTURER.getClass();
            serviceLocator.ensureInitialized();
            ProcessDetails androidProcessDetails = AndroidCompat.getCurrentProcessInfo(context);
            serviceLocator.ensureInitialized();
            ArrayList processes = AndroidCompat.getRunningAppProcessesForUid(context);
            AndroidApplicationInfo androidApplicationInfo = new AndroidApplicationInfo(packageName, str2, valueOf, androidProcessDetails, processes);
            return new ReportInfo(str, androidApplicationInfo);
        } catch (Throwable th) {
            // Any failure, including the checked NameNotFoundException from getPackageInfo, is
            // rethrown unchanged. The generic cast lets a checked exception escape without being
            // declared or wrapped.
            throw rethrowUnchecked(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
