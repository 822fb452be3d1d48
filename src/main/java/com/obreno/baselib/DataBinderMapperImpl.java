/*
 * Answers data binding lookups for this module. Both getDataBinder forms return null and
 * getLayoutId returns 0, so the merged mapper tries other mappers instead. BR ids are turned into
 * names through a SparseArray that is built once, on first use of InnerBrLookup.
 * collectDependencies names the base adapters mapper, so the merged mapper registers it as well.
 */
package com.obreno.baselib;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The mapper of the baselib module. The module has no data-bound layouts of its own, so it binds
 * nothing and knows no layout tag; it answers only the names of its BR ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id that is not in the table gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the one dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The static block fills the table on first access to sKeys, which is the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 12 matches the twelve ids put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.data, "data");
      sKeys.put(BR.flashlight, "flashlight");
      sKeys.put(BR.lisnetner, "lisnetner");
      sKeys.put(BR.listener, "listener");
      sKeys.put(BR.loginViewModel, "loginViewModel");
      sKeys.put(BR.mainViewModel, "mainViewModel");
      sKeys.put(BR.presenter, "presenter");
      sKeys.put(BR.thailandLoginViewModel, "thailandLoginViewModel");
      sKeys.put(BR.thailandloginViewModel, "thailandloginViewModel");
      sKeys.put(BR.totalNum, "totalNum");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }
}
