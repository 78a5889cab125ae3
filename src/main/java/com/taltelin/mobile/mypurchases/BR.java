/*
 * Assigns an integer id to each bindable name used by this module's data-binding layouts; id 0,
 * `_all`, stands for every property at once.
 */
package com.taltelin.mobile.mypurchases;

public class BR {
  public static final int _all = 0;

  public static final int fulfillmentSummary = 1;

  public static final int header = 2;

  public static final int subheader = 3;

  public static final int subtotal = 4;

  public static final int subtotalTitle = 5;

  public static final int tax = 6;

  public static final int taxTitle = 7;

  public static final int total = 8;

  public static final int totalTitle = 9;

  public static final int viewModel = 10;
}
