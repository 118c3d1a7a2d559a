/*
 * Part of the backend stand-in (see BackendServer): one class per part of the app registers the
 * endpoints its jobs call. Add the class to Parts.ALL.
 */
package com.lorrero.dascom.backend;

public interface Endpoints {
    void register(Routes routes, Store store);
}
