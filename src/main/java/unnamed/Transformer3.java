/*
 * Maps one object to another through apply, and redeclares equals.
 */
package unnamed;

public interface Transformer3{
    @Override
    boolean equals (Object object);
    
    Object apply (Object object);
    
}
