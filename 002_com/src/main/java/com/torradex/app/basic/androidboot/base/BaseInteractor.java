/*
 * Empty implementation of the member-less IInteractor, separate from the same-named mvp class.
 */
package com.torradex.app.basic.androidboot.base;

import com.torradex.app.basic.androidboot.mvp.IInteractor;

public class BaseInteractor implements IInteractor {
}
