/*
 * Rebuilds a urine analyzer frame from notification chunks and turns it into an SnDataUrit result
 * that is broadcast through SnDeviceReceiver. parseData keeps the partial frame in the buffer
 * field across calls: a chunk starting with 0x02 clears it, every chunk is appended, and only a
 * chunk ending in 0x03 lets parsing go on. The frame's hex text is split into CR LF separated
 * records, and each test value is read as ASCII from fixed byte offsets inside a record. The
 * record count decides where glucose, protein, pH and blood sit, and the last four tests are read
 * only when their record is not blank.
 */
package app.device.urine2;

import android.content.Context;

import app.base.BaseDevice;
import app.base.DeviceCallback;
import app.util.HexUtils;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.SnDataUrit;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.msg.SnDeviceReceiver;

public class UrineDevice extends BaseDevice {

    /**
     * Rebuilt for each complete frame; it holds toDataString of the closing chunk and, just before
     * sending, the parsed urine result.
     */
    public DeviceDetectionData detectionData;
    /**
     * Bytes gathered since the last 0x02 chunk; it is not cleared after a frame is parsed, so it
     * is reset only when the next 0x02 chunk arrives.
     */
    public byte buffer[] = new byte[]{};
    public SnDataUrit urineData;

    public UrineDevice(Context context, SNDevice device) {
        super(context, device);
    }

