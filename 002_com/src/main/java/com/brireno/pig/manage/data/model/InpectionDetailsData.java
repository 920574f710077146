/*
 * Holds the full detail of one inspection: who carried it out, when and where, how long it took,
 * which items passed, follow-up advice and extra result pairs, plus a nested FarmerBean for the
 * farm being inspected. Three static nested classes model the structured parts. All accessors
 * store and return references unchanged, and lists stay null until set.
 */
package com.brireno.pig.manage.data.model;

import java.util.List;

/**
 * 巡检详情获取数据
 */

public class InpectionDetailsData {
    /**
     * Farm being inspected, modelled by FarmerBean; null until set.
     */
    private FarmerBean farmer;
    private String inspectionUserId;//巡检人员id
    private String inspectionUser;//巡检人
    private String date;//巡检日期
    /**
     * Held as free text, so its unit and format come from whoever sets it.
     */
    private String inspectionTimes;//巡检用时
    private String address;//巡检地址
    private String inspectionId;//巡检id
    /**
     * Each string names one item that passed; an empty list and a null list are different states.
     */
    private List<String> qualified;//合格项

    /**
     * Each entry tracks one recommendation and whether it has been acted on.
     */
    private List<AdviceBean> advice;//巡检建议
    /**
     * Extra code and result pairs beyond the fixed fields.
     */
    private List<ExtendBean> extend;//巡检附加项

    public String getInspectionTimes() {
        return inspectionTimes;
    }

    public void setInspectionTimes(String inspectionTimes) {
        this.inspectionTimes = inspectionTimes;
    }

    public FarmerBean getFarmer() {
        return farmer;
    }

    public void setFarmer(FarmerBean farmer) {
        this.farmer = farmer;
    }

    public String getInspectionId() {
        return inspectionId;
    }

    public void setInspectionId(String inspectionId) {
        this.inspectionId = inspectionId;
    }

    public String getInspectionUser() {
        return inspectionUser;
    }

    public void setInspectionUser(String inspectionUser) {
        this.inspectionUser = inspectionUser;
    }

    public String getInspectionUserId() {
        return inspectionUserId;
    }

    public void setInspectionUserId(String inspectionUserId) {
        this.inspectionUserId = inspectionUserId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<AdviceBean> getAdvice() {
        return advice;
    }

    public void setAdvice(List<AdviceBean> advice) {
        this.advice = advice;
    }

    public List<ExtendBean> getExtend() {
        return extend;
    }

    public void setExtend(List<ExtendBean> extend) {
        this.extend = extend;
    }

    public List<String> getQualified() {
        return qualified;
    }

    public void setQualified(List<String> qualified) {
        this.qualified = qualified;
    }

    /**
     * One extra inspection item as a code and result pair, both strings with no fixed set of
     * values here.
     */
    public static class ExtendBean {

        private String code;
        private String result;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * One piece of advice tied back to an inspection id, with a flag and date recording its
     * follow-up.
     */
    public static class AdviceBean {
        /**
         * Text date of the improvement; nothing here requires it to be set when improved is true.
         */
        private String improvedDate;
        private String advice;
        private String inspectionId;
        /**
         * Primitive boolean, so an unset value reads as false, meaning not yet improved.
         */
        private boolean improved;
        public String getImprovedDate() {
            return improvedDate;
        }

        public void setImprovedDate(String improvedDate) {
            this.improvedDate = improvedDate;
        }

        public String getInspectionId() {
            return inspectionId;
        }

        public void setInspectionId(String inspectionId) {
            this.inspectionId = inspectionId;
        }

        public String getAdvice() {
            return advice;
        }

        public void setAdvice(String advice) {
            this.advice = advice;
        }

        public boolean isImproved() {
            return improved;
        }

        public void setImproved(boolean improved) {
            this.improved = improved;
        }
    }

    /**
     * Farm summary shown within the inspection detail.
     */
    public static class FarmerBean {

        private String name;
        private String address;
        private String company;
        private String organize;
        /**
         * Typed as Object, so callers must check its type before treating it as a name string.
         */
        private Object adminUserName;
        /**
         * Plan date as plain text, with no date parsing here.
         */
        private String planDate;

        public String getPlanDate() {
            return planDate;
        }

        public void setPlanDate(String planDate) {
            this.planDate = planDate;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getOrganize() {
            return organize;
        }

        public void setOrganize(String organize) {
            this.organize = organize;
        }

        public Object getAdminUserName() {
            return adminUserName;
        }

        public void setAdminUserName(Object adminUserName) {
            this.adminUserName = adminUserName;
        }
    }
}
