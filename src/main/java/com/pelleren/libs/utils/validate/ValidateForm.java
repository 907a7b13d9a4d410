/*
 * Checks the text of registered EditText fields against rules held in Validation objects and
 * reports the outcome in one of three ways. Rules are added with addValidate and kept in insertion
 * order. Each validate overload walks that list, reads each field's current text, and switches on
 * the rule kind. The kind decides the test: email or phone format through ValidateUtils, a text
 * length against a bound, or equality with a second field. The boolean overload and the
 * CallbackOneValidate overload stop at the first failure, while the CallbackValidate overload
 * reports every failure before deciding on success.
 */
package com.pelleren.libs.utils.validate;

import android.app.Activity;
import android.widget.EditText;

import com.pelleren.libs.utils.ValidateUtils;

import java.util.ArrayList;

public class ValidateForm {

    /**
     * Rules in the order added. Duplicates are kept and checked again. Only the validate overloads
     * read this list.
     */
    ArrayList<Validation> validations = new ArrayList<>();
    private Activity mActivity;
    public ValidateForm(Activity act){
        mActivity = act;
    }
    /**
     * Null rules are dropped silently, so no rule reaching a validate loop is null.
     */
    public void addValidate(Validation validation){
        if(validation!=null){
            validations.add(validation);
        }
    }

    /**
     * Returns false at the first failing rule and true when all pass, including when no rule was
     * added. A rule without a primary field throws instead, but only once the loop reaches it, so
     * an earlier failure returns false first.
     */
    public boolean validate(){
        for (Validation v:validations) {
            if(v.getEditText()==null){
                throw new RuntimeException("EditText not null");
            }
            // The second field is read only when present. Only the EQUAL case uses it, and whether
            // it is null chooses between comparing texts and comparing a length.
            String text1 = null;
            if(v.getEditText1()!=null){
                text1 = v.getEditText1().getText().toString();
            }
            // The text is read afresh on every call, so the result reflects what the field holds
            // at that moment.
            String text = v.getEditText().getText().toString();
            switch (v.getValidate()){
                case EMAIL:
                    if(!ValidateUtils.validateEmail(text)){
                        return false;
                    }
                    break;
                case PHONE:
                    if(!ValidateUtils.validatePhone(text)){
                        return false;
                    }
                    break;
                case PHONE_REX:
                    if(!ValidateUtils.validatePhone(text, v.getRegEx())){
                        return false;
                    }
                    break;
                // Strict bound: with length 5, texts of four or five characters fail and a
                // six-character text passes.
                case MORE_THAN:
                    if(!(text.length()>v.getLength())){
                        return false;
                    }
                    break;
                case LESS_THAN:
                    if(!(text.length()<v.getLength())){
                        return false;
                    }
                    break;
                // Inclusive bound: with length 5, exactly five characters pass here but fail
                // MORE_THAN.
                case EQUAL_MORE_THAN:
                    if(!(text.length()>=v.getLength())){
                        return false;
                    }
                    break;
                case EQUAL_LESS_THAN:
                    if(!(text.length()<=v.getLength())){
                        return false;
                    }
                    break;
                case EQUAL:
                    // String.equals is case- and whitespace-sensitive, so "Abc" against "abc"
                    // fails.
                    if(text1!=null){
                        if(!(text.equals(text1))){
                            return false;
                        }
                    }else{
                        // With no second field the rule checks an exact length; a rule left at the
                        // default length 0 accepts only empty text.
                        if(!(text.length()==v.getLength())){
                            return false;
                        }
                    }
                    break;
            }

        }
        return true;
    }

    // Reports every failing field; success is only called when none failed.
    public void validate(CallbackValidate callback){
        // Stays true only while no rule has failed. Each failure calls error at once with the
        // field, a message built from its text, and the rule's error string, and the loop goes on
        // to the next rule.
        boolean isSuccess = true;
        for (Validation v:validations) {
            // Throws mid-loop, possibly after error callbacks for earlier rules have already run,
            // and success is then never called.
            if(v.getEditText()==null){
                throw new RuntimeException("EditText not null");
            }
            String text1 = null;
            if(v.getEditText1()!=null){
                text1 = v.getEditText1().getText().toString();
            }
            String text = v.getEditText().getText().toString();
            switch (v.getValidate()){
                case EMAIL:
                    if(!ValidateUtils.validateEmail(text)){
                        String msg = text+" invalid email";
                        callback.error(v.getEditText(), msg, v.getError());
                        isSuccess = false;
                    }
                    break;
                case PHONE:
                    if(!ValidateUtils.validatePhone(text)){
                        String msg = text+" invalid phone";
                        callback.error(v.getEditText(), msg, v.getError());
                        isSuccess = false;
                    }
                    break;
                case PHONE_REX:
                    if(!ValidateUtils.validatePhone(text, v.getRegEx())){
                        String msg = text+" invalid phone";
                        callback.error(v.getEditText(), msg, v.getError());
                        isSuccess = false;
                    }
                    break;
                case MORE_THAN:
                    if(!(text.length()>v.getLength())){
                        String msg = text+" > "+v.getLength();
                        callback.error(v.getEditText(), msg, v.getError());
                        isSuccess = false;
                    }
                    break;
                case LESS_THAN:
                    if(!(text.length()<v.getLength())){
                        String msg = text+" < "+v.getLength();
                        callback.error(v.getEditText(), msg, v.getError());
                        isSuccess = false;
                    }
                    break;
                case EQUAL_MORE_THAN:
                    if(!(text.length()>=v.getLength())){
                        String msg = text+" >= "+v.getLength();
                        callback.error(v.getEditText(), msg, v.getError());
                        isSuccess = false;
                    }
                    break;
                case EQUAL_LESS_THAN:
                    if(!(text.length()<=v.getLength())){
                        String msg = text+" >= "+v.getLength();
                        callback.error(v.getEditText(), msg, v.getError());
                        isSuccess = false;
                    }
                    break;
                case EQUAL:
                    if(text1!=null){
                        if(!(text.equals(text1))){
                            String msg = text+" != "+text1;
                            callback.error(v.getEditText(), msg, v.getError());
                            isSuccess = false;
                        }
                    }else{
                        if(!(text.length()==v.getLength())){
                            String msg = text+" != "+v.getLength();
                            callback.error(v.getEditText(), msg, v.getError());
                            isSuccess = false;
                        }
                    }
                    break;
            }

        }
        // Also reached with an empty rule list, so success fires even when nothing was checked.
        if(isSuccess)
            callback.success();
    }

