/*
 * A contact entry that can be listed in sections. Its resource URL is the head image URL, its
 * content is the name, and its section header comes from the name unless one is set. getHeader
 * caches what it works out in the header field, and setName sets or clears that field. Assigning
 * the public name field directly therefore leaves any cached header in place. The entry is
 * Serializable with a fixed serial version.
 */
package com.wellador.org.ff.contacts.bean;

import android.text.TextUtils;

import com.wellador.org.ff.common.bean.SectionItem;

import java.io.Serializable;

public class Contacts implements SectionItem, Serializable {
    public String header;
    public boolean top = false;
    public String friendId;
    public String username;
    public String name;
    public String headImgUrl;
    public String emchatId;
    private static final long serialVersionUID = 1L;

    public Contacts() {

    }

    public Contacts(String header, boolean top, String friendId, String username, String name, String headImgUrl, String emchatId) {
        this.header = header;
        this.top = top;
        this.friendId = friendId;
        this.username = username;
        this.name = name;
        this.headImgUrl = headImgUrl;
        this.emchatId = emchatId;
    }

    @Override
    public String getResUrl() {
        return getHeadImgUrl();
    }

    @Override
    public String getContent() {
        return getName();
    }

    @Override
    public String getHeader() {
        // A stored header, including one from setHeader or setName, is returned as is without
        // looking at the name.
        if (header != null)
            return header;
        // A null or empty name, or one starting with a digit, gives a null header that is not
        // cached, so the check repeats on the next call.
        if (!TextUtils.isEmpty(getName())) {
            //判断一下 当这个集合是空的时候 getName()获取的地方会报角标超出的错误
            if (!Character.isDigit(getName().charAt(0))) {
                //截取第一个字符
                header = getName().substring(0, 1).toUpperCase();
                // The upper-cased first character must lie in A to Z, or else the header becomes
                // "#": "bob" gives "B", and "张三" gives "#" because 张 sorts above 'Z'.
                char c = header.charAt(0);
                if (c > 'Z' || c < 'A') {
                    header = "#";
                }
            } else {
                //如果开头是数字的 header置为空
                header = null;
            }
        } else {
            header = null;
        }
        return header;
    }

    public String getEmchatId() {
        return emchatId;
    }

    public void setEmchatId(String emchatId) {
        this.emchatId = emchatId;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    /**
     * An empty name sets header to "#"; any other name clears it, so getHeader works it out from
     * the name. A null name throws here.
     */
    public void setName(String name) {
        this.name = name;
        if (name.isEmpty()) {
            this.header = "#";
        } else {
            header = null;
        }
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public boolean getTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    @Override
    public String getType() {
        // The empty string for every contact.
        return "";
    }
}
