/*
 * Part of the backend stand-in (see BackendServer): one class per part of the app registers the
 * endpoints its jobs call. Name the class in Parts.NAMES (one name per part is already there).
 */
package com.lorrero.dascom.backend;

public interface Endpoints {
    void register(Routes routes, Store store);
}
