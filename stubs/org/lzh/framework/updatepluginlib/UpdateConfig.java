// Stand-in for the UpdatePlugin library (org.lzh.framework.updatepluginlib), written from the project's
// calls: the one configuration of the update check (what to ask, who asks, how to read and act on it).
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.base.CheckWorker;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.CheckEntity;

public class UpdateConfig {
    private static final UpdateConfig CONFIG = new UpdateConfig();

    CheckEntity checkEntity;
    Class<? extends CheckWorker> checkWorker;
    UpdateStrategy updateStrategy;
    UpdateParser updateParser;

    public static UpdateConfig getConfig() {
        return CONFIG;
    }

    public UpdateConfig setCheckEntity(CheckEntity entity) {
        checkEntity = entity;
        return this;
    }

    public UpdateConfig setCheckWorker(Class<? extends CheckWorker> worker) {
        checkWorker = worker;
        return this;
    }

    public UpdateConfig setUpdateStrategy(UpdateStrategy strategy) {
        updateStrategy = strategy;
        return this;
    }

    public UpdateConfig setUpdateParser(UpdateParser parser) {
        updateParser = parser;
        return this;
    }
}
