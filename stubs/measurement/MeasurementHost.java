package measurement;

/** Stand-in for Play services' measurement host: its log. */
public class MeasurementHost {
    public MeasurementLog log;

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
