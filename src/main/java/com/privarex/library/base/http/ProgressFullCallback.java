/*
 * Adds cancel, start and waiting hooks to ProgressCallback, matching the extra events of the
 * xUtils progress callback.
 */
package com.privarex.library.base.http;

import org.xutils.common.Callback;

public interface ProgressFullCallback<T> extends ProgressCallback<T> {
    void onCancelled(Callback.CancelledException cex);

    void onStarted();

    void onWaiting();
}
