package com.applovin.mediation;

/** Stands in for AppLovin MAX's MaxError: a code and a message. */
public final class MaxError {
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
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
