/*
 * Adjusts image colors automatically: a native model, set up by init with a key and certificate
 * details, turns a bitmap or image buffer into three lookup coefficients (getLutCoef), and a GPU
 * lookup filter applies them at a chosen intensity. Rendering runs in a private offscreen pbuffer
 * whose surface, filter and uploaded texture are rebuilt only when the output size changes.
 * getAutoAdjustFrame draws into a frame taken from FrameCache, and getAutoAdjustBitmap also
 * captures that frame to a Bitmap and returns it to the cache. A native handle of 0 means not
 * initiated, and most entry points then return null; release frees the native, GL and cache state
 * and resets the size.
 */
package com.android.inshot.pallet;

import glutils.FrameCache;
import glutils.GlQuadBuffers;
import glutils.GlTextureUtils;
import glutils.RenderedFrame;
import keyutils.KeyLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.android.inshot.inshot_cv.AlgorithmBase;
import com.android.inshot.pallet.filter.GPU3DLookupFilter;
import com.android.inshot.pallet.filter.GPUAdjustLookupFilter;
import com.android.inshot.pallet.filter.GPUBaseAdjustLookupFilter;
import com.android.inshot.pallet.gl.PbufferSurfaceEGL10;
import com.android.inshot.pallet.gl.ScreenCapture;
import com.android.inshot.pallet.util.ImageUtils;
import com.alnodex.CerChecker;
import com.alnodex.CerInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

public class AIAutoAdjust extends AlgorithmBase<AIAutoAdjustParam> {
	private static final String TAG = "AIAutoAdjust";

	/**
	 * Process-wide result of the 3D texture shader probe, valid only once mCheckSupport is true,
	 * so the probe runs at most once per process.
	 */
	private static boolean mSupport3DTexture;
	private static boolean mCheckSupport;

	private final CerChecker mCerCheck = new CerChecker();
	private PbufferSurfaceEGL10 mPbufferSurface;

	private ScreenCapture mScreenCapture;
	private GPUBaseAdjustLookupFilter mAdjustFilter;

	/**
	 * Handle from initNative; 0 means init failed or release has run, which initiated() reports.
	 */
	private long mNativeHandle;

	/**
	 * Size of the current pbuffer and filter; 0 after release, so the next render rebuilds both.
	 */
	private int mWidth;
	private int mHeight;

	private long mGLThreadId = -1;
	/**
	 * Texture that holds the last uploaded bitmap, reused by later uploads; -1 when none exists.
	 */
	private int mTextureId = -1;

	@Keep
	private static native long initNative(String lutModelPath, int lutSize, String publicKey, String[] sha1s, String packageName, String signature);

	@Keep
	private static native void releaseNative(long nativeHandle);

	@Keep
	private static native float[] getLutCoefNative(long nativeHandle, Bitmap img);

	@Keep
	private static native float[] getLutCoefNative1(long nativeHandle, long imageHandle, int h, int w, int rowStride);

	@Keep
	public static native int load2DTexture(int srcLutSize, int aiLutSize, byte[] aiLutByte);

	@Keep
	public static native int load3DTexture(int aiSrcLutSize, int aiRegionCount, int aiLutCubeSize, byte[] lut);

	@Keep
	public static native int delete3DTexture(int tid);

	public static native int[] get3DLutPixel(int width, int height, int aiRegionCount, byte[] lutImageBuffer);
	public static native float[] read3DLut(byte[] lut);


	@Keep
	public static native long lockBitmapPixels(Bitmap bitmap);

	@Keep
	public static native void unLockBitmapPixels(Bitmap bitmap);

