/*
 * Binding adapters let layout XML drive a SwipeRefreshLayout: isRefresh sets the spinner state,
 * and onRefresh runs a no-argument lambda when pulled.
 */
@file:JvmName("BindingSwipeRefreshLayoutKt")

package com.obreno.baselib.ui

import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

@BindingAdapter("isRefresh")
fun SwipeRefreshLayout.isRefresh(isRefresh: Boolean){
    this.isRefreshing = isRefresh
}

@BindingAdapter("onRefresh")
fun SwipeRefreshLayout.onRefresh(action: () -> Unit){
    this.setOnRefreshListener { action() }
}
