/** Stand-in for the Hyphenate IM SDK's HyphenateException (not served by any registry): a failed chat call. */
package com.hyphenate.exceptions;

/**
 * The error code is dropped here; the SDK class keeps it for getErrorCode().
 */
public class HyphenateException extends Exception {
    public HyphenateException(int errorCode, String description) {
        super(description);
    }
}
