/*
 * Builds a ValidateForm from eleven EditTexts with ten rules of three kinds: match another field,
 * compare text length with an integer, or match a regular expression. validate() is then called
 * twice. The first call returns a result that is logged. The second takes a callback that receives
 * either error, with the field, message and pattern, or success.
 */
package com.pelleren.libs.sample_code;

import android.app.Activity;
import android.widget.EditText;

import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.validate.ValidateForm;
import com.pelleren.libs.utils.validate.Validation;

/**
 * use java
 */

/*

    *********************************     IMPORTANT     *********************************


    ------------------------------------------------------------------------------------
    VALIDATE_EQ_MT_LT
    ------------------------------------------------------------------------------------

            * if "EQUAL"      => EditText compare with EditText => String length === Integer
            * if "MORE_THAN"  => EditText compare with EditText => String length > Integer
            * if "LESS_THAN"  => EditText compare with EditText => String length < Integer





*********************************           ******************************************
*/
public class HowToUseValidate {
    public void test(Activity mActivity) {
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

        // ed1 and the confirm field both hold "Compare", which is the matching pair. ed2 holds
        // "Compare1" and is checked against the same confirm field, which is the case marked
        // error.
        ed1.setText("Compare");
        confirmEmailInputEditText.setText("Compare");

        vform.addValidate(new Validation(ed1, confirmEmailInputEditText, "Compare"));

        ed2.setText("Compare1");

        vform.addValidate(new Validation(ed2, confirmEmailInputEditText, "Not Compare"));    // error


        ed3.setText("Compa");
        // "Compa" has 5 characters, so EQUAL 5 holds under the length rule in the header. "Comp"
        // below has 4 characters and is marked error.
        vform.addValidate(new Validation(ed3,ValidateForm.VALIDATE_EQ_MT_LT.EQUAL,5, "NOT EQUAL 5 -> Compa"));


        ed4.setText("Comp");
        vform.addValidate(new Validation(ed4,ValidateForm.VALIDATE_EQ_MT_LT.EQUAL,5, "NOT EQUAL 5 -> Comp"));    // error


        ed5.setText("Comp");
        // MORE_THAN 5 needs a length above 5, so "Comp" (4) fails and "Computer" (8) below passes.
        vform.addValidate(new Validation(ed5,ValidateForm.VALIDATE_EQ_MT_LT.MORE_THAN,5, "PLEASE MORE THAN 5 -> Comp"));    // error


        ed6.setText("Computer");
        vform.addValidate(new Validation(ed6,ValidateForm.VALIDATE_EQ_MT_LT.MORE_THAN,5, "PLEASE MORE THAN 5 -> Computer"));


        ed7.setText("Computer");
        // LESS_THAN 5 needs a length below 5, so "Computer" (8) fails and "Comp" (4) below passes.
        vform.addValidate(new Validation(ed7,ValidateForm.VALIDATE_EQ_MT_LT.LESS_THAN,5, "PLEASE LESS THAN 5 -> Computer"));    // error


        subjectInputEditText.setText("Comp");
        vform.addValidate(new Validation(subjectInputEditText,ValidateForm.VALIDATE_EQ_MT_LT.LESS_THAN,5, "PLEASE LESS THAN 5 -> Comp"));


        messageInputEditText.setText("Comp");
        // The pattern needs a 0, one digit, a dash, four digits, a dash and four more digits.
        // "Comp" has none of this, while "08-1234-5678" below fits it as 0, 8, -, 1234, -, 5678.
        vform.addValidate(new Validation(messageInputEditText,"([0])[0-9]{1}([-])[0-9]{4}([-])[0-9]{4}", "Not x(0-9)-xxxx-xxxx -> \"Comp\""));    // error


        emailInputEditText.setText("08-1234-5678");
        vform.addValidate(new Validation(emailInputEditText,"([0])[0-9]{1}([-])[0-9]{4}([-])[0-9]{4}", "Not x(0-9)-xxxx-xxxx - >\"08-1234-5678\""));

        // Validate
        Logg.i(vform.validate());


        // Validate
        vform.validate(new ValidateForm.CallbackValidate() {
            // Five of the ten rules are marked error above, so these inputs exercise this branch
            // rather than success.
            @Override
            public void error(EditText editText, String message, String pattern) {
                Logg.e( message+", "+ pattern);
            }

            @Override
            public void success() {
                // mActivity is used inside the anonymous class, so it must stay effectively final,
                // meaning it is never reassigned in test.
                Logg.toast(mActivity,"Success Validate");
            }
        });

    }
}
