/*
 * Part of the backend stand-in (see BackendServer): the endpoint classes of every part. Each part
 * writes one class named here (package com.lorrero.dascom.backend, implementing Endpoints, with a
 * public no-argument constructor); a name whose class is not written yet is skipped.
 */
package com.lorrero.dascom.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Parts {
    private static final String[] NAMES = {
            "AccountEndpoints",
            "LoginEndpoints",
            "HealthEndpoints",
            "ShopEndpoints",
            "DeviceEndpoints",
            "CompeteEndpoints",
            "CompeteEventEndpoints",
            "CommunityEndpoints",
            "MineEndpoints",
            "TrainEndpoints",
            "SdkEndpoints",
            "OldGenerationEndpoints",
    };

    public static final List<Endpoints> ALL = load();

    private static List<Endpoints> load() {
        List<Endpoints> parts = new ArrayList<>();
        for (String name : NAMES) {
            try {
                parts.add((Endpoints) Class.forName(Parts.class.getPackage().getName() + "." + name)
                        .getDeclaredConstructor().newInstance());
            } catch (ClassNotFoundException notWrittenYet) {
                // that part adds no endpoints yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name, e);
            }
        }
        return Collections.unmodifiableList(parts);
    }

    private Parts() {
    }
}
