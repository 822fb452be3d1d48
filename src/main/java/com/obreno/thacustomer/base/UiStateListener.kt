/*
 * Contract for reacting to UI state changes delivered as a LiveData of states.
 */
package com.obreno.thacustomer.base

import androidx.lifecycle.LiveData

interface UiStateListener<STATE : UiState?> {
    fun onReady()
    fun onLoading()
    fun onNormal()
    fun subscribeUi()
    fun _subscribeUi(stateLiveData: LiveData<STATE>)
}
