/*
 * Holds the gallery's state and routes every action through a main-thread Handler. refresh builds
 * the item list from the configured folders on the calling thread and then sends message 0 to the
 * handler, and update sorts that list and hands a copy to the app's callbacks. The playback,
 * message and refresh-request methods each post a small Runnable that carries the manager.
 * callbacks must be set before update runs, and the folders must be configured before the first
 * refresh.
 */
package com.garlatro.gallery;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The gallery's engine. The callbacks are called on the main thread.
 */
class GalleryManager {

    GalleryCallbacks callbacks;
    final GalleryConfig config = new GalleryConfig();
    boolean released;
    boolean updateRequested;

    /**
     * Bound to the main looper, so message 0 and every posted Runnable run on the main thread in
     * the order posted, whatever thread made the call.
     */
    final Handler handler = new Handler(Looper.getMainLooper(), new GalleryMessageHandler(this));

    List<GalleryItem> items;

    /**
     * Lists the folders when reload is true or nothing is listed yet, then has the handler update.
     */
    void refresh(boolean reload){
        // The list is built on the caller's thread; a missing or unreadable folder gives null from
        // listFiles and is skipped.
        if(reload || items == null) {
            List<GalleryItem> listed = new ArrayList<>();
            for(File folder : config.folders) {
                File[] files = folder.listFiles();
                for(File file : files == null ? new File[0] : files) {
                    // The match is on the lowercased name: photo.JPEG and a.webp qualify, but a
                    // file named just .png does not, since .+ needs a character before the dot.
                    if(file.isFile() && file.getName().toLowerCase().matches(".+\\.(jpe?g|png|gif|bmp|webp)"))
                        listed.add(new GalleryItem(file, folder));
                }
            }
            // A new list replaces the old one instead of being filled in place.
            items = listed;
        }
        handler.sendEmptyMessage(0);
    }

    void update(GalleryCallbacks callbacks){
        // The shared list is sorted in place each time and a copy is passed on, so the app's list
        // does not change when the manager sorts again.
        Collections.sort(items, new ItemComparator(this));
        updateRequested = false;
        callbacks.onUpdate(new ArrayList<>(items));
    }

    void play(){
        handler.post(new PlaybackFlagRunnable(this, true));
    }

    void pause(){
        handler.post(new PlaybackPauseRunnable(this));
    }

    void next(){
        handler.post(new PlaybackNextRunnable(this));
    }

    void stop(){
        handler.post(new PlaybackStopRunnable(this));
    }

    void showMessage(String message){
        handler.post(new ShowMessageRunnable(this, message));
    }

    void requestRefresh(){
        handler.post(new RefreshRunnable(this));
    }

    void release(){
        released = true;
    }
}
