/*
 * Runnable that calls next on the gallery's playback control, and does nothing when either the
 * callbacks or the control is null.
 */
package com.garlatro.gallery;

class PlaybackNextRunnable implements Runnable {

    final GalleryManager gallery;

    PlaybackNextRunnable(GalleryManager gallery){
        this.gallery = gallery;
    }

    @Override
    public void run() {
        if(gallery.callbacks != null && gallery.callbacks.getPlaybackControl() != null) {
            gallery.callbacks.getPlaybackControl().next();
        }
    }
}
