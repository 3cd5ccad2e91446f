package com.garlatro.gallery;

import android.os.Handler;
import android.os.Message;

/**
 * Handler callback that triggers an update of the gallery unless it has been released.
 */
class GalleryMessageHandler implements Handler.Callback{

    final GalleryManager gallery;

    GalleryMessageHandler(GalleryManager gallery){
        this.gallery = gallery;
    }

    /**
     * Updates the gallery with its callbacks if it has not been released.
     *
     * @param msg A {@link Message Message} object
     *
     * @return True if the update was done
     */
    @Override
    public boolean handleMessage(Message msg) {
        boolean result = false;
        // Nothing happens after release, and the result stays false. It also stays false when
        // update throws, since every Throwable is swallowed.
        try{
            if(!gallery.released) {
                gallery.updateRequested = true;
                gallery.update(gallery.callbacks);
                result = true;
            }
        }catch (Throwable e){
            // errors during the update are ignored
        }
        return result;
    }
}
