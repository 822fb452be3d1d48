package com.obreno.thacustomer.ui.activity

import android.graphics.drawable.AnimationDrawable
import kotlin.jvm.internal.Ref

class BatchAddressParsingActivityShowLoadingRunnable(
	private val animation: Ref.ObjectRef<AnimationDrawable>
) : Runnable {
	/**
	 * The reference is read when run, not when built. If it is still empty, nothing starts.
	 */
	override fun run() {
		if (animation.element != null) {
				try {
					animation.element!!.start()
				} catch (e: OutOfMemoryError) {
					// the loading animation is skipped when it cannot be started
				}
			}
	}
}
