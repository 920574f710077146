/*
 * Image-loading contract for showing a resource or URL image in an ImageView, or fetching a
 * Bitmap; Factory returns a shared PicassoImageHelper.
 */
package com.torradex.app.basic.androidboot.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.torradex.app.basic.androidboot.BasicApplication;

import java.io.IOException;

public interface IImageHelper {

	void displayImage(int resId, ImageView imageView, boolean justCache);

	void displayImage(String url, ImageView imageView, boolean justCache);

	void displayImage(String url, ImageView imageView);

	Bitmap getImage(String url) throws IOException;

	interface IFactory{
		IImageHelper build();
	}

	class Factory implements IFactory{

		/**
		 * Built when Factory is first initialised, which calls BasicApplication.getInstance(), so
		 * the application object must exist by then.
		 */
		static IImageHelper helper = new PicassoImageHelper(BasicApplication.getInstance());

		@Override
		public IImageHelper build() {
			return helper;
		}
	}

}
