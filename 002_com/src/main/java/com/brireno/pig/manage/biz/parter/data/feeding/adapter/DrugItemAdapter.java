/*
 * Binds each material row of a drug request list: it highlights the search keyword in the name,
 * toggles an expandable input panel, and turns the typed quantity into amounts for both the
 * primary and secondary unit, held in the row's DrugItemBean. setUnitInfo runs first and installs
 * the unit radio listener, which creates the DrugItemBean when missing and records the selected
 * unit, its name and the firstOrSecond flag. The text watcher added later in convert reads that
 * selection to decide which way to convert. Rows are recycled, so expanded state, checked state
 * and typed text are kept in the MaterielsModel and restored on every bind.
 */
package com.brireno.pig.manage.biz.parter.data.feeding.adapter;

import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.biz.parter.data.feeding.bean.DrugItemBean;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsModel;
import com.brireno.pig.manage.view.ExtendedEditText;

import java.math.BigDecimal;
import java.util.List;

public class DrugItemAdapter extends BaseQuickAdapter<MaterielsModel, BaseViewHolder> {

    /**
     * Substring highlighted in drug names; convert calls name.contains with it, so it must not be
     * null.
     */
    String keyword = "";

    public DrugItemAdapter(List<MaterielsModel> data) {
        super(R.layout.adapter_item_drug, data);
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Takes effect only when rows are rebound, for example after notifyDataSetChanged.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MaterielsModel drugItemBean) {
        // Runs before the keyword and input setup; it checks the primary unit button, which can
        // fire the unit listener and write into the quantity field.
        ((ExtendedEditText) helper.getView(R.id.et_input_count)).clearTextChangedListeners();
        setUnitInfo(helper, drugItemBean);
        //设置keyword字体变色
        TextView tvName = helper.getView(R.id.tv_drug_name);
        String name = drugItemBean.getName();
        // Only the first match is coloured: for name "abcab" and keyword "ab", characters 0 to 2
        // are coloured and the trailing "ab" stays plain.
        if (name.contains(keyword)) {
            int startIndex = name.indexOf(keyword);
            int endIndex = startIndex + keyword.length();
            SpanUtils.with(tvName).append(name.substring(0, startIndex))
                    .append(name.substring(startIndex, endIndex))
                    .setForegroundColor(0xFFFF9500)
                    .append(name.substring(endIndex, name.length()))
                    .create();
        } else {
            helper.setText(R.id.tv_drug_name, drugItemBean.getName());
        }
        final ImageView imageView = helper.getView(R.id.iv_arrow_show_hide);
        final ConstraintLayout cl_expand = helper.getView(R.id.cl_expand);
        // Writes the check state straight into the model so it survives recycling; each bind
        // replaces the listener.
        helper.setOnCheckedChangeListener(R.id.cb_check, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                drugItemBean.setChecked(isChecked);
            }
        });
        helper.setChecked(R.id.cb_check, drugItemBean.isChecked());
        // Restores the expanded state from the model, since a recycled holder may still show the
        // previous row's panel.
        if (drugItemBean.isExpand()) {
            cl_expand.setVisibility(View.VISIBLE);
            imageView.setRotation(180f);
        } else {
            cl_expand.setVisibility(View.GONE);
            imageView.setRotation(0f);
        }
        final ExtendedEditText editText = helper.getView(R.id.et_input_count);
        // Toggles by the panel's current visibility, mirrors the result into the model and moves
        // focus into or out of the count field.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cl_expand.getVisibility() == View.VISIBLE) {
                    cl_expand.setVisibility(View.GONE);
                    drugItemBean.setExpand(false);
                    imageView.setRotation(0);
                    editText.clearFocus();
                } else {
                    cl_expand.setVisibility(View.VISIBLE);
                    drugItemBean.setExpand(true);
                    imageView.setRotation(180f);
                    editText.requestFocus();
                }
            }
        });

        // Removed before setText so that restoring this row's text does not fire a watcher bound
        // to an earlier row.
        editText.clearTextChangedListeners();
        if (drugItemBean.getDrugItemBean() != null) {
            String inputString = drugItemBean.getDrugItemBean().getInputString();
            if (!TextUtils.isEmpty(inputString)) {
                editText.setText(inputString);
                editText.setSelection(inputString.length());
            } else {
                editText.setText("");
            }
        } else {
            editText.setText("");
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();

                // An empty entry or "0" sets both unit amounts to "0" and shows zero with the
                // primary unit, skipping any conversion.
                if (TextUtils.isEmpty(string) || "0".equals(string)) {
                    if (drugItemBean.getDrugItemBean() == null) {
                        drugItemBean.setDrugItemBean(new DrugItemBean());
                    }
                    drugItemBean.getDrugItemBean().setInputString("0");
                    drugItemBean.getDrugItemBean().setSecondInputString("0");
                    helper.setText(R.id.tv_drug_stock, "申请数量：  0 " + drugItemBean.getUnitName());
                    return;
                }
                // If the text equals the amount already stored for the selected unit, nothing is
                // recomputed. This happens when the unit listener writes the stored value back
                // into the field.
                if (drugItemBean.getDrugItemBean() != null) {
                    if (drugItemBean.getDrugItemBean().isFirstOrSecond() && string.equals(drugItemBean.getDrugItemBean().inputString))
                        return;
                    if (!drugItemBean.getDrugItemBean().isFirstOrSecond() && string.equals(drugItemBean.getDrugItemBean().secondInputString))
                        return;
                }

                // Created here for rows whose unit listener has not run yet.
                if (drugItemBean.getDrugItemBean() == null) {
                    DrugItemBean drugItemBean1 = new DrugItemBean();
                    drugItemBean.setDrugItemBean(drugItemBean1);
                }

                String suffix = null;

                if (drugItemBean.getDrugItemBean().getSelectedUnitName() != null) {
                    suffix = drugItemBean.getDrugItemBean().getSelectedUnitName();
                }
                if (!TextUtils.isEmpty(string)) {
                    String lastNum = string.substring(string.length() - 1);

                    // A trailing dot means the number is still being typed, e.g. "1.", so parsing
                    // waits for the next digit.
                    if (lastNum.contains(".")) {
                        return;
                    }
                    BigDecimal decimal = new BigDecimal(string);
                    // Entry in the primary unit: the secondary amount is the entry times
                    // unitFactor. This runs only when a secondary unit and a positive factor
                    // exist, e.g. 2 with factor 0.5 gives "1".
                    boolean primary = drugItemBean.getDrugItemBean().getSelectedUnit() == null
                            || drugItemBean.getUnit().equals(drugItemBean.getDrugItemBean().getSelectedUnit())
                            || drugItemBean.getUnitFactor() == null || drugItemBean.getUnitFactor().doubleValue() <= 0;
                    if (primary) {//输入ml
                        drugItemBean.getDrugItemBean().setInputString(string);
                        if (drugItemBean.getSecondaryUnit() != null && drugItemBean.getUnitFactor() != null && drugItemBean.getUnitFactor().doubleValue() > 0) {
                            BigDecimal setSecondInputString = decimal.multiply(drugItemBean.getUnitFactor());
                            drugItemBean.getDrugItemBean().setSecondInputString(setSecondInputString.stripTrailingZeros().toPlainString());
                        }
                    } else { //瓶
                        // Entry in the secondary unit: the primary amount is the entry divided by
                        // unitFactor at scale 4 with rounding mode 2 (ceiling), e.g. 3 with factor
                        // 2 gives "1.5". A zero entry skips the division.
                        drugItemBean.getDrugItemBean().setSecondInputString(string);
                        if (decimal.doubleValue() != 0) {
                            BigDecimal setInputString = decimal.divide(drugItemBean.getUnitFactor(), 4, 2);
                            drugItemBean.getDrugItemBean().setInputString(setInputString.stripTrailingZeros().toPlainString());
                        } else {
                            drugItemBean.getDrugItemBean().setInputString("0");
                        }
                    }
                    // For a primary entry the parsed entry is then stored as inputString as typed;
                    // it is shown in the summary with the selected unit name.
                    try {
                        BigDecimal decimal1 = new BigDecimal(string);
                        if (primary) {
                            drugItemBean.getDrugItemBean().setInputString(decimal1 + "");
                        }
                        helper.setText(R.id.tv_drug_stock, "申请数量：  " + decimal1 + " " + suffix);
                    } catch (Exception e) {
                        ToastUtils.showShort("请输入数字");
                        return;
                    }
                } else {
                    drugItemBean.getDrugItemBean().setInputString("");
                    helper.setText(R.id.tv_drug_stock, "申请数量：  0 " + suffix);
                    drugItemBean.getDrugItemBean().setInputString("0");
                }
            }
        });
    }

    /**
     * Wires the unit RadioGroup and shows or hides the secondary unit option. The listener is set
     * before the primary button is checked, so a change of check state during bind runs it.
     */
    private void setUnitInfo(final BaseViewHolder helper, final MaterielsModel drugItemBean) {
        final String secondaryUnitName = drugItemBean.getSecondaryUnitName();
        ((RadioGroup) helper.getView(R.id.rb_unit)).setOnCheckedChangeListener(null);
        ((RadioGroup) helper.getView(R.id.rb_unit)).clearCheck();

        ((RadioGroup) helper.getView(R.id.rb_unit)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (drugItemBean.getDrugItemBean() == null) {
                    DrugItemBean drugItemBean1 = new DrugItemBean();
                    drugItemBean.setDrugItemBean(drugItemBean1);
                }
                // The primary button sets firstOrSecond true; any other checked id selects the
                // secondary unit and its name.
                if (checkedId == R.id.rb_unit_ml) {
                    drugItemBean.getDrugItemBean().setSelectedUnit(drugItemBean.getUnit());
                    drugItemBean.getDrugItemBean().setFirstOrSecond(true);
                    drugItemBean.getDrugItemBean().setSelectedUnitName(drugItemBean.getUnitName());
                } else {
                    drugItemBean.getDrugItemBean().setFirstOrSecond(false);
                    drugItemBean.getDrugItemBean().setSelectedUnit(drugItemBean.getSecondaryUnit());
                    drugItemBean.getDrugItemBean().setSelectedUnitName(drugItemBean.getSecondaryUnitName());
                }

                // Shows the amount stored for the chosen unit, or 0, in both the summary and the
                // input. Writing the input fires the text watcher, which returns early on a stored
                // or zero value.
                if (drugItemBean.getDrugItemBean().isFirstOrSecond()) {
                    if (!TextUtils.isEmpty(drugItemBean.getDrugItemBean().getInputString())) {
                        helper.setText(R.id.tv_drug_stock, "申请数量： " + drugItemBean.getDrugItemBean().getInputString()
                                + " " + drugItemBean.getDrugItemBean().getSelectedUnitName());
                        helper.setText(R.id.et_input_count, drugItemBean.getDrugItemBean().getInputString());
                    } else {
                        helper.setText(R.id.tv_drug_stock, "申请数量： " + 0
                                + " " + drugItemBean.getDrugItemBean().getSelectedUnitName());
                        helper.setText(R.id.et_input_count, "0");
                    }
                } else {
                    if (!TextUtils.isEmpty(drugItemBean.getDrugItemBean().getSecondInputString())) {
                        helper.setText(R.id.tv_drug_stock, "申请数量： " + drugItemBean.getDrugItemBean().getSecondInputString()
                                + " " + drugItemBean.getDrugItemBean().getSelectedUnitName());
                        helper.setText(R.id.et_input_count, drugItemBean.getDrugItemBean().getSecondInputString());
                    } else {
                        helper.setText(R.id.tv_drug_stock, "申请数量： " + 0
                                + " " + drugItemBean.getDrugItemBean().getSelectedUnitName());
                        helper.setText(R.id.et_input_count, "0");
                    }
                }
                // Repeats the selected unit name next to the input.
                helper.setText(R.id.tv_unit_result, drugItemBean.getDrugItemBean().getSelectedUnitName());
            }
        });
        // Without a secondary unit name the bottle option is hidden, leaving only the primary
        // unit; the primary button is checked in both cases.
        if (!TextUtils.isEmpty(secondaryUnitName)) {
            helper.setVisible(R.id.tv_unit_bottle, true);
            helper.setVisible(R.id.rb_unit_bottle, true);
            helper.setText(R.id.tv_unit_bottle, drugItemBean.getSecondaryUnitName());
            helper.setText(R.id.tv_unit_ml, drugItemBean.getUnitName());
            helper.setChecked(R.id.rb_unit_ml, true);
        } else {
            helper.setVisible(R.id.tv_unit_bottle, false);
            helper.setVisible(R.id.rb_unit_bottle, false);
            helper.setText(R.id.tv_unit_ml, drugItemBean.getUnitName());
            helper.setChecked(R.id.rb_unit_ml, true);
        }
    }
}
