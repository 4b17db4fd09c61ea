/*
 * Nine int constants, 0 to 8, grouped under an annotation kept only in source, so compiled classes
 * drop it.
 */
package com.bravonex.pridavio.data.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HomeFunctionType {
    int Camera = 0;
    int Effect = 1;
    int Cutout = 2;
    int Normal = 3;
    int Collage = 4;
    int Cartoon = 5;
    int Enhance = 6;
    int Collage_FreeStyle = 7;
    int AiRetouch = 8;
}
