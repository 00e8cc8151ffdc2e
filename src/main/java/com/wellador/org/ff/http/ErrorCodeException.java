/*
 * Pairs a numeric error category with a public message field; getMessage prefers that field over
 * the message taken from the cause.
 */
package com.wellador.org.ff.http;

public class ErrorCodeException extends Exception {
    public int code;
    public String message;

    public ErrorCodeException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public String getMessage() {
        return message != null ? message : super.getMessage();
    }
}
