// Stand-in for the Contec ear-thermometer jar (vendor jar, not served).
package cn.com.contec.jar.eartemperture;

public class EarTempertureDataJar {
}
