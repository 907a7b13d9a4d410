/*
 * Shows one marketplace campaign from itemMarketDetail and handles the actions the user can take
 * on it. The screen is filled by a branch on the campaign type string: prices and discounts,
 * points, days left, store information, the related-items pager, and the caption and colours of
 * the submit button. Submitting has two paths. Types "5" and "6" ask for storage permission, then
 * go through checkWifi and may download the first ad video with DLManager into destUri. All other
 * types check the style, size and quantity choices and then call RedeemAction.onRedeem. Type "10"
 * parses its extra JSON and can play its first video in SuperVideoPlayer, running a DLNA service
 * until onDestroy. setupWidget rebuilds paramCampaign from itemMarketDetail, and checkWifi,
 * checkFileExists and startDownload read that field, so setupWidget must run before a submit
 * reaches them; on each resume, getVerify reports installed apps back to the server.
 */
package com.evrelio.of.deb.whatsalethailand.pages.marketdetail.fragment;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aigestudio.downloader.bizs.DLManager;
import cn.aigestudio.downloader.interfaces.DLTaskListener;

import com.android.tedcoder.wkvideoplayer.dlna.engine.DLNAContainer;
import com.android.tedcoder.wkvideoplayer.dlna.service.DLNAService;
import com.android.tedcoder.wkvideoplayer.model.Video;
import com.android.tedcoder.wkvideoplayer.model.VideoUrl;
import com.android.tedcoder.wkvideoplayer.util.DensityUtil;
import com.android.tedcoder.wkvideoplayer.view.MediaController;
import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.MarketPlaceDetailModel;
import com.pelleren.libs.utils.AppUtils;
import com.pelleren.libs.utils.ClickUtil;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.RxPermissionUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.pelleren.libs.v2.listener.AddOnPermissions;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.google.android.gms.plus.PlusShare;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.Buzzebees;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.bean.CampaignView;
import com.evrelio.of.deb.whatsalethailand.bus.BusProvider;
import com.evrelio.of.deb.whatsalethailand.bus.model.EventCallPoint;
import com.evrelio.of.deb.whatsalethailand.bus.model.EventShare;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.model.InstallAppModel;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.LikePointMarketModel;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.ExtraType10Model;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.activity.MarketPlaceDetailActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.activity.VideoViewActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketlist.activity.MarketPlaceActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketlist.adapter.MarketPlaceListAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.list.ImageFullPagerActivity;
import com.evrelio.of.deb.whatsalethailand.toast.PointsBlinkToast;
import com.evrelio.of.deb.whatsalethailand.util.BBUtil;
import com.evrelio.of.deb.whatsalethailand.util.JsonUtil;
import com.evrelio.of.deb.whatsalethailand.util.LinkTextView;
import com.evrelio.of.deb.whatsalethailand.util.RedeemAction;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.nineoldandroids.view.ViewHelper;
import com.rey.material.widget.Spinner;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

import rx_activity_result.RxActivityResult;

public class MarketPlaceDetailFragment extends BaseMarketDetail implements ObservableScrollViewCallbacks {
	/**
	 * The key is built from the fully qualified class name plus a suffix, so it cannot clash with
	 * keys built the same way from other class names.
	 */
	public static final String KEY_DATA_MARKETPLACE_DETAIL = MarketPlaceDetailFragment.class.getName() + "@@+DETAIL";

	@BindView(R.id.image_view_play) ImageView imageViewPlay;
	@BindView(R.id.content_image) FrameLayout contentImage;

	@BindView(R.id.btnSubmit) TextView btnSubmit;
	@BindView(R.id.contentLoader) RelativeLayout contentLoader;

	@BindView(R.id.img_agency) ImageView imgAgency;
	@BindView(R.id.tv_store_name) TextView tvStoreName;
	@BindView(R.id.text_view_full_price) TextView textViewFullPrice;
	@BindView(R.id.text_view_time_left) TextView textViewTimeLeft;
	@BindView(R.id.text_view_price) TextView textViewPrice;
	@BindView(R.id.text_view_discount) TextView textViewDiscount;
	@BindView(R.id.text_view_point) TextView textViewPoint;

	@BindView(R.id.contentAgency) LinearLayout contentAgency;

	@BindView(R.id.textDealPrice) TextView textDealPrice;
	@BindView(R.id.content_input) LinearLayout contentInput;

	@BindView(R.id.btnDetail) RelativeLayout btnDetail;
	@BindView(R.id.btnConditions) RelativeLayout btnConditions;
	@BindView(R.id.btnInformation) RelativeLayout btnInformation;

	@BindView(R.id.lnPointContain) LinearLayout lnPointContain;
	@BindView(R.id.scroll) ObservableScrollView mScrollView;

	@BindView(R.id.spinner_color) Spinner spinnerColor;
	@BindView(R.id.spinner_size) Spinner spinnerSize;
	@BindView(R.id.edt_quantity) EditText edtQuantity;

	@BindView(R.id.LnRelated) LinearLayout LnRelated;
	@BindView(R.id.viewPagerRelated) RecyclerViewPager viewPagerRelated;

	private final String TAG = MarketPlaceDetailFragment.class.getName();
	/**
	 * Stays false until setupWidget first completes with data. It gates the slide-up animation of
	 * contentLoader, so the animation plays only on that first pass, even though setupWidget runs
	 * from both createLayoutBase and onLoadFromUrl.
	 */
	private boolean isShowButton = false;
	boolean isClick = false;
	/**
	 * Read from the "show_view_all" argument and defaults to true. Together with a null cardId it
	 * decides whether the view-all row is shown and whether tapping the agency opens the store
	 * list.
	 */
	boolean isShowViewAll = true;
	/**
	 * Index of the selected colour in spinnerColor, where 0 is the header row. Style i of the
	 * model therefore sits at position i + 1, and the size listener reads the style at position -
	 * 1.
	 */
	private int position = 0;
	@BindView(R.id.lnStoreContain) LinearLayout lnStoreContain;
	// info store
	@BindView(R.id.textViewDetailShopTel) TextView textViewDetailShopTel;
	@BindView(R.id.textViewDetailShopDelivered) TextView textViewDetailShopDelivered;
	@BindView(R.id.textViewDetailShopAddress) TextView textViewDetailShopAddress;
	@BindView(R.id.textViewDetailShopWebsite) TextView textViewDetailShopWebsite;

	// Calculate
	@BindView(R.id.layout_calculate_hidden) LinearLayout layoutCalculateHidden;
	@BindView(R.id.textPointPackageBaht) TextView textPointPackageBaht;
	@BindView(R.id.content_calculate) LinearLayout contentCalculate;
	@BindView(R.id.textPointNeed) TextView textPointNeed;
	@BindView(R.id.textPointPackage) TextView textPointPackage;
	@BindView(R.id.textBuyNow) TextView textBuyNow;
	@BindView(R.id.layout_line) LinearLayout layoutLine;
	@BindView(R.id.imageExpand) ImageView imageExpand;
	/**
	 * Pieces of the first ad item's Src split on "/". checkFileExists takes the last piece as the
	 * file name.
	 */
	private String[] arrTemp;

	@BindView(R.id.video_player_item_1) SuperVideoPlayer mSuperVideoPlayer;
	@BindView(R.id.contentVideo) FrameLayout contentVideo;
	private static final String KEY_URI_VIDEO = ":@video_uri";
	private static final String KEY_SHOW_CODE_IN_SURVEY = ":@show_code";
	private static final String KEY_CARD_ID = ":@card_id";
	private static final String KEY_BLOB_URL = ":@blob_url";
	private static final String KEY_LANGUAGE = ":@language";
	private static final String KEY_MODEL = ":@model";
	private static final String KEY_BASE_URL = ":@base_url";
	private static final String KEY_TOKEN = ":@token";

	/**
	 * Target file for the ad video, set by checkFileExists. startDownload skips the download when
	 * this file already exists.
	 */
	private File file;

	@BindView(R.id.contentViewAll) LinearLayout contentViewAll;
	@BindView(R.id.layout_detail) LinearLayout layoutDetail;
	/**
	 * Set only for type "10" campaigns by parsing getExtra(). onPlayVideo and the fullscreen
	 * handler read its first video, so they rely on setupWidget having found at least one.
	 */
	ExtraType10Model extraModel;

