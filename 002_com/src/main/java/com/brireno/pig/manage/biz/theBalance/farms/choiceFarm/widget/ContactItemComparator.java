/*
 * Orders contact items by the natural String order of their index values; items with a null
 * index sort first, and two null indexes compare as equal.
 */
package com.brireno.pig.manage.biz.theBalance.farms.choiceFarm.widget;

import java.util.Comparator;

/**
 *通讯录项比较类
 */
public class ContactItemComparator implements Comparator<ContactItemInterface>
{

    @Override
    public int compare(ContactItemInterface lhs, ContactItemInterface rhs)
    {
        if (lhs.getItemForIndex() == null || rhs.getItemForIndex() == null)
        {
            if (lhs.getItemForIndex() == null && rhs.getItemForIndex() == null)
            {
                return 0;
            }
            return lhs.getItemForIndex() == null ? -1 : 1;
        }
        return lhs.getItemForIndex().compareTo(rhs.getItemForIndex());
    }
    
}
