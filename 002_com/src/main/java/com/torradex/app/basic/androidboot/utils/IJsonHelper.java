/*
 * JSON conversion contract between strings and typed objects; Factory returns the shared
 * GsonHelper held in a static field.
 */
package com.torradex.app.basic.androidboot.utils;

public interface IJsonHelper {
	<T> T fromJson(String data, Class<T> type);

	<T> String toJson(T object);

	interface IFactory{
		IJsonHelper build();
	}

	class Factory implements IFactory{
		static IJsonHelper helper = new GsonHelper();

		@Override
		public IJsonHelper build() {
			return helper;
		}
	}
}
