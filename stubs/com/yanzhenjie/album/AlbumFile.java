// Stand-in for the Album library (com.yanzhenjie.album), written from the project's calls: one image the
// picker returns (its path, thumbnail path, MIME type and size in bytes).
package com.yanzhenjie.album;

public class AlbumFile {
    private String path;
    private String thumbPath;
    private String mimeType;
    private long size;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbPath() {
        return thumbPath != null ? thumbPath : path;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
