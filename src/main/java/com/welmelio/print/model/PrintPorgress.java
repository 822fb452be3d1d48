/*
 * Pairs a count with a float progress value in a Serializable holder; neither the setters nor the
 * constructors check ranges, so whatever scale the caller uses passes through unchanged.
 */
package com.welmelio.print.model;

import java.io.Serializable;

public class PrintPorgress implements Serializable {
    public int count;
    public float progress;

    public PrintPorgress() {
    }

    public PrintPorgress(int count, float progress) {
        this.count = count;
        this.progress = progress;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public String toString() {
        return "PrintPorgress{" +
                "count=" + count +
                ", progress=" + progress +
                '}';
    }
}
