package app.tasks;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.Device;
import app.event.NodeSettingReader;
import app.event.NodeSettingWriter;
import app.keys.Dispatcher;

/**
 * A JSON store over one file, locked on itself: the paired devices {id: {pub, name, os, job, ssh,
 * added, last}} or the event log [{ev, ..., at}].
 */
public final class SettingsHolder {
    public final NodeSettingReader reader;
    public final NodeSettingWriter writer;

    public SettingsHolder(File file) {
        this.reader = new NodeSettingReader(file);
        this.writer = new NodeSettingWriter(file);
    }

    private JSONObject root() {
        try {
            String raw = reader.read();
            return new JSONObject(raw == null ? "{}" : raw);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** The device stored under id, or null; an unreadable store counts as empty. */
    public synchronized Device find(String id) {
        return (Device) new Dispatcher(13, root()).invoke(id);
    }

    public synchronized List<Device> list() {
        JSONObject root = root();
        List<Device> devices = new ArrayList<>();
        for (Iterator<String> ids = root.keys(); ids.hasNext(); ) {
            Device device = (Device) new Dispatcher(13, root).invoke(ids.next());
            if (device != null) devices.add(device);
        }
        return devices;
    }

    /** Allow sets the device's job flag (an unknown device is left out); otherwise its entry is dropped. */
    public synchronized void allow(String id, boolean allow) {
        JSONObject root = root();
        try {
            if (allow) {
                root.getJSONObject(id).put("job", true);
            } else {
                root.remove(id);
            }
        } catch (JSONException e) {
            return;
        }
        writer.write(root.toString());
    }

    /** The event log; an unreadable log counts as empty. */
    private JSONArray array() {
        try {
            String raw = reader.read();
            return new JSONArray(raw == null ? "[]" : raw);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /** The logged events, oldest first. */
    public synchronized List<JSONObject> events() {
        List<JSONObject> events = new ArrayList<>();
        JSONArray array = array();
        for (int i = 0; i < array.length(); i++) {
            JSONObject event = array.optJSONObject(i);
            if (event == null) break;
            events.add(event);
        }
        return events;
    }

    /** Appends {ev, ...details, at} to the log, keeping the last 200 events. */
    public synchronized void log(String ev, Map details) throws JSONException {
        JSONArray events = array();
        events.put(new JSONObject(details).put("ev", ev).put("at", System.currentTimeMillis()));
        while (events.length() > 200) {
            events.remove(0);
        }
        writer.write(events.toString());
    }
}
