package com.wellador.org.ff.common.Selectorg;

import java.util.List;

public interface OrgSelectListener {
    /**
     * 用户选中了某一项，需要向下加载其子项目。
     * @param depth 用户所处的深度，0表示第一级，1表示第2级，依此类推。
     * @param item 用户选中的某一项。
     * @param callback 异步加载的回调。
     */
    void onOrgSelected(int depth, OrgItem item, OrgsLoadedCallback callback);

    interface OrgsLoadedCallback {
        /**
         * 当加载的选项完成时
         * @param itemList 选项数组
         * @param defaultSelectedIndex 默认选中的选项，-1表示不选任何。
         */
        void onOrgsLoaded(List<OrgItem> itemList, int defaultSelectedIndex);
    }
}
