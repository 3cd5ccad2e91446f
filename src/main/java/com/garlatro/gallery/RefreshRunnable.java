package com.garlatro.gallery;

/**
 * Runnable that triggers a refresh of the gallery.
 */
class RefreshRunnable implements Runnable{

    final GalleryManager gallery;

    RefreshRunnable(GalleryManager gallery){
        this.gallery = gallery;
    }

    @Override
    public void run() {
        // Always passes false to refresh; no state besides the gallery is carried.
        gallery.refresh(false);
    }
}
