/*
 * Keeps one app-wide network connectivity flag in LiveData, starting as connected. Writers post
 * new states with setNetworkState, and screens observe them through their lifecycle.
 * connectivityCheckFailed lets callers stop early: it reports a failure through the callback only
 * when the flag is false.
 */
package com.obreno.thacustomer.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.obreno.thacustomer.App
import com.obreno.thacustomer.R

object AppLiveData {

    private val networkLiveData = MutableLiveData(true)

    fun setNetworkState(isConnected: Boolean) {
        this.networkLiveData.postValue(isConnected)
    }

    fun observeNetwork(lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>) {
        this.networkLiveData.observe(lifecycleOwner, observer)
    }

    fun removeNetworkObserver(observer: Observer<Boolean>) {
        this.networkLiveData.removeObserver(observer)
    }

    /**
     * Returns true and invokes blockFailed with code -2 and a localized message when offline;
     * returns false without calling it otherwise.
     */
    fun connectivityCheckFailed(blockFailed: ((errCode: Int, errMessage: String) -> Unit)?): Boolean {
        if (this.isNetworkConnected())
            return false
        blockFailed?.invoke(-2, App.instance.getString(R.string.canNotGetConnected))
        return true
    }

    fun isNetworkConnected(): Boolean {
        // A null value is read as connected.
        return this.networkLiveData.value ?: true
    }
}
