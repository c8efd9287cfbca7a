/*
 * Logs an event by its id with a Bundle of parameters.
 */
package measurement;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String id, Bundle parameters);
}
