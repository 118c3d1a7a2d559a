/*
 * Shows a running "count/max" label in a TextView and trims text typed beyond maxNumber.
 * beforeTextChanged keeps the text sequence in temp, and afterTextChanged updates the label, then
 * cuts the extra characters before the caret when temp is longer than the limit.
 */
package com.lorrero.dascom.lib_base.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class MaxNumTextWatcher implements TextWatcher {


    private int maxNumber;

    private TextView textView;

    private EditText editText;

    private int selectionStart;

    private int selectionEnd;

    private CharSequence temp;

    /**
     * Placed between the current length and the limit in the label. The three-argument constructor
     * keeps "/".
     */
    private String intervalStr = "/";

    public MaxNumTextWatcher(int maxNumber, TextView textView, EditText editText) {
        this.maxNumber = maxNumber;
        this.textView = textView;
        this.editText = editText;
    }

    public MaxNumTextWatcher(int maxNumber, TextView textView, EditText editText, String intervalStr) {
        this.maxNumber = maxNumber;
        this.textView = textView;
        this.editText = editText;
        this.intervalStr = intervalStr;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        temp = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int number = s.length();
        // Set before any trimming, so it can briefly show a length over the limit, such as
        // "12/10", until the setText below fires the watcher again.
        textView.setText(number + intervalStr + maxNumber);
        selectionStart = editText.getSelectionStart();
        selectionEnd = editText.getSelectionEnd();
        // Example with maxNumber 10: a 12-character text with the caret at 12 gives cutStart 10,
        // and indexes 10 to 11 are deleted. With the caret at 5, cutStart is 3, and indexes 3 to 4
        // are deleted.
        if (temp.length() > maxNumber) {
            // Removes the characters just before the caret that go beyond maxNumber, and puts the
            // caret where they began. Calling setText fires this
            // watcher again, and the counter then shows the cut length.
            int cutStart = Math.max(0, selectionEnd - (s.length() - maxNumber));
            s.delete(cutStart, selectionEnd);
            int tempSelection = cutStart;
            editText.setText(s);
            // The caret goes back to where the cut began. setText would otherwise move it.
            editText.setSelection(tempSelection);
        }
    }
}
