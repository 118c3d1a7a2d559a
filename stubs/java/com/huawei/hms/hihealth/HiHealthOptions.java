// Stand-in for Huawei Health Kit (HMS), which the registry does not serve:
// the Health Kit rights a sign-in asks for.
package com.huawei.hms.hihealth;

import com.huawei.hms.hihealth.data.DataType;

import java.util.LinkedHashMap;
import java.util.Map;

public class HiHealthOptions {
    public static final int ACCESS_READ = 0;

    private final Map<DataType, Integer> access;

    private HiHealthOptions(Map<DataType, Integer> access) {
        this.access = access;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Map<DataType, Integer> access = new LinkedHashMap<>();

        public Builder addDataType(DataType dataType, int accessType) {
            access.put(dataType, accessType);
            return this;
        }

        public HiHealthOptions build() {
            return new HiHealthOptions(access);
        }
    }
}
