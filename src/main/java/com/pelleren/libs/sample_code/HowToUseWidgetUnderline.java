package com.pelleren.libs.sample_code;

import com.pelleren.libs.widget.text.UnderlineTextView;

/**
 * The underline flag can be set in XML or from code.
 */
public class HowToUseWidgetUnderline {
    private void xml() {
       /*#                               xml
            ################################################################################

            <com.pelleren.libs.widget.text.UnderlineTextView
                android:id="@+id/product_code"
                android:layout_width="wrap_content"
                android:layout_height="wrap_content"
                android:layout_marginLeft="@dimen/dp16"
                android:layout_marginTop="10dp"
                android:text="reward sse144z21 rid"
                android:textColor="@color/gray"
                android:textSize="14sp"
                underline:underline="false" />


            ################################################################################
        */
    }

    private void java() {
        // create the view
        UnderlineTextView mTextView1 = new UnderlineTextView(null);

        // show the underline
        mTextView1.setUnderline(true);


        // or hide the underline
        mTextView1.setUnderline(false);
}
}
