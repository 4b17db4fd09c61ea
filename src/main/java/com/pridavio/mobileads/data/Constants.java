package com.pridavio.mobileads.data;

/**
 * Countries where the GDPR applies (the European Union, the other EEA members and the United
 * Kingdom), as ISO 3166 alpha-2 and alpha-3 codes.
 */
public class Constants {
    public static final String[] EUROPEAN_COUNTRY_ALPHA_2_CODES = {
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
            "IS", "LI", "NO", "GB"};

    public static final String[] EUROPEAN_COUNTRY_ALPHA_3_CODES = {
            "AUT", "BEL", "BGR", "HRV", "CYP", "CZE", "DNK", "EST", "FIN", "FRA", "DEU", "GRC",
            "HUN", "IRL", "ITA", "LVA", "LTU", "LUX", "MLT", "NLD", "POL", "PRT", "ROU", "SVK",
            "SVN", "ESP", "SWE", "ISL", "LIE", "NOR", "GBR"};

    private Constants() {
    }
}
