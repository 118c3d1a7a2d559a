// Stand-in for the Gprinter command jar (vendor jar, not served):
// the on/off switch shared with the label commands.
package com.gprinter.command;

public class EscCommand {
    public enum ENABLE {
        OFF,
        ON
    }
}
