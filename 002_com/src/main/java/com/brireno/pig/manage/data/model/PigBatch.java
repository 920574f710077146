/*
 * Holds a single private string field named number and has no methods.
 */
package com.brireno.pig.manage.data.model;

public class PigBatch {
    private String number;

}
