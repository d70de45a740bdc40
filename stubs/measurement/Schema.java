// Stand-in for a measurement library's message schema (not served).
package measurement;

public interface Schema {
}
