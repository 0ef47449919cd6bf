package com.hyphenate.exceptions;

/** Stand-in for Easemob's {@code HyphenateException}: a refused call, with its error code. */
public class HyphenateException extends Exception {

    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
