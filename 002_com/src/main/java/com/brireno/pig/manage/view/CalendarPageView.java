/*
 * A ViewPager with three pages, each showing a strip of seven day cells whose data is loaded
 * through an async helper. For each page, the adapter inflates the layout and starts a task that
 * asks the Callback for a date list. When the task finishes, it hides the page's progress bar and
 * fills the cells through the Holder. The Callback supplies the data and receives cell clicks;
 * while it is null, a page gets no data and only its progress bar is hidden. Because
 * getItemPosition reports every page as gone, a data-set change rebuilds and reloads all pages.
 */
package com.brireno.pig.manage.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.data.modelv1.DateSelectModel;
import com.torradex.app.basic.androidboot.task.NetworkCallRunnable;
import com.torradex.app.basic.androidboot.utils.IAsyncHelper;

import java.util.Date;
import java.util.List;

public class CalendarPageView extends ViewPager {


    public CalendarPageView(Context context) {
        super(context);
        initView(context);
    }


    public CalendarPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // The adapter is built here so that both constructors get the same three-page setup.
        CalendarPageAdapter calendarPageAdapter = new CalendarPageAdapter(context);
        setAdapter(calendarPageAdapter);
    }

    public static class CalendarPageAdapter extends PagerAdapter {
        private Context context = null;
        private Callback callback;
        /**
         * Set once when the adapter is created and passed unchanged to every page's load, so all
         * three pages request data for the same date.
         */
        private Date currentDate = new Date();

        public CalendarPageAdapter(Context context) {
            this.context = context;
        }

        /**
         * 返回总数
         */
        @Override
        public int getCount() {
            return 3;
        }

        /**
         * 重写该方法判断view与object是否对应
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The page is inflated with attachToRoot false and is only added to the container
            // after its task is queued. The view itself is the key object returned to the pager.
            View v = LayoutInflater.from(context).inflate(R.layout.layout_calendar_page, container, false);
            final Holder holder = new Holder(v);

            IAsyncHelper iAsyncHelper = Helpers.asyncHelper();
            iAsyncHelper.executeTask(new NetworkCallRunnable<List<DateSelectModel>>() {
                @Override
                public List<DateSelectModel> doBackgroundCall() throws Throwable {
                    // The page's background call returns null when no callback is set, and
                    // onSuccess treats null as nothing to show.
                    if (callback != null) {
                        return callback.getDateList(currentDate);
                    } else return null;
                }

                @Override
                public void onSuccess(List<DateSelectModel> dataModel) {
                    // The progress bar is hidden whether or not data arrived, and on errors too,
                    // so a page does not stay in its loading state.
                    holder.pb.setVisibility(View.INVISIBLE);
                    if (dataModel != null) {
                        holder.setData(dataModel);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    holder.pb.setVisibility(View.INVISIBLE);
                }
            });
            container.addView(v);
            return v;
        }

        public class Holder {

            private View root;

            @Bind(R.id.pb_calendar_page_progress)
            ProgressBar pb;

            @Bind(R.id.include_calendar_item0)
            View item0;
            @Bind(R.id.include_calendar_item1)
            View item1;
            @Bind(R.id.include_calendar_item2)
            View item2;
            @Bind(R.id.include_calendar_item3)
            View item3;
            @Bind(R.id.include_calendar_item4)
            View item4;
            @Bind(R.id.include_calendar_item5)
            View item5;
            @Bind(R.id.include_calendar_item6)
            View item6;

            public Holder(View view) {
                this.root = view;
                ButterKnife.bind(this, view);
            }

            public void setData(final List<DateSelectModel> model) {
                if (model != null) {
                    // Each index from 0 to 6 maps to one cell, and model.get(i) is read for each
                    // one. The list must therefore hold at least MAXCOUNT entries, and any extra
                    // entries are not shown.
                    for (int i = 0; i < MAXCOUNT; i++) {
                        View item = null;
                        switch (i) {
                            case 0:
                                item = item0;
                                break;
                            case 1:
                                item = item1;
                                break;
                            case 2:
                                item = item2;
                                break;
                            case 3:
                                item = item3;
                                break;
                            case 4:
                                item = item4;
                                break;
                            case 5:
                                item = item5;
                                break;
                            case 6:
                                item = item6;
                                break;
                        }
                        if (item != null) {
                            TextView tv_week = (TextView) item.findViewById(R.id.tv_week);
                            TextView tv_day = (TextView) item.findViewById(R.id.tv_day);
                            TextView tv_feedDay = (TextView) item.findViewById(R.id.tv_feedDay);
                            ImageView img_day = (ImageView) item.findViewById(R.id.img_day);
                            ImageView img_red_point = (ImageView) item.findViewById(R.id.img_red_point);
                            tv_week.setText(model.get(i).getWeek());
                            tv_day.setText(model.get(i).getDay());
                            tv_feedDay.setText(model.get(i).getFeedDay());
                            // A cell whose entry reports isWrite true hides its img_day icon;
                            // otherwise the icon is shown.
                            if (model.get(i).isWrite()) {
                                img_day.setVisibility(View.INVISIBLE);
                            } else {
                                img_day.setVisibility(View.VISIBLE);
                            }
                            // Copied to a final local so the click listener captures this cell's
                            // index. For example, tapping the third cell reports pos 2 together
                            // with model.get(2).
                            final int pos = i;
                            item.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (callback != null) {
                                        callback.OnItemClick(pos, model.get(pos));
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the page View returned by instantiateItem, so it can be removed
            // directly.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager destroy and re-instantiate every page on
            // notifyDataSetChanged, which restarts each page's load.
            return POSITION_NONE;
        }


    }

    /**
     * The adapter's data source and click sink. getDateList is called from each page's
     * doBackgroundCall, and OnItemClick is called from a cell's click listener when that cell is
     * tapped.
     */
    interface Callback {
        void OnItemClick(int pos, DateSelectModel model);

        List<DateSelectModel> getDateList(Date date);
    }

    /**
     * Number of day cells per page, matching the seven item views bound in the Holder.
     */
    public static final int MAXCOUNT = 7;
}
