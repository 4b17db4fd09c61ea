/*
 * Stand-in for libYXAImg, the image runtime that the com.android.algo engines
 * (InPaint, FaceDetect, HumanDetect, BodyContourDetect, PortraitMatting, ...) load after their own
 * library (BaseNativeLoader). It exports no JNI methods (the real one has none either); the
 * library exists so that loading it succeeds.
 */
