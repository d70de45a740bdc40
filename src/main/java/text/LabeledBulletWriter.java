package text;

import android.content.Context;

/**
 * Writes a bulleted line with a label before its value.
 */
public final class LabeledBulletWriter {
    /** Appends the bullet string, a space, the label and the value. */
    public static void appendBullet(Context context, int bulletRes, StringBuilder builder, String label,
            String value) {
        BulletWriter.appendBullet(context, bulletRes, builder, " ");
        builder.append(label).append(value);
    }
}
