/*
 * Empty IDisplay implementation; IDisplay declares no methods to provide.
 */
package com.torradex.app.basic.androidboot.mvp;

public class AndroidDisplay implements IDisplay {

}
