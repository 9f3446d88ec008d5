package com.android.ads.bridge.pangle;

/**
 * Errors the Pangle bridges report on their own, beside the SDK's codes.
 */
public enum PangleError {
    INTERNAL_ERROR(-1, "Internal error"),
    NULL_OBJECT(-2, "Ad object is null");

    private final int code;
    private final String message;

    PangleError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
