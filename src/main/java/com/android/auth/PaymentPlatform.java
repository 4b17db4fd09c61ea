/*
 * Integer codes for the paymentPlatform field; UNKNOWN is its default.
 */
package com.android.auth;

import androidx.annotation.Keep;

@Keep
public @interface PaymentPlatform {
    int UNKNOWN = -1;
    int GOOGLE = 0;
    int HUAWEI = 1;
    int TORSAVIA = 2;
}
