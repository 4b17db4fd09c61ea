/*
 * Stand-in for libportrait_matting_jni, loaded by com.android.algo.portraitmatting.Contours.init
 * (and PortraitMatting). Its natives are not stood in: the matting engine inits only behind the
 * certificate check (CerChecker), which refuses, and nothing reachable calls the contour natives.
 * The library exists so that loading it succeeds.
 */
