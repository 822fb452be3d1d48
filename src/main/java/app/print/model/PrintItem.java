/*
 * Plain holder that pairs a bitmap with a copy count and a title.
 */
package app.print.model;

import android.graphics.Bitmap;

public class PrintItem {

    private Bitmap image;

    /**
     * Stays 0 until setCopies is called, and no range is enforced on it.
     */
    private int copies;

    private String title;

    public PrintItem(Bitmap image) {
        this.image = image;
    }
    public Bitmap getImage() {
        return image;
    }
    public void setCopies(int copies) {
        this.copies = copies;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getCopies() {
        return copies;
    }
}
