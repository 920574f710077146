package com.brireno.pig.manage.biz.theBalance.farms.choiceFarm.widget;

/**
 * 通讯录适配器项目转换的基础数据接口
 */
public interface ContactItemInterface {
    /**
     * 获取显示字段(const)
     */
    String getDisplayInfo();
    
    /**
     * 获取索引字段(const)
     */
    String getItemForIndex();

    /**
     * 获取唯一标识(const)
     */
    String getUId();

    /**
     * 黑名单禁止标识禁止标识为true表示黑名单，此时禁止选中标识为true,否则为false(const)
     */
    boolean isBlacklistForbidFlag();

    /**
     * 启用猪栏标识(const)
     */
    boolean isEnablePigpen();
}
