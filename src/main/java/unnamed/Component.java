/*
 * Holds a read-only description of one registered component: its name, provided interfaces,
 * dependencies, exported dependencies, flags, type number and the factory that produces it. The
 * constructor wraps each of the three sets in an unmodifiable view. fromInstance assembles such a
 * record around an existing object, with no dependencies and no exports. ofInterface and ofClass
 * each start a RingBuffer from a single interface reference or class, and toString prints the
 * interfaces, flags, type and dependencies.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component {
   public final int flags;
   public final String name;
   public final Set dependencies;
   public final int type;
   public final Set providedInterfaces;
   public final ComponentFactory factory;
   public final Set exportedDependencies;

   public Component(final String name, final Set providedInterfaces, final Set dependencies, final int flags, final int type, final ComponentFactory factory, final Set exportedDependencies) {
      this.name = name;
      // Collections.unmodifiableSet returns a read-only view, so later changes to the caller's set
      // still show through; fromInstance passes fresh copies for the first two sets.
      this.providedInterfaces = Collections.unmodifiableSet(providedInterfaces);
      this.dependencies = Collections.unmodifiableSet(dependencies);
      this.flags = flags;
      this.type = type;
      this.factory = factory;
      this.exportedDependencies = Collections.unmodifiableSet(exportedDependencies);
   }

   public static RingBuffer ofInterface(final InterfaceRef ref) {
      return new RingBuffer(ref, new InterfaceRef[0]);
   }

   public static RingBuffer ofClass(final Class clazz) {
      return new RingBuffer(clazz, new Class[0]);
   }

   /**
    * mainInterface is added without the null check that each entry of extraInterfaces gets; a null
    * extra stops the build with the message "Null interface".
    */
   public static Component fromInstance(final Object instance, final Class mainInterface, Class... extraInterfaces) {
      HashSet interfaces = new HashSet();
      HashSet dependencies = new HashSet();
      HashSet exported = new HashSet();
      interfaces.add(InterfaceRef.of(mainInterface));
      int count = extraInterfaces.length;

      for(int index = 0; index < count; ++index) {
         Class extra = extraInterfaces[index];
         StringCodec.checkNotNull(extra, "Null interface");
         interfaces.add(InterfaceRef.of(extra));
      }

      DelegatingCallback instanceFactory = new DelegatingCallback(instance, 1);
      // The result has a null name, flags and type of 0, no dependencies or exports, and a
      // DelegatingCallback around the given instance as its factory.
      return new Component((String)null, new HashSet(interfaces), new HashSet(dependencies), 0, 0, instanceFactory, exported);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // For one interface A, no dependencies and zero flags and type, the output is
      // "Component<[A]>{0, type=0, deps=[]}", where A is the interface reference's own toString.
      builder.append("Component<");
      builder.append(Arrays.toString(this.providedInterfaces.toArray()));
      builder.append(">{");
      builder.append(this.flags);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", deps=");
      builder.append(Arrays.toString(this.dependencies.toArray()));
      builder.append("}");
      return builder.toString();
   }
}
