// Stand-in for the QQ sign-in SDK (not served): the sign-in result listener.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
