/*
 * Resolves a string resource id through the context and shows that text as the EditText's inline
 * error.
 */
package generator.listeners;

import android.content.Context;
import android.widget.EditText;

public final class EditTextErrors {
  public static void showFieldError(
      final Context context,
      final int textResId,
      final EditText editText
  ) {
    editText.setError(
        context.getResources().getString(textResId)
    );
  }
}
