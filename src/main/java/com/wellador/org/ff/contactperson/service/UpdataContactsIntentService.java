/*
 * Loads organizations on the IntentService worker thread when it receives the update action, then
 * broadcasts completion and drops its presenter. onCreate builds the presenter and registers this
 * service as its completion listener, onHandleIntent starts the load, and onFinished sends the
 * "updata" broadcast and releases the presenter.
 */
package com.wellador.org.ff.contactperson.service;

import android.app.IntentService;
import android.content.Intent;

import com.wellador.org.ff.contactperson.presenter.OrgListPresenter;
import com.wellador.org.ff.contactperson.view.CompletionListener;

/**
 * 更新通讯录服务
 */
public class UpdataContactsIntentService extends IntentService implements CompletionListener {
    private OrgListPresenter presenter;

    public UpdataContactsIntentService() {
        super("UpdataContactsIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // A null intent or any other action is ignored, so no load starts and no broadcast is
            // sent.
            if ("com.wellador.org.ff.contactperson.service.action.UPDATA_CONTACTS".equals(action)) {
                presenter.loadOrgs();
            }
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        presenter = OrgListPresenter.newInstance();
        presenter.setListener(this);
    }

    private void releasePresenter(){
        if (presenter == null) {
            return;
        }
        presenter.detachView();
        presenter = null;
    }

    @Override
    public void onFinished() {
        Intent intent = new Intent();
        intent.setAction("com.wellador.org.ff.contactperson.updata");
        sendBroadcast(intent);
        // The broadcast goes out before the release, and the presenter field is null afterwards.
        releasePresenter();
    }
}
