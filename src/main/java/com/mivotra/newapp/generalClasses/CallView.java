package com.mivotra.newapp.generalClasses;

/**
 * Callback that receives the adapter position of a tapped list row.
 */
public interface CallView {

    void getViewList(int position);

}