    // Stops at the first failing field.
    public void validate(final CallbackOneValidate callback){
            // Each failure calls error for that one field and returns, so error runs at most once
            // per call and success only after every rule passed.
            for (Validation v:validations) {
                if(v.getEditText()==null){
                    throw new RuntimeException("EditText not null");
                }
                String text1 = null;
                if(v.getEditText1()!=null){
                    text1 = v.getEditText1().getText().toString();
                }
                String text = v.getEditText().getText().toString();
                switch (v.getValidate()){
                    case EMAIL:
                        if(!ValidateUtils.validateEmail(text)){
                            String msg = text+" invalid email";
                            callback.error(v.getEditText(), msg, v.getError());
                            return;
                        }
                        break;
                    case PHONE:
                        if(!ValidateUtils.validatePhone(text)){
                            String msg = text+" invalid phone";
                            callback.error(v.getEditText(), msg, v.getError());
                            return;
                        }
                        break;
                    case PHONE_REX:
                        if(!ValidateUtils.validatePhone(text, v.getRegEx())){
                            String msg = text+" invalid phone";
                            callback.error(v.getEditText(), msg, v.getError());
                            return;
                        }
                        break;
                    case MORE_THAN:
                        if(!(text.length()>v.getLength())){
                            String msg = text+" > "+v.getLength();
                            callback.error(v.getEditText(), msg, v.getError());
                            return;
                        }
                        break;
                    case LESS_THAN:
                        if(!(text.length()<v.getLength())){
                            String msg = text+" < "+v.getLength();
                            callback.error(v.getEditText(), msg, v.getError());
                            return;
                        }
                        break;
                    case EQUAL_MORE_THAN:
                        if(!(text.length()>=v.getLength())){
                            String msg = text+" >= "+v.getLength();
                            callback.error(v.getEditText(), msg, v.getError());
                            return;
                        }
                        break;
                    case EQUAL_LESS_THAN:
                        if(!(text.length()<=v.getLength())){
                            String msg = text+" >= "+v.getLength();
                            callback.error(v.getEditText(), msg, v.getError());
                            return;
                        }
                        break;
                    case EQUAL:
                        if(text1!=null){
                            if(!(text.equals(text1))){
                                String msg = text+" != "+text1;
                                callback.error(v.getEditText(), msg, v.getError());
                                return;
                            }
                        }else{
                            if(!(text.length()==v.getLength())){
                                String msg = text+" != "+v.getLength();
                                callback.error(v.getEditText(), msg, v.getError());
                                return;
                            }
                        }
                        break;
                }

            }
            // Runs only when the loop finishes without an early return.
            callback.success();
    }

    /**
     * Has the same methods as CallbackOneValidate but is a separate type, so the implementation
     * passed selects which validate overload runs; a bare null argument would be ambiguous and not
     * compile.
     */
    public static interface CallbackValidate{
        /**
         * text is a generated message that includes the field's contents; errVal is the error
         * string given when the Validation was built and may be null.
         */
        void error(EditText editText, String text, String errVal);
        void success();
    }

    public static interface CallbackOneValidate{
        void error(EditText editText, String text, String errVal);
        void success();
    }

    /**
     * Choices for Validation's phone/email constructor, which maps them onto VALIDATE.
     */
    public static enum VALIDATE_PHONE_EMAIL{
        EMAIL,PHONE
    };

    /**
     * Choices for Validation's length constructor; each maps to the VALIDATE constant of the same
     * name.
     */
    public static enum VALIDATE_EQ_MT_LT{
        EQUAL,MORE_THAN,LESS_THAN, EQUAL_MORE_THAN, EQUAL_LESS_THAN
    };

    /**
     * Full set of rule kinds the validate overloads switch on; PHONE_REX is set only by the
     * regular-expression constructor.
     */
    public static enum VALIDATE {
        EMAIL,PHONE,PHONE_REX,MORE_THAN,LESS_THAN, EQUAL_MORE_THAN, EQUAL_LESS_THAN, EQUAL
    }

}
