package com.android.algo.portraitmatting;

import androidx.annotation.Keep;

/**
 * Result of Contours.getContoursAndApproxPolyPoints, built by the native side. Nothing in Java
 * reads its contents.
 */
@Keep
public class ContoursApproxPolyPoints {
}
