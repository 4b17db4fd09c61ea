/*
 * Source-only annotation whose two int constants identify tool types; compilation discards the
 * annotation itself.
 */
package com.bravonex.pridavio.data.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ToolsType {
    int Carton = 0xff01;
    int Enhance = 0xff02;
}
