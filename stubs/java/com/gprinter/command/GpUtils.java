// Stand-in for the Gprinter command jar (vendor jar, not served).
package com.gprinter.command;

public class GpUtils {
}
