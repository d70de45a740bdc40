// Stand-in for a messaging library's intent handler (not served): told when the work for an
// intent is done.
package messaging;

import android.content.Intent;

public interface IntentHandler {
    void finish(Intent intent);
}