	public static boolean isSupport3DTexture(Context context) {
		if (mCheckSupport) {
			return mSupport3DTexture;
		}
		// The probe needs a current GL context, so when the caller has none a temporary 100x100
		// pbuffer provides one and is released in the finally block.
		EGLContext eglContext = ((EGL10) EGLContext.getEGL()).eglGetCurrentContext();
		PbufferSurfaceEGL10 pbuffer = null;
		try {
			if (eglContext == EGL10.EGL_NO_CONTEXT) {
				pbuffer = new PbufferSurfaceEGL10(100, 100, EGL10.EGL_NO_CONTEXT);
				pbuffer.makeCurrent();
			}
			int sh = GlTextureUtils.compileShader(GLES20.GL_FRAGMENT_SHADER, KeyLoader.readAsset(context, "GPU3DLookupFilter.glsl"));
			// A nonzero shader id means the 3D lookup shader compiled, which is taken as 3D
			// texture support.
			mSupport3DTexture = sh != 0;
			GLES20.glDeleteShader(sh);
		} catch (Throwable ignored) {
			// any failure leaves 3D textures reported as unsupported
		} finally {
			// Set even after a failure, so an exception leaves false cached for the rest of the
			// process.
			mCheckSupport = true;
			if (pbuffer != null) {
				pbuffer.release();
			}
		}
		return mSupport3DTexture;
	}

	@Override
	public List<String> getLibraries() {
		ArrayList<String> list = new ArrayList<>();
		list.add("pallet");
		list.add("YXAIEngine");
		list.add("YXAImg");
		return list;
	}

	/**
	 * Returns null only when not initiated; if the native call yields null or fewer than three
	 * values, the result keeps its default coefficients.
	 */
	public AIAutoAdjustResult getLutCoef(Bitmap bitmap) {
		if (!initiated()) {
			return null;
		}
		AIAutoAdjustResult result = new AIAutoAdjustResult();
		float[] coef = getLutCoefNative(mNativeHandle, bitmap);
		if (coef != null && coef.length >= 3) {
			result.lut0 = coef[0];
			result.lut1 = coef[1];
			result.lut2 = coef[2];
		}
		return result;
	}

	/**
	 * Same as the Bitmap overload, but reads from a native image handle described by height, width
	 * and row stride.
	 */
	public AIAutoAdjustResult getLutCoef(long imageHandle, int h, int w, int rowStride) {
		if (!initiated()) {
			return null;
		}
		AIAutoAdjustResult result = new AIAutoAdjustResult();
		float[] coef = getLutCoefNative1(mNativeHandle, imageHandle, h, w, rowStride);
		if (coef != null && coef.length >= 3) {
			result.lut0 = coef[0];
			result.lut1 = coef[1];
			result.lut2 = coef[2];
		}
		return result;
	}

	private void checkThread() {
		if (mGLThreadId != Thread.currentThread().getId()) {
			//noinspection ResultOfMethodCallIgnored
			Thread.currentThread().getId();
		}
	}

	private void deleteTexture() {
		if (mTextureId != -1) {
			GlTextureUtils.delete(mTextureId);
			mTextureId = -1;
		}
	}

	private void releaseFilter() {
		if (mAdjustFilter != null) {
			mAdjustFilter.destroy();
			mAdjustFilter = null;
		}
	}

	private void initEglAndFilter(int width, int height) {
		// The first call always rebuilds because the size starts at 0. Texture and filter are
		// freed before the pbuffer they were created in, and the new pbuffer is made before the
		// new filter so the filter's GL objects land in it.
		if (mWidth != width || mHeight != height) {
			deleteTexture();
			releaseFilter();
			releasePbufferSurface();
			mWidth = width;
			mHeight = height;
			initPbuffer();
			initFilter();
		}
		if (mPbufferSurface != null) {
			// Made current on every call, not only after a rebuild, so the GL calls that follow go
			// to this surface even if the caller switched contexts.
			mPbufferSurface.makeCurrent();
		}
	}

