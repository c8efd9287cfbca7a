package scheduling;

import java.util.Map;

import time.Clock;

/** The scheduling of each priority (values maps Priority to ConfigValue) and the clock it runs on. */
public final class SchedulerConfig {
    public final Clock clock;
    public final Map values;

    public SchedulerConfig(Clock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
