/*
 * One app-wide cached thread pool that runs Runnables off the calling thread.
 */
package com.obreno.thacustomer.uitls

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** One shared pool for background work such as reading the address asset. */
class ThreadPoolManager private constructor() {

    /**
     * A cached pool starts new threads as needed and reuses idle ones, with no upper limit on
     * their number.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    fun execute(runnable: Runnable) = executor.execute(runnable)

    companion object {
        // Created eagerly when the companion loads, so get() needs no locking.
        private val instance = ThreadPoolManager()

        @JvmStatic
        fun get(): ThreadPoolManager = instance
    }
}
