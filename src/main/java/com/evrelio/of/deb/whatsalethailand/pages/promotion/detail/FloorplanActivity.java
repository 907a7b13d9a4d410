/*
 * Shows one mall branch's floor plan in a WebView, with horizontal floor tabs, a store search box
 * and a list of promotions for the store picked on the map. createLayout reads the location from
 * the intent and requests the floor list. When the list arrives, the floor whose name matches the
 * location (or else the first floor) is selected and its plan page is loaded using the current tag
 * and shop id. Script in that page calls dataStore through the "Android" bridge, which replaces
 * the tag, shop id and store name and then requests that tag's promotions. A search resolves a
 * store to a tag, shop and floor and reselects the floor the same way. tagId_store, shopId,
 * storeName, listFloor and selectedFloor are shared by all these paths.
 */
package com.evrelio.of.deb.whatsalethailand.pages.promotion.detail;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kogitune.activity_transition.ActivityTransitionLauncher;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.control.TouchyWebView;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.listener.CallbackDialog;
import com.evrelio.of.deb.whatsalethailand.model.dialog.ErrorDialogModel;
import com.evrelio.of.deb.whatsalethailand.model.floorplan.FloorplanModel;
import com.evrelio.of.deb.whatsalethailand.model.floorplan.LocationModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.PromotionDetailModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleCategoryModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel;
import com.evrelio.of.deb.whatsalethailand.pages.main.adapter.WhatSalePromotionListAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.adapter.FloorNumberAdapter;
import com.evrelio.of.deb.whatsalethailand.util.lib_utils.ErrorUtils;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.parceler.Parcels;

/**
 * The scroll callbacks are used only to move the header image at half the scroll speed. The down,
 * up and cancel callbacks do nothing.
 */
public class FloorplanActivity extends BaseAppCompatActivity implements ObservableScrollViewCallbacks {

	/**
	 * Hosts the floor plan page. Its script reaches back into this activity through
	 * WebViewJavaScriptInterface.
	 */
	@BindView(R.id.webView)
	TouchyWebView webView;

	@BindView(R.id.scroll)
	ObservableScrollView mScrollView;

	/**
	 * Header container. createLayout gives it a height equal to the screen width, and
	 * onScrollChanged shifts it for the parallax.
	 */
	@BindView(R.id.content_image)
	FrameLayout contentImage;

