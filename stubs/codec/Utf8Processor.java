// Stand-in for the protocol buffer runtime's UTF-8 processor base (not served): the type the
// platform-specific processors share; no member of it is called.
package codec;

public abstract class Utf8Processor {
}
