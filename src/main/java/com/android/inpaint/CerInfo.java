package com.android.inpaint;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import le.b_2;

/**
 * Kept from shrinking so the annotated field names stay intact; sha1 starts as an empty list.
 */
@Keep
public class CerInfo {

    @b_2("packageName")
    public String packageName;

    @b_2("sign")
    public String sign;

    @b_2("sha1")
    public List<String> sha1 = new ArrayList<>();
}
