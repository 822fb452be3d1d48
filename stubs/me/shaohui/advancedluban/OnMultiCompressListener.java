// Stand-in for the Advanced Luban library (me.shaohui.advancedluban), written from the project's calls:
// told when compressing several images starts, and given the compressed files (in order) or the error.
package me.shaohui.advancedluban;

import java.io.File;
import java.util.List;

public interface OnMultiCompressListener {
    void onStart();

    void onSuccess(List<File> fileList);

    void onError(Throwable e);
}
