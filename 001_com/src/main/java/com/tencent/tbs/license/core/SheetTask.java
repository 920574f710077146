/*
 * Runnable that passes a sheet name to HttpRequest.invokeSheetChange, reading the owner's callback
 * and handler when it runs rather than when it is built.
 */
package com.tencent.tbs.license.core;

public final class SheetTask implements Runnable {
	public final HttpRequest owner;
	public final String sheetName;

	public SheetTask(HttpRequest owner, String sheetName) {
		this.owner = owner;
		this.sheetName = sheetName;
	}

	@Override
	public final void run() {
		HttpRequest.invokeSheetChange(owner, sheetName, owner.callback, owner.handler);
	}
}
