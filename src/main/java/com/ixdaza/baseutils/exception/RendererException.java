/*
 * Checked LogException subtype with only the implicit no-argument constructor.
 */
package com.ixdaza.baseutils.exception;

import com.ixdaza.baseutils.LogException;

public class RendererException
        extends LogException {
}
