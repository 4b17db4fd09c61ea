/*
 * Wraps a native inpainting engine behind one handle. initEngine copies or locates a public key
 * asset, loads certificate info, creates a native handle and stores it. repairImage checks three
 * bitmaps and passes them with that handle to native code. release frees the handle. initEngine,
 * release and repairImage all lock this instance, so swapping or freeing the handle never overlaps
 * a repair. initEngine must succeed before repairImage, which otherwise returns -1.
 */
package com.android.inpaint;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alnodex.CerChecker;
import com.alnodex.CerInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseNativeLoader;
import unnamed.CommonUtilsKt;
import unnamed.EditorProUtils;
import unnamed.InitArgs;

public class InPaint extends BaseNativeLoader {
  /**
   * Zero means no engine. It is set only by a successful initEngine and reset to zero by release.
   */
  public long nativeHandle;
  public final CerChecker cerChecker = new CerChecker();

  /** 初始化 */
  public final boolean initEngine(Context context, InitArgs initArgs) {
    synchronized (this) {
      init(context, initArgs);

      String publicKeyPath =
          CommonUtilsKt.getOrCopyAssetFile(
              context, initArgs.publicKeyName, initArgs.publicKeyMd5);
      // An empty key path returns false and leaves any existing handle untouched.
      if (!TextUtils.isEmpty(publicKeyPath)) {

        CerInfo cerInfo = cerChecker.loadCerInfo(context, initArgs.cerName);
        // Missing certificate info fails initialization before any native call.
        if (cerInfo == null) {
          return false;
        }
        // The native side receives the parent directory of filePath, not the file itself, along
        // with the key path and the certificate fields.
        long handle =
            initNative(
                new File(initArgs.filePath).getParent(),
                publicKeyPath,
                (String[]) cerInfo.sha1.toArray(new String[cerInfo.sha1.size()]),
                cerInfo.packageName,
                cerInfo.sign);
        if (handle == 0) {
          return false;
        }
        // The old handle is freed only after the new one is nonzero, so a failed re-initialization
        // keeps the previous engine usable.
        if (nativeHandle != 0) {
          releaseNative(nativeHandle);
        }
        nativeHandle = handle;
        return true;
      }

      return false;
    }
  }

  /** 释放 */
  public final boolean release() {
    synchronized (this) {
      if (nativeHandle != 0) {
        releaseNative(nativeHandle);
      }
      // Zeroing after freeing makes repeated release calls harmless and makes repairImage return
      // -1 afterward.
      nativeHandle = 0;
    }
    return true;
  }

  /** 去除杂物 */
  public final synchronized int repairImage(
      Bitmap oriImage, Bitmap mask, Bitmap combImage) { /*
            oriImage，mask，combImage三者要求：
            1. oriImage和combImage为ARGB_8888格式，mask为ARGB_8888或ALPHA_8格式
            2. 尺寸都一样
            */
    if (nativeHandle == 0) return -1;
    if (!EditorProUtils.isBitmapValid(oriImage)) {
      return -1;
    }
    if (!EditorProUtils.isBitmapValid(mask)) {
      return -1;
    }
    if (!EditorProUtils.isBitmapValid(combImage)) {
      return -1;
    }

    final int inW = oriImage.getWidth();
    final int inH = oriImage.getHeight();
    final int maskW = mask.getWidth();
    final int maskH = mask.getHeight();
    final int combW = combImage.getWidth();
    final int combH = combImage.getHeight();

    if (oriImage.getConfig() != Bitmap.Config.ARGB_8888) {
      return -1;
    }
    if (combImage.getConfig() != Bitmap.Config.ARGB_8888) {
      return -1;
    }
    if (mask.getConfig() != Bitmap.Config.ARGB_8888
        && mask.getConfig() != Bitmap.Config.ALPHA_8) {
      return -1;
    }
    // Comparing in a chain enforces equal sizes. For example, widths 100, 100 and 99 fail at maskW
    // != combW.
    if (inW != maskW || maskW != combW) {
      return -1;
    }
    if (inH != maskH || maskH != combH) {
      return -1;
    }

    int result = repairImageWithMaskNative(nativeHandle, oriImage, mask, combImage);
    // A nonzero native code is negated, so a native 3 becomes -3, while 0 passes through as
    // success.
    if (result != 0) {
      result *= -1;
    }
    return result;
  }

  /**
   * 蒙版腐蚀
   *
   * @param maskInputBitmap 输入：蒙版Bitmap
   * @param maskOutputBitmap 输出：腐蚀后的蒙版Bitmap
   * @param erodeSize 腐蚀的核的size
   */
  private static native void erodeMaskNative(
      Bitmap maskInputBitmap, Bitmap maskOutputBitmap, int erodeSize);

  /**
   * 蒙版膨胀
   *
   * @param maskInputBitmap 输入：蒙版Bitmap
   * @param maskOutputBitmap 输出：膨胀之后的蒙版Bitmap
   * @param expandSize 膨胀的核的size
   */
  private static native void dilateMaskNative(
      Bitmap maskInputBitmap, Bitmap maskOutputBitmap, int expandSize);

  @Override
  public final List getLibraries() {
    // Library names come back in this order, with inpaint first.
    List<String> libraries = new ArrayList<>();
    libraries.add("inpaint");
    libraries.add("YXAIEngine");
    libraries.add("YXAImg");
    return libraries;
  }

  /** 去除杂物接口 */
  private static native int repairImageWithMaskNative(
      long handle, Bitmap oriImage, Bitmap mask, Bitmap combImage);

  /**
   * A return of zero signals failure, and initEngine checks for it.
   */
  private static native long initNative(
      String writableDir, String bid, String[] ai, String lp, String ep);

  private static native void releaseNative(long handle);
}
