/*
 * Decides whether the code is running in the application's main process by finding the current
 * process name and comparing it with the name the application info declares. The name comes from
 * the API 28 platform call, or else from ActivityThread.currentProcessName through reflection, or
 * else from the running-process entry whose pid matches this process.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.List;

public abstract class ProcessUtils2 {
    static {
        GlobalLogger.createTag("ProcessUtils");
    }

    public static boolean isMainProcess(Context context, TaskExecutor taskExecutor) {
        String procName = null;

        // The do-while(false) lets each lookup that succeeds break out and skip the slower
        // fallbacks.
        do {
            if (Build.VERSION.SDK_INT >= 28) {
                procName = Application.getProcessName();
                break;
            }

            try {
                Class clsActivityThread = Class.forName("android.app.ActivityThread", false, ProcessUtils2.class.getClassLoader());
                Method declaredMethod = clsActivityThread.getDeclaredMethod("currentProcessName");
                declaredMethod.setAccessible(true);
                Object invoke = declaredMethod.invoke((Object) null);
                if (invoke instanceof String) {
                    procName = (String) invoke;
                    break;
                }
            } catch (Throwable e) {
                // A reflection failure is only logged; the search then goes on to the pid scan.
                Throwable[] ers = {e};
                GlobalLogger.getDefault().log(ers);
            }

            // If no running process matches the pid, procName stays null and the comparison below
            // returns false.
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
                if (procInfos != null && !procInfos.isEmpty()) {
                    for (ActivityManager.RunningAppProcessInfo procInfo : procInfos) {
                        if (procInfo.pid == pid) {
                            procName = procInfo.processName;
                            break;
                        }
                    }
                }
            }
        } while (false);

        taskExecutor.getClass();
        if (!TextUtils.isEmpty(null)) return TextUtils.equals(procName, null);
        else return TextUtils.equals(procName, context.getApplicationInfo().processName);
    }
}
