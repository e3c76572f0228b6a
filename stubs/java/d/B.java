// Stand-in for okio's Source, under the short name the d/ sources use.
package d;

/** Supplies bytes; the d/ sources use it only as a type. */
public interface B {
}
