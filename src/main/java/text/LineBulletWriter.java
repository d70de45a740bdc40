package text;

import android.content.Context;

/**
 * Ends a text line and starts the next one with a bullet.
 */
public final class LineBulletWriter {
    /** Appends the value, the line break and the bullet string. */
    public static void appendLine(StringBuilder builder, String value, String lineBreak, Context context,
            int bulletRes) {
        builder.append(value).append(lineBreak).append(context.getString(bulletRes));
    }
}
