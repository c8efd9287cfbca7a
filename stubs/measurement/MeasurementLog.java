package measurement;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play services' measurement log: its error channel keeps what was logged. */
public class MeasurementLog {
    public final Channel errors = new Channel();

    public static final class Channel {
        public final List<String> entries = new ArrayList<>();

        public void log(String code, String message) {
            entries.add(code + ": " + message);
        }
    }
}