	/**
	 * Promotion List
	 */
	@BindView(R.id.recycler_view_list)
	RecyclerView recyclerViewList;
	@BindView(R.id.tv_detail)
	TextView tvDetail;
	@BindView(R.id.edtSearch)
	EditText edtSearch;
	@BindView(R.id.img_agency)
	ImageView imgAgency;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.contentList)
	LinearLayout contentList;
	@BindView(R.id.content_promotion)
	LinearLayout contentPromotion;
	@BindView(R.id.recycler_view_location_list)
	RecyclerView recyclerViewLocationList;
	@BindView(R.id.imgClear)
	ImageView imgClear;

	private FloorNumberAdapter adapterFloorNum;
	private WhatSalePromotionListAdapter adpaterPromotion;
	private LinearLayoutManager layoutFloorNum;
	private WhatSaleCategoryModel categoryModel;
	private ArrayList<FloorplanModel> listFloor;
	private LocationModel itemLocation;
	/**
	 * Tag sent in the floor plan URL and in the promotion query. It is "all" until the intent, the
	 * web page or a search supplies one.
	 */
	private String tagId_store = "all";
	/**
	 * Shop floor id sent in the floor plan URL. It stays empty until the page or a search picks a
	 * store.
	 */
	private String shopId = "";
	/**
	 * Set by dataStore and used in analytics labels. The promotion adapter receives the value it
	 * holds at setup, which is still the empty initial value.
	 */
	private String storeName = "";
	/**
	 * Sent as the category argument of the promotion query. Nothing shown here assigns it, so it
	 * stays empty.
	 */
	private String storeCategory = "";
	/**
	 * Index of the last tapped floor tab, used only to name the floor in analytics. It starts at
	 * 0, and neither loading nor searching changes it.
	 */
	int selectedFloor = 0;

	@Override
	public int getLayoutResource() {
		return R.layout.activity_floorplan;
	}

	@Override
	public void createLayout(Bundle savedInstanceState) {
		setToolbarShowHome();
		hideLayoutPoint(true);
		AnalyticsUtils.sendAnalyticsScreen("Mall detail");

		// On Honeycomb and later the WebView is switched to software rendering for its whole life.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		mScrollView.setScrollViewCallbacks(this);

		// Makes the header square: full width, and a height equal to gScreenWidth.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, gScreenWidth);
		contentImage.setLayoutParams(params);

		// The order matters. initParams must run first because loadDataFloorplan reads the mall
		// and branch ids from itemLocation, and the first plan URL uses the tag parsed here.
		initParams();

		setupWidgetFloorNumber();

		setupWidgetPromotion();

	}


	private void initParams() {
		// Assumes the intent carries extras. The location comes from a Parceler-wrapped parcelable
		// stored under "key_data_location".
		itemLocation = Parcels.unwrap(getIntent().getExtras().getParcelable("key_data_location"));
		String ItemMarketPlace = getIntent().getExtras().getString("ItemMarketPlace", "");
		// When the promotion JSON extra is present, the starting tag is taken from the first group
		// of its first item. An empty or missing extra keeps "all".
		if (ItemMarketPlace != null && !ItemMarketPlace.equals("")) {
			PromotionDetailModel promotionDetail = new Gson().fromJson(ItemMarketPlace, PromotionDetailModel.class);
			tagId_store = promotionDetail.getItem().get(0).getGroup().get(0).getTag_id();
		}

		// The title is the mall name and branch name joined by a space.
		if (itemLocation != null)
			setToolbarTitle(itemLocation.getMallName() + " " + itemLocation.getBranchName(), true);
	}

	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
		// Parallax the header image
		ViewHelper.setTranslationY(contentImage, scrollY / 2);

	}

	@Override
	public void onDownMotionEvent() {

	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {

	}

	/**
	 * Widget location
	 */
	private void setupWidgetFloorNumber() {
		// Floor tabs run horizontally. The adapter starts with a null list until loadDataFloorplan
		// supplies the floors.
		layoutFloorNum = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
		recyclerViewLocationList.setLayoutManager(layoutFloorNum);
		adapterFloorNum = new FloorNumberAdapter(mActivity, null);
		recyclerViewLocationList.setAdapter(adapterFloorNum);
		loadDataFloorplan();

		// A tap records the position and reloads the plan with the current tag and shop id. The
		// analytics label reads listFloor at that position, so taps assume the floor list has
		// loaded.
		adapterFloorNum.setOnTabItemListener((view, position) -> {
			Logg.i("adapterFloorNum.setOnTabItemListener((v, position)");
			selectedFloor = position;
			if (itemLocation != null)
				AnalyticsUtils.sendAnalyticsEvent("Mall detail", "Click floor", String.format("<%1$s|%2$s|%3$s>", ValidateUtils.value(itemLocation.getMallName()), ValidateUtils.value(itemLocation.getBranchName()), ValidateUtils.value(listFloor.get(position).getFloorName())));
			setWidgetFloorPlanContent(adapterFloorNum.getItem(position), tagId_store, shopId);
		});
	}

	/**
	 * Widget promotion
	 */
	private void setupWidgetPromotion() {
		// Promotion list. Nested scrolling is turned off so the list moves with the outer
		// ObservableScrollView instead of scrolling on its own.
		LinearLayoutManager layout = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
		recyclerViewList.setLayoutManager(layout);
		recyclerViewList.setNestedScrollingEnabled(false);
		adpaterPromotion = new WhatSalePromotionListAdapter(mActivity, null, storeName);
		recyclerViewList.setAdapter(adpaterPromotion);

		edtSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnalyticsUtils.sendAnalyticsEvent("Mall detail", "Click search");
			}
		});

		edtSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The clear icon shows only while there is text. INVISIBLE keeps its layout space,
				// so the field does not jump.
				if (s.length() > 0) imgClear.setVisibility(View.VISIBLE);
				else imgClear.setVisibility(View.INVISIBLE);

				// The click listener is set again on every change. Clearing the text fires this
				// callback once more, which hides the icon.
				imgClear.setOnClickListener(v -> edtSearch.setText(""));
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// Only the keyboard's search action starts a search. Returning true consumes it, and any
		// other action is passed on.
		edtSearch.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				loadDataSearch();
				return true;
			}
			return false;
		});
	}

	public class WebViewJavaScriptInterface {


		private Object object;

		public WebViewJavaScriptInterface(Object object) {
			this.object = object;
		}

		@JavascriptInterface
		public void dataStore(final String value, final String tagId, final String logoUrl, final String floorShopId) {
			runOnUiThread(() -> {
				try {
					if (value != null) {
						edtSearch.setText(value);
						tvTitle.setText(value);
						storeName = value;
						contentList.setVisibility(View.VISIBLE);
					} else {
						edtSearch.setText("-");
						tvTitle.setText("-");
						storeName = "";
						contentList.setVisibility(View.GONE);
					}

					if (logoUrl != null) {
						Glide.with(mActivity).load(logoUrl)
								.crossFade()
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.placeholder(R.drawable.ic_default_square)
								.into(imgAgency);
					} else {
						Glide.with(mActivity).load(R.mipmap.ic_launcher)
								.crossFade()
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.placeholder(R.drawable.ic_default_square)
								.into(imgAgency);
					}

					// These replace the current tag and shop, a missing one by its default, and
					// every later floor tap and promotion load reuses them.
					tagId_store = tagId != null ? tagId : "all";
					shopId = floorShopId != null ? floorShopId : "";
					// Promotions load only for a non-empty tag. A null tag becomes "all" but still
					// takes the else branch. An empty tag is stored as empty and hides the
					// promotion section.
					if (tagId != null && !tagId.equals("")) {
						contentPromotion.setVisibility(View.VISIBLE);

						loadDataPromotion();
					} else {
						tvDetail.setText(getString(R.string.floorplan_notfound_promotion));
						adpaterPromotion.setDataList(null);
						contentPromotion.setVisibility(View.GONE);
					}


					// This reads listFloor at selectedFloor. If that fails, for example because
					// the floor list is not loaded, the exception is caught below after the views
					// above were already updated.
					AnalyticsUtils.sendAnalyticsEvent("Mall detail", "Click brand", String.format("<%1$s|%2$s|%3$s>", ValidateUtils.value(tagId_store), ValidateUtils.value(storeName), ValidateUtils.value(listFloor.get(selectedFloor).getFloorName())));

					contentPromotion.setOnClickListener(null);
					contentList.setOnClickListener(null);
				} catch (Exception e) {
					Logg.w("Exception:= " + e.getMessage());
				}
			});
		}
	}

	private void setWidgetFloorPlanContent(FloorplanModel item, String tagId, String shopId) {
		// Values are concatenated without encoding. Branch 3, floor 7, mall 1, tag "all" and an
		// empty shop give "branchId=3&floorId=7&mallId=1&tagId=all&floorShopId=" after the base
		// URL.
		String gUrl = AppSetting.API_URL_FLOOR_PLAN + "branchId=" + item.getBranchId() + "&floorId=" + item.getFloorID() + "&mallId=" + item.getMallId() + "&tagId=" + tagId + "&floorShopId=" + shopId;
		// Devices older than KitKat also get "&lite=true" added to the URL.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			gUrl += "&lite=true";
		}

		// A transparent WebView background lets the layout behind the page show through.
		webView.setBackgroundColor(0);
		WebSettings webSettings = webView.getSettings();
		// The settings are applied again on every floor change. JavaScript and DOM storage are
		// enabled because the page's bridge calls need script.
		webSettings.setDatabaseEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
		webSettings.setSupportMultipleWindows(false);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webSettings.setBuiltInZoomControls(true);
			webSettings.setDisplayZoomControls(false);
		}
		webSettings.setDefaultTextEncodingName("UTF-8");
		Logg.i("loadUrl gUrl:= " + gUrl);

		// A new bridge object is registered under the same name "Android" each time a floor plan
		// loads.
		webView.setWebChromeClient(new WebChromeClient());
		webView.loadUrl(gUrl);
		webView.addJavascriptInterface(new WebViewJavaScriptInterface(FloorplanActivity.this), "Android");
	}

	private void loadDataPromotion() {
		// Requests page 1 of promotions for the current category and tag, along with a device
		// value from UserLogin.
		String url = UrlModel.getPromotionFromStoresNCateListUrl(1, storeCategory, tagId_store, UserLogin.GetDeviceHelper(mActivity));
		Logg.d("url:= " + url);

		// httpRequest is a shared field, so each new request replaces the previous reference. With
		// cache() enabled, the listener can receive a cache() callback as well as successfully().
		httpRequest = new HttpRequest.Builder()
				.with(mActivity)
				.load(url)
				.cache()
				.tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
				.callback(new ResponseListener() {
							  @Override
							  public void successfully(String url, int statusCode, Headers headers, String successfullyResult) {
								  Logg.d("successfullyResult:= " + successfullyResult);

								  WhatSaleListModel responseData = new Gson().fromJson(successfullyResult, WhatSaleListModel.class);
								  // The adapter is given the item list before the null check, so a
								  // missing list reaches it as null.
								  adpaterPromotion.setDataList(responseData.getItem());
								  if (responseData.getItem() != null) {
									  if (responseData.getItem().size() > 0) {
										  // A count above 1 uses the plural resource. A count of 1
										  // uses the same resource with every "s" removed.
										  tvDetail.setText(responseData.getItem().size() + " " + (responseData.getItem().size() > 1 ? getString(R.string.floorplan_promotion) : getString(R.string.floorplan_promotion).replace("s", "")));
										  contentPromotion.setVisibility(View.VISIBLE);
									  } else {
										  tvDetail.setText(getString(R.string.floorplan_notfound_promotion));
										  contentPromotion.setVisibility(View.GONE);
									  }


									  if (responseData != null && responseData.getItem() != null && responseData.getItem().size() > 0) {
										  // One event is sent per returned promotion, each with
										  // the same label. Three promotions send three identical
										  // events.
										  for (int i = 0; i < responseData.getItem().size(); i++) {
											  AnalyticsUtils.sendAnalyticsEvent("Floor detail", "View promotion-floor plan", String.format("<%1$s|%2$s|%3$s>", ValidateUtils.value(tagId_store), ValidateUtils.value(storeName), ValidateUtils.value(listFloor.get(selectedFloor).getFloorName())));
										  }
									  }

									  // A tap opens PromotionDetailActivity with the tapped item,
									  // wrapped by Parceler, and show_view_all set to false. The
									  // transition animates from the tapped view.
									  adpaterPromotion.setOnTabItemListener((view, position, modelObject) -> {
										  if (itemLocation != null)
											  AnalyticsUtils.sendAnalyticsEvent("Floor detail", "Click promotion-floor plan", String.format("<%1$s|%2$s|%3$s>", ValidateUtils.value(tagId_store), ValidateUtils.value(storeName), ValidateUtils.value(listFloor.get(selectedFloor).getFloorName())));

										  Intent intent = new Intent(mActivity, PromotionDetailActivity.class);
										  Bundle data = new Bundle();
										  data.putParcelable("ItemMarketPlace", Parcels.wrap(WhatSaleListModel.ItemEntity.class, responseData.getItem().get(position)));
										  data.putBoolean("show_view_all", false);
										  intent.putExtras(data);
										  ActivityTransitionLauncher.with(mActivity).from(view).launch(intent);


									  });
								  } else {
									  tvDetail.setText(getString(R.string.floorplan_notfound_promotion));
									  contentPromotion.setVisibility(View.GONE);
								  }
							  }


							  @Override
							  public void failure(String url, int statusCode, Headers headers, String errorResult) {
								  super.failure(url, statusCode, headers, errorResult);
								  // Status 0 is treated as no response. When offline, the list is
								  // cleared and no dialog appears. Otherwise the section is hidden
								  // and an error built from the response body is shown.
								  if (statusCode == 0) {
									  Logg.i("case Failure := " + errorResult + "  Code := " + statusCode);
									  boolean haveInternet = isConnectInternet();
									  if (!haveInternet) {
										  adpaterPromotion.setDataList(null);
										  return;
									  }
								  } else {
									  // Any non-zero status also replaces the detail text with "-"
									  // before the error dialog.
									  tvDetail.setText("-");
								  }

								  contentPromotion.setVisibility(View.GONE);
								  // The error body passes through ValidateUtils.value with an
								  // empty default before Gson parses it.
								  ErrorDialogModel errData = new Gson().fromJson(ValidateUtils.value(errorResult, ""), ErrorDialogModel.class);
								  ErrorUtils.showErrorMessage(mActivity, errData);
							  }

							  @Override
							  public void cache(String url, String successfullyResult) {
								  super.cache(url, successfullyResult);

								  // Mirrors the success path but sends no view events. Its tap
								  // listener captures the cached list.
								  WhatSaleListModel responseData = new Gson().fromJson(successfullyResult, WhatSaleListModel.class);
								  ArrayList<WhatSaleListModel.ItemEntity> item = responseData.getItem();
								  adpaterPromotion.setDataList(item);
								  if (item != null) {
									  if (item.size() > 0) {
										  tvDetail.setText(item.size() + " " + (responseData.getItem().size() > 1 ? getString(R.string.floorplan_promotion) : getString(R.string.floorplan_promotion).replace("s", "")));
										  contentPromotion.setVisibility(View.VISIBLE);
									  } else {
										  tvDetail.setText(getString(R.string.floorplan_notfound_promotion));
										  contentPromotion.setVisibility(View.GONE);
									  }

									  adpaterPromotion.setOnTabItemListener((view, position, modelObject) -> {
										  Intent intent = new Intent(mActivity, PromotionDetailActivity.class);
										  Bundle data = new Bundle();
										  data.putParcelable("ItemMarketPlace", Parcels.wrap(WhatSaleListModel.ItemEntity.class, item.get(position)));
										  data.putBoolean("show_view_all", false);
										  intent.putExtras(data);
										  ActivityTransitionLauncher.with(mActivity).from(view).launch(intent);
									  });
								  } else {
									  tvDetail.setText(getString(R.string.floorplan_notfound_promotion));
									  contentPromotion.setVisibility(View.GONE);
								  }
							  }
						  }
				);
		httpRequest.build();
	}

	private void loadDataFloorplan() {
		// Needs itemLocation, so an intent without a location fails here.
		String url = UrlModel.getUrlFloorplanList(itemLocation.getMallID(), itemLocation.getBranchID());
		Logg.d("loadDataFloorplan:= " + url);

		httpRequest = new HttpRequest.Builder()
				.with(mActivity)
				.load(url)
				.cache()
				.tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
				.callback(new ResponseListener() {
							  @Override
							  public void successfully(String url, int statusCode, Headers headers, String successfullyResult) {
								  Logg.d("successfullyResult:= " + successfullyResult);
								  boolean bFound = false;

								  listFloor = new Gson().fromJson(successfullyResult, new TypeToken<List<FloorplanModel>>() {
								  }.getType());

								  // Floor names are compared case-insensitively, so "G" matches
								  // "g". Each matching floor is selected and its plan loaded, and
								  // every floor sends a "View floor" event.
								  for (int i = 0; i < listFloor.size(); i++) {
									  if (itemLocation.getFloorName().toLowerCase().equals(listFloor.get(i).getFloorName().toLowerCase())) {
										  listFloor.get(i).setSelected(true);
										  setWidgetFloorPlanContent(listFloor.get(i), tagId_store, shopId);
										  layoutFloorNum.scrollToPositionWithOffset(i, 0);
										  bFound = true;
									  } else {
										  listFloor.get(i).setSelected(false);
									  }

									  AnalyticsUtils.sendAnalyticsEvent("Mall detail", "View floor", String.format("<%1$s|%2$s|%3$s>", ValidateUtils.value(itemLocation.getMallName()), ValidateUtils.value(itemLocation.getBranchName()), ValidateUtils.value(listFloor.get(i).getFloorName())));
								  }
								  // With no match, the first floor is selected. An empty list
								  // selects nothing and loads no plan, and the adapter still
								  // receives the empty list in both branches.
								  if (!bFound) {
									  if (listFloor.size() > 0) {
										  listFloor.get(0).setSelected(true);
										  setWidgetFloorPlanContent(listFloor.get(0), tagId_store, shopId);
										  layoutFloorNum.scrollToPositionWithOffset(0, 0);
									  }
									  adapterFloorNum.setDataList(listFloor);
								  } else {
									  adapterFloorNum.setDataList(listFloor);
								  }
							  }


							  @Override
							  public void failure(String url, int statusCode, Headers headers, String errorResult) {
								  super.failure(url, statusCode, headers, errorResult);
							  }

							  @Override
							  public void cache(String url, String successfullyResult) {
								  super.cache(url, successfullyResult);

								  // Cached floors fill the tabs without selecting one or loading a
								  // plan. The network result later does the selection.
								  ArrayList<FloorplanModel> cacheList = new Gson().fromJson(successfullyResult, new TypeToken<List<FloorplanModel>>() {
								  }.getType());

								  listFloor = cacheList;
								  adapterFloorNum.setDataList(cacheList);
							  }
						  }
				);
		httpRequest.build();
	}

	private void loadDataSearch() {
		// Text that is empty after trimming starts nothing. The URL itself uses the untrimmed
		// text.
		String str = edtSearch.getText().toString().trim();
		if (str.length() == 0)
			return;

		String url = UrlModel.getUrlSearchLocationListByAgency(itemLocation.getMallID(), itemLocation.getBranchID(), edtSearch.getText().toString());
		// A progress dialog is shown here. Both the success and failure callbacks dismiss it.
		getDialog(true);

		Logg.d("loadDataSearch:= " + url);

		httpRequest = new HttpRequest.Builder()
				.with(mActivity)
				.load(url)
				.cache()
				.tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
				.callback(new ResponseListener() {
							  @Override
							  public void successfully(String url, int statusCode, Headers headers, String successfullyResult) {
								  Logg.d("successfullyResult:= " + successfullyResult);
								  getDialog(false);

								  ArrayList<LocationModel> listLocation = new Gson().fromJson(successfullyResult, new TypeToken<List<LocationModel>>() {
								  }.getType());

								  // More than one match opens a picker whose answer is the chosen
								  // index as a string. Exactly one match is used directly. None,
								  // or a null result, shows the brand-not-found alert.
								  if (listLocation != null && listLocation.size() > 1) {
									  DialogUtils.getDialogShopList(mActivity, listLocation, edtSearch.getText().toString(), new CallbackDialog() {
										  @Override
										  public void onAccept(String message) {
											  // The chosen store replaces the tag, shop id and
											  // floor name. The floors are then reselected by name
											  // as in loadDataFloorplan. If no floor matches, none
											  // is selected and the plan is not reloaded.
											  tagId_store = listLocation.get(Integer.valueOf(message)).getTagId();
											  // Appending "" turns the numeric shop floor id into
											  // the string used in the plan URL.
											  shopId = listLocation.get(Integer.valueOf(message)).getShopFloorID() + "";
											  itemLocation.setFloorName(listLocation.get(Integer.valueOf(message)).getFloorName());

											  for (int i = 0; listFloor != null && i < listFloor.size(); i++) {
												  if (itemLocation.getFloorName().toLowerCase().equals(listFloor.get(i).getFloorName().toLowerCase())) {
													  listFloor.get(i).setSelected(true);
													  setWidgetFloorPlanContent(listFloor.get(i), tagId_store, shopId);
													  layoutFloorNum.scrollToPositionWithOffset(i, 0);
												  } else {
													  listFloor.get(i).setSelected(false);
												  }
											  }

											  adapterFloorNum.setDataList(listFloor);
										  }

										  @Override
										  public void onCancel() {

										  }
									  });
								  } else {
									  // A single match follows the same steps as a pick from the
									  // dialog, using index 0.
									  if (listLocation != null && listLocation.size() > 0) {
										  shopId = listLocation.get(0).getShopFloorID() + "";
										  tagId_store = listLocation.get(0).getTagId();
										  itemLocation.setFloorName(listLocation.get(0).getFloorName());
										  for (int i = 0; listFloor != null && i < listFloor.size(); i++) {
											  if (itemLocation.getFloorName().toLowerCase().equals(listFloor.get(i).getFloorName().toLowerCase())) {
												  listFloor.get(i).setSelected(true);
												  setWidgetFloorPlanContent(listFloor.get(i), tagId_store, shopId);
												  layoutFloorNum.scrollToPositionWithOffset(i, 0);
											  } else {
												  listFloor.get(i).setSelected(false);
											  }
										  }

										  adapterFloorNum.setDataList(listFloor);
									  } else {
										  DialogUtils.getAlertBlurDialog(mActivity, getString(R.string.txt_close), "", "", getString(R.string.floorplan_notfound_brand), "");
									  }
								  }
							  }


							  @Override
							  public void failure(String url, int statusCode, Headers headers, String errorResult) {
								  super.failure(url, statusCode, headers, errorResult);
								  getDialog(false);
								  // Any search failure closes the progress dialog and shows one
								  // fixed-text alert, whatever the status.
								  DialogUtils.getAlertBlurDialog(mActivity, getString(R.string.txt_close), "", "", "หาร้านที่ว่าไม่เจอ รอคำนะจ๊ะ", "");

							  }
						  }
				);
		httpRequest.build();
	}

}
