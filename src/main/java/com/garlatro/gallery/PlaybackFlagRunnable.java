/*
 * Runnable that passes the flag given at construction to setPlaying on the gallery's playback
 * control, and does nothing when the callbacks or the control is null.
 */
package com.garlatro.gallery;

class PlaybackFlagRunnable implements Runnable{

    final GalleryManager gallery;
    final boolean enabled;

    PlaybackFlagRunnable(GalleryManager gallery, boolean enabled){
        this.gallery = gallery;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        if(gallery.callbacks != null && gallery.callbacks.getPlaybackControl() != null) {
            gallery.callbacks.getPlaybackControl().setPlaying(enabled);
        }
    }
}
