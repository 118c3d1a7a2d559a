package drarebex.blelib.model;

import java.io.Serializable;

/** Display settings of the band: the unit code and the time mode code. */
public class UnitConfig implements Serializable {
    private final int unit;
    private final int timeMode;

    public UnitConfig(int unit, int timeMode) {
        this.unit = unit;
        this.timeMode = timeMode;
    }

    public int getUnit() {
        return unit;
    }

    public int getTimeMode() {
        return timeMode;
    }
}
