/*
 * A client whose service is the given ServiceProxy.
 */
package service;

import client.BaseClient;

public class ServiceClient extends BaseClient {
    public ServiceClient(ServiceProxy service) {
        super(service);
    }
}
