// Stand-in for a messaging library's intent handler (not served): told when an intent's work ends.
package messaging;

import android.content.Intent;

public interface IntentHandler {
    void finish(Intent intent);
}
