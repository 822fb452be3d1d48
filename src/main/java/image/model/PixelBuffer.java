package image.model;

import java.io.Serializable;

/**
 * A background image for the texture filter (MmFilter_Para.pBG1/pBG2): its size and ARGB pixels.
 */
public class PixelBuffer implements Serializable {
    public int width;
    public int height;
    public int[] pixels;
}
