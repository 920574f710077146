/*
 * Interface with no methods, usable only as a type marker.
 */
package com.torradex.app.basic.androidboot.mvp;

public interface IInteractor {
}
