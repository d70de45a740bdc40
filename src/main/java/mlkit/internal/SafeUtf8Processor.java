package mlkit.internal;

import codec.Utf8Processor;

/**
 * The UTF-8 processor for platforms without fast array or memory access.
 */
public final class SafeUtf8Processor extends Utf8Processor {
}
