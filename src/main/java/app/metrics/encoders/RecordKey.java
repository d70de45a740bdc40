/*
 * Final class whose only members override equals and hashCode.
 */
package app.metrics.encoders;

public final class RecordKey {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
