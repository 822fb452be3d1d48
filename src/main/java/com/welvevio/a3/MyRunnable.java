/*
 * Runnable whose run method does nothing, so posting or running it has no effect.
 */
package com.welvevio.a3;

public class MyRunnable implements Runnable{
    @Override
    public void run() {

    }
}
