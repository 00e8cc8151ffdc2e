/*
 * Lets the user search for a place within a city passed in the launching intent and returns the
 * chosen place's latitude and longitude to the caller. Tapping the title's right button hides the
 * keyboard and runs a Baidu POI city search on the text in the search row. Results fill `poiList`,
 * which is the same list shown by `PlaceAdapter`. If the POI search finds nothing, the text is
 * geocoded as an address, and that point is reverse-geocoded to get nearby POIs; `tvPrompt` is
 * shown when that fallback finds nothing. Tapping a row sets `RESULT_OK` with the coordinates and
 * finishes.
 */
package com.wellador.org.ff.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.activity.adapter.PlaceAdapter;
import com.wellador.org.ff.common.view.CommonSearchRow;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends TitleActivity implements View.OnClickListener, OnGetPoiSearchResultListener {
    @BindView(R.id.tv_select_city)
    TextView tvSelCity;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;

    /**
     * Looked up with findViewById in initTitleHolder rather than bound by ButterKnife.
     */
    private ListView listView;
    private CommonSearchRow searchRow;

    private PoiSearch poiSearch = null;
    private GeoCoder geoCoder = null;
    /**
     * Created once and reused; each search overwrites its city and keyword and resets it to the
     * first page.
     */
    PoiCitySearchOption citySearchOption;

    /**
     * Shared by reference with `placeAdapter`, so every refresh clears and refills this same
     * instance; assigning a new list here would leave the adapter showing the old one.
     */
    private List<PoiInfo> poiList;
    PlaceAdapter placeAdapter;
    /**
     * Read once from the "city" extra and used for the label, the POI search and the geocoding
     * fallback.
     */
    private String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must bind before initTitleHolder, which writes into `tvSelCity`.
        ButterKnife.bind(this);

        // Order matters: `poiList` and `city` must exist before initTitleHolder hands the list to
        // the adapter and shows the city.
        createStatusLayout();
        initTitleHolder();
    }

    private void createStatusLayout() {
        poiList = new ArrayList<>();
        // The launching intent must carry extras with a "city" string; getExtras() returns null
        // when the intent has no extras at all.
        city = getIntent().getExtras().getString("city");
    }

    /**
     * Second stage of the search, reached only from onGetPoiResult when the keyword search yields
     * no POIs.
     */
    OnGetGeoCoderResultListener geoCoderListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            if (geoCodeResult.getLocation() != null) {
                // A geocoded point triggers a reverse geocode, whose POIs around that point arrive
                // in onGetReverseGeoCodeResult; with no point the prompt is shown, and the list
                // stays empty because onGetPoiResult already cleared it.
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(geoCodeResult.getLocation()));
            } else {
                tvPrompt.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // Cleared first so rows from an earlier search never mix with the new results; the
            // adapter is notified in both branches.
            poiList.clear();
            if (reverseGeoCodeResult.getPoiList() != null) {
                tvPrompt.setVisibility(View.GONE);
                poiList.addAll(reverseGeoCodeResult.getPoiList());
            } else {
                tvPrompt.setVisibility(View.VISIBLE);
            }
            placeAdapter.notifyDataSetChanged();
        }
    };

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes `poiList` directly because the adapter's items are that same
            // list.
            PoiInfo info = poiList.get(position);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The doubles are boxed and stored under "latitude" and "longitude" for the caller to
            // read from the result extras.
            bundle.putSerializable("latitude", info.location.latitude);
            bundle.putSerializable("longitude", info.location.longitude);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    private void initTitleHolder() {
        setTitle("搜索地点");
        setRightText("确定");

        tvSelCity.setText(city);

        listView = (ListView) findViewById(R.id.lv_search_list);
        searchRow = (CommonSearchRow) findViewById(R.id.row_search);

        // 初始化搜索模块，注册搜索事件监听
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);
        citySearchOption = new PoiCitySearchOption();
        placeAdapter = new PlaceAdapter(getLayoutInflater(), poiList);
        listView.setAdapter(placeAdapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        poiList.clear();
        if (poiResult.getAllPoi() != null) {
            tvPrompt.setVisibility(View.GONE);
            poiList.addAll(poiResult.getAllPoi());
        } else {
            // No POIs matched, so the same text is geocoded as an address in the city; the list
            // stays empty until the geocoder callbacks refill it.
            geoCoder.geocode(new GeoCodeOption().city(city).address(searchRow.getEditContent()));
        }
        // Also runs in the fallback branch, so the cleared list shows as empty while geocoding is
        // in progress.
        placeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult detailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult indoorResult) {

    }

    @OnClick(R.id.tv_select_city)
    public void onClicked(View view) {
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        // Always asks for page 0 in the current city; the results arrive in onGetPoiResult through
        // the listener registered in initTitleHolder.
        poiSearch.searchInCity((citySearchOption
                .city(city)
                .keyword(searchRow.getEditContent()))
                .pageNum(0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 233 && resultCode == RESULT_OK) {
            if (data != null) {
                tvSelCity.setText(city);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the POI search before the activity itself is torn down.
        poiSearch.destroy();
        super.onDestroy();
    }

}
