package com.torvovio.app.api;

/**
 * An error with a code: a server code such as "BASE.007", or a local one ("1001" to "1005").
 * Unchecked, so the response converter can throw it straight to onError.
 */
public class BaseException extends RuntimeException {

    private final String errorMsg;
    private final String errorCode;

    public BaseException(String errorMsg, Throwable cause, String errorCode) {
        super(errorMsg, cause);
        this.errorMsg = errorMsg;
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
