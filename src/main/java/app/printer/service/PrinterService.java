package app.printer.service;

/** The printer link of the label printer driver. */
public class PrinterService {

    /** Told when the link has moved data: the kind of transfer, its status and the bytes. */
    public interface PrintCallback {
        void onTransfer(int type, int status, byte[] data);
    }
}
