// Stand-in for the Spruce animation library's DefaultSort (com.willowtreeapps.spruce).
package com.willowtreeapps.spruce.sort;

/** Staggers children in layout order, each one the given delay after the one before. */
public class DefaultSort {
    private final long interObjectDelay;

    public DefaultSort(long interObjectDelay) {
        this.interObjectDelay = interObjectDelay;
    }

    /** Start delay of the child at the given index. */
    public long getDelay(int index) {
        return index * interObjectDelay;
    }
}
