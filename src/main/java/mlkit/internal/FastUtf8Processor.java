package mlkit.internal;

import codec.Utf8Processor;

/**
 * The UTF-8 processor for platforms with fast array and memory access.
 */
public final class FastUtf8Processor extends Utf8Processor {
}
