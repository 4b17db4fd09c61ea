package com.alnodex;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import unnamed.h86;

/**
 * All three fields must be non-empty for either loader in CerChecker to accept the file.
 */
@Keep
public class CerInfo {
    @h86("packageName")
    public String packageName;
    @h86("sha1")
    public List<String> sha1 = new ArrayList<>();
    @h86("sign")
    public String sign;
}
