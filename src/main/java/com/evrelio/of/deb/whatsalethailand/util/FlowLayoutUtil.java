/*
 * Drives a FlowLayout that switches a screen between content, progress and empty-result modes.
 * init must be called before anything else, because every method reads the two fields it sets. The
 * int-state methods map a state constant to an icon, a header and a message, with any unknown
 * state falling back to a generic error. They then hand these to the Drawable overloads, which set
 * an empty layout, switch to EMPTY mode and fill that layout's image view and two text views. The
 * Custom variants differ only in the layout resource they set.
 */
package com.evrelio.of.deb.whatsalethailand.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevan.flowlayout.FlowLayout;
import com.evrelio.of.deb.whatsalethailand.R;

public class FlowLayoutUtil {	
	
	/**
	 * Assigned by init; every method that touches the layout needs init to have run first.
	 */
	protected FlowLayout flowLayout;
	/**
	 * Only the two int-state methods check this for null, and they return without doing anything
	 * when it is null.
	 */
	protected Activity mActivity;

	public FlowLayoutUtil(){
		
	}
	
	public void init(Activity activity, FlowLayout layout){
		mActivity = activity;
		flowLayout = layout;
	}
	
	
	public void setConnectAware(boolean bolcheck) {
		flowLayout.setConnectivityAware(bolcheck);
	}
	
	/**
	 * Example: STATE_EMPTY_BRAND_DATA picks the brand icon and the brand-not-found strings, while
	 * a state that matches none of the four constants shows the generic error icon and strings.
	 */
	public void getResultMessage(int state) {
		if(mActivity==null) return;
	
		Drawable imgdw = null;
        String msgHeader = "";
        String msgMessage = "";
        if (state == Constant.STATE_INTERNET_LOST) {
            imgdw = mActivity.getResources().getDrawable(R.drawable.ic_internetlost_state);
            msgHeader = mActivity.getString(R.string.result_internet_connection_error_header);
            msgMessage = mActivity.getString(R.string.result_internet_connection_error_message);
        }else if (state == Constant.STATE_EMPTY_MARKETPLACE_DATA) {
            imgdw = mActivity.getResources().getDrawable(R.drawable.ic_marketplace_state);
            msgHeader = mActivity.getString(R.string.result_product_not_found_header);
            msgMessage = mActivity.getString(R.string.result_product_not_found_message);   
        } else if (state == Constant.STATE_EMPTY_BRAND_DATA) {
            imgdw = mActivity.getResources().getDrawable(R.drawable.ic_brand_state);
            msgHeader = mActivity.getString(R.string.result_brand_not_found_header);
            msgMessage = mActivity.getString(R.string.result_brand_not_found_message);   
        } else if (state == Constant.STATE_EMPTY_PROMOTION_DATA) {
            imgdw = mActivity.getResources().getDrawable(R.drawable.ic_promotion_state);
            msgHeader = mActivity.getString(R.string.result_promotion_not_found_header);
            msgMessage = mActivity.getString(R.string.result_promotion_not_found_message);   
        } else {
        	imgdw = mActivity.getResources().getDrawable(R.drawable.ic_empty_error_state);
        	msgHeader = mActivity.getString(R.string.result_error_header);
        	msgMessage = mActivity.getString(R.string.result_error_message);
        }
        // Given its argument types, this call goes to the Drawable overload, so the method does
        // not recurse.
        getResultMessage(imgdw, msgHeader, msgMessage);
	}
	
	/**
	 * Uses the same state mapping as getResultMessage but shows the result in the custom empty
	 * layout.
	 */
	public void getResultMessageCustom(int state) {
		if(mActivity==null) return;
	
		Drawable imgdw = null;
        String msgHeader = "";
        String msgMessage = "";
        if (state == Constant.STATE_INTERNET_LOST) {
            imgdw = mActivity.getResources().getDrawable(R.drawable.ic_internetlost_state);
            msgHeader = mActivity.getString(R.string.result_internet_connection_error_header);
            msgMessage = mActivity.getString(R.string.result_internet_connection_error_message);
        }else if (state == Constant.STATE_EMPTY_MARKETPLACE_DATA) {
            imgdw = mActivity.getResources().getDrawable(R.drawable.ic_marketplace_state);
            msgHeader = mActivity.getString(R.string.result_product_not_found_header);
            msgMessage = mActivity.getString(R.string.result_product_not_found_message);   
        } else if (state == Constant.STATE_EMPTY_BRAND_DATA) {
            imgdw = mActivity.getResources().getDrawable(R.drawable.ic_brand_state);
            msgHeader = mActivity.getString(R.string.result_brand_not_found_header);
            msgMessage = mActivity.getString(R.string.result_brand_not_found_message);   
        } else if (state == Constant.STATE_EMPTY_PROMOTION_DATA) {
            imgdw = mActivity.getResources().getDrawable(R.drawable.ic_promotion_state);
            msgHeader = mActivity.getString(R.string.result_promotion_not_found_header);
            msgMessage = mActivity.getString(R.string.result_promotion_not_found_message);   
        } else {
        	imgdw = mActivity.getResources().getDrawable(R.drawable.ic_empty_error_state);
        	msgHeader = mActivity.getString(R.string.result_error_header);
        	msgMessage = mActivity.getString(R.string.result_error_message);
        }
        getResultMessageCustom(imgdw, msgHeader, msgMessage);
	}
	
	/**
	 * Looks up content_view inside the flow layout and returns true only when it is VISIBLE, so
	 * INVISIBLE and GONE both count as not visible.
	 */
	public boolean IsResultVisible() {
		FrameLayout frm = (FrameLayout)flowLayout.findViewById(R.id.content_view);	
		return (frm.getVisibility()==View.VISIBLE) ? true : false;
	}
	
	/**
	 * Switches the layout to PROGRESS mode and returns nothing.
	 */
	public void getProgressLayout() {
		flowLayout.setMode(FlowLayout.MODE.PROGRESS);
	}

    public void hideResultMessage() {
	    flowLayout.setMode(FlowLayout.MODE.CONTENT);
    }

	public void getResultMessage(Drawable imgdw, String msgHeader, String msgMessage) {
		// Order matters here: the layout is chosen first, then EMPTY mode is entered, and only
		// after that are the three result views looked up by id.
		flowLayout.setEmptyLayout(R.layout.empty_layout);
        flowLayout.setMode(FlowLayout.MODE.EMPTY);
		ImageView ivMessage = (ImageView)flowLayout.findViewById(R.id.imageViewResult);
		TextView tvHeader = (TextView)flowLayout.findViewById(R.id.textViewHeaderResult);
		TextView tvMessage =(TextView)flowLayout.findViewById(R.id.textViewMessageResult);
		
		ivMessage.setImageDrawable(imgdw);
		tvHeader.setText(msgHeader);
		tvMessage.setText(msgMessage);
	}

    public void getResultMessageCustom(Drawable imgdw, String msgHeader, String msgMessage) {
        // Same as getResultMessage except for empty_layout_custom, which must contain the same
        // three view ids for the lookups to succeed.
        flowLayout.setEmptyLayout(R.layout.empty_layout_custom);
        flowLayout.setMode(FlowLayout.MODE.EMPTY);
        ImageView ivMessage = (ImageView)flowLayout.findViewById(R.id.imageViewResult);
        TextView tvHeader = (TextView)flowLayout.findViewById(R.id.textViewHeaderResult);
        TextView tvMessage =(TextView)flowLayout.findViewById(R.id.textViewMessageResult);

        ivMessage.setImageDrawable(imgdw);
        tvHeader.setText(msgHeader);
        tvMessage.setText(msgMessage);
    }
}
