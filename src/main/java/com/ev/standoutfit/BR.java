/*
 * Holds the binding variable id table, with one entry: _all as 0.
 */
package com.ev.standoutfit;

public class BR {
  public static final int _all = 0;
}
