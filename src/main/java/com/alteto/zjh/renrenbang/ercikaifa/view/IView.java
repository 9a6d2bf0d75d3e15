/*
 * Generic callback: onsuccess delivers a result of type T to a view.
 */
package com.alteto.zjh.renrenbang.ercikaifa.view;

public interface IView<T> {
    void onsuccess(T data);


}
