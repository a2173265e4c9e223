/*
 * Marker interface that adds no members to BaseFunction.
 */
package unnamed;

public interface ContentScope extends BaseFunction {}
