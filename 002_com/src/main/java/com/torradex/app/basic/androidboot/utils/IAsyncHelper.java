/*
 * Contract for running the three runnable kinds asynchronously, with the task variant also taking
 * Func1 steps; Factory hands out a shared RxAsyncHelper.
 */
package com.torradex.app.basic.androidboot.utils;

import com.torradex.app.basic.androidboot.task.BackgroundCallRunnable;
import com.torradex.app.basic.androidboot.task.NetworkCallRunnable;
import com.torradex.app.basic.androidboot.task.TaskCallRunnable;

import rx.functions.Func1;

public interface IAsyncHelper {

	<R> void executeTask(NetworkCallRunnable<R> callRunnable);

	<R> void executeTask(BackgroundCallRunnable<R> callRunnable);

	<R> void executeTask(TaskCallRunnable<R> callRunnable, Func1... func1s);

	interface IFactory{
		IAsyncHelper build();
	}

	class Factory implements IFactory{
		/**
		 * Created once at Factory class initialisation, so every build() returns this same object
		 * unless the field is reassigned.
		 */
		static IAsyncHelper helper = new RxAsyncHelper();

		@Override
		public IAsyncHelper build() {
			return helper;
		}
	}
}
