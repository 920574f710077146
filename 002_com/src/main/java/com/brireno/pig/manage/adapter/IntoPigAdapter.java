/*
 * Shows one editable row per IntoPigType entry, with a count, a total weight and an average weight
 * that are recalculated from each other as the user types. Each field gets a TextWatcher when it
 * gains focus and has clearTextChangedListeners called when it loses focus, so recalculation
 * follows the field being edited. Watchers find their entry through the position that
 * onBindViewHolder stores in the holder. They write new strings into the shared types list and
 * then pass the adapter to CallBack.updateData so the owner can read getData. Emptying any field
 * resets all three values of that entry to "0".
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.ExtendedEditText;

import java.util.ArrayList;
import java.util.List;

public class IntoPigAdapter extends RecyclerView.Adapter<IntoPigAdapter.MasonryView> {
    /**
     * When true, onCreateViewHolder notifies the callback each time it creates a holder.
     */
    private boolean isModify;
    /**
     * Shared with every watcher, which edits entries in place; getData hands out this same list.
     */
    private List<IntoPigType> types;
    private Context mContext;
    private CallBack callBack;

    public IntoPigAdapter(boolean isModifyPackage, List<IntoPigType> jinmiaoType, Context mContext,CallBack callBack) {
        // A null or empty argument is replaced by a new ArrayList, so for an empty input the
        // caller's list and the list returned by getData are different objects.
        if(jinmiaoType==null||jinmiaoType.size()==0)
            jinmiaoType = new ArrayList<>();
        this.isModify = isModifyPackage;
        this.types = jinmiaoType;
        this.mContext=mContext;
        this.callBack=callBack;
    }


    /**
     * Returns the live list with all edits applied, as it is after the last updateData call.
     */
    public List<IntoPigType> getData(){
        return this.types;
    }

    @Override
    public MasonryView onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_jinmiao, parent, false);
        final MasonryView holder = new MasonryView(v);
        // In modify mode the owner is notified once per created holder, before any edit has
        // happened.
        if(isModify){
            callBack.updateData(this);
        }
        // A watcher is added on every focus gain and clearTextChangedListeners is called on every
        // focus loss, so this pairing is what keeps the count logic limited to the period while
        // the user edits the count.
        holder.tvTypeCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    holder.tvTypeCount.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // 只有当数量不为0，有数量和有重量时才算均重
                            String tvTypeCount = holder.tvTypeCount.getText().toString();//数量
                            String tvTypeQuality = holder.tvTypeQuality.getText().toString();//重量

                            // Example: count "10" and weight "255" give 255 / 10 = 25.5, which
                            // goes through Tools.cutNouseZero into both the model and the average
                            // field. A count within 0.000001 of zero leaves the average as it was,
                            // which avoids dividing by zero. A non-empty count is stored even when
                            // weight is empty.
                            if(!TextUtils.isEmpty(tvTypeCount)){
                                if(!TextUtils.isEmpty(tvTypeQuality)) {
                                    double count_ = Double.parseDouble(tvTypeCount);//数量
                                    double quality_ = Double.parseDouble(tvTypeQuality);//重量
                                    if(Math.abs(count_ - 0) > 0.000001) {
                                        types.get(holder.position).setTypeAverage(Tools.cutNouseZero(quality_/count_));
                                        holder.tvTypeAverage.setText(Tools.cutNouseZero(quality_/count_));
                                    }
                                }
                                types.get(holder.position).setTypeCount(tvTypeCount);
                            }else {
                                // An empty count blanks weight and average on screen, shows "0"
                                // hints, and sets all three model values of this row to "0".
                                holder.tvTypeAverage.setText("");
                                holder.tvTypeQuality.setText("");
                                holder.tvTypeAverage.setHint("0");
                                holder.tvTypeQuality.setHint("0");
                                types.get(holder.position).setTypeAverage("0");
                                types.get(holder.position).setTypeCount("0");
                                types.get(holder.position).setTypeQuality("0");
                            }

                            // Runs after every count change, the reset branch included.
                            callBack.updateData(IntoPigAdapter.this);
                        }
                    });
                }else{
                    holder.tvTypeCount.clearTextChangedListeners();
                }
            }
        });
        holder.tvTypeQuality.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    holder.tvTypeQuality.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Keeps at most two digits after the point: "12.345" has 3 digits
                            // after index 2, so it is cut to subSequence(0, 5) = "12.34" and the
                            // cursor is moved to the end.
                            if (s.toString().contains(".")) {
                                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                                    s = s.toString()
                                            .subSequence(0,
                                                    s.toString().indexOf(".") + 3);
                                    // setText fires this watcher again while it is attached; the
                                    // nested pass sees text that is already trimmed, so it changes
                                    // nothing further.
                                    holder.tvTypeQuality.setText(s);
                                    holder.tvTypeQuality.setSelection(s.length());
                                }
                            }


                            // A lone "." becomes "0." with the cursor after both characters;
                            // substring(0) is the whole trimmed text.
                            if (".".equals(s.toString().trim().substring(0))) {
                                s = "0" + s;
                                holder.tvTypeQuality.setText(s);
                                holder.tvTypeQuality.setSelection(2);
                            }

                            // A leading zero followed by a digit collapses to "0": "07" becomes
                            // "0" and the return skips the rest, while "0.5" passes because its
                            // second character is the point.
                            if (s.toString().startsWith("0")
                                    && s.toString().trim().length() > 1) {
                                if (!".".equals(s.toString().substring(1, 2))) {
                                    holder.tvTypeQuality.setText(s.subSequence(0, 1));
                                    holder.tvTypeQuality.setSelection(1);
                                    return;
                                }
                            }

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // 重量变化时，有数量就重新计算均重
                            String tvTypeCount = holder.tvTypeCount.getText().toString();//数量
                            String tvTypeQuality = holder.tvTypeQuality.getText().toString();//重量

                            // Mirrors the count watcher with weight as the trigger: with a
                            // non-zero count the average is recalculated. The weight is stored
                            // even with no count, and an empty weight resets count, average and
                            // all three model values.
                            if(!TextUtils.isEmpty(tvTypeQuality)){
                                if(!TextUtils.isEmpty(tvTypeCount)) {
                                    double count_ = Double.parseDouble(tvTypeCount);//数量
                                    double quality_ = Double.parseDouble(tvTypeQuality);//重量

                                    if(Math.abs(count_ - 0) > 0.000001) {
                                        types.get(holder.position).setTypeAverage(Tools.cutNouseZero(quality_/count_));
                                        holder.tvTypeAverage.setText(Tools.cutNouseZero(quality_/count_));
                                    }
                                }
                                types.get(holder.position).setTypeQuality(tvTypeQuality);
                            }else {
                                holder.tvTypeAverage.setText("");
                                holder.tvTypeCount.setText("");
                                holder.tvTypeAverage.setHint("0");
                                holder.tvTypeCount.setHint("0");
                                types.get(holder.position).setTypeAverage("0");
                                types.get(holder.position).setTypeCount("0");
                                types.get(holder.position).setTypeQuality("0");
                            }

                            // Runs after every weight change, the reset branch included.
                            callBack.updateData(IntoPigAdapter.this);
                        }
                    });
                }else {
                    holder.tvTypeQuality.clearTextChangedListeners();
                }
            }
        });
        holder.tvTypeAverage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    holder.tvTypeAverage.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Applies the same two-decimal, leading-point and leading-zero rules
                            // as the weight field.
                            if (s.toString().contains(".")) {
                                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                                    s = s.toString()
                                            .subSequence(0,
                                                    s.toString().indexOf(".") + 3);
                                    holder.tvTypeAverage.setText(s);
                                    holder.tvTypeAverage.setSelection(s.length());
                                }
                            }


                            if (".".equals(s.toString().trim().substring(0))) {
                                s = "0" + s;
                                holder.tvTypeAverage.setText(s);
                                holder.tvTypeAverage.setSelection(2);
                            }

                            if (s.toString().startsWith("0")
                                    && s.toString().trim().length() > 1) {
                                if (!".".equals(s.toString().substring(1, 2))) {
                                    holder.tvTypeAverage.setText(s.subSequence(0, 1));
                                    holder.tvTypeAverage.setSelection(1);
                                    return;
                                }
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // 当均重为0时，不进行计算
                            String tvTypeAverage = holder.tvTypeAverage.getText().toString();//均重
                            String tvTypeCount = holder.tvTypeCount.getText().toString();//数量
                            String tvTypeQuality = holder.tvTypeQuality.getText().toString();//重量

                            // A non-empty average that parses to 0 skips all recalculation but is
                            // still stored below.
                            if(!TextUtils.isEmpty(tvTypeAverage)){
                                float tvAverage_ = Float.parseFloat(tvTypeAverage);
                                if(tvAverage_!=0){
                                    // A count takes priority over the weight: count 10 and average
                                    // 25.5 rewrite the weight as 255, even if a weight was already
                                    // entered.
                                    if(!TextUtils.isEmpty(tvTypeCount)){

                                        double count_ = Double.parseDouble(tvTypeCount);//数量
                                        double quality_ = Double.parseDouble(tvTypeAverage);//均重
                                        if(Math.abs(quality_ - 0) > 0.000001) {
                                            types.get(holder.position).setTypeQuality(Tools.cutNouseZero(count_*quality_));
                                            holder.tvTypeQuality.setText(Tools.cutNouseZero(count_*quality_));
                                        }
                                    }else if(!TextUtils.isEmpty(tvTypeQuality)){
                                        Float quality_ = Float.parseFloat(tvTypeAverage);//均重
                                        Float count_ = Float.parseFloat(tvTypeQuality);//重量
                                        if(Math.abs(quality_ - 0) > 0.000001) {
                                            types.get(holder.position).setTypeCount((int)(count_/quality_)+"");
                                            holder.tvTypeCount.setText((int)(count_/quality_)+"");
                                        }
                                    }
                                }

                                // Runs for any non-empty average, zero included, so an entry of
                                // "0" reaches the model unchanged.
                                types.get(holder.position).setTypeAverage(tvTypeAverage);
                            }else {
                                holder.tvTypeQuality.setText("");
                                holder.tvTypeCount.setText("");
                                holder.tvTypeQuality.setHint("0");
                                holder.tvTypeCount.setHint("0");
                                types.get(holder.position).setTypeAverage("0");
                                types.get(holder.position).setTypeCount("0");
                                types.get(holder.position).setTypeQuality("0");
                            }
                            callBack.updateData(IntoPigAdapter.this);
                        }
                    });
                }else{
                    holder.tvTypeAverage.clearTextChangedListeners();
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MasonryView holder, int position) {
        // Holders are reused for other rows, so the watchers' index must be refreshed on every
        // bind.
        holder.position = position;
        // Appends a fixed unit suffix to the type name.
        holder.tvJinmiaoType.setText(types.get(position).getTypeName()+"(头)");

        // A count of "0" or null is shown empty so the "0" hint appears instead; this matches the
        // "0" that the reset branches store.
        if(types.get(position).getTypeCount()!=null&&!"0".equals(types.get(position).getTypeCount())){
            holder.tvTypeCount.setText(types.get(position).getTypeCount());
        }else

            holder.tvTypeCount.setText("");

        // For weight, "0.00" is also treated as empty, along with "0" and null.
        if(types.get(position).getTypeQuality()!=null&&!"0.00".equals(types.get(position).getTypeQuality())&&!"0".equals(types.get(position).getTypeQuality())){
            holder.tvTypeQuality.setText(types.get(position).getTypeQuality());
        }else

            holder.tvTypeQuality.setText("");

        // The average uses the same empty rules as the weight: null, "0" and "0.00".
        if(types.get(position).getTypeAverage()!=null&&!"0.00".equals(types.get(position).getTypeAverage())&&!"0".equals(types.get(position).getTypeAverage())){
            holder.tvTypeAverage.setText(types.get(position).getTypeAverage());
        }else

            holder.tvTypeAverage.setText("");

    }
    @Override
    public int getItemCount() {
        // One row per entry; the constructor makes sure types is never null.
        return types.size();
    }

    /**
     * Holds the bound views of one row plus the adapter index that its watchers use.
     */
    public static class MasonryView extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_jinmiao_type)
        TextView tvJinmiaoType;
        @Bind(R.id.tv_type_count)
        ExtendedEditText tvTypeCount;
        @Bind(R.id.tv_type_quality)
        ExtendedEditText tvTypeQuality;
        @Bind(R.id.tv_type_average)
        ExtendedEditText tvTypeAverage;
        /**
         * Set on each bind and read by the watchers to pick the entry they update in types.
         */
        int position;

        public MasonryView(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * 数据变化时回调
     */
    public interface CallBack {
        /**
         * Receives the adapter itself so the owner can call getData. It is called after every
         * field edit and, in modify mode, once per created holder.
         */
        void updateData(IntoPigAdapter adapter);
    }


    /**
     * Keeps every value as text; the adapter writes "0" for cleared values and shows "0" or "0.00"
     * as an empty field.
     */
    public static class IntoPigType{
        private String typeId;
        private String typeCount;
        private String typeQuality;
        private String typeName;
        private String typeAverage;

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getTypeAverage() {
            return typeAverage;
        }

        public void setTypeAverage(String typeAverage) {
            this.typeAverage = typeAverage;
        }

        public String getTypeCount() {
            return typeCount;
        }

        public void setTypeCount(String typeCount) {
            this.typeCount = typeCount;
        }

        public String getTypeQuality() {
            return typeQuality;
        }

        public void setTypeQuality(String typeQuality) {
            this.typeQuality = typeQuality;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }

}
