/*
 * Models a daily inspection form. It holds the date of the last inspection, a list of advice
 * items, and a list of categories. Each category groups DefinesBean entries under a name and a
 * code. Each define repeats its categoryCode, so it keeps that link after being taken out of its
 * category's list, but nothing checks that the two codes match.
 */
package com.brireno.pig.manage.data.model;

import java.util.List;

public class InspectionDailyData {
    /**
     * Kept as a string with no parsing, so its format is whatever was set.
     */
    private String lastInspectionDate;
    /**
     * Lists start as null until set; there is no empty-list default.
     */
    private List<AdviceBean> advice;
    private List<CategoriesBean> categories;

    public String getLastInspectionDate() {
        return lastInspectionDate;
    }

    public void setLastInspectionDate(String lastInspectionDate) {
        this.lastInspectionDate = lastInspectionDate;
    }

    public List<AdviceBean> getAdvice() {
        return advice;
    }

    public void setAdvice(List<AdviceBean> advice) {
        this.advice = advice;
    }

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesBean> categories) {
        this.categories = categories;
    }

    /**
     * One advice item: a uid to identify it and its text.
     */
    public static class AdviceBean {
        private String uid;
        private String advice;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getAdvice() {
            return advice;
        }

        public void setAdvice(String advice) {
            this.advice = advice;
        }
    }

    /**
     * Groups defines under a category name and code; the code is the value that defines repeat.
     */
    public static class CategoriesBean {
        private String category;
        private String categoryCode;
        private List<DefinesBean> defines;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getCategoryCode() {
            return categoryCode;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public List<DefinesBean> getDefines() {
            return defines;
        }

        public void setDefines(List<DefinesBean> defines) {
            this.defines = defines;
        }

        /**
         * One checklist definition, with its code, description, remark, type, standard and display
         * title all as strings.
         */
        public static class DefinesBean {
            private String uid;
            private String code;
            private String description;
            private String categoryCode;
            private String remark;
            /**
             * surplusStock is a string, so any stock arithmetic needs parsing first.
             */
            private String surplusStock;
            private String type;
            /**
             * sort is the only numeric field and defaults to 0, so entries ordered by it tie when
             * it was never set.
             */
            private int sort;
            private String standard;
            private String showTitle;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getCategoryCode() {
                return categoryCode;
            }

            public void setCategoryCode(String categoryCode) {
                this.categoryCode = categoryCode;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSurplusStock() {
                return surplusStock;
            }

            public void setSurplusStock(String surplusStock) {
                this.surplusStock = surplusStock;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getShowTitle() {
                return showTitle;
            }

            public void setShowTitle(String showTitle) {
                this.showTitle = showTitle;
            }
        }
    }
}
