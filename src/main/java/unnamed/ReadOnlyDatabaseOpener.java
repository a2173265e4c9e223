package unnamed;

/**
 * Opens a database by name through the provider; type 0 additionally restricts the connection to
 * reads.
 */
public final class ReadOnlyDatabaseOpener implements Function0 {
    public final String name;
    public final int type;
    public final DatabaseProvider database;

    public ReadOnlyDatabaseOpener(DatabaseProvider databaseProvider, String str, int i) {
        this.type = i;
        this.database = databaseProvider;
        this.name = str;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        int i = this.type;
        String str = this.name;
        DatabaseProvider databaseProvider = this.database;
        switch (i) {
            case 0:
                StatementFactory open = databaseProvider.open(str);
                // query_only makes SQLite reject any statement that would change the database on
                // this connection.
                ComposeUtils.execute(open, "PRAGMA query_only = 1");
                return open;
            default:
                return databaseProvider.open(str);
        }
    }
}
