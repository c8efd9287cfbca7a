package binding;

import android.content.ServiceConnection;

/** A connection to a bound service. */
public interface Connection extends ServiceConnection {
}
