/*
 * Static conversions between ints, hex strings, binary strings, BCD, character codes and byte
 * arrays, with no shared state, so each method stands alone. Hex text is uppercase from
 * algorismToHEXString but lowercase from bytesToHexString and toHexString.
 */
package drarebex.blelib.utils;

import java.io.UnsupportedEncodingException;

public class ByteUtils {
    public ByteUtils() {
    }

    /**
     * Pads odd-length hex to whole bytes: 255 gives "FF", and 10 gives "A", then "0A". A negative
     * input gives eight two's-complement digits, e.g. -1 gives "FFFFFFFF".
     */
    public static String algorismToHEXString(int algorism) {
        String result = "";
        result = Integer.toHexString(algorism);
        if(result.length() % 2 == 1) {
            result = "0" + result;
        }

        result = result.toUpperCase();
        return result;
    }

    public static int hexStringToAlgorism(String hex) {
        hex = hex.toUpperCase();
        int max = hex.length();
        int result = 0;

        // Reads digits right to left, weighting each by 16 to the power of its distance from the
        // end: "1F" gives 15 * 1 + 1 * 16 = 31. Letters map as c - 55, so A-F (after upper-casing)
        // give 10-15.
        for(int i = max; i > 0; --i) {
            char c = hex.charAt(i - 1);
            int algorism;
            if(c >= 48 && c <= 57) {
                algorism = c - 48;
            } else {
                algorism = c - 55;
            }

            result = (int)((double)result + Math.pow(16.0D, (double)(max - i)) * (double)algorism);
        }

        return result;
    }

    /**
     * Decodes two characters per byte, high nibble first: "1a2B" becomes {0x1A, 0x2B}. An odd
     * trailing character is dropped by the integer division, and null or empty input returns null.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if(hexString != null && !hexString.equals("")) {
            hexString = hexString.toUpperCase();
            int length = hexString.length() / 2;
            char[] hexChars = hexString.toCharArray();
            byte[] d = new byte[length];

            for(int i = 0; i < length; ++i) {
                int pos = i * 2;
                d[i] = (byte)(charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
            }

            return d;
        } else {
            return null;
        }
    }

    /**
     * Returns the index of c in the uppercase digit table, so a lowercase letter gives -1;
     * hexStringToBytes upper-cases first for this reason.
     */
    public static byte charToByte(char c) {
        return (byte)"0123456789ABCDEF".indexOf(c);
    }

    /**
     * Copies each UTF-16 char value into an int array; null or empty input returns null rather
     * than an empty array.
     */
    public static int[] string2ASCII(String s) {
        if(s != null && !"".equals(s)) {
            char[] chars = s.toCharArray();
            int[] asciiArray = new int[chars.length];

            for(int i = 0; i < chars.length; ++i) {
                asciiArray[i] = chars[i];
            }

            return asciiArray;
        } else {
            return null;
        }
    }

    public static int binaryToAlgorism(String binary) {
        int max = binary.length();
        int result = 0;

        // Same right-to-left weighting as hexStringToAlgorism with base 2: "101" gives 1 + 0 + 4 =
        // 5. Each character contributes c - 48.
        for(int i = max; i > 0; --i) {
            char c = binary.charAt(i - 1);
            int algorism = c - 48;
            result = (int)((double)result + Math.pow(2.0D, (double)(max - i)) * (double)algorism);
        }

        return result;
    }

    /**
     * UTF-8 is a charset every Java platform supports, so the null branch only satisfies the
     * checked exception.
     */
    public static byte[] hz2utf(String stringPack) {
        try {
            return stringPack.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * Treats null as empty and returns null, not an empty array, when both inputs are null or
     * empty.
     */
    public static byte[] arraycat(byte[] buf1, byte[] buf2) {
        int len1 = buf1 != null?buf1.length:0;
        int len2 = buf2 != null?buf2.length:0;
        int newLen = len1 + len2;
        byte[] buf3 = newLen > 0?new byte[newLen]:null;
        if(len1 > 0) {
            System.arraycopy(buf1, 0, buf3, 0, len1);
        }

        if(len2 > 0) {
            System.arraycopy(buf2, 0, buf3, len1, len2);
        }

        return buf3;
    }

    /**
     * Masking with 255 turns negative bytes into 0-255, and values below 0x10 get a leading zero:
     * {0x0A, 0xFF} gives "0aff". Returns null for null or empty input.
     */
    public static String bytesToHexString(byte[] toByte) {
        StringBuilder hex = new StringBuilder("");
        if(toByte != null && toByte.length > 0) {
            for(int i = 0; i < toByte.length; ++i) {
                String hexStr = Integer.toHexString(toByte[i] & 255);
                if(hexStr.length() < 2) {
                    hex.append(0);
                }

                hex.append(hexStr);
            }

            return hex.toString();
        } else {
            return null;
        }
    }

    /**
     * Single-byte form of bytesToHexString: (byte) -1 gives "ff", 5 gives "05".
     */
    public static String toHexString(byte b) {
        String result = Integer.toHexString(b & 255);
        if(result.length() == 1) {
            result = '0' + result;
        }

        return result;
    }

    /**
     * Sums the values of consecutive two-digit hex pairs: "0A0B" gives 10 + 11 = 21. The length
     * must be even, or substring throws.
     */
    public static int getHexValue(String s) {
        int result = 0;

        for(int i = 0; i < s.length(); i += 2) {
            result += Integer.valueOf(s.substring(i, i + 2), 16).intValue();
        }

        return result;
    }

    /**
     * Writes each byte as its two nibbles in decimal, high first, then drops one leading "0":
     * {0x01, 0x23} gives "0123", then "123". A nibble above 9 prints as two digits.
     */
    public static String bcd2Str(byte[] bytes) {
        StringBuffer temp = new StringBuffer(bytes.length * 2);

        for(int i = 0; i < bytes.length; ++i) {
            temp.append((byte)((bytes[i] & 240) >>> 4));
            temp.append((byte)(bytes[i] & 15));
        }

        return temp.toString().startsWith("0")?temp.toString().substring(1):temp.toString();
    }

    /**
     * Left-pads odd input with "0", then packs each character pair into a byte: "123" becomes
     * "0123", then {0x01, 0x23}. Both a-z and A-Z count up from 10, so a-f and A-F give 10-15.
     */
    public static byte[] str2Bcd(String asc) {
        int len = asc.length();
        if(len % 2 != 0) {
            asc = "0" + asc;
            len = asc.length();
        }

        byte[] bbt = new byte[len];
        byte[] bt;
        // An empty string gives len 0, so both branches produce an empty result.
        if(len >= 2) {
            bt = new byte[len / 2];
        } else {
            bt = new byte[len];
        }

        byte[] abt = asc.getBytes();

        int j;
        for(int i = 0; i < asc.length() / 2; ++i) {
            j = i * 2;
            int k = abt[j];
            byte temp;
            if(k >= 48 && k <= 57) {
                temp = (byte)(k - 48);
            } else if(k >= 97 && k <= 122) {
                temp = (byte)(k - 97 + 10);
            } else {
                temp = (byte)(k - 65 + 10);
            }

            k = abt[j + 1];
            byte temp1;
            if(k >= 48 && k <= 57) {
                temp1 = (byte)(k - 48);
            } else if(k >= 97 && k <= 122) {
                temp1 = (byte)(k - 97 + 10);
            } else {
                temp1 = (byte)(k - 65 + 10);
            }

            bt[i] = (byte)((temp << 4) + temp1);
        }

        return bt;
    }
}
