/*
 * A routine check report in three nested levels. The report holds who, when, a total score and a
 * note, plus categories. Each category holds items, and each item may offer options. Only the
 * note, an item's result and an item's normal flag can be changed; everything else is read-only.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

import java.util.Date;
import java.util.List;

/**
 * 例行检查报告详情
 */
public class VehicleCheckReportDetailsBean {
    private String username;
    private Date time;
    /**
     * Nothing here derives the total score from the category scores; each is read as stored.
     */
    private int score;
    private String note;
    private List<CategoryListBean> categoryList;

    public String getUsername() {
        return username;
    }

    public Date getTime() {
        return time;
    }

    public int getScore() {
        return score;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public static class CategoryListBean {
        private String sysCategoryName;
        /**
         * The category score and the full score are stored side by side, for example 8 of 10.
         * Neither is computed here, and nothing checks that the score stays within the full score.
         */
        private int sysCategoryScore;
        private int categoryFullScore;
        private List<ItemListBean> itemList;

        public String getSysCategoryName() {
            return sysCategoryName;
        }

        public int getSysCategoryScore() {
            return sysCategoryScore;
        }

        public int getCategoryFullScore() {
            return categoryFullScore;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public static class ItemListBean {
            private String itemId;
            private String sysItemName;
            private String unit;
            /**
             * setResult changes only result, so autoResult keeps the value it arrived with.
             */
            private String result;
            private String autoResult;
            private String errorMsg;
            private Boolean normal; //null 表示尚未判定
            /**
             * editable is plain data here; setResult and setNormal do not check it.
             */
            private boolean editable;
            private List<OptionsBean> options;

            public String getItemId() {
                return itemId;
            }

            public String getSysItemName() {
                return sysItemName;
            }

            public String getUnit() {
                return unit;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public String getAutoResult() {
                return autoResult;
            }

            public String getErrorMsg() {
                return errorMsg;
            }

            /**
             * Returns a Boolean, so unboxing it into a boolean throws NullPointerException while
             * the item is not yet judged.
             */
            public Boolean isNormal() {
                return normal;
            }

            public void setNormal(Boolean normal) {
                this.normal = normal;
            }

            public boolean isEditable() {
                return editable;
            }

            public List<OptionsBean> getOptions() {
                return options;
            }

            public static class OptionsBean {
                private String optionId;
                private String description;
                /**
                 * Also a nullable Boolean, so unboxing it needs the same null check as the item's
                 * flag.
                 */
                private Boolean normal;

                public String getOptionId() {
                    return optionId;
                }

                public String getDescription() {
                    return description;
                }

                public Boolean isNormal() {
                    return normal;
                }
            }
        }
    }
}
