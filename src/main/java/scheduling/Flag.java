package scheduling;

/** A condition that scheduled work waits for. */
public enum Flag {
    DEVICE_IDLE
}
