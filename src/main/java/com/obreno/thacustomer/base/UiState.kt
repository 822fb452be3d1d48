/*
 * Three screen states; BizFragment maps them to onReady, onLoading and onNormal.
 */
package com.obreno.thacustomer.base

sealed class UiState {
    object None : UiState()
    object Loading: UiState()
    object Normal: UiState()
}
