package com.obreno.baselib;

/**
 * A generated class to hold constant values for names used in the <code>&lt;data&gt;</code>
 * tags in layout files.
 */
public class BR {
  /**
   * Binding ids are assigned in name order starting from 0 for _all. com.obreno.thacustomer.BR uses
   * the same numbers.
   */
  public static final int _all = 0;

  public static final int data = 1;

  public static final int flashlight = 2;

  public static final int lisnetner = 3;

  public static final int listener = 4;

  public static final int loginViewModel = 5;

  public static final int mainViewModel = 6;

  public static final int presenter = 7;

  public static final int thailandLoginViewModel = 8;

  public static final int thailandloginViewModel = 9;

  public static final int totalNum = 10;

  public static final int viewModel = 11;
}
