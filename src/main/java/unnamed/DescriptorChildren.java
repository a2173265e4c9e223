/*
 * Computes one of three values for a PluginGeneratedSerialDescriptor on each invoke, chosen by the
 * index fixed at construction.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Lazy value factories of a {@link PluginGeneratedSerialDescriptor}, selected by index.
 */
public final class DescriptorChildren implements Function0 {

  public final int index;
  public final PluginGeneratedSerialDescriptor owner;

  public DescriptorChildren(final PluginGeneratedSerialDescriptor owner, final int index) {
    this.index = index;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    final PluginGeneratedSerialDescriptor owner = this.owner;
    switch (this.index) {
      case 0: {
        final GeneratedSerializer serializer = owner.generatedSerializer;
        // Falls back to Sentinels.EMPTY when the descriptor has no generated serializer.
        return serializer != null ? serializer.childSerializers() : Sentinels.EMPTY;
      }
      case 1: {
        // Passes an empty list to Nullables.nullableOf when a generated serializer exists, and
        // null otherwise.
        return Nullables.nullableOf(owner.generatedSerializer != null ? new ArrayList<>(0) : null);
      }
      default: {
        // Every index other than 0 or 1 lands here and forces descriptorsLazy.
        return ServiceLookup.resolve(owner, (EnumDescriptor[]) owner.descriptorsLazy.getValue());
      }
    }
  }
}
