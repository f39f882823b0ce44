/*
 * Declares a single int constant, _all, equal to zero, and nothing else.
 */
package com.mivotra.newapp;

public class BR {
  public static final int _all = 0;
}
