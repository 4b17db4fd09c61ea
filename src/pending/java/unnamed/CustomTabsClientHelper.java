/*
 * Client-side helper for the Custom Tabs service protocol. It binds to a browser's Custom Tabs
 * service, picks which installed package provides one, and opens sessions on a connected service.
 * The static methods need only a Context, while newSession uses the service interface and
 * component name held by an instance.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class CustomTabsClientHelper {
    public final CustomTabsServiceInterface service;
    public final ComponentName componentName;
    public final Context context;

    public CustomTabsClientHelper(CustomTabsServiceInterface customTabsServiceInterface, ComponentName componentName, Context context) {
        this.service = customTabsServiceInterface;
        this.componentName = componentName;
        this.context = context;
    }

    public static boolean bindCustomTabsService(Context context, String str, TabsServiceConnection tabsServiceConnection) {
        // The connection is given the application context rather than the caller's context.
        tabsServiceConnection.setApplicationContext(context.getApplicationContext());
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        // A null or empty package leaves the intent without a package restriction.
        if (!TextUtils.isEmpty(str)) {
            intent.setPackage(str);
        }
        // Flags 33 are BIND_AUTO_CREATE (1) plus BIND_WAIVE_PRIORITY (32); the result tells
        // whether binding was started.
        return context.bindService(intent, tabsServiceConnection, 33);
    }

    /**
     * Returns the first candidate package that offers the Custom Tabs service, or null. Candidates
     * are the given list in order, preceded by the package that handles an http view intent by
     * default unless ignoreDefault is set. A null list means only that default package is tried.
     */
    public static String resolveCustomTabsPackage(Context context, List list, boolean ignoreDefault) {
        PackageManager packageManager = context.getPackageManager();
        List packages;
        if (list == null) {
            packages = new ArrayList();
        } else {
            packages = list;
        }
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://"));
        // Unless ignored, the default browser is tried first.
        if (!ignoreDefault) {
            ResolveInfo resolveActivity = packageManager.resolveActivity(intent, 0);
            if (resolveActivity != null) {
                String str = resolveActivity.activityInfo.packageName;
                // Example: default package "b" with list [x, y] gives candidates [b, x, y]; if b
                // is also in the list, it is simply checked twice.
                ArrayList arrayList = new ArrayList(packages.size() + 1);
                arrayList.add(str);
                if (list != null) {
                    arrayList.addAll(list);
                }
                packages = arrayList;
            }
        }
        Intent intent2 = new Intent("android.support.customtabs.action.CustomTabsService");
        for (String str2 : (List<String>) packages) {
            intent2.setPackage(str2);
            // resolveService returns null when the package declares no matching service.
            if (packageManager.resolveService(intent2, 0) != null) {
                return str2;
            }
        }
        return null;
    }

    /**
     * Returns null both when the service refuses the session and when the remote call fails, so
     * callers cannot tell the two apart.
     */
    public final TabsSession newSession(SessionCallback sessionCallback) {
        SessionToken token = new SessionToken(sessionCallback);
        try {
            if (!this.service.newSession(token)) {
                return null;
            }
            return new TabsSession(this.service, token, this.componentName);
        } catch (RemoteException e) {
            return null;
        }
    }
}
