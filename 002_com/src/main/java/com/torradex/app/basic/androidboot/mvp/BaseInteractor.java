/*
 * Empty IInteractor implementation; a same-named class exists in the base package.
 */
package com.torradex.app.basic.androidboot.mvp;

public class BaseInteractor implements IInteractor {
}
