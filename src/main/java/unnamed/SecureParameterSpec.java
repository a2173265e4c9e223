/*
 * Abstract base for algorithm parameter specs that can also be destroyed.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;

import javax.security.auth.Destroyable;

public abstract class SecureParameterSpec implements AlgorithmParameterSpec, Destroyable {
}
