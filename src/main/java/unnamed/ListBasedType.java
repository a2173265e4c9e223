/*
 * Abstract holder of a list whose subclasses return a ListBasedType built through a Transform.
 */
package unnamed;

import java.util.List;

public abstract class ListBasedType {
  public final List values;
  
  public ListBasedType(List obj) {
    this.values = obj;
  }

  public abstract ListBasedType transform(Transform factory);
}
