/*
 * Binds a mixed list of inspection form rows to list views, choosing one of four layouts from each
 * item's type: a user header, an expandable inspection group, a count title, and a supplement box
 * with text and photos. Each expandable group shows one of two things. It may list last-time
 * advices, each confirmed with yes/no buttons, or it may list defined check items as text fields
 * or radio choices. Every answer is written straight into the shared lastAdvicesList and
 * inspectionsList, which the caller sets before rows are bound. Typed and chosen values are judged
 * by evaluating the item's standard expression in a script engine, which sets a qualified flag.
 * The submit button and the row's expand listener scan those lists for blanks, recolor unfinished
 * children through the uid-tagged views in listViews, and move the open group forward by rewriting
 * each item's show flags and calling notifyDataSetChanged.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andexert.expandablelayout.library.ExpandableLayoutItem;
import com.andexert.expandablelayout.library.ItemChangeListener;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.biz.examination.daily.InspectionDailyActivity.ItemData;
import com.brireno.pig.manage.data.model.InpectionCreateRequeset;
import com.brireno.pig.manage.data.model.InpectionCreateRequeset.InspectionsBean;
import com.brireno.pig.manage.data.model.InpectionCreateRequeset.LastAdvicesBean;
import com.brireno.pig.manage.data.model.InspectionDailyData;
import com.brireno.pig.manage.view.AddPhotoBiggerView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

/**
 * Adapter over ItemData rows; the row views it builds keep anonymous listeners that capture the
 * bound position and these shared lists, so state changes flow through the lists and not through
 * the views.
 */
public class InspectionDailyAdapter extends BaseAdapter {

    private List<ItemData> dataList;//数据源
    private Context context;     //上下文对象

