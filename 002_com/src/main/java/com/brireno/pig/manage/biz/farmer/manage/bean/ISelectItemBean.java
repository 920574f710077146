package com.brireno.pig.manage.biz.farmer.manage.bean;

public interface ISelectItemBean {
    /**
     * 获取对应选择项的名称
     *
     * @return 名称
     */
    String getSelectName();

    /**
     * 判断当前选择项，是不是被勾选
     *
     * @return 勾选标记
     */
    boolean isChecked();

    /**
     * 设置为勾选
     *
     * @param isChecked 勾选标记
     */
    void setChecked(boolean isChecked);
}
