/*
 * Lists three modes; callers compare against these constants, and their declared order sets their
 * ordinal values.
 */
package unnamed;

public enum LazyMode {
	SYNCHRONIZED,
	PUBLICATION,
	NONE
}
