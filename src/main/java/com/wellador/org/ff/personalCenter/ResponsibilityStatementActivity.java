/*
 * Shows one of two server-hosted pages in a WebView, chosen by the "type" extra: type 1 is the
 * agreement and type 2 the feature description, each with its own title. Any other type, including
 * a missing extra, only shows a failure toast. A WebChromeClient drives a progress bar while the
 * page loads.
 */
package com.wellador.org.ff.personalCenter;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.ToastUtils;
import com.wellador.org.ff.http.RetrofitClient;

import okhttp3.HttpUrl;

public class ResponsibilityStatementActivity extends TitleActivity {
    @BindView(R.id.wv_content)
    WebView content_wv;
    @BindView(R.id.progress_bar)
    ProgressBar proBarWebAgreement;
    /**
     * Defaults to 0, which leads to the failure toast.
     */
    public int type=0;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reponsibility_statement);
        ButterKnife.bind(this);
        createStatusLayout();
    }

    private void createStatusLayout() {
        if(getIntent()!=null&&getIntent().getExtras()!=null){
            // getInt returns 0 when "type" is absent.
            type=getIntent().getExtras().getInt("type");
        }
        Log.i(getClass().getSimpleName(),"type");
        content_wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100; below that it is made visible again if hidden, so a later
                // page load shows progress again.
                if (newProgress == 100) {
                    proBarWebAgreement.setVisibility(View.GONE);
                } else {
                    if (View.GONE == ResponsibilityStatementActivity.this.proBarWebAgreement.getVisibility()) {
                        ResponsibilityStatementActivity.this.proBarWebAgreement.setVisibility(View.VISIBLE);
                    }
                    ResponsibilityStatementActivity.this.proBarWebAgreement.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });



        switch (type){
            case 2:
                setTitle(getString(R.string.feature_introduction));
                // The pages lie under the app's base URL (RetrofitClient's setting).
                content_wv.loadUrl(HttpUrl.parse(RetrofitClient.getBaseUrl()).resolve("app/functionDesc").toString());
                break;
            case 1:
                setTitle(getString(R.string.responsibility_statement));
                content_wv.loadUrl(HttpUrl.parse(RetrofitClient.getBaseUrl()).resolve("app/agreement").toString());
                Log.i(getClass().getSimpleName(),"app/agreement");
                break;
            default:
                ToastUtils.showShort2(this,"访问失败！");
                break;

        }
    }
}
