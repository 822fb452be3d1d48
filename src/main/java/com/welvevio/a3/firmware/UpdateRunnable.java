/*
 * Runs FirmwareUpdater.doUpdate for its owner, so startUpdate can move the transfer off its
 * calling thread.
 */
package com.welvevio.a3.firmware;

import com.welvevio.a3.MyRunnable;

public class UpdateRunnable extends MyRunnable {
    public final FirmwareUpdater owner;

    public UpdateRunnable(FirmwareUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        FirmwareUpdater.doUpdate(this.owner);
    }
}
