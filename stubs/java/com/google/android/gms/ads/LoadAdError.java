package com.google.android.gms.ads;

/** Stands in for Google Mobile Ads' LoadAdError: a code and a message. */
public final class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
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
