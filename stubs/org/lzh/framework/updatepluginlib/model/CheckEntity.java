// Stand-in for the UpdatePlugin library (org.lzh.framework.updatepluginlib), written from the project's
// calls: where the version check asks (handed to the CheckWorker).
package org.lzh.framework.updatepluginlib.model;

public class CheckEntity {
    private String url;

    public String getUrl() {
        return url;
    }

    public CheckEntity setUrl(String url) {
        this.url = url;
        return this;
    }
}
