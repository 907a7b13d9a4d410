/*
 * Holds one rule for ValidateForm: the field to check, an optional second field, the rule kind, a
 * length bound, a regular expression and the error string passed back through the callbacks. Each
 * constructor sets only the values its rule kind reads and leaves the rest at their defaults.
 */
package com.pelleren.libs.utils.validate;

import android.widget.EditText;

public class Validation{

    EditText editText = null;
    EditText editText1 = null;
    ValidateForm.VALIDATE validate = null;
    /**
     * Defaults to 0, which decides the EQUAL check when no second field is given.
     */
    int length = 0;
    String regEx = null;
    String error = null;

    /**
     * Builds an EQUAL rule comparing the two fields' texts. If editText1 is null, validation falls
     * back to the default length 0 and accepts only an empty field.
     */
    public Validation(EditText editText, EditText editText1, String error){
        this.editText = editText;
        this.editText1 = editText1;
        this.validate = ValidateForm.VALIDATE.EQUAL;
        this.error = error;
    }

    public Validation(EditText editText, ValidateForm.VALIDATE_EQ_MT_LT val, int length, String error){
        this.editText = editText;
        // A null val makes this switch throw NullPointerException.
        switch (val){
            case EQUAL:
                this.validate = ValidateForm.VALIDATE.EQUAL;
                break;
            case MORE_THAN:
                this.validate = ValidateForm.VALIDATE.MORE_THAN;
                break;
            case LESS_THAN:
                this.validate = ValidateForm.VALIDATE.LESS_THAN;
                break;
            case EQUAL_MORE_THAN:
                this.validate = ValidateForm.VALIDATE.EQUAL_MORE_THAN;
                break;
            case EQUAL_LESS_THAN:
                this.validate = ValidateForm.VALIDATE.EQUAL_LESS_THAN;
                break;
        }
        this.length = length;
        this.error = error;
    }

    /**
     * Any value other than PHONE, null included, becomes EMAIL.
     */
    public Validation(EditText editText, ValidateForm.VALIDATE_PHONE_EMAIL val, String error){
        this.editText = editText;
        this.validate = val== ValidateForm.VALIDATE_PHONE_EMAIL.PHONE? ValidateForm.VALIDATE.PHONE: ValidateForm.VALIDATE.EMAIL;
        this.error = error;
    }
    /**
     * regEx is handed to ValidateUtils.validatePhone as the pattern for PHONE_REX checks.
     */
    public Validation(EditText editText, String regEx, String error){
        this.editText = editText;
        this.validate = ValidateForm.VALIDATE.PHONE_REX;
        this.regEx = regEx;
        this.error = error;
    }

    public EditText getEditText(){return editText;}
    public EditText getEditText1(){return editText1;}
    public ValidateForm.VALIDATE getValidate(){return validate;}
    public int getLength(){return length;}
    public String getRegEx() {
        return this.regEx;
    }
    public String getError() {
        return this.error;
    }
}
