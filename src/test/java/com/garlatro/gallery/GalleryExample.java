/*
 * Shows a host wiring up DefaultGallery. It creates two folders of empty image files, registers
 * callbacks that print, pins one folder, refreshes, plays and shows a message. Output appears only
 * when the main looper idles, after which the gallery is released. Finally it prints every
 * PreferenceKeys getter of a GalleryPreferenceKeys.
 */
package com.garlatro.gallery;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.List;

/**
 * The example (run on demand, see README): the host's part for the gallery library.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryExample {

    @Test
    public void run() throws Exception {
        File root = Files.createTempDirectory("gallery").toFile();
        File holidays = new File(root, "holidays");
        File favourites = new File(root, "favourites");
        holidays.mkdirs();
        favourites.mkdirs();
        for (String name : new String[]{"beach.jpg", "alps.png"})
            new File(holidays, name).createNewFile();
        for (String name : new String[]{"zoo.jpg", "cat.jpg"})
            new File(favourites, name).createNewFile();

        DefaultGallery gallery = new DefaultGallery();
        gallery.setCallbacks(new GalleryCallbacks() {
            @Override
            public PlaybackControl getPlaybackControl() {
                return new PlaybackControl() {
                    @Override public void setPlaying(boolean playing) { System.out.println("playback: playing=" + playing); }
                    @Override public void next() { System.out.println("playback: next"); }
                    @Override public void stop() { System.out.println("playback: stop"); }
                };
            }

            @Override
            public MessageDisplay getMessageDisplay() {
                return message -> System.out.println("message: " + message);
            }

            @Override
            public void onUpdate(List<GalleryItem> items) {
                for (GalleryItem item : items)
                    System.out.println("item: " + item.folder.getName() + "/" + item.file.getName());
            }
        });
        gallery.setFolders(holidays, favourites);
        gallery.setPinnedFolder(favourites);
        // The pinned folder sorts last, so alps.png and beach.jpg from holidays print before
        // cat.jpg and zoo.jpg from favourites.
        gallery.refresh(true);
        gallery.play();
        gallery.showMessage("Slideshow started");
        // The refresh, play and message calls were all posted to the main looper; nothing prints
        // until this idle.
        shadowOf(Looper.getMainLooper()).idle();
        gallery.release();

        PreferenceKeys keys = new GalleryPreferenceKeys(RuntimeEnvironment.getApplication());
        // getMethods on an interface returns its own and inherited interface methods, not
        // Object's, in no fixed order. invoke passes no arguments, so every one of those methods
        // must take none.
        for (Method getter : PreferenceKeys.class.getMethods())
            System.out.println("key: " + getter.getName() + " = " + getter.invoke(keys));
    }
}
