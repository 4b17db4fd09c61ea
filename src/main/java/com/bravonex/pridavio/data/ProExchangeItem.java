/*
 * Holds one public country code string for a redeem-code item.
 */
package com.bravonex.pridavio.data;

/**
 * 兑换码 class
 */

public class ProExchangeItem {

    public String mContruyCode;


}
