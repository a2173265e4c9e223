/*
 * Declares an empty class that nothing outside it can instantiate.
 */
package com.k2.consolelauncher.core.model.migration

class ArtworkNormalizer private constructor()
