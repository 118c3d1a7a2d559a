/*
 * Holds string constants that name kinds of scale data: user info, history, time, user query, and
 * final and temporary weight.
 */
package drarebex.blelib.device;

public class BleDataType {
    public final static String SYSUSERINFO = "sysUserInfo";
    public final static String SYSHISTORYDATA = "sysHistoryData";
    public final static String SYSTIME = "sysTime";
    public final static String QUERYUSER = "queryUser";
    public final static String FINALWEIGHT = "finalWeight";
    public final static String TEMPWEIGHT = "tempWeight";
    public final static String OTHERDATA = "otherData";

}
