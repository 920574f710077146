/*
 * An empty type with no fields or methods, so it carries no data.
 */
package com.brireno.pig.manage.data.modelv1;

public class PartnerInfo {
}
