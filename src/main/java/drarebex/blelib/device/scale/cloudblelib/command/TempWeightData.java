/*
 * Decodes a type-80 payload: 16-bit kg and lb weights, one hex digit each for division and unit,
 * then a stability byte. The payload needs at least 12 characters.
 */
package drarebex.blelib.device.scale.cloudblelib.command;

public class TempWeightData extends CommandData {
    int kgWeight, lbWeight, unit, division;
    boolean stable;
    TempWeightData(Command.CommandType commandType, String dataCode) {
        super(commandType, dataCode);
    }

    @Override
    void init() {
        kgWeight = Integer.valueOf(substringOf(0, 4), 16);
        lbWeight = Integer.valueOf(substringOf(4, 8), 16);
        // Single hex digits: chars 8–10 of "12" give division 1 and unit 2.
        division = Integer.valueOf(substringOf(8, 9), 16);
        unit = Integer.valueOf(substringOf(9, 10), 16);
        // Case-sensitive, unlike the "FA" checks: only lowercase "aa" marks a stable reading, and
        // any other byte leaves stable false.
        if ("aa".equals(substringOf(10, 12))) {
            stable = true;
        }else {
            stable = false;
        }
    }

    public boolean isStable() {
        return stable;
    }

    public void setStable(boolean stable) {
        this.stable = stable;
    }

    public int getKgWeight() {
        return kgWeight;
    }

    public int getLbWeight() {
        return lbWeight;
    }

    public int getUnit() {
        return unit;
    }

    public int getDivision() {
        return division;
    }

    @Override
    public String toString() {
        return "TempWeightData{" +
                "kgWeight=" + kgWeight +
                ", lbWeight=" + lbWeight +
                ", unit=" + unit +
                ", division=" + division +
                ", stable=" + stable +
                '}';
    }
}
