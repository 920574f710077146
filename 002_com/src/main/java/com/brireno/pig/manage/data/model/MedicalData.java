/*
 * Holds stage, type, name and number privately, with no accessors.
 */
package com.brireno.pig.manage.data.model;

public class MedicalData {
    private int stage;
    private int type;
    private String name;
    private int number;
}
