// Stand-in for the UpdatePlugin library (org.lzh.framework.updatepluginlib), written from the project's
// calls: whether to ask before downloading, to show the download's progress, and to install at once.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public interface UpdateStrategy {
    boolean isShowUpdateDialog(Update update);

    boolean isAutoInstall();

    boolean isShowDownloadDialog();
}
