/*
 * Binds an implementer to a view of type V through attachView.
 */
package com.qualetro.home.bleset.scan;

public interface MainView<V> {
    void attachView(V v);
}
