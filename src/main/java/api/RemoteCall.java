package api;

import client.Client;

/** A call made on a remote service's client, completing the given task source. */
public interface RemoteCall {
    void accept(Client client, Object completion);
}
