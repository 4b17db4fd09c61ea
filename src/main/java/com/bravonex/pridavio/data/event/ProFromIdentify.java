package com.bravonex.pridavio.data.event;

import java.io.Serializable;

/**
 * Marks where a Pro page was opened from, so the page that opened it can resume its job after a
 * purchase or a close. Kept in a Bundle, hence Serializable.
 */
public interface ProFromIdentify extends Serializable {
}