	private void initFilter() {
		boolean support3DTexture = isSupport3DTexture(mContext);
		if (support3DTexture) {
			mAdjustFilter = new GPU3DLookupFilter(mContext);
		} else {
			mAdjustFilter = new GPUAdjustLookupFilter(mContext);
		}
		mAdjustFilter.init();
		mAdjustFilter.onOutputSizeChanged(mWidth, mHeight);
		// The filter picks the 3D or the fallback lookup path from the cached probe, and takes its
		// lookup table paths from the init parameters.
		mAdjustFilter.setLutPaths(mParam.lutPaths, 33);
	}

	private void initPbuffer() {
		EGLContext eglContext = ((EGL10) EGLContext.getEGL()).eglGetCurrentContext();
		// The caller's current context, or EGL_NO_CONTEXT when there is none, is handed to the new
		// pbuffer.
		if (eglContext == null) {
			eglContext = EGL10.EGL_NO_CONTEXT;
		}
		mPbufferSurface = new PbufferSurfaceEGL10(mWidth, mHeight, eglContext);
		mPbufferSurface.makeCurrent();
		// Records the thread that owns the pbuffer's context.
		mGLThreadId = Thread.currentThread().getId();
	}

	@Override
	public boolean init(Context context, AIAutoAdjustParam param) {
		super.init(context, param);

		// Each failed step returns false and leaves mNativeHandle at 0, so the object stays not
		// initiated.
		final String publicKey = KeyLoader.loadKey(context, param.publicKeyName, param.publicKeyMd5);
		if (TextUtils.isEmpty(publicKey)) {
			return false;
		}

		mScreenCapture = new ScreenCapture(context);

		CerInfo info = mCerCheck.readCerInfo(context, param.cerName);
		if (info == null) {
			return false;
		}

		File modelPath = new File(param.modelPath);
		// Copies the certificate's SHA-1 list into the array the native call expects.
		String[] sha1Strings = new String[info.sha1.size()];
		info.sha1.toArray(sha1Strings);

		// Rounds the size down to a multiple of 8, then clamps it to the allowed range; for
		// example 37 becomes 32 before clamping.
		param.size = (param.size / 8) * 8;
		param.size = Math.min(AIAutoAdjustParam.MAX_SIZE, Math.max(AIAutoAdjustParam.MIN_SIZE, param.size));
		long nativeHandle = initNative(
				modelPath.getParent(),
				param.size,
				publicKey,
				sha1Strings,
				info.packageName,
				info.sign);
		if (nativeHandle == 0) {
			return false;
		}

		mNativeHandle = nativeHandle;

		return true;
	}

	public boolean initiated() {
		return mNativeHandle != 0;
	}

	private void releasePbufferSurface() {
		if (mPbufferSurface != null) {
			checkThread();
			mPbufferSurface.release();
			mPbufferSurface = null;
		}
	}

	@Override
	public boolean release() {
		// The native model is freed first, then the GL objects, and the pbuffer last, since the
		// filter and texture belong to its context.
		if (mNativeHandle != 0) {
			releaseNative(mNativeHandle);
			mNativeHandle = 0;
		}
		releaseFilter();
		deleteTexture();
		FrameCache.get(mContext).clear();
		if (mScreenCapture != null) {
			mScreenCapture.destroy();
		}
		releasePbufferSurface();
		mWidth = 0;
		mHeight = 0;
		return true;
	}

	public RenderedFrame getAutoAdjustFrame(int textureId, int width, int height, AIAutoAdjustResult autoAdjustResult, float intensity) {
		if (!initiated()) {
			return null;
		}

		// Both a missing texture (-1) and missing coefficients stop rendering before any GL state
		// changes.
		if (textureId == -1 || autoAdjustResult == null) {
			return null;
		}

		initEglAndFilter(width, height);

		// The frame is cleared to transparent before drawing, so a reused cached frame carries no
		// earlier content. It stays bound when returned, so the caller can read from it.
		RenderedFrame frame = FrameCache.get(mContext).obtain(mWidth, mHeight);
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frame.framebuffer);
		GLES20.glViewport(0, 0, mWidth, mHeight);
		GLES20.glClearColor(0, 0, 0, 0);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

