/*
 * Part of the backend stand-in (see BackendServer): the endpoint classes of every part.
 */
package com.lorrero.dascom.backend;

import java.util.List;

public final class Parts {
    public static final List<Endpoints> ALL = List.of(
            new AccountEndpoints(),
            new LoginEndpoints(),
            new CompeteEndpoints(),
            new HealthEndpoints(),
            new CommunityEndpoints()
    );

    private Parts() {
    }
}
