// Stand-in for okio's ByteString, under the short name the d/ sources use.
package d;

/** An immutable byte sequence; the d/ sources use it only as a type. */
public final class j {
}
