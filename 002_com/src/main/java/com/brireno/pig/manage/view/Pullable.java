/*
 * Reports whether a view currently allows a downward or upward pull.
 */
package com.brireno.pig.manage.view;

/**
 * @description : 自定义控件事件处理
 */

public interface Pullable {

    boolean canPullDown();

    boolean canPullUp();
}
