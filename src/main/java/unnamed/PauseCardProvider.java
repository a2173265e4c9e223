/*
 * Interface for anything that supplies a pause card as a TextTransformLayer.
 */
package unnamed;

public interface PauseCardProvider {
    TextTransformLayer getCard();
}
