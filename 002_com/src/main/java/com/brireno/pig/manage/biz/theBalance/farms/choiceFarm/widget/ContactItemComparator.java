/*
 * Orders contact items by the natural String order of their index values; when either index is
 * null it returns -1, whichever argument is null.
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
            return -1;
        }
        return lhs.getItemForIndex().compareTo(rhs.getItemForIndex());
    }
    
}
