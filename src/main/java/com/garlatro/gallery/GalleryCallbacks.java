/*
 * The contract between the gallery and the app: the app supplies the playback and message targets,
 * and it receives each sorted item list.
 */
package com.garlatro.gallery;

import java.util.List;

/**
 * Handed in by the app that shows the gallery. Every call comes on the main thread.
 */
public interface GalleryCallbacks {

    PlaybackControl getPlaybackControl();

    MessageDisplay getMessageDisplay();

    /**
     * The listed items, sorted: by name, the pinned folder's items last.
     */
    void onUpdate(List<GalleryItem> items);

    interface PlaybackControl {
        void setPlaying(boolean playing);

        void next();

        void stop();
    }

    interface MessageDisplay {
        void show(String message);
    }
}
