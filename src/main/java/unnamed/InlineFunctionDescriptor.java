/*
 * Describes an inline serializable type with structural equality. Two instances match when they
 * share a serial name, type parameter descriptors, element count, and each element's serial name
 * and kind. The inline flag is always true once constructed, and isInline reports it.
 */
package unnamed;

import java.util.Arrays;

public final class InlineFunctionDescriptor extends PluginGeneratedSerialDescriptor {

    public final boolean inlineFlag;

    public InlineFunctionDescriptor(String serializerName, GeneratedSerializer serializerInstance) {
        super(serializerName, serializerInstance,  1);
        this.inlineFlag = true;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof InlineFunctionDescriptor)) {
            result = false;
        } else if (!serialName.equals(((DataDescriptor) other).getSerialName())) {
            result = false;
        } else if (!((InlineFunctionDescriptor) other).inlineFlag) {
            result = false;
        } else if (!Arrays.equals((DataDescriptor[]) typeParameterDescriptors.getValue(), (DataDescriptor[]) ((InlineFunctionDescriptor) other).typeParameterDescriptors.getValue())) {
            result = false;
        } else if (((DataDescriptor) other).getElementsCount() != this.elementsCount) {
            result = false;
        } else {
            int count = this.elementsCount;
            int index = 0;

            while (true) {
                if (index < count) {
                    // Elements are compared by position, and the first mismatch in name or kind
                    // ends the loop with false. With zero elements the loop ends at once with
                    // true.
                    if (!ObjectUtils.areEqual(this.getElementDescriptor(index).getSerialName(), ((DataDescriptor) other).getElementDescriptor(index).getSerialName())) {
                        result = false;
                        break;
                    }

                    if (!ObjectUtils.areEqual(this.getElementDescriptor(index).getKind(), ((DataDescriptor) other).getElementDescriptor(index).getKind())) {
                        result = false;
                        break;
                    }

                    ++index;
                    continue;
                }

                result = true;
                break;
            }

        }

        return result;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the base class value, multiplied by 31.
        return super.hashCode() * 31;
    }

    @Override
    public final boolean isInline() {
        return this.inlineFlag;
    }
}
