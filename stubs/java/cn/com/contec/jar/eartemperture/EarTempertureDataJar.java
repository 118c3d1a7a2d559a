// Stand-in for the Contec ear-thermometer jar (vendor jar, not served): one stored reading.
package cn.com.contec.jar.eartemperture;

public class EarTempertureDataJar {
    /** When the reading was taken, as "yyyy-MM-dd HH:mm:ss". */
    public String m_saveDate;
    /** The temperature in degrees Celsius. */
    public double m_data;

    @Override
    public String toString() {
        return m_saveDate + " " + m_data;
    }
}
