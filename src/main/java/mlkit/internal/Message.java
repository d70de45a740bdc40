package mlkit.internal;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A message that writes its set fields in the protocol buffer wire format. A built message does
 * not change: its Builder copies it before the next write.
 */
public abstract class Message implements Cloneable {

    /** Receives a message's fields in field-number order. */
    interface FieldWriter {
        void string(int number, String name, String value);

        void enumValue(int number, String name, Enum<?> value);

        void message(int number, String name, Message value);
    }

    /** Hands each field, in field-number order, to out. */
    abstract void writeFields(FieldWriter out);

    /** The wire form: empty strings and unset fields are left out. */
    public final byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeFields(new FieldWriter() {
            @Override
            public void string(int number, String name, String value) {
                if (!value.isEmpty()) {
                    varint(number << 3 | 2);
                    // Refuses an unpaired surrogate before anything of the string is written.
                    varint(Utf8Utils.encodedLength(value));
                    byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
                    out.write(bytes, 0, bytes.length);
                }
            }

            @Override
            public void enumValue(int number, String name, Enum<?> value) {
                if (value != null) {
                    varint(number << 3);
                    varint(value.ordinal());
                }
            }

            @Override
            public void message(int number, String name, Message value) {
                if (value != null) {
                    byte[] bytes = value.toByteArray();
                    varint(number << 3 | 2);
                    varint(bytes.length);
                    out.write(bytes, 0, bytes.length);
                }
            }

            private void varint(int value) {
                while ((value & ~0x7f) != 0) {
                    out.write(value & 0x7f | 0x80);
                    value >>>= 7;
                }
                out.write(value);
            }
        });
        return out.toByteArray();
    }

    /** The text form, e.g. {@code system_info { log_source: "NA" } event_type: TEXT_DETECT}. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        writeFields(new FieldWriter() {
            @Override
            public void string(int number, String name, String value) {
                if (!value.isEmpty()) {
                    text.append(name).append(": \"").append(value).append("\" ");
                }
            }

            @Override
            public void enumValue(int number, String name, Enum<?> value) {
                if (value != null) {
                    text.append(name).append(": ").append(value).append(' ');
                }
            }

            @Override
            public void message(int number, String name, Message value) {
                if (value != null) {
                    text.append(name).append(" { ").append(value).append(" } ");
                }
            }
        });
        return text.toString().trim();
    }

    @Override
    protected Message clone() {
        try {
            return (Message) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Fills one message; build() hands out the instance and later writes go to a copy. */
    public abstract static class Builder<M extends Message> {
        public M instance;
        private boolean built;

        protected Builder(M instance) {
            this.instance = instance;
        }

        /** Called before every write to instance: a built instance is copied first. */
        @SuppressWarnings("unchecked")
        public final void ensureMutable() {
            if (built) {
                instance = (M) instance.clone();
                built = false;
            }
        }

        public final Message build() {
            built = true;
            return instance;
        }
    }
}
