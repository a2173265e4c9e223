/*
 * Registers an in-memory JCA provider under the keystore's name, so KeyStore and AES KeyGenerator
 * lookups against that provider resolve to the nested Store and Generator classes. Both classes
 * share the one keys map: a key generated under an alias is then returned by the store under that
 * alias. install must run before the code under test first asks for the provider, and later calls
 * do nothing. Keys stay in the object for the life of the JVM and are not cleared between tests.
 */
package com.k2.consolelauncher

/**
 * A JCA provider named "AndroidKeyStore" (test only): Robolectric has no Android keystore, and the
 * app's KeystoreSecretCipher asks it for an AES key under an alias. Keys live in memory.
 */
internal object TestKeyStore {
    /**
     * Keyed by alias and shared by Store and Generator; a plain HashMap with no synchronization.
     */
    private val keys = HashMap<String, java.security.Key>()

    fun install() {
        // Returns early if a provider with this name is already registered, so a repeated install
        // adds no duplicate.
        if (java.security.Security.getProvider("AndroidKeyStore") != null) return
        // The entries map a service type and algorithm to class names that the JCA instantiates
        // reflectively, so Store and Generator must stay public nested classes with no-argument
        // constructors.
        java.security.Security.addProvider(object : java.security.Provider("AndroidKeyStore", "1", "test keystore") {
            init {
                put("KeyStore.AndroidKeyStore", Store::class.java.name)
                put("KeyGenerator.AES", Generator::class.java.name)
            }
        })
    }

    class Store : java.security.KeyStoreSpi() {
        /**
         * Gives null for an alias that was never stored.
         */
        override fun engineGetKey(alias: String, password: CharArray?) = keys[alias]
        override fun engineGetCertificateChain(alias: String?) = null
        override fun engineGetCertificate(alias: String?) = null
        override fun engineGetCreationDate(alias: String?) = null
        override fun engineSetKeyEntry(alias: String, key: java.security.Key, password: CharArray?, chain: Array<out java.security.cert.Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out java.security.cert.Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: java.security.cert.Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): java.util.Enumeration<String> = java.util.Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String?) = false
        override fun engineGetCertificateAlias(cert: java.security.cert.Certificate?) = null
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) = Unit
        /**
         * The cast succeeds for every key that Generator makes; a non-secret key put in through
         * engineSetKeyEntry would throw ClassCastException here.
         */
        override fun engineGetEntry(alias: String, protParam: java.security.KeyStore.ProtectionParameter?) =
            keys[alias]?.let { java.security.KeyStore.SecretKeyEntry(it as javax.crypto.SecretKey) }
    }

    class Generator : javax.crypto.KeyGeneratorSpi() {
        /**
         * Set only by the parameter-spec init; the other two inits leave it alone, so a generator
         * reused without a spec stores its key under the previous alias.
         */
        private var alias = ""
        override fun engineInit(random: java.security.SecureRandom?) = Unit
        override fun engineInit(params: java.security.spec.AlgorithmParameterSpec, random: java.security.SecureRandom?) {
            // Any spec other than KeyGenParameterSpec throws ClassCastException.
            alias = (params as android.security.keystore.KeyGenParameterSpec).keystoreAlias
        }
        override fun engineInit(keysize: Int, random: java.security.SecureRandom?) = Unit
        /**
         * 32 random bytes give a 256-bit AES key, which replaces any key already stored under the
         * alias.
         */
        override fun engineGenerateKey(): javax.crypto.SecretKey =
            javax.crypto.spec.SecretKeySpec(ByteArray(32).also { java.security.SecureRandom().nextBytes(it) }, "AES").also { keys[alias] = it }
    }
}
