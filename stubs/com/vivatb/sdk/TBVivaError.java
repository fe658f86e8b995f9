// Stand-in of the ad SDK (com.vivatb.sdk), which can't be had here: an error that a load or a show reports.
package com.vivatb.sdk;

public class TBVivaError {
    private final int errorCode;
    private final String message;

    public TBVivaError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return "TBVivaError{errorCode=" + errorCode + ", message=" + message + "}";
    }
}
