package com.bravonex.pridavio.data.itembean.pro;

import java.io.Serializable;

/**
 * A text in one language; lan is a language code such as "en" or "zh-rCN".
 */
public class TranslateBean implements Serializable {
    public String lan;
    public String text;
}
