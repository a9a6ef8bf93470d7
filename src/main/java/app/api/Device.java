package app.api;

/** A paired device: `key` is its "pub" key and `enabled` its "job" flag. */
public final class Device {
    public final String dev;
    public final String key;
    public final String name;
    public final String os;
    public final boolean enabled;
    public final boolean ssh;
    public final long added;
    public final long last;

    public Device(String dev, String key, String name, String os, boolean enabled, boolean ssh, long added, long last) {
        this.dev = dev;
        this.key = key;
        this.name = name;
        this.os = os;
        this.enabled = enabled;
        this.ssh = ssh;
        this.added = added;
        this.last = last;
    }
}
