/*
 * Single-method callback that receives a list position through getSubList.
 */
package com.mivotra.newapp.generalClasses;

public interface SubListTree {
    void getSubList(int position);
}
