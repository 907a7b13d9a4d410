/*
 * Shows the list of WhoLikeModel entries for the key passed in the KEY_BUZZ extra, loaded as JSON
 * from a URL that UrlModel builds from that key and an optional search keyword. Each change to the
 * search text replaces the working list and starts a new request. A response is added only if the
 * list it captured is still the current one, so replies to earlier keystrokes are dropped. The
 * clear button empties the search box, which starts a reload with an empty keyword.
 */
package com.evrelio.of.deb.whatsalethailand.pages.who_like.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.control.CustomEditText;
import com.evrelio.of.deb.whatsalethailand.model.WhoLikeModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.who_like.adapter.WhoLikeAdapter;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class WhoLikeThisActivity extends BaseAppCompatActivity {

    /**
     * Intent extra key for keyBuzz; whatever string it holds goes into the request URL unchanged.
     */
    public static final String KEY_BUZZ = "wholike:@KeyBuzz";

    @BindView(R.id.btn_notification)
    ImageView btnNotification;
    @BindView(R.id.text_notification)
    TextView textNotification;
    @BindView(R.id.image_notification_arrow)
    ImageView imageNotificationArrow;
    @BindView(R.id.layout_notification)
    RelativeLayout layoutNotification;
    @BindView(R.id.btn_basket)
    ImageView btnBasket;
    @BindView(R.id.txt_basket_count)
    TextView txtBasketCount;
    @BindView(R.id.layout_basket)
    RelativeLayout layoutBasket;
    @BindView(R.id.img_basket_right)
    ImageView imgBasketRight;
    @BindView(R.id.txt_basket_right_count)
    TextView txtBasketRightCount;
    @BindView(R.id.layout_basket_right)
    RelativeLayout layoutBasketRight;
    @BindView(R.id.text_view_title)
    TextView textViewTitle;
    @BindView(R.id.txt_point)
    TextView txtPoint;
    @BindView(R.id.layout_add_view_point)
    LinearLayout layoutAddViewPoint;
    @BindView(R.id.layout_point)
    LinearLayout layoutPoint;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.editSearch)
    CustomEditText editSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.img_close)
    ImageView imgClose;

    private String keyBuzz;
    /**
     * Replaced by onRefresh on each search change. Its identity decides whether a response still
     * belongs to the latest request.
     */
    private ArrayList<WhoLikeModel> listWhoLike;
    private WhoLikeAdapter whoLikeAdapter;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_who_like;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {

        // Setup and the first load run on every creation, including a recreated screen with
        // saved state.
        hideLayoutPoint(true);
        setToolbarShowHome();
        setToolbarTitle(getString(R.string.dialog_review_who_like), true);

        // getDataIntent must run before loadData, which puts keyBuzz into the URL. setupWidget
        // must also run first, because it creates the list and the adapter that the response
        // callback uses.
        getDataIntent();
        setupWidget();
        loadData(null);
    }

    private void getDataIntent() {
        Intent intent = getIntent();
        keyBuzz = intent.getStringExtra(KEY_BUZZ);
    }

    private void setupWidget() {

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged, which reloads with an empty keyword
                // rather than null.
                editSearch.setText("");
            }
        });

        editSearch.clearFocus();
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The list is replaced before the request captures it. Example: typing "a" then
                // "ab" starts two requests; the "a" reply finds a different current list and is
                // discarded.
                onRefresh();
                filterFriend(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(mLayoutManager);

        whoLikeAdapter = new WhoLikeAdapter(mActivity);
        recyclerView.setAdapter(whoLikeAdapter);

        // Creates the first list, which the initial loadData(null) call captures.
        onRefresh();
    }

    private void onRefresh() {
        listWhoLike = new ArrayList<>();
    }

    private void loadData(String keyword) {
        // Load Data
        String urlWhoLike = UrlModel.getUrlWhoLike(mActivity, keyBuzz, keyword);
        Logger.i(urlWhoLike);
        // Snapshot of the list current when the request was made; the callback compares it with
        // listWhoLike.
        final ArrayList<WhoLikeModel> target = listWhoLike;
        new HttpRequest.Builder()
                .with(mActivity)
                .load(urlWhoLike)
                .cache()
                .method(HttpRequest.HttpMethod.GET)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int statusCode, Headers headers, String body) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<WhoLikeModel>>() {
                        }.getType();
                        ArrayList<WhoLikeModel> list = gson.fromJson(body, type);
                        // Gson returns null for an empty body, which is skipped. A non-null list
                        // is appended and the whole accumulated list is passed to the adapter.
                        if (list != null && target == listWhoLike) {
                            listWhoLike.addAll(list);
                            whoLikeAdapter.addListAll(listWhoLike);
                        }
                    }

                    @Override
                    public void failure(String url, int statusCode, Headers headers, String body) {
                        // Only the default failure handling runs; the list stays as it was and
                        // nothing is shown here.
                        super.failure(url, statusCode, headers, body);
                    }
                }).build();
    }

    /**
     * Passes the text exactly as typed, including an empty string, as the keyword for a new load.
     */
    public void filterFriend(CharSequence s) {
        loadData(s.toString());
    }
}
