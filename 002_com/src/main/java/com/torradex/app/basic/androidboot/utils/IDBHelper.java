/*
 * Storage contract for DBData entities: insert one or many, query by class with an optional where
 * clause, and clear or delete matching rows; Factory creates one shared DataBaseHelper on first
 * use.
 */
package com.torradex.app.basic.androidboot.utils;

import com.torradex.app.basic.androidboot.BasicApplication;

import java.util.List;

public interface IDBHelper {
	<T extends DBData> long putEntity(T dbData);

	<T extends DBData> void putEntities(List<T> dbDatas);

	<T extends DBData> List<T> getEntities(Class<T> type, String whereStatement, String... args);

	<T extends DBData> List<T> getEntities(Class<T> type);

	<T extends DBData> int clearEntities(Class<T> type, String whereClause, String... whereArgs);

	<T extends DBData> int clearEntities(Class<T> type);

	<T extends DBData> int deleteEntity(Class<T> type, String whereStatement, String... args);

	interface IFactory{
		IDBHelper build();
	}

	class Factory implements IFactory{
		/**
		 * volatile lets the double-checked locking in build() publish a fully built helper to
		 * other threads.
		 */
		private static volatile DataBaseHelper instance = null;

		@Override
		public IDBHelper build() {
			// The second check inside the lock stops two threads that both saw null from each
			// creating a helper.
			if(instance == null){
				synchronized (Factory.class){
					if(instance == null){
						// First build() reads the application's config context, so
						// BasicApplication must be ready before then.
						instance = new DataBaseHelper(BasicApplication.getInstance().getConfig().configContext());
					}
				}
			}
			return instance;

		}

	}

}
