package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config, which is not served here. Its "server" is the map below,
 * which only an example or a test fills; a fetch activates a copy of it on the main looper, so
 * it completes after the call returns, as the real fetch does.
 */
public class FirebaseRemoteConfig {
    public static final Map<String, String> server = new HashMap<>();

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null)
            instance = new FirebaseRemoteConfig();
        return instance;
    }

    /**
     * Ignores the settings and returns nothing, where Firebase applies them and returns a Task.
     */
    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    }

    /** Reads a defaults map: entry elements, each with a key and a value element. */
    public void setDefaults(int xmlRes) {
        defaults.clear();
        try (XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(xmlRes)) {
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "key".equals(parser.getName()))
                    key = parser.nextText();
                else if (event == XmlPullParser.START_TAG && "value".equals(parser.getName()))
                    defaults.put(key, parser.nextText());
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Unreadable defaults " + xmlRes, e);
        }
    }

    /** The task's result tells whether the activated values differ from those active before. */
    public Task<Boolean> fetchAndActivate() {
        Task<Boolean> task = new Task<>();
        Map<String, String> fetched = new HashMap<>(server);
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean changed = !active.equals(fetched);
            active.clear();
            active.putAll(fetched);
            task.setResult(changed);
        });
        return task;
    }

    public String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    /**
     * Only "true", in any case, gives true here, where Firebase also reads values such as 1, yes
     * or on as true.
     */
    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
