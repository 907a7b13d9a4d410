/*
 * Reorders a survey page's inputs according to the page's order_by value. The switch picks one of
 * four orders from the value ValidateUtils.autoValue returns for it: reverse, shuffle everything,
 * shuffle only the inputs flagged random_choice, or leave as is. Both methods change the list from
 * page.getInputs() and return it afterwards. byWithOther takes the last input out first, reorders
 * the rest, then appends it again so it always stays last.
 */
package com.pelleren.libs.v2;

import com.pelleren.libs.models.survey.SurveyExtraModel;
import com.pelleren.libs.utils.ValidateUtils;

import java.util.ArrayList;
import java.util.Collections;

public class OrderUtils {

  /**
   * Only the last three values change the order; this one, like any unknown value, leaves the list
   * untouched.
   */
  public static final String ORDER_INDEX = "index_asc";
  public static final String ORDER_INVERSE = "index_desc";
  public static final String ORDER_SHUFFLE = "shuffle";
  public static final String ORDER_SELECT = "select";


  /**
   * Orders the page inputs in place according to the page's order_by value.
   */
  public static ArrayList<SurveyExtraModel.SurveyEntity.PagesEntity.InputsEntity> by(SurveyExtraModel.SurveyEntity.PagesEntity page) {
    switch (ValidateUtils.autoValue(page.getOrder_by())) {
      case ORDER_INVERSE:
        //reverse
        Collections.reverse(page.getInputs());
        break;
      case ORDER_SHUFFLE:
        //shuffle all
        Collections.shuffle(page.getInputs());
        break;
      case ORDER_SELECT:
        // Flagged inputs are shuffled among the slots they already hold, and unflagged inputs stay
        // put.
        ArrayList<SurveyExtraModel.SurveyEntity.PagesEntity.InputsEntity> tmpRandom = new ArrayList<>();
        for (SurveyExtraModel.SurveyEntity.PagesEntity.InputsEntity input : page.getInputs()) {
          if (input.isRandom_choice()) {
            tmpRandom.add(input);
          }
        }
        //shuffle select
        Collections.shuffle(tmpRandom);

        // Each flagged slot takes the current head of tmpRandom. Example: [A, B*, C, D*] with
        // tmpRandom shuffled to [D, B]: slot 1 gets D, slot 3 gets B, giving [A, D, C, B]. The
        // counts always match because a slot stays flagged after it is replaced.
        for (int i = 0; i < page.getInputs().size(); i++) {
          for (SurveyExtraModel.SurveyEntity.PagesEntity.InputsEntity shuffle : tmpRandom) {
            if (page.getInputs().get(i).isRandom_choice()) {
              page.getInputs().set(i, shuffle);
              // Breaking right after the removal stops the for-each iterator before it can fail on
              // the changed list.
              tmpRandom.remove(0);
              break;
            }
          }
        }

        break;
      case ORDER_INDEX:
      default:
        //default
        break;
    }
    return page.getInputs();
  }

  /**
   * คำสั่ง order_by has_other True
   * The last input (other) is kept at the end.
   */
  public static ArrayList<SurveyExtraModel.SurveyEntity.PagesEntity.InputsEntity> byWithOther(SurveyExtraModel.SurveyEntity.PagesEntity page) {
    //pop other
    int sizeMin1 = page.getInputs().size() - 1;
    // The list must hold at least one input; for an empty list, get(-1) throws
    // IndexOutOfBoundsException.
    SurveyExtraModel.SurveyEntity.PagesEntity.InputsEntity other = page.getInputs().get(sizeMin1);
    // The input taken out here joins no reordering, even if it is flagged random_choice.
    page.getInputs().remove(sizeMin1);

    switch (ValidateUtils.autoValue(page.getOrder_by())) {
      case ORDER_INVERSE:
        //reverse
        Collections.reverse(page.getInputs());
        break;
      case ORDER_SHUFFLE:
        //shuffle all
        Collections.shuffle(page.getInputs());
        break;
      case ORDER_SELECT:
        ArrayList<SurveyExtraModel.SurveyEntity.PagesEntity.InputsEntity> tmpRandom = new ArrayList<>();
        for (SurveyExtraModel.SurveyEntity.PagesEntity.InputsEntity input : page.getInputs()) {
          if (input.isRandom_choice()) {
            tmpRandom.add(input);
          }
        }
        //shuffle select
        Collections.shuffle(tmpRandom);

        for (int i = 0; i < page.getInputs().size(); i++) {
          for (SurveyExtraModel.SurveyEntity.PagesEntity.InputsEntity shuffle : tmpRandom) {
            if (page.getInputs().get(i).isRandom_choice()) {
              page.getInputs().set(i, shuffle);
              tmpRandom.remove(0);
              break;
            }
          }
        }

        break;
      case ORDER_INDEX:
      default:
        break;
    }
    //push other last index
    page.getInputs().add(other);

    return page.getInputs();
  }
}