    public void setClickCallBack(clickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    /**
     * Optional host callback; every call site checks it for null first, so leaving it unset only
     * drops the notifications.
     */
    private clickCallBack clickCallBack;

    /**
     * Gate for the expand listener's itemChange handling. itemTouchOne clears it, and it is set
     * again only by the setter or by a submit that finds the group complete.
     */
    private boolean setScrollStateChanged = true;
    /**
     * These four values must match what ItemData.getType returns and stay below getViewTypeCount
     * (4), because the list recycles convertViews per type index.
     */
    private final static int USERINFO = 0;// 用户个人信息
    private final static int ITEM = 1;// 内容
    private final static int TITLE= 2;// 标题栏
    private final static int SUPPLEMENT = 3;// 补充

    /**
     * Returns the item's own type unchanged. A value outside 0..3 skips every layout branch in
     * getView and reaches the default case.
     */
    public int getItemViewType(int position) {
        return dataList.get(position).getType();
    }

    public List<LastAdvicesBean> getLastAdvicesList() {
        return lastAdvicesList;
    }

    public void setLastAdvicesList(List<LastAdvicesBean> lastAdvicesList) {
        this.lastAdvicesList = lastAdvicesList;
    }

    /**
     * Advice answers are matched to entries here by uid. The radio listeners and submit checks
     * loop over this list without a null check, so it must be set before review rows are used.
     */
    private List<LastAdvicesBean>lastAdvicesList;

    public List<InspectionsBean> getInspectionsList() {
        return inspectionsList;
    }

    public void setInspectionsList(List<InspectionsBean> inspectionsList) {
        this.inspectionsList = inspectionsList;
    }

    /**
     * Inspection answers are matched here by code, not uid. The text watchers, radio listeners and
     * getData all iterate it directly, so it must be set before category rows are used.
     */
    private List<InspectionsBean>inspectionsList;
    private String mrak;
    /**
     * Keeps the caller's list reference as is; later edits to that list plus notifyDataSetChanged
     * are how rows change.
     */
    public InspectionDailyAdapter(Context context, List<ItemData>data) {
        dataList = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list is shown as empty rather than failing; getItem and getView still index the
        // list directly.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {  //获取条目
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across changes to the list.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct type constants (USERINFO through SUPPLEMENT) so every
        // type gets its own recycle pool.
        return 4;
    }
    public boolean isSetScrollStateChanged() {
        return setScrollStateChanged;
    }
    public void setSetScrollStateChanged(boolean setScrollStateChanged) {
        this.setScrollStateChanged = setScrollStateChanged;
    }
    private int editTextHasFocusPosition = -1;
    /**
     * Child answer views registered by addView, each tagged with its advice or define uid. The
     * submit handler walks them to reset or highlight backgrounds.
     */
    private List<View>listViews =new ArrayList<View>();

    /**
     * Registers a view under a uid only if no registered view already carries that uid, so the
     * first child built for a uid is the one recolored later. The tag on the view is overwritten
     * with the uid string.
     */
    private void addView(View view,String uid){
        boolean has=true;
        for (View v:listViews){
            String key = (String) v.getTag();
            if (key.equals(uid)){
                has=false;
            }
        }
        if (has){
            view.setTag(uid);
            listViews.add(view);
        }

    }


    // 将输入值代入标准表达式，由脚本引擎判断是否合格
    private boolean examinationData( String s , String data ) {
        try {
            // Every "$value" in the standard is replaced by the input as a single-quoted script
            // string. For example, standard "$value > 20" with input "25" becomes "'25' > 20".
            // quoteReplacement keeps any '$' or '\' in the input literal in the replacement.
            String exa_s = s.replaceAll("\\$value", Matcher.quoteReplacement("'" + escapeScript(String.valueOf(data)) + "'"));
            ScriptEngineManager manager = new ScriptEngineManager();
            // A new engine manager and engine are created on every call, and each keystroke in a
            // text field triggers one.
            ScriptEngine engine = manager.getEngineByName("js");
            Object result = engine.eval(exa_s);
            // The script result is read back through its string form, so only a result printing as
            // "true" (any case) counts as qualified. Any other value, or any exception during
            // lookup or evaluation, yields false.
            return Boolean.valueOf(result.toString()).booleanValue();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // 转义为脚本单引号字符串中的内容
    private static String escapeScript(String value) {
        // Backslashes are doubled first so the backslashes added by the later replacements are not
        // doubled again. For example, a'b becomes a\'b and a line break becomes \n, so the value
        // cannot end the quoted string early.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    /**
     * Returns true when at least one inspection other than code "extra_info" still has an empty
     * result, meaning the form has blanks. The submit handler treats false as everything required
     * being answered.
     */
    private boolean getData() {
        boolean isCanFinish =false;
        for (InpectionCreateRequeset.InspectionsBean i:inspectionsList){
            if( android.text.TextUtils.isEmpty(i.getResult()) ) {
                if(!"extra_info".equals(i.getCode())) {
                    isCanFinish = true;
                }
            }
        }
        return isCanFinish;
    }

    /**
     * Maps a define uid back to its code by scanning every category row's defines. If nothing
     * matches, the uid itself is returned, so an advice uid passes through unchanged.
     */
    private String codeOf(String uid) {
        for (ItemData item : dataList) {
            if (item.getDataList() != null) {
                for (InspectionDailyData.CategoriesBean.DefinesBean define : item.getDataList().getDefines()) {
                    if (uid.equals(define.getUid())) {
                        return define.getCode();
                    }
                }
            }
        }
        return uid;
    }

    /**
     * Looks up the expandable row inside the view stored at this index of ItemViewHolders. Any
     * failure, such as an out-of-range index or a view without that row, returns null, and callers
     * check for null. Indexes follow inflation order, not adapter positions.
     */
    private ExpandableLayoutItem getView(int position) {
        ExpandableLayoutItem expandableLayoutItem = null;
        try {
            expandableLayoutItem = (ExpandableLayoutItem) ItemViewHolders.get(position).findViewById(R.id.row);
        }catch (Exception e){
        }
        return expandableLayoutItem;
    }
    /**
     * Builds or rebinds one row for its type. Fresh user, item and supplement views are also
     * appended to ItemViewHolders; recycled views are reused through the holder kept in their tag.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case USERINFO: {
                UserInfoViewHolder holder = null;
                // Only a freshly inflated view is appended to ItemViewHolders, so that list grows
                // with inflations and is never trimmed here.
                if (convertView == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_user_info, parent, false);
                    holder = new UserInfoViewHolder(view);
                    view.setTag(holder);
                    ItemViewHolders.add(view);
                } else {
                    view = convertView;
                    holder = (UserInfoViewHolder) view.getTag();
                }


                String name=dataList.get(position).getName();
                String address=dataList.get(position).getAddress();
                holder.nameTv.setText(name);
                holder.addressTv.setText(address);

            }
            break;

            case ITEM: {
                ItemViewHolder holder = null;
                if (convertView == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.view_row, parent, false);
                    holder = new ItemViewHolder(view);
                    view.setTag(holder);
                    ItemViewHolders.add(view);
                } else {
                    view = convertView;
                    holder = (ItemViewHolder) view.getTag();
                }
                // The header and content views are fetched on each bind instead of being cached in
                // the holder, so the same lookups run for reused rows.
                final TextView num_tv = (TextView) holder.row.getHeaderLayout().findViewById(R.id.num_tv);
                final TextView title_tv = (TextView) holder.row.getHeaderLayout().findViewById(R.id.title_tv);
                final ImageView num_select = (ImageView) holder.row.getHeaderLayout().findViewById(R.id.num_select);
                final LinearLayout time_layout = (LinearLayout) holder.row.getHeaderLayout().findViewById(R.id.time_layout);
                final TextView time_tv = (TextView) holder.row.getHeaderLayout().findViewById(R.id.time_tv);
                final TextView  title_num_tv= (TextView) holder.row.getHeaderLayout().findViewById(R.id.title_num_tv);
                final TextView submit_btn = (TextView) holder.row.getContentLayout().findViewById(R.id.submit_btn);
                final ImageView arrow_img = (ImageView) holder.row.getHeaderLayout().findViewById(R.id.arrow_img);
                final LinearLayout content_list=(LinearLayout) holder.row.getContentLayout().findViewById(R.id.content_list);

                // rowCon decides whether this group's content may be shown. The expand listener
                // turns it on for the next group once the current one is complete.
                if(!dataList.get(position).isRowCon()){
                    holder.row.setContShowHine(false);
                }else{
                    holder.row.setContShowHine(true);
                }

                // Opens this group at once when it is marked showing and the item two places ahead
                // is past the end or not showing. For example, with 6 items, position 4 checks 6
                // >= 6 and opens without looking further.
                if(dataList.get(position).isShowCon()&&(position+2>=dataList.size()||!dataList.get(position+2).isShowCon())){
                    holder.row.showNow();
                    arrow_img.setImageResource(R.drawable.icon_arrow_up);
                    holder.row.setPositionOld(position);
                    holder.row.setOpened(true);
                    holder.row.setCloseByUser(true);
                }

                // Children are rebuilt only when this content list was last filled for another
                // position. Rebinding the same position keeps the existing children, their
                // listeners and their typed text.
                if(!Integer.valueOf(position).equals(content_list.getTag())){
                    content_list.removeAllViews();
                    content_list.setTag(position);
                    //上次改进要求复核
                    if(dataList.get(position).getTitleList()!=null){
                        holder.row.show(position);
                        arrow_img.setImageResource(R.drawable.icon_arrow_up);
                        holder.row.setOpened(true);
                        // The review group records 1 as its old position here, while category
                        // groups record their own position.
                        holder.row.setPositionOld(1);
                        holder.row.setCloseByUser(true);

                        title_tv.setText("上次改进要求复核");
                        title_num_tv.setText(dataList.get(position).getTitleList().size()+"项");
                        time_tv.setText(dataList.get(position).getLastInspectionDate());
                        num_tv.setText(dataList.get(position).getTitleNum());
                        for (int i = 0; i < dataList.get(position).getTitleList().size(); i++) {
                            //问题布局
                            final View childView = LayoutInflater.from(context).inflate(R.layout.item_inspection_daily_child_enter, null);
                            final TextView content_tv = (TextView) childView.findViewById(R.id.content_tv);
                            TextView status_tv = (TextView) childView.findViewById(R.id.status_tv);
                            final RadioGroup radioGroup=(RadioGroup) childView.findViewById(R.id.radioGroup);
                            RadioButton radioButton1 = (RadioButton) childView.findViewById(R.id.one);
                            RadioButton radioButton2 = (RadioButton) childView.findViewById(R.id.two);
                            RadioButton radioButton3 = (RadioButton) childView.findViewById(R.id.three);
                            // The loop index is copied into a final local so the listener can find
                            // its advice when it fires later.
                            final int  titlePosition=i;
                            content_tv.setText((i+1)+". "+dataList.get(position).getTitleList().get(i).getAdvice());
                            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                    // Reads the label of whichever button is now checked, so the
                                    // answer depends on the button text set below and not on the
                                    // checked id.
                                    RadioButton childradioButton = (RadioButton) childView.findViewById(radioGroup.getCheckedRadioButtonId());
                                    String textResult = childradioButton.getText().toString();
                                    for ( LastAdvicesBean l : lastAdvicesList){
                                        if (l.getUid().equals( dataList.get(position).getTitleList().get(titlePosition).getUid())){
                                            // Finds the advice entry with this child's uid and
                                            // stores "true" when the label equals the literal, or
                                            // "false" for any other label. The loop stops at the
                                            // first match.
                                            if ("\u662f".equals(textResult)) {
                                                l.setImproved("true");
                                            }else{
                                                l.setImproved("false");
                                            }
                                            break;
                                        }
                                    }
                                }
                            });
                            // Review answers are two-way only, so the third button and the status
                            // label are hidden and the first two are relabeled.
                            radioButton3.setVisibility(View.GONE);
                            status_tv.setVisibility(View.GONE);
                            radioButton1.setText("是");
                            radioButton2.setText("否");

                            content_list.addView(childView);
                            submit_btn.setTag("上次改进要求复核");
                            // Every review child is registered under its advice uid for later
                            // highlighting. The submit button's tag is overwritten with the same
                            // fixed title on each pass.
                            addView(childView,dataList.get(position).getTitleList().get(titlePosition).getUid());
                        }
                    }


                    //巡查项目分类
                    else if (dataList.get(position).getDataList()!=null){


                        // Category branch: the header shows the group number, category name and
                        // define count, and the last-inspection time is hidden.
                        num_tv.setText(dataList.get(position).getTitleNum());
                        time_layout.setVisibility(View.GONE);
                        title_tv.setText(dataList.get(position).getDataList().getCategory());
                        title_num_tv.setText(dataList.get(position).getDataList().getDefines().size()+"项");
                        content_list.removeAllViews();
                        for (int i = 0; i < dataList.get(position).getDataList().getDefines().size(); i++) {
                            // When the item is flagged isNoTitltCon, the group is opened inside
                            // the loop, once for each define.
                            if(dataList.get(position).isNoTitltCon()){
                                holder.row.show(position);
                                arrow_img.setImageResource(R.drawable.icon_arrow_up);
                                holder.row.setPositionOld(position);
                                holder.row.setOpened(true);
                                holder.row.setCloseByUser(true);
                            }
                            // Text-type defines get a free-entry field whose typed value is stored
                            // and graded on every change.
                            if ("text".equals(dataList.get(position).getDataList().getDefines().get(i).getType())) {
                                final int  sort=dataList.get(position).getDataList().getDefines().get(i).getSort();
                                final View view_led = LayoutInflater.from(context).inflate(R.layout.item_inspection_daily_child_select, null);
                                final LinearLayout item_layout=(LinearLayout)view_led.findViewById(R.id.item_layout);
                                TextView content_tv = (TextView) view_led.findViewById(R.id.content_tv);
                                TextView status_tv = (TextView) view_led.findViewById(R.id.status_tv);
                                final EditText content_et=(EditText)view_led.findViewById(R.id.content_et);
                                // The pass/fail label is shown only when the description mentions
                                // temperature or humidity. For other text items the grade is still
                                // stored but not displayed.
                                if(dataList.get(position).getDataList().getDefines().get(i).getDescription().indexOf("温度")!=-1||dataList.get(position).getDataList().getDefines().get(i).getDescription().indexOf("湿度")!=-1){
                                    status_tv.setVisibility(View.VISIBLE);
                                }else{
                                    status_tv.setVisibility(View.GONE);
                                }
                                final  int  index_child=i;
                                content_et.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s,int start,int count,int after){

                                    }
                                    @Override
                                    public void onTextChanged(CharSequence s,int start,int before,int count) {
                                        // A non-empty entry is stored as the result of the
                                        // inspection with this define's code, then graded against
                                        // the define's standard. Only the first matching
                                        // inspection is updated.
                                        if(!TextUtils.isEmpty(s.toString())){
                                            for (InspectionsBean m : inspectionsList) {
                                                if (m.getCode().equals(dataList.get(position).getDataList().getDefines().get(index_child).getCode())) {
                                                    m.setResult(s.toString());
                                                    // For example, standard "$value <= 30" with typed
                                                    // "28" evaluates to true, so qualified becomes 1 and
                                                    // the label shows the pass text in green. Typing
                                                    // "31" gives 0 and the red fail text.
                                                    boolean IsQualified=examinationData(dataList.get(position).getDataList().getDefines().get(index_child).getStandard(),s.toString());
                                                    if(IsQualified){
                                                        m.setQualified(1);
                                                        status_tv.setText("合格");
                                                        status_tv.setTextColor(Color.parseColor("#00BC8D"));
                                                    }else{
                                                        m.setQualified(0);
                                                        status_tv.setText("不合格");
                                                        status_tv.setTextColor(Color.parseColor("#FB4545"));
                                                    }
                                                    break;
                                                }
                                            }
                                        }else{
                                            // Clearing the field blanks the stored result and
                                            // turns the hint and row background to the warning
                                            // colors. The qualified value from the last entry is
                                            // left as it was.
                                            for (InspectionsBean m : inspectionsList) {
                                                if(m.getCode().equals(dataList.get(position).getDataList().getDefines().get(index_child).getCode())){
                                                    m.setResult("");
                                                    break;
                                                }
                                            }
                                            content_et.setHintTextColor(Color.parseColor("#FB4545"));
                                            item_layout.setBackgroundColor(Color.parseColor("#F9F2F2"));
                                        }
                                    }
                                    @Override
                                    public void afterTextChanged(Editable s) {
                                    }
                                });
                                // The hint reuses the description, and its gray color is restored
                                // on each rebuild, undoing any warning color set earlier.
                                content_et.setHint("请输入"+dataList.get(position).getDataList().getDefines().get(i).getDescription());
                                content_et.setHintTextColor(Color.parseColor("#BBBBBB"));
                                content_tv.setText(dataList.get(position).getDataList().getDefines().get(i).getSort()+". "+dataList.get(position).getDataList().getDefines().get(i).getDescription());
                                content_list.addView(view_led);
                                addView(view_led,dataList.get(position).getDataList().getDefines().get(i).getUid());
                                // The submit button's tag ends up holding the uid of the last
                                // define added.
                                submit_btn.setTag(dataList.get(position).getDataList().getDefines().get(i).getUid());
                            } else if("judgement".equals(dataList.get(position).getDataList().getDefines().get(i).getType())){
                                final  int  index_child=i;
                                final View view1 = LayoutInflater.from(context).inflate(R.layout.item_inspection_daily_child_enter, null);
                                final TextView content_tv = (TextView) view1.findViewById(R.id.content_tv);
                                TextView status_tv = (TextView) view1.findViewById(R.id.status_tv);
                                final RadioGroup radioGroup=(RadioGroup) view1.findViewById(R.id.radioGroup);
                                RadioButton radioButton1 = (RadioButton) view1.findViewById(R.id.one);
                                RadioButton radioButton2 = (RadioButton) view1.findViewById(R.id.two);
                                RadioButton radioButton3 = (RadioButton) view1.findViewById(R.id.three);
                                content_tv.setText(dataList.get(position).getDataList().getDefines().get(i).getSort()+". "+dataList.get(position).getDataList().getDefines().get(i).getDescription());
                                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged( RadioGroup group, int checkedId) {
                                        RadioButton childradioButton = (RadioButton) view1.findViewById(radioGroup.getCheckedRadioButtonId());
                                        String textResult=childradioButton.getText().toString();
                                        // There is no break here, so every inspection sharing this
                                        // code receives the same answer.
                                        for ( InspectionsBean m:inspectionsList){
                                            if (m.getCode().equals(dataList.get(position).getDataList().getDefines().get(index_child).getCode())){
                                                if ("\u662f".equals(textResult)) {
                                                    m.setResult("true");
                                                    m.setQualified(1);
                                                }else{
                                                    m.setResult("false");
                                                    m.setQualified(0);
                                                }
                                            }
                                        }
                                    }
                                });
                                radioButton3.setVisibility(View.GONE);
                                status_tv.setVisibility(View.GONE);
                                radioButton1.setText("是");
                                radioButton2.setText("否");

                                content_list.addView(view1);
                                addView(view1,dataList.get(position).getDataList().getDefines().get(i).getUid());
                                submit_btn.setTag(dataList.get(position).getDataList().getDefines().get(i).getUid());
                                // setSelected changes only the view's selected state, not the
                                // checked state. No checked-change listener runs, and the result
                                // stays empty until the user taps a button.
                                if(i==0){
                                    radioButton1.setSelected(true);
                                }
                            }
                            else{
                                // Any other define type is a choice among labels taken from its
                                // remark. The chosen label text becomes the result and is graded
                                // by the standard script.
                                final  int  index_child=i;
                                final View view1 = LayoutInflater.from(context).inflate(R.layout.item_inspection_daily_child_enter, null);
                                final TextView content_tv = (TextView) view1.findViewById(R.id.content_tv);
                                final RadioGroup radioGroup=(RadioGroup) view1.findViewById(R.id.radioGroup);
                                RadioButton radioButton1 = (RadioButton) view1.findViewById(R.id.one);
                                RadioButton radioButton2 = (RadioButton) view1.findViewById(R.id.two);
                                RadioButton radioButton3 = (RadioButton) view1.findViewById(R.id.three);
                                content_tv.setText(dataList.get(position).getDataList().getDefines().get(i).getSort()+". "+dataList.get(position).getDataList().getDefines().get(i).getDescription());
                                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                        RadioButton childradioButton = (RadioButton) view1.findViewById(radioGroup.getCheckedRadioButtonId());
                                        String textResult = childradioButton.getText().toString();
                                        for (InspectionsBean m : inspectionsList) {
                                            if (m.getCode().equals(dataList.get(position).getDataList().getDefines().get(index_child).getCode())) {
                                                m.setResult(textResult);
                                                // The chosen label is substituted for $value, so a
                                                // standard such as "$value == 'A'" passes only when
                                                // the button labeled A is checked.
                                                boolean IsQualified = examinationData(dataList.get(position).getDataList().getDefines().get(index_child).getStandard(), textResult);
                                                if (IsQualified) { //是
                                                    m.setQualified(1);
                                                } else {
                                                    m.setQualified(0);
                                                }
                                            }
                                        }
                                    }
                                });
                                // The remark is split on commas, and labels are applied only when
                                // there are at least three parts. For example, "Good,Fair,Poor"
                                // labels all three buttons; with two parts, the layout's own
                                // labels stay.
                                String  remark=dataList.get(position).getDataList().getDefines().get(i).getRemark();
                                final String[] strings = remark.split(",");
                                if (strings.length>2){
                                    radioButton1.setText(strings[0]);
                                    radioButton2.setText(strings[1]);
                                    radioButton3.setText(strings[2]);
                                }

                                if(i==0){
                                    radioButton1.setSelected(true);
                                }
                                content_list.addView(view1);
                                addView(view1,dataList.get(position).getDataList().getDefines().get(i).getUid());
                                submit_btn.setTag(dataList.get(position).getDataList().getDefines().get(i).getUid());

                            }

                        }
                    }
                }

                // Final copies let the click and expand listeners below reach this bind's holder
                // and header views.
                final ItemViewHolder vh=holder;
                final ImageView vnum_select=num_select;
                final ImageView varrow_img=arrow_img;
                final TextView vnum_tv= num_tv;
                final  int  item_index=position;
                //点击事件
                submit_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                        public void onClick(View v) {
                            // Both callbacks fire before any completeness check, so the host hears
                            // about a submit and the next position even when the group still has
                            // blanks.
                            if (clickCallBack!=null){
                                clickCallBack.itemSubmit();
                            }
                            if (clickCallBack!=null){
                                clickCallBack.itemShow(position+1);
                            }
                            // Becomes false if any advice or define in this group has an empty
                            // answer in the shared lists. Each break exits only the inner list
                            // loop.
                            boolean flag=true;//是否全部填写完成
                            if(dataList.get(item_index).getTitleList()!=null){
                                for (int i=0;i<dataList.get(item_index).getTitleList().size();i++){
                                    for ( LastAdvicesBean m:lastAdvicesList){
                                        if (dataList.get(item_index).getTitleList().get(i).getUid().equals(m.getUid())){
                                            if(TextUtils.isEmpty(m.getImproved())){
                                                flag=false;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }else{
                                // A group without a review list is assumed to have category data
                                // here, and its defines are looked up by code.
                                for (int i=0;i<dataList.get(item_index).getDataList().getDefines().size();i++){
                                    for ( InspectionsBean m:inspectionsList){
                                        if (dataList.get(item_index).getDataList().getDefines().get(i).getCode().equals(m.getCode())){
                                            if(TextUtils.isEmpty(m.getResult())){
                                                flag=false;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // Complete group: re-enables expand handling, collapses the row, and
                            // resets every registered child's background, including children of
                            // other groups.
                            if(flag){
                                setScrollStateChanged=true;
                                vh.row.hide();
                                vh.row.setCloseByUser(true);
                                for (View c:listViews){
                                    LinearLayout linearLayout = (LinearLayout) c.findViewById(R.id.item_layout);
                                    linearLayout.setBackgroundColor(Color.parseColor("#FFFAFAFA"));
                                }
                            }else{
                                // Incomplete group: each registered child whose key matches an
                                // unanswered entry gets the warning background. Which list is
                                // checked depends on whether this group is a review group or a
                                // category group.
                                for (View v1:listViews){
                                    String key= (String) v1.getTag();
                                    if(dataList.get(item_index).getTitleList()!=null){
                                        for ( LastAdvicesBean m:lastAdvicesList){
                                            if (TextUtils.isEmpty(m.getImproved())){//没填写完成
                                                if(m.getUid().equals(key)){
                                                    LinearLayout linearLayout= (LinearLayout) v1.findViewById(R.id.item_layout);
                                                    linearLayout.setBackgroundColor(Color.parseColor("#F9F2F2"));
                                                }
                                            }
                                        }
                                    }else{
                                        for ( InspectionsBean m:inspectionsList){
                                            if (TextUtils.isEmpty(m.getResult())){//没填写完成
                                                // listViews tags hold define uids while inspections
                                                // are keyed by code, so the tag is mapped through
                                                // codeOf first. Children without an input field skip
                                                // the hint recolor through the catch.
                                                if(m.getCode().equals(codeOf(key))){
                                                    try {
                                                        EditText editText = (EditText) v1.findViewById(R.id.content_et);
                                                        editText.setHintTextColor(Color.parseColor("#FB4545"));
                                                    } catch (Throwable e) {
                                                    }
                                                    LinearLayout linearLayout = (LinearLayout) v1.findViewById(R.id.item_layout);
                                                    linearLayout.setBackgroundColor(Color.parseColor("#F9F2F2"));
                                                }
                                            }
                                        }
                                    }
                                }
                                // Marking the row as not closed by the user keeps it open while
                                // blanks remain.
                                vh.row.setCloseByUser(false);
                            }
                            // When no required inspection is left blank, every group's show flag
                            // is cleared and this header swaps its number for the check mark.
                            if(!getData()){
                                for (int i =0;i< dataList.size();i++){
                                    dataList.get(i).setShowCon(false);
                                }
                                vnum_select.setVisibility(View.VISIBLE);
                                vnum_tv.setVisibility(View.GONE);
                            }
                        }
                    });

                // Responds to the expandable row's open and close changes and touch events.
                // Everything inside reads position from this bind, so a recycled row's older
                // listener keeps its captured position.
                holder.row.setItemChangeListener(new ItemChangeListener() {
                        @Override
                    public void itemChange(boolean offSetPosition, int offSet) {//展开状态变化
                            if (clickCallBack!=null){
                                clickCallBack.itemSubmit();
                            }
                            // Changes are ignored while a touch gesture has cleared the gate in
                            // itemTouchOne.
                            if(setScrollStateChanged ){
                                // When this row itself is the one that opened, all show flags and
                                // all tracked rows are closed, and only this row and its item are
                                // marked open.
                                if (offSetPosition&&position==offSet){
                                    for ( int i =0;i< dataList.size();i++){
                                        dataList.get(i).setShowCon(false);
                                    }

                                    for ( int i =0;i< ItemViewHolders.size();i++){
                                        ExpandableLayoutItem onExpandableLayoutItem = (ExpandableLayoutItem) ItemViewHolders.get(i).findViewById(R.id.row);
                                        if (onExpandableLayoutItem != null) {
                                            onExpandableLayoutItem.setOpened(false);
                                        }
                                    }
                                    ExpandableLayoutItem expandableLayoutItem = vh.row;
                                    expandableLayoutItem.setOpened(true);
                                    vh.row.setNowShowPage(position);
                                    dataList.get(offSet).setShowCon(true);
                                    varrow_img.setImageResource(R.drawable.icon_arrow_up);
                                }else if(-1 !=offSet){
                                    /**联动数据展开**/
                                    boolean flag=true;
                                    // The same completeness test as submit, but without breaking
                                    // out of the loops. The arrow is flipped down only for
                                    // category groups.
                                    if(dataList.get(item_index).getTitleList()!=null){
                                        for (int i=0;i<dataList.get(item_index).getTitleList().size();i++){
                                            for ( LastAdvicesBean m:lastAdvicesList){
                                                if (dataList.get(item_index).getTitleList().get(i).getUid().equals(m.getUid())){
                                                    if(TextUtils.isEmpty(m.getImproved())){
                                                        flag=false;
                                                    }
                                                }
                                            }
                                        }
                                    }else{
                                        for (int i=0;i<dataList.get(item_index).getDataList().getDefines().size();i++){
                                            for ( InspectionsBean m:inspectionsList){
                                                if (dataList.get(item_index).getDataList().getDefines().get(i).getCode().equals(m.getCode())){
                                                    if(TextUtils.isEmpty(m.getResult())){
                                                        flag=false;
                                                    }
                                                }
                                            }
                                        }
                                        varrow_img.setImageResource(R.drawable.icon_arrow_down);
                                    }

                                    // Acts only if the item two past offSet is not showing. When
                                    // that index runs past the end, offSet itself is checked. For
                                    // example, with 5 items and offSet 3, index 3 is used.
                                    if(!dataList.get(offSet+2>= dataList.size()? offSet: offSet+2).isShowCon()){
                                        if(flag){
                                            vnum_select.setVisibility(View.VISIBLE);
                                            vnum_tv.setVisibility(View.GONE);
                                            // Clamps the next row's index into ItemViewHolders.
                                            // For example, with 5 tracked views, offSet 3 gives 4
                                            // > 3, so index 4 is used, while offSet 2 gives 3 and
                                            // keeps 3.
                                            ExpandableLayoutItem nextRow = getView(offSet+1>ItemViewHolders.size()-2?ItemViewHolders.size()-1:offSet+1);
                                            if (nextRow != null) {
                                                nextRow.setContShowHine(true);
                                            }
                                            // A complete group unlocks the next item's content and
                                            // makes it the only one marked showing. offSet+1 must
                                            // be a valid index in dataList.
                                            dataList.get(offSet+1).setRowCon(true);
                                            for ( int i =0;i< dataList.size();i++){
                                                dataList.get(i).setShowCon(false);
                                            }
                                            dataList.get(offSet+1).setShowCon(true);
                                            if (clickCallBack!=null){
                                                clickCallBack.itemShow(position+1);
                                            }
                                        }else{
                                            // An incomplete group shows its number again and locks
                                            // the next row's content.
                                            vnum_select.setVisibility(View.GONE);
                                            vnum_tv.setVisibility(View.VISIBLE);
                                            ExpandableLayoutItem nextRow = getView(offSet+1>ItemViewHolders.size()-2?ItemViewHolders.size()-1:offSet+1);
                                            if (nextRow != null) {
                                                nextRow.setContShowHine(false);
                                            }
                                            dataList.get(position+1).setRowCon(false);
                                        }
                                        notifyDataSetChanged();
                                    }
                                }
                            }
                    }

                        @Override
                        public void itemTouchOne(int position, boolean v) {//滑动监听
                            // Any touch turns off itemChange handling until a complete submit or
                            // the setter turns it back on.
                            setScrollStateChanged=false;
                        }

                        @Override
                        public void itemTouchTwo(int position, boolean v) {
                            // On a touch at a real position, every other tracked row is collapsed
                            // and marked user-closed, and only that position's item stays marked
                            // showing. The comparison uses ItemViewHolders indexes against the
                            // adapter position.
                            if (position!=-1){
                                for ( int i =0;i< dataList.size();i++){
                                    dataList.get(i).setShowCon(false);
                                }
                                for ( int i =0;i< ItemViewHolders.size();i++){
                                    if(i!=position){
                                        ExpandableLayoutItem expandableLayoutItem = (ExpandableLayoutItem) ItemViewHolders.get(i).findViewById(R.id.row);
                                        if (expandableLayoutItem != null) {
                                            expandableLayoutItem.hide();
                                            ExpandableLayoutItem expandableLayoutItem_1 = (ExpandableLayoutItem) ItemViewHolders.get(i).findViewById(R.id.row);
                                            expandableLayoutItem_1.setCloseByUser(true);
                                        }
                                    }
                                }
                                dataList.get(position).setShowCon(true);
                                notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void itemTouchThree(int position, boolean v) {
                        }
                    });

                break;
            }
            // Title rows are not added to ItemViewHolders, so indexes in that list skip them.
            case TITLE: {
                TitleViewHolder holder = null;
                if (convertView == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_daily_title, parent, false);
                    holder = new TitleViewHolder(view);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (TitleViewHolder) view.getTag();
                }
                // Shows the item's current count inside the total label.
                holder.nowNumTv.setText("共"+dataList.get(position).getNowNum()+"项");
                break;
            }
            case SUPPLEMENT: { //补充
                SupplementViewHolder holder = null;
                if (convertView == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_supplement, parent, false);
                    holder = new SupplementViewHolder(view);
                    // The photo view is stored as the layout's tag on every bind, and the callback
                    // below is attached through that tag.
                    holder.contentEtLayout.setTag(holder.mphoto);
                    view.setTag(holder);
                    ItemViewHolders.add(view);
                } else {
                    view = convertView;
                    holder = (SupplementViewHolder) view.getTag();
                    holder.contentEtLayout.setTag(holder.mphoto);
                }
                final   LinearLayout  content_et_layout=holder.contentEtLayout;
                final   ImageView supplement_on=holder.selectImg;
                final   EditText content_et=holder.contentEt;
                final TextView num_tv=holder.numTv;
                // The photo list is pushed into the photo view on each bind, so it mirrors the
                // item's urls.
                AddPhotoBiggerView tagView=(AddPhotoBiggerView) holder.contentEtLayout.getTag();
                tagView.setPhotoData(dataList.get(position).getUrls());
                final SupplementViewHolder vh=holder;
                ((AddPhotoBiggerView)holder.contentEtLayout.getTag()).setCallback(new AddPhotoBiggerView.Callback() {
                        @Override
                        public void onAddClick(int index) {
                            // Photo clicks are forwarded with the photo view itself so the host
                            // can update it. Removal is ignored here.
                            if (picCallBack!=null) {
                                picCallBack.onAddClick(index, vh.mphoto);
                            }
                        }
                        @Override
                        public void onRemoveClick(int index) {

                        }
                        @Override
                        public void onItemClick(int index) {
                            if (picCallBack!=null) {
                                picCallBack.onItemClick(index, vh.mphoto);
                            }
                        }
                    });
                holder.contentEt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The counter updates only while the text is at most 50 characters. At 51
                        // or more, the label keeps showing 50/50.
                        if(s.toString().length()<51){
                            num_tv.setText(s.toString().length()+"/50");
                        }
                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                holder.supplementBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // True only when this click made the input area visible. The host receives
                        // that flag along with the field.
                        boolean whot = false;
                        if ( content_et_layout.getVisibility()==View.VISIBLE){
                            content_et_layout.setVisibility(View.GONE);
                            supplement_on.setImageResource(R.drawable.supplement_on);
                       }else{
                            supplement_on.setImageResource(R.drawable.supplement_off);
                            content_et_layout.setVisibility(View.VISIBLE);
                            whot = true;
                       }
                        if (clickCallBack!=null) {
                            clickCallBack.itemSupplement(content_et,whot);
                        }
                    }
                });

                break;
            }

            // Reached only for a type outside the four constants; convertView is returned
            // unchanged and may be null.
            default:
                view = convertView;
                break;
        }
        return view;
    }


    /**
     * Host hooks: submit and expand notices, the next position to show, and supplement toggles.
     */
    public interface clickCallBack {
        void     itemSubmit();
        void     itemShow(int position);
        void     itemSupplement(EditText content_et,boolean whot);
    }
    public void setPicCallBack(PicCallBack picCallBack) {
        this.picCallBack = picCallBack;
    }
    private PicCallBack picCallBack;
    /**
     * Photo click hooks; both receive the index in the photo view and the view itself.
     */
    public interface PicCallBack {
        void onItemClick(int position, AddPhotoBiggerView mAddIv);
        void onAddClick(int position, AddPhotoBiggerView mAddIv);
    }
    /**
     * Holders are filled by ButterKnife from the inflated row and stored as the view's tag for
     * reuse.
     */
    static class UserInfoViewHolder {
        UserInfoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
        @BindView(R.id.name_tv)//用户名
        TextView nameTv;
        @BindView(R.id.address_tv)    //用户地址
        TextView addressTv;
        @BindView(R.id.content_layout)
        LinearLayout contentLayout;
    }
    static class ItemViewHolder {
        ItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
        @BindView(R.id.row)
        ExpandableLayoutItem row;        //可收缩
    }
    static class TitleViewHolder {
        TitleViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
        @BindView(R.id.nowNumTv)
        TextView nowNumTv;        //个数
        @BindView(R.id.thisTimeLayout)
        LinearLayout thisTimeLayout;
    }

    static class SupplementViewHolder {
        SupplementViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
        @BindView(R.id.contentEtLayout)
        LinearLayout contentEtLayout;        //补充内容布局
        @BindView(R.id.supplementBtn)
        LinearLayout supplementBtn;        //补充开关
        @BindView(R.id.num_tv)
        TextView numTv;        // 数字限制
        @BindView(R.id.selectImg)
        ImageView selectImg;       // 开关图标
        @BindView(R.id.contentEt)
        EditText contentEt;      // 输入内容
        @BindView(R.id.mphoto)
        AddPhotoBiggerView mphoto;      // 图片
    }
    /**
     * Views inflated for user, item and supplement rows, appended in inflation order. Indexes here
     * are used as if they were positions by getView(int) and the touch handler.
     */
    private  List<View>ItemViewHolders=new ArrayList<View>();

}
