package com.dortano.multicriteriasdk.msg;

/** Wraps an SN command for the meters that take it in an envelope (see SN_ReceiveProtobufLib), as type 0x03. */
public class SN_ReportProtoBufLib {
    static final int TYPE_COMMAND = 0x03;

    public static byte[] pushDataToMC(byte[] data) {
        return SN_ReceiveProtobufLib.envelope(TYPE_COMMAND, data);
    }
}
