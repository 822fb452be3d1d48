/*
 * Runs suspend requests from a main-thread scope, moving the work itself to the IO dispatcher and
 * handing results to success or failure callbacks. Each request sets loadState to Loading, then
 * Succeed or Failed, and calls the optional hooks passed to setLoadingAction. onCleared cancels
 * the scope, ending requests still running.
 */
package com.obreno.baselib

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obreno.baselib.network.LoadState
import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel: ViewModel() {
    //Main-thread CoroutineScope used for requests
    protected val scope = MainScope()
    /**
     * Starts as Loading, so observers see a loading state before any request runs.
     */
    open val loadState = MutableLiveData<LoadState>().apply { value= LoadState.Loading() }

    var showLoading: ((cancelOnTouch:Boolean) -> Unit?)? =null
    var dismissLoading:(() -> Unit?)? =null
    fun setLoadingAction(blockLoading: ((cancelOnTouch:Boolean) -> Unit?)?, blockDismiss:(() -> Unit?)?){
        showLoading = blockLoading
        dismissLoading = blockDismiss
    }


    open fun <T> request(block: suspend CoroutineScope.() -> T, successBlock: (T) -> Unit = {}, failedBlock: (code:Int, msg:String) -> Unit = { _, _: String ->}, cancelOnTouch:Boolean=true) {
        scope.launch {
            //在协程中运行
            loadState.value = LoadState.Loading()
            showLoading?.invoke(cancelOnTouch)
            try {
                //请求体
                val result = withContext(Dispatchers.IO) { block() }
                // An exception thrown by successBlock is caught below and reported as a failure.
                successBlock(result)
                loadState.value = LoadState.Succeed()
                dismissLoading?.invoke()

            } catch (e: Exception) {
                // When this coroutine was cancelled, for example by onCleared, the exception is
                // rethrown and no callback runs.
                if (!isActive) throw e
                e.printStackTrace()
                dismissLoading?.invoke()
                // API errors keep their own code: an errorCode of 401 reaches failedBlock and
                // loadState as 401.
                if (e is NetworkApiException) {
                    val errorMsg = Result.handleException(e,null)
                    failedBlock(e.errorCode, errorMsg)
                    loadState.value = LoadState.Failed(e.errorCode,errorMsg)
                } else {
                    // Any other exception, including a cancellation raised inside block, is reported as code
                    // -99 with an empty message.
                    failedBlock(-99, "")
                    loadState.value = LoadState.Failed()
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }
}
