/*
 * Read-only record of one team member: name, phone, photo link, rank text and a recommendation
 * flag. There are no setters, so only reflective filling can set these private fields.
 */
package com.wellador.org.ff.personalCenter.bean;

/**
 * 我的团队成员
 */
public class MyTeamBean {
    private String name;
    private String phone;
    private String photoUrl;
    private String rankDesc; //会员等级
    private boolean recommend; //是否由我推荐

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getRankDesc() {
        return rankDesc;
    }

    public boolean isRecommend() {
        return recommend;
    }
}
