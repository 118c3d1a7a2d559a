/*
 * Works out a down-sampling factor from an image's width and height. Each odd side is first
 * rounded up to even. A branch is then chosen by the ratio of the short side to the long side and
 * by the length of the long side.
 */
package com.lorrero.dascom.lib_base.utils

class BitmapCompute {
    companion object {
        fun computeSize(srcWidth: Int, srcHeight: Int): Int {
            var widthInput = srcWidth
            var heightInput = srcHeight
            if (widthInput % 2 == 1) {
                widthInput++
            }
            if (heightInput % 2 == 1) {
                heightInput++
            }
            val maxSide = Math.max(widthInput, heightInput)/*长边*/
            val minSide = Math.min(widthInput, heightInput)/*短边*/
            val scale = minSide.toFloat() / maxSide
            // For example, 3000x4000 has a ratio of 0.75 and a long side below 4990, so it gives
            // 2. 1080x1920 has a ratio of exactly 9/16 and goes to the next branch: 1920/1280 = 1.
            if (scale <= 1 && scale > 9.0 / 16.0) {
                if (maxSide < 1664) {
                    return 1
                } else if (maxSide < 4990) {
                    return 2
                } else if (maxSide > 4990 && maxSide < 10240) {
                    return 4
                } else {
                    val i = maxSide / 1280
                    return if (i == 0) 1 else i
                }
            } else if (scale <= 9.0 / 16.0 && scale > 0.5) {
                val i = maxSide / 1280
                return if (i == 0) 1 else i
            } else {
                // For ratios of 0.5 or less, the long side is divided by 1280/ratio and rounded
                // up. For 1000x3000 the ratio is 1/3, so 3000/3840 rounds up to 1.
                return Math.ceil(maxSide.toDouble() / (1280.0 / scale)).toInt()
            }
        }
    }
}
