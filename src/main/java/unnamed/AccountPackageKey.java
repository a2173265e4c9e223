/*
 * Immutable key that pairs a non-empty account name with a package name fixed by the constructor
 * and an enabled flag; equals and hashCode both cover those three values, and toString yields just
 * the account name.
 */
package unnamed;

import java.util.Arrays;

/** The identifying key for an account, package pair. */
public final class AccountPackageKey
{
    /** The account name. */
    public final String accountName;

    /** The package name. */
    public final String packageName;

    public final boolean enabled;

    /**
     * Rejects an empty account name up front; the package is not a parameter, so every key made
     * here shares the same package name.
     */
    public AccountPackageKey(final String accountName, final boolean enabled)
    {
        AtomicHelper.checkNotEmpty(accountName);
        this.accountName = accountName;
        AtomicHelper.checkNotEmpty("com.google.android.gms");
        this.packageName = "com.google.android.gms";
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof AccountPackageKey))
        {
            return false;
        }
        final AccountPackageKey other = (AccountPackageKey) o;
        return Results.equal(accountName, other.accountName)
            && Results.equal(packageName, other.packageName)
            && Results.equal(null, null)
            && enabled == other.enabled;
    }

    @Override
    public final int hashCode()
    {
        // Hashes the same three values that equals compares, plus a null slot and a constant that
        // are identical for every key, so equal keys always hash alike.
        return Arrays.hashCode(
            new Object[]{accountName, packageName, null, 4225, enabled}
        );
    }

    @Override
    public final String toString()
    {
        final String s = accountName;
        if (s == null)
        {
            AtomicHelper.failNull(null);
            throw null;
        }
        return s;
    }
}
