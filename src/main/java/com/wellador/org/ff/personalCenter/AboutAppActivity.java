/*
 * Shows the about screen: the app version, a new-version badge, a feature-introduction link, an
 * update check and a clear-data action. The AppVersionPresenter is attached in onCreate. A click
 * on the update row calls fetchVersion, whose answer comes back through attach (a version to
 * compare) or setData (an error message). The clear action wipes the stored code lists and their
 * timestamp, then fetches them again through LmCodeUpdater and reports the outcome in a dialog.
 */
package com.wellador.org.ff.personalCenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.ToastUtils;
import com.wellador.org.ff.common.util.AppInstallHelper;
import com.wellador.org.ff.common.util.UpdateDialogHelper;
import com.wellador.org.ff.common.util.UserInfoStore;
import com.wellador.org.ff.common.util.UserSettings;
import com.wellador.org.ff.http.api.callback.AppVersionView;
import com.wellador.org.ff.http.api.upload.AppVersionPresenter;
import com.wellador.org.ff.http.bean.AppVersion;
import com.wellador.org.ff.own.updatalmcode.LmCodeUpdater;

public class AboutAppActivity extends TitleActivity implements AppVersionView {
    @BindView(R.id.ll_feature_introduction)
    LinearLayout ll;
    @BindView(R.id.ll_rate)
    LinearLayout ll_rate;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    private AppVersionPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        ButterKnife.bind(this);

        // The view must be attached before a click can call fetchVersion, which reports back
        // through attach or setData.
        presenter = new AppVersionPresenter();
        presenter.attachView(this);

        createStatusLayout();
    }

    /**
     * Clearing happens before the request, so if the refetch fails the code lists stay empty and
     * the failure message is shown.
     */
    @OnClick(R.id.tv_clear)
    public void clearData() {
        UserSettings.getInstance().clearLmCodeUpdateTime();
        UserInfoStore.getInstance().clearLmCodes();
        LmCodeUpdater.updateLmCode(new LmCodeUpdater.UpdateCallback() {
            @Override
            public void onSuccess() {
                showMessageDialog("清除成功");
            }

            @Override
            public void onFailure() {
                showMessageDialog("清除失败");
            }
        });
    }

    /**
     * The badge here reflects the stored isAppUpdated flag; attach may change it later after a
     * manual check.
     */
    private void createStatusLayout() {
        setTitle(getString(R.string.about_matec_online));
        tvVersion.setText("V" + AppInstallHelper.getVersionName(this));
        if (UserSettings.getInstance().isAppUpdated()) {
            tvNew.setVisibility(View.VISIBLE);
        } else {
            tvNew.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.ll_feature_introduction, R.id.ll_rate, R.id.llay_update})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_feature_introduction://功能介绍
                Bundle bundle = new Bundle();
                // Passes type 2 under the key "type" in the bundle for
                // ResponsibilityStatementActivity.
                bundle.putInt("type", 2);
                navigateWithBundle(ResponsibilityStatementActivity.class, bundle);
                break;
            case R.id.llay_update:
                // Queries the presenter with this app's package name; the answer arrives
                // asynchronously in attach or setData.
                presenter.fetchVersion(AppInstallHelper.getPackageName(this));
                break;
            case R.id.ll_rate:
                break;
        }
    }

    @Override
    public void attach(AppVersion version) {
        // A null version leaves the badge as it was and shows nothing.
        if (version == null) {
            return;
        }

        int versionCode = AppInstallHelper.getVersionCode(this);
        // An update needs both a higher number and a matching package name. For example, with a
        // local versionCode of 10 and a server num of 12 for the same package, the badge is shown
        // and the update dialog opens with the download URL. A num of 10, or a different package,
        // hides the badge and shows the no-update prompt.
        if (version.getNum() > versionCode && TextUtils.equals(version.getPackName(), AppInstallHelper.getPackageName(this))) {               //需要更新
            tvNew.setVisibility(View.VISIBLE);
            UpdateDialogHelper.showUpdateDialog(this, version.getAbsoluteUrl());
        } else {  //无更新
            tvNew.setVisibility(View.GONE);
            ToastUtils.showPromptDialog("暂无更新", this, null);
        }
    }

    public void showMessage(String msg) {
        showMessageDialog(msg);
    }

    /**
     * On the presenter's error path, the message goes to a dialog through showMessage.
     */
    @Override
    public void setData(String errorMsg) {
        showMessage(errorMsg);
    }

}
