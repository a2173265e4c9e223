package unnamed

class AccessTokenRefresher(
	val tokenProvider : KeyTransform,
	val tokenValidator : ErrorMapper,
	val tokenStore : TokenStore
) : AuthClient() {

	companion object {
		/**
		 * Runs the request through the store's executor and returns the response
		 * when its status is successful; otherwise throws the error mapped from it.
		 */
		suspend fun fetchWithToken(client : AccessTokenRefresher, key : String, request : TokenRequestBlock) : Any? {
			val response = (client.tokenStore as DefaultTokenStore).executor.execute(key, request) as ApiResponse
			// Any unsuccessful status becomes an exception from the validator, so callers only
			// ever see successful responses.
			if (CenterAlignment.isSuccessful(response.status())) {
				return response
			}
			val validator = client.tokenValidator
			throw validator.invoke(response) as Throwable
		}
	}

	/**
	 * Reads the stored access token and sends the request with it.
	 */
	suspend fun getAccessToken(key : String, consumer : ValueCallback) : Any? {
		val store = tokenStore
		// A missing token fails before any request is built or sent.
		val part1 = Functions.fetchAccessToken(store, true) as String?
		if (part1 == null) {
			ErrorThrower.fail("No access token available")
			return null
		}

		val request = TokenRequestBlock(part1, consumer, this)
		return fetchWithToken(this, key, request)
	}

	/**
	 * Resolves the key via tokenProvider and delegates to getAccessToken().
	 */
	suspend fun getAccessTokenFor(sourceKey : String, consumer : ValueCallback) : Any? {
		// The resolved key, not the source key, is what reaches the store's executor.
		val resolvedKey = this.tokenProvider.invoke(sourceKey) as String
		return getAccessToken(resolvedKey, consumer)
	}
}
