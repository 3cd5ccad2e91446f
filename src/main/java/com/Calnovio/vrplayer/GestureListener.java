/*
 * Turns touch gestures on the player into renderer and UI changes: scroll distances go straight to
 * the renderer's drag, and a single tap toggles the controls card together with the system bars.
 */
package com.Calnovio.vrplayer;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A drag turns the view; a tap shows or hides the controls with the system UI.
 */
class GestureListener extends GestureDetector.SimpleOnGestureListener {

    final VrPlayerActivity activity;

    GestureListener(VrPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onScroll(MotionEvent first, MotionEvent current, float distanceX, float distanceY) {
        activity.glView.renderer.drag(distanceX, distanceY);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        // The card's visibility is the only state kept, so the controls and the system UI always
        // switch together.
        if (activity.controlsCard.getVisibility() == View.VISIBLE) {
            activity.controlsCard.setVisibility(View.GONE);
            activity.hideSystemUi();
        } else {
            activity.controlsCard.setVisibility(View.VISIBLE);
            activity.showSystemUi();
        }
        return true;
    }
}
