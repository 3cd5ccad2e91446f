/*
 * Public entry point that copies settings into the manager's config and hands every command to the
 * manager, which carries it out or posts it to the main thread.
 */
package com.garlatro.gallery;

import java.io.File;
import java.util.Arrays;

/**
 * The public face of the gallery.
 */
public class BaseGallery {

    /**
     * One manager per gallery, created with it; the manager's Handler is bound to the main looper.
     */
    final GalleryManager manager = new GalleryManager();

    public void setCallbacks(GalleryCallbacks callbacks){
        manager.callbacks = callbacks;
    }

    public void setFolders(File... folders){
        // The list is replaced, not extended, so calling with no folders empties it.
        manager.config.folders.clear();
        manager.config.folders.addAll(Arrays.asList(folders));
    }

    /**
     * Must be one of the File objects given to setFolders: folders are compared by reference.
     */
    public void setPinnedFolder(File folder){
        manager.config.pinnedFolder = folder;
    }

    public void refresh(boolean reload){
        // With reload false, the current list is reused unless none has been built yet.
        manager.refresh(reload);
    }

    public void requestRefresh(){
        manager.requestRefresh();
    }

    public void play(){
        manager.play();
    }

    public void pause(){
        manager.pause();
    }

    public void next(){
        manager.next();
    }

    public void stop(){
        manager.stop();
    }

    public void showMessage(String message){
        manager.showMessage(message);
    }

    public void release(){
        manager.release();
    }
}
