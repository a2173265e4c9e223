/*
 * Groups bindings under string keys and keeps a list of child modules; equality and hash depend
 * only on a generated id, so two graphs are equal only when they share that id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.reflect.KClass;

public final class ModuleGraph {
   public final String id;
   public final LinkedHashSet exports;
   public final LinkedHashMap bindings;
   public final LinkedHashSet imports;
   public final ArrayList children;

   public ModuleGraph() {
      this.id = FlowUtils.generateId();
      this.exports = new LinkedHashSet();
      this.bindings = new LinkedHashMap();
      this.imports = new LinkedHashSet();
      this.children = new ArrayList();
   }

   public final void addChildren(ModuleGraph... children) {
      // Children are appended in the given order, and the same child may be added more than once.
      CollectionsKt.addAll(this.children, children);
   }

   public final void registerBinding(InstanceFactory binding) {
      BeanDefinition definition = binding.beanDefinition;
      KClass clazz = definition.primaryType;
      StringValueHolder qualifier = definition.qualifier;
      StringValueHolder scopeQualifier = definition.scopeQualifier;
      String qualifierValue;
      // A missing qualifier, or one whose value is null, becomes the empty string. Example: a type
      // with no qualifier gives its full name, then "::", then the scope qualifier's string form.
      if (qualifier == null || (qualifierValue = qualifier.getValue()) == null) {
         qualifierValue = "";
      }

      String key = ClassNameResolver.getFullName(clazz) + ':' + qualifierValue + ':' + scopeQualifier;
      // A later binding with the same key replaces the earlier one.
      this.bindings.put(key, binding);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof ModuleGraph)) {
            return false;
         }

         String otherId = ((ModuleGraph) other).id;
         if (!Objects2.areEqual(this.id, otherId)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return this.id.hashCode();
   }
}
