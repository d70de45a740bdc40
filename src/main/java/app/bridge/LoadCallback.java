package app.bridge;

import android.os.RemoteException;

/**
 * Told when an ad load fails.
 */
public interface LoadCallback {
    void onLoadFailed(AdErrorInfo failure) throws RemoteException;
}
