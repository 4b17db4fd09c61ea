/*
 * Marks fields that getSortJson leaves out; runtime retention lets reflection see it.
 */
package com.android.auth;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
@Retention(RetentionPolicy.RUNTIME)
public @interface NoSerialize {

}
