/*
 * Formats text typed into an EditText or TextView against a mask where each '#' takes one input
 * character and every other character is a literal that the listener inserts. On each change the
 * text is stripped of literals, reformatted only if it grew, and written back. Writing it back
 * re-enters onTextChanged, and the isUpdating flag turns that pass into bookkeeping that records
 * the new unmasked text. Before and after events always go to the optional callback, and
 * onTextChanged goes to it except on re-entrant passes.
 */
package com.pelleren.libs.utils.mark;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

public class MaskEditTextChangedListener implements TextWatcher {

    private static MaskEditTextChangedListener instance;
    /**
     * Literal characters of the mask, filled once by the constructors; unmask uses them to turn
     * displayed text back into raw input.
     */
    private Set<String> symbolMask = new HashSet<>();
    private String mMask;
    private EditText mEditText;
    private TextView mTextView;


    /**
     * True between this listener's own setText and the re-entrant onTextChanged that it causes;
     * that pass only records old and clears the flag.
     */
    private boolean isUpdating;
    /**
     * Unmasked text as of the last re-entrant pass; comparing lengths with it tells insertion from
     * deletion.
     */
    private String old = "";

    public MaskEditTextChangedListener(String mMask, EditText editText) {
        this.mMask = mMask;
        this.mEditText = editText;
        initSymbolMask();
    }

    public MaskEditTextChangedListener(String mMask, TextView editText) {
        this.mMask = mMask;
        this.mTextView = editText;
        initSymbolMask();
    }

    private CallbackTextWatcher callbackTextWatcher;
    public interface CallbackTextWatcher {
        void onTextChanged(CharSequence s, int start, int before, int count);
        void beforeTextChanged(CharSequence s, int start, int count, int after);
        void afterTextChanged(Editable s);
    }

    public void setOnTextWatcher(CallbackTextWatcher callbackTextWatcher){
        this.callbackTextWatcher = callbackTextWatcher;
    }

    /**
     * Collects the literal symbols of the mask (every character except '#')
     */
    private void initSymbolMask() {
        for (int i = 0; i < mMask.length(); i++) {
            char ch = mMask.charAt(i);
            if (ch != '#')
                symbolMask.add(String.valueOf(ch));
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = unmask(s.toString(), symbolMask);
        String mascara = "";

        if (isUpdating) {
            old = str;
            isUpdating = false;
            return;
        }

        // Only growth is reformatted; on deletion the raw text is kept so a removed literal is not
        // put straight back. With mask "###-###", typing 1, 2, 3 shows "123-"; typing 4 unmasks to
        // "1234", longer than old "123", giving "123-4"; backspace from "123-" unmasks to "123",
        // not longer, so "123" stays.
        if (str.length() > old.length()) {
            mascara = mask(mMask, str);
        }else{
            mascara = s.toString();
        }

        // Set before setText so the pass that setText triggers is recognised and not formatted
        // again.
        isUpdating = true;

        if(mEditText != null){
            mEditText.setText(mascara);
            mEditText.setSelection(mascara.length());
        }else if(mTextView != null){
            mTextView.setText(mascara);
        }

        // Reached only on the outer pass, so the callback gets one onTextChanged per edit.
        if(callbackTextWatcher != null)callbackTextWatcher.onTextChanged(s, start, before, count);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if(callbackTextWatcher != null)callbackTextWatcher.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if(callbackTextWatcher != null)callbackTextWatcher.afterTextChanged(s);
    }

    /**
     * @param str Removes the field mask that is received
     */
    public static String unmask(String str, Set<String> setSymbolMask) {
        // Each literal is wrapped in a character class and removed everywhere, so "123-45" with
        // {"-"} becomes "12345".
        for (String symbolMask : setSymbolMask)
            str = str.replaceAll("[" + symbolMask + "]", "");
        return str;
    }


    public static String maskPhone(String str) {
        return mask("###-###-####", str);
    }

    /**
     * @param mask The mask to be used
     * @param str The string to which the format to apply
     */
    public static String mask(String mask, String str) {

        char[] mascara = mask.toCharArray();
        String ret = "";

        int posCadena = 0;
        try {
            for (char m : mascara) {
                if (m != '#') {
                    ret += m;
                } else {
                    // Once str runs out, charAt throws and the catch keeps what was built,
                    // including literals before the first unfilled '#': mask "###-###-####" with
                    // "1234" gives "123-4", with "123" gives "123-". Input longer than the mask's
                    // '#' count is ignored.
                    ret += str.charAt(posCadena);
                    posCadena++;
                }
            }

        } catch (Exception e) {
            // input shorter than the mask: return what has been formatted so far
        }

        return ret;
    }
}
