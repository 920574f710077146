/*
 * Lets the reader start an open flow through a wrapped UgOpenHandler, converting its
 * IUgOpenCallback into the UgOpenListener the handler expects. The listener comes from
 * ObjectCache.getOrCreate, whose factory builds a forwarding listener that passes onOpenStart and
 * onOpenSuccess straight to the reader's callback.
 */
package com.tencent.tbs.ug.component.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.tbs.license.core.ObjectCache;
import com.tencent.tbs.license.core.ValueFactory;
import com.tencent.tbs.license.core.UgOpenListener;
import com.tencent.tbs.license.core.UgOpenHandler;
import com.tencent.tbs.license.core.Holder;
import com.tencent.tbs.reader.ug.IUgOpenCallback;
import com.tencent.tbs.reader.ug.IUgOpener;

public class UgOpenerImpl extends Holder<UgOpenHandler> implements IUgOpener
{
    public UgOpenerImpl(UgOpenHandler ugOpener) {
        super(ugOpener);
    }

    @Override
    public void startOpen(Context ctx, Intent intent, final IUgOpenCallback callback, Bundle bundle) {
            // The listener closes over the factory's own parameter, not over the outer callback
            // variable.
            UgOpenListener callback2 = ObjectCache.getOrCreate(callback,
                    new ValueFactory<IUgOpenCallback, UgOpenListener>() {
                        @Override
                        public UgOpenListener create(final IUgOpenCallback callback) {
                            return new UgOpenListener() {
                                @Override
                                public void onOpenStart() {
                                    callback.onOpenStart();
                                }
                                @Override
                                public void onOpenSuccess() {
                                    callback.onOpenSuccess();
                                }
                            };
                        }
            });
            // Context, intent and bundle are passed to the handler unchanged; only the callback is
            // converted.
            getValue().startOpen(ctx, intent, callback2, bundle);
    }

}
