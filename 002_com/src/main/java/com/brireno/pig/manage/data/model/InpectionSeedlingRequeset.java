/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.brireno.pig.manage.data.model;

public class InpectionSeedlingRequeset {
}
