/*
 * Loads a native library when the class is initialized and exposes one static native function. It
 * takes seventeen integers: ten impedances, weight, age, sex, height, gender and two flags. It
 * returns a response holding an integer result and a record of numeric fields.
 */
package solbevio.bias.v331;

public class CSBiasAPI {
    static {
        // Runs once at class initialization; if the library is not on the library path,
        // UnsatisfiedLinkError is thrown and no member can be used.
        System.loadLibrary("solbevio_bias_v331");
    }

    public static class CSBiasDataV331 {
        public double bfp;
        public double bmc;
        public double bmi;
        public double bwp;
        public double lafp;
        public double lamm;
        public double llfp;
        public double llmm;
        public double rafp;
        public double ramm;
        public double rlfp;
        public double rlmm;
        public double slm;
        public double tfp;
        public double tmm;
        public double vfr;
        public double mc;
        public int bmr;
        public int sbc;
        public int ma;
        public double whr;
        public double fc;
        public double sbw;
        public double smm;
        public double wc;
        public double pp;
    }

    public static class CSBiasV331Resp {
        public int result;
        public CSBiasDataV331 data;
    }

    /**
     * All seventeen parameters are plain ints passed straight to native code with no Java-side
     * checks, so callers must keep this exact argument order.
     */
    public static native CSBiasV331Resp cs_bias_v331(int impedance01,int impedance02,int impedance03,int impedance04,
                                                            int impedance05,int impedance06,int impedance07,int impedance08,
                                                            int impedance09,int impedance10,int weight17,int age15,
                                                            int sex15,int height15,int gender30,int proFlag,int athleteFlag);
}
