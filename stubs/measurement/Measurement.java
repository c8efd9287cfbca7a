package measurement;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play services' measurement client: events go to a list on the main thread; no network. */
public class Measurement {
    public MeasurementHost host;
    public final List<String> events = new ArrayList<>();
    private final Handler scheduler = new Handler(Looper.getMainLooper());

    public Handler scheduler() {
        return scheduler;
    }

    public void log(String id, Bundle parameters) {
        events.add(id);
    }
}
