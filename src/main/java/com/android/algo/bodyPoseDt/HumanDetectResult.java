/*
 * Holds detected boxes as a BodyBound list that starts empty.
 */
package com.android.algo.bodyPoseDt;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class HumanDetectResult {
    public List<BodyBound> bodyBounds = new ArrayList<>();
}
