/*
 * Receives the entries a background load produced, once it completes.
 */
package com.dorraro.util;

import com.dorraro.model.Shayari;

import java.util.List;

public interface ILoadListener {
    void onLoadCompleted(List<Shayari> items);
}
