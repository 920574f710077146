/*
 * Extends DBData and adds no members of its own.
 */
package com.brireno.pig.manage.data.model;

import com.torradex.app.basic.androidboot.utils.DBData;

public class MyFarmerInfo extends DBData{
}
