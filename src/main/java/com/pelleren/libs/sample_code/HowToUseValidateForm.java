/*
 * Fills a ValidateForm with ten rules over eleven EditTexts: field-to-field match, text length
 * against 5 using EQUAL, MORE_THAN or LESS_THAN, and a phone-style regular expression. The form is
 * then checked twice. The first time, validate() returns a result that is logged. The second time,
 * a callback reports a failing field, message and pattern, or success.
 */
package com.pelleren.libs.sample_code;

import android.app.Activity;
import android.widget.EditText;

import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.validate.ValidateForm;
import com.pelleren.libs.utils.validate.Validation;

/*

    *********************************     IMPORTANT     *********************************


    ------------------------------------------------------------------------------------
    VALIDATE_EQ_MT_LT
    ------------------------------------------------------------------------------------

            * if "EQUAL"      => EditText compare with EditText => String length === Integer
            * if "MORE_THAN"  => EditText compare with EditText => String length > Integer
            * if "LESS_THAN"  => EditText compare with EditText => String length < Integer

*/
public class HowToUseValidateForm {
    private void howTo(Activity mActivity) {
        EditText ed1 = new EditText(mActivity);
        EditText ed2 = new EditText(mActivity);
        EditText ed3 = new EditText(mActivity);
        EditText ed4 = new EditText(mActivity);
        EditText ed5 = new EditText(mActivity);
        EditText ed6 = new EditText(mActivity);
        EditText ed7 = new EditText(mActivity);
        EditText subjectInputEditText = new EditText(mActivity);
        EditText messageInputEditText = new EditText(mActivity);
        EditText confirmEmailInputEditText = new EditText(mActivity);
        EditText emailInputEditText = new EditText(mActivity);

        ValidateForm vform = new ValidateForm(mActivity);

        // Both fields hold "Compare", so ed1 matches the confirm field. ed2's "Compare1" against
        // that same field is the mismatch marked error.
        ed1.setText("Compare");
        confirmEmailInputEditText.setText("Compare");

        vform.addValidate(new Validation(ed1, confirmEmailInputEditText, "Compare"));

        ed2.setText("Compare1");

        vform.addValidate(new Validation(ed2, confirmEmailInputEditText, "Not Compare"));    // error


        ed3.setText("Compa");
        // "Compa" is 5 characters and meets EQUAL 5. "Comp" has 4 characters, which is why the
        // next rule is marked error.
        vform.addValidate(new Validation(ed3,ValidateForm.VALIDATE_EQ_MT_LT.EQUAL,5, "NOT EQUAL 5 -> Compa"));


        ed4.setText("Comp");
        vform.addValidate(new Validation(ed4,ValidateForm.VALIDATE_EQ_MT_LT.EQUAL,5, "NOT EQUAL 5 -> Comp"));    // error


        ed5.setText("Comp");
        // "Comp" (4) is not above 5 and is marked error, while "Computer" (8) in the next rule is.
        vform.addValidate(new Validation(ed5,ValidateForm.VALIDATE_EQ_MT_LT.MORE_THAN,5, "PLEASE MORE THAN 5 -> Comp"));    // error


        ed6.setText("Computer");
        vform.addValidate(new Validation(ed6,ValidateForm.VALIDATE_EQ_MT_LT.MORE_THAN,5, "PLEASE MORE THAN 5 -> Computer"));


        ed7.setText("Computer");
        // "Computer" (8) is not below 5 and is marked error, while "Comp" (4) in the next rule is.
        vform.addValidate(new Validation(ed7,ValidateForm.VALIDATE_EQ_MT_LT.LESS_THAN,5, "PLEASE LESS THAN 5 -> Computer"));    // error


        subjectInputEditText.setText("Comp");
        vform.addValidate(new Validation(subjectInputEditText,ValidateForm.VALIDATE_EQ_MT_LT.LESS_THAN,5, "PLEASE LESS THAN 5 -> Comp"));


        messageInputEditText.setText("Comp");
        // "Comp" does not fit the 0, digit, dash, four digits, dash, four digits shape, and
        // "08-1234-5678" below does.
        vform.addValidate(new Validation(messageInputEditText,"([0])[0-9]{1}([-])[0-9]{4}([-])[0-9]{4}", "Not x(0-9)-xxxx-xxxx -> \"Comp\""));    // error


        emailInputEditText.setText("08-1234-5678");
        vform.addValidate(new Validation(emailInputEditText,"([0])[0-9]{1}([-])[0-9]{4}([-])[0-9]{4}", "Not x(0-9)-xxxx-xxxx - >\"08-1234-5678\""));

        // Validate
        Logg.i(vform.validate());


        // Validate
        vform.validate(new ValidateForm.CallbackValidate() {
            // The pattern argument carries the rule's pattern text next to its message, so both
            // appear in one log line per reported error.
            @Override
            public void error(EditText editText, String message, String pattern) {
                Logg.e( message+", "+ pattern);
            }

            @Override
            public void success() {
                // The toast uses the howTo parameter, which is captured by the anonymous callback
                // and therefore never reassigned.
                Logg.toast(mActivity,"Success Validate");
            }
        });
    }
}
