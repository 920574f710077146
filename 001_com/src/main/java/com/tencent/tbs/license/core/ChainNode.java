/*
 * Singly linked list of Visitable items: applyTo calls visit with the same PageTable on each item
 * from this node to the tail, in list order, and toString joins the items with " ,".
 */
package com.tencent.tbs.license.core;

public class ChainNode {
    public Visitable item;
    public ChainNode next = null;

    public void applyTo(PageTable index) {
        for (ChainNode current = this; current != null; current = current.next) {
            current.item.visit(index);
        }
    }

    @Override
    public String toString() {
        String ret = "";
        ChainNode current = this;
        while (current != null) {
            ret = ret + current.item;
            current = current.next;
            if (current != null) {
                ret = ret + " ,";
            }
        }
        return ret;
    }
}
