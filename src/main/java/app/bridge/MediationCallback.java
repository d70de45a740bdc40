package app.bridge;

import android.os.RemoteException;

/**
 * Told, in three forms, when a mediated ad fails to load.
 */
public interface MediationCallback {
    void onAdFailedToLoad(AdErrorInfo failure) throws RemoteException;

    void onAdFailedToLoadWithMessage(int code, String message) throws RemoteException;

    void onAdFailedToLoadWithCode(int code) throws RemoteException;
}
