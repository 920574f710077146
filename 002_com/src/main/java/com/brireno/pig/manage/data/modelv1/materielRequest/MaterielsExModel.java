/*
 * Declares an empty class with no fields or behaviour, so instances carry no data.
 */
package com.brireno.pig.manage.data.modelv1.materielRequest;

public class MaterielsExModel {
}
