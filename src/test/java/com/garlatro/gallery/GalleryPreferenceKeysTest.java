/*
 * Checks under Robolectric that GalleryPreferenceKeys gives every PreferenceKeys getter a distinct
 * value and reads the landscape folder transition key from its string resource.
 */
package com.garlatro.gallery;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.garlatro.res.Strings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GalleryPreferenceKeysTest {

    @Test
    public void everyKeyComesFromItsOwnResource() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceKeys keys = new GalleryPreferenceKeys(context);

        // Each key's value is its resource's name, so no two getters may share one
        Set<String> values = new HashSet<>();
        // Every public method of the interface is invoked with no arguments and its result cast to
        // String, so a getter that takes arguments makes invoke throw and fails the test.
        for (Method getter : PreferenceKeys.class.getMethods())
            values.add((String) getter.invoke(keys));
        // Equal sizes mean no two getters returned the same value; five getters sharing one value
        // would leave four in the set.
        assertEquals(PreferenceKeys.class.getMethods().length, values.size());

        assertEquals(context.getString(Strings.draw_image_folder_transition_landscap), keys.getFolderTransitionLandscape());
    }
}
