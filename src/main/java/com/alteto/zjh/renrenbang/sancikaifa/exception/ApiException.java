package com.alteto.zjh.renrenbang.sancikaifa.exception;

/**
 * A failed IRequest call as handed to DataCall.fail: one of CustomException's codes (parse,
 * network, unknown) and the cause's message.
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
