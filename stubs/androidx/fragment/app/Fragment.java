// Stand-in for androidx's Fragment (not served as a jar): a piece of a screen that its host
// activity attaches, creates, gives a view, resumes, pauses and destroys. Its lifecycle members
// stand under both their readable and their short names; the short forms call the readable ones.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class Fragment {
    /** Lifecycle state: below 0 until attached, 0 attached, 1 created, 2 view created, 7 resumed. */
    public int p = -1;
    /** Activity-result registrations waiting for the attach. */
    public final ArrayList<ResultRegistration> g0 = new ArrayList<>();
    private Context host;

    /** Attach: keeps the host and runs the registrations that waited for it. */
    public void O(Context context) {
        host = context;
        p = 0;
        for (ResultRegistration registration : g0) {
            registration.a();
        }
        g0.clear();
    }

    /** Create. */
    public void P(Bundle savedInstanceState) {
        p = 1;
    }

    public View Q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void b0(View view, Bundle savedInstanceState) {
        onViewCreated(view, savedInstanceState);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /** Resume. */
    public void X() {
        p = 7;
    }

    /** Pause. */
    public void W() {
        p = 5;
    }

    /** Destroy. */
    public void R() {
        p = 0;
    }

    /** A result for this fragment's host goes to the callback registered for its request code. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        androidx.activity.result.ActivityResultRegistry.of(host).dispatch(requestCode, resultCode, data);
    }

    /** The host's context, null before the attach. */
    public Context k() {
        return host;
    }

    public String J(int resId) {
        return host.getString(resId);
    }

    /** Brings the fragment up to a resumed view inside the container, as the fragment manager does. */
    public View start(Context context, ViewGroup container) {
        O(context);
        P(null);
        View view = Q(LayoutInflater.from(context), container, null);
        if (view != null) {
            b0(view, null);
        }
        return view;
    }
}
