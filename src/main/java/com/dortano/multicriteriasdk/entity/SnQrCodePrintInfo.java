package com.dortano.multicriteriasdk.entity;

/** A QR code label to print: its title and the text the code carries. */
public class SnQrCodePrintInfo {
    public String mQrCodeTitle;
    public String mQrCodeInfo;

    public SnQrCodePrintInfo(String qrCodeTitle, String qrCodeInfo) {
        this.mQrCodeTitle = qrCodeTitle;
        this.mQrCodeInfo = qrCodeInfo;
    }

    public String getmQrCodeTitle() {
        return mQrCodeTitle;
    }

    public String getmQrCodeInfo() {
        return mQrCodeInfo;
    }
}
