/*
 * Holds the choices of a single-select weight-range picker and a separate whole-number input. The
 * list starts with seven OptionMenu entries, from 0kg-60kg up to 120kg以上, and each is built with
 * false as its second argument. Clearing every check with clearAllSelectStatus before checking one
 * entry leaves a single checked entry for getSelectedOptionsItem, which returns the first checked
 * entry it finds.
 */
package com.brireno.pig.manage.biz.salepigweight.bean;

import com.brireno.pig.manage.biz.salepigweight.adapter.MonthChoiceAdapter;

import java.util.Arrays;
import java.util.List;

public class ItemWeekAddWeightBean {


    /**
     * Arrays.asList gives a fixed-size list, so set works but add or remove throws
     * UnsupportedOperationException. Each instance gets its own list.
     */
    private List<MonthChoiceAdapter.OptionMenu> optionsItems = Arrays.asList(
            new MonthChoiceAdapter.OptionMenu("0kg-60kg", false),
            new MonthChoiceAdapter.OptionMenu("60kg-80kg", false),
            new MonthChoiceAdapter.OptionMenu("80kg-90kg", false),
            new MonthChoiceAdapter.OptionMenu("90kg-100kg", false),
            new MonthChoiceAdapter.OptionMenu("100kg-110kg", false),
            new MonthChoiceAdapter.OptionMenu("110kg-120kg", false),
            new MonthChoiceAdapter.OptionMenu("120kg以上", false)
    );

    public List<MonthChoiceAdapter.OptionMenu> getOptionsItems() {
        return optionsItems;
    }

    public void setOptionsItems(List<MonthChoiceAdapter.OptionMenu> optionsItems) {
        this.optionsItems = optionsItems;
    }

    private Integer inputNum;

    public Integer getInputNum() {
        return inputNum;
    }

    public void setInputNum(Integer inputNum) {
        this.inputNum = inputNum;
    }

    public void clearAllSelectStatus() {
        for (MonthChoiceAdapter.OptionMenu item : optionsItems) {
            item.setCheck(false);
        }
    }

    /**
     * Returns null when no entry is checked.
     */
    public MonthChoiceAdapter.OptionMenu getSelectedOptionsItem() {
        for (MonthChoiceAdapter.OptionMenu item : optionsItems) {
            if (item.isCheck()) {
                return item;
            }
        }
        return null;


    }
}
