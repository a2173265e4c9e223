package com.k2.consolelauncher.romm.installs

/**
 * How far one claimed install has gotten locally - the stage column of the
 * durable claim ledger ([InstallEntry]).
 *
 * Names are persisted in the ledger file.
 */
enum class InstallStage {
    /**
     * Renaming any constant breaks decoding of existing ledger files, which then read as empty.
     */
    Taken,

    ReportDone,

    ReportAlreadyInstalled,

    ReportFailed,
}
