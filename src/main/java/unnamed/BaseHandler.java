/*
 * Abstract subtype of BaseAdapter that adds no members of its own.
 */
package unnamed;

public abstract class BaseHandler extends BaseAdapter {
}
