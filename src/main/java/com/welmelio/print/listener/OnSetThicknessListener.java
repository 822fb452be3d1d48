package com.welmelio.print.listener;

/**
 * Told once whether the print thickness (density) was taken by the printer.
 */
public interface OnSetThicknessListener {
    void onSetThickness(boolean success, String message);
}
