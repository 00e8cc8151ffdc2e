/*
 * Data holder for a member's business card. The card carries the organisation name and role plus
 * an OrgUserBean with the member's identity, avatar path, roles and a list of vehicles identified
 * by uuid and licence plate. Only orgId and orgRole on OrgUserBean have setters; every other field
 * is only read here. So all other values must be filled by other means, such as field-level
 * population.
 */
package com.wellador.org.ff.contactperson.bean;

import java.util.List;

/**
 * 成员名片
 */
public class BusinessCardBean {
    private String orgName;
    /**
     * The card's own role; OrgUserBean keeps a separate orgRole field with its own setter.
     */
    private String orgRole;
    private OrgUserBean orgUser;

    public String getOrgName() {
        return orgName;
    }

    public String getOrgRole() {
        return orgRole;
    }

    public OrgUserBean getOrgUser() {
        return orgUser;
    }

    public static class OrgUserBean {
        private String uuid;
        private String orgId;
        private String name;
        private String phone;
        private String headPicPath;
        private String emUserName;
        private String lmpRole;
        private String orgRole;
        /**
         * May be null when never filled; the getter returns the held list itself.
         */
        private List<VehicleListBean> vehicleList;

        public String getUuid() {
            return uuid;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getHeadPicPath() {
            return headPicPath;
        }

        public String getEmUserName() {
            return emUserName;
        }

        public String getLmpRole() {
            return lmpRole;
        }

        public String getOrgRole() {
            return orgRole;
        }

        /**
         * Changes only the user's role, not the card-level orgRole read by getOrgRole above.
         */
        public void setOrgRole(String orgRole) {
            this.orgRole = orgRole;
        }

        public List<VehicleListBean> getVehicleList() {
            return vehicleList;
        }

        public static class VehicleListBean {
            private String uuid;
            private String licensePlate;

            public String getUuid() {
                return uuid;
            }

            public String getLicensePlate() {
                return licensePlate;
            }
        }
    }
}