	/**
	 * Holds the source URL only once startDownload has begun a download. The back key handler and
	 * onDestroy stop that task when it is non-null.
	 */
	private String url = null;
	/**
	 * Name derived in checkFileExists. onFinish renames the downloaded file to it, so the next
	 * checkFileExists finds the same path.
	 */
	private String fileName = null;
	/**
	 * Ends with a separator so checkFileExists can append the file name with a plain concat.
	 */
	private String destUri = Environment.getExternalStorageDirectory().getPath() + File.separator + AppSetting.PATH_ROOT_BUZZEBEES +
													File.separator + "AdVideo"+ File.separator;
	@BindView(R.id.main_dl_pb1) ProgressBar mainDlPb1;
	@BindView(R.id.tvPercentLoader) TextView tvPercentLoader;
	private ProgressDialog mDialog;

	//================================================================================
	// Init
	//================================================================================
	public static void onInstallApp(Activity activity, CampaignView itemCampaign) {
		// Fills the {token}, {campaign_id}, {advertising_id} and {imei} placeholders of the
		// campaign's Android link from UserLogin values. For example, ID 42 turns
		// "c={campaign_id}" into "c=42". If the package named by and_ns is installed, its launch
		// intent is started; otherwise doActionInstall records the redeem and then opens the
		// filled link.
		String DeviceId = UserLogin.GetDeviceHelper(activity);
		String checkTextAndroid = itemCampaign.campaignExtra.campaignExtraAction.and_link.replace("{token}", UserLogin.GetTokenBuzzeBees(activity)).replace("{campaign_id}",
				String.valueOf(itemCampaign.ID)).replace("{advertising_id}", UserLogin.GetAdsId(activity)).replace("{imei}", DeviceId);

		String and_ns = itemCampaign.campaignExtra.campaignExtraAction.and_ns;
		if (appInstalledOrNot(itemCampaign.campaignExtra.campaignExtraAction.and_ns, activity)) {
			Intent intent = activity.getPackageManager().getLaunchIntentForPackage(and_ns);
			activity.startActivity(intent);
		} else {
			doActionInstall(checkTextAndroid, activity, itemCampaign);
		}

	}

