// Stand-in for androidx's Fragment (not served as a jar): a piece of a screen that its host
// activity attaches, creates, gives a view, resumes, pauses and destroys.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class Fragment {
    /** Lifecycle state: below 0 until attached, 0 attached or destroyed, 1 created, 5 paused, 7 resumed. */
    public int mState = -1;
    /** Activity-result registrations waiting for the attach. */
    public final ArrayList<ResultRegistration> mOnPreAttachedListeners = new ArrayList<>();
    private Context host;

    /** Attach: keeps the host and runs the registrations that waited for it. */
    public void onAttach(Context context) {
        host = context;
        mState = 0;
        for (ResultRegistration registration : mOnPreAttachedListeners) {
            registration.a();
        }
        mOnPreAttachedListeners.clear();
    }

    public void onCreate(Bundle savedInstanceState) {
        mState = 1;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
        mState = 7;
    }

    public void onPause() {
        mState = 5;
    }

    public void onDestroy() {
        mState = 0;
    }

    /** A result for this fragment's host goes to the callback registered for its request code. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        androidx.activity.result.ActivityResultRegistry.of(host).dispatch(requestCode, resultCode, data);
    }

    /** The host's context, null before the attach. */
    public Context getContext() {
        return host;
    }

    public String getString(int resId) {
        return host.getString(resId);
    }

    /** Brings the fragment up to a created view inside the container, as the fragment manager does. */
    public View start(Context context, ViewGroup container) {
        onAttach(context);
        onCreate(null);
        View view = onCreateView(LayoutInflater.from(context), container, null);
        if (view != null) {
            onViewCreated(view, null);
        }
        return view;
    }
}
