/*
 * Holds one constant, _all, with the value 0.
 */
package com.taltelin.mobile;

public class BR {
  public static final int _all = 0;
}
