/*
 * Loads the top-level organization nodes and turns them into list items for the contacts screen.
 * After a successful load the nodes are converted on an io thread: they are ordered by how many
 * sub-organizations they have, wrapped as ORG_ITEM entries and handed to the view on the Android
 * main thread. Meanwhile the raw tree goes to ContactSyncHelper and the completion listener.
 * Errors from the request and from the conversion both reach showLoadError.
 */
package com.wellador.org.ff.contactperson.presenter;

import com.wellador.org.ff.common.util.ContactSyncHelper;
import com.wellador.org.ff.common.listener.presenter.BasePresenter;
import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.contactperson.bean.ContactsItem;
import com.wellador.org.ff.contactperson.data.ContactListRequest;
import com.wellador.org.ff.contactperson.view.CompletionListener;
import com.wellador.org.ff.contactperson.view.ContactsView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrgListPresenter extends BasePresenter<ContactsView> {

    private ContactListRequest orgModel = null;
    /**
     * Shared across loads: toItems clears and refills this same list and returns it, so the list
     * the view last received is emptied and rebuilt by the next load.
     */
    private List<ContactsItem> items = new ArrayList<>();

    /**
     * Optional; when it is null, a finished load notifies nobody.
     */
    private CompletionListener listener = null;

    public void setListener(CompletionListener listener){
        this.listener = listener;
    }

    @Override
    public void attachView(ContactsView view) {
        super.attachView(view);
    }

    /**
     * The constructor is private. Create instances through the static newInstance factory.
     */
    private OrgListPresenter(){
        orgModel =  new ContactListRequest();
        addDisposable(orgModel);
    }

    public static OrgListPresenter newInstance(){
        return new OrgListPresenter();
    }


    public void loadOrgs() {

        orgModel .loadContacts(new ContactListRequest.ContactListCallback(){
            @Override
            public void onFailure(String errorMessage) {
                if (view != null){
                    view.showLoadError(errorMessage);
                }
            }

            // The tree is saved by ContactSyncHelper and the listener is told right away, without
            // waiting for the async item conversion in loadData. The listener can fire before the
            // view shows anything.
            @Override
            public void onSuccess(List<ContactsBean> data) {
                loadData(data);

                ContactSyncHelper.syncContacts(data);
                if (listener != null){
                    listener.onFinished();
                }
            }
        });
    }

    /**
     * Sorts the caller's list in place before wrapping, so the order of the ContactsBean objects
     * changes for everyone holding that list.
     */
    private List<ContactsItem> toItems(List<ContactsBean> data) {
        items.clear();
        sortByChildCount(data);

        for (ContactsBean item : data){
            // The item type is the enum's ordinal, so reordering the ItemType constants changes
            // the int stored in each item.
            ContactsItem orgItem = new ContactsItem<>(ContactsItem.ItemType.ORG_ITEM.ordinal(), item);
            items.add(orgItem);
        }

        return items;
    }

    private void sortByChildCount(List<ContactsBean> data) {
        Collections.sort(data, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareChildCount((ContactsBean)o1, (ContactsBean)o2);
            }

            public int compareChildCount(ContactsBean contactsBean1, ContactsBean contactsBean2) {
                int childCount1 = contactsBean1.getChildrenOrg() != null ? contactsBean1.getChildrenOrg().size() : 0;
                int childCount2 = contactsBean2.getChildrenOrg() != null ? contactsBean2.getChildrenOrg().size() : 0;
                // Descending by child count, with null counted as 0: if A has 3 children and B has
                // none, compare(A, B) is 0 - 3 = -3, so A sorts first. Collections.sort is stable,
                // so nodes with equal counts keep the order they arrived in.
                return childCount2 - childCount1;
            }
        });
    }

    private void loadData(final List<ContactsBean> data) {
        Observable.create(new ObservableOnSubscribe<List<ContactsBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ContactsBean>> subscriber) throws Exception {
                // A null list becomes an error with a fixed message instead of an empty screen, so
                // it reaches showLoadError.
                if (data != null) {
                    subscriber.onNext(data);
                } else {
                    subscriber.onError(new Throwable("获取数据失败"));
                }
            }

        }).map(new Function<List<ContactsBean>, List<ContactsItem>>() {
            @Override
            public List<ContactsItem> apply(List<ContactsBean> contactBeans) throws Exception {
                return toItems(contactBeans);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ContactsItem>>() {
                    @Override
                    public void accept(List<ContactsItem> contactsItems) throws Exception {
                        // Both consumers run on the main thread and drop the result if the view
                        // was detached in the meantime.
                        if (view != null && contactsItems != null){
                            view.showContacts(contactsItems);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view != null){
                            view.showLoadError(throwable.getMessage());
                        }
                    }
                });
    }

}
