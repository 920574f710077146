/*
 * Sorts the caller's item list in place and builds an alphabetical section index over it, then
 * renders each item's display text in a TextView. Sections are computed once in the constructor,
 * so later list changes are not indexed. Search mode makes the three index methods return empty or
 * zero answers, independently of ContactListViewImpl's own flag.
 */
package com.brireno.pig.manage.biz.theBalance.farms.choiceFarm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.brireno.pig.manage.biz.theBalance.farms.choiceFarm.widget.ContactItemComparator;
import com.brireno.pig.manage.biz.theBalance.farms.choiceFarm.widget.ContactItemInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 按拼音排序并以首字母分段的选择列表适配器(列表在原处排序，位置与调用方的列表一致)
 */
public class CityAdapter extends ArrayAdapter<ContactItemInterface> implements SectionIndexer {
    private final int resource;
    private boolean inSearchMode = false;
    /**
     * Parallel lists: sections.get(k) is the letter of the k-th run of items and
     * sectionStarts.get(k) is that run's first position.
     */
    private final List<String> sections = new ArrayList<>();
    private final List<Integer> sectionStarts = new ArrayList<>();

    public CityAdapter(Context context, int resource, List<ContactItemInterface> items) {
        super(context, resource, items);
        this.resource = resource;
        // Sorting must come first, because a section opens only when a letter differs from the
        // previous item's; unsorted input splits one letter into several sections.
        Collections.sort(items, new ContactItemComparator());
        for (int i = 0; i < items.size(); i++) {
            String letter = indexLetter(items.get(i));
            if (sections.isEmpty() || !sections.get(sections.size() - 1).equals(letter)) {
                sections.add(letter);
                sectionStarts.add(i);
            }
        }
    }

    public void setInSearchMode(boolean inSearchMode) {
        this.inSearchMode = inSearchMode;
    }

    private static String indexLetter(ContactItemInterface item) {
        String index = item.getItemForIndex();
        char first = index == null || index.isEmpty() ? '#' : index.toUpperCase(Locale.ROOT).charAt(0);
        // Only A to Z get their own section; an index string starting with a digit, symbol or
        // hanzi, such as "3号", goes to '#'.
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        TextView text = view instanceof TextView ? (TextView) view : (TextView) view.findViewById(android.R.id.text1);
        ContactItemInterface item = getItem(position);
        text.setText(item.getDisplayInfo());
        text.setEnabled(!item.isBlacklistForbidFlag());
        return view;
    }

    @Override
    public Object[] getSections() {
        return inSearchMode ? new Object[0] : sections.toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (inSearchMode || sectionStarts.isEmpty()) {
            return 0;
        }
        // Out-of-range indexes are clamped: with starts [0, 1, 3], index 5 maps to 3 and -1 maps
        // to 0.
        return sectionStarts.get(Math.max(0, Math.min(sectionIndex, sectionStarts.size() - 1)));
    }

    @Override
    public int getSectionForPosition(int position) {
        if (inSearchMode) {
            return 0;
        }
        int section = 0;
        // Finds the last start at or below the position; with starts [0, 1, 3], position 2 gives
        // section 1.
        for (int i = 0; i < sectionStarts.size() && sectionStarts.get(i) <= position; i++) {
            section = i;
        }
        return section;
    }
}