    @Override
    public void parseData(byte[] data) {

        // 0x02 starts a new frame
        if (data[0] == 0x02) {
            // Starting fresh drops any leftovers of an unfinished frame; data[0] is read without a
            // length check, so a chunk must not be empty.
            buffer = new byte[]{};
        }

        // A chunk that does not start with 0x02 is appended to whatever the buffer already holds.
        buffer = HexUtils.concat(buffer, data);

        // 0x03 ends the frame
        if (data[data.length-1] == 0x03) {
        }else{
            // Not the final chunk yet: the bytes are kept and nothing is sent.
            return;
        }

        detectionData = new DeviceDetectionData();
        detectionData.setData(HexUtils.toDataString(data));

        urineData = new SnDataUrit();

        String dataStr = HexUtils.toHexString(buffer);
        // "0d0a" is CR LF in the hex text, so each element is one record still in hex; the indices
        // below count these records from 0.
        String[] split = dataStr.split("0d0a");
        // Frames with fewer than 20 records, or whose record 2 holds four spaces (hex 20
        // repeated), are dropped without sending anything.
        if(split.length<20||split[2].contains("20202020"))
            return;

        // type is the record count minus 11: 21 or 22 records give 10 or 11, and 25 records give
        // 14; any other count leaves glucose, protein, pH and blood unset.
        int type = split.length - 11;
        // leu
        byte[] ct0 = HexUtils.hexToBytes(split[5]);
        // Two-character results come from bytes 6 and 7 of the record; "+-" becomes "±", and trim
        // removes padding, so "+ " ends up as "+".
        String leu = "" + HexUtils.byteToChar(ct0[6]) + HexUtils.byteToChar(ct0[7]);
        if (leu.equals("+-"))
            leu = "±";
        urineData.setLeu(leu.trim());

        // ket
        byte[] ct1 = HexUtils.hexToBytes(split[6]);
        String ket = "" + HexUtils.byteToChar(ct1[6]) + HexUtils.byteToChar(ct1[7]);
        if (ket.equals("+-"))
            ket = "±";
        urineData.setKet(ket.trim());

        // nit
        byte[] ct2 = HexUtils.hexToBytes(split[7]);
        // Nitrite uses only the single character at byte 6.
        String nit = "" + HexUtils.byteToChar(ct2[6]);
        urineData.setNit(nit.trim());

        // uro
        byte[] ct3 = HexUtils.hexToBytes(split[8]);
        byte[] urodata = new byte[6];
        // Urobilinogen takes six bytes from offset 6; a ">=" prefix is removed and "NORMAL" in any
        // case is reported as "-", so ">=8" becomes "8".
        System.arraycopy(ct3, 6, urodata, 0, urodata.length);
        String uro = HexUtils.bytesToAscii(urodata).trim();
        if(uro.contains(">="))
            uro = uro.replace(">=","");
        if(uro.equalsIgnoreCase("NORMAL"))
            uro = "-";
        urineData.setUro(uro.trim());

        // bil
        byte[] ct4 = HexUtils.hexToBytes(split[9]);
        String bil = "" + HexUtils.byteToChar(ct4[6]) + HexUtils.byteToChar(ct4[7]);
        if (bil.equals("+-"))
            bil = "±";
        urineData.setBil(bil.trim());


        // sg
        byte[] ct5 = HexUtils.hexToBytes(split[12]);
        byte[] sgdata = new byte[5];
        // Specific gravity is five bytes from offset 6 of record 12, the same position for every
        // type.
        System.arraycopy(ct5, 6, sgdata, 0, sgdata.length);
        String sg = HexUtils.bytesToAscii(sgdata);
        urineData.setSg(sg.trim());

        // With 21 or 22 records glucose is record 11, protein 10, blood 13 and pH 14; the
        // 25-record layout swaps each pair (glucose 10, protein 11, pH 13, blood 14).
        if (type == 11 || type == 10) {
            // glu
            byte[] ct6 = HexUtils.hexToBytes(split[11]);
            String glu = "" + HexUtils.byteToChar(ct6[6]) + HexUtils.byteToChar(ct6[7]);
            if (glu.equals("+-"))
                glu = "±";
            urineData.setGlu(glu.trim());

            // pro
            byte[] ct7 = HexUtils.hexToBytes(split[10]);
            String pro = "" + HexUtils.byteToChar(ct7[6]) + HexUtils.byteToChar(ct7[7]);
            if (pro.equals("+-"))
                pro = "±";
            urineData.setPro(pro.trim());

            // ph
            byte[] ct8 = HexUtils.hexToBytes(split[14]);
            byte[] phe = new byte[3];
            // pH is three characters from offset 6, trimmed before it is stored.
            System.arraycopy(ct8, 6, phe, 0, phe.length);
            String ph = HexUtils.bytesToAscii(phe);
            urineData.setPh(ph.trim());

            // bld
            byte[] ct9 = HexUtils.hexToBytes(split[13]);
            String bld = "" + HexUtils.byteToChar(ct9[6]) + HexUtils.byteToChar(ct9[7]);
            if (bld.equals("+-"))
                bld = "±";
            urineData.setBld(bld.trim());
        } else if (type == 14) {
            // glu
            byte[] ct6 = HexUtils.hexToBytes(split[10]);
            String glu = "" + HexUtils.byteToChar(ct6[6]) + HexUtils.byteToChar(ct6[7]);
            if (glu.equals("+-"))
                glu = "±";
            urineData.setGlu(glu.trim());

            // pro
            byte[] ct7 = HexUtils.hexToBytes(split[11]);
            String pro = "" + HexUtils.byteToChar(ct7[6]) + HexUtils.byteToChar(ct7[7]);
            if (pro.equals("+-"))
                pro = "±";
            urineData.setPro(pro.trim());

            // ph
            byte[] ct8 = HexUtils.hexToBytes(split[13]);
            byte[] phe = new byte[3];
            System.arraycopy(ct8, 6, phe, 0, phe.length);
            String ph = HexUtils.bytesToAscii(phe);
            urineData.setPh(ph.trim());

            // bld
            byte[] ct9 = HexUtils.hexToBytes(split[14]);
            String bld = "" + HexUtils.byteToChar(ct9[6]) + HexUtils.byteToChar(ct9[7]);
            if (bld.equals("+-"))
                bld = "±";
            urineData.setBld(bld.trim());
        }

        // A pH read as "6." is completed to "6.0"; the null check covers record counts where
        // neither branch set pH.
        if(urineData.getPh() != null && urineData.getPh().endsWith(".")) {
            urineData.setPh(urineData.getPh() + "0");
        }

        // vc
        byte[] ct10 = HexUtils.hexToBytes(split[15]);

        // Records 15 to 18 are optional: a blank record leaves its value unset instead of being
        // read.
        if (!isEmptyField(ct10)) {
            String vc = "" + HexUtils.byteToChar(ct10[6]) + HexUtils.byteToChar(ct10[7]);
            if (vc.equals("+-"))
                vc = "±";
            urineData.setVc(vc.trim());
        }

        // ma
        byte[] ct11 = HexUtils.hexToBytes(split[16]);
        if (!isEmptyField(ct11)) {

            byte[] mae = new byte[5];
            // The ma value starts at offset 11, while ca and cr below start at offset 9; each is
            // five bytes long.
            System.arraycopy(ct11, 11, mae, 0, mae.length);
            String ma = HexUtils.bytesToAscii(mae);

            urineData.setMa((ma.trim()));
        }

        // ca
        byte[] ct12 = HexUtils.hexToBytes(split[17]);
        if (!isEmptyField(ct12)) {
            byte[] cae = new byte[5];
            System.arraycopy(ct12, 9, cae, 0, cae.length);
            String ca = HexUtils.bytesToAscii(cae);
            urineData.setCa(ca.trim());
        }

        // cr
        byte[] ct13 = HexUtils.hexToBytes(split[18]);
        if (!isEmptyField(ct13)) {
            byte[] cre = new byte[5];
            System.arraycopy(ct13, 9, cre, 0, cre.length);
            String cr = HexUtils.bytesToAscii(cre);
            urineData.setCr(cr.trim());
        }

        detectionData.setSnDataUrit(urineData);
        // Sending happens only after every read above succeeded; a record shorter than an offset
        // read throws, and nothing is sent for that frame.
        SnDeviceReceiver.sendDetectionData(context, device, detectionData);
    }

    // a field is empty when its value starts with two spaces
    public final boolean isEmptyField(byte[] ct10) {
        // Records shorter than 2 bytes count as blank; otherwise the bytes at indexes 1 and 2 are
        // tested for spaces.
        if(ct10.length<2)
            return true;
        return (ct10[1]==' '&&ct10[2]==' ');
    }

    /**
     * Events and commands are ignored; this device only receives frames.
     */
    @Override
    public void onEvent(DeviceCallback callback) {

    }

    @Override
    public void onCommand(Object command) {

    }
}
