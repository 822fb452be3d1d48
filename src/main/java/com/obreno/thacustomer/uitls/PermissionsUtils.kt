/*
 * Requests only the permissions that are still missing and routes the answer to one listener. The
 * activity must forward its onRequestPermissionsResult here. The same instance must handle both
 * steps, because it holds the listener.
 */
package com.obreno.thacustomer.uitls

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Asks for runtime permissions and reports the answer to an [IPermissionsResult]. */
class PermissionsUtils {

    interface IPermissionsResult {
        fun onPermissionsSuccess()
        fun onPermissionsFail()
    }

    private val requestCode = 100
    /**
     * Holds only the latest listener. A second checkPermissions before the answer arrives replaces
     * the first.
     */
    private var permissionsResult: IPermissionsResult? = null

    fun checkPermissions(activity: Activity, permissions: Array<String>, result: IPermissionsResult) {
        permissionsResult = result
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        // When everything is already granted, success is reported at once and no system dialog
        // appears.
        if (missing.isEmpty()) result.onPermissionsSuccess()
        else ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
    }

    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Results for other request codes are ignored.
        if (requestCode != this.requestCode) return
        // An empty result array, as when the request is cancelled, counts as failure. So does any
        // single denial.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            permissionsResult?.onPermissionsSuccess()
        } else {
            permissionsResult?.onPermissionsFail()
        }
    }
}
