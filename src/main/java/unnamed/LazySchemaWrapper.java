/*
 * Stands in for a schema descriptor that is built only when first needed. The provider runs on the
 * first call to any member, and every member then forwards to the resulting descriptor.
 */
package unnamed;

import java.util.List;

public final class LazySchemaWrapper implements SchemaDescriptor {
   public final SynchronizedLazy lazyDelegate;

   public LazySchemaWrapper(NullaryFunction schemaProvider) {
      lazyDelegate = new SynchronizedLazy(schemaProvider);
   }

   public final SchemaDescriptor getDelegate() {
      // Every member goes through here, so the provider's result must be a SchemaDescriptor or the
      // cast fails.
      return (SchemaDescriptor) lazyDelegate.getValue();
   }

   @Override
   public final int getElementIndex(String name) {
      // Rejects a null name before the delegate is built.
      name.getClass();
      return getDelegate().getElementIndex(name);
   }

   @Override
   public final SchemaDescriptor getElementDescriptor(int index) {
      return getDelegate().getElementDescriptor(index);
   }

   @Override
   public final int getElementsCount() {
      return getDelegate().getElementsCount();
   }

   @Override
   public final String getElementName(int index) {
      return getDelegate().getElementName(index);
   }

   @Override
   public final List getElementAnnotations(int index) {
      return getDelegate().getElementAnnotations(index);
   }

   @Override
   public final SchemaKind getKind() {
      return getDelegate().getKind();
   }

   @Override
   public final String getSerialName() {
      return getDelegate().getSerialName();
   }

   @Override
   public final boolean isElementOptional(int index) {
      return getDelegate().isElementOptional(index);
   }
}
