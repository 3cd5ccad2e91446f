/*
 * Checks DefaultGallery's listing order, its comparator and its dispatch, recording in calls every
 * call the gallery makes on its callbacks. Each test gets two folders of empty files. Listings,
 * playback commands and messages reach the callbacks only when the main looper runs, so the tests
 * idle before asserting.
 */
package com.garlatro.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DefaultGalleryTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    final List<String> calls = new ArrayList<>();
    final DefaultGallery gallery = new DefaultGallery();
    File trips;
    File pinned;
    boolean withControl = true;

    final GalleryCallbacks callbacks = new GalleryCallbacks() {
        @Override
        public PlaybackControl getPlaybackControl() {
            // withControl lets a test make the gallery find no playback control.
            return !withControl ? null : new PlaybackControl() {
                @Override public void setPlaying(boolean playing) { calls.add(playing ? "play" : "pause"); }
                @Override public void next() { calls.add("next"); }
                @Override public void stop() { calls.add("stop"); }
            };
        }

        @Override
        public MessageDisplay getMessageDisplay() {
            return message -> calls.add("show " + message);
        }

        @Override
        public void onUpdate(List<GalleryItem> items) {
            StringBuilder names = new StringBuilder("items");
            for (GalleryItem item : items)
                names.append(' ').append(item.file.getName());
            calls.add(names.toString());
        }
    };

    @Before
    public void setUp() throws Exception {
        // notes.txt never appears in the listings while a.JPEG does, so the upper-case extension
        // is accepted.
        trips = temp.newFolder("trips");
        pinned = temp.newFolder("pinned");
        for (String name : new String[]{"d.png", "b.jpg", "notes.txt"})
            new File(trips, name).createNewFile();
        for (String name : new String[]{"c.jpg", "a.JPEG"})
            new File(pinned, name).createNewFile();
        gallery.setCallbacks(callbacks);
        gallery.setFolders(trips, pinned);
        gallery.setPinnedFolder(pinned);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsSortedWithThePinnedFolderLastUntilReleased() {
        gallery.refresh(true);
        idle();
        // Unpinned folders come first and the pinned one last, each sorted by name: b.jpg and
        // d.png from trips, then a.JPEG and c.jpg from pinned.
        assertEquals(List.of("items b.jpg d.png a.JPEG c.jpg"), calls);

        // Pinning trips instead moves its items to the end, even though setFolders listed it
        // first.
        gallery.setPinnedFolder(trips);
        gallery.requestRefresh();
        idle();
        assertEquals("items a.JPEG c.jpg b.jpg d.png", calls.get(1));

        // After release, a refresh request produces no update, so calls stays at two entries.
        gallery.release();
        gallery.requestRefresh();
        idle();
        assertEquals(2, calls.size());
    }

    @Test
    public void pinnedItemsCompareByNameEitherWayRound() {
        ItemComparator comparator = new ItemComparator(gallery.manager);
        GalleryItem a = new GalleryItem(new File(pinned, "a.JPEG"), pinned);
        GalleryItem c = new GalleryItem(new File(pinned, "c.jpg"), pinned);
        // Both orders are checked, so the comparison is consistent for two items from the same
        // pinned folder.
        assertTrue(comparator.compare(a, c) < 0);
        assertTrue(comparator.compare(c, a) > 0);
    }

    @Test
    public void playbackAndMessagesReachTheAppOnTheMainLooper() {
        gallery.play();
        gallery.pause();
        gallery.next();
        gallery.stop();
        gallery.showMessage("hello");
        // Every action is posted to the main looper, so nothing is recorded until it idles; then
        // everything arrives in call order.
        assertEquals(0, calls.size());

        idle();
        assertEquals(Arrays.asList("play", "pause", "next", "stop", "show hello"), calls);

        // Without a control, or without callbacks, nothing happens
        withControl = false;
        gallery.play();
        gallery.setCallbacks(null);
        gallery.stop();
        idle();
        assertEquals(5, calls.size());
    }
}
