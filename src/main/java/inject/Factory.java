package inject;

import providers.Provider;

/** A provider that makes its value on each get. */
public interface Factory extends Provider {
}
