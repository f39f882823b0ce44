package com.mivotra.newapp.generalClasses;

/**
 * Adds loadMore, which adapters call when their last row gets bound.
 */
public interface CenterItemActionListener extends CallView {

    void loadMore();

}
