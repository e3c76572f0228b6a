// Stand-in for okio's Timeout, under the short name the d/ sources use.
package d;

/** A time limit on an operation; c_2 carries the working part. */
public class D {
}