	public void startDownload() {
		// Must run first, because it sets both file and fileName from the first ad item of
		// paramCampaign.
		checkFileExists();

		// When the video is already on disk no download starts; the branch only copies fields into
		// a local model.
		if (file.exists()) {
			MarketPlaceDetailModel marketPlaceDetailModel = new MarketPlaceDetailModel();
			marketPlaceDetailModel.setID(itemMarketDetail.getID());
			marketPlaceDetailModel.setName(itemMarketDetail.getName());
			marketPlaceDetailModel.setIsConditionPass(itemMarketDetail.isConditionPass());
			marketPlaceDetailModel.setConditionAlert(itemMarketDetail.getConditionAlert());
			marketPlaceDetailModel.setType(itemMarketDetail.getType());
			marketPlaceDetailModel.setExtra(itemMarketDetail.getExtra());
			marketPlaceDetailModel.setPointPerUnit(itemMarketDetail.getPointPerUnit());
			marketPlaceDetailModel.setCondition(itemMarketDetail.getCondition());
			marketPlaceDetailModel.setBarcode(itemMarketDetail.getBarcode());
			marketPlaceDetailModel.setNextRedeemDate(itemMarketDetail.getNextRedeemDate());
			try {
				marketPlaceDetailModel.setRedeemMostPerPerson(Double.valueOf(itemMarketDetail.getRedeemMostPerPerson()).intValue());
				marketPlaceDetailModel.setRedeemCount(Integer.valueOf(ValidateUtils.value(itemMarketDetail.getRedeemCount(), "0")));
			} catch (Exception ex) {
			}
		} else {
			// Progress is treated as a percentage, so a max of 100 lets the bar take the callback
			// value directly, the same number setProgressDownload prints with " %".
			mainDlPb1.setMax(100);
			// Kept in the field so the back key and onDestroy can stop this exact task through
			// dlStop.
			url = paramCampaign.campaignExtra.campaignExtraAd.ArrayCampaignExtraAdItems.get(0).Src;
			DLManager.getInstance(mActivity).dlStart(url, destUri, new DLTaskListener() {
				@Override
				public void onProgress(final int progress) {
					// Views are updated on the UI thread, so each progress value is posted there
					// before it touches the bar.
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							setProgressDownload(progress);
						}
					});
				}

				@Override
				public void onFinish(File file) {
					super.onFinish(file);
					// Renames the file the library produced to fileName inside destUri. This makes
					// the next checkFileExists call see it as present.
					File destFile = new File(destUri, fileName);
					if (fileName != null) {
						file.renameTo(destFile);
						visibleProgress(View.INVISIBLE);
					}

					// Runs checkWifi again after the download. For a video ad this calls
					// startDownload, whose checkFileExists now finds the renamed file, so no
					// second download begins.
					checkWifi();
				}

				@Override
				public boolean onConnect(final int total, final String version) {
					Logg.d(String.format("type -> %1$d, msg -> %2$s", total, version));
					return super.onConnect(total, version);
				}

				@Override
				public void onStart(String fileName, String realUrl) {
					super.onStart(fileName, realUrl);
					visibleProgress(View.VISIBLE);
					Logg.d(String.format("fileName -> %1$s, url -> %2$s", fileName, realUrl));
				}

				@Override
				public void onError(String msg) {
					// Hides the progress views on failure; url stays set, so a later back press or
					// onDestroy still calls dlStop on it.
					super.onError(msg);
					visibleProgress(View.INVISIBLE);
					Logg.d(String.format("error -> %1$s", msg));
				}
			});
		}
	}

	/**
	 * An installed package is detected by getPackageInfo returning normally. NameNotFoundException
	 * means the package is not installed, so any unknown name gives false.
	 */
	public static boolean appInstalledOrNot(String uri, Activity activity) {
		Logg.d("appInstalledOrNot= " + uri);
		PackageManager pm = activity.getPackageManager();
		boolean app_installed = false;
		try {
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			Logg.d("errorAppInstalledOrNot= " + e);
			app_installed = false;
		}
		return app_installed;
	}

	/**
	 * Records a redeem for an install campaign, then sends the user to strLink. The request is a
	 * POST to the campaign's redeem endpoint with the token header and empty params. Both the
	 * success and the failure callback dismiss the progress dialog and open the link when it is
	 * non-empty. The failure callback also shows an alert with the server's error text.
	 */
	public static void doActionInstall(final String strLink, final Activity mActivity, final CampaignView paramCampaign) {
		AccountManager am = AccountManager.get(mActivity);
		String gmail = "";
		try {
			// Index 0 throws when the device has no account of that type; the catch leaves gmail
			// as an empty string, so info2 is then sent empty.
			gmail = am.getAccountsByType("com.google")[0].name.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		String strUrlRedeem = AppSetting.API_URL_BUZZEBEES + "api/campaign/" + paramCampaign.ID + "/redeem";
		// info1 carries the app name wrapped in square brackets and info2 carries the account
		// name, both as query parameters on the redeem URL.
		strUrlRedeem += "?info1=[" + mActivity.getString(R.string.app_name) + "]&info2=" + gmail;

		Logg.i(strUrlRedeem);

		final RequestParams params = new RequestParams();

		// The dialog is indeterminate and not cancelable, so the user cannot dismiss it; only one
		// of the two callbacks below closes it.
		final ProgressDialog mDialog = ProgressDialog.show(mActivity, "", mActivity.getString(R.string.dialog_load), true, false);

		new HttpRequest.Builder().with(mActivity)
				.load(strUrlRedeem)
				.tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
				.params(new HttpParams())
				.method(HttpRequest.HttpMethod.POST)
				.callback(new ResponseListener() {
					@Override
					public void successfully(String url, int code, Headers headers, String response) {

						if (mDialog != null)
							mDialog.dismiss();
						Logg.i("doActionInstall() RESULT " + response);
						// Parse errors in the response are swallowed here, so a malformed body
						// still reaches the step that opens the link.
						if (code == 200) {
							long Point = 0;
							String strAdsMessage = null;
							try {
								Point = JsonUtil.getLong(new JSONObject(response).getJSONObject("buzzebees"), "points");
							} catch (Exception ex) {
							}
							try {
								strAdsMessage = JsonUtil.getString(new JSONObject(response), "AdsMessage");
							} catch (Exception ex) {
							}
						}

						// The link opens after any successful callback, whatever the status code,
						// so the install page appears even when the code is not 200.
						if (strLink != null && strLink.equals("") == false) {
							mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strLink)));
						}

					}

					@Override
					public void failure(String url, int code, Headers headers, String response) {
						super.failure(url, code, headers, response);
						if (mDialog != null)
							mDialog.dismiss();
						Logg.i("doActionInstall() failure " + response + "  code : " + code);
						String strMessage = "";
						// The message falls back to survey_submit_fail in three cases: the body is
						// null, the body has no error.message (the JSON exception), or that
						// message is empty.
						if (response == null) {
							strMessage = mActivity.getString(R.string.survey_submit_fail);
						} else {
							try {
								strMessage = JsonUtil.getString(new JSONObject(response).getJSONObject("error"), "message");
							} catch (Exception ex) {
								strMessage = mActivity.getString(R.string.survey_submit_fail);
							}
						}
						if (strMessage.equals("")) {
							strMessage = mActivity.getString(R.string.survey_submit_fail);
						}
						DialogUtils.getAlertBlurDialog(mActivity, "", mActivity.getString(R.string.txt_close), "", strMessage, "");

						if (strLink != null && strLink.equals("") == false) {
							mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strLink)));
						}

					}
				})
				.build();
	}

	//================================================================================
	// Func
	//================================================================================
	@Override
	protected void onLoadFromUrl() {
		// Runs when data arrives from a URL. It repeats the spinner and widget setup with the
		// now-loaded itemMarketDetail and only then reveals layoutDetail, so the detail area never
		// shows before it is filled.
		setupSpinnerWidget();
		setupWidgetBase();
		setupWidget();
		layoutDetail.setVisibility(View.VISIBLE);
	}

	@Override
	protected void createLayoutBase(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Without arguments isShowViewAll keeps its default of true.
		if (getArguments() != null) {
			isShowViewAll = getArguments().getBoolean("show_view_all", true);
		}
		// At this point itemMarketDetail may still be null; both setup methods return early in
		// that case and run again from onLoadFromUrl.
		setupSpinnerWidget();
		setupWidget();
		mScrollView.setScrollViewCallbacks(this);

		// The image header is given a height of two thirds of the screen width. For example, a
		// 1080 px wide screen gives a 720 px tall header.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((BaseAppCompatActivity) mActivity).gScreenWidth * 2 / 3);

		contentImage.setLayoutParams(params);

		btnSubmit.setTypeface(Buzzebees.fontBold, Typeface.BOLD);

		// loadData may lead to onLoadFromUrl later. setupBackPress comes last so that rootView
		// takes focus after the other setup steps.
		loadData();

		setupBackPress();

	}

	/**
	 * Only campaigns with a sub-campaign style get the colour, size and quantity inputs. Row 0 of
	 * the colour list is a header and the style names follow, so three styles give four rows and
	 * row i maps to style i - 1.
	 */
	private void setupSpinnerWidget() {
		if (itemMarketDetail != null && itemMarketDetail.getSubCampaignStyle() != null) {
			contentInput.setVisibility(View.VISIBLE);
			String[] arrcolor = new String[itemMarketDetail.getSubCampaignStyle().getStyles().size() + 1];
			arrcolor[0] = getContext().getString(R.string.market_detail_spinrow_header_color);
			for (int i = 1; i <= itemMarketDetail.getSubCampaignStyle().getStyles().size(); i++) {
				arrcolor[i] = itemMarketDetail.getSubCampaignStyle().getStyles().get(i - 1).getName();
			}

			ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(mActivity, R.layout.fragment_market_place_detail_spin_row, arrcolor);

			spinnerColor.setAdapter(spinnerArrayAdapter);
			// Before any colour is chosen, the size spinner holds only its header row.
			setAdapterSize(0);
			// Set Event listener
			spinnerColor.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
				@Override
				public void onItemSelected(Spinner parent, View view, int position, long id) {
					setAdapterSize(position);

				}
			});
			// Starts the quantity at 1 so the quantity checks in onSubmit pass unless the user
			// clears it or enters 0.
			edtQuantity.setText("1");
		}
	}

	/**
	 * Rebuilds the size spinner for colour row pos and stores pos in position for the size
	 * listener. Row 0 is always the size header, and the subitem names of style pos - 1 follow.
	 * For pos 0 only the header is shown.
	 */
	private void setAdapterSize(int pos) {
		position = pos;
		List<String> numArray = new ArrayList<>();
		numArray.add(getContext().getString(R.string.market_detail_spinrow_header_size));
		if (pos != 0) {
			int numSubItem = itemMarketDetail.getSubCampaignStyle().getStyles().get(pos - 1).getSubitems().size();
			if (numSubItem == 1) {
				numArray.add(itemMarketDetail.getSubCampaignStyle().getStyles().get(pos - 1).getSubitems().get(0).getName());
			} else {
				for (int j = 0; j < itemMarketDetail.getSubCampaignStyle().getStyles().get(pos - 1).getSubitems().size(); j++) {
					numArray.add(itemMarketDetail.getSubCampaignStyle().getStyles().get(pos - 1).getSubitems().get(j).getName());
				}
			}

		}
		ArrayAdapter<String> spinnerArrayAdapter;
		spinnerArrayAdapter = new ArrayAdapter<>(mActivity, R.layout.fragment_market_place_detail_spin_row, numArray);
		// Set adapter
		spinnerSize.setAdapter(spinnerArrayAdapter);

		// for check if size have only 1 value
		if (pos != 0) {
			int numSubItem = itemMarketDetail.getSubCampaignStyle().getStyles().get(pos - 1).getSubitems().size();
			if (numSubItem == 1) {
				// Preselects the only size, so a one-size colour needs no extra tap and onSubmit
				// reads size index 0.
				spinnerSize.setSelection(1);
			}
		}
		spinnerSize.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(Spinner parent, View view, int position, long id) {
				// The size header is selected, so the campaign's base original price, unit price
				// and points are shown.
				if (position == 0) {
					String price = formatterPercent.format(BBUtil.CTypeDouble(itemMarketDetail.getOriginalPrice())) + " " + getString(R.string.thb_sign);
					textViewFullPrice.setText(price);
					textViewPrice.setText(formatterPercent.format(BBUtil.CTypeDouble(itemMarketDetail.getPricePerUnit())).concat("\u0e3f"));
					textViewPoint.setText(formatterPercent.format(BBUtil.CTypeDouble(ValidateUtils.value(itemMarketDetail.getPointPerUnit(), "0"))));
				} else {
					// A real size is selected, so its subitem's values are shown. The subitem is
					// taken from the style at position - 1 and the size at selection - 1; for
					// example, colour row 2 and size row 3 read styles[1].subitems[2]. Missing
					// values show as "0".
					String price =
							ValidateUtils.value(itemMarketDetail.getSubCampaignStyle().getStyles().get(MarketPlaceDetailFragment.this.position - 1).getSubitems().get(spinnerSize.getSelectedItemPosition() - 1).getPrice(), "0");
					String point = ValidateUtils.value(itemMarketDetail.getSubCampaignStyle()
							.getStyles()
							.get(MarketPlaceDetailFragment.this.position - 1)
							.getSubitems()
							.get(spinnerSize.getSelectedItemPosition() - 1)
							.getPoints(), "0");
					String orginal = ValidateUtils.value(itemMarketDetail.getSubCampaignStyle()
							.getStyles()
							.get(MarketPlaceDetailFragment.this.position - 1)
							.getSubitems()
							.get(spinnerSize.getSelectedItemPosition() - 1)
							.getOriginalPrice(), "0");
					textViewPrice.setText(formatterPercent.format(BBUtil.CTypeDouble(price)).concat("\u0e3f"));
					textViewPoint.setText(formatterPercent.format(BBUtil.CTypeDouble(point)));
					textViewFullPrice.setText(formatterPercent.format(BBUtil.CTypeDouble(orginal)) + " " + getString(R.string.thb_sign));
				}

			}
		});

	}

	/**
	 * Hides the point-calculation panel first and stops there while no data is loaded. Otherwise
	 * it fills every section from itemMarketDetail and ends by rebuilding paramCampaign, which the
	 * download path reads.
	 */
	private void setupWidget() {
		contentCalculate.setVisibility(View.GONE);
		if (itemMarketDetail == null) {
			return;
		}
		// contentLoader, the submit area, becomes visible only when this slide-up animation ends.
		final Animation animationSlideUp = AnimationUtils.loadAnimation(mActivity, R.anim.slide_in_from_bottom);
		animationSlideUp.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				contentLoader.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

		initRelelatedWidget();
		// The agency logo is requested only for a non-empty agency ID; the square placeholder
		// shows while Glide loads it.
		if (!ValidateUtils.value(itemMarketDetail.getAgencyID(), "").equals("")) {
			Glide.with(mActivity)
					.load(UrlModel.getAgencyImage(ValidateUtils.value(itemMarketDetail.getAgencyID(), "")))
					.crossFade()
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.placeholder(R.drawable.ic_default_square)
					.into(imgAgency);
		}

		tvStoreName.setText(ValidateUtils.value(itemMarketDetail.getAgencyName(), ""));

		textViewFullPrice.setVisibility(View.GONE);

		// A point type of "get" chooses the earning prefix; any other value, null included,
		// chooses the spending prefix. The unit is plural only above 1, so 1 and 0 use the
		// singular form and 2 uses the plural.
		if (itemMarketDetail.getPointType() != null && itemMarketDetail.getPointType().equals("get")) {
			textViewPoint.setText(
					getString(R.string.campaign_point_get)
							.concat(" ")
							.concat(formatterPercent.format(itemMarketDetail.getPointPerUnit()))
							.concat(" ")
							.concat(itemMarketDetail.getPointPerUnit() > 1 ? getString(R.string.txt_points) : getString(R.string.txt_point)));
		} else {
			textViewPoint.setText(
					getString(R.string.campaign_point_use)
							.concat(" ")
							.concat(formatterPercent.format(itemMarketDetail.getPointPerUnit()))
							.concat(" ")
							.concat(itemMarketDetail.getPointPerUnit() > 1 ? getString(R.string.txt_points) : getString(R.string.txt_point)));
		}

		// Types "2", "3" and "8" show prices: the original price with a strike-through line, the
		// unit price and a discount in the form "N% OFF".
		if (itemMarketDetail.getType().equals("2") || itemMarketDetail.getType().equals("3") || itemMarketDetail.getType().equals("8")) {

			btnDetail.setSelected(true);

			textViewDiscount.setText(formatterPercent.format(BBUtil.CTypeDouble(itemMarketDetail.getDiscount())).concat("% OFF"));

			String fullPrice = formatterPercent.format(BBUtil.CTypeDouble(itemMarketDetail.getOriginalPrice())) + " " + getString(R.string.thb_sign);

			textViewFullPrice.setText(fullPrice);
			textViewPrice.setText(formatterPercent.format(BBUtil.CTypeDouble(itemMarketDetail.getPricePerUnit())) + " " + getString(R.string.thb_sign));

			textViewFullPrice.setPaintFlags(textViewFullPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

			// The crossed-out price appears only when the original price is positive, is higher
			// than the unit price, and the discount is under 100. For example, original 500, price
			// 400 and discount 20 show all three values, while a discount of 100 hides the
			// original price, the price and the discount.
			if (BBUtil.CTypeDouble(itemMarketDetail.getOriginalPrice()) > 0 && BBUtil.CTypeDouble(itemMarketDetail.getOriginalPrice()) > BBUtil.CTypeDouble(itemMarketDetail.getPricePerUnit()) &&
					BBUtil.CTypeDouble(itemMarketDetail.getDiscount()) < 100) {
				textViewFullPrice.setVisibility(View.VISIBLE);
			}
			if (BBUtil.CTypeDouble(itemMarketDetail.getPricePerUnit()) > 0 && BBUtil.CTypeDouble(itemMarketDetail.getDiscount()) < 100) {
				textViewPrice.setVisibility(View.VISIBLE);
			}
			if (BBUtil.CTypeDouble(itemMarketDetail.getDiscount()) > 0 && BBUtil.CTypeDouble(itemMarketDetail.getDiscount()) < 100) {
				textViewDiscount.setVisibility(View.VISIBLE);
			}
			if (itemMarketDetail.getPointPerUnit() > 0) {
				textViewPoint.setVisibility(View.VISIBLE);
			}

			if (!isShowButton) {
				contentLoader.startAnimation(animationSlideUp);
			}
		} else if (itemMarketDetail.getType().equals("9")) {
			onSetUiTypeNotRedeem();
		} else if (itemMarketDetail.getType().equals("10")) {
			onSetUiTypeNotRedeem();

			// Type "10" carries its media in the extra JSON. The video player is set up only when
			// that JSON lists at least one video, and the DLNA service is started for it.
			extraModel = new Gson().fromJson(itemMarketDetail.getExtra(), ExtraType10Model.class);
			if (extraModel.getMedia().getVideos() != null && extraModel.getMedia().getVideos().size() > 0) {
				contentVideo.setVisibility(View.VISIBLE);
				mSuperVideoPlayer.setVideoPlayCallback(mVideoPlayCallback);
				mSuperVideoPlayer.setFullScreenIcon();
				startDLNAService();
				// Autoplay only on Wi-Fi
				gHandler.postDelayed(() -> {
					WifiManager mainWifiObj = (WifiManager) mActivity.getSystemService(Context.WIFI_SERVICE);
					if (mainWifiObj.isWifiEnabled()) onPlayVideo();
				}, 2000);

				// The play button starts the same player directly, without the Wi-Fi check.
				imageViewPlay.setOnClickListener(view -> onPlayVideo());
			}
		} else if (itemMarketDetail.getType().equals("0") || itemMarketDetail.getType().equals("1") || itemMarketDetail.getType().equals("7")) {

			btnDetail.setSelected(true);

			if (itemMarketDetail.getPointPerUnit() > 0) {
				textViewPoint.setVisibility(View.VISIBLE);
			}

			if (!isShowButton) {
				contentLoader.startAnimation(animationSlideUp);
			}
		} else if (itemMarketDetail.getType().equals("5") || itemMarketDetail.getType().equals("6")) {

			if (itemMarketDetail.getType().equals("5")) {
				btnDetail.setSelected(true);
			} else {
				int colorNormal = Color.parseColor("#363636");
				txtDetail.setTextColor(colorNormal);
				txtDetail.setGravity(Gravity.LEFT | Gravity.BOTTOM);
				btnDetail.setOnClickListener(null);
				btnConditions.setVisibility(View.INVISIBLE);
				btnInformation.setVisibility(View.INVISIBLE);
			}

			if (itemMarketDetail.getPointPerUnit() > 0) {
				textViewPoint.setVisibility(View.VISIBLE);
				// For types "5" and "6" the points text always uses the earning prefix, whatever
				// the point type.
				textViewPoint.setText(
						getString(R.string.campaign_point_get)
								.concat(" ")
								.concat(formatterPercent.format(itemMarketDetail.getPointPerUnit()))
								.concat(" ")
								.concat(itemMarketDetail.getPointPerUnit() > 1 ? getString(R.string.txt_points) : getString(R.string.txt_point)));
			}

			if (!isShowButton) {
				contentLoader.startAnimation(animationSlideUp);
			}
		} else {
			onSetUiTypeNotRedeem();
		}
		// The campaign counts as expired when the expire value minus the current value is below 1.
		// For example, equal values give 0 and show the expired text.
		if (BBUtil.CTypeLong(itemMarketDetail.getExpireDate()) - BBUtil.CTypeLong(itemMarketDetail.getCurrentDate()) < 1) {
			textViewTimeLeft.setText(getString(R.string.market_detail_day_expire));
		} else {

			// More than one day left uses the plural label; otherwise every "s" is removed from
			// the label. For example, a dayRemain of "3" shows the label, "3" and the plural day
			// word.
			String dayRemain = Integer.parseInt(ValidateUtils.value(itemMarketDetail.getDayRemain(), "0")) > 1 ? getString(R.string.campaign_list_status_day_remain) : getString(R.string.campaign_list_status_day_remain)
					.replace("s", "");
			textViewTimeLeft.setText(
					dayRemain.concat(" ").concat(itemMarketDetail.getDayRemain().concat(" ").concat(Integer.parseInt(ValidateUtils.value(itemMarketDetail.getDayRemain(), "0")) > 1 ? getString(R.string.market_detail_days) : getString(R.string.market_detail_day))));
		}

		// info store
		textViewDetailShopDelivered.setText(Html.fromHtml(itemMarketDetail.isDelivered() ? getString(R.string.market_detail_delivered_true) : getString(R.string.market_detail_delivered_false)));
		textViewDetailShopTel.setText(itemMarketDetail.getAgencyTel() == null ? "" : itemMarketDetail.getAgencyTel());
		// getAgencyAddress is used directly as the concat receiver, so it must be non-null. City
		// and country fall back to empty strings, which leaves single spaces between the parts.
		textViewDetailShopAddress.setText(itemMarketDetail.getAgencyAddress()
				.concat(" ").concat(itemMarketDetail.getAgencyCity() == null ? "" : itemMarketDetail.getAgencyCity())
				.concat(" ").concat(itemMarketDetail.getAgencyCountry() == null ? "" : itemMarketDetail.getAgencyCountry()));
		if (itemMarketDetail.getAgencyWebsite() != null) {
			// The website is wrapped in an anchor tag so LinkTextView can make it clickable.
			String websiteUrl = "<a href=\"" + itemMarketDetail.getAgencyWebsite() + "\">" + itemMarketDetail.getAgencyWebsite() + "</a>";
			LinkTextView.setTextViewHTML(mActivity, textViewDetailShopWebsite, websiteUrl, itemMarketDetail.getAgencyWebsite());
		} else {
			textViewDetailShopWebsite.setText("");
		}
		// setTextButton reads the point state that calculatePoints sets up. isShowButton is set
		// only after all of these have run.
		checkLike();
		checkSaved();
		setTextButton();
		isShowButton = true;

		try {
			// Converts the model to JSON with Gson and parses it into a CampaignView. checkWifi,
			// checkFileExists and startDownload read its campaignExtra. If parsing fails, the
			// previous paramCampaign stays.
			paramCampaign = new CampaignView(new JSONObject(new Gson().toJson(itemMarketDetail)));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (isShowViewAll && ValidateUtils.Null(cardId)) {
			contentViewAll.setVisibility(View.VISIBLE);
		} else {
			contentViewAll.setVisibility(View.GONE);
		}

		// Uses the same condition as the view-all row. It opens the store list filtered by the
		// location agency ID parsed with Long.valueOf.
		contentAgency.setOnClickListener(v -> {
			if (isShowViewAll && ValidateUtils.Null(cardId)) {
				Bundle bundle = new Bundle();
				bundle.putString("store_name", itemMarketDetail.getAgencyName());
				bundle.putLong("MarketPlace@AgencyId", Long.valueOf(itemMarketDetail.getLocationAgencyId()));
				Intent intent = new Intent(mActivity, MarketPlaceActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

	}

	/**
	 * Shows related campaigns in a horizontal pager with 8 dp of left padding and half the screen
	 * width of right padding after the last card. Tapping a card opens a new detail activity for
	 * that item.
	 */
	private void initRelelatedWidget() {

		if (itemMarketDetail.getRelated() == null) {
			return;
		}
		final ArrayList<MarketPlaceListModel> itemMarketPlaces = itemMarketDetail.getRelated();
		MarketPlaceListAdapter marketPlaceListAdapter = new MarketPlaceListAdapter(mActivity, itemMarketPlaces, 0, "relate");
		LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
		int gapScreen = ((BaseAppCompatActivity) mActivity).gScreenWidth / 2;
		int gapPx = ((BaseAppCompatActivity) mActivity).GetPixelFromDips(8);
		viewPagerRelated.setPadding(gapPx, 0, gapScreen, 0);
		viewPagerRelated.setLayoutManager(horizontalLayoutManager);
		viewPagerRelated.setAdapter(marketPlaceListAdapter);
		viewPagerRelated.setHasFixedSize(true);
		viewPagerRelated.setLongClickable(true);

		marketPlaceListAdapter.setOnTabItemListener((view, postion, isFollow) -> {
			// Skips the tap if the list or the item at that index is null.
			if (itemMarketPlaces == null || itemMarketPlaces.get(postion) == null)
				return;

			Intent intent = new Intent(mActivity, MarketPlaceDetailActivity.class);
			// Writes the tapped item into the bundle under "ItemMarketPlace" and attaches that
			// bundle to the new intent.
			bundle.putParcelable("ItemMarketPlace", Parcels.wrap(itemMarketPlaces.get(postion)));

			intent.putExtras(bundle);
			startActivity(intent);
			// Passing 0 for both animations makes the new detail screen appear without a
			// transition.
			mActivity.overridePendingTransition(0, 0);
		});
	}

	/**
	 * Used for types that cannot be redeemed here. It greys the detail tab title, removes its
	 * click handler, hides the other two tabs, the points row and the submit area.
	 */
	private void onSetUiTypeNotRedeem() {
		int colorNormal = Color.parseColor("#363636");
		txtDetail.setTextColor(colorNormal);
		txtDetail.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		btnDetail.setOnClickListener(null);
		btnConditions.setVisibility(View.INVISIBLE);
		btnInformation.setVisibility(View.INVISIBLE);
		lnPointContain.setVisibility(View.GONE);
		contentLoader.setVisibility(View.INVISIBLE);
	}

	/**
	 * Chooses the submit caption and colours. calculatePoints runs first. A non-empty custom
	 * caption wins; otherwise the caption follows the type. Then blocking states override the
	 * caption in order: expired, condition not passed, not enough points.
	 */
	private void setTextButton() {
		calculatePoints();

		boolean isEnough = true;

		if (itemMarketDetail.getRelated() != null && itemMarketDetail.getRelated().size() > 0) {
			// The related row appears only when there are related items and checkStackApplication
			// returns less than 7.
			if (AppUtils.checkStackApplication(mActivity) < 7) {
				LnRelated.setVisibility(View.VISIBLE);
			}
		}

		if (itemMarketDetail.getCustomCaption() != null && !itemMarketDetail.getCustomCaption().equals("")) {
			btnSubmit.setText(itemMarketDetail.getCustomCaption());
		} else if (itemMarketDetail.getType().equals("0")) {
			btnSubmit.setText(getString(R.string.market_draw));
		} else if (itemMarketDetail.getType().equals("1")) {
			btnSubmit.setText(getString(R.string.market_free));
		} else if (itemMarketDetail.getType().equals("2")) {
			btnSubmit.setText(getString(R.string.market_get));
		} else if (itemMarketDetail.getType().equals("3")) {
			btnSubmit.setText(getString(R.string.market_tv_addcart));
		} else if (itemMarketDetail.getType().equals("5")) {
			btnSubmit.setText(getString(R.string.campaign_detail_ad_botton_post_watchad));
		} else if (itemMarketDetail.getType().equals("6")) {
			btnSubmit.setText(getString(R.string.campaign_detail_ad_botton_post_install));
		} else if (itemMarketDetail.getType().equals("7")) {
			btnSubmit.setText(getString(R.string.header_webview_registration));
		} else if (itemMarketDetail.getType().equals("8")) {
			btnSubmit.setText(getString(R.string.market_redeem));
		} else if (itemMarketDetail.getType().equals("9")) {
			btnSubmit.setText("");
		} else if (itemMarketDetail.getType().equals("10")) {
			btnSubmit.setText("");
		} else {
			btnSubmit.setText(getString(R.string.market_redeem));
		}

		if (BBUtil.CTypeLong(itemMarketDetail.getExpireDate()) - BBUtil.CTypeLong(itemMarketDetail.getCurrentDate()) < 1) {
			isEnough = false;
			btnSubmit.setText(getString(R.string.market_detail_day_expire));
		} else if (itemMarketDetail.isConditionPass() == false) {
			isEnough = false;
			btnSubmit.setText(itemMarketDetail.getConditionAlert());
		} else if (!isEnoughPoint() &&
				(itemMarketDetail.getType().equals("0") || itemMarketDetail.getType().equals("1") || itemMarketDetail.getType().equals("2") || itemMarketDetail.getType().equals("3") ||
						itemMarketDetail.getType().equals("8") && itemMarketDetail.getPointType().equals("use"))) {
			isEnough = false;
			btnSubmit.setText(getString(R.string.campaign_redeem_error_point_not_enough));
		}

		// An active button gets the primary colour with white text; a blocked one gets grey text
		// on a light grey background.
		if (isEnough) {
			btnSubmit.setBackgroundColor(getResources().getColor(R.color.primary));
			btnSubmit.setTextColor(Color.parseColor("#ffffff"));
		} else {
			btnSubmit.setBackgroundColor(Color.parseColor("#e0e0e0"));
			btnSubmit.setTextColor(Color.parseColor("#888888"));
		}
	}

	/**
	 * Two taps within 1000 ms count as one. The button is also disabled for 2 seconds, which stops
	 * repeated redeems while a request or dialog starts.
	 */
	@OnClick(R.id.btnSubmit)
	public void onSubmit(View view) {
		if (ClickUtil.isFastDoubleClick(1000))
			return;

		btnSubmit.setEnabled(false);
		gHandler.postDelayed(() -> {
			try {
				// The view may already be unbound when the delayed task runs, hence the null check
				// and the catch.
				if (btnSubmit != null) btnSubmit.setEnabled(true);
			} catch (Exception ex) {
				Logg.d("Exception:= " + ex.getMessage());
			}
		}, 2000);
		if (itemMarketDetail.getType().equals("5") || itemMarketDetail.getType().equals("6")) {
			// Returns before any action when UserLogin.getNotUserFunction reports true.
			if (UserLogin.getNotUserFunction(mActivity)) {
				return;
			}

			if (itemMarketDetail.isConditionPass() == false) {
				showToast(mActivity, itemMarketDetail.getConditionAlert());
				return;
			} else {
				// Storage permission is needed because the ad video is written under external
				// storage. The Wi-Fi and download steps run only after permission is granted.
				new RxPermissionUtils.Builder()
						.with(mActivity)
						.denyPermission("Please allow permission -> [Setting]")
						.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
						.callback(new AddOnPermissions() {
							@Override
							public void isGranted(boolean granted) {
								super.isGranted(granted);
								if (granted) {
									checkWifi();
								}
							}
						})
						.build();
			}

		} else {
			String strSelectedColour = "";
			String strSelectedSize = "";
			int numSelectedSize = 0;
			String strQuantity = "";

			// Only type "3" campaigns with styles are checked. Spinner rows are shifted down by
			// one to drop the header rows. The checks run in order: colour, size, empty quantity,
			// zero quantity. For example, colour row 2 and size row 1 send styles[1].subitems[0].
			if (itemMarketDetail != null && itemMarketDetail.getType().equals("3") && itemMarketDetail.getSubCampaignStyle() != null && itemMarketDetail.getSubCampaignStyle().getStyles() != null) {

				int selectedColor = spinnerColor.getSelectedItemPosition() - 1;
				numSelectedSize = spinnerSize.getSelectedItemPosition() - 1;
				strQuantity = edtQuantity.getText().toString();
				if (selectedColor < 0) {
					DialogUtils.getAlertBlurDialog(mActivity, "", mActivity.getString(R.string.txt_close), "", mActivity.getString(R.string.campaign_redeem_validate_size_color)
							.replace("[require_field]", getString(R.string.market_detail_color)), "");
					return;
				} else if (numSelectedSize < 0) {
					DialogUtils.getAlertBlurDialog(mActivity, "", mActivity.getString(R.string.txt_close), "", mActivity.getString(R.string.campaign_redeem_validate_size_color)
							.replace("[require_field]", getString(R.string.market_detail_size)), "");
					return;
				} else if (strQuantity.equals("")) {
					DialogUtils.getAlertBlurDialog(mActivity, "", mActivity.getString(R.string.txt_close), "", mActivity.getString(R.string.campaign_redeem_validate_size_color)
							.replace("[require_field]", getString(R.string.market_detail_quantity)), "");
					return;
				} else if (Integer.valueOf(strQuantity) == 0) {
					DialogUtils.getAlertBlurDialog(mActivity, "", mActivity.getString(R.string.txt_close), "", mActivity.getString(R.string.campaign_redeem_validate_size_color)
							.replace("[require_field]", getString(R.string.market_detail_quantity)), "");
					return;
				} else {
					strSelectedColour = itemMarketDetail.getSubCampaignStyle().getStyles().get(selectedColor).getValue();
					strSelectedSize = itemMarketDetail.getSubCampaignStyle().getStyles().get(selectedColor).getSubitems().get(numSelectedSize).getValue();
				}

			}
			// For all other types the colour, size and quantity reach onRedeem as empty strings.
			RedeemAction.onRedeem(mActivity, itemMarketDetail, strSelectedColour, strSelectedSize, strQuantity, cardId);
		}

	}

	/**
	 * Each tab first clears every tab and content view through onUnSelectTab, so exactly one tab
	 * and its content end up visible.
	 */
	@OnClick({R.id.btnDetail, R.id.btnConditions, R.id.btnInformation, R.id.img_zoomin})
	public void onClickTabs(View view) {
		if (view.getId() == R.id.btnDetail) {
			onUnSelectTab();
			btnDetail.setSelected(true);
			textViewDetail.setVisibility(View.VISIBLE);
		} else if (view.getId() == R.id.btnConditions) {
			onUnSelectTab();
			btnConditions.setSelected(true);
			textViewCondition.setVisibility(View.VISIBLE);
		} else if (view.getId() == R.id.btnInformation) {
			onUnSelectTab();
			btnInformation.setSelected(true);
			layoutInfomation.setVisibility(View.VISIBLE);
		} else if (view.getId() == R.id.img_zoomin) {
			onFullImage();
		}
	}

	private void onUnSelectTab() {
		btnDetail.setSelected(false);
		btnConditions.setSelected(false);
		btnInformation.setSelected(false);
		textViewDetail.setVisibility(View.GONE);
		textViewCondition.setVisibility(View.GONE);
		layoutInfomation.setVisibility(View.GONE);
	}

	@OnClick(R.id.btnShare)
	public void onShare(View v) {
		if (itemMarketDetail == null)
			return;
		// Posts the share request on the event bus; whichever subscriber is registered does the
		// sharing.
		BusProvider.getInstance().post(new EventShare(itemMarketDetail.getID(), itemMarketDetail.getAgencyName(), itemMarketDetail.getName(), itemMarketDetail.getDetail()));
	}

	/**
	 * Expand and collapse only act when the hidden part is in the opposite state. The expand arrow
	 * stays hidden while the section is open.
	 */
	@OnClick({R.id.layout_calculate_expand, R.id.layout_calculate_collapse})
	public void onClickCalculate(View view) {
		if (view.getId() == R.id.layout_calculate_expand) {
			if (layoutCalculateHidden.getVisibility() == View.GONE) {
				layoutLine.setVisibility(View.VISIBLE);
				layoutCalculateHidden.setVisibility(View.VISIBLE);
				imageExpand.setVisibility(View.INVISIBLE);
			}
		} else if (view.getId() == R.id.layout_calculate_collapse) {
			if (layoutCalculateHidden.getVisibility() == View.VISIBLE) {
				layoutLine.setVisibility(View.GONE);
				layoutCalculateHidden.setVisibility(View.GONE);
				imageExpand.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Opens the picture viewer at the image currently shown by the pager; an empty or null picture
	 * list does nothing.
	 */
	public void onFullImage() {
		if (listPicture == null)
			return;

		if (listPicture.size() == 0) {
			return;
		} else {

			Intent intent = new Intent(mActivity, ImageFullPagerActivity.class);
			intent.putExtra("image", listPicture);
			intent.putExtra("position", viewPager.getCurrentItem());
			intent.putExtra("isBzbsMkpDetail", true);
			startActivity(intent);
		}
	}

	/**
	 * Fills the top-up breakdown only when points are spent and the user lacks enough of them. The
	 * hidden detail part is collapsed each time. The package text replaces its "pointServer"
	 * placeholder with the package points.
	 */
	private void calculatePoints() {
		if ((itemMarketDetail.getPointType() != null && itemMarketDetail.getPointType().equals("get"))) {
			contentCalculate.setVisibility(View.GONE);
		} else {

			if (isEnoughPoint()) {
				contentCalculate.setVisibility(View.GONE);
			} else {
				layoutLine.setVisibility(View.GONE);
				layoutCalculateHidden.setVisibility(View.GONE);
				textPointNeed.setText(formatterPercent.format(BBUtil.CTypeDouble(String.valueOf(itemMarketDetail.getUserRequirePoint()))) +
						getString(R.string.market_tv_points));
				textPointPackage.setText(textPointPackage.getText()
						.toString()
						.replace("pointServer", formatterPercent.format(BBUtil.CTypeDouble(String.valueOf(itemMarketDetail.getUserPackagePoint()))))
						.concat(" " + "฿"));
				textPointPackageBaht.setText("฿" + " " + formatterPercent.format(BBUtil.CTypeDouble(String.valueOf(itemMarketDetail.getUserPackagePrice()))));
				textBuyNow.setText("฿" + " " + formatterPercent.format(BBUtil.CTypeDouble(String.valueOf(itemMarketDetail.getUserSummaryPrice()))));
			}
		}
	}

	/**
	 * A null updated point is treated as enough. Otherwise the user's points string is parsed and
	 * compared with the unit cost; for example, 150 against 200 gives false.
	 */
	private boolean isEnoughPoint() {
		return itemMarketDetail.getUpdatedPoint() == null || Integer.parseInt(itemMarketDetail.getUpdatedPoint().getPoString()) >= itemMarketDetail.getPointPerUnit();
	}

	/**
	 * Chooses what the submit action does for types "5" and "6". Type "6" with no survey pages
	 * shows the campaign condition dialog. A video ad goes on to the download, after a Wi-Fi
	 * prompt when the video is large. Other campaigns only get a copied model.
	 */
	private void checkWifi() {

		if (paramCampaign.campaignExtra.campaignExtraSurvey.ArrayCampaignExtraSurveyPages.size() == 0 && itemMarketDetail.getType().equals("6")) {
			DialogUtils.getDialogConditionCampaign(mActivity, itemMarketDetail, cardId);
		} else if (paramCampaign.campaignExtra.campaignExtraAd.Type.equals("video")) {
			long sizeM = BBUtil.CTypeLong(paramCampaign.campaignExtra.campaignExtraAd.ArrayCampaignExtraAdItems.get(0).Size);

			// 10 MB here is 10 × 1024 × 1024 = 10,485,760, compared with the ad item's Size as
			// parsed by CTypeLong.
			long tenMB = 10 * 1024 * 1024;

			WifiManager wifi = (WifiManager) mActivity.getSystemService(Context.WIFI_SERVICE);

			// Videos larger than 10 MB ask to turn on Wi-Fi first
			if (sizeM > tenMB && !wifi.isWifiEnabled()) {
				final WifiManager mainWifiObj = wifi;

				AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
				// Both answers start the download and the dialog cannot be cancelled; "yes" also
				// turns Wi-Fi on first. For example, a Size of 15,000,000 with Wi-Fi off shows
				// this dialog.
				alertDialog.setMessage(getString(R.string.dialog_message_alert_wifi)).setCancelable(false).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						mainWifiObj.setWifiEnabled(true);
						startDownload();
					}
				}).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						startDownload();
					}
				});

				AlertDialog alert = alertDialog.create();
				alert.show();
			} else {
				startDownload();
			}
		} else {
			MarketPlaceDetailModel marketPlaceDetailModel = new MarketPlaceDetailModel();
			marketPlaceDetailModel.setID(itemMarketDetail.getID());
			marketPlaceDetailModel.setName(itemMarketDetail.getName());
			marketPlaceDetailModel.setIsConditionPass(itemMarketDetail.isConditionPass());
			marketPlaceDetailModel.setConditionAlert(itemMarketDetail.getConditionAlert());
			marketPlaceDetailModel.setType(itemMarketDetail.getType());
			marketPlaceDetailModel.setExtra(itemMarketDetail.getExtra());
			marketPlaceDetailModel.setPointPerUnit(itemMarketDetail.getPointPerUnit());
			marketPlaceDetailModel.setCondition(itemMarketDetail.getCondition());
			marketPlaceDetailModel.setBarcode(itemMarketDetail.getBarcode());
			marketPlaceDetailModel.setNextRedeemDate(itemMarketDetail.getNextRedeemDate());
			try {
				marketPlaceDetailModel.setRedeemMostPerPerson(Double.valueOf(itemMarketDetail.getRedeemMostPerPerson()).intValue());
				marketPlaceDetailModel.setRedeemCount(Integer.valueOf(ValidateUtils.value(itemMarketDetail.getRedeemCount(), "0")));
			} catch (Exception ex) {
			}
		}
	}

	private void checkFileExists() {
		// Without ad items, file and fileName keep their earlier values.
		if (paramCampaign.campaignExtra.campaignExtraAd.ArrayCampaignExtraAdItems == null) {
			return;
		}
		// The last piece of the Src path becomes the file name when the path has a "/". Otherwise
		// the Caption is used. ".mp4" is appended unless the name already contains it, so
		// ".../ads/clip" becomes "clip.mp4".
		arrTemp = paramCampaign.campaignExtra.campaignExtraAd.ArrayCampaignExtraAdItems.get(0).Src.split("/");
		fileName = paramCampaign.campaignExtra.campaignExtraAd.ArrayCampaignExtraAdItems.get(0).Caption;
		if (arrTemp.length >= 2) {
			fileName = arrTemp[arrTemp.length - 1];
		}
		if (!fileName.contains(".mp4")) {
			fileName = fileName + ".mp4";
		}
		file = new File(destUri.concat(fileName));
	}

	private void setProgressDownload(int progress) {
		// The views can be null after the view is destroyed while the download is still reporting.
		if (mainDlPb1 == null || tvPercentLoader == null) return;
		mainDlPb1.setProgress(progress);
		tvPercentLoader.setText(progress + " %");
	}

	private void visibleProgress(int i) {
		// The same visibility value is applied to both the bar and the percent text on the UI
		// thread, because the download callbacks call this method.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mainDlPb1 == null || tvPercentLoader == null) return;
				mainDlPb1.setVisibility(i);
				tvPercentLoader.setVisibility(i);
			}
		});
	}

	private void setupBackPress() {

		// The root view has to be focusable and focused to receive key events, including back.
		rootView.setFocusableInTouchMode(true);
		rootView.requestFocus();
		rootView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() != KeyEvent.ACTION_UP)
					return false;

				switch (keyCode) {
					case KeyEvent.KEYCODE_BACK:
						// On back key release, any running download is stopped. Returning false
						// still lets the activity handle back as usual.
						if (url != null) {
							DLManager.getInstance(mActivity).dlStop(url);
						}
						return false;
				}
				return false;
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Verification runs on every resume, so apps installed while the user was away are
		// reported when the user comes back.
		getVerify();
	}

	/**
	 * Does nothing without a token. Otherwise it fetches the list of install campaigns. For each
	 * listed package that is installed, it POSTs a verify request: the campaign verify endpoint
	 * when the verify type is "manual", otherwise the log_verify endpoint with an encoded payload.
	 * A successful reply shows the earned points and posts EventCallPoint(true).
	 */
	public void getVerify() {
		String token = UserLogin.GetTokenBuzzeBees(mActivity);
		if (token == null || token.equals("")) {

		} else {

			final String strUrl = AppSetting.API_URL_BUZZEBEES + "api/redeem?mode=uninstall&format=json&type=list2";
			Logg.i(strUrl);

			new HttpRequest.Builder().with(mActivity)
					.load(strUrl)
					.tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
					.callback(new ResponseListener() {
						@Override
						public void successfully(String url, int code, Headers headers, String response) {
							Gson gson = new Gson();

							final ArrayList<InstallAppModel> listCampaign = gson.fromJson(response, new TypeToken<List<InstallAppModel>>() {
							}.getType());
							for (InstallAppModel itemInstall : listCampaign) {
								String strPackageNameApp = itemInstall.getInstallPackageName();
								if (strPackageNameApp != null && strPackageNameApp.equals("") == false) {
									if (appInstalledOrNot(strPackageNameApp, mActivity)) {
										HttpParams params = new HttpParams();
										String strUrlRETURN;
										if (itemInstall.getVerifyTypeAndroid().equals("manual")) {
											strUrlRETURN = AppSetting.API_URL_BUZZEBEES + "api/campaign/" + itemInstall.getID() + "/verify";
										} else {

											// The payload is a small JSON text holding the
											// campaign ID and the token. It is Base64-encoded from
											// UTF-8 bytes with the DEFAULT flags.
											String string = "{\"campaign_id\":" + itemInstall.getID() + ",\"token\":\"" + UserLogin.GetTokenBuzzeBees(mActivity) + "\"}";

											byte[] data;
											String encrypt = "";
											try {
												data = string.trim().getBytes("UTF-8");
												encrypt = Base64.encodeToString(data, Base64.DEFAULT);
											} catch (UnsupportedEncodingException e) {
												e.printStackTrace();
											}
											// Move the last five Base64 characters to the front
											encrypt = encrypt.substring((encrypt.length()) - 5, encrypt.length()) + encrypt.substring(0, (encrypt.length() - 5));
											strUrlRETURN = AppSetting.API_URL_BUZZEBEES + "api/main/log_verify";
											params.addPart("encrypt", encrypt.trim().replace(" ", ""));
										}

										new HttpRequest.Builder().with(mActivity)
												.load(strUrlRETURN)
												.params(params)
												.tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
												.method(HttpRequest.HttpMethod.POST)
												.callback(new ResponseListener() {
													@Override
													public void successfully(String url, int code, Headers headers, String response) {
														// Parse errors are caught and only printed, so a bad
														// body shows no toast and posts no event.
														try {
															Gson gson2 = new Gson();
															LikePointMarketModel model = gson2.fromJson(response, LikePointMarketModel.class);
															PointsBlinkToast.showAnimation(mActivity, model.getBuzzebees().getPoints());
															BusProvider.getInstance().post(new EventCallPoint(true));
														} catch (Exception ex) {
															ex.printStackTrace();
														}
													}
												})
												.build();
									}
								}
							}
						}
					})
					.build();
		}
	}

	//================================================================================
	// Override
	//================================================================================
	@Override
	public void onDownMotionEvent() {

	}

	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
		// The header image moves down by half of the scroll distance, which makes it scroll up at
		// half speed. For example, a scroll of 200 px moves the image by 100 px.
		ViewHelper.setTranslationY(contentImage, scrollY / 2);
	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {

	}

	@OnClick({R.id.content_share_gplus, R.id.content_share_facebook, R.id.content_share_line, R.id.content_share_all})
	public void onShareContent(View view) {

		// Two links are built: the OG URL used in text shares and the blob URL passed on to the
		// host activity's onShared.
		final String ID = itemMarketDetail.getID();
		String caption = itemMarketDetail.getName();
		String description = itemMarketDetail.getDetail();
		final String strUrlOG = AppSetting.API_URL_BUZZEBEES + "/og/campaign/" + ID + "?appId=" + AppSetting.APP_ID_FACEBOOK;
		final String strUrl = AppSetting.API_URL_BZBS_BLOB + "campaigns/" + ID;
		Intent shareIntent = new Intent();
		switch (view.getId()) {

			case R.id.content_share_all:
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_TEXT, caption + "\n\n" + strUrlOG);
				startActivity(Intent.createChooser(sendIntent, getString(R.string.app_name) + " Share Dialog"));
				break;
			case R.id.content_share_facebook:
				BaseAppCompatActivity baseAppCompatActivity = ((BaseAppCompatActivity) mActivity);
				baseAppCompatActivity.onShared(ID, caption, description, strUrl, strUrlOG);
				break;

			case R.id.content_share_gplus:
				shareIntent = new PlusShare.Builder(mActivity).setType("text/plain").setText(caption).setContentUrl(Uri.parse(strUrlOG))
						.getIntent();

				// The result is only logged; neither success nor cancel changes the screen.
				RxActivityResult.on(mActivity).startIntent(shareIntent).subscribe(result -> {
					result.data();
					if (result.resultCode() == Activity.RESULT_OK) {
						Logg.i("Success");
					} else {
						Logg.i("Cancel");
					}
				});

				break;

			case R.id.content_share_line:
				String lineAppName = "jp.naver.line.android";
				// If the target package is missing, its store page opens. Otherwise a chooser
				// limited to that package shares the caption and OG link.
				boolean isAppInstalled = verificaApp(lineAppName);
				if (!isAppInstalled) {
					Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + lineAppName));
					startActivity(myIntent);
				} else {

					try {
						Intent sendLine = new Intent(Intent.ACTION_SEND);
						sendLine.setType("text/plain");
						sendLine.putExtra(Intent.EXTRA_TEXT, caption + "\n\n" + strUrlOG);
						sendLine.setPackage(lineAppName);
						startActivity(Intent.createChooser(sendLine, getString(R.string.app_name) + " Share Dialog"));
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
				break;
		}

	}

	/**
	 * Any exception from getApplicationInfo counts as not installed.
	 */
	private boolean verificaApp(String packageName) {
		boolean app_installed;
		try {
			mActivity.getPackageManager().getApplicationInfo(packageName, 0);
			app_installed = true;
		} catch (Exception e) {
			app_installed = false;
		}
		return app_installed;
	}

	//================================================================================
	// Class
	//================================================================================
	private SuperVideoPlayer.VideoPlayCallbackImpl mVideoPlayCallback = new SuperVideoPlayer.VideoPlayCallbackImpl() {
		// Closing or finishing the video hides the player and brings back the picture pager, its
		// indicator and the play button. Switching page type flips the requested orientation, and
		// onConfigurationChanged then resizes the player.
		@Override
		public void onCloseVideo() {
			mSuperVideoPlayer.close();
			imageViewPlay.setVisibility(View.VISIBLE);
			mSuperVideoPlayer.setVisibility(View.GONE);
			viewPager.setVisibility(View.VISIBLE);
			indicatorViewPager.setVisibility(View.VISIBLE);
		}

		@Override
		public void onSwitchPageType() {
			if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);

			} else {
				mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				mSuperVideoPlayer.setPageType(MediaController.PageType.EXPAND);

			}
		}

		@Override
		public void onPlayFinish() {

			imageViewPlay.setVisibility(View.VISIBLE);
			viewPager.setVisibility(View.VISIBLE);
			mSuperVideoPlayer.setVisibility(View.GONE);
			indicatorViewPager.setVisibility(View.VISIBLE);
		}
	};

	private void onPlayVideo() {
		// The view may be unbound when the delayed autoplay runs, so nothing happens without the
		// play button.
		if (imageViewPlay == null) return;
		imageViewPlay.setVisibility(View.GONE);
		mSuperVideoPlayer.setVisibility(View.VISIBLE);
		viewPager.setVisibility(View.INVISIBLE);
		indicatorViewPager.setVisibility(View.INVISIBLE);
		mSuperVideoPlayer.setAutoHideController(false);

		Video video = new Video();

		// Both quality entries point to the same first video URL, so switching quality plays the
		// same source.
		VideoUrl videoUrl720 = new VideoUrl();
		videoUrl720.setFormatName("720P");
		videoUrl720.setFormatUrl(extraModel.getMedia().getVideos().get(0).getUrl());

		VideoUrl videoUrl480 = new VideoUrl();
		videoUrl480.setFormatName("480P");
		videoUrl480.setFormatUrl(extraModel.getMedia().getVideos().get(0).getUrl());

		ArrayList<VideoUrl> videoUrls = new ArrayList<>();
		videoUrls.add(videoUrl720);
		videoUrls.add(videoUrl480);

		video.setVideoName("" + extraModel.getMedia()
				.getVideos()
				.get(0).getFilename());
		video.setVideoUrl(videoUrls);

		ArrayList<Video> videos = new ArrayList<>();
		videos.add(video);

		mSuperVideoPlayer.loadMultipleVideo(videos, 0, 0, 0);

		// Replaces the player's fullscreen action: it opens VideoViewActivity with the same URL
		// and file name.
		mSuperVideoPlayer.mMediaController.fullscreen.setOnClickListener(v -> {
			String source = extraModel.getMedia()
					.getVideos()
					.get(0).getUrl();
			String fileName = extraModel.getMedia()
					.getVideos()
					.get(0).getFilename();


			Intent intent = new Intent(mActivity, VideoViewActivity.class);
			intent.putExtra("url", source);
			intent.putExtra("name",fileName);
			startActivity(intent);
		});
	}

	@Override
	public void onDestroy() {
		// The download is stopped before super.onDestroy. The DLNA service is stopped afterwards,
		// and stopService has no effect when it was never started.
		if (url != null) {
			DLManager.getInstance(mActivity).dlStop(url);
		}
		super.onDestroy();
		stopDLNAService();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (mSuperVideoPlayer == null) return;
		// In landscape the window goes fullscreen and the player fills the screen in pixels. In
		// portrait fullscreen is cleared and the player is given the screen width by 200 dp, for
		// example 400 px at density 2.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			mActivity.getWindow().getDecorView().invalidate();

			float width = DensityUtil.getWidthInPx(mActivity);
			float height = DensityUtil.getHeightInPx(mActivity);
			mSuperVideoPlayer.getLayoutParams().height = (int) height;
			mSuperVideoPlayer.getLayoutParams().width = (int) width;
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			WindowManager.LayoutParams attrs = mActivity.getWindow().getAttributes();
			attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			mActivity.getWindow().setAttributes(attrs);
			mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

			float width = DensityUtil.getWidthInPx(mActivity);
			float height = DensityUtil.dip2px(mActivity, 200.f);
			mSuperVideoPlayer.getLayoutParams().height = (int) height;
			mSuperVideoPlayer.getLayoutParams().width = (int) width;
		}
	}

	private void resetPageToPortrait() {
		// Acts only when landscape was requested. It goes back to portrait and shrinks the player,
		// matching the first branch of onSwitchPageType.
		if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
		}
	}

	private void startDLNAService() {
		// The DLNA container is cleared before the service starts, so entries left from an earlier
		// start are removed.
		DLNAContainer.getInstance().clear();
		Intent intent = new Intent(mActivity, DLNAService.class);
		mActivity.startService(intent);
	}

	private void stopDLNAService() {
		Intent intent = new Intent(mActivity, DLNAService.class);
		mActivity.stopService(intent);
	}

}
