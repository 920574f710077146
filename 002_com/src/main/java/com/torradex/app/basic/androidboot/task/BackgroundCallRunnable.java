/*
 * Background-job template where only doBackground must be written; the before, after and prompt
 * hooks default to doing nothing.
 */
package com.torradex.app.basic.androidboot.task;

public abstract class BackgroundCallRunnable<R> {

    public void preExecute(){}

    public abstract R doBackground();


    public void postExecute(R result){

    }

    public String getPromptMsg(){
        return null;
    }

}
