package app.idcard.reader;

import android.bluetooth.BluetoothSocket;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Reads an identity card through a card reader on a serial link. readStatus asks the reader for
 * the card on it (request byte 0x01) and reads the answer: a status byte (0 = card read), then
 * name, sex, id number, address and birthday, each as a two-byte length (high byte first) and
 * that many bytes of UTF-16 text.
 */
public class IdCardReader {
    static final int READ_CARD = 0x01;

    private final BluetoothSocket socket;
    private boolean ready;
    private byte[] name = new byte[0];
    private byte[] sex = new byte[0];
    private byte[] idCard = new byte[0];
    private byte[] address = new byte[0];
    private byte[] birthday = new byte[0];

    public IdCardReader(BluetoothSocket socket) {
        this.socket = socket;
    }

    public boolean isConnected() {
        return ready && socket != null && socket.isConnected();
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public int readStatus() throws IOException {
        OutputStream out = socket.getOutputStream();
        out.write(READ_CARD);
        out.flush();
        DataInputStream in = new DataInputStream(socket.getInputStream());
        int status = in.readUnsignedByte();
        if (status != 0) {
            return status;
        }
        name = field(in);
        sex = field(in);
        idCard = field(in);
        address = field(in);
        birthday = field(in);
        return 0;
    }

    private static byte[] field(DataInputStream in) throws IOException {
        byte[] value = new byte[in.readUnsignedShort()];
        in.readFully(value);
        return value;
    }

    public byte[] getNameBytes() {
        return name;
    }

    public byte[] getSexBytes() {
        return sex;
    }

    public byte[] getIdCardBytes() {
        return idCard;
    }

    public byte[] getAddressBytes() {
        return address;
    }

    public byte[] getBirthdayBytes() {
        return birthday;
    }

    public void close() {
        ready = false;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
