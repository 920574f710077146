/*
 * Declares setup from a Context, optionally reporting through an InstallListener.
 */
package com.tencent.tbs.license.core;

import android.content.Context;

public interface ReaderInitializer {

	void initialize(Context context);

	void initializeWith(Context context, InstallListener listener);

}
