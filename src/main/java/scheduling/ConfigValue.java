package scheduling;

import java.util.Set;

/** How work of one priority is scheduled: its delay, its longest delay and its conditions. */
public final class ConfigValue {
    public final long delta;
    public final long maxDelay;
    public final Set flags;

    public ConfigValue(long delta, long maxDelay, Set flags) {
        this.delta = delta;
        this.maxDelay = maxDelay;
        this.flags = flags;
    }
}
