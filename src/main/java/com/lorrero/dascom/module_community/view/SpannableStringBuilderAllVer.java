/*
 * Extends SpannableStringBuilder so both append overloads return this subclass for chaining and
 * skip null text instead of failing. Every append that carries a span is also coloured with one
 * fixed foreground colour, on top of the caller's span.
 */
package com.lorrero.dascom.module_community.view;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

public class SpannableStringBuilderAllVer extends SpannableStringBuilder {

	public SpannableStringBuilderAllVer() {
		super("");
	}
	public SpannableStringBuilderAllVer(CharSequence text) {
		super(text, 0, text.length());
	}
	public SpannableStringBuilderAllVer(CharSequence text, int start, int end) {
		super(text, start, end);
	}

	@Override
	public SpannableStringBuilderAllVer append(CharSequence text) {
		if (text == null) {
			return this;
        }
        int start = length();
        return (SpannableStringBuilderAllVer) replace(start, start, text, 0, text.length());
	}

	@Override
	public SpannableStringBuilderAllVer append(CharSequence text, Object what, int flags) {
		if (text == null) {
			return this;
        }
		int start = length();
        this.append(text);
        this.setSpan(what, start, length(), flags);
		// The colour span covers exactly the range just appended, from the old length to the new
		// one, and uses the caller's flags.
		this.setSpan(new ForegroundColorSpan(Color.parseColor("#576B95")), start, length(),flags);
		return this;
	}

}
