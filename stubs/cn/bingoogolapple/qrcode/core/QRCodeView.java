// Stand-in for the BGAQRCode library (cn.bingoogolapple.qrcode), written from the project's calls: the
// scanner view. The camera is a device, so no preview runs here: the view keeps the camera, spotting and
// flashlight states the screen sets, and a frame (a code, or a bitmap decoded by the subclass) that a
// test hands to onPreviewCode/onPreviewFrame reaches the delegate while the camera is open and spotting
// is on; spotting then stops until startSpot() again. decodeQRCode decodes a picture file.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;
    private boolean showRect;
    private boolean flashlight;

    private final Paint boxPaint = new Paint();

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(4);
        boxPaint.setColor(Color.GREEN);
    }

    /** The scan box, a square in the middle, while startSpotAndShowRect's box is shown. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showRect) return;
        int side = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        canvas.drawRect(left, top, left + side, top + side, boxPaint);
    }

    /** The code in the picture, or null if it holds none. */
    protected abstract String processBitmapData(Bitmap bitmap);

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Only marks the camera open: no camera is opened and no preview runs, unlike the library,
     * which opens the device camera and starts its preview.
     */
    public void startCamera() {
        cameraOpen = true;
    }

    public void stopCamera() {
        spotting = false;
        showRect = false;
        flashlight = false;
        cameraOpen = false;
        invalidate();
    }

    public void startSpot() {
        spotting = true;
    }

    public void startSpotAndShowRect() {
        startSpot();
        showRect = true;
        invalidate();
    }

    public void openFlashlight() {
        // Only records the state, and only after startCamera; no torch is lit, unlike the library,
        // which turns on the camera flash.
        flashlight = cameraOpen;
    }

    public void closeFlashlight() {
        flashlight = false;
    }

    public boolean isFlashlightOn() {
        return flashlight;
    }

    /** A code read from the preview: handed to the delegate if the camera is open and spotting. */
    public void onPreviewCode(String code) {
        if (!cameraOpen || !spotting || code == null) return;
        spotting = false;
        if (delegate != null) delegate.onScanQRCodeSuccess(code);
    }

    /** A preview frame: decoded, and its code (if any) handed on as onPreviewCode does. */
    public void onPreviewFrame(Bitmap frame) {
        if (cameraOpen && spotting) onPreviewCode(processBitmapData(frame));
    }

    /** Decodes the picture file at path; the delegate gets its code, or null if it holds none. */
    public void decodeQRCode(String path) {
        // Decodes on the calling thread and calls the delegate before returning, where the library
        // decodes in a background task and reports later.
        Bitmap bitmap = null;
        if (path != null) {
            try (InputStream in = new FileInputStream(path)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // no picture: no code
            }
        }
        String result = bitmap == null ? null : processBitmapData(bitmap);
        if (delegate != null) delegate.onScanQRCodeSuccess(result);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }
}
