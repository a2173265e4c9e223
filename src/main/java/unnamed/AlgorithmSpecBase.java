/*
 * Empty abstract base that lets subclasses be passed wherever an algorithm parameter specification
 * is expected.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;

public abstract class AlgorithmSpecBase implements AlgorithmParameterSpec {
}
