package com.jalnelia.base.network.exception;

/**
 * 链式请求中某一步返回非 200 时抛出，带着服务端的 code 和 message 进入 onError。
 * 非受检异常，可以直接在 Rx 的 Function 里抛出。
 */
public class ErrorMessageException extends RuntimeException {

    private final int code;

    public ErrorMessageException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
