/*
 * Shows and removes one indeterminate, non-cancelable progress dialog, tagged "loading", in a
 * given FragmentManager. The message is kept in the fragment arguments, so onCreateDialog can read
 * it again when the system re-creates the fragment through the empty constructor.
 * showLoadingProgress first queues removal of any existing "loading" fragment, so a repeated call
 * replaces the earlier dialog.
 */
package com.evrelio.of.deb.whatsalethailand.control.devsmart.horlistview.devsmart.horlistview.devsmart.android.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class ProgressDialogFragment extends DialogFragment{
	private static final String KEY_MESSAGE = "message";
	/** Used by the system to re-create the dialog; the message comes back from the arguments. */
	public ProgressDialogFragment(){
	}
	public ProgressDialogFragment(String message){
		Bundle args = new Bundle();
		args.putString(KEY_MESSAGE, message);
		setArguments(args);
	}
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		ProgressDialog dialog = new ProgressDialog(getActivity());
		// Needs arguments holding the message, as set by the one-argument constructor and restored
		// by the system on re-creation.
		dialog.setMessage(getArguments().getString(KEY_MESSAGE));
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		return dialog;
	}
	
	public static void showLoadingProgress(FragmentManager fm){
		dismissLoadingProgress(fm);
		ProgressDialogFragment loadingFragment = new ProgressDialogFragment("Loading...");
		loadingFragment.show(fm, "loading");
	}
	
	/**
	 * Only queues the removal; commit is asynchronous, so the dialog goes away when the manager
	 * runs its pending transactions.
	 */
	public static void dismissLoadingProgress(FragmentManager fm){
		FragmentTransaction ft = fm.beginTransaction();
		Fragment prev = fm.findFragmentByTag("loading");
		if (prev != null) {
			ft.remove(prev);
		}
		ft.commit();
	}
	

}