		mAdjustFilter.onOutputSizeChanged(mWidth, mHeight);
		mAdjustFilter.setLut(autoAdjustResult);
		mAdjustFilter.setIntensity(intensity);

		mAdjustFilter.onDraw(textureId, GlQuadBuffers.vertices, GlQuadBuffers.texCoords);

		return frame;
	}

	public RenderedFrame getAutoAdjustFrame(Bitmap image, AIAutoAdjustResult autoAdjustResult, float intensity) {

		if (!ImageUtils.isBitmapValid(image) || autoAdjustResult == null) {
			return null;
		}

		final int width = image.getWidth();
		final int height = image.getHeight();

		// Runs before the upload so the texture is created in this object's pbuffer context; the
		// nested call sees the same size and only makes the surface current again.
		initEglAndFilter(width, height);

		mTextureId = GlTextureUtils.uploadBitmap(image, mTextureId, false);

		return getAutoAdjustFrame(mTextureId, width, height, autoAdjustResult, intensity);
	}

	public RenderedFrame getAutoAdjustFrame(Bitmap image, float intensity) {
		if (!ImageUtils.isBitmapValid(image)) {
			return null;
		}
		// When not initiated, getLutCoef returns null and the null result makes the render return
		// null.
		AIAutoAdjustResult result = getLutCoef(image);
		return getAutoAdjustFrame(image, result, intensity);
	}

	public Bitmap getAutoAdjustBitmap(Bitmap image, AIAutoAdjustResult autoAdjustResult, float intensity) {
		if (!initiated()) {
			return null;
		}
		if (!ImageUtils.isBitmapValid(image)) {
			return null;
		}

		RenderedFrame frame = getAutoAdjustFrame(image, autoAdjustResult, intensity);
		if (frame == null || !frame.isValid()) {
			return null;
		}
		// Pixels are captured while the frame is still bound and before it goes back to the cache,
		// so a later obtain cannot reuse it first.
		Bitmap adjusted = mScreenCapture.screenCapture(mWidth, mHeight);
		FrameCache frameCache = frame.frameCache;
		// hand the frame back to its cache unless it is already there
		if (frameCache != null && frameCache.freeFrames.get(frame) == null) {
			frameCache.freeFrames.put(frame, frame);
		}
		return adjusted;
	}

	public Bitmap getAutoAdjustBitmap(Bitmap img, float intensity) {
		if (!initiated()) {
			return null;
		}
		if (!ImageUtils.isBitmapValid(img)) {
			return null;
		}
		AIAutoAdjustResult result = getLutCoef(img);
		// Computes the coefficients from the same bitmap it renders, in one call.
		RenderedFrame frame = getAutoAdjustFrame(img, result, intensity);
		if (frame == null || !frame.isValid()) {
			return null;
		}
		Bitmap adjusted = mScreenCapture.screenCapture(mWidth, mHeight);
		FrameCache frameCache = frame.frameCache;
		if (frameCache != null && frameCache.freeFrames.get(frame) == null) {
			frameCache.freeFrames.put(frame, frame);
		}
		return adjusted;
	}

	/**
	 * Does no initiated or bitmap check of its own; the frame call returns null when not initiated
	 * or when the texture id is -1.
	 */
	public Bitmap getAutoAdjustBitmap(int textureId, int width, int height, AIAutoAdjustResult autoAdjustResult, float intensity) {
		RenderedFrame frame = getAutoAdjustFrame(textureId, width, height, autoAdjustResult, intensity);
		if (frame == null || !frame.isValid()) {
			return null;
		}
		Bitmap adjusted = mScreenCapture.screenCapture(mWidth, mHeight);
		FrameCache frameCache = frame.frameCache;
		if (frameCache != null && frameCache.freeFrames.get(frame) == null) {
			frameCache.freeFrames.put(frame, frame);
		}
		return adjusted;
	}
}
