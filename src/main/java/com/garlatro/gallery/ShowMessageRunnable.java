/*
 * Runnable that shows the message stored at construction on the gallery's message display, reading
 * the callbacks only when it runs and skipping the call if they or the display are null.
 */
package com.garlatro.gallery;

class ShowMessageRunnable implements Runnable {

    final GalleryManager gallery;
    final String message;

    ShowMessageRunnable(GalleryManager gallery, String message){
        this.gallery = gallery;
        this.message = message;
    }

    @Override
    public void run() {
        if(gallery.callbacks != null && gallery.callbacks.getMessageDisplay() != null) {
            gallery.callbacks.getMessageDisplay().show(message);
        }
    }

}
