// Stand-in for the Album library (com.yanzhenjie.album), written from the project's calls: receives what
// the picker or the camera returns.
package com.yanzhenjie.album;

public interface Action<T> {
    void onAction(T result);
}
