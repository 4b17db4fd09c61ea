package com.bramerel.process.photographics.data.graphics_item;

import androidx.annotation.Keep;

/**
 * Reported when ContainerItem finds no grid item to edit.
 */
@Keep
public class ContainerItem$EmptyEditingGridItemRecordedException extends RuntimeException {
    public ContainerItem$EmptyEditingGridItemRecordedException(String message) {
        super(message);
    }
}
