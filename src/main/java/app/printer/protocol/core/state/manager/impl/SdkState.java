/*
 * A single shared instance holds the mode and enabled flag. The setters only store values, and the
 * fields start at 0 and false until set.
 */
package app.printer.protocol.core.state.manager.impl;

/**
 * The SDK's activation state: the mode it was activated in and whether it is enabled.
 */
public class SdkState {
    private static final SdkState INSTANCE = new SdkState();
    private int mode;
    private boolean enabled;

    public static SdkState getInstance() {
        return INSTANCE;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
