package app.tasks;

import java.io.File;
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

    /** The device stored under id, or null; an unreadable store counts as empty. */
    public synchronized Device find(String id) {
        JSONObject root;
        try {
            String raw = reader.read();
            root = new JSONObject(raw == null ? "{}" : raw);
        } catch (JSONException e) {
            root = new JSONObject();
        }
        return (Device) new Dispatcher(13, root).g(id);
    }

    /** Appends {ev, ...details, at} to the log, keeping the last 200 events. */
    public synchronized void log(String ev, Map details) throws JSONException {
        JSONArray events;
        try {
            String raw = reader.read();
            events = new JSONArray(raw == null ? "[]" : raw);
        } catch (JSONException e) {
            events = new JSONArray();
        }
        events.put(new JSONObject(details).put("ev", ev).put("at", System.currentTimeMillis()));
        while (events.length() > 200) {
            events.remove(0);
        }
        writer.write(events.toString());
    }
}
