/*
 * Single-method contract through which callers push playback progress into sport views.
 */
package com.bririrex.app.ui.handlerview.ddsport;

public interface ISportView {
    void updateFrame(long currentFrame);
}
