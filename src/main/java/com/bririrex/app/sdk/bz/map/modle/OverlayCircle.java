/*
 * Handle for a drawn circle: each setter changes the shared option and then runs the redraw
 * callback.
 */
package com.bririrex.app.sdk.bz.map.modle;

/** A circle shown on a map; changing it redraws the map. */
public class OverlayCircle {
    private final OptionCircle option;
    private final Runnable redraw;

    public OverlayCircle(OptionCircle option, Runnable redraw) {
        this.option = option;
        this.redraw = redraw;
    }

    public OptionCircle getOption() {
        return option;
    }

    public void setRadius(int radius) {
        option.radius = radius;
        // Redraws after every change, so setting the radius and then the centre redraws twice.
        redraw.run();
    }

    public void setCenter(VLatLng center) {
        option.center = center;
        redraw.run();
    }
}
