/*
 * Blurs a source bitmap with the native process when its library loaded, and with the Java one
 * otherwise. If the native blur throws, the instance switches to the Java process for good and
 * retries once. Any other failure returns the previous result, which is null on the first call.
 */
package com.bramerel.stackblur.inner;

import android.graphics.Bitmap;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BlurProcess;

public final class StackBlurer {

	public static final ExecutorService executor;
	public final Bitmap source;
	public Bitmap result;
	public BlurProcess blurProcess;

	static {
        // One thread, so blur tasks from every instance run one at a time.
        executor = Executors.newFixedThreadPool(1);
    }

	public StackBlurer(Bitmap image) {
		this.source = image;

		if (NativeBlurProcess.libraryLoaded) {

			this.blurProcess = new NativeBlurProcess();
		} else {
			this.blurProcess = new JavaBlurProcess();
		}

	}

	public final Bitmap blur(float radius) {

		Bitmap image = this.source;
		try {
			result = this.blurProcess.blur(image, radius);
		} catch (Exception e) {
			// fall back to the Java implementation if the native one fails
			if (this.blurProcess instanceof NativeBlurProcess) {

				this.blurProcess = new JavaBlurProcess();
				result = this.blurProcess.blur(image, radius);
			}
		}
		return result;
	}

}
