/*
 * Runnable that stops playing by passing false to setPlaying on the gallery's playback control;
 * null callbacks or a null control make it a no-op.
 */
package com.garlatro.gallery;

class PlaybackPauseRunnable implements Runnable {

    final GalleryManager gallery;

    PlaybackPauseRunnable(GalleryManager gallery){
        this.gallery = gallery;
    }

    @Override
    public void run() {
        if(gallery.callbacks != null && gallery.callbacks.getPlaybackControl() != null) {
            gallery.callbacks.getPlaybackControl().setPlaying(false);
        }
    }
}
