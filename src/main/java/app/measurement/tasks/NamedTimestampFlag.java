/*
 * Immutable value of a name, a timestamp and an enabled flag. The constructor takes timestamp
 * before enabled.
 */
package app.measurement.tasks;

public final class NamedTimestampFlag {

    public final String name;
    public final boolean enabled;
    public final long timestamp;

    public NamedTimestampFlag(String name, long timestamp, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }
}
