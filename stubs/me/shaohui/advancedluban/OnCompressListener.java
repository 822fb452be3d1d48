// Stand-in for the Advanced Luban library (me.shaohui.advancedluban), written from the project's calls:
// told when compressing one image starts, and given the compressed file or the error.
package me.shaohui.advancedluban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
