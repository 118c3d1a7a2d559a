// Stand-in for Huawei HMS, which the registry does not serve.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
}
