/*
 * Runnable that runs its FirmwareUpdater's entire transfer on the thread that startUpdate creates.
 */
package com.example.sdk.PrinterUpdate;

import com.welvevio.a3.MyRunnable;

public class UpdateTask
  extends MyRunnable
{
  public final FirmwareUpdater owner;
  
  public UpdateTask(FirmwareUpdater paramFirmwareUpdater)
  {
    this.owner = paramFirmwareUpdater;
  }
  
  @Override
  public void run()
  {
    FirmwareUpdater.completeUpdate(this.owner);
  }
}
