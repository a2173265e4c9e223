/*
 * Three shared constants, one per ML-KEM parameter set, each pairing the algorithm name with a
 * variant id of 2, 3 or 4 in order of size.
 */
package unnamed;

/**
 * ML-KEM parameter sets.
 */
public final class MlKemParameterSet implements ByteSource2 {

    public static final MlKemParameterSet ML_KEM_512 = new MlKemParameterSet("ML-KEM-512", 2);

    public static final MlKemParameterSet ML_KEM_768 = new MlKemParameterSet("ML-KEM-768", 3);

    public static final MlKemParameterSet ML_KEM_1024 = new MlKemParameterSet("ML-KEM-1024", 4);
    public final String algorithmName;
    public final int variantId;

    public MlKemParameterSet(String algorithmName0, int variantId0) {
        this.algorithmName = algorithmName0;
        this.variantId = variantId0;
    }

}
