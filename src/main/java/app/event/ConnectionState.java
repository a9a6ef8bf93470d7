package app.event;

/** The paired device a request comes from: its id, its name and the key it presents. */
public final class ConnectionState {
    public final String deviceId;
    public final String deviceName;
    public final String key;

    public ConnectionState(String deviceId, String deviceName, String key) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.key = key;
    }
}
