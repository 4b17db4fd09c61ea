/*
 * Loads a JSON certificate record from a bundled file, maps it to CerInfo with Gson, and passes
 * its SHA-1 list, package name and sign string to a native check in the "cer" library.
 * initPublicKey places a key file in the app cache directory and hands its path to native init,
 * while verifyCertificate keeps the first native result in an instance field.
 */
package com.alnodex;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.File;

import unnamed.Delay;
import unnamed.StringBuilderUtils;

public class CerChecker {
    private static native int init(String path);

    private static native int cerCheck(String[] uHexSha1, String uPackageName, String uSign);

    static {
        System.loadLibrary("cer");
    }

    public static CerInfo loadCerInfo(Context context, String src) {
        final byte[] bytes = Delay.readBytes(context, src);
        if (bytes != null && bytes.length > 0) {
            final CerInfo cerInfo = new Gson().fromJson(new String(bytes), CerInfo.class);
            if (!TextUtils.isEmpty(cerInfo.packageName) && cerInfo.sha1 != null && cerInfo.sha1.size() != 0 && !TextUtils.isEmpty(cerInfo.sign)) {
                return cerInfo;
            }
        }
        return null;
    }

    public static int initPublicKey(Context context) {
        String output = StringBuilderUtils.appendAndBuild(new StringBuilder().append(context.getCacheDir().getAbsolutePath()), File.separator, "check/openssl_pub.key");
        final File needFile = new File(output);
        final File parent = needFile.getParentFile();
        if (!parent.exists()) {
            parent.mkdirs();
        }
        // The asset is copied only when the cached file is missing or its hash differs from the
        // fixed value; if that copy fails, native init receives an empty path.
        if (!(needFile.exists() && TextUtils.equals("bec17ab3f328e833accd10200cdcfa23", Delay.hash(needFile)))
                &&
                !Delay.copyAsset(context, "check/openssl_pub.key", output)) {
            output = "";
        }
        return init(output);
    }

    /**
     * -2 means no native check has run yet.
     */
    public int cachedResult = -2;

    public final int verifyCertificate(Context context) {
        final byte[] bytes = Delay.readBytes(context, "check/cer.cer");
        if (bytes == null || bytes.length <= 0) {
            return -1;
        }
        final CerInfo cerInfo = new Gson().fromJson(new String(bytes), CerInfo.class);
        if (TextUtils.isEmpty(cerInfo.packageName) || cerInfo.sha1 == null || cerInfo.sha1.size() == 0 || TextUtils.isEmpty(cerInfo.sign)) {
            return -1;
        }
        // The cache is read only after the file passes validation, so a missing or incomplete file
        // gives -1 on every call.
        if (cachedResult != -2) return cachedResult;
        final String[] sha1Items = new String[cerInfo.sha1.size()];
        cerInfo.sha1.toArray(sha1Items);
        return cachedResult = cerCheck(sha1Items, cerInfo.packageName, cerInfo.sign);
    }
}
