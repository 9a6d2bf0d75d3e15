package com.alteto.zjh.renrenbang.model;

/**
 * Reply to doRegister. On failure the screen shows the text under "message".
 */
public class SuccessRegisterResults extends SimpleInfo {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
