package unnamed;

public interface ResultTransformer {
    Object transform(StateProducer stateProducer);
}
