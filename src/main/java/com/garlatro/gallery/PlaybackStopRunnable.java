/*
 * Runnable that calls stop on the gallery's playback control, and does nothing when the callbacks
 * or the control is null.
 */
package com.garlatro.gallery;

class PlaybackStopRunnable implements Runnable {

    final GalleryManager gallery;

    PlaybackStopRunnable(GalleryManager gallery){
        this.gallery = gallery;
    }

    @Override
    public void run() {
        if(gallery.callbacks != null && gallery.callbacks.getPlaybackControl() != null) {
            gallery.callbacks.getPlaybackControl().stop();
        }
    }
}
